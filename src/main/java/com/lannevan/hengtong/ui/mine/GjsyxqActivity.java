/*
 * Shows a paged list of usage records for one of three types, chosen by the "type" string in the
 * intent extras. codeLogic requests the first page. Pull-to-refresh resets pageIndex to 1 and
 * requests again, while load-more advances pageIndex and asks for the next page. ToolP delivers a
 * fresh page to setSyxqSuccess, which replaces the list, and a further page to addSyxqSuccess,
 * which appends it. A page shorter than pageSize is treated as the last one: load-more stays off
 * until a refresh brings back a full page.
 */
package com.lannevan.hengtong.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.mine.GjsyxqAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.GjsyxqBean;
import com.lannevan.hengtong.presenter.main.ToolP;

import java.util.List;

public class GjsyxqActivity extends SuperActivity implements ToolP.SyxqFace, XRecyclerView.LoadingListener {
    private ToolP toolP;
    private GjsyxqAdapter<GjsyxqBean> mAdapter;
    /**
     * Stays empty when no extras arrive, and then setGjsyxqName sets no heading.
     */
    private String typeStr = "";
    /**
     * One-based page counter shared by the first request, refresh and load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @BindView(R.id.xrv_gjsyxq)
    XRecyclerView xrv_gjsyxq;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_gjsyxq;
    }

    @Override
    protected void initData() {
        super.initData();
        toolP = new ToolP(this,activity);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            typeStr = bundle.getString("type");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // The adapter must exist before the request below, since the reply writes into mAdapter.
        initAdapter();
        setGjsyxqName();
        setTitle("工具使用数据");
        //请求数据
        toolP.getGjsyxqData(pageIndex,pageSize,typeStr);
    }

    private void initAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xrv_gjsyxq.setLayoutManager(layoutManager);//这里用线性显示 类似于listview
        xrv_gjsyxq.setLoadingMoreEnabled(true);
        xrv_gjsyxq.setPullRefreshEnabled(true);
        xrv_gjsyxq.setLoadingListener(this);
        mAdapter = new GjsyxqAdapter<>();
        mAdapter.setActivity(activity);
        xrv_gjsyxq.setAdapter(mAdapter);
    }

    /**
     * 设置当前浏览明细名称
     */
    private void setGjsyxqName(){
        if("0".equals(typeStr)){
            tv_name.setText("财富守恒定律使用记录明细");
        }else if("1".equals(typeStr)){
            tv_name.setText("家系图使用记录明细");
        }else if("2".equals(typeStr)){
            tv_name.setText("养老规划五步法使用记录明细");
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        toolP.getGjsyxqData(pageIndex,pageSize,typeStr);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: from page 1 this requests page 2 and leaves pageIndex at 2.
        toolP.getGjsyxqData(++pageIndex,pageSize,typeStr);
    }

    @Override
    public void setSyxqSuccess(List<GjsyxqBean> result) {
        // Ends the refresh indicator first, so it stops even when result is null.
        xrv_gjsyxq.refreshComplete();
        if(result!=null){
            mAdapter.setList(result);
            // With pageSize 10, a reply of 7 items turns load-more off and a reply of 10 keeps it
            // on.
            if(result.size()<pageSize){
                xrv_gjsyxq.setLoadingMoreEnabled(false);
            }else{
                xrv_gjsyxq.setLoadingMoreEnabled(true);
            }
        }
    }

    @Override
    public void addSyxqSuccess(List<GjsyxqBean> result) {
        xrv_gjsyxq.loadMoreComplete();
        if(result!=null){
            mAdapter.addList(result);
            if(result.size()<pageSize){
                xrv_gjsyxq.setLoadingMoreEnabled(false);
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
