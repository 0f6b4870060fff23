/*
 * Second step of the same flow: it takes the planning bean from the intent and computes a result
 * amount from two typed values, xznsr and ylpzdx. The result is xznsr times ylpzdx percent,
 * rounded to tenths of a percent. It is shown in tv_txylj and recomputed by four listeners, a text
 * watcher and a Done-action handler on each field, all running the same calculation. Next checks
 * the two inputs and the result for emptiness, writes all three into the bean, and opens
 * YlghwbfThreeActivity with request code 111. A RESULT_OK reply carrying an "id" is passed back to
 * this screen's caller.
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
 * 养老规划五步法-二
 */
public class YlghwbfTwoActivity extends SuperActivity {

    @BindView(R.id.et_xznsr)
    EditText et_xznsr;
    @BindView(R.id.et_ylpzdx)
    EditText et_ylpzdx;
    /**
     * Output only; it is blanked rather than set to "0" whenever no amount can be computed, and
     * the Next check relies on that blank.
     */
    @BindView(R.id.tv_txylj)
    TextView tv_txylj;

    /**
     * These three fields are filled only on Next; the listeners work with locals of the same
     * names.
     */
    private String xznsrStr = "";
    private String ylpzdxStr = "";
    private String txyljStr = "";
    /**
     * Received from the previous step and stays null when the intent has no extras; Next writes
     * this step's values into it and passes it on.
     */
    private YlghwbfBean ylghwbfBean;
    /**
     * Always two decimals, so 120000.0 is shown as "120000.00".
     */
    private DecimalFormat mFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ylghwbf_two;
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
        // Both fields use Done as their IME option, so the keyboard's confirm key sends
        // IME_ACTION_DONE, the only action the editor listeners below act on; a custom label is
        // also set for the key.
        et_xznsr.setImeActionLabel("确定", EditorInfo.IME_ACTION_NONE);
        et_ylpzdx.setImeActionLabel("确定", EditorInfo.IME_ACTION_NONE);
        et_xznsr.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et_ylpzdx.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Each field's watcher reads the other field. The result therefore follows whichever of
        // the two was edited last, and stays blank until both hold a value. A lone point or minus
        // sign holds no digit, does not parse, and counts as empty.
        et_xznsr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable result) {
                String xznsrStr = result.toString().trim();
                if (!TextUtils.isEmpty(xznsrStr.replaceAll("[.-]", ""))) {
                    // The other input is read fresh from its view each time, so the result always
                    // reflects both fields as they stand now.
                    if (!TextUtils.isEmpty(et_ylpzdx.getText().toString().trim().replaceAll("[.-]", ""))) {
                        double ylpzdx = Double.valueOf(et_ylpzdx.getText().toString().trim());
                        double xznsr = Double.valueOf(xznsrStr);
                        // Zero in either value leaves the result blank, which makes Next stop with
                        // the "请填写正确！" message.
                        if (ylpzdx != 0 && xznsr != 0) {
                            float ylpzdxFloat = (float) ylpzdx;
                            // Float division by 100 and a half-up scale of three: ylpzdx 60 gives
                            // 0.600, and with xznsr 200000 the result is 120000.00; ylpzdx 12.34
                            // gives 0.1234, kept as 0.123, so the result is 24600.00.
                            double percent = new BigDecimal(ylpzdxFloat / 100).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                            double sxylj = xznsr * percent;
                            tv_txylj.setText(mFormat.format(sxylj));
                        } else {
                            tv_txylj.setText("");
                        }
                    } else {
                        tv_txylj.setText("");
                    }
                } else {
                    tv_txylj.setText("");
                }
            }
        });

        et_xznsr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard and repeats the watcher's calculation; returning true
                // consumes the action, and any other action returns false for default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //处理事件
                    SoftInputUtils.hideInput(activity);
                    String xznsrStr = et_xznsr.getText().toString().trim();
                    if (!TextUtils.isEmpty(xznsrStr.replaceAll("[.-]", ""))) {
                        if (!TextUtils.isEmpty(et_ylpzdx.getText().toString().trim().replaceAll("[.-]", ""))) {
                            double ylpzdx = Double.valueOf(et_ylpzdx.getText().toString().trim());
                            double xznsr = Double.valueOf(xznsrStr);
                            if (ylpzdx != 0 && xznsr != 0) {
                                float ylpzdxFloat = (float) ylpzdx;
                                double percent = new BigDecimal(ylpzdxFloat / 100).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                                double sxylj = xznsr * percent;
                                tv_txylj.setText(mFormat.format(sxylj));
                            } else {
                                tv_txylj.setText("");
                            }
                        } else {
                            tv_txylj.setText("");
                        }
                    } else {
                        tv_txylj.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        // Mirror of the first watcher with the roles swapped: this field's own text comes from the
        // edit, and the income value is read from its view.
        et_ylpzdx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable result) {
                String ylpzdxStr = result.toString().trim();
                if (!TextUtils.isEmpty(ylpzdxStr.replaceAll("[.-]", ""))) {
                    if (!TextUtils.isEmpty(et_xznsr.getText().toString().trim().replaceAll("[.-]", ""))) {
                        double ylpzdx = Double.valueOf(ylpzdxStr);
                        double xznsr = Double.valueOf(et_xznsr.getText().toString().trim());
                        if (ylpzdx != 0 && xznsr != 0) {
                            float ylpzdxFloat = (float) ylpzdx;
                            double percent = new BigDecimal(ylpzdxFloat / 100).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                            double sxylj = xznsr * percent;
                            tv_txylj.setText(mFormat.format(sxylj));
                        } else {
                            tv_txylj.setText("");
                        }
                    } else {
                        tv_txylj.setText("");
                    }
                } else {
                    tv_txylj.setText("");
                }
            }
        });

        // Same Done handling as for the first field, starting from this field's text.
        et_ylpzdx.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //处理事件
                    SoftInputUtils.hideInput(activity);
                    String ylpzdxStr = et_ylpzdx.getText().toString().trim();
                    if (!TextUtils.isEmpty(ylpzdxStr.replaceAll("[.-]", ""))) {
                        if (!TextUtils.isEmpty(et_xznsr.getText().toString().trim().replaceAll("[.-]", ""))) {
                            double ylpzdx = Double.valueOf(ylpzdxStr);
                            double xznsr = Double.valueOf(et_xznsr.getText().toString().trim());
                            if (ylpzdx != 0 && xznsr != 0) {
                                float ylpzdxFloat = (float) ylpzdx;
                                double percent = new BigDecimal(ylpzdxFloat / 100).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                                double sxylj = xznsr * percent;
                                tv_txylj.setText(mFormat.format(sxylj));
                            } else {
                                tv_txylj.setText("");
                            }
                        } else {
                            tv_txylj.setText("");
                        }
                    } else {
                        tv_txylj.setText("");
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
                xznsrStr = et_xznsr.getText().toString().trim();
                ylpzdxStr = et_ylpzdx.getText().toString().trim();
                // The result is read from the view rather than recomputed, so it holds whatever
                // the last listener wrote.
                txyljStr = tv_txylj.getText().toString().trim();
                // Checks run in screen order, and focus moves to the first empty field. A blank
                // result means one input was zero or a lone point, so the message asks for correct
                // values.
                if (TextUtils.isEmpty(xznsrStr)) {
                    makeText("现在年收入不能为空！");
                    et_xznsr.requestFocus();
                } else if (TextUtils.isEmpty(ylpzdxStr)) {
                    makeText("养老品质底线不能为空！");
                    et_ylpzdx.requestFocus();
                } else if (TextUtils.isEmpty(txyljStr)) {
                    makeText("请填写正确！");
                    tv_txylj.requestFocus();
                } else {
                    // Only here do the inputs reach the bean; the amount is stored through
                    // setMnxyylj, and the xznsr value set here is the base that the third step
                    // multiplies.
                    ylghwbfBean.setXznsr(xznsrStr);
                    ylghwbfBean.setYlpzdx(ylpzdxStr);
                    ylghwbfBean.setMnxyylj(txyljStr);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ylghwbfBean", ylghwbfBean);
                    // The request code 111 must match the one checked in onActivityResult for the
                    // returned id to be forwarded.
                    startActivityForResult(YlghwbfThreeActivity.class, bundle, true, 111);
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
