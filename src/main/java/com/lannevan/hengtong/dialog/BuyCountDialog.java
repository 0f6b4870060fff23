/*
 * Shows a dialog for choosing a whole-number count, which starts at 0 and can be changed with
 * minus and plus buttons or typed into the text field. The count lives in carNumber, which both
 * buttons and the text watcher update, so confirming returns whatever value any of them set last.
 * The constructor calls show() itself, which runs onCreate and builds the view at once. The
 * listener from setDialogClick must be set before a button is tapped, because both button paths
 * call it without a null check.
 */
package com.lannevan.hengtong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.SoftInputUtils;

/**
 * 功能：选择购买数量Dialog
 */
public class BuyCountDialog extends Dialog {

    private Activity mContext;
    /**
     * Current count. The minus button stops at 0, but typed text can set any int, including a
     * negative one: typing "-3" stores -3, and minus then does nothing because -3 is not above 0.
     */
    private int carNumber = 0;
    private EditText numberEt;
    private DialogClickInterface clickInterface;

    public BuyCountDialog(Activity context) {
        super(context, R.style.mDialog);
        this.mContext = context;
        // Calling show() here runs onCreate straight away, so initView has finished before the
        // constructor returns.
        show();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_buy_count_dialog, null);
        this.setContentView(view);

        //获取id
        TextView deleteBtn = (TextView) view.findViewById(R.id.tv_num_del);
        TextView addBtn = (TextView) view.findViewById(R.id.tv_num_add);
        numberEt = (EditText) view.findViewById(R.id.et_number);

        Button enterBtn = (Button) view.findViewById(R.id.dialogEnterBtn);
        Button cancelBtn = (Button) view.findViewById(R.id.dialogCancelBtn);

        numberEt.setText("" + carNumber);
        //调整到末尾
        numberEt.setSelection(numberEt.getText().toString().trim().length());

        //设置监听
        enterBtn.setOnClickListener(new dialogClick());
        cancelBtn.setOnClickListener(new dialogClick());

        numberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numberStr = editable.toString().trim();
                // Empty text, or text that is not a valid int (e.g. too large), leaves carNumber at
                // its last value, so confirming returns the previous count.
                if (!TextUtils.isEmpty(numberStr)) {
                    try {
                        carNumber = Integer.valueOf(numberStr);
                    } catch (NumberFormatException e) {
                        // 不是有效的整数，保留上次的数量
                    }
                }
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lower bound for the button path: 1 becomes 0, and further taps leave 0
                // unchanged.
                if (carNumber > 0) {
                    carNumber -= 1;
                    // setText fires the text watcher added above, which parses the new text back
                    // into carNumber, so the field and the count stay equal.
                    numberEt.setText("" + carNumber);
                    numberEt.setSelection(numberEt.getText().toString().trim().length());
                }
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper bound here; at Integer.MAX_VALUE the int addition wraps to
                // Integer.MIN_VALUE.
                carNumber += 1;
                numberEt.setText("" + carNumber);
                numberEt.setSelection(numberEt.getText().toString().trim().length());
            }
        });

        //调整dialog背景大小
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Sets the width to 80% of the screen width, so 1080 px gives 864; the height is left as
        // the window attributes already had it.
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
                    // cancel() rather than dismiss(), so any cancel listener set on the dialog
                    // also runs before doCancel is called.
                    cancel();
                    clickInterface.doCancel();
                    break;
                case R.id.dialogEnterBtn:
                    // The keyboard is hidden before the dialog closes, so it does not stay open
                    // over the activity.
                    SoftInputUtils.hideInput(mContext);
                    dismiss();//关闭dialog
                    clickInterface.doEnter(carNumber);
                    break;
            }
        }
    }

    public void setDialogClick(DialogClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public interface DialogClickInterface {

        void doEnter(int number);

        void doCancel();
    }

    /**
     * Passing true calls setCancelable(false), so back presses and outside touches no longer close
     * the dialog and only the two buttons can.
     */
    public void setForce(boolean boo) {
        setCancelable(!boo);
    }

}
