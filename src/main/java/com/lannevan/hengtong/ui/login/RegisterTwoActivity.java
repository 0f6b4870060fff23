/*
 * Second step of registration: takes the phone and SMS code from RegisterOneActivity's extras,
 * asks for the password twice and sends code, phone and password to RegisterP. On success it
 * stores the new user's id, token and username, sets the push alias and auto-login, then closes
 * with a result so the earlier screens can move on.
 */
package com.lannevan.hengtong.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.UserBean;
import com.lannevan.hengtong.presenter.main.RegisterP;
import com.lannevan.hengtong.utils.DataUtil;

public class RegisterTwoActivity extends SuperActivity implements RegisterP.Face {
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_rePassword)
    EditText et_rePassword;

    private RegisterP registerP;
    private String codeStr = "";
    private String phoneStr = "";
    private String passwordStr = "";
    private String rePasswordStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_two;
    }

    @Override
    protected void initData() {
        super.initData();
        registerP = new RegisterP(this, activity);
        // With no extras, phone and code stay empty strings and are sent as they are.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phoneStr = bundle.getString("phone");
            codeStr = bundle.getString("code");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("设置登录密码");
    }

    @OnClick({R.id.btn_register})
    public void onclick(View view) {
        if (view.getId() == R.id.btn_register) {
            passwordStr = et_password.getText().toString().trim();
            rePasswordStr = et_rePassword.getText().toString().trim();
            // Checks stop at the first failure: empty password, empty confirmation, then a
            // mismatch. Both values are trimmed first, so "abc " and "abc" count as equal.
            if (TextUtils.isEmpty(passwordStr)) {
                makeText("密码不能为空！");
                et_password.requestFocus();
            } else if (TextUtils.isEmpty(rePasswordStr)) {
                makeText("确认密码不能为空！");
                et_rePassword.requestFocus();
            } else if (!rePasswordStr.equals(passwordStr)) {
                makeText("两个密码不一致！");
                et_rePassword.requestFocus();
            } else {
                registerP.putRegisterData(codeStr, phoneStr, passwordStr);
            }
        }
    }

    @Override
    public void putRegisterSuccess(UserBean result) {
        makeText("用户注册成功");

        // Same session setup as the other login paths: the id becomes a string by concatenation,
        // is stored, is set as the push alias, and push is resumed.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes this step through finishActivity without storing anything.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
