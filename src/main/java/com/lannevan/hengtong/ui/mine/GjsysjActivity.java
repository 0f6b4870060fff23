/*
 * Shows three usage counts fetched through ToolP and opens a detail list for whichever of the
 * three rows is tapped. codeLogic asks ToolP for the counts at once, and the reply arrives in
 * getSysjSuccess, which writes them into the three TextViews. Each row passes a type code of 0, 1
 * or 2 to GjsyxqActivity. There the same code picks the list's heading and is sent with every page
 * request.
 */
package com.lannevan.hengtong.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.GjsysjBean;
import com.lannevan.hengtong.presenter.main.ToolP;

public class GjsysjActivity extends SuperActivity implements ToolP.SysjFace {
    private ToolP toolP;
    @BindView(R.id.tv_cfshdl)
    TextView tv_cfshdl;
    @BindView(R.id.tv_jxt)
    TextView tv_jxt;
    @BindView(R.id.tv_ylghwbf)
    TextView tv_ylghwbf;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_gjsysj;
    }

    @Override
    protected void initData() {
        super.initData();
        toolP = new ToolP(this,activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // toolP is created in initData, so this call needs initData to have run first.
        toolP.getGjsysjData();
        setTitle("工具使用数据");
    }

    @OnClick({R.id.ll_cfshdl,R.id.ll_jxt,R.id.ll_ylghwbf})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.ll_cfshdl:
                toIntentGjsyxqAct(0);
                break;
            case R.id.ll_jxt:
                toIntentGjsyxqAct(1);
                break;
            case R.id.ll_ylghwbf:
                toIntentGjsyxqAct(2);
                break;
        }
    }

    /**
     * 去工具使用详情页面
     */
    private void toIntentGjsyxqAct(int type){
        Bundle bundle = new Bundle();
        // The code travels as a string ("0", "1", "2") because GjsyxqActivity reads it with
        // getString and compares it to string literals.
        bundle.putString("type",type+"");
        startActivity(GjsyxqActivity.class,bundle,true);
    }

    @Override
    public void getSysjSuccess(GjsysjBean result) {
        // A null result leaves the counts as the layout first shows them.
        if(result!=null){
            tv_cfshdl.setText(result.getWealthCount()+"");
            tv_jxt.setText(result.getFamilytreeCount()+"");
            tv_ylghwbf.setText(result.getPensionCount()+"");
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
