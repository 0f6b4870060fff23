/*
 * Lists courses for one type and sort id, in pages of pageSize, inside a pull-to-refresh
 * XRecyclerView, and opens a course's detail page on tap. Both filters come from the arguments
 * written by getInstance; every onResume and every pull-down go back to page 1 through
 * reGetCourseData, while onLoadMore asks for the next page. CourseP answers through ListFace:
 * setCourseSuccess replaces the adapter's rows and addCourseSuccess appends to them.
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
import com.lannevan.hengtong.adapter.home.CourseItemAdapter;
import com.lannevan.hengtong.base.SuperFragment;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.presenter.main.CourseP;
import com.lannevan.hengtong.ui.main.CourseDetailActivity;

import java.util.List;

public class CourseItemFragment extends SuperFragment implements CourseP.ListFace, XRecyclerView.LoadingListener {

    private CourseP courseP;
    private CourseItemAdapter<CourseListBean> mAdapter;
    /**
     * Page last requested; reset to 1 on each reload and raised by one before each load-more
     * request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String typeStr = "";
    private String courseSortId = "";
    @BindView(R.id.xrv_course)
    XRecyclerView xrv_course;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    public static CourseItemFragment getInstance(String typeStr, String sortStr) {
        CourseItemFragment fragment = new CourseItemFragment();
        Bundle args = new Bundle();
        args.putString("type", typeStr);
        args.putString("sortId", sortStr);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_item;
    }

    @Override
    public void onResume() {
        super.onResume();
        reGetCourseData();

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle args = getArguments();
        // Without arguments both filters stay ""; with arguments that lack a key, getString gives
        // null instead.
        if (args != null) {
            typeStr = args.getString("type");
            courseSortId = args.getString("sortId");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_course.setLayoutManager(layoutManager);
        xrv_course.setLoadingMoreEnabled(true);
        xrv_course.setPullRefreshEnabled(true);
        xrv_course.setLoadingListener(this);
        mAdapter = new CourseItemAdapter<>();
        mAdapter.setActivity(activity);
        xrv_course.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row is looked up in the adapter's current list, and its id is made a
                // string with + "" before it goes to CourseDetailActivity under "courseId".
                CourseListBean listBean = mAdapter.getList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("courseId", listBean.getId() + "");
                startActivity(CourseDetailActivity.class, bundle);
            }
        });
    }

    private void reGetCourseData() {
        // Created lazily because onResume is the first caller; onLoadMore uses courseP without a
        // check, so it relies on a reload having run first.
        if (courseP == null) {
            courseP = new CourseP(this, getActivity());
        }
        pageIndex = 1;
        // Page 1 is passed as a literal, the same value pageIndex was just reset to.
        courseP.getCourseList(courseSortId, "", 1, pageSize, typeStr);
    }

    @Override
    public void onRefresh() {
        reGetCourseData();

    }

    @Override
    public void onLoadMore() {
        pageIndex += 1;
        courseP.getCourseList(courseSortId, "", pageIndex, pageSize, typeStr);
    }

    @Override
    public void setCourseSuccess(List<CourseListBean> list, String typeStr) {
        // The pager may have destroyed this page's view: the answer is dropped, onResume asks again.
        if (xrv_course == null) {
            return;
        }
        xrv_course.refreshComplete();
        if (list != null) {
            mAdapter.setList(list);
            // A short page is taken as the last: with pageSize 10, 7 rows turn load-more off,
            // while exactly 10 leave it on even if the next page comes back empty.
            if (list.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            } else {
                xrv_course.setLoadingMoreEnabled(true);
            }
            // An empty result swaps the list for ll_nodata; a null list skips all of this, so only
            // refreshComplete takes effect.
            if (list.size() == 0) {
                xrv_course.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                xrv_course.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addCourseSuccess(List<CourseListBean> list, String typeStr) {
        // Same guard as in setCourseSuccess; pageIndex stays advanced, but the next onResume
        // resets it to 1 and reloads.
        if (xrv_course == null) {
            return;
        }
        xrv_course.loadMoreComplete();
        if (list != null) {
            mAdapter.addList(list);
            // Load-more is only turned off here, never back on; a later full first page in
            // setCourseSuccess re-enables it.
            if (list.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            }
        }
    }
}
