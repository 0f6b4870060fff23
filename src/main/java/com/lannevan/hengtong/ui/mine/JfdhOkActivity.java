/*
 * Confirmation screen shown after a redemption, with two exits: back to the main screen's first
 * tab, or back to the calling screen with a result. The back key and the second button both finish
 * with a result, which JfdhActivity answers by finishing as well.
 */
package com.lannevan.hengtong.ui.mine;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.api.MApplication;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.enumer.MainTabEnum;
import com.lannevan.hengtong.ui.main.MainActivity;

public class JfdhOkActivity extends SuperActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_jfdh_ok;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("兑换卡券");
    }

    @OnClick({R.id.btn_fhsy,R.id.btn_jryzsc})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.btn_fhsy:
                // Open activities are closed through the app manager before MainActivity is
                // started again.
                MApplication.getAppManager().finishAllActivity();
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                activity.startActivity(intent);
                // The tab is chosen through MainActivity's static getTabUI right after starting
                // it, not through intent extras.
                MainActivity.getTabUI().setCurrentTabByTag(MainTabEnum.TAB1);
                break;
            case R.id.btn_jryzsc:
                finishActivityForResult(null);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivityForResult(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
