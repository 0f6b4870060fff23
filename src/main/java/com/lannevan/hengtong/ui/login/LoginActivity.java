/*
 * Signs a user in by phone and password, or by fetching a QQ or WEIXIN profile, and opens the
 * register, password-reset and SMS-login screens. Password input is checked here and sent through
 * LoginP. Third-party login first gets the platform profile through authListener, then sends its
 * openid to ThirdLoginP. If the presenter asks for binding, the saved profile fields are passed on
 * to BindPhoneActivity. Each success ends in loginSuccess, or in onActivityResult when a
 * sub-screen returns RESULT_OK.
 */
package com.lannevan.hengtong.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.UserBean;
import com.lannevan.hengtong.presenter.main.LoginP;
import com.lannevan.hengtong.presenter.main.ThirdLoginP;
import com.lannevan.hengtong.ui.main.MainActivity;
import com.lannevan.hengtong.utils.CheckUtil;
import com.lannevan.hengtong.utils.DataUtil;

import java.util.Map;

public class LoginActivity extends SuperActivity implements LoginP.Face, ThirdLoginP.Face {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;

    private LoginP loginP;
    private ThirdLoginP thirdLoginP;

    private String phoneStr = "";
    private String passwordStr = "";
    /**
     * authListener.onComplete fills these profile values and putBindingAct reads them; they stay
     * empty until a third-party authorization completes.
     */
    private String opendIdStr = "";
    private String imgUrlStr = "";
    private String nickNameStr = "";
    private String loginType = "";//第三方登录类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        loginP = new LoginP(this, activity);
        thirdLoginP = new ThirdLoginP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
    }

    @OnClick({R.id.btn_register, R.id.btn_back, R.id.btn_login_pwd, R.id.btn_forget_pwd, R.id.btn_login_qq, R.id.btn_login_weixin, R.id.btn_login_sms})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activityFinish();
                break;
            case R.id.btn_register:
                // onActivityResult matches request codes 111, 222 and 333, and a RESULT_OK from
                // any of these screens sends this one on to MainActivity.
                startActivityForResult(RegisterOneActivity.class, null, true, 111);
                break;
            case R.id.btn_login_pwd:
                phoneStr = et_phone.getText().toString().trim();
                passwordStr = et_password.getText().toString().trim();
                // Checks run in order and stop at the first failure, which shows a toast and
                // focuses that field: empty phone, then a phone rejected by CheckUtil.isMobile,
                // then empty password. The request is sent only when every check passes.
                if (TextUtils.isEmpty(phoneStr)) {
                    makeText("手机号不能为空！");
                    et_phone.requestFocus();
                } else if (!CheckUtil.isMobile(phoneStr)) {
                    makeText("请输入正确的手机号！");
                    et_phone.requestFocus();
                } else if (TextUtils.isEmpty(passwordStr)) {
                    makeText("密码不能为空！");
                    et_password.requestFocus();
                } else {
                    loginP.putPwdLoginData(phoneStr, passwordStr);
                }
                break;
            case R.id.btn_forget_pwd:
                startActivity(ForgetOneActivity.class, null, true);
                break;
            case R.id.btn_login_sms:
                startActivityForResult(SmsLoginActivity.class, null, true, 222);
                break;
            case R.id.btn_login_qq:
                // Set before the asynchronous profile request, so onComplete and putBindingAct
                // send the platform that was tapped: "1" for QQ, "0" for WEIXIN.
                loginType = "1";
                UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.btn_login_weixin:
                loginType = "0";
                UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
                break;
            default:
                break;
        }
    }

    @Override
    public void pwdLoginSuccess(UserBean result) {
        // The numeric id becomes a string by concatenation, e.g. id 42 gives "42".
        loginSuccess(result.getId() + "", result.getToken(), passwordStr);
    }

    @Override
    public void thirdLoginSuccess(UserBean result) {
        loginSuccess(result.getId() + "", result.getToken(), result.getPassword());
    }

    @Override
    public void putBindingAct() {
        // Passes on the profile saved in onComplete, so it carries real values only after a
        // third-party authorization has completed; the result comes back under code 333.
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrlStr);
        bundle.putString("opendId", opendIdStr);
        bundle.putString("loginType", loginType);
        bundle.putString("nickName", nickNameStr);
        startActivityForResult(BindPhoneActivity.class, bundle, true, 333);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("authlog", data.keySet().toString());
            nickNameStr = data.get("name");
            opendIdStr = data.get("openid");
            imgUrlStr = data.get("iconurl");

            thirdLoginP.putThirdLoginData(opendIdStr, null, null, "0", loginType, null, null);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("类型：" + platform + "-错误原因-", String.valueOf(t.getMessage()));
            makeText("第三方绑定失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            makeText("第三方绑定取消");
        }
    };

    /**
     * Shared end of password and third-party login: stores the user id, sets it as the push alias
     * and resumes push, then stores token and username, marks auto-login, opens MainActivity and
     * closes this screen. The username comes from phoneStr, which only the password-login click
     * fills.
     */
    private void loginSuccess(String userIdStr, String tokenStr, String passwordStr) {
        DataUtil.setStringData(getApplication(), "HTYHD", "userId", userIdStr);
        JPushInterface.setAlias(getApplication(), 1, userIdStr);
        DataUtil.setBooleanData(getApplication(), "pushAlias", "push", true);
        JPushInterface.resumePush(getApplicationContext());

        DataUtil.setStringData(activity, "HTYHD", "token", tokenStr);
        DataUtil.setStringData(activity, "HTYHD", "et_username", phoneStr);
        // 不保存明文密码（登录靠token），并清掉以前存下的
        DataUtil.setStringData(activity, "HTYHD", "et_password", "");
        DataUtil.setBooleanData(activity, "autoLogin", "login", true);
        startActivity(MainActivity.class, null, true);
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the social SDK before the RESULT_OK check, so its authorization flow
        // also sees cancelled or failed results and can report them to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (111 == requestCode) {
            startActivity(MainActivity.class, null, true);
            finishActivity();
        } else if (222 == requestCode) {
            startActivity(MainActivity.class, null, true);
            finishActivity();
        } else if (333 == requestCode) {
            startActivity(MainActivity.class, null, true);
            finishActivity();
        }
    }
}
