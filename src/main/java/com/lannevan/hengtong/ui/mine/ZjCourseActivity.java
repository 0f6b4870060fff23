/*
 * Shows the user's courses in pages of pageSize items from CourseP, with pull-to-refresh and
 * load-more on the XRecyclerView. pageIndex is the shared state: refresh, returning from another
 * screen and the first load reset it to 1, while load-more advances it. setCourseSuccess replaces
 * the adapter list and addCourseSuccess appends to it. Both compare the page length with pageSize
 * to decide whether more pages may exist. Tapping a row opens CourseDetailActivity for that
 * course's id.
 */
package com.lannevan.hengtong.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.main.CourseAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.presenter.main.CourseP;
import com.lannevan.hengtong.ui.main.CourseDetailActivity;

import java.util.List;

public class ZjCourseActivity extends SuperActivity implements CourseP.ListFace, XRecyclerView.LoadingListener {

    @BindView(R.id.xrv_course)
    XRecyclerView xrv_course;

    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    private CourseAdapter<CourseListBean> mAdapter;

    private CourseP courseP;

    /**
     * Page number sent with the next request, starting at 1.
     */
    private int pageIndex = 1;
    /**
     * Also the end-of-data threshold: any page shorter than this is treated as the last one.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list_zj;
    }

    @Override
    protected void initData() {
        super.initData();
        // codeLogic sends the first request through courseP, so it has to exist by then.
        courseP = new CourseP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();

        // The adapter is attached before the first request so the callback always has an mAdapter
        // to fill.
        initAdapter();
        setTitle("我的课程");
        // The two empty strings and "6" are passed unchanged on every request in this class; only
        // the page number varies.
        courseP.getCourseList("", "", pageIndex, pageSize, "6");
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_course.setLayoutManager(manager);
        xrv_course.setLoadingMoreEnabled(true);
        xrv_course.setPullRefreshEnabled(true);
        xrv_course.setLoadingListener(this);
        mAdapter = new CourseAdapter<>();
        mAdapter.setActivity(activity);
        xrv_course.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CourseListBean courseListBean = mAdapter.getList().get(position);

                Intent intent = new Intent(activity, CourseDetailActivity.class);
                Bundle bundle = new Bundle();
                // The id is concatenated with an empty string so it travels as text under
                // "courseId", whatever getId returns.
                bundle.putString("courseId", ""+courseListBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btn_add_course,})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add_course) {//发布课程
            // Request code 222 makes onActivityResult reload page 1 when the add screen returns
            // RESULT_OK.
            startActivityForResult(AddCourseActivity.class, null, true, 222);
        }
    }


    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, dropping whatever later pages were loaded.
        pageIndex = 1;
        courseP.getCourseList("", "", pageIndex, pageSize, "6");
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before asking, e.g. after page 1 this requests page 2.
        pageIndex++;
        courseP.getCourseList("", "", pageIndex, pageSize, "6");
    }

    @Override
    public void setCourseSuccess(List<CourseListBean> result, String typeStr) {
        // The refresh indicator is stopped even when result is null, so the list never stays in
        // the refreshing state.
        xrv_course.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);
            // With pageSize 10, a page of 7 turns load-more off while exactly 10 keeps it on, so
            // one more request may come back empty.
            if (result.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            } else {
                xrv_course.setLoadingMoreEnabled(true);
            }
            // An empty page swaps the list for the no-data layout; a null result changes neither
            // layout.
            if (result.size() == 0) {
                ll_course.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            }else {
                ll_course.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addCourseSuccess(List<CourseListBean> result, String typeStr) {
        xrv_course.loadMoreComplete();
        if (result != null) {
            mAdapter.addList(result);
            // Once a short page arrives, load-more stays off until a later setCourseSuccess turns
            // it back on.
            if (result.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed sub-screen leaves the list as it is.
        if (resultCode != RESULT_OK)
            return;
        // Both request codes reload page 1 in the same way; this class itself only starts 222.
        if (111 == requestCode) {
            pageIndex = 1;
            courseP.getCourseList("", "", pageIndex, pageSize, "6");
        } else if (222 == requestCode) {
            pageIndex = 1;
            courseP.getCourseList("", "", pageIndex, pageSize, "6");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through activityFinish and consumed by returning true; other keys
        // keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
