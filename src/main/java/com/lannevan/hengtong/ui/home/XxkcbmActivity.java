/*
 * Collects a name and phone number to sign up for a course, taking payment first when the server
 * asks for it. The launching intent's "parameter" extra carries the course id and price, which
 * getParameter splits apart. Pressing enter validates the fields and calls addXxkData.
 * addXxkSuccess either signs up at once or opens a payment popup for Alipay or WeChat. A
 * successful Alipay result or a "refreshpay" string on EventBus runs onToPaySuc, which submits the
 * signup, and kcSignupSuccess closes the screen.
 */
package com.lannevan.hengtong.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.AliPayBean;
import com.lannevan.hengtong.bean.main.PayBean;
import com.lannevan.hengtong.bean.main.WeChatBean;
import com.lannevan.hengtong.pop.PayPopUtil;
import com.lannevan.hengtong.presenter.home.XxkcP;
import com.lannevan.hengtong.presenter.main.PayP;
import com.lannevan.hengtong.utils.payutils.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程报名
 */
public class XxkcbmActivity extends SuperActivity implements PayP.PayFace, PayUtils.AlipayResult, XxkcP.Face {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;

    private PayP payP;
    private XxkcP xxkcP;
    /**
     * Filled from the parameter extra; priceStr also seeds payBean, which later carries the price
     * and the order number into the Alipay request.
     */
    private String priceStr = "", parameterStr = "", courseIdStr = "";
    private PayBean payBean = new PayBean();
    /**
     * Kept as fields because the signup is sent after payment completes, long after the click that
     * read them.
     */
    private String nameStr = "", phoneStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xxkcbm;
    }

    @Override
    protected void initData() {
        super.initData();

        // The guard keeps this subscriber from being registered twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        payP = new PayP(this, activity);
        xxkcP = new XxkcP(this, activity);

        //获取传值
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            parameterStr = bundle.getString("parameter");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        getParameter();
        setTitle("课程报名");
    }

    /**
     * 获取课程id和价格
     */
    private void getParameter() {
        if (!TextUtils.isEmpty(parameterStr)) {
            // Expects "courseId,price": "12,99.00" gives courseIdStr "12" and priceStr "99.00".
            // With fewer than two parts both keep their empty defaults; parts after the second are
            // ignored.
            String[] parArr = parameterStr.split(",");
            if (parArr.length > 1) {
                priceStr = parArr[1];
                courseIdStr = parArr[0];
                payBean.setPrice(priceStr);
            }
        }
    }

    @OnClick({R.id.btn_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_enter:
                // Trimmed, so input of only spaces counts as empty; the name is checked before the
                // phone, and focus moves to the first missing field.
                nameStr = et_name.getText().toString().trim();
                phoneStr = et_phone.getText().toString().trim();

                if (TextUtils.isEmpty(nameStr)) {
                    makeText("报名人姓名不能为空！");
                    et_name.requestFocus();
                } else if (TextUtils.isEmpty(phoneStr)) {
                    makeText("报名人手机号不能为空！");
                    et_phone.requestFocus();
                } else {
                    xxkcP.addXxkData(courseIdStr);
                }
                break;
        }
    }

    @Override
    public void getAliPaySuccess(AliPayBean result) {
        if (result != null) {
            result.setBody("远航订单");
            result.setPrice(payBean.getPrice());
            result.setOutTradeNo(payBean.getGroupnum());
            result.setSubject("远航订单");
            PayUtils.getInstance().alipay(result, activity, this);
        }
    }

    @Override
    public void getWxPaySuccess(WeChatBean result) {
        PayUtils.getInstance().wxpay(result, this);
    }

    /**
     * Runs on the main thread; only the "refreshpay" string triggers the signup, and other strings
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEventBus(String str) {
        switch (str) {
            case "refreshpay":
                onToPaySuc();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, pairing with the guard in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void paySuccess() {
        makeText("支付成功");
        onToPaySuc();
    }

    @Override
    public void payFalue() {
        makeText("支付失败");
    }

    /**
     * 支付成功后进行的操作
     */
    private void onToPaySuc() {
        xxkcP.putKcSignupData(courseIdStr, nameStr, phoneStr);
    }

    @Override
    public void kcSignupSuccess(String name) {
        makeText("课程报名成功");
        // Closes with null result data once the signup is accepted.
        finishActivityForResult(null);
    }

    @Override
    public void addXxkSuccess(String result) {
        // An empty result skips payment and signs up directly; otherwise result is kept as the
        // order number for Alipay and passed as it is to the WeChat request.
        if (TextUtils.isEmpty(result)) {
            onToPaySuc();
        } else {
            payBean.setGroupnum(result);
            PayPopUtil popUtil = new PayPopUtil(et_name, activity);
            popUtil.setPopClick(new PayPopUtil.PopClickInterface() {
                @Override
                public void popPay(int payPosi) {
                    // Choice 0 is Alipay; any other choice goes to WeChat.
                    if (payPosi == 0) {
                        payP.getAliPayData("3");
                    } else {
                        payP.getWxPayData(result);
                    }
                }

                @Override
                public void popClose() {

                }
            });
            popUtil.showAtLocation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes through activityFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        // Other keys, such as volume, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
