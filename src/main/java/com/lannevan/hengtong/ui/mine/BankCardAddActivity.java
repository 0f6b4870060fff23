/*
 * Binds a bank card from six typed fields: holder name, card number, bank name, branch, phone and
 * SMS code. Tapping tv_code requests a code through SendSmsP. Only after the send succeeds does
 * TimeCount start a 60-second countdown that disables the button and shows the seconds left.
 * Tapping add validates every field in order and then calls BankCardP.addEditBankCard with null as
 * its first argument. A successful add finishes with a null result bundle, while the back key and
 * the title back button finish with a bundle whose "backAct" flag is true.
 */
package com.lannevan.hengtong.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.lannevan.hengtong.enumer.SmsEnum;
import com.lannevan.hengtong.presenter.main.SendSmsP;
import com.lannevan.hengtong.presenter.mine.BankCardP;
import com.lannevan.hengtong.ui.main.SingleWebActivity;

/**
 * 银行卡添加
 *
 */
public class BankCardAddActivity extends SuperActivity implements SendSmsP.Face, BankCardP.AddEditFace {
	@BindView(R.id.et_userName)
	EditText et_userName;
	@BindView(R.id.et_bankNum)
	EditText et_bankNum;
	@BindView(R.id.et_bankName)
	EditText et_bankName;
	@BindView(R.id.et_bankAddress)
	EditText et_bankAddress;
	@BindView(R.id.et_phone)
	EditText et_phone;
	@BindView(R.id.et_code)
	EditText et_code;
	@BindView(R.id.tv_code)
	TextView tv_code;

	//验证码相关
	private SendSmsP sendSmsP;
	/**
	 * Created in initData and started only from sendSmsSuccess.
	 */
	private TimeCount time;
	private BankCardP bankCardP;

	private String userNameStr = "", bankNumStr = "", bankNameStr = "", bankAddressStr = "", phoneStr = "", codeStr = "";


	protected int getLayoutId() {
		return R.layout.activity_bank_card_add;
	}

	protected void initData() {
		super.initData();
		sendSmsP = new SendSmsP(this, activity);
		bankCardP = new BankCardP(BankCardAddActivity.this, activity);
		// 60 * 1000 gives a 60000 ms total with one tick every 1000 ms.
		time = new TimeCount(60 * 1000, 1000);
	}

	protected void codeLogic() {
		super.codeLogic();
		setBackBtn();
		setTitle("绑定银行卡");
	}

	@Override
	protected void backActivity() {
		// Makes the title back button behave the same as the hardware back key.
		goBackAct();
	}

	/**
	 * 页面事件处理
	 */
	@OnClick({R.id.btn_bdyhksm, R.id.btn_add_bank, R.id.tv_code})
	public void onclick(View v) {
		// The phone number is read before the switch because both the code button and the add
		// button need it.
		phoneStr = et_phone.getText().toString().trim();
		switch (v.getId()) {
			//绑定银行卡说明
			case R.id.btn_bdyhksm:
				Bundle sermBundle = new Bundle();
				// SingleWebActivity receives the type "3" and the page title in the bundle.
				sermBundle.putString("type", "3");
				sermBundle.putString("title", "绑定银行卡说明");
				startActivity(SingleWebActivity.class, sermBundle, true);
				break;
			case R.id.btn_add_bank:
				userNameStr = et_userName.getText().toString().trim();
				bankNumStr = et_bankNum.getText().toString().trim();
				bankNameStr = et_bankName.getText().toString().trim();
				bankAddressStr = et_bankAddress.getText().toString().trim();
				codeStr = et_code.getText().toString().trim();

				// Fields are checked in screen order. The first empty one shows a message and
				// takes focus, and nothing is sent until all six are filled.
				if (TextUtils.isEmpty(userNameStr)) {
					makeText("持卡人姓名不能为空！");
					et_userName.requestFocus();
				} else if (TextUtils.isEmpty(bankNumStr)) {
					makeText("银行账号不能为空！");
					et_bankNum.requestFocus();
				} else if (TextUtils.isEmpty(bankNameStr)) {
					makeText("银行名称不能为空！");
					et_bankName.requestFocus();
				} else if (TextUtils.isEmpty(bankAddressStr)) {
					makeText("开户行名称不能为空！");
					et_bankAddress.requestFocus();
				} else if (TextUtils.isEmpty(phoneStr)) {
					makeText("手机号不能为空！");
					et_phone.requestFocus();
				} else if (TextUtils.isEmpty(codeStr)) {
					makeText("验证码不能为空！");
					et_code.requestFocus();
				} else {
					bankCardP.addEditBankCard(null,userNameStr,bankNumStr,bankNameStr,bankAddressStr,phoneStr,codeStr);
				}
				break;
			case R.id.tv_code:
				if (TextUtils.isEmpty(phoneStr)) {
					makeText("手机号不能为空！");
					et_phone.requestFocus();
				} else {
					// Sends the code for SmsEnum.绑定银行卡. If the send fails, the button stays
					// enabled because the timer starts only in sendSmsSuccess.
					sendSmsP.sendSms(phoneStr, SmsEnum.绑定银行卡);
				}
				break;
		}
	}

	@Override
	public void sendSmsSuccess(String result) {
		makeText("验证码已发出");
		time.start();
	}

	@Override
	public void addEditBankSuccess(String result) {
		// A null result bundle here, compared with the "backAct" bundle from goBackAct, lets the
		// caller tell a completed add from a back-out.
		finishActivityForResult(null);
		makeText("银行卡添加成功");
	}

	@Override
	public void getDetailSuccess(BankCardBean result) {

	}

	private void goBackAct() {
		Bundle bkBundle = new Bundle();
		bkBundle.putBoolean("backAct", true);
		finishActivityForResult(bkBundle);
	}

	/**
	 * An inner class, so each tick can update the outer tv_code directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {//计时完毕时触发
			tv_code.setText("获取验证码");
			tv_code.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {//计时过程显示
			// Integer division drops the fraction. For example, 59500 ms remaining shows
			// "59s再次获取".
			tv_code.setText(millisUntilFinished / 1000 + "s再次获取");
			tv_code.setEnabled(false);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBackAct();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}


}
