/*
 * Shows the exam introduction from the AuthenInfoBean extra and collects a name and ID number. It
 * then asks AuthenP to start the exam. Both putStartSuccess and putStartFailure open
 * CfraExamActivity with the exam id and time limit, but only the success path adds the ID number.
 * When the exam returns RESULT_OK, this screen closes too.
 */
package com.lannevan.hengtong.ui.authen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.authen.AuthenInfoBean;
import com.lannevan.hengtong.presenter.authen.AuthenP;

/**
 * CFRA考试认证
 */
public class CfraKsrzActivity extends SuperActivity implements AuthenP.KsrzFace{

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id)
    EditText et_id;

    /**
     * Must come in the "authenInfoBean" extra, because codeLogic and both start callbacks
     * dereference it without a null check.
     */
    private AuthenInfoBean authenInfoBean;
    private String nameStr = "";
    private String idStr = "";

    private AuthenP authenP;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cfra_ksrz;
    }

    @Override
    protected void initData() {
        super.initData();
        authenP = new AuthenP(this,activity);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            authenInfoBean = (AuthenInfoBean) bundle.getSerializable("authenInfoBean");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("CFRA考试认证");
        tv_content.setText(authenInfoBean.getIntroduction());
    }

    @OnClick(R.id.btn_ksrz)
    public void onclick(View view) {
        if(view.getId() == R.id.btn_ksrz){
            // Input is trimmed, so a field holding only spaces counts as empty.
            nameStr = et_name.getText().toString().trim();
            idStr = et_id.getText().toString().trim();
            if(TextUtils.isEmpty(nameStr)){
                makeText("姓名不能为空！");
                et_name.requestFocus();
            }else if(TextUtils.isEmpty(idStr)){
                makeText("身份证号码不能为空！");
                et_id.requestFocus();
            }else {
                // The numeric exam id becomes a string through concatenation with "".
                authenP.putExamStartData(authenInfoBean.getId() + "",idStr,nameStr);
            }
        }
    }

    @Override
    public void putStartSuccess(String result) {
        //跳转到考试页面
        if(result != null){
            Bundle bundle = new Bundle();
            bundle.putString("idNumber",idStr);
            bundle.putLong("seconds",authenInfoBean.getSeconds());
            bundle.putString("examId",authenInfoBean.getId() + "");
            startActivityForResult(CfraExamActivity.class,bundle,111);
        }
    }

    /**
     * Opens the exam even when starting fails. No "idNumber" is passed, so CfraExamActivity reads
     * it as null.
     */
    @Override
    public void putStartFailure(String result) {
        //跳转到考题页面
        Bundle bundle = new Bundle();
        bundle.putLong("seconds",authenInfoBean.getSeconds());
        bundle.putString("examId",authenInfoBean.getId() + "");
        startActivityForResult(CfraExamActivity.class,bundle,111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 111 matches the one both start callbacks use.
            if (requestCode == 111) {
                finishActivityForResult(null);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through activityFinish; other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
