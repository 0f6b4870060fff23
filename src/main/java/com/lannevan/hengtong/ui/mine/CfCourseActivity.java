/*
 * Shows a paged, pull-to-refresh list of courses requested from CourseP with the fixed arguments
 * "", "" and "5", and opens CourseDetailActivity when an item is tapped. Refresh resets to page 1
 * and replaces the list in setCourseSuccess; load-more advances the page and appends in
 * addCourseSuccess. A page shorter than pageSize turns load-more off, and an empty first page
 * swaps the list for the no-data view.
 */
package com.lannevan.hengtong.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.main.CourseAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.presenter.main.CourseP;
import com.lannevan.hengtong.ui.main.CourseDetailActivity;

import java.util.List;

public class CfCourseActivity extends SuperActivity implements CourseP.ListFace, XRecyclerView.LoadingListener {

    @BindView(R.id.xrv_course)
    XRecyclerView xrv_course;
    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    private CourseAdapter<CourseListBean> mAdapter;
    private CourseP courseP;

    /**
     * Pages are 1-based; pageSize doubles as the "last page" threshold in both callbacks.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list_cf;
    }

    @Override
    protected void initData() {
        super.initData();
        courseP = new CourseP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        initAdapter();

        setTitle("购买课程");

        // Initial request for page 1; the adapter must already exist because the callbacks write
        // into it.
        courseP.getCourseList("", "", pageIndex, pageSize, "5");
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        xrv_course.setLayoutManager(layoutManager);
        xrv_course.setLoadingMoreEnabled(true);
        xrv_course.setPullRefreshEnabled(true);
        xrv_course.setLoadingListener(this);

        mAdapter = new CourseAdapter<>();
        mAdapter.setActivity(activity);
        xrv_course.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current list, which holds every page appended so
                // far.
                CourseListBean courseListBean = mAdapter.getList().get(position);
                Bundle bundle = new Bundle();
                // The id is sent as a string via concatenation with "".
                bundle.putString("courseId", courseListBean.getId() + "");
                startActivity(CourseDetailActivity.class, bundle, true);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more ask for page 2.
        pageIndex = 1;
        courseP.getCourseList("", "", pageIndex, pageSize, "5");
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the call asks for the next unread page.
        pageIndex++;
        courseP.getCourseList("", "", pageIndex, pageSize, "5");
    }

    @Override
    public void setCourseSuccess(List<CourseListBean> result, String typeStr) {
        xrv_course.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);
            // With pageSize 10, a page of 7 disables load-more; a full page of 10 keeps it on, so
            // one more request may return nothing.
            if (result.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            } else {
                xrv_course.setLoadingMoreEnabled(true);
            }
        }

        // Null or empty results hide the list and show the no-data view; this check is separate
        // from the null check above.
        if (result == null || result.size() == 0) {
            ll_course.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.VISIBLE);
        } else {
            ll_course.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void addCourseSuccess(List<CourseListBean> result, String typeStr) {
        // Appends without touching the empty-state views, so an empty extra page keeps the list
        // visible.
        xrv_course.loadMoreComplete();
        if (result != null) {
            mAdapter.addList(result);
            if (result.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and routed to activityFinish.
            case KeyEvent.KEYCODE_BACK:
                activityFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
