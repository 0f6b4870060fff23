/*
 * Shows a paged watch-record list for the id passed in the launching intent under the "id" key.
 * initData reads that id and creates the WatchP presenter, and codeLogic builds the list and loads
 * page one. Refresh and load-more reuse idStr with the shared pageIndex and pageSize.
 * setWatchSuccess replaces the rows and toggles the empty view, while addWatchSuccess appends
 * rows.
 */
package com.lannevan.hengtong.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.home.WatchAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.home.WatchListBean;
import com.lannevan.hengtong.presenter.home.WatchP;

import java.util.List;

/**
 * 观看记录
 */
public class WatchListActivity extends SuperActivity implements XRecyclerView.LoadingListener, WatchP.Face {

    @BindView(R.id.ll_watch)
    LinearLayout ll_watch;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.xrv_watch)
    XRecyclerView xrv_watch;

    private WatchP watchP;
    private WatchAdapter<WatchListBean> mAdapter;
    private int pageIndex = 1, pageSize = 10;
    /**
     * Stays empty when the activity starts without extras, and is sent unchanged with every page
     * request.
     */
    private String idStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_list;
    }

    @Override
    protected void initData() {
        super.initData();

        //获取传值
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            idStr = bundle.getString("id");
        }
        watchP = new WatchP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        initAdapter();
        // Loads the first page on open; watchP already exists from initData.
        watchP.getWatchList(idStr, pageIndex, pageSize);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_watch.setLayoutManager(manager);
        //是否允许上拉加载
        xrv_watch.setLoadingMoreEnabled(true);
        //是否允许下拉刷新
        xrv_watch.setPullRefreshEnabled(true);
        //设置下拉刷新和加载更多监听
        xrv_watch.setLoadingListener(this);
        //初始化适配器
        mAdapter = new WatchAdapter<>();
        //为适配器设置上下文
        mAdapter.setActivity(activity);
        xrv_watch.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page for the same id.
        pageIndex = 1;
        watchP.getWatchList(idStr, pageIndex, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request, e.g. from 1 to 2 on the first pull-up.
        pageIndex++;
        watchP.getWatchList(idStr, pageIndex, pageSize);
    }

    @Override
    public void setWatchSuccess(List<WatchListBean> result) {
        // Stops the refresh indicator before checking result, so a null reply only ends the
        // animation.
        xrv_watch.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);

            // Fewer rows than pageSize means no next page: 6 rows with pageSize 10 disable
            // load-more, and a full 10 enable it.
            if (result.size() < pageSize) {
                xrv_watch.setLoadingMoreEnabled(false);
            } else {
                xrv_watch.setLoadingMoreEnabled(true);
            }
            // Zero rows swap the list container for the no-data view.
            if (result.size() == 0) {
                ll_watch.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_watch.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addWatchSuccess(List<WatchListBean> result) {
        // Appended pages never re-enable load-more; only setWatchSuccess can.
        xrv_watch.loadMoreComplete();

        if (result != null) {
            mAdapter.addList(result);

            if (result.size() < pageSize) {
                xrv_watch.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through activityFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        // Other keys, such as volume, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
