/*
 * Loads an existing bank card by the id passed in the launch extras, lets the user edit its
 * fields, and submits the changes together with an SMS code. initData creates both presenters and
 * the countdown timer and reads the id; codeLogic uses those and requests the card's details.
 * Replies come back through the presenter callbacks: getDetailSuccess fills the form,
 * sendSmsSuccess starts the countdown, and addEditBankSuccess closes the screen. tv_code is shared
 * by the click handler and the TimeCount inner class, which disables and re-enables it.
 */
package com.lannevan.hengtong.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.BankCardBean;
import com.lannevan.hengtong.enumer.SmsEnum;
import com.lannevan.hengtong.presenter.main.SendSmsP;
import com.lannevan.hengtong.presenter.mine.BankCardP;

/**
 * Describe:编辑银行卡
 */
public class BankCardEditActivity extends SuperActivity implements SendSmsP.Face, BankCardP.AddEditFace {

    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.et_bankNum)
    EditText et_bankNum;
    @BindView(R.id.et_bankName)
    EditText et_bankName;
    @BindView(R.id.et_bankAddress)
    EditText et_bankAddress;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;

    /**
     * Trimmed copies of the inputs, captured again on each click rather than kept in sync with the
     * EditTexts.
     */
    private String userNameStr = "";
    private String bankNumStr = "";
    private String bankNameStr = "";
    private String bankAddressStr = "";
    private String phoneStr = "";
    private String codeStr = "";

    /**
     * Stays "" when there are no extras; if extras exist but lack "id", Bundle.getString returns
     * null and that null is what gets sent to the presenter.
     */
    private String idStr = "";

    private SendSmsP sendSmsP;//验证码
    private BankCardP bankCardP;

    //计时器
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_edit;
    }

    @Override
    protected void initData() {
        super.initData();
        sendSmsP = new SendSmsP(this, activity);
        bankCardP = new BankCardP(this, activity);

        // 60000 ms total with 1000 ms ticks gives about sixty label updates before onFinish
        // restores the button.
        time = new TimeCount(60000, 1000);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            idStr = bundle.getString("id");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("编辑银行卡");

        // The reply arrives in getDetailSuccess, which fills the form fields.
        bankCardP.getBankCardInfo(idStr);
    }

    @OnClick({R.id.tv_code, R.id.btn_bdyhksm, R.id.btn_edit_bank})
    public void onclick(View view) {
        // The phone number is read before the switch because both the save branch and the
        // send-code branch need it.
        phoneStr = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_edit_bank://保存修改
                userNameStr = et_userName.getText().toString().trim();
                bankNumStr = et_bankNum.getText().toString().trim();
                bankNameStr = et_bankName.getText().toString().trim();
                bankAddressStr = et_bankAddress.getText().toString().trim();
                codeStr = et_code.getText().toString().trim();
                // Checks run in form order; the first empty field shows its message, takes focus
                // and blocks submission, so only one problem is reported per tap.
                if (TextUtils.isEmpty(userNameStr)) {
                    makeText("持卡人姓名不能为空！");
                    et_userName.requestFocus();
                } else if (TextUtils.isEmpty(bankNumStr)) {
                    makeText("银行账号不能为空！");
                    et_bankNum.requestFocus();
                } else if (TextUtils.isEmpty(bankNameStr)) {
                    makeText("银行名称不能为空！");
                    et_bankName.requestFocus();
                } else if (TextUtils.isEmpty(bankAddressStr)) {
                    makeText("开户行名称不能为空！");
                    et_bankAddress.requestFocus();
                } else if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                } else if (TextUtils.isEmpty(codeStr)) {
                    makeText("验证码不能为空！");
                    et_code.requestFocus();
                } else {
                    // The existing card id is passed with the new values; success is reported
                    // through addEditBankSuccess.
                    bankCardP.addEditBankCard(idStr, userNameStr, bankNumStr, bankNameStr, bankAddressStr, phoneStr, codeStr);
                }
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                } else {
                    // The countdown starts only in sendSmsSuccess, so if the send never succeeds
                    // the button stays enabled for another try.
                    sendSmsP.sendSms(phoneStr, SmsEnum.绑定银行卡);
                }
                break;
        }
    }

    @Override
    public void sendSmsSuccess(String result) {
        makeText("验证码已发出");
        // onTick disables tv_code while counting, so the code cannot be requested again until
        // onFinish.
        time.start();
    }

    @Override
    public void addEditBankSuccess(String result) {
        finishActivityForResult(null);
        makeText("银行卡编辑成功");
    }

    @Override
    public void getDetailSuccess(BankCardBean result) {
        if (result != null) {
            // A null result leaves the form empty; the code field is never prefilled, so a fresh
            // SMS code is always needed to save.
            et_userName.setText(result.getFullName());
            et_bankNum.setText(result.getCode());
            et_bankName.setText(result.getBankName());
            et_bankAddress.setText(result.getOpenBankName());
            et_phone.setText(result.getMobile());
        }
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_code.setText("获取验证码");
            tv_code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 45500 ms left shows "45s再次获取".
            tv_code.setText(millisUntilFinished / 1000 + "s再次获取");
            tv_code.setEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here and routed to activityFinish; all other keys go to the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                activityFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
