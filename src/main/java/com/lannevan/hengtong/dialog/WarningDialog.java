/*
 * Shows a confirm/cancel dialog. The caller passes in the title, the message and both button
 * labels. The constructor stores them and calls show(), so the dialog is on screen as soon as it
 * is built. Showing the dialog triggers onCreate, which inflates the layout, fills in the four
 * texts, wires both buttons to one shared listener and widens the window to 80% of the screen
 * width. Callers register a DialogClickInterface with setDialogClick after construction. A tap
 * closes the dialog first and then reports which button was pressed.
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
import android.widget.TextView;

import com.lannevan.hengtong.R;

public class WarningDialog extends Dialog {

    private Context mContext;

    private String titleStr;
    private String contentStr;
    private String enterBtnStr;
    private String cancelBtnStr;

    private DialogClickInterface clickInterface;

    public WarningDialog(Context context, String title, String content, String enterBtn, String cancelBtn) {
        // 默认样式
        super(context, R.style.mDialog);
        mContext = context;
        titleStr = title;
        contentStr = content;
        enterBtnStr = enterBtn;
        cancelBtnStr = cancelBtn;

        // show() runs onCreate and therefore initView, so every field above must be assigned
        // before this call.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_warning_dialog, null);
        setContentView(view);
        TextView dialogTitleTv = (TextView) view.findViewById(R.id.dialogTitleTv);
        TextView dialogContentTv = (TextView) view.findViewById(R.id.dialogContentTv);
        TextView dialogEnterBtn = (TextView) view.findViewById(R.id.dialogEnterBtn);
        TextView dialogCancelBtn = (TextView) view.findViewById(R.id.dialogCancelBtn);

        dialogTitleTv.setText(titleStr);
        dialogContentTv.setText(contentStr);
        dialogEnterBtn.setText(enterBtnStr);
        dialogCancelBtn.setText(cancelBtnStr);

        dialogEnterBtn.setOnClickListener(new dialogClick());
        dialogCancelBtn.setOnClickListener(new dialogClick());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The width is 80% of the display width, truncated to an int. For example, a 1080 px wide
        // screen gives 864 px.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    private class dialogClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Both buttons share this listener class, so the view id decides the action.
            // clickInterface must have been set through setDialogClick before any tap, because it
            // is called here without a check.
            switch (view.getId()) {
                case R.id.dialogCancelBtn:
                    // The cancel branch uses cancel(), so the dialog's cancel handling also runs,
                    // while the enter branch uses dismiss(). In both branches the callback fires
                    // after the dialog is closed.
                    cancel();
                    clickInterface.doCancel();
                    break;
                case R.id.dialogEnterBtn:
                    dismiss();
                    clickInterface.doEnter();
                    break;
            }
        }
    }

    public void setDialogClick(DialogClickInterface dialogClick) {
        clickInterface = dialogClick;
    }

    /**
     * A forced dialog cannot be cancelled with the back key, because true maps to
     * setCancelable(false).
     */
    public void setForce(boolean force) {
        setCancelable(!force);
    }

    public interface DialogClickInterface {
        void doEnter();
        void doCancel();
    }
}
