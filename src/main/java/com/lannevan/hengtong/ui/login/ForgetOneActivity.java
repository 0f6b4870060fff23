/*
 * First step of a password reset. The user enters a phone number and requests a forgot-password
 * SMS code. Pressing Next passes both values to ForgetTwoActivity in a bundle under the keys phone
 * and code. The code is not checked here; ForgetTwoActivity sends it along with the new password.
 * When that screen returns OK for request 111, this one finishes too, and a successful send starts
 * a one-minute countdown on the code button.
 */
package com.lannevan.hengtong.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.enumer.SmsEnum;
import com.lannevan.hengtong.presenter.main.SendSmsP;

public class ForgetOneActivity extends SuperActivity implements SendSmsP.Face {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;

    private String codeStr = "";
    private String phoneStr = "";

    private SendSmsP sendSmsP;

    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_one;
    }

    @Override
    protected void initData() {
        super.initData();
        sendSmsP = new SendSmsP(this, activity);
        // One minute in one-second ticks, started only from sendSmsSuccess.
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("验证手机号");
    }

    @OnClick({R.id.tv_code, R.id.btn_forget_next})
    public void onclick(View view) {
        // Trimmed and read first, so both buttons check the same number.
        phoneStr = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code: {
                //获取验证码
                if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                    return;
                }
                sendSmsP.sendSms(phoneStr, SmsEnum.忘记密码);
            }
            break;
            case R.id.btn_forget_next: {
                //下一步
                codeStr = et_code.getText().toString().trim();
                // The number is checked again here because Next can be pressed without ever
                // requesting a code.
                if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                } else if (TextUtils.isEmpty(codeStr)) {
                    makeText("验证码不能为空！");
                    et_code.requestFocus();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phoneStr);
                    bundle.putString("code", codeStr);
                    // The keys phone and code must match what ForgetTwoActivity reads in initData.
                    startActivityForResult(ForgetTwoActivity.class, bundle, true, 111);
                }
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
        // Every result is forwarded to the UMeng share API before the result code is checked,
        // cancels included.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //ResultCode回调失败
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Finishing on OK closes this first step as well, so the user is not returned to it after
        // the reset.
        if (111 == requestCode) {
            finishActivity();
        }
    }

    /**
     * 监听虚拟按键的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_code.setText("获取验证码");
            tv_code.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates: with 9 500 ms left, the label shows 9s再次获取.
            tv_code.setText(millisUntilFinished / 1000 + "s再次获取");

            tv_code.setEnabled(false);
        }

    }
}
