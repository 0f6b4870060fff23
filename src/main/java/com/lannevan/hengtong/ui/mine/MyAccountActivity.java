/*
 * Shows the user's coin balance and a grid of recharge amounts, then runs a recharge: it creates
 * an order, lets the user pick Alipay or WeChat, and closes the page once payment finishes.
 * Presenters are created in initData, and codeLogic then asks them for the balance and the amount
 * list; their callbacks fill the view. The selected amount and the returned order number build up
 * in payBean, which the Alipay path later copies into the request. Payment results come back
 * through the AlipayResult callbacks or as EventBus strings, so the activity is registered with
 * EventBus from initData until onDestroy.
 */
package com.lannevan.hengtong.ui.mine;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.mine.PayTabsAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.AliPayBean;
import com.lannevan.hengtong.bean.main.PayBean;
import com.lannevan.hengtong.bean.main.WeChatBean;
import com.lannevan.hengtong.bean.mine.PayTabsBean;
import com.lannevan.hengtong.bean.mine.UserInfoBean;
import com.lannevan.hengtong.pop.PayPopUtil;
import com.lannevan.hengtong.presenter.main.PayP;
import com.lannevan.hengtong.presenter.mine.AccountPayP;
import com.lannevan.hengtong.presenter.mine.CfInfoP;
import com.lannevan.hengtong.utils.RecyclerViewUtil;
import com.lannevan.hengtong.utils.payutils.PayUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 我的账户
 */
public class MyAccountActivity extends SuperActivity implements CfInfoP.MainFace, AccountPayP.Face, PayP.PayFace, PayUtils.AlipayResult {
    @BindView(R.id.tv_userMoney)
    TextView tv_userMoney;
    @BindView(R.id.mrv_payTabs)
    RecyclerViewUtil mrv_payTabs;
    private PayP payP;
    private AccountPayP accountPayP;
    private CfInfoP cfInfoP;
    private PayTabsAdapter<PayTabsBean> mAdapter;
    /**
     * Null until the tab list loads or the user taps a cell; the pay button refuses to create an
     * order while it is null.
     */
    private PayTabsBean payTabsBean; //当前选中充值金额

    /**
     * Filled in two steps. onclick sets the price, and addOrderSuccess sets the order number.
     * getAliPaySuccess then reads both.
     */
    private PayBean payBean = new PayBean();
    /**
     * Always shows two decimals, so a coin value of 12.5 shows as "12.50" and 3 shows as "3.00".
     */
    private DecimalFormat mFormat = new DecimalFormat("0.00");


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard stops an unregister call from failing if registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus registration is needed for payEventBus to receive payment-result strings; the
        // guard avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each presenter gets this activity as its callback interface. codeLogic calls cfInfoP and
        // accountPayP, so they must exist before it runs.
        payP = new PayP(this, activity);
        cfInfoP = new CfInfoP(this, activity);
        accountPayP = new AccountPayP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        initadapter();
        setTitle("我的账户");
        cfInfoP.getCfMainInfo();
        accountPayP.getPayTabs();
    }

    @OnClick({R.id.btn_pay})
    public void onclick(View view) {
        if (view.getId() == R.id.btn_pay) {
            if (null != payTabsBean) {
                // The tab id is sent as a string. The price is stored now because the order
                // response only carries the order number.
                accountPayP.addRechargeOrder(payTabsBean.getId() + "");
                payBean.setPrice(payTabsBean.getAndroidPrice() + "");
            } else {
                makeText("请先选择对应的充值金额！");
            }
        }
    }

    private void initadapter() {
        // Three columns, so recharge amounts lay out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mrv_payTabs.setLayoutManager(gridLayoutManager);
        mAdapter = new PayTabsAdapter<>();
        mAdapter.setActivity(this);
        mrv_payTabs.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The adapter gets the position so it can draw the chosen cell, the full redraw
                // clears the old highlight, and the bean becomes the amount used by the pay
                // button.
                mAdapter.setPos(pos);
                mAdapter.notifyDataSetChanged();
                payTabsBean = mAdapter.getList().get(pos);
            }
        });
    }

    @Override
    public void getCfMainInfoSuccess(UserInfoBean result) {
        if (null != result) {
            tv_userMoney.setText(mFormat.format(result.getCoin()));
        }
    }

    @Override
    public void getPayTabsSuccess(List<PayTabsBean> result) {
        // A null list leaves the grid as it was. A non-empty list preselects the first amount, so
        // the user can pay without tapping. An empty list leaves payTabsBean unchanged.
        if (null != result) {
            mAdapter.setList(result);
            if (result.size() > 0) {
                mAdapter.setPos(0);
                mAdapter.notifyDataSetChanged();
                payTabsBean = mAdapter.getList().get(0);
            }
        }
    }

    @Override
    public void addOrderSuccess(String result) {
        // An empty order number is treated as already complete, and the page closes without
        // showing the payment popup.
        if (TextUtils.isEmpty(result)) {
            onToPaySuc();
        } else {
            payBean.setGroupnum(result);//订单号赋值
            PayPopUtil payPopUtil = new PayPopUtil(mrv_payTabs, activity);
            payPopUtil.setPopClick(new PayPopUtil.PopClickInterface() {
                @Override
                public void popPay(int payType) {
                    // Type 0 fetches Alipay parameters; any other type fetches WeChat parameters
                    // using the order number just returned.
                    if (payType == 0) {
                        payP.getAliPayData("0");
                    } else {
                        payP.getWxPayData(result);
                    }
                }

                @Override
                public void popClose() {

                }
            });
            payPopUtil.showAtLocation();
        }
    }


    @Override
    public void getAliPaySuccess(AliPayBean result) {
        // Body, price, trade number and subject are overwritten from local state before the
        // request is passed to PayUtils with this activity as its result callback.
        if (null != result) {
            result.setBody("云帆订单");
            result.setPrice(payBean.getPrice());
            result.setOutTradeNo(payBean.getGroupnum());
            result.setSubject("云帆订单");
            PayUtils.getInstance().alipay(result, activity, this);
        }
    }

    @Override
    public void getWxPaySuccess(WeChatBean result) {
        PayUtils.getInstance().wxpay(result, this);
    }

    /**
     * 支付结果事件，支付成功或取消后关闭页面
     *
     * @param payType
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEventBus(String payType) {
        if (payType.equals("refreshpay")) {
            onToPaySuc();
        } else if (payType.equals("paycancel")) {
            finishActivity();
        }
    }

    @Override
    public void paySuccess() {
        makeText("账户充值成功");
        onToPaySuc();
    }

    @Override
    public void payFalue() {
        makeText("支付失败");
    }

    /**
     * 支付成功后关闭页面
     */
    private void onToPaySuc() {
        finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed through activityFinish instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
