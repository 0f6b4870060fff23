/*
 * Lists saved records page by page through ToolP and reacts to its callbacks. codeLogic requests
 * page 1. Pull-to-refresh, a successful delete, and a return from the add screen without an id
 * also reload page 1, while load-more asks for the next page. setRecordSuccess replaces the
 * adapter's list and addRecordSuccess appends to it, with pageIndex as the shared cursor. Tapping
 * a row opens the detail screen, and the add button opens the creation screen under request code
 * 111.
 */
package com.lannevan.hengtong.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.tool.YlghwbfAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.tool.ToolRecordBean;
import com.lannevan.hengtong.dialog.ChoiceDialog;
import com.lannevan.hengtong.presenter.main.ToolP;

import java.util.List;

/**
 * 养老规划五步法记录列表
 * <p>
 */

public class YlghwbfActivity extends SuperActivity implements
        XRecyclerView.LoadingListener, ToolP.RecordFace {
    @BindView(R.id.xrv_ylghwbf)
    XRecyclerView xrv_ylghwbf;
    @BindView(R.id.tv_recordCount)
    TextView tv_recordCount;


    private YlghwbfAdapter<ToolRecordBean> mAdapter;
    private ToolP toolP;
    /**
     * 1-based number of the page last requested; every full reload resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Page size, and also the threshold for deciding that the last page has been reached.
     */
    private int pageSize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ylghwbf;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must exist before codeLogic, which sends the first request through it.
        toolP = new ToolP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // The adapter is set up before the request so the result callbacks have a list to fill.
        initAdapter();
        setTitle("养老规划五步法");
        toolP.getToolRecordData(pageIndex, pageSize, "2");
    }

    @OnClick({R.id.btn_add})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Request code 111 is matched in onActivityResult.
                startActivityForResult(YlghwbfOneActivity.class, null, true, 111);
                break;
        }
    }

    //初始化list列表
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                activity);
        // 设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_ylghwbf
                .setLayoutManager(linearLayoutManager);
        // 加载更多是否显示
        xrv_ylghwbf.setLoadingMoreEnabled(true);
        // 刷新是否可见
        xrv_ylghwbf.setPullRefreshEnabled(true);
        xrv_ylghwbf.setLoadingListener(this);
        //设置adapter
        mAdapter = new YlghwbfAdapter<ToolRecordBean>();
        mAdapter.setActivity(activity);
        xrv_ylghwbf.setAdapter(mAdapter);
        //点击查看本条详情
        mAdapter.setCallBack(new YlghwbfAdapter.CallBack() {
            @Override
            public void itemClick(ToolRecordBean bean) {
                // isShare true makes the detail screen show its share button. The id is sent as a
                // string.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShare", true);
                bundle.putString("id", "" + bean.getId());
                startActivity(YlghwbfDetailActivity.class, bundle, true);
            }

            @Override
            public void deleteClick(ToolRecordBean bean) {//点击删除本条记录
                // The deletion request only goes out after the user confirms, and cancel does
                // nothing. A successful delete reloads page 1 through putDeleteSuccess.
                ChoiceDialog choiceDialog = new ChoiceDialog(activity, "提示", "您确定要删除该记录吗？", "确定", "取消");
                choiceDialog.setDialogClick(new ChoiceDialog.DialogClickInterface() {
                    @Override
                    public void doEnter() {
                        //确认删除
                        toolP.putJxtDelData(bean.getId() + "");
                    }

                    @Override
                    public void doCancel() {

                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets the cursor so the next load-more continues from page 2.
        pageIndex = 1;
        toolP.getToolRecordData(1, pageSize, "2");
    }

    @Override
    public void onLoadMore() {
        // The cursor advances before the request, so the first load-more asks for page 2.
        pageIndex += 1;
        toolP.getToolRecordData(pageIndex, pageSize, "2");
    }

    @Override
    public void setRecordSuccess(List<ToolRecordBean> result) {
        xrv_ylghwbf.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);
            // A short page means there are no further pages. With pageSize 10, 7 rows turn
            // load-more off, while exactly 10 keep it on, which costs one more request that may
            // return fewer.
            if (result.size() < pageSize) {
                xrv_ylghwbf.setLoadingMoreEnabled(false);
            } else {
                xrv_ylghwbf.setLoadingMoreEnabled(true);
            }
        }
        // The count shows the adapter's total rows, not just the last page. It is updated even
        // when result is null.
        tv_recordCount.setText(mAdapter.getList().size() + "条客户记录");
    }

    @Override
    public void addRecordSuccess(List<ToolRecordBean> result) {
        xrv_ylghwbf.loadMoreComplete();
        if (result != null) {
            mAdapter.addList(result);
            // Load-more is only switched off here. It is turned back on by the next full reload
            // that returns a full page.
            if (result.size() < pageSize) {
                xrv_ylghwbf.setLoadingMoreEnabled(false);
            }
        }
        tv_recordCount.setText(mAdapter.getList().size() + "条客户记录");
    }

    @Override
    public void putDeleteSuccess(String result) {
        pageIndex = 1;
        toolP.getToolRecordData(1, pageSize, "2");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 111:// 记录页面返回详情
                // A non-empty id in the result opens that record's detail with sharing allowed. An
                // empty id falls back to reloading the first page.
                if (!TextUtils.isEmpty(data.getExtras().getString("id"))) {
                    String string = data.getExtras().getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", string);
                    bundle.putBoolean("isShare", true);
                    startActivity(YlghwbfDetailActivity.class, bundle, true);
                } else {
                    pageIndex = 1;
                    toolP.getToolRecordData(1, pageSize, "2");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        // Back finishes through activityFinish; other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
