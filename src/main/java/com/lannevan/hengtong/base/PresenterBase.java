/*
 * Gives presenters a shared base tied to one page. setActivity binds the page and its
 * MApplication, and the toast helpers, getServerUrl and the dialog helpers all rely on that, so it
 * must be called first. A single MProgressDialog is created lazily and reused by every show
 * method; dismissProgressDialog and setProgress act on that same instance. Toasts from makeText
 * are posted through a Handler, so they run on the thread that built the presenter.
 */
package com.lannevan.hengtong.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.api.MApplication;
import com.lannevan.hengtong.utils.MProgressDialog;

/**
 * 所有业务层的基类
 */
public class PresenterBase {
    protected Activity activity;
    protected MApplication application;

    private MProgressDialog progressDialog;

    public Activity getActivity() {
        return activity;
    }

    /**
     * Must run before any other helper, because activity and application stay null until then; the
     * cast also requires the app's Application class to be MApplication.
     */
    public void setActivity(Activity activity) { // 绑定页面Context
        this.activity = activity;
        application = (MApplication) activity.getApplication();
    }

    /**
     * Built without a Looper argument, so it binds to the thread that constructs the presenter,
     * and the Runnables posted by makeText run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    protected void makeText(final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike makeText this shows the toast directly on the calling thread, with no Handler post.
     */
    protected void showErrorMsg(String content) {
        Toast mToast = Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 20, 20);
        // Where a view exists, it is the default toast layout: child 0 is the message TextView, so
        // the icon inserted at index 0 ends up before the text, with 100 and 85 px of padding
        // around both.
        LinearLayout toastView = (LinearLayout) mToast.getView();
        // 新系统的文字Toast没有视图（getView为null），只显示文字
        if (toastView == null) { mToast.show(); return; }
        toastView.setBackgroundResource(R.drawable.view_progress_dialog_bg);
        TextView tv_msg = (TextView) toastView.getChildAt(0);
        tv_msg.setTextColor(Color.WHITE);
        ImageView imageCode = new ImageView(getActivity());
        imageCode.setImageResource(R.mipmap.ico_warning);
        toastView.addView(imageCode, 0);
        toastView.setPadding(100, 85, 100, 85);
        mToast.show();
    }

    /**
     * 获取服务器Url
     */
    protected String getServerUrl(int nodePath) {
        // Joins the two strings with no separator, e.g. a host string "A/" and a node string "b"
        // give "A/b", so any slash must be part of one of the resources.
        return application.getResources().getString(R.string.service_host_address).concat(getActivity().getString(nodePath));
    }

    /**
     * 显示进度条对话框
     */
    public synchronized void showProgressDialog() {
        try {
            // Created once and kept, so later show calls reuse the same dialog; any exception
            // while showing is only printed.
            if (progressDialog == null) {
                progressDialog = new MProgressDialog();
            }
            progressDialog.show(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private synchronized void showMsgDialog(String showMsg) {
        try {
            if (progressDialog == null) {
                progressDialog = new MProgressDialog();
            }
            progressDialog.show(activity, showMsg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void showLoginDialog() {
        showMsgDialog("正在登陆中...");
    }

    public synchronized void showSubmitDialog() {
        showMsgDialog("提交数据中...");
    }

    public synchronized void showUpdateDialog() {
        showMsgDialog("检查更新中...");
    }

    public synchronized void showDownloadDialog() {
        showMsgDialog("正在下载中...");
    }

    /**
     * 关闭进度条对话框
     */
    public void dismissProgressDialog() {
        try {
            // Does nothing if no dialog was ever created or it is already hidden; this method is
            // not synchronized, unlike the show methods.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取进度条对话框
     */
    public synchronized MProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new MProgressDialog();
        }
        return progressDialog;
    }

    /**
     * 设置进度条对话框文字
     */
    public synchronized void setProgress(String context) {
        // Ignored until a show method or getProgressDialog has created the dialog.
        if (progressDialog != null) {
            progressDialog.setProgress(context);
        }
    }

}
