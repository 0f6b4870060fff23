/*
 * Collects a withdrawal: the amount field shows the caller's balance as a hint, the first bank
 * card from BankCardP is preselected, and submit sends the chosen card's id and the typed amount
 * to WithdrawP. bankIdStr links card selection to submit. It is filled by setBankCardData whether
 * the card comes from the initial list or from BankCardChoiceActivity under request code 111. With
 * no card on file, the screen opens BankCardAddActivity under code 222; on return it either closes
 * itself or reloads the list, depending on backAct.
 */
package com.lannevan.hengtong.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.BankCardBean;
import com.lannevan.hengtong.presenter.mine.BankCardP;
import com.lannevan.hengtong.presenter.mine.WithdrawP;
import com.lannevan.hengtong.ui.main.SingleWebActivity;

import java.util.List;

/**
 * 余额提现
 */
public class WithdrawActivity extends SuperActivity implements BankCardP.ListFace, WithdrawP.Face {

    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.et_money)
    EditText et_money;

    private BankCardP bankCardP;
    private WithdrawP withdrawP;
    /**
     * Amount passed in by the caller under "balance"; it is used only as the input hint.
     */
    private double balance;
    private String moneyStr = "";
    /**
     * Id of the selected card as text. Submit is refused while it is empty, so nothing is sent
     * before a card has been applied.
     */
    private String bankIdStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_withdraw;
    }

    @Override
    protected void initData() {
        super.initData();
        bankCardP = new BankCardP(this, activity);
        withdrawP = new WithdrawP(this, activity);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getDouble returns 0.0 when the key is absent, so the hint then reads "0.0".
            balance = bundle.getDouble("balance");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("提现");
        setGotoBtn("提现规则");
        // Its reply arrives in getBankCardSuccess, which applies the first card or sends the user
        // to add one.
        bankCardP.getBankCardList();
        // Concatenation turns the double into text, so 12.5 becomes the hint "12.5".
        et_money.setHint(balance + "");
    }

    @Override
    protected void gotoClick() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("title", "提现规则");
        startActivity(SingleWebActivity.class, bundle, true);
    }

    @OnClick({R.id.ll_bank_choice, R.id.btn_withdraw})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_bank_choice:
                //选择银行卡
                startActivityForResult(BankCardChoiceActivity.class, null, true, 111);
                break;
            case R.id.btn_withdraw:
                //提交提现
                moneyStr = et_money.getText().toString().trim();
                // The card is checked before the amount, so with neither set the user sees only
                // the card message.
                if (TextUtils.isEmpty(bankIdStr)) {
                    makeText("请选择对应的银行卡！");
                } else if (TextUtils.isEmpty(moneyStr)) {
                    makeText("提现金额不能为空！");
                    et_money.requestFocus();
                } else {
                    withdrawP.putWithdrawData(bankIdStr, moneyStr);
                }
                break;
        }
    }

    private void setBankCardData(BankCardBean bankCardBean) {
        // When the code is longer than four characters, only its last four are shown after the
        // bank name; a 16-character code shows characters 13 to 16 in full-width brackets. A blank
        // code leaves the bank name text untouched.
        if (!TextUtils.isEmpty(bankCardBean.getCode())) {
            if (bankCardBean.getCode().length() > 4) {
                tv_bankName.setText(bankCardBean.getBankName() + "（" + bankCardBean.getCode().substring(bankCardBean.getCode().length() - 4) + "）");
            } else {
                tv_bankName.setText(bankCardBean.getBankName() + "（" + bankCardBean.getCode() + "）");
            }
        }
        tv_userName.setText(bankCardBean.getFullName());
        // Appending to an empty string turns the id into the text that putWithdrawData later
        // receives.
        bankIdStr = bankCardBean.getId() + "";
    }

    @Override
    public void getBankCardSuccess(List<BankCardBean> result) {
        if (result != null) {
            if (result.size() > 0) {
                // The first card in the reply is taken as the default.
                BankCardBean bankCardBean = result.get(0);
                setBankCardData(bankCardBean);
            } else {
                makeText("请先添加银行卡！");
                //进入添加银行卡界面
                startActivityForResult(BankCardAddActivity.class, null, true, 222);
            }
        }
    }

    @Override
    public void putDeleteSuccess(String result) {

    }

    @Override
    public void putWithdrawSuccess(String result) {
        makeText("余额提现成功");
        // WdsyActivity opened this screen under request code 111 and reloads its list and balance
        // when a RESULT_OK result comes back.
        finishActivityForResult(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if (111 == requestCode) {
                    if (data != null) {
                        // BankCardChoiceActivity returns the picked card as a Serializable under
                        // "bankCardBean". It is applied the same way as the default card.
                        BankCardBean bankCardBean = (BankCardBean) data.getExtras().getSerializable("bankCardBean");
                        setBankCardData(bankCardBean);
                    }
                } else if (222 == requestCode) {
                    //添加银行卡 回调 选择银行卡界面
                    if (data.getExtras() != null) {
                        // If backAct is true, this screen closes as well. If it is false or
                        // missing (getBoolean then gives false), the card list is reloaded so a
                        // newly added card can be picked up.
                        boolean backAct = data.getExtras().getBoolean("backAct");
                        if (backAct) {
                            finishActivity();
                        } else {
                            bankCardP.getBankCardList();
                        }
                    } else {
                        //还在当前界面 刷新默认银行卡列表
                        bankCardP.getBankCardList();
                    }
                }
                break;
        }
    }

    /**
     * 点击返回键
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back goes through activityFinish and is consumed.
                activityFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
