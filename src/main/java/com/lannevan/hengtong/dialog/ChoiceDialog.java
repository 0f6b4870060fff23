/*
 * Shows a two-button confirm dialog whose title, message and button labels all come from the
 * constructor and are copied onto the layout when onCreate runs. The constructor calls show()
 * itself, so the strings must be known up front. setDialogClick must be called before a button is
 * tapped, since both buttons call the listener without checking for null. Enter dismisses and then
 * calls doEnter; cancel goes through cancel() and then calls doCancel.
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

/**
 * 功能：dialog
 */
public class ChoiceDialog extends Dialog {

    private Context mContext;
    private String titleStr;
    private String contentStr;
    private String enterBtnStr;
    private String cancelBtnStr;

    private DialogClickInterface clickInterface;

    public ChoiceDialog(Context context, String titleStr, String contentStr, String enterBtnStr, String cancelBtnStr) {
        super(context, R.style.mDialog);
        this.mContext = context;
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        this.enterBtnStr = enterBtnStr;
        this.cancelBtnStr = cancelBtnStr;
        // show() from the constructor runs onCreate right away, which is why the strings are
        // stored before it.
        show();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_choice_dialog, null);
        this.setContentView(view);

        //获取id
        TextView titleTv = (TextView) view.findViewById(R.id.dialogTitleTv);
        TextView contentTv = (TextView) view.findViewById(R.id.dialogContentTv);
        TextView enterBtn = (TextView) view.findViewById(R.id.dialogEnterBtn);
        TextView cancelBtn = (TextView) view.findViewById(R.id.dialogCancelBtn);

        //赋值
        titleTv.setText(titleStr);
        contentTv.setText(contentStr);
        enterBtn.setText(enterBtnStr);
        cancelBtn.setText(cancelBtnStr);

        //设置监听
        enterBtn.setOnClickListener(new dialogClick());
        cancelBtn.setOnClickListener(new dialogClick());

        //调整dialog背景大小
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // 80% of the screen width, so 720 px gives 576; the height keeps the window's existing
        // value.
        p.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
    }

    /**
     * 功能：dialog的点击事件
     */
    private class dialogClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialogCancelBtn:
                    // cancel() also triggers any cancel listener set on the dialog, which the
                    // dismiss() on the enter path does not.
                    cancel();
                    clickInterface.doCancel();
                    break;
                case R.id.dialogEnterBtn:
                    dismiss();//关闭dialog
                    clickInterface.doEnter();
                    break;
            }
        }
    }

    public void setDialogClick(DialogClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public interface DialogClickInterface {

        void doEnter();

        void doCancel();
    }

    /**
     * true turns off closing by back press or outside touch, leaving only the two buttons to close
     * the dialog.
     */
    public void setForce(boolean boo) {
        setCancelable(!boo);
    }
}
