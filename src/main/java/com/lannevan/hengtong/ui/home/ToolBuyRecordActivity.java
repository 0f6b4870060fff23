/*
 * Shows the user's purchase records as a paged, pull-to-refresh list with an empty-state view.
 * initData creates the ExchangeP presenter, and codeLogic builds the list and requests page one.
 * Refresh and load-more reuse the shared pageIndex and pageSize. Replies come back through
 * setExchangeSuccess, which replaces the rows, and addExchangeSuccess, which appends them.
 */
package com.lannevan.hengtong.ui.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.home.ToolBuyRecordAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.home.ExchangeListBean;
import com.lannevan.hengtong.presenter.home.ExchangeP;

import java.util.List;

/**
 * 工具兑换
 */
public class ToolBuyRecordActivity extends SuperActivity implements ExchangeP.ListFace, XRecyclerView.LoadingListener {

    @BindView(R.id.ll_tool)
    LinearLayout ll_tool;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.xrv_tool)
    XRecyclerView xrv_tool;

    private ExchangeP exchangeP;
    private ToolBuyRecordAdapter<ExchangeListBean> mAdapter;
    /**
     * pageIndex starts at 1 and returns to 1 on refresh; a reply shorter than pageSize marks the
     * last page.
     */
    private int pageIndex = 1, pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool_buy_record;
    }

    @Override
    protected void initData() {
        super.initData();

        exchangeP = new ExchangeP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        initAdapter();
        setTitle("购买记录");

        // Needs the exchangeP created in initData.
        exchangeP.getExchangeList(pageIndex, pageSize);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_tool.setLayoutManager(manager);
        //是否允许上拉加载
        xrv_tool.setLoadingMoreEnabled(true);
        //是否允许下拉刷新
        xrv_tool.setPullRefreshEnabled(true);
        //设置下拉刷新和加载更多监听
        xrv_tool.setLoadingListener(this);
        //初始化适配器
        mAdapter = new ToolBuyRecordAdapter<>();
        //为适配器设置上下文
        mAdapter.setActivity(activity);
        xrv_tool.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads from the first page.
        pageIndex = 1;
        exchangeP.getExchangeList(pageIndex, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load-more asks for page 2.
        pageIndex++;
        exchangeP.getExchangeList(pageIndex, pageSize);
    }

    @Override
    public void setExchangeSuccess(List<ExchangeListBean> result) {
        // The refresh indicator stops even for a null result, which otherwise changes nothing on
        // screen.
        xrv_tool.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);

            // With pageSize 10, a reply of 4 records disables load-more and a reply of 10
            // re-enables it.
            if (result.size() < pageSize) {
                xrv_tool.setLoadingMoreEnabled(false);
            } else {
                xrv_tool.setLoadingMoreEnabled(true);
            }
            // An empty first page hides the list container and shows the no-data view instead.
            if (result.size() == 0) {
                ll_tool.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addExchangeSuccess(List<ExchangeListBean> result) {
        // Appends only; load-more can be switched off here but is switched back on only by
        // setExchangeSuccess.
        xrv_tool.loadMoreComplete();

        if (result != null) {
            mAdapter.addList(result);

            if (result.size() < pageSize) {
                xrv_tool.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes through activityFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        // Other keys, such as volume, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
