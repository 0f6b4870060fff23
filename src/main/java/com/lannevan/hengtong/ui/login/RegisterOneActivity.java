/*
 * First step of registration: takes a phone number and SMS code, requires the protocol checkbox,
 * and hands phone and code to RegisterTwoActivity. A code request goes through SendSmsP, and only
 * its success callback starts the 60-second TimeCount that disables the code button. When the
 * second step returns RESULT_OK, this screen also closes with a result, so the outcome reaches
 * whichever screen started registration.
 */
package com.lannevan.hengtong.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.enumer.SmsEnum;
import com.lannevan.hengtong.presenter.main.SendSmsP;
import com.lannevan.hengtong.ui.main.SingleWebActivity;

public class RegisterOneActivity extends SuperActivity implements SendSmsP.Face {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;

    private TimeCount time;
    private SendSmsP sendSmsP;

    private String phoneStr = "";
    private String codeStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_one;
    }

    @Override
    protected void initData() {
        super.initData();
        sendSmsP = new SendSmsP(this, activity);
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("注册");
    }

    @OnClick({R.id.btn_register_next, R.id.tv_code, R.id.ll_clause})
    public void onclick(View view) {
        // Read on every click, including the clause link, because both the code request and the
        // next step use it.
        phoneStr = et_phone.getText().toString().trim();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_clause:
                bundle.putString("type", "1");
                bundle.putString("title", "注册协议");
                startActivity(SingleWebActivity.class, bundle, true);
                break;
            case R.id.tv_code:
                // Only emptiness is checked before the code request; this screen does no format
                // check.
                if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                    return;
                }
                sendSmsP.sendSms(phoneStr, SmsEnum.注册);
                break;
            case R.id.btn_register_next:
                codeStr = et_code.getText().toString().trim();
                // Checks stop at the first failure: empty phone, then empty code, then an
                // unchecked protocol box. The code itself is only passed on, not verified here.
                if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                } else if (TextUtils.isEmpty(codeStr)) {
                    makeText("验证码不能为空！");
                    et_code.requestFocus();
                } else if (!cb_protocol.isChecked()) {
                    makeText("请勾选对应的注册协议！");
                } else {
                    bundle.putString("phone", phoneStr);
                    bundle.putString("code", codeStr);
                    startActivityForResult(RegisterTwoActivity.class, bundle, true, 111);
                }
                break;
        }
    }

    @Override
    public void sendSmsSuccess(String result) {
        makeText("验证码已发出");
        time.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed to the social SDK before the result check, as on the other login screens. On
        // RESULT_OK for request 111 this step closes too and hands the result back up.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (111 == requestCode) {
            finishActivityForResult(null);
        }
    }

    /**
     * Drives the code button countdown: 60000 ms in total with 1000 ms ticks. Each tick shows the
     * whole seconds left, e.g. 45300 ms shows "45s再次获取", and keeps the button disabled. onFinish
     * restores the label and enables the button again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和间隔时间
        }

        @Override
        public void onFinish() {
            tv_code.setText("获取验证码");
            tv_code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setText((millisUntilFinished / 1000) + "s再次获取");
            tv_code.setEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to activityFinish instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
