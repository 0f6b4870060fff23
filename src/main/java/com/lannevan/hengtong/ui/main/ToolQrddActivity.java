/*
 * Shows an order-confirmation screen for one tool item. The user picks a delivery address and can
 * turn on a points deduction, then submits the order and starts payment. Three presenters created
 * in initData do the network work and call back into this activity: AddressP fills the address
 * block, ToolP returns the order result, and PayP returns Alipay or WeChat data. The deduction
 * switch keeps integralStr, the on-screen totals and payBean's price in step. payBean later
 * carries that price and the order number into the Alipay request. The screen closes on an empty
 * order result, on Alipay success, or on the EventBus strings "refreshpay" and "paycancel".
 */
package com.lannevan.hengtong.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.AddressListBean;
import com.lannevan.hengtong.bean.main.AliPayBean;
import com.lannevan.hengtong.bean.main.MallToolListBean;
import com.lannevan.hengtong.bean.main.PayBean;
import com.lannevan.hengtong.bean.main.WeChatBean;
import com.lannevan.hengtong.pop.PayPopUtil;
import com.lannevan.hengtong.presenter.main.AddressP;
import com.lannevan.hengtong.presenter.main.PayP;
import com.lannevan.hengtong.presenter.main.ToolP;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;
import com.lannevan.hengtong.utils.payutils.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工具 确认订单
 */
public class ToolQrddActivity extends SuperActivity implements AddressP.PayaddrFace, ToolP.OrderFace, PayP.PayFace, PayUtils.AlipayResult {
    /**
     * Built in initData with this activity as the callback, so results arrive through the matching
     * interface methods below; all three are null before initData runs.
     */
    private AddressP addressP;
    private ToolP toolP;
    private PayP payP;
    @BindView(R.id.ll_address_no)
    LinearLayout ll_address_no;//无地址
    @BindView(R.id.ll_address_choose)
    LinearLayout ll_address_choose;//有地址

    @BindView(R.id.tv_userName)
    TextView tv_userName;//用户名
    @BindView(R.id.tv_userPhone)
    TextView tv_userPhone;//手机号
    @BindView(R.id.tv_userAddress)
    TextView tv_userAddress;//地址

    @BindView(R.id.iv_cover)
    ImageView iv_cover;//图片
    @BindView(R.id.tv_name)
    TextView tv_name;//名称
    @BindView(R.id.tv_price)
    TextView tv_price;//价格
    @BindView(R.id.tv_count)
    TextView tv_count;//数量

    @BindView(R.id.et_remark)
    EditText et_remark;//留言

    @BindView(R.id.ll_deductionPrice)
    LinearLayout ll_deductionPrice;//可抵扣类
    @BindView(R.id.ll_canIntegral)
    LinearLayout ll_canIntegral;//可使用积分
    @BindView(R.id.tv_deduction_price)
    TextView tv_deduction_price;//抵扣总价
    @BindView(R.id.tv_deduction_intro)
    TextView tv_deduction_intro;//可使用积分
    @BindView(R.id.iv_jfdk)
    ImageView iv_jfdk;//积分抵扣

    @BindView(R.id.tv_goodPrice)
    TextView tv_goodPrice;//产品价格
    @BindView(R.id.tv_deductionPrice)
    TextView tv_deductionPrice;//抵扣金额
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;//实际支付价格
    @BindView(R.id.tv_totalMoney)
    TextView tv_totalMoney;//支付价格

    /**
     * Read from the "mallToolBean" extra; the deduction switch and order submission both read it,
     * so both expect the extra to be present.
     */
    private MallToolListBean mallToolBean;//产品信息；
    private String remarkStr = "";//备注
    /**
     * Points sent with the order: empty while the deduction is off or unavailable, otherwise the
     * item's full canIntegral value.
     */
    private String integralStr = "";//所需积分
    /**
     * Null until an address loads or is chosen; while it is null, submission stops with a prompt.
     */
    private AddressListBean addressBean;
    /**
     * State of the deduction switch iv_jfdk; it starts off, so the order initially goes out at
     * full price.
     */
    private boolean isChecked = false;

    /**
     * Collects the amount to pay and, once the order is created, the order number; both are later
     * copied into the Alipay request.
     */
    private PayBean payBean = new PayBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool_qrdd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; the check avoids unregistering a subscriber
        // that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration lets payEventBus receive the payment strings; the guard prevents a second
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        payP = new PayP(this, activity);
        toolP = new ToolP(this, activity);
        addressP = new AddressP(this, activity);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mallToolBean = (MallToolListBean) bundle.getSerializable("mallToolBean");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // Product data is filled first from the extra; the address request then runs and lands in
        // getAddressSuccess or setAddressFail.
        getMallToolData();
        setTitle("确认下单");
        addressP.getPayaddress();
    }

    /**
     * Fills the product row and price summary from mallToolBean and sets payBean's price to the
     * full price. A nonzero canIntegral shows the deduction rows with a zero deduction; zero hides
     * them and clears integralStr, so no points are sent.
     */
    private void getMallToolData() {
        if (mallToolBean != null) {
            String icoUrl = DataFlageUtil.getImgUrl(activity, mallToolBean.getCoverImg());
            ImageLoaderUtil.getInstance().LoadRadianImage(icoUrl, iv_cover, R.mipmap.empty_photo, 10);
            tv_name.setText(mallToolBean.getName());
            tv_price.setText(mallToolBean.getPrice() + "");
            tv_goodPrice.setText("￥" + mallToolBean.getPrice());
            payBean.setPrice(mallToolBean.getPrice()+"");
            tv_totalMoney.setText("￥" +  mallToolBean.getPrice());
            tv_totalPrice.setText("总计：￥" + mallToolBean.getPrice());
            if (mallToolBean.getCanIntegral() != 0) {
                tv_deductionPrice.setText("￥0.00");
                ll_canIntegral.setVisibility(View.VISIBLE);
                ll_deductionPrice.setVisibility(View.VISIBLE);
                tv_deduction_price.setText("用研值积分抵扣" + mallToolBean.getCanPrice() + "元");
                tv_deduction_intro.setText("最多可抵扣" + mallToolBean.getCanPrice() + "元，可用研值积分" + mallToolBean.getCanIntegral());
            } else {
                integralStr = "";
                ll_canIntegral.setVisibility(View.GONE);
                ll_deductionPrice.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ll_address_no, R.id.ll_address_choose,R.id.iv_jfdk,R.id.btn_price})
    public void onclick(View view) {
        switch (view.getId()) {
            // Both address paths use request codes that onActivityResult matches: 111 after adding
            // an address, 222 after choosing one.
            case R.id.ll_address_no:
                startActivityForResult(AddressAddActivity.class, null, true, 111);
                break;
            case R.id.ll_address_choose:
                startActivityForResult(AddressChoiceActivity.class, null, true, 222);
                break;
            case R.id.iv_jfdk:
                // Turning the switch off restores the full price in both total views and in
                // payBean, and clears integralStr. Turning it on sends all of canIntegral and
                // subtracts canPrice: with a price of 100 and canPrice 20, both totals and
                // payBean's price become the difference, 80.
                if (isChecked) {
                    iv_jfdk.setBackgroundResource(R.mipmap.ic_switch_off);
                    isChecked = false;
                    integralStr = "";
                    tv_deductionPrice.setText("￥0.00");
                    tv_totalMoney.setText("￥" +  mallToolBean.getPrice());
                    tv_totalPrice.setText("总计：￥" + mallToolBean.getPrice());
                    payBean.setPrice(mallToolBean.getPrice()+"");
                } else {
                    iv_jfdk.setBackgroundResource(R.mipmap.ic_switch_open);
                    isChecked = true;
                    integralStr = mallToolBean.getCanIntegral() + "";
                    tv_deductionPrice.setText("￥" + mallToolBean.getCanPrice());
                    tv_totalPrice.setText("总计：￥" + (mallToolBean.getPrice() - mallToolBean.getCanPrice()));
                    tv_totalMoney.setText("￥" + (mallToolBean.getPrice() - mallToolBean.getCanPrice()));
                    payBean.setPrice((mallToolBean.getPrice() - mallToolBean.getCanPrice())+"");
                }
                break;
            case R.id.btn_price:
                // The remark is read at submit time with surrounding whitespace trimmed; an empty
                // remark is sent as an empty string.
                remarkStr = et_remark.getText().toString().trim();
                if(addressBean==null){
                    makeText("请选择对应的收货地址！");
                    return;
                }
                // The order goes out with the address id, the fixed string "1", the item id, the
                // current points string and the remark; the result arrives in addOrderSuccess.
                toolP.addMallToolOrder(addressBean.getId()+"","1",mallToolBean.getId()+"",integralStr,remarkStr);
                break;
        }
    }


    @Override
    public void getAddressSuccess(AddressListBean result) {
        if (result != null) {
            setAddressData(result);
        }
    }

    /**
     * Stores the address used for the order and switches to the filled address block, even when
     * the street address is empty. In that case the name, phone and address texts keep their old
     * values. When the province and city names match, the province is not repeated in the
     * displayed address.
     */
    private void setAddressData(AddressListBean addressBean) {
        this.addressBean = addressBean;
        ll_address_no.setVisibility(View.GONE);
        ll_address_choose.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(addressBean.getAddress())) {
            tv_userName.setText(addressBean.getName());
            tv_userPhone.setText(addressBean.getMobile());
            if(addressBean.getProvincename().equals(addressBean.getCityname())){
                tv_userAddress.setText(addressBean.getCityname() + addressBean.getAreaname() + addressBean.getAddress());
            }else{
                tv_userAddress.setText(addressBean.getProvincename()+addressBean.getCityname() + addressBean.getAreaname() + addressBean.getAddress());
            }
        }
    }

    @Override
    public void setAddressFail(String result) {
        // Only the result "-200" switches to the no-address block; any other failure string leaves
        // the current layout unchanged.
        if (result.equals("-200")) {
            ll_address_no.setVisibility(View.VISIBLE);
            ll_address_choose.setVisibility(View.GONE);
        }
    }

    @Override
    public void addOrderSuccess(String result) {
        // An empty order result closes the screen with no payment step. Otherwise the result is
        // kept as the order number and the payment popup is shown, anchored on the address block.
        if(TextUtils.isEmpty(result)){
            onToPaySuc();
        }else{
            payBean.setGroupnum(result);
            PayPopUtil payPopUtil = new PayPopUtil(ll_address_choose, activity);
            payPopUtil.setPopClick(new PayPopUtil.PopClickInterface() {
                @Override
                public void popPay(int type) {
                    // Type 0 chooses Alipay, requested with the fixed argument "1"; any other type
                    // chooses WeChat, requested with the order number.
                    if (type == 0) {
                        payP.getAliPayData("1");
                    } else {
                        payP.getWxPayData(result);
                    }
                }
                // Closing the popup does nothing, so the screen stays open with the order already
                // created.
                @Override
                public void popClose() {
                }
            });
            payPopUtil.showAtLocation();
        }
    }

    @Override
    public void getAliPaySuccess(AliPayBean result) {
        // Replaces the server data with the fixed body and subject, payBean's price as the switch
        // left it at this moment, and the order number as the out trade number. A null result is
        // ignored. This activity is passed on as the AlipayResult callback.
        if (result != null) {
            result.setBody("云帆订单");
            result.setPrice(payBean.getPrice());
            result.setOutTradeNo(payBean.getGroupnum());
            result.setSubject("云帆订单");
            PayUtils.getInstance().alipay(result, activity, this);
        }
    }

    @Override
    public void getWxPaySuccess(WeChatBean result) {
        // For WeChat no fields are overwritten; the data goes to PayUtils as received.
        PayUtils.getInstance().wxpay(result, this);
    }


    /**
     * Runs on the main thread, so it can close the activity directly; both "refreshpay" and
     * "paycancel" end the screen, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEventBus(String str) {
        if (str.equals("refreshpay")) {
            onToPaySuc();
        } else if (str.equals("paycancel")) {
            finishActivity();
        }
    }

    /**
     * Alipay success shows a toast and closes the screen, while payFalue only shows a toast and
     * leaves the screen open.
     */
    @Override
    public void paySuccess() {
        makeText("购买成功");
        onToPaySuc();
    }

    @Override
    public void payFalue() {
        makeText("支付失败");
    }

    /**
     * Shared exit for the success paths: an empty order result, Alipay success and the
     * "refreshpay" event.
     */
    private void onToPaySuc() {
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of the address screens, leaves the
        // current address untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (111 == requestCode) {
            // The add screen returns no address, so the address is fetched again through the
            // presenter.
            addressP.getPayaddress();
        } else if (222 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if(data!=null){
                    AddressListBean addressBean = (AddressListBean) data.getSerializableExtra("addressBean");
                    // The field is assigned before the null check. A result without an
                    // "addressBean" extra therefore clears the chosen address, and submission asks
                    // for one again while the old address stays on screen.
                    this.addressBean = addressBean;
                    if (addressBean != null) {
                        setAddressData(addressBean);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes here. Other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
