/*
 * Takes the planning bean handed over by the previous step, lets the user type a percentage, and
 * shows that percentage of the bean's xznsr value as a two-decimal amount. The amount is refreshed
 * on every edit and again when the keyboard's Done action is sent. Next stores the typed
 * percentage and the shown amount in the bean, then opens YlghwbfFourActivity with the bean under
 * "ylghwbfBean" and request code 111. When that screen returns RESULT_OK, any "id" it sends back
 * is forwarded through finishActivityForResult, just as YlghwbfTwoActivity does for this screen.
 */
package com.lannevan.hengtong.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.tool.YlghwbfBean;
import com.lannevan.hengtong.utils.SoftInputUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 养老规划五步法-三
 */
public class YlghwbfThreeActivity extends SuperActivity {

    @BindView(R.id.et_yljzhtdl)
    EditText et_yljzhtdl;
    @BindView(R.id.tv_ktdylj)
    TextView tv_ktdylj;

    /**
     * Written only when Next is tapped; the listeners below declare locals of the same name and
     * never touch this field.
     */
    private String yljzhtdlStr = "";
    private String ktdyljStr = "";
    /**
     * Wizard state shared across steps: the listeners read its xznsr value, and Next writes the
     * two values of this step into it; it stays null when the intent carries no extras.
     */
    private YlghwbfBean ylghwbfBean;
    /**
     * Always prints two decimals, so 70000.0 is shown as "70000.00".
     */
    private DecimalFormat mFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ylghwbf_three;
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

        et_yljzhtdl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable result) {
                String yljzhtdlStr = result.toString().trim();
                // Stripping every point and minus sign first makes input such as "." or "-" count
                // as empty, so it shows "0" instead of reaching Double.valueOf.
                if (!TextUtils.isEmpty(yljzhtdlStr.replaceAll("[.-]", ""))) {
                    // The base amount was set by the previous step; without it the result falls
                    // back to "0".
                    if (!TextUtils.isEmpty(ylghwbfBean.getXznsr())) {
                        double yljzhtdl = Double.valueOf(yljzhtdlStr);
                        double xznsr = Double.valueOf(ylghwbfBean.getXznsr());
                        // Zero in either value shows the plain text "0" rather than a computed
                        // "0.00".
                        if (yljzhtdl != 0 && xznsr != 0) {
                            float yljzhtdlFloat = (float) yljzhtdl;
                            // Float division turns the percentage into a fraction, rounded half-up
                            // to three decimals, so only tenths of a percent count: 12.34 gives
                            // 0.1234, kept as 0.123, and with xznsr 100000 the result is 12300.00;
                            // 70 gives 0.700 and 70000.00.
                            double percent = new BigDecimal(yljzhtdlFloat / 100).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                            double sxylj = xznsr * percent;
                            tv_ktdylj.setText(mFormat.format(sxylj));
                        } else {
                            tv_ktdylj.setText("0");
                        }
                    } else {
                        tv_ktdylj.setText("0");
                    }
                } else {
                    tv_ktdylj.setText("0");
                }
            }
        });

        et_yljzhtdl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard and repeats the watcher's calculation on the untrimmed
                // field text; returning true consumes the action, while other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //处理事件
                    SoftInputUtils.hideInput(activity);
                    String yljzhtdlStr = et_yljzhtdl.getText().toString();
                    if (!TextUtils.isEmpty(yljzhtdlStr.replaceAll("[.-]", ""))) {
                        if (!TextUtils.isEmpty(ylghwbfBean.getXznsr())) {
                            double yljzhtdl = Double.valueOf(yljzhtdlStr);
                            double xznsr = Double.valueOf(ylghwbfBean.getXznsr());
                            if (yljzhtdl != 0 && xznsr != 0) {
                                float yljzhtdlFloat = (float) yljzhtdl;
                                double percent = new BigDecimal(yljzhtdlFloat / 100).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                                double sxylj = xznsr * percent;
                                tv_ktdylj.setText(mFormat.format(sxylj));
                            } else {
                                tv_ktdylj.setText("0");
                            }
                        } else {
                            tv_ktdylj.setText("0");
                        }
                    } else {
                        tv_ktdylj.setText("0");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finishActivity();
                break;
            case R.id.tv_next:
                yljzhtdlStr = et_yljzhtdl.getText().toString().trim();
                ktdyljStr = tv_ktdylj.getText().toString().trim();
                // Only emptiness is checked, and the amount is taken as displayed, so a result of
                // "0" passes and is stored.
                if (TextUtils.isEmpty(yljzhtdlStr)) {
                    makeText("养老金综合替代率不能为空！");
                    et_yljzhtdl.requestFocus();
                } else if (TextUtils.isEmpty(ktdyljStr)) {
                    makeText("可替代养老金不能为空！");
                    tv_ktdylj.requestFocus();
                } else {
                    ylghwbfBean.setZhtdl(yljzhtdlStr);
                    ylghwbfBean.setKtdylj(ktdyljStr);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ylghwbfBean", ylghwbfBean);
                    // The request code 111 must match the one checked in onActivityResult, or the
                    // returned id is never forwarded.
                    startActivityForResult(YlghwbfFourActivity.class, bundle, true, 111);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A cancelled or failed result from the next step leaves this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (111 == requestCode) {
            // A non-empty "id" is copied into a fresh bundle for the caller; an empty or missing
            // one ends this screen with no extras.
            if (!TextUtils.isEmpty(data.getExtras().getString("id"))) {
                String idStr = data.getExtras().getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", idStr);
                finishActivityForResult(bundle);
            } else {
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
