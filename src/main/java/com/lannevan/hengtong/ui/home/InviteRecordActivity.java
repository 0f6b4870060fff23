/*
 * Lists the user's invitation records in a pull-to-refresh, load-more list fed by InviteP one page
 * at a time. pageIndex drives the requests: codeLogic and onRefresh ask for page 1, and onLoadMore
 * asks for the next page. Replies arrive through setInviteSuccess, which replaces the list, and
 * addInviteSuccess, which appends to it. Either one turns load-more off when a page comes back
 * short.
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
import com.lannevan.hengtong.adapter.home.InviteRecordAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.home.InviteListBean;
import com.lannevan.hengtong.presenter.home.InviteP;

import java.util.List;

//邀请记录
public class InviteRecordActivity extends SuperActivity implements InviteP.ListFace, XRecyclerView.LoadingListener {

    private InviteP inviteP;
    private int pageIndex = 1;
    /**
     * Page length sent with each request, and also the threshold for spotting the last page.
     */
    private int pageSize = 10;

    private InviteRecordAdapter<InviteListBean> mAdapter;

    @BindView(R.id.ll_invite)
    LinearLayout ll_invite;
    @BindView(R.id.xrv_invite)
    XRecyclerView xrv_invite;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_record;
    }

    @Override
    protected void initData() {
        super.initData();
        inviteP = new InviteP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // The adapter is set before the first request because each reply is passed straight to
        // mAdapter.
        initAdapter();
        setTitle("邀请记录");
        //邀请记录数据
        inviteP.getInviteList(pageIndex, pageSize);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_invite.setLayoutManager(layoutManager);
        xrv_invite.setLoadingMoreEnabled(true);//允许加载更多
        xrv_invite.setPullRefreshEnabled(true);//允许下拉刷新
        xrv_invite.setLoadingListener(this);
        mAdapter = new InviteRecordAdapter<>();
        mAdapter.setActivity(activity);
        xrv_invite.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 restarts paging, so the next onLoadMore asks for page 2.
        pageIndex = 1;
        inviteP.getInviteList(pageIndex, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; after page 1, the first load-more asks for page 2.
        ++pageIndex;
        inviteP.getInviteList(pageIndex, pageSize);
    }

    //邀请记录
    @Override
    public void setInviteSuccess(List<InviteListBean> result) {
        // The refresh indicator is stopped before the null check, so it stops even when no list
        // comes back.
        xrv_invite.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);
            // A short page means no more pages: with pageSize 10, 7 records turn load-more off
            // while 10 keep it on.
            if (result.size() < pageSize) {
                xrv_invite.setLoadingMoreEnabled(false);
            } else {
                xrv_invite.setLoadingMoreEnabled(true);
            }
            // An empty list swaps the list for the no-data view; a null list leaves both views as
            // they were.
            if (result.size() == 0) {
                ll_invite.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_invite.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    //邀请记录
    @Override
    public void addInviteSuccess(List<InviteListBean> result) {
        // Appended pages can only turn load-more off; it is turned back on only in
        // setInviteSuccess.
        xrv_invite.loadMoreComplete();
        if (result != null) {
            mAdapter.addList(result);
            if (result.size() < pageSize) {
                xrv_invite.setLoadingMoreEnabled(false);
            }
        }
    }

    //返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }
}
