/*
 * Shows points records grouped under date headers, with a header filled from the user's info and
 * links to the ranking screen, the exchange screen and the points rules page. Paging and grouping
 * work as on the earnings screen. refreshData starts a new yzjfTopDatas at page 1.
 * setYzjfListSuccess builds the date groups and then asks CfInfoP for the user info. onLoadMore
 * merges later pages into the same groups. Returning from JfdhActivity with RESULT_OK under
 * request code 111 reloads from page 1.
 */
package com.lannevan.hengtong.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.mine.YzjfAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.UserInfoBean;
import com.lannevan.hengtong.bean.mine.YzjfItemBean;
import com.lannevan.hengtong.bean.mine.YzjfTopBean;
import com.lannevan.hengtong.presenter.mine.CfInfoP;
import com.lannevan.hengtong.presenter.mine.YzjfP;
import com.lannevan.hengtong.ui.main.SingleWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 研值积分
 */
public class YzjfActivity extends SuperActivity implements CfInfoP.MainFace, YzjfP.Face, XRecyclerView.LoadingListener {

    @BindView(R.id.xrv_yzjf)
    XRecyclerView xrv_yzjf;

    private YzjfP yzjfP;
    private YzjfAdapter<YzjfTopBean> mAdapter;
    /**
     * Date groups handed to the adapter. refreshData replaces this list, and both list callbacks
     * extend it.
     */
    private List<YzjfTopBean> yzjfTopDatas;
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Supplies the user info shown with the list. It is asked only after each refresh reply.
     */
    private CfInfoP cfInfoP;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_yzjf;
    }

    @Override
    public void onResume() {//列表不获取焦点
        super.onResume();
        // Runs on every resume, not only when the screen is first created.
        xrv_yzjf.setFocusable(false);
    }

    @Override
    protected void initData() {
        super.initData();
        cfInfoP = new CfInfoP(this, activity);
        // Both presenters report back to this activity, which implements CfInfoP.MainFace and
        // YzjfP.Face.
        yzjfP = new YzjfP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        initAdapter();
        refreshData();
        setTitle("研值积分");
        setGotoBtn("研值积分规则");
    }

    @Override
    protected void gotoClick() {
        Bundle bundle = new Bundle();
        // SingleWebActivity gets type "13" with this screen's rules title.
        bundle.putString("type", "13");
        bundle.putString("title", "研值积分规则");
        startActivity(SingleWebActivity.class, bundle, true);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xrv_yzjf.setLayoutManager(layoutManager);
        xrv_yzjf.setPullRefreshEnabled(true);
        xrv_yzjf.setLoadingMoreEnabled(true);
        xrv_yzjf.setLoadingListener(this);
        mAdapter = new YzjfAdapter<>();
        mAdapter.setmHeaderCount(1);
        mAdapter.setActivity(activity);
        xrv_yzjf.setAdapter(mAdapter);
        mAdapter.setYzjfBack(new YzjfAdapter.YzjfBack() {
            @Override
            public void yzphClick() {
                //研值排行榜
                startActivity(YzphbActivity.class, null, true);
            }

            @Override
            public void jfdhClick() {
                //积分兑换
                startActivityForResult(JfdhActivity.class, null, true, 111);
            }
        });

    }

    //刷新数据
    private void refreshData() {
        // The page reset and the new list must go together, because the list callbacks merge into
        // yzjfTopDatas and a kept list would repeat rows.
        pageIndex = 1;
        yzjfTopDatas = new ArrayList<>();
        yzjfP.getYzjfListData(pageIndex, pageSize);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so the first pull-up asks for page 2.
        pageIndex++;
        yzjfP.getYzjfListData(pageIndex, pageSize);
    }

    @Override
    public void getCfMainInfoSuccess(UserInfoBean result) {
        if (result != null) {
            mAdapter.setUserInfo(result);
            // Redraws every row, including those already shown, so the new info appears.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setYzjfListSuccess(List<YzjfItemBean> result) {
        // Refresh path: it ends the pull-down indicator even when result is null.
        xrv_yzjf.refreshComplete();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                String timeStr;
                // The first 10 characters of createtime form the group key; shorter values are
                // used whole.
                if (result.get(i).getCreatetime().length() > 10) {
                    timeStr = result.get(i).getCreatetime().substring(0, 10);
                } else {
                    timeStr = result.get(i).getCreatetime();
                }
                if (yzjfTopDatas.size() > 0) {
                    //标记添加数据
                    flageAddYzjfData(timeStr, result.get(i));
                } else {
                    //数据集合为空，直接添加
                    addYzjfTopData(timeStr, result.get(i));
                }
            }
            mAdapter.setList(yzjfTopDatas);
            // With pageSize 10, a reply of 7 rows turns pull-up loading off; 10 rows keeps it on.
            if (result.size() < pageSize) {
                xrv_yzjf.setLoadingMoreEnabled(false);
            } else {
                xrv_yzjf.setLoadingMoreEnabled(true);
            }
            if (result.size() == 0) {
                makeText("暂无积分明细数据");
            }
        }
        // The user info is requested after every refresh reply, null or not.
        cfInfoP.getCfMainInfo();
    }

    @Override
    public void addYzjfListSuccess(List<YzjfItemBean> result) {
        // Load-more path: records are merged into existing groups, and the user info is not
        // reloaded.
        xrv_yzjf.loadMoreComplete();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                String timeStr;
                if (result.get(i).getCreatetime().length() > 10) {
                    timeStr = result.get(i).getCreatetime().substring(0, 10);
                } else {
                    timeStr = result.get(i).getCreatetime();
                }
                flageAddYzjfData(timeStr, result.get(i));
            }
            mAdapter.setList(yzjfTopDatas);
            if (result.size() < pageSize) {
                xrv_yzjf.setLoadingMoreEnabled(false);
            } else {
                xrv_yzjf.setLoadingMoreEnabled(true);
            }
        }
    }

    //处理数据添加
    private void flageAddYzjfData(String timeStr, YzjfItemBean itemBean) {
        // After the loop, isEqual reflects the comparison with the last header and equalPos the
        // last matching index. A true isEqual adds the item to that group; otherwise a new group
        // is created.
        boolean isEqual = false;
        int equalPos = 0;
        for (int j = 0; j < yzjfTopDatas.size(); j++) {
            YzjfTopBean flageBean = yzjfTopDatas.get(j);
            if (timeStr.equals(flageBean.getHeadTitle())) {
                isEqual = true;
                equalPos = j;
            } else {
                isEqual = false;
            }
        }
        if (isEqual) {
            yzjfTopDatas.get(equalPos).getItems().add(itemBean);
        } else {
            addYzjfTopData(timeStr, itemBean);
        }
    }

    //添加新的数据标记
    private void addYzjfTopData(String timeStr, YzjfItemBean itemBean) {
        // Starts a header group holding a one-item list, which later items with the same key join.
        YzjfTopBean topBean = new YzjfTopBean();
        topBean.setHeadTitle(timeStr);
        List<YzjfItemBean> items = new ArrayList<>();
        items.add(itemBean);
        topBean.setItems(items);
        yzjfTopDatas.add(topBean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from request 111 (the exchange screen) reloads.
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
                // Back is consumed and routed through activityFinish.
                activityFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
