/*
 * Logs a user in with a phone number and an SMS code. A code request goes through SendSmsP for the
 * login purpose, and its success callback starts the 60-second TimeCount. Submitting sends phone
 * and code to SmsLoginP. Its success callback stores the session, sets the push alias and closes
 * with a result. LoginActivity starts this screen with request code 222 and goes on to
 * MainActivity when RESULT_OK comes back.
 */
package com.lannevan.hengtong.ui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.UserBean;
import com.lannevan.hengtong.enumer.SmsEnum;
import com.lannevan.hengtong.presenter.main.SendSmsP;
import com.lannevan.hengtong.presenter.main.SmsLoginP;
import com.lannevan.hengtong.utils.DataUtil;

public class SmsLoginActivity extends SuperActivity implements SendSmsP.Face, SmsLoginP.Face {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;

    private SendSmsP sendSmsP;
    private SmsLoginP smsLoginP;
    private TimeCount time;
    private String phoneStr = "";
    private String codeStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_sms;
    }

    @Override
    protected void initData() {
        super.initData();
        sendSmsP = new SendSmsP(this, activity);
        smsLoginP = new SmsLoginP(this, activity);
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("验证码登录");
    }

    @OnClick({R.id.btn_login_sms, R.id.tv_code, R.id.btn_login_pwd})
    public void onclick(View view) {
        // Read on every click, including the switch back to password login, because both SMS
        // actions use it.
        phoneStr = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_login_pwd:
                // The password-login button only calls activityFinish, and no session is stored.
                activityFinish();
                break;
            case R.id.btn_login_sms:
                codeStr = et_code.getText().toString().trim();
                // The phone check comes first and returns early, so an empty phone gets its
                // message even when the code is also empty. The code is checked only after that.
                if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(codeStr)) {
                    makeText("验证码不能为空！");
                    et_code.requestFocus();
                } else {
                    smsLoginP.putSmsLoginData(phoneStr, codeStr);
                }
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                    return;
                }
                sendSmsP.sendSms(phoneStr, SmsEnum.登录);
                break;
        }
    }

    @Override
    public void sendSmsSuccess(String result) {
        makeText("验证码已发出");
        time.start();
    }

    @Override
    public void smsLoginSuccess(UserBean result) {
        // The username saved is the phone typed at the moment of the login click, since phoneStr
        // is refreshed on each click.
        String userIdStr = result.getId() + "";
        DataUtil.setStringData(getApplication(), "HTYHD", "userId", userIdStr);
        JPushInterface.setAlias(getApplication(), 1, userIdStr);
        DataUtil.setBooleanData(getApplication(), "pushAlias", "push", true);
        JPushInterface.resumePush(getApplicationContext());

        DataUtil.setStringData(activity, "HTYHD", "et_username", phoneStr);
        // 不保存明文密码（登录靠token），并清掉以前存下的
        DataUtil.setStringData(activity, "HTYHD", "et_password", "");
        DataUtil.setStringData(activity, "HTYHD", "token", result.getToken());
        DataUtil.setBooleanData(activity, "autoLogin", "login", true);

        finishActivityForResult(null);
    }

    /**
     * Same countdown as on the register screen: 1000 ms ticks over 60000 ms show the whole seconds
     * left, e.g. 8700 ms shows "8s再次获取", and keep the button disabled. onFinish enables it again.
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
        // Back is consumed and handled by activityFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
