/*
 * Shows the points ranking: the current user's avatar, name, rank and total at the top, and a
 * paged ranking list below, 20 rows per page. codeLogic asks only for the user summary;
 * getYzphbMainSuccess then requests the first list page, so a null summary leaves the list empty.
 * Pull-down reloads page 1 of the list alone and replaces the adapter's rows. Pull-up advances
 * pageIndex and appends.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.mine.YzphbAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.YzphbListBean;
import com.lannevan.hengtong.bean.mine.YzphbMainBean;
import com.lannevan.hengtong.presenter.mine.YzphbP;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 研值排行榜
 */
public class YzphbActivity extends SuperActivity implements YzphbP.Face, XRecyclerView.LoadingListener {

    @BindView(R.id.title_bg)
    View title_bg;
    @BindView(R.id.iv_userIco)
    ImageView iv_userIco;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_userRank)
    TextView tv_userRank;
    @BindView(R.id.tv_userIntegral)
    TextView tv_userIntegral;
    @BindView(R.id.xrv_yzphb)
    XRecyclerView xrv_yzphb;

    private YzphbP yzphbP;
    private YzphbAdapter<YzphbListBean> mAdapter;
    private int pageIndex = 1;
    /**
     * Rows per request; a reply shorter than this is treated as the last page.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_yzphb;
    }

    @Override
    protected void initData() {
        super.initData();
        yzphbP = new YzphbP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        initAdapter();
        setTitle("研值排行");
        title_bg.setAlpha(0f);
        yzphbP.getYzphbMainData();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xrv_yzphb.setLayoutManager(layoutManager);
        xrv_yzphb.setLoadingMoreEnabled(true);
        xrv_yzphb.setPullRefreshEnabled(true);
        xrv_yzphb.setLoadingListener(this);
        mAdapter = new YzphbAdapter<>();
        mAdapter.setmHeaderCount(1);
        mAdapter.setActivity(activity);
        xrv_yzphb.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Only the list is reloaded here; the user card above keeps its first values.
        pageIndex = 1;
        yzphbP.getYzphbListData(pageIndex, pageSize);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        yzphbP.getYzphbListData(pageIndex, pageSize);
    }

    @Override
    public void getYzphbMainSuccess(YzphbMainBean result) {
        if (result != null) {
            // The avatar address is the image host string with the relative imgurl appended.
            // ic_empty_circle is the placeholder passed to the loader.
            String icoStr = getResources().getString(R.string.service_host_img_address).concat(result.getImgurl());
            ImageLoaderUtil.getInstance().LoadCircleImage(icoStr, iv_userIco, R.mipmap.ic_empty_circle);
            tv_userName.setText(result.getFullName());
            // A ranking of 3 is shown as "第3名".
            tv_userRank.setText("第" + result.getRanking() + "名");
            tv_userIntegral.setText(result.getIntegralTotal() + "");

            // On first load pageIndex is still 1, so this fetches the first page.
            yzphbP.getYzphbListData(pageIndex, pageSize);
        }
    }

    @Override
    public void setYzphbListSuccess(List<YzphbListBean> result) {
        xrv_yzphb.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);
            // A short page switches load-more off; a full first page switches it back on.
            if (result.size() < pageSize) {
                xrv_yzphb.setLoadingMoreEnabled(false);
            } else {
                xrv_yzphb.setLoadingMoreEnabled(true);
            }
        }
    }

    @Override
    public void addYzphbListSuccess(List<YzphbListBean> result) {
        xrv_yzphb.loadMoreComplete();
        if (result != null) {
            // Adds rows after the existing ones. This path only turns load-more off; only a full
            // page on refresh turns it back on.
            mAdapter.addList(result);
            if (result.size() < pageSize) {
                xrv_yzphb.setLoadingMoreEnabled(false);
            }
        }
    }

    /**
     * 点击返回键
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back goes through activityFinish and is consumed; other keys reach the
                // superclass.
                activityFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
