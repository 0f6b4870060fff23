/*
 * Binds a phone number to an account reached through third-party login. The intent extras supply
 * the open id, avatar, nickname, login type and possibly a phone number. The user requests an SMS
 * code and then submits phone, code and password through BindingP. On success the returned user id
 * and token are stored, push is resumed under the user id as alias, auto-login is switched on, and
 * the screen closes with a result. SendSmsP's success callback starts a one-minute countdown that
 * keeps the code button disabled.
 */
package com.lannevan.hengtong.ui.login;

import android.os.Bundle;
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
import com.lannevan.hengtong.presenter.main.BindingP;
import com.lannevan.hengtong.presenter.main.SendSmsP;
import com.lannevan.hengtong.utils.DataUtil;

public class BindPhoneActivity extends SuperActivity implements SendSmsP.Face, BindingP.BindFace {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_code)
    TextView tv_code;

    private String loginType = "";

    private String opendIdStr = "";
    private String imgUrlStr = "";
    private String nickNameStr = "";

    private String codeStr = "";
    private String phoneStr = "";
    private String mobileStr = "";
    private String passwordStr = "";

    private SendSmsP sendSmsP;
    private BindingP bindingP;
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    protected void initData() {
        super.initData();
        sendSmsP = new SendSmsP(this, activity);
        bindingP = new BindingP(this, activity);

        // 60 000 ms counted in 1 000 ms steps, so the code button stays disabled for one minute
        // after a send succeeds.
        time = new TimeCount(60000, 1000);

        Bundle bundle = getIntent().getExtras();
        // Bundle.getString returns null for a missing key, so an absent extra leaves its field
        // null instead of the empty default.
        if (bundle != null) {
            imgUrlStr = bundle.getString("imgUrl");
            mobileStr = bundle.getString("mobile");
            opendIdStr = bundle.getString("opendId");
            loginType = bundle.getString("loginType");
            nickNameStr = bundle.getString("nickName");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("绑定手机号");
        // isEmpty covers both null and "", so a missing mobile extra leaves the phone field blank
        // for the user to fill in.
        if (!TextUtils.isEmpty(mobileStr)) {
            et_phone.setText(mobileStr);
        }
    }

    @OnClick({R.id.tv_code, R.id.btn_bind_phone})
    public void onclick(View view) {
        // Read before the switch so that both buttons validate the same trimmed number.
        phoneStr = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code: {
                //获取验证码
                if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                    return;
                }
                // The countdown starts only in sendSmsSuccess, so a failed send leaves the button
                // usable for a retry.
                sendSmsP.sendSms(phoneStr, SmsEnum.绑定手机号);
            }
            break;
            case R.id.btn_bind_phone: {
                //绑定手机号
                codeStr = et_code.getText().toString().trim();
                passwordStr = et_password.getText().toString().trim();
                // Checks run in screen order and stop at the first empty field, which gets focus.
                // The bind request goes out only when all three fields are filled.
                if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                } else if (TextUtils.isEmpty(codeStr)) {
                    makeText("验证码不能为空！");
                    et_code.requestFocus();
                } else if (TextUtils.isEmpty(passwordStr)) {
                    makeText("密码不能为空！");
                    et_password.requestFocus();
                } else {
                    bindingP.putThirdLoginData(opendIdStr, phoneStr, codeStr, "1", loginType,imgUrlStr,nickNameStr,passwordStr);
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
    public void putBindSuccess(UserBean result) {
        //保存用户id
        String userIdStr = result.getId() + "";
        // This same id string becomes the push alias just below, so the stored user and the push
        // target always match.
        DataUtil.setStringData(getApplication(), "HTYHD", "userId", userIdStr);
        //绑定用户推送别名
        JPushInterface.setAlias(this.getApplication(), 1, userIdStr);
        //开启极光推送
        DataUtil.setBooleanData(this.getApplication(), "pushAlias", "push", true);
        JPushInterface.resumePush(getApplicationContext());
        DataUtil.setStringData(activity, "HTYHD", "et_username", phoneStr);
        //不保存明文密码（登录靠token），并清掉以前存下的
        DataUtil.setStringData(activity, "HTYHD", "et_password", "");
        //保存token
        DataUtil.setStringData(activity, "HTYHD", "token", result.getToken());
        //自动登录
        DataUtil.setBooleanData(activity, "autoLogin", "login", true);

        // Runs only after the id, token and flags are stored, so the screen that receives the
        // result can read them right away.
        finishActivityForResult(null);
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


    /**
     * Drives the code button's label. onTick disables the button on every tick, and onFinish
     * restores the text and re-enables it.
     */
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
            // Integer division truncates: with 42 700 ms left, the label reads 42s再次获取.
            tv_code.setText(millisUntilFinished / 1000 + "s再次获取");

            tv_code.setEnabled(false);
        }

    }
}
