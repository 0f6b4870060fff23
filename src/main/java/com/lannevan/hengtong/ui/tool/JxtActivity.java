/*
 * Shows a paged list of tool records of type "1" in a pull-to-refresh XRecyclerView, loading them
 * through ToolP and receiving results through the RecordFace callbacks. Opening the screen,
 * refreshing, deleting a record or getting RESULT_OK back from JxtOneActivity all reload from page
 * 1 and replace the list. Loading more increments pageIndex and appends the results. Tapping an
 * item opens JxtDetailActivity with the record id, and the delete button goes through a
 * confirmation dialog first.
 */
package com.lannevan.hengtong.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.tool.JxtAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.tool.ToolRecordBean;
import com.lannevan.hengtong.dialog.ChoiceDialog;
import com.lannevan.hengtong.presenter.main.ToolP;

import java.util.List;

/**
 * 家系图列表的主页
 */

public class JxtActivity extends SuperActivity implements XRecyclerView.LoadingListener, ToolP.RecordFace {
    @BindView(R.id.xrv_jxt)
    XRecyclerView xrv_jxt;
    @BindView(R.id.tv_recordCount)
    TextView tv_recordCount;

    private JxtAdapter<ToolRecordBean> mAdapter;
    private ToolP toolP;
    /**
     * The page number is 1-based and goes back to 1 on every full reload.
     */
    private int pageIndex = 1;
    /**
     * This also serves as the end-of-data threshold. With 23 records, the pages come back as 10,
     * 10 and 3; the third page is shorter than 10, so load-more is switched off.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jxt;
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is created here because codeLogic uses it immediately.
        toolP = new ToolP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        initAdapter();
        setTitle("家系图");
        toolP.getToolRecordData(pageIndex, pageSize, "1");
    }

    @OnClick({R.id.btn_add})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // Request code 111 is what onActivityResult checks before it reloads the list.
                startActivityForResult(JxtOneActivity.class, null, true, 111);
                break;
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(activity);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_jxt.setLayoutManager(linearLayout);
        xrv_jxt.setLoadingMoreEnabled(true);
        xrv_jxt.setPullRefreshEnabled(true);
        xrv_jxt.setLoadingListener(this);
        mAdapter = new JxtAdapter<ToolRecordBean>();
        mAdapter.setActivity(activity);
        xrv_jxt.setAdapter(mAdapter);
        mAdapter.setCallBack(new JxtAdapter.CallBack() {
            @Override
            public void itemClick(final ToolRecordBean recordBean) {
                Bundle bundle = new Bundle();
                // The id is passed as a string under "id", the key JxtDetailActivity reads with
                // getString.
                bundle.putString("id", recordBean.getId() + "");
                startActivity(JxtDetailActivity.class, bundle, true);
            }

            @Override
            public void deleteClick(final ToolRecordBean recordBean) {
                final ChoiceDialog dialog = new ChoiceDialog(activity, "提示", "您确定要删除该记录吗？", "确定", "取消");
                dialog.setDialogClick(new ChoiceDialog.DialogClickInterface() {
                    @Override
                    public void doEnter() {
                        // Only the confirm button sends the delete; the refreshed list arrives
                        // later through putDeleteSuccess.
                        toolP.putJxtDelData(recordBean.getId() + "");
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
        pageIndex = 1;
        toolP.getToolRecordData(pageIndex, pageSize, "1");
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        toolP.getToolRecordData(pageIndex, pageSize, "1");
    }

    @Override
    public void setRecordSuccess(List<ToolRecordBean> list) {
        // Stops the pull-to-refresh indicator before the list is replaced.
        xrv_jxt.refreshComplete();
        // A null list leaves the adapter's items as they were, though the count below is still
        // rewritten.
        if (list != null) {
            mAdapter.setList(list);
            if (list.size() < pageSize) {
                xrv_jxt.setLoadingMoreEnabled(false);
            } else {
                // A full page re-enables load-more, which an earlier short page may have switched
                // off.
                xrv_jxt.setLoadingMoreEnabled(true);
            }
        }
        // The count shows the items loaded so far, not a total from the server.
        tv_recordCount.setText(mAdapter.getList().size() + "条客户记录");
    }

    @Override
    public void addRecordSuccess(List<ToolRecordBean> list) {
        xrv_jxt.loadMoreComplete();
        if (list != null) {
            // Appends without ever re-enabling load-more: it was already on, or this request could
            // not have started.
            mAdapter.addList(list);
            if (list.size() < pageSize) {
                xrv_jxt.setLoadingMoreEnabled(false);
            }
        }
        tv_recordCount.setText(mAdapter.getList().size() + "条客户记录");
    }

    @Override
    public void putDeleteSuccess(String flag) {
        // After a delete, the list reloads from page 1 instead of removing the item locally.
        pageIndex = 1;
        toolP.getToolRecordData(pageIndex, pageSize, "1");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed return from the add flow leaves the list untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (111 == requestCode) {
            pageIndex = 1;
            toolP.getToolRecordData(pageIndex, pageSize, "1");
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
