/*
 * Shows the user's bank cards, loaded through BankCardP.getBankCardList. The list is reloaded at
 * start, after a delete succeeds, and after the add or edit screen returns RESULT_OK. Tapping a
 * card finishes this screen with the card in the result. The edit action opens
 * BankCardEditActivity with the card id, and the delete action calls putBankDelete. The add and
 * edit screens share request code 111, so either one returning OK triggers a reload.
 */
package com.lannevan.hengtong.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.mine.BankCardAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.BankCardBean;
import com.lannevan.hengtong.presenter.mine.BankCardP;

import java.util.List;

/**
 * 银行卡列表
 *
 */
public class BankCardChoiceActivity extends SuperActivity implements BankCardP.ListFace {

	@BindView(R.id.rv_bankCard)
	RecyclerView rv_bankCard;
	/**
	 * Filled from getBankCardSuccess each time the list loads.
	 */
	private BankCardAdapter<BankCardBean> mAdapter;
	private BankCardP bankCardP;

	protected int getLayoutId() {
		return R.layout.activity_bank_card_choice;
	}

	protected void initData() {
		super.initData();
		bankCardP = new BankCardP(BankCardChoiceActivity.this, activity);
	}

	protected void codeLogic() {
		super.codeLogic();
		setBackBtn();
		// The adapter must exist before the list request, because getBankCardSuccess writes into
		// mAdapter.
		initAdapter();
		setTitle("我的银行卡");
		bankCardP.getBankCardList();
	}

	@OnClick(R.id.btn_add_bank)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_add_bank:
				startActivityForResult(BankCardAddActivity.class, null, true, 111);
				break;
		}
	}

	/**
	 * 银行卡适配器初始化
	 */
	private void initAdapter() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		rv_bankCard.setLayoutManager(layoutManager);
		mAdapter = new BankCardAdapter<>();
		mAdapter.setActivity(activity);
		rv_bankCard.setAdapter(mAdapter);
		mAdapter.setCallBack(new BankCardAdapter.CallBack() {
			// 点击
			@Override
			public void itemClick(BankCardBean bankCardBean) {
				Bundle bundle = new Bundle();
				// The caller reads the chosen card from the "bankCardBean" serializable extra.
				bundle.putSerializable("bankCardBean",bankCardBean);
				finishActivityForResult(bundle);
			}

			//编辑
			@Override
			public void editClick(BankCardBean bankCardBean) {
				Bundle editBundle = new Bundle();
				// The id is passed as a string under "id".
				editBundle.putString("id",bankCardBean.getId()+"");
				startActivityForResult(BankCardEditActivity.class,editBundle,true,111);

			}
			//删除
			@Override
			public void deleteClick(BankCardBean bankCardBean) {
				// On success putDeleteSuccess reloads the list, so the adapter is not changed
				// directly here.
				bankCardP.putBankDelete(bankCardBean.getId()+"");

			}
		});
	}


	@Override
	public void getBankCardSuccess(List<BankCardBean> result) {
		// A null result keeps the previous rows on screen. Both a null and an empty list show the
		// no-data message.
		if (result != null) {
			mAdapter.setList(result);
		}
		if (result == null || result.size() == 0) {
			makeText("暂无银行卡数据");
		}
	}

	@Override
	public void putDeleteSuccess(String result) {
		makeText("删除银行卡成功");
		bankCardP.getBankCardList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			return;
		}
		if (111 == requestCode) {
			// Reloads after either the add screen or the edit screen, since both use request code
			// 111.
			bankCardP.getBankCardList();
		}
	}



	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Leaves through finishActivity, so no card is returned to the caller.
			finishActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
