/*
 * Shows a paged course list with one fixed type, "4", and no sort filter, refreshed by pull-down,
 * extended by load-more, and opening the course detail page on tap. initData creates the CourseP,
 * codeLogic builds the adapter and asks for the first page, and the presenter replies through
 * setCourseSuccess to replace rows or addCourseSuccess to append them.
 */
package com.lannevan.hengtong.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.home.MallCourseAdapter;
import com.lannevan.hengtong.base.SuperFragment;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.presenter.main.CourseP;
import com.lannevan.hengtong.ui.main.CourseDetailActivity;

import java.util.List;

public class MallCourseFragment extends SuperFragment implements CourseP.ListFace, XRecyclerView.LoadingListener {

    private MallCourseAdapter<CourseListBean> mAdapter;
    private CourseP courseP;
    /**
     * Page last requested; onRefresh resets it to 1 and onLoadMore adds 1 before requesting.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @BindView(R.id.xrv_course)
    XRecyclerView xrv_course;
    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_course;
    }

    @Override
    protected void initData() {
        super.initData();
        courseP = new CourseP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        // The adapter must exist before the first request goes out, since both success callbacks
        // write into mAdapter.
        initAdapter();
        courseP.getCourseList("", "", pageIndex, pageSize, "4");
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_course.setLayoutManager(layoutManager);
        xrv_course.setLoadingMoreEnabled(true);
        xrv_course.setPullRefreshEnabled(true);
        xrv_course.setLoadingListener(this);
        mAdapter = new MallCourseAdapter<>();
        mAdapter.setActivity(activity);
        xrv_course.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CourseListBean listBean = mAdapter.getList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("courseId", listBean.getId() + "");
                // Unlike CourseItemFragment, this passes a third argument, true, to the base
                // startActivity.
                startActivity(CourseDetailActivity.class, bundle, true);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Every request repeats the empty sort id, the empty second argument and type "4", so
        // refresh and load-more stay on the same list as the first load.
        courseP.getCourseList("", "", pageIndex, pageSize, "4");
    }

    @Override
    public void onLoadMore() {
        pageIndex += 1;
        courseP.getCourseList("", "", pageIndex, pageSize, "4");
    }

    @Override
    public void setCourseSuccess(List<CourseListBean> list, String typeStr) {
        xrv_course.refreshComplete();
        if (list != null) {
            mAdapter.setList(list);
            // With pageSize 10, a page of 9 rows ends paging, while a full page of 10 keeps
            // load-more on.
            if (list.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            } else {
                xrv_course.setLoadingMoreEnabled(true);
            }
            // Here the whole ll_course container is hidden for an empty result, not just the
            // recycler; a null list changes no visibility at all.
            if (list.size() == 0) {
                ll_course.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_course.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addCourseSuccess(List<CourseListBean> list, String typeStr) {
        xrv_course.loadMoreComplete();
        if (list != null) {
            mAdapter.addList(list);
            // Only disables load-more; a refresh that returns a full page turns it back on in
            // setCourseSuccess.
            if (list.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            }
        }
    }
}
