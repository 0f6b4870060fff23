/*
 * Shows an update prompt in one of two layouts chosen by isForce: an optional choice with enter
 * and cancel buttons, or a single forced-update button with back press and outside touch disabled.
 * The constructor stores the message, labels and apk url and calls show(), which builds the view
 * at once. Each button reports to the DialogClickInterface, which must be set through
 * setDialogClick before a tap, since it is called without a null check. The enter and force
 * buttons both hand back apkUrlStr.
 */
package com.lannevan.hengtong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.hengtong.R;

/**
 * 功能：版本更新Dialog
 */
public class UpdateDialog extends Dialog {

    private Context mContext;
    private String contentStr;
    private String enterBtnStr;
    private String cancelBtnStr;

    private DialogClickInterface clickInterface;

    private String apkUrlStr;
    /**
     * Set at construction and read only in initView; no shown method switches the layout
     * afterwards.
     */
    private boolean isForce;

    public UpdateDialog(Context context, String contentStr, String enterBtnStr, String cancelBtnStr, boolean isForce, String apkUrlStr) {
        super(context, R.style.mDialog);
        this.isForce = isForce;
        this.mContext = context;
        this.apkUrlStr = apkUrlStr;
        this.contentStr = contentStr;
        this.enterBtnStr = enterBtnStr;
        this.cancelBtnStr = cancelBtnStr;
        show();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_update_dialog, null);
        this.setContentView(view);

        //获取id
        LinearLayout updateChoice = (LinearLayout) view.findViewById(R.id.updateChoice);
        LinearLayout updateForce = (LinearLayout) view.findViewById(R.id.updateForce);
        TextView updateMessage = (TextView) view.findViewById(R.id.updateMessage);

        Button updateEnterBtn = (Button) view.findViewById(R.id.updateEnterBtn);
        Button updateCancelBtn = (Button) view.findViewById(R.id.updateCancelBtn);

        Button updateForceBtn = (Button) view.findViewById(R.id.updateForceBtn);

        //根据是否强制更新切换布局
        if (!isForce) {
            updateChoice.setVisibility(View.VISIBLE);
            updateForce.setVisibility(View.GONE);
        } else {
            // In the forced case a back press would otherwise close the dialog without calling any
            // interface method.
            setForce(true);
            updateChoice.setVisibility(View.GONE);
            updateForce.setVisibility(View.VISIBLE);
        }

        //赋值
        updateCancelBtn.setText(cancelBtnStr);
        updateEnterBtn.setText(enterBtnStr);
        updateMessage.setText(contentStr);


        //设置监听
        updateEnterBtn.setOnClickListener(new dialogClick());
        // All three buttons use the same listener class, which branches on the view id.
        updateForceBtn.setOnClickListener(new dialogClick());
        updateCancelBtn.setOnClickListener(new dialogClick());
    }

    /**
     * 功能：dialog的点击事件
     */
    private class dialogClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.updateCancelBtn:
                    cancel();
                    clickInterface.doCancel();
                    break;
                case R.id.updateEnterBtn:
                    dismiss();//关闭dialog
                    clickInterface.doEnter(apkUrlStr);
                    break;
                case R.id.updateForceBtn:
                    // cancel() still closes the dialog in forced mode, because setCancelable only
                    // governs back press and outside touch; this path reports doForce, not
                    // doCancel.
                    cancel();
                    clickInterface.doForce(apkUrlStr);
                    break;
            }
        }
    }

    public void setDialogClick(DialogClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public interface DialogClickInterface {

        void doEnter(String str);

        void doCancel();

        void doForce(String str);
    }

    /**
     * Private, and only called with true from the forced branch of initView.
     */
    private void setForce(boolean boo) {
        setCancelable(!boo);
    }
}
