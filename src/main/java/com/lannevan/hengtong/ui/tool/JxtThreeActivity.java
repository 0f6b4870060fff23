/*
 * Final step of creating a record: it receives the image path and size in the intent extras and
 * collects a name and remark. It then submits everything through JxtP.addJxtData. On the AddFace
 * success callback it shows a toast and finishes through finishActivityForResult.
 */
package com.lannevan.hengtong.ui.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.presenter.tool.JxtP;

public class JxtThreeActivity extends SuperActivity implements JxtP.AddFace {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_remark)
    EditText et_remark;
    private JxtP jxtP;
    /**
     * Both sizes stay 0 without extras, and Bundle.getInt also gives 0 for a missing key.
     */
    private int imgWithd=0;
    private int imgHeight=0;
    private String nameStr = "";
    private String remarkStr = "";
    private String jxtImgStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jxt_three;
    }

    @Override
    protected void initData() {
        super.initData();
        jxtP = new JxtP(this, activity);
        Bundle temp = getIntent().getExtras();
        if (temp != null) {
            imgWithd=temp.getInt("imgWithd");
            imgHeight=temp.getInt("imgHeight");
            // This can be null if extras exist without a "jxtImg" key, and it is sent as-is.
            jxtImgStr = temp.getString("jxtImg");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("保存客户信息");
    }

    @OnClick({R.id.btn_khxx})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_khxx:
                nameStr = et_name.getText().toString().trim();
                remarkStr = et_remark.getText().toString().trim();
                // The name is required and the remark is optional. Trimming means an all-space
                // name counts as empty.
                if (TextUtils.isEmpty(nameStr)) {
                    makeText("姓名不能为空！");
                    et_name.requestFocus();
                }else {
                    // The sizes go as decimal strings; for example, a width of 1080 is sent as
                    // "1080".
                    jxtP.addJxtData(nameStr, jxtImgStr, remarkStr,imgWithd+"",imgHeight+"");
                }
                break;
        }
    }

    @Override
    public void addJxtSuccess(String flag) {
        makeText("家系图创建成功");
        // Finishing here is the only route back after a successful save; a failed save leaves the
        // form open.
        finishActivityForResult(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed and closes through activityFinish, discarding the form.
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
