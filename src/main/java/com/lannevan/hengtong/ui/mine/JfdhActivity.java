/*
 * Takes a redemption code, sends it through YzjfP and, on success, opens JfdhOkActivity with
 * request code 111. If the trimmed code is empty, a toast appears and the field gets focus again,
 * and the presenter is not called. When JfdhOkActivity comes back with RESULT_OK for request 111,
 * this screen also finishes with a result. The caller therefore sees the redemption end as one
 * step.
 */
package com.lannevan.hengtong.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.presenter.mine.YzjfP;

public class JfdhActivity extends SuperActivity implements YzjfP.JfdhFace {
    private YzjfP yzjfP;
    private String jfdhStr = "";
    @BindView(R.id.et_jfdh)
    EditText et_jfdh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_jfdh;
    }

    @Override
    protected void initData() {
        super.initData();
        yzjfP = new YzjfP(this,activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("兑换卡券");
    }

    @OnClick({R.id.btn_jfdh})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.btn_jfdh:
                // Trimmed, so a code made only of spaces counts as empty.
                jfdhStr = et_jfdh.getText().toString().trim();
                if(TextUtils.isEmpty(jfdhStr)){
                    makeText("兑换码不能为空！");
                    et_jfdh.requestFocus();
                }else{
                    //调用积分兑换接口
                    yzjfP.putJfdhData(jfdhStr);
                }
                break;
        }
    }

    @Override
    public void putJfdhSuccess(String result) {
        makeText("积分兑换成功");
        // 111 is matched in onActivityResult to recognise the return from this launch.
        startActivityForResult(JfdhOkActivity.class,null,true,111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK, including a cancel, leaves this screen open.
        switch(resultCode){
            case RESULT_OK:
                if(111==requestCode){
                    finishActivityForResult(null);
                }
                break;
        }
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
