/*
 * Second step of a password reset. It takes the phone number and SMS code passed by
 * ForgetOneActivity and checks that the new password and its confirmation are filled in and equal.
 * It then sends all three through ForgetP, whose success callback shows a notice and closes the
 * screen with a result.
 */
package com.lannevan.hengtong.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.presenter.main.ForgetP;

public class ForgetTwoActivity extends SuperActivity implements ForgetP.Face {

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_rePassword)
    EditText et_rePassword;

    private String codeStr = "";
    private String phoneStr = "";
    private String passwordStr = "";
    private String rePasswordStr = "";

    private ForgetP forgetP;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_two;
    }

    @Override
    protected void initData() {
        super.initData();
        forgetP = new ForgetP(this, activity);

        Bundle bundle = getIntent().getExtras();
        // getString yields null for a missing key: with no extras both fields stay empty, and with
        // a partial bundle a missing value becomes null.
        if (bundle != null) {
            phoneStr = bundle.getString("phone");
            codeStr = bundle.getString("code");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("重置登录密码");
    }

    @OnClick(R.id.btn_forget)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_forget: {
                //重置登录密码
                passwordStr = et_password.getText().toString().trim();
                rePasswordStr = et_rePassword.getText().toString().trim();

                // Both values are trimmed before comparing, so " abc" and "abc" match, and "abc"
                // is what gets sent.
                if (TextUtils.isEmpty(passwordStr)) {
                    makeText("密码不能为空！");
                    et_password.requestFocus();
                } else if (TextUtils.isEmpty(rePasswordStr)) {
                    makeText("确认密码不能为空！");
                    et_rePassword.requestFocus();
                } else if (!passwordStr.equals(rePasswordStr)) {
                    makeText("两次输入的密码不一致！");
                    et_rePassword.requestFocus();
                } else {
                    forgetP.putForgetData(phoneStr, codeStr, passwordStr);
                }
            }
            break;
        }
    }

    @Override
    public void putForgetSuccess(String result) {
        makeText("密码重置成功，请重新登录");
        // ForgetOneActivity finishes itself only if this returns RESULT_OK for request 111.
        finishActivityForResult(null);
    }

    /**
     * 监听虚拟按键的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed to finishActivity instead of the default handling; other keys keep
            // the default.
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
