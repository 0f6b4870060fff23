/*
 * Runs one step of a retirement-planning calculator. It takes a YlghwbfBean from the launching
 * intent, lets the user type two annual rates and a year count, and fills in the amounts derived
 * from them. Each typed field has a TextWatcher that recomputes on every edit, plus an editor
 * listener that repeats the work when the keyboard's done key is pressed. Results flow through
 * displayed text: the after-retirement amount is parsed back from its TextView to get the
 * pre-retirement amount, which then feeds the three-, five-, ten- and other-year splits. The
 * button checks every figure, stores them in the bean and opens the next step; an OK result from
 * that step closes this screen as well.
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

public class YlghwbfFiveActivity extends SuperActivity {

    @BindView(R.id.et_txhsyl)
    EditText et_txhsyl;     //退休后预计年收益率
    @BindView(R.id.tv_txhbjnl)
    TextView tv_txhbjnl;     //退休后比较年龄
    @BindView(R.id.tv_txhbjje)
    TextView tv_txhbjje;     //退休后比较金额
    @BindView(R.id.et_txqsyl)
    EditText et_txqsyl;     //退休前预计年收益率
    @BindView(R.id.tv_txqbjnl)
    TextView tv_txqbjnl;     //退休前比较年龄
    @BindView(R.id.tv_txqbjje)
    TextView tv_txqbjje;     //退休前比较金额

    @BindView(R.id.tv_three)
    TextView tv_three;     //三年存金额
    @BindView(R.id.tv_five)
    TextView tv_five;     //五年存金额
    @BindView(R.id.tv_ten)
    TextView tv_ten;     //十年存金额
    @BindView(R.id.et_qtnx)
    EditText et_qtnx;     //其他年限
    @BindView(R.id.tv_qtje)
    TextView tv_qtje;     //其他金额


    /**
     * Read in initData and passed on in onclick. The watchers read it directly, so the screen
     * expects it in the launching intent's extras.
     */
    private YlghwbfBean ylghwbfBean;
    /**
     * These string fields hold only the snapshot that onclick takes when the button is pressed,
     * and only onclick reads them.
     */
    private String txhsylStr = "";     //退休后收益率
    private String txhbjnlStr = "";    //退休后年龄
    private String txhbjjeStr = "";    //退休后金额
    private String txqsylStr = "";     //退休前收益率
    private String txqbjnlStr = "";    //退休前年龄
    private String txqbjjeStr = "";    //退休前金额




    private String threeStr = "";    //三年期
    private String fiveStr = "";    //五年期
    private String tenStr = "";    //十年期
    private String qtnxStr = "";    //其他年限
    private String qtjeStr = "";    //其他金额


    /**
     * Writes two decimals with no grouping separator, so the next stage can parse its text back
     * with Double.valueOf. DecimalFormat rounds half-even by default, so 0.125 shows as 0.12.
     */
    private DecimalFormat mFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ylghwbf_five;
    }

    @Override
    protected void initData() {
        super.initData();
        // Extras may be absent, which leaves the bean null. The display step in codeLogic checks
        // for that case.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key matches the one onclick uses to hand the bean to the next step.
            ylghwbfBean = (YlghwbfBean) bundle.getSerializable("ylghwbfBean");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("养老规划五步法");


        // Both ages come straight from the bean and cannot be edited on this screen. onclick only
        // checks that they are not empty.
        if (ylghwbfBean != null) {
            tv_txhbjnl.setText(ylghwbfBean.getYjtxnl());
            tv_txqbjnl.setText(ylghwbfBean.getXznl());
        }

        et_txhsyl.setImeActionLabel("确定", EditorInfo.IME_ACTION_NONE);
        et_txqsyl.setImeActionLabel("确定", EditorInfo.IME_ACTION_NONE);
        et_qtnx.setImeActionLabel("确定", EditorInfo.IME_ACTION_NONE);

        // Makes the keyboard's action key send IME_ACTION_DONE, the id each editor listener below
        // tests for. Any other id makes the listener return false.
        et_txhsyl.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et_txqsyl.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et_qtnx.setImeOptions(EditorInfo.IME_ACTION_DONE);

        //退休后预计年收益率
        et_txhsyl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every keystroke. Clearing the rate clears the amount instead of
                // parsing an empty string; a lone point or minus sign, which does not parse, too.
                String ms = s.toString().trim();
                if (!TextUtils.isEmpty(ms.replaceAll("[.-]", ""))) {
                    // The annual amount comes from the bean as text. When it is empty, the result
                    // is cleared instead of computed.
                    if (!TextUtils.isEmpty(ylghwbfBean.getMnyljqk())) {
                        double mnysrData = Double.valueOf(ylghwbfBean.getMnyljqk());
                        double myData = Double.valueOf(ms) ;
                        // A zero amount or a zero typed rate shows 0.00 and skips the division.
                        if (mnysrData == 0 || myData == 0) {
                            tv_txhbjje.setText(mFormat.format(0));
                        } else {
                            // The typed percentage is cast to float and then divided by 100, so
                            // 4.5 becomes 0.045 at float precision, widened back to double.
                            double bghdata = (float) myData / 100;
                            // Rounding half-up to three decimals turns a typed 4.56 into 0.0456
                            // and then 0.046, and turns a typed 0.04 into 0.000.
                            double db = new BigDecimal(bghdata).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留三位小数
                            // The annual amount is divided by the rate. For example, 9000 / 0.045
                            // = 200000.00. A rate that rounds to 0.000 shows 0.00 like a zero rate.
                            double tr = mnysrData / (db);
                            tv_txhbjje.setText(mFormat.format(db == 0 ? 0 : tr));
                        }

                    } else {
                        tv_txhbjje.setText("");
                    }
                } else {
                    tv_txhbjje.setText("");
                }
                // The pre-retirement figures follow the new amount: the pre-retirement rate's
                // watcher recomputes them.
                et_txqsyl.setText(et_txqsyl.getText());
            }
        });

        // Repeats the watcher's calculation after hiding the keyboard. Unlike the watcher, it does
        // not re-set the pre-retirement rate, so the dependent figures rely on the watcher having
        // already run for the same text.
        et_txhsyl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SoftInputUtils.hideInput(activity);
                    String ms = et_txhsyl.getText().toString().trim();
                    if (!TextUtils.isEmpty(ms.replaceAll("[.-]", ""))) {
                        if (!TextUtils.isEmpty(ylghwbfBean.getMnyljqk())) {
                            double mnysrData = Double.valueOf(ylghwbfBean.getMnyljqk());
                            double myData = Double.valueOf(ms) ;
                            if (mnysrData == 0 || myData == 0) {
                                tv_txhbjje.setText(mFormat.format(0));
                            } else {
                                double bghdata = (float) myData / 100;
                                double db = new BigDecimal(bghdata).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留三位小数
                                double tr = mnysrData / (db);
                                tv_txhbjje.setText(mFormat.format(db == 0 ? 0 : tr));
                            }
                        } else {
                            tv_txhbjje.setText("");
                        }
                    } else {
                        tv_txhbjje.setText("");
                    }
                    // Returning true consumes the done action so that the default editor handling
                    // does not also run.
                    return true;
                }
                return false;
            }
        });

        //退休前预计年收益率
        et_txqsyl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes everything that depends on the pre-retirement rate. Changing the
                // after-retirement rate triggers this too.
                String ms = s.toString().trim();
                if (!TextUtils.isEmpty(ms.replaceAll("[.-]", ""))) {
                    //先判断退休后金额是否为空
                    if (!TextUtils.isEmpty(tv_txhbjje.getText().toString().trim())) {
                        // Parsing succeeds because mFormat writes only digits and a point.
                        double mnyljqk = Double.valueOf(tv_txhbjje.getText().toString().trim()) ;       //退休后的金额
                        double myData = Double.valueOf(ms) ;
                        double bghdata = (float) myData / 100;
                        double db = new BigDecimal(bghdata).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留三位小数
                        // kzbnx must be a whole number for Integer.valueOf. It is used as the
                        // compounding exponent below.
                        int txqnl = Integer.valueOf(ylghwbfBean.getKzbnx());        //复利年数
                        // Discounts the after-retirement amount by compound growth. For example,
                        // 200000 at 5.0% over 10 years gives 200000 / 1.05^10 ≈ 200000 / 1.62889 =
                        // 122782.65.
                        double tr = mnyljqk / Math.pow(1 + db, txqnl);
                        tv_txqbjje.setText(mFormat.format(tr));

                        // The splits are plain division with no interest. For example, 122782.65
                        // divided by 3, 5 and 10 gives 40927.55, 24556.53 and 12278.27.
                        tv_three.setText(mFormat.format(tr/3));     //三年期存金额
                        tv_five.setText(mFormat.format(tr/5));     //五年期存金额
                        tv_ten.setText(mFormat.format(tr/10));     //十年期存金额

                        // The other-year split runs only when a year count has been typed.
                        // Otherwise tv_qtje keeps whatever it already shows.
                        if (!TextUtils.isEmpty(et_qtnx.getText().toString().trim())) {
                            int qtnx = Integer.valueOf(et_qtnx.getText().toString().trim());
                            // This divides the unrounded tr, while the year-count watcher divides
                            // the two-decimal text, so the two paths can differ in the last cent.
                            tv_qtje.setText(mFormat.format(tr/qtnx));     //其他金额
                        }
                    } else {
                        tv_txqbjje.setText("");
                        tv_three.setText("");
                        tv_qtje.setText("");
                        tv_five.setText("");
                        tv_ten.setText("");
                    }
                } else {
                    tv_txqbjje.setText("");
                    tv_three.setText("");
                    tv_qtje.setText("");
                    tv_five.setText("");
                    tv_ten.setText("");
                }
            }
        });

        // Done-key twin of the pre-retirement watcher, run after hiding the keyboard.
        et_txqsyl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SoftInputUtils.hideInput(activity);

                    String ms = et_txqsyl.getText().toString().trim();
                    if (!TextUtils.isEmpty(ms.replaceAll("[.-]", ""))) {
                        if (!TextUtils.isEmpty(tv_txhbjje.getText().toString().trim())) {
                            double mnyljqk = Double.valueOf(tv_txhbjje.getText().toString().trim()) ;    //退休后的金额
                            double myData = Double.valueOf(ms) ;
                            double bghdata = (float) myData / 100;
                            double db = new BigDecimal(bghdata).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留三位小数
                            int txqnl = Integer.valueOf(ylghwbfBean.getKzbnx());        //复利年数
                            double tr = mnyljqk / Math.pow(1 + db, txqnl);
                            tv_txqbjje.setText(mFormat.format(tr));

                            tv_three.setText(mFormat.format(tr/3));     //三年期存金额
                            tv_five.setText(mFormat.format(tr/5));     //五年期存金额
                            tv_ten.setText(mFormat.format(tr/10));     //十年期存金额

                            if (!TextUtils.isEmpty(et_qtnx.getText().toString().trim())) {
                                int qtnx = Integer.valueOf(et_qtnx.getText().toString().trim());
                                tv_qtje.setText(mFormat.format(tr/qtnx));     //其他金额
                            }

                        } else {
                            tv_txqbjje.setText("");
                            tv_three.setText("");
                            tv_qtje.setText("");
                            tv_five.setText("");
                            tv_ten.setText("");
                        }
                    } else {
                        tv_txqbjje.setText("");
                        tv_three.setText("");
                        tv_qtje.setText("");
                        tv_five.setText("");
                        tv_ten.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        //其他年限
        et_qtnx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes only the other-year amount. The rate watchers above also refresh it
            // whenever they produce a new pre-retirement amount.
            @Override
            public void afterTextChanged(Editable s) {
                String ms = s.toString().trim();
                // Only an empty string is skipped here. The year count must be a whole number for
                // Integer.valueOf.
                if (!TextUtils.isEmpty(ms)) {
                    //其他金额
                    //先判断退休前金额是否为空
                    if (!TextUtils.isEmpty(tv_txqbjje.getText().toString().trim())) {
                        int qtnx= Integer.valueOf(ms) ;   //其他年限
                        double txqbjje = Double.valueOf(tv_txqbjje.getText().toString().trim());        //退休前金额
                        tv_qtje.setText(mFormat.format(txqbjje/qtnx));

                    } else {
                        tv_qtje.setText("");
                    }
                } else {
                    tv_qtje.setText("");
                }
            }
        });


        //其他金额
        et_qtnx.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SoftInputUtils.hideInput(activity);
                    String ms = et_qtnx.getText().toString().trim();
                    if (!TextUtils.isEmpty(ms)) {
                        //其他金额
                        //先判断退休前金额是否为空
                        if (!TextUtils.isEmpty(tv_txqbjje.getText().toString().trim())) {
                            int qtnx= Integer.valueOf(ms) ;   //其他年限
                            double txqbjje = Double.valueOf(tv_txqbjje.getText().toString().trim());        //退休前金额
                            tv_qtje.setText(mFormat.format(txqbjje/qtnx));

                        } else {
                            tv_qtje.setText("");
                        }
                    } else {
                        tv_qtje.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.btn_ylghwbf})
    public void onclick(View view){
        int id = view.getId();
        if (id == R.id.btn_ylghwbf) {
            txhsylStr = et_txhsyl.getText().toString().trim(); //退休后预计收益率
            txhbjnlStr = tv_txhbjnl.getText().toString().trim(); //退休后年龄
            txhbjjeStr = tv_txhbjje.getText().toString().trim(); //退休后金额
            txqsylStr = et_txqsyl.getText().toString().trim(); //退休前预计收益率
            txqbjnlStr = tv_txqbjnl.getText().toString().trim(); //退休前年龄
            txqbjjeStr = tv_txqbjje.getText().toString().trim(); //退休前金额

            threeStr = tv_three.getText().toString().trim(); //三年期
            fiveStr = tv_five.getText().toString().trim(); //五年期
            tenStr = tv_ten.getText().toString().trim(); //十年期
            qtnxStr = et_qtnx.getText().toString().trim(); //其他年限
            qtjeStr = tv_qtje.getText().toString().trim(); //其他金额

            // Fields are checked in display order, and only the first empty one is reported. Focus
            // moves only for the three editable fields.
            if (TextUtils.isEmpty(txhsylStr)) {
                makeText("退休后收益率不能为空！");
                et_txhsyl.requestFocus();
            } else if (TextUtils.isEmpty(txhbjnlStr)) {
                makeText("退休后年龄不能为空！");
            } else if (TextUtils.isEmpty(txhbjjeStr)) {
                makeText("退休后金额不能为空！");
            } else if (TextUtils.isEmpty(txqsylStr)) {
                makeText("退休前收益率不能为空！");
                et_txqsyl.requestFocus();
            } else if (TextUtils.isEmpty(txqbjnlStr)) {
                makeText("退休前年龄不能为空！");
            } else if (TextUtils.isEmpty(txqbjjeStr)) {
                makeText("退休前金额不能为空！");
            } else if (TextUtils.isEmpty(threeStr)) {
                makeText("三年存金额不能为空！");
            } else if (TextUtils.isEmpty(fiveStr)) {
                makeText("五年存金额不能为空！");
            } else if (TextUtils.isEmpty(tenStr)) {
                makeText("十年存金额不能为空！");
            } else if (TextUtils.isEmpty(qtnxStr)) {
                makeText("其他年限不能为空！");
                et_qtnx.requestFocus();
            } else if (TextUtils.isEmpty(qtjeStr)) {
                makeText("其他金额不能为空！");
            } else {
                //提交数据到下一步
                ylghwbfBean.setYljsyl(txhsylStr);           //退休后收益率
                // Only these values go into the bean. The pre-retirement rate and the two ages are
                // checked above but are not written into it.
                ylghwbfBean.setYljbj(txhbjjeStr);          //退休后金额
                ylghwbfBean.setThreeJe(threeStr);           //三年期
                ylghwbfBean.setFiveJe(fiveStr);               //五年期
                ylghwbfBean.setTenJe(tenStr);                 //十年期
                ylghwbfBean.setQtnx(qtnxStr);                 //其他年限
                ylghwbfBean.setQtje(qtjeStr);               //其他金额
                ylghwbfBean.setTxqbjje(txqbjjeStr);         //退休前金额

                Bundle bundle = new Bundle();
                bundle.putSerializable("ylghwbfBean", ylghwbfBean);
                // Request code 111 is the one onActivityResult matches.
                startActivityForResult(YlghwbfKhxxActivity.class, bundle, true, 111);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel or any other non-OK result leaves this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (111 == requestCode) {
            // A non-empty "id" from the next step is passed on to this screen's caller. Otherwise
            // this screen still finishes, but with null data.
            if (!TextUtils.isEmpty(data.getExtras().getString("id"))) {
                String id = data.getExtras().getString("id");
                Bundle bd = new Bundle();
                bd.putString("id", id);
                finishActivityForResult(bd);
            } else {
                finishActivityForResult(null);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes through activityFinish; other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            // Returning true stops the default back handling, so only activityFinish runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
