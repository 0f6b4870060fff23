/*
 * Tool menu screen. Three entries ask the CfshdlP presenter for data with a type code, and its
 * getCfshdlSuccess callback opens the matching tool activity chosen by the returned userType. The
 * CFRA entry opens a web page directly, and the back key goes to ExitUtil instead of closing the
 * screen.
 */
package com.lannevan.hengtong.ui.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.presenter.tool.CfshdlP;
import com.lannevan.hengtong.ui.tool.CfshdlActivity;
import com.lannevan.hengtong.ui.tool.JxtActivity;
import com.lannevan.hengtong.ui.tool.YlghwbfActivity;
import com.lannevan.hengtong.utils.ExitUtil;

/**
 *
 * 工具
 */
public class ToolActivity extends SuperActivity implements CfshdlP.Face{

    private ExitUtil exitUtil;
    private CfshdlP cfshdlP;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initData() {
        super.initData();
        exitUtil = new ExitUtil(activity);
        cfshdlP = new CfshdlP(this,activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setTitle("工具");
    }

    /**
     * Type codes sent are ll_ylghwbf 3, ll_cfshdl 1 and ll_jxt 2; getCfshdlSuccess maps these
     * numbers to YlghwbfActivity, CfshdlActivity and JxtActivity.
     */
    @OnClick({R.id.ll_ylghwbf,R.id.ll_cfshdl,R.id.ll_jxt,R.id.ll_cfrabgs})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.ll_ylghwbf:
                cfshdlP.getCfshdlData(3);
                break;
            case R.id.ll_cfshdl:
                cfshdlP.getCfshdlData(1);
                break;
            case R.id.ll_jxt:
                cfshdlP.getCfshdlData(2);
                break;
            case R.id.ll_cfrabgs:
                Bundle bundle = new Bundle();
                bundle.putString("title","CFRA报告书");
                // The URL is the H5 host string resource followed by the reportdetaile path with
                // type 15.
                bundle.putString("url",getResources().getString(R.string.service_host_h5_address)+"reportdetaile?type=15");
                startActivity(WebviewActivity.class,bundle,true);
                break;
            default:
                break;
        }

    }

    @Override
    public void getCfshdlSuccess(String result, int userType) {
        // A userType other than 1, 2 or 3 opens nothing, and result is not used.
        if (1 == userType){
            startActivity(CfshdlActivity.class,null);
        } else if (2 == userType){
            startActivity(JxtActivity.class,null);
        } else if (3 == userType ){
            startActivity(YlghwbfActivity.class,null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handed to ExitUtil.exit, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitUtil.exit();
            return true;
        }
        // Other keys, such as volume, go on to the superclass handler.
        return super.onKeyDown(keyCode, event);
    }
}
