/*
 * Shows the user's purchase records as a paged list of courses with pull-to-refresh and load-more,
 * and opens a course's detail screen when a row is tapped. initData creates the CourseP presenter,
 * and codeLogic then uses it to request page 1. The list widget's refresh and load-more events
 * send the same request with pageIndex reset or advanced. Results come back through
 * setCourseSuccess, which replaces the adapter's list, or through addCourseSuccess, which appends
 * to it. Both callbacks switch between the list layout and the no-data layout and decide whether
 * load-more stays on.
 */
package com.lannevan.hengtong.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.home.BuyRecordAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.presenter.main.CourseP;
import com.lannevan.hengtong.ui.main.CourseDetailActivity;

import java.util.List;

/**
 * Serves as both the presenter's list callback and the list widget's loading listener, so the
 * paging state is held in pageIndex and pageSize on this screen.
 */
public class BuyRecordActivity extends SuperActivity implements CourseP.ListFace, XRecyclerView.LoadingListener{

    @BindView(R.id.ll_course)
    LinearLayout ll_course;//课程LinearLayout
    @BindView(R.id.xrv_course)
    XRecyclerView xrv_course;//课程
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;//无数据的LinearLayout

    private BuyRecordAdapter<CourseListBean> mAdapter;
    private CourseP courseP;
    /**
     * Page number sent with each request; it starts at 1, refresh sets it back to 1, and each
     * load-more adds one before requesting.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size, and also the threshold each callback compares a page's item count
     * against to spot the last page.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list_cf;
    }

    @Override
    protected void initData() {
        super.initData();
        // This has to run before codeLogic, whose first request goes through courseP.
        courseP = new CourseP(this,activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        initAdapter();
        setTitle("购买记录");
        // Loads page 1; refresh and load-more reuse these exact arguments, and only pageIndex
        // changes between them.
        courseP.getCourseList("", "", pageIndex, pageSize, "7");
    }

    /**
     * 初始化课程Adapter
     */
    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置竖向显示
        xrv_course.setLayoutManager(mLayoutManager);
        xrv_course.setLoadingMoreEnabled(true);
        xrv_course.setPullRefreshEnabled(true);
        xrv_course.setLoadingListener(this);
        mAdapter = new BuyRecordAdapter<>();
        mAdapter.setActivity(activity);
        xrv_course.setAdapter(mAdapter);//设置adapter
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int mPosition) {
                CourseListBean course = mAdapter.getList().get(mPosition);//课程实体类
                Intent intent = new Intent(activity, CourseDetailActivity.class);
                Bundle bundle = new Bundle();
                // Appending "" turns the ID into a string, so an ID of 42 is passed as "42" under
                // the courseId key.
                bundle.putString("courseId", course.getId() + "");
                intent.putExtras(bundle);//传值
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Starts again from page 1, with every other argument the same as the first load.
        courseP.getCourseList("", "", pageIndex, pageSize, "7");
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load-more after the initial load asks for
        // page 2.
        pageIndex++;
        courseP.getCourseList("", "", pageIndex, pageSize, "7");
    }

    @Override
    public void setCourseSuccess(List<CourseListBean> result, String typeStr) {//刷新
        // Stopped before the null check, so the refresh indicator ends even when result is null;
        // in that case the shown list is left unchanged.
        xrv_course.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);
            // A page with fewer than 10 items is taken as the last one; a full one turns load
            // more back on.
            if (result.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            } else {
                xrv_course.setLoadingMoreEnabled(true);
            }
            //当没有数据的时候，数据布局是隐藏的，无数据布局是显示的
            if (result.size() == 0) {
                ll_course.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_course.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addCourseSuccess(List<CourseListBean> result, String typeStr) {//加载
        // Stops the load-more footer first; a null result then leaves both the list and the
        // load-more setting as they were.
        xrv_course.loadMoreComplete();
        if (result != null) {
            mAdapter.addList(result);
            // Only switches load-more off; a full page keeps whatever setting is already in place,
            // unlike refresh, which sets it explicitly.
            if (result.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            }
            //当没有数据的时候，数据布局是隐藏的，无数据布局是显示的
            if (mAdapter.getList().size() == 0) {
                ll_course.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_course.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back press after activityFinish, so the default back
            // handling does not run as well.
            activityFinish();
            return true;
        }
        // Other keys, such as volume, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
