/*
 * Collects a new password twice, checks it on the device and hands it to ChangePwdP, which reports
 * back through changePwdSuccess. initData creates the presenter that the button handler later
 * uses, so the handler relies on initData having run first. The checks run in a fixed order: new
 * field empty, then confirm field empty, then the two values differ. The first failed check shows
 * a toast, moves focus to the field at fault and stops there. Only a pair that passes all three
 * checks reaches the presenter.
 */
package com.lannevan.hengtong.ui.mine;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.presenter.mine.ChangePwdP;

public class ChangePwdActivity extends SuperActivity implements ChangePwdP.Face {
    private ChangePwdP changePwdP;
    /**
     * Both strings are trimmed on each tap, so a password typed as " abc " is compared and sent as
     * "abc".
     */
    private String newPwdStr="";
    private String rePwdStr="";
    @BindView(R.id.et_newPwd)
    EditText et_newPwd;
    @BindView(R.id.et_rePwd)
    EditText et_rePwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initData() {
        super.initData();
        changePwdP = new ChangePwdP(this,activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("修改密码");
    }

    @OnClick({R.id.btn_changePwd})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.btn_changePwd:
                newPwdStr = et_newPwd.getText().toString().trim();
                rePwdStr = et_rePwd.getText().toString().trim();
                if(TextUtils.isEmpty(newPwdStr)){
                    makeText("新密码不能为空！");
                    et_newPwd.requestFocus();
                }else if(TextUtils.isEmpty(rePwdStr)){
                    makeText("确认密码不能为空！");
                    et_rePwd.requestFocus();
                }else if(!newPwdStr.equals(rePwdStr)){
                    makeText("两个密码不一致！");
                    et_rePwd.requestFocus();
                }else{
                    // rePwdStr is sent, and it equals newPwdStr once the mismatch check above has
                    // passed.
                    changePwdP.putChangePwdData(rePwdStr);
                }
                break;
        }
    }

    @Override
    public void changePwdSuccess(String result) {
        makeText("密码修改成功");
        finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
