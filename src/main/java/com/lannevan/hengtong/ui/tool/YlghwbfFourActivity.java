/*
 * Shows one step of a multi-screen form: reads a serialized YlghwbfBean from the intent extras,
 * displays two of its string values and their difference formatted to two decimals, and on the
 * next button stores that difference back into the bean and launches YlghwbfFiveActivity with
 * request code 111. codeLogic reads the bean that initData stores, so initData must have run
 * first. When the next screen returns RESULT_OK, its "id" extra is passed on to this activity's
 * own caller, so a saved id travels back through each step.
 */
package com.lannevan.hengtong.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.tool.YlghwbfBean;

import java.text.DecimalFormat;

public class YlghwbfFourActivity extends SuperActivity {

    @BindView(R.id.tv_mnxyylj)
    TextView tv_mnxyylj;
    @BindView(R.id.tv_ktdylj)
    TextView tv_ktdylj;
    @BindView(R.id.tv_mnyljqk)
    TextView tv_mnyljqk;

    /**
     * Stays null when the intent has no extras or no such key; codeLogic then leaves all three
     * text views as laid out.
     */
    private YlghwbfBean ylghwbfBean;
    private String mnxyyljStr = "";
    private String ktdyljStr = "";
    private String mnyljqkStr = "";

    /**
     * The pattern always gives two decimals and at least one integer digit, with default half-even
     * rounding: 36000 gives "36000.00" and 0.125 gives "0.12".
     */
    private DecimalFormat mFormat=new DecimalFormat("0.00");//数字格式

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ylghwbf_four;
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ylghwbfBean = (YlghwbfBean) bundle.getSerializable("ylghwbfBean");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("养老规划五步法");

        // Both values must be non-empty for anything to be shown; Double.valueOf throws
        // NumberFormatException if either is not numeric text.
        if (ylghwbfBean != null && !TextUtils.isEmpty(ylghwbfBean.getMnxyylj()) && !TextUtils.isEmpty(ylghwbfBean.getKtdylj())) {
            tv_mnxyylj.setText(ylghwbfBean.getMnxyylj());
            tv_ktdylj.setText(ylghwbfBean.getKtdylj());
            double mnxyylj = Double.valueOf(ylghwbfBean.getMnxyylj());
            double ktdylj = Double.valueOf(ylghwbfBean.getKtdylj());
            // The result is negative when the second value is larger, e.g. 5000 - 8000 shows
            // "-3000.00".
            double mnyljqk = mnxyylj - ktdylj;
            tv_mnyljqk.setText(mFormat.format(mnyljqk));

        }
    }

    @OnClick({R.id.tv_back, R.id.tv_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finishActivity();
                break;
            case R.id.tv_next:
                // The gap is read back from the view, so the bean receives the formatted string,
                // not the raw double.
                mnxyyljStr = tv_mnxyylj.getText().toString().trim();
                ktdyljStr = tv_ktdylj.getText().toString().trim();
                mnyljqkStr = tv_mnyljqk.getText().toString().trim();

                if (TextUtils.isEmpty(mnxyyljStr)) {
                    makeText("每年需要养老金不能为空！");
                } else if (TextUtils.isEmpty(ktdyljStr)) {
                    makeText("退休后可替代养老金不能为空！");
                } else if (TextUtils.isEmpty(mnyljqkStr)) {
                    makeText("养老金缺口不能为空！");
                } else {
                    ylghwbfBean.setMnyljqk(mnyljqkStr);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ylghwbfBean", ylghwbfBean);
                    // Request code 111 is what onActivityResult checks before relaying the
                    // returned id.
                    startActivityForResult(YlghwbfFiveActivity.class, bundle, true, 111);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        if (111 == requestCode) {
            // A non-empty "id" is forwarded under the same key; otherwise the activity still
            // finishes, with a null bundle. Other request codes are ignored.
            if (!TextUtils.isEmpty(data.getExtras().getString("id"))) {
                String idStr = data.getExtras().getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", idStr);
                finishActivityForResult(bundle);
            }else {
                finishActivityForResult(null);
            }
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
