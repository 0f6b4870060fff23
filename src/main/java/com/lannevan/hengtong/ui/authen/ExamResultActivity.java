/*
 * Shows the score and a pass or fail state from the ExamResultBean passed in the intent. A pass
 * shows the success icon and ll_kstg, and a fail shows the fail icon and tv_cxks. The base back
 * action, the three clickable views and the back key all leave through
 * finishActivityForResult(null).
 */
package com.lannevan.hengtong.ui.authen;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.authen.ExamResultBean;

/**
 * 考试结果
 */
public class ExamResultActivity extends SuperActivity{

    @BindView(R.id.iv_ico)
    ImageView iv_ico;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.ll_kstg)
    LinearLayout ll_kstg;
    @BindView(R.id.tv_cxks)
    TextView tv_cxks;

    private String idNumber = "";
    /**
     * Must be present in the extras, because codeLogic reads the score and pass flag without a
     * null check.
     */
    private ExamResultBean resultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            idNumber = bundle.getString("idNumber");
            resultBean = (ExamResultBean) bundle.getSerializable("resultBean");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("考试结果");

        // The score is turned into text by concatenation with "".
        tv_score.setText(resultBean.getScore() + "");
        if(resultBean.getPass()){
            iv_ico.setBackgroundResource(R.mipmap.ic_exam_succeed);
            tv_result.setText("恭喜你考试通过");
            ll_kstg.setVisibility(View.VISIBLE);
            tv_cxks.setVisibility(View.GONE);
        }else {
            iv_ico.setBackgroundResource(R.mipmap.ic_exam_fail);
            tv_result.setText("未通过考试");
            ll_kstg.setVisibility(View.GONE);
            tv_cxks.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the base class's back action through finishActivityForResult, the same exit the
     * buttons and back key use.
     */
    @Override
    protected void backActivity() {
        finishActivityForResult(null);
    }

    @OnClick({R.id.tv_back, R.id.tv_cxks, R.id.tv_ckzs})
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.tv_back://返回
            // The three cases fall through, so each of these views closes the screen the same way.
            case R.id.tv_cxks:
            case R.id.tv_ckzs:
                finishActivityForResult(null);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it exits through finishActivityForResult rather than the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivityForResult(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
