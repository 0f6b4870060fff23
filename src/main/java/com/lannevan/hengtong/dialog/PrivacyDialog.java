/*
 * Shows HTML privacy text in a WebView with accept and decline buttons, and reports the choice
 * through a DialogClick set by setDialogClick. The constructor calls show(), so onCreate builds
 * the view and then makes the dialog non-cancelable, which means back presses and outside touches
 * do not close it. Each button dismisses and reports only when a DialogClick is set, so without
 * one, taps do nothing and the dialog stays open.
 */
package com.lannevan.hengtong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannevan.hengtong.R;

public class PrivacyDialog extends Dialog {

    private Context mContext;
    private String privacyStr;

    private DialogClick dialogClick;

    public PrivacyDialog(Context context, String privacyStr) {
        super(context, R.style.mDialog);
        this.mContext = context;
        this.privacyStr = privacyStr;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // With cancelling off, the only ways out are the two buttons, so a choice is always made
        // through doEnter or doCancel.
        setCancelable(false);
    }

    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_privacy, null);
        this.setContentView(view);

        WebView mWebView = view.findViewById(R.id.mWebView);

        TextView btn_enter = view.findViewById(R.id.btn_enter);
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//启用js

        //加载需要显示的网页
        mWebView.loadDataWithBaseURL(null, privacyStr, "text/html", "utf-8", null);


        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check keeps the dialog open when no listener is set, rather than
                // closing it without reporting a choice.
                if (dialogClick != null) {
                    dismiss();
                    dialogClick.doEnter();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClick != null) {
                    dismiss();
                    dialogClick.doCancel();
                }
            }
        });

        //调整dialog背景大小
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // 85% of the screen width, so 1080 px gives 918.
        p.width = (int) (d.widthPixels * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);

    }

    public void setDialogClick(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    public interface DialogClick {
        void doEnter();

        void doCancel();
    }
}
