/*
 * First step of the form: the user types two whole numbers, and tv_kzbnx shows the second minus
 * the first. It is recomputed after every edit to either field and again when Done is pressed on
 * either keyboard. The difference is blank whenever a field is empty or the first number is not
 * smaller than the second, and the next button refuses to continue while it is blank. On success a
 * new YlghwbfBean with the three values goes to YlghwbfTwoActivity under request code 111, and a
 * returned "id" is passed on to this activity's caller. The goto button opens SingleWebActivity
 * instead.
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
import com.lannevan.hengtong.ui.main.SingleWebActivity;
import com.lannevan.hengtong.utils.SoftInputUtils;

public class YlghwbfOneActivity extends SuperActivity {

    @BindView(R.id.et_xznl)
    EditText et_xznl;
    @BindView(R.id.et_yjtxnl)
    EditText et_yjtxnl;
    /**
     * Never typed into directly; its text comes only from the four listeners set up in codeLogic.
     */
    @BindView(R.id.tv_kzbnx)
    TextView tv_kzbnx;
    @BindView(R.id.tv_goto)
    TextView tv_goto;

    /**
     * These hold the trimmed texts read at click time and are used only inside onclick.
     */
    private String xznlStr = "";
    private String yjtxnlStr = "";
    private String kzbnxStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ylghwbf_one;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Overrides the base-class goto hook to open SingleWebActivity with a "type" and a "title"
     * extra; the title matches the button label set in codeLogic.
     */
    @Override
    protected void gotoClick() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "14");
        bundle.putString("title", "养老金规划标准");
        startActivity(SingleWebActivity.class, bundle, true);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("养老规划五步法");
        setGotoBtn("养老金规划标准");
        // setTextSize(float) uses scaled-pixel units, so this is 12sp.
        tv_goto.setTextSize(12);

        et_xznl.setImeActionLabel("确定", EditorInfo.IME_ACTION_NONE);
        et_yjtxnl.setImeActionLabel("确定", EditorInfo.IME_ACTION_NONE);
        // The editor listeners below act only on IME_ACTION_DONE, so these options are what let
        // the keyboard's action key trigger them.
        et_xznl.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et_yjtxnl.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Recomputes on each edit of the first field, reading the second field's current text.
        et_xznl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable result) {

                String xznlStr = result.toString().trim();
                if (!TextUtils.isEmpty(xznlStr)) {
                    if (!TextUtils.isEmpty(et_yjtxnl.getText().toString().trim())) {
                        // Integer.valueOf throws NumberFormatException on text that is not an
                        // integer, including values beyond int range.
                        int yytxnl = Integer.valueOf(et_yjtxnl.getText().toString().trim());
                        int xznl = Integer.valueOf(xznlStr);
                        // Example: 35 and 60 show "25"; 60 and 60, or 65 and 60, blank the result.
                        if (xznl < yytxnl) {
                            tv_kzbnx.setText(String.valueOf(yytxnl - xznl));
                        } else {
                            tv_kzbnx.setText("");
                        }
                    } else {
                        tv_kzbnx.setText("");
                    }
                } else {
                    tv_kzbnx.setText("");
                }

            }
        });

        // Hides the keyboard and repeats the watcher's computation; returning true consumes Done,
        // while other actions return false and get default handling.
        et_xznl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SoftInputUtils.hideInput(activity);
                    String xznlStr = et_xznl.getText().toString().trim();
                    if (!TextUtils.isEmpty(xznlStr)) {
                        if (!TextUtils.isEmpty(et_yjtxnl.getText().toString().trim())) {
                            int yytxnl = Integer.valueOf(et_yjtxnl.getText().toString().trim());
                            int xznl = Integer.valueOf(xznlStr);
                            if (xznl < yytxnl) {
                                tv_kzbnx.setText(String.valueOf(yytxnl - xznl));
                            } else {
                                tv_kzbnx.setText("");
                            }
                        } else {
                            tv_kzbnx.setText("");
                        }
                    } else {
                        tv_kzbnx.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        // Mirror of the first watcher, with the edited field and the other field swapped.
        et_yjtxnl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable result) {

                String yytxnlStr = result.toString().trim();
                if (!TextUtils.isEmpty(yytxnlStr)) {
                    if (!TextUtils.isEmpty(et_xznl.getText().toString().trim())) {
                        int yytxnl = Integer.valueOf(yytxnlStr);
                        int xznl = Integer.valueOf(et_xznl.getText().toString().trim());
                        if (xznl < yytxnl) {
                            tv_kzbnx.setText(String.valueOf(yytxnl - xznl));
                        } else {
                            tv_kzbnx.setText("");
                        }
                    } else {
                        tv_kzbnx.setText("");
                    }
                } else {
                    tv_kzbnx.setText("");
                }
            }
        });


        // Same Done handling as above, for the second field.
        et_yjtxnl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SoftInputUtils.hideInput(activity);
                    String yytxnlStr = et_yjtxnl.getText().toString().trim();
                    if (!TextUtils.isEmpty(yytxnlStr)) {
                        if (!TextUtils.isEmpty(et_xznl.getText().toString().trim())) {
                            int yytxnl = Integer.valueOf(yytxnlStr);
                            int xznl = Integer.valueOf(et_xznl.getText().toString().trim());
                            if (xznl < yytxnl) {
                                tv_kzbnx.setText(String.valueOf(yytxnl - xznl));
                            } else {
                                tv_kzbnx.setText("");
                            }
                        } else {
                            tv_kzbnx.setText("");
                        }
                    } else {
                        tv_kzbnx.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.btn_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Values are trimmed, so the bean stores them without surrounding spaces.
                xznlStr = et_xznl.getText().toString().trim();
                yjtxnlStr = et_yjtxnl.getText().toString().trim();
                kzbnxStr = tv_kzbnx.getText().toString().trim();

                if (TextUtils.isEmpty(xznlStr)) {
                    makeText("现在年龄不能为空！");
                    et_xznl.requestFocus();
                } else if (TextUtils.isEmpty(yjtxnlStr)) {
                    makeText("预计退休年龄不能为空！");
                    et_yjtxnl.requestFocus();
                } else if (TextUtils.isEmpty(kzbnxStr)) {
                    makeText("请填写正确！");
                    tv_kzbnx.requestFocus();
                } else {
                    // A fresh bean is built on each valid click; later screens add further values,
                    // such as the gap, name and remark, to this same object.
                    YlghwbfBean ylghwbfBean = new YlghwbfBean();
                    ylghwbfBean.setXznl(xznlStr);
                    ylghwbfBean.setKzbnx(kzbnxStr);
                    ylghwbfBean.setYjtxnl(yjtxnlStr);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ylghwbfBean", ylghwbfBean);
                    startActivityForResult(YlghwbfTwoActivity.class, bundle, true, 111);

                }

                break;
        }
    }

    /**
     * Same relay as the later steps: forwards a non-empty "id" to the caller, or finishes with
     * null. Results that are not RESULT_OK, or that carry a code other than 111, leave the screen
     * open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        if (111 == requestCode) {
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
        // Back finishes through activityFinish; other keys go on to the default handling.
        if (keyCode == event.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
