/*
 * Shows a paged message list for the user type passed under "userType" in the intent extras, with
 * "0" as the default when there are no extras. codeLogic sets up the list and requests page 1.
 * Pull-to-refresh starts over at page 1, and load-more asks for the page after pageIndex. MessageP
 * delivers a first page to setMessageSuccess, which replaces the adapter's list, and later pages
 * to addMessageSuccess, which appends them. A page shorter than pageSize turns load-more off until
 * a refresh brings back a full page.
 */
package com.lannevan.hengtong.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.mine.MessageAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.MessageListBean;
import com.lannevan.hengtong.presenter.mine.MessageP;

import java.util.List;

public class MessageActivity extends SuperActivity implements MessageP.Face, XRecyclerView.LoadingListener {
    private MessageP messageP;
    private MessageAdapter<MessageListBean> mAdapter;
    /**
     * One-based page counter: refresh resets it, and load-more advances it before the request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String userTypeStr = "0";
    @BindView(R.id.xrv_message)
    XRecyclerView xrv_message;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_message;
    }

    @Override
    protected void initData() {
        super.initData();
        messageP = new MessageP(this,activity);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            userTypeStr = bundle.getString("userType");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // Runs before the request, so mAdapter exists when the reply arrives.
        initAdapter();
        setTitle("消息");
        //获取消息列表
        messageP.getMessageList(userTypeStr,pageIndex,pageSize);
    }

    private void initAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xrv_message.setLayoutManager(layoutManager);//这里用线性显示 类似于listview
        xrv_message.setLoadingMoreEnabled(true);
        xrv_message.setPullRefreshEnabled(true);
        xrv_message.setLoadingListener(this);
        mAdapter = new MessageAdapter<>();
        mAdapter.setActivity(activity);
        xrv_message.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        messageP.getMessageList(userTypeStr,pageIndex,pageSize);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: from page 3 this requests page 4 and leaves pageIndex at 4.
        messageP.getMessageList(userTypeStr,++pageIndex,pageSize);
    }

    @Override
    public void setMessageSuccess(List<MessageListBean> result) {
        // Stops the refresh indicator before the null check, so it stops even when no list
        // arrives.
        xrv_message.refreshComplete();
        if(result!=null){
            mAdapter.setList(result);
            // With pageSize 10, a reply of 10 items leaves load-more on and a reply of 4 turns it
            // off.
            if(result.size()<pageSize){
                xrv_message.setLoadingMoreEnabled(false);
            }else{
                xrv_message.setLoadingMoreEnabled(true);
            }
        }
    }

    @Override
    public void addMessageSuccess(List<MessageListBean> result) {
        xrv_message.loadMoreComplete();
        if(result!=null){
            mAdapter.addList(result);
            if(result.size()<pageSize){
                xrv_message.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
