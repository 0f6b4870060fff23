/*
 * Shows the user's earnings as records grouped under date headers, with a summary above them and
 * links to the withdrawal screen and the earnings rules page. codeLogic sets up the XRecyclerView
 * and calls refreshData. WdsyP answers through setWdsyListSuccess, which builds the date groups
 * and then asks for the summary; getWdsyMainSuccess stores the balance from that summary. Pulling
 * up advances pageIndex and merges the next page into the same wdsyTopDatas list. Returning from
 * WithdrawActivity with RESULT_OK under request code 111 starts again from page 1.
 */
package com.lannevan.hengtong.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.mine.WdsyAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.WdsyItemBean;
import com.lannevan.hengtong.bean.mine.WdsyMainBean;
import com.lannevan.hengtong.bean.mine.WdsyTopBean;
import com.lannevan.hengtong.presenter.mine.WdsyP;
import com.lannevan.hengtong.ui.main.SingleWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益
 */
public class WdsyActivity extends SuperActivity implements WdsyP.Face, XRecyclerView.LoadingListener {

    @BindView(R.id.xrv_wdsy)
    XRecyclerView xrv_wdsy;

    private WdsyP wdsyP;
    private WdsyAdapter<WdsyTopBean> mAdapter;
    /**
     * Date groups handed to the adapter. refreshData replaces this with a new empty list, and
     * later pages are merged into it as groups rather than appended as flat rows.
     */
    private List<WdsyTopBean> wdsyTopDatas;
    /**
     * Page to request next from WdsyP. It starts at 1 and is set back to 1 on every refresh.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Amount from the last summary reply. It stays 0 until getWdsyMainSuccess runs, and it is what
     * the withdraw button hands to WithdrawActivity.
     */
    private double balance = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_wdsy;
    }

    @Override
    protected void initData() {
        super.initData();
        wdsyP = new WdsyP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        initAdapter();
        refreshData();
        setTitle("我的收益");
        setGotoBtn("收益规则");
    }

    @Override
    protected void gotoClick() {
        Bundle bundle = new Bundle();
        // SingleWebActivity gets type "2" here; the withdraw and points screens pass "4" and "13"
        // with their own titles.
        bundle.putString("type", "2");
        bundle.putString("title", "收益规则");
        startActivity(SingleWebActivity.class, bundle, true);
    }

    @OnClick({R.id.btn_withdraw})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_withdraw) {
            //提现
            Bundle bundle = new Bundle();
            bundle.putDouble("balance", balance);
            // Request code 111 is matched in onActivityResult, so a RESULT_OK return reloads the
            // list and, through it, the balance.
            startActivityForResult(WithdrawActivity.class, bundle, true, 111);
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xrv_wdsy.setLayoutManager(layoutManager);
        xrv_wdsy.setLoadingMoreEnabled(true);
        xrv_wdsy.setPullRefreshEnabled(true);
        xrv_wdsy.setLoadingListener(this);
        mAdapter = new WdsyAdapter<>();
        mAdapter.setmHeaderCount(1);
        mAdapter.setActivity(activity);
        xrv_wdsy.setAdapter(mAdapter);
        mAdapter.setWdsyBack(new WdsyAdapter.WdsyBack() {
            @Override
            public void syzjClick() {
                //收益总计

            }

            @Override
            public void txzjClick() {
                //提现总计

            }
        });

    }

    //刷新数据
    private void refreshData() {
        // The page reset and the new list must go together: setWdsyListSuccess merges into
        // wdsyTopDatas, so keeping the old list would show the earlier rows twice.
        pageIndex = 1;
        wdsyTopDatas = new ArrayList<>();
        wdsyP.getWdsyListData(pageIndex, pageSize);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the request, so the first pull-up asks for page 2.
        pageIndex++;
        wdsyP.getWdsyListData(pageIndex, pageSize);
    }

    @Override
    public void setWdsyListSuccess(List<WdsyItemBean> result) {
        // This is the refresh path, as refreshComplete shows. It ends the pull-down indicator even
        // when result is null.
        xrv_wdsy.refreshComplete();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                String timeStr;
                // Only the first 10 characters of createtime become the group key, so records
                // whose times share those leading characters fall under one header. A 19-character
                // value is cut to its first 10; anything of 10 or fewer is used whole.
                if (result.get(i).getCreatetime().length() > 10) {
                    timeStr = result.get(i).getCreatetime().substring(0, 10);
                } else {
                    timeStr = result.get(i).getCreatetime();
                }
                if (wdsyTopDatas.size() > 0) {
                    //标记添加数据
                    flageAddWdsyData(timeStr, result.get(i));
                } else {
                    //数据集合为空，直接添加
                    addWdsyTopData(timeStr, result.get(i));
                }
            }
            mAdapter.setList(wdsyTopDatas);
            // A page shorter than pageSize is treated as the last one: with pageSize 10, a reply
            // of 7 rows turns pull-up loading off, while 10 rows keeps it on.
            if (result.size() < pageSize) {
                xrv_wdsy.setLoadingMoreEnabled(false);
            } else {
                xrv_wdsy.setLoadingMoreEnabled(true);
            }
            if (result.size() == 0) {
                makeText("暂无我的收益数据");
            }
        }
        // The summary is requested after every refresh reply, even when result is null, so the
        // header and balance are renewed each time.
        wdsyP.getWdsyMainData();
    }

    @Override
    public void addWdsyListSuccess(List<WdsyItemBean> result) {
        // Pairs with onLoadMore. Unlike the refresh path, it does not reload the summary, and
        // records whose key matches an existing header are added under that header.
        xrv_wdsy.loadMoreComplete();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                String timeStr;
                if (result.get(i).getCreatetime().length() > 10) {
                    timeStr = result.get(i).getCreatetime().substring(0, 10);
                } else {
                    timeStr = result.get(i).getCreatetime();
                }
                flageAddWdsyData(timeStr, result.get(i));
            }
            mAdapter.setList(wdsyTopDatas);
            if (result.size() < pageSize) {
                xrv_wdsy.setLoadingMoreEnabled(false);
            } else {
                xrv_wdsy.setLoadingMoreEnabled(true);
            }
        }
    }

    @Override
    public void getWdsyMainSuccess(WdsyMainBean result) {
        if (result != null) {
            // Kept for the withdraw button, which passes it on as "balance".
            balance = result.getCoin();
            mAdapter.setWdsyMain(result);
            mAdapter.notifyDataSetChanged();
        }
    }

    //处理数据添加
    private void flageAddWdsyData(String timeStr, WdsyItemBean itemBean) {
        // After the loop, isEqual holds the result of comparing with the last header, and equalPos
        // holds the last index that matched. When isEqual is true the item goes into that group;
        // otherwise addWdsyTopData starts a new group.
        boolean isEqual = false;
        int equalPos = 0;
        for (int j = 0; j < wdsyTopDatas.size(); j++) {
            WdsyTopBean flageBean = wdsyTopDatas.get(j);
            if (timeStr.equals(flageBean.getHeadTitle())) {
                isEqual = true;
                equalPos = j;
            } else {
                isEqual = false;
            }
        }
        if (isEqual) {
            wdsyTopDatas.get(equalPos).getItems().add(itemBean);
        } else {
            addWdsyTopData(timeStr, itemBean);
        }
    }

    //添加新的数据标记
    private void addWdsyTopData(String timeStr, WdsyItemBean itemBean) {
        // Starts a header group holding a one-item list. Later items with the same key are added
        // to that list by flageAddWdsyData.
        WdsyTopBean topBean = new WdsyTopBean();
        topBean.setHeadTitle(timeStr);
        List<WdsyItemBean> items = new ArrayList<>();
        items.add(itemBean);
        topBean.setItems(items);
        wdsyTopDatas.add(topBean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from request 111 (the withdraw button) reloads; any other result
        // leaves the list as it is.
        switch (resultCode) {
            case RESULT_OK:
                if (111 == requestCode) {
                    //刷新数据
                    refreshData();
                }
                break;
        }
    }

    /**
     * 点击返回键
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed here and routed through activityFinish instead of the default
                // handling; other keys go to the superclass.
                activityFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
