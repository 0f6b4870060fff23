/*
 * Tapping the sex button opens a SexPopUtil popup; picking an entry starts JxtTwoActivity with
 * request code 111 and a bundle whose isMan is true only for sexId 1. When JxtTwoActivity comes
 * back with RESULT_OK under 111, this screen calls finishActivityForResult(null). The back key
 * goes to activityFinish instead of the default handling.
 */
package com.lannevan.hengtong.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.pop.SexPopUtil;

/**
 * 家系图第一步：选择本人性别
 */
public class JxtOneActivity extends SuperActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jxt_one;
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("家系图");
    }

    @OnClick({R.id.btn_sex})
    public void onclick(View v) {
        SexPopUtil sexPopUtil = new SexPopUtil(v, activity);
        sexPopUtil.setPopClick(new SexPopUtil.PopClickInterface() {
            @Override
            public void popSex(int sexId, String sexName) {
                Bundle bundle = new Bundle();
                // Any sexId other than 1, such as 2, gives isMan false.
                bundle.putBoolean("isMan", sexId == 1);
                startActivityForResult(JxtTwoActivity.class, bundle, true, 111);
            }

            @Override
            public void popCancel() {
            }
        });
        sexPopUtil.showAtLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are ignored, so this screen stays open.
        if (resultCode == RESULT_OK && requestCode == 111) {
            finishActivityForResult(null);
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
