/*
 * Lists the user's saved delivery addresses and lets them pick one, add one or edit one. codeLogic
 * sets up the adapter before asking AddressP for the list, and getAddressSuccess fills it. Adding
 * and editing are both launched with request code 111, and a RESULT_OK return for that code
 * reloads the list. Tapping a row ends this screen and hands the chosen address back to the screen
 * that opened it.
 */
package com.lannevan.hengtong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.main.MyAddressAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.AddressListBean;
import com.lannevan.hengtong.presenter.main.AddressP;
import com.lannevan.hengtong.utils.RecyclerViewUtil;

import java.util.List;

/**
 * 我的地址
 */
public class AddressChoiceActivity extends SuperActivity implements AddressP.ListFace{

    @BindView(R.id.rv_address) RecyclerViewUtil rv_address;//地址列表
    @BindView(R.id.ll_nodata) LinearLayout ll_nodata;

    private AddressP addressP;
    private MyAddressAdapter<AddressListBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_choice;
    }

    @Override
    protected void initData() {
        super.initData();
        addressP = new AddressP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        initAdapter();
        setTitle("我的地址");
        // The adapter must exist before this request, because getAddressSuccess writes straight
        // into mAdapter.
        addressP.getAddressList();
    }

    @OnClick(R.id.btn_address_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address_add:
                // Request code 111 is shared with the edit launch below, so onActivityResult
                // reloads the list after either screen returns.
                startActivityForResult(AddressAddActivity.class, null, true, 111);
                break;
        }
    }

    /**
     * 地址适配器
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_address.setLayoutManager(layoutManager);
        mAdapter = new MyAddressAdapter<>();
        mAdapter.setActivity(activity);
        rv_address.setAdapter(mAdapter);

        /**
         * 选择地址
         */
        mAdapter.setItemOnclick(new MyAddressAdapter.ItemOnclick() {
            @Override
            public void setItemOnclick(AddressListBean addressBean) {//选择地址   出去刷新
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressBean", addressBean);
                finishActivityForResult(bundle);//选择地址
            }
        });
        /**
         * 编辑地址
         */
        mAdapter.setEditClick(new MyAddressAdapter.EditClick() {
            @Override
            public void setEditClick(AddressListBean bean) {
                Bundle bundle = new Bundle();
                // AddressEditActivity reads this address from its extras under the same "dataBean"
                // key and uses its id.
                bundle.putSerializable("dataBean", bean);
                startActivityForResult(AddressEditActivity.class, bundle, true, 111);
            }
        });
    }

    /**
     * success   获取地址回调
     * @param result
     */
    @Override
    public void getAddressSuccess(List<AddressListBean> result) {
        // A null result changes nothing. An empty list still reaches the adapter, but the no-data
        // view is shown in place of the list.
        if (result != null) {
            mAdapter.setList(result);
            if (result.size() == 0) {
                ll_nodata.setVisibility(View.VISIBLE);
                rv_address.setVisibility(View.GONE);
            } else {
                ll_nodata.setVisibility(View.GONE);
                rv_address.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK leave the list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        //带回来重新刷新listView
        if (111 == requestCode) {
            addressP.getAddressList();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes here; other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
           activityFinish();
           return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
