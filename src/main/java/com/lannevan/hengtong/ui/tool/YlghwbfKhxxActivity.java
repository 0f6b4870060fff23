/*
 * Final data-entry step: takes the bean built by earlier screens from the intent extras, adds a
 * required name and an optional remark, and hands it to YlghwbfP.addYlghwbfData. The presenter is
 * given this activity as its AddFace listener. addYlghwbfSuccess returns the result string to the
 * caller as "id", which the earlier steps' onActivityResult handlers pass back up the chain.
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
import com.lannevan.hengtong.bean.tool.YlghwbfBean;
import com.lannevan.hengtong.presenter.tool.YlghwbfP;

public class YlghwbfKhxxActivity extends SuperActivity implements YlghwbfP.AddFace {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_remark)
    EditText et_remark;

    private YlghwbfP ylghwbfP;
    private YlghwbfBean ylghwbfBean;
    private String nameStr = "";
    private String remarkStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ylghwbf_khxx;
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ylghwbfBean = (YlghwbfBean) bundle.getSerializable("ylghwbfBean");
        }

        // Created after the bean is read, with this activity passed as the AddFace callback.
        ylghwbfP = new YlghwbfP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("保存客户信息");
    }

    @OnClick({R.id.btn_khxx})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_khxx:
                nameStr = et_name.getText().toString().trim();
                remarkStr = et_remark.getText().toString().trim();

                // Only the name is checked; an empty remark is stored as an empty string.
                if (TextUtils.isEmpty(nameStr)) {
                    makeText("姓名不能为空！");
                    et_name.requestFocus();
                } else {
                    ylghwbfBean.setName(nameStr);
                    ylghwbfBean.setRemark(remarkStr);
                    ylghwbfP.addYlghwbfData(ylghwbfBean);
                }
                break;
        }
    }

    @Override
    public void addYlghwbfSuccess(String result) {
        // A null result shows nothing and leaves the screen open.
        if (result != null) {
            makeText("养老五步法创建成功");

            Bundle bundle = new Bundle();
            // The key "id" matches what YlghwbfOneActivity and YlghwbfFourActivity read in
            // onActivityResult.
            bundle.putString("id", result);
            finishActivityForResult(bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes through activityFinish; other keys go on to the default handling.
        if (keyCode == event.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
