/*
 * Starts Alipay and WeChat Pay payments from order beans through one lazily created shared
 * instance. For Alipay, an order map is built from the bean, signed and passed to the Alipay SDK
 * on a worker thread. The SDK's result map comes back as a Handler message, which calls the
 * AlipayResult listener stored by the most recent alipay call. For WeChat Pay, a PayReq is filled
 * from the bean and sent only if registering the app id succeeds. The listener field is shared
 * state: each alipay call overwrites it before its result arrives.
 */
package com.lannevan.hengtong.utils.payutils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lannevan.hengtong.bean.main.AliPayBean;
import com.lannevan.hengtong.bean.main.WeChatBean;

import java.util.Map;

public class PayUtils {

    /**
     * Tags Alipay result messages so handleMessage can pick them out; messages with any other what
     * value are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private AlipayResult alipayResult;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static PayUtils instance;


    private PayUtils() {
    }

    public static PayUtils getInstance() {
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the instance, so
     * results are delivered on that thread; when getInstance is first called on the main thread,
     * the callbacks run there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // alipayResult is the listener passed to the latest alipay call.
                        alipayResult.paySuccess();
                    } else {
                        // Any other status, including null, counts as failure.
                        alipayResult.payFalue();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * 支付宝支付
     * @param aliPayBean
     * @param alipayResult
     */
    public void alipay(AliPayBean aliPayBean, Activity activity, AlipayResult alipayResult) {
        this.alipayResult = alipayResult;
        // The same params map feeds both the encoded order string and the signature, so the sign
        // covers exactly these fields.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(aliPayBean.getAppid(), true,aliPayBean);

        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, aliPayBean.getPrivatekey(), true);
        // Joins the parameter string and the sign part with '&' to form the string payV2 receives.
        final String orderInfo = orderParam + "&" + sign;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 waits for the payment to finish and returns its result map, which is then
                // posted to the Handler's thread.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     * @param wcb
     * @param context
     */
    public void wxpay(WeChatBean wcb, Context context) {
        // The API object is created and registered with the bean's app id on each call.
        IWXAPI api = WXAPIFactory.createWXAPI(context,wcb.getAppid());
        boolean b = api.registerApp(wcb.getAppid());
        PayReq request = new PayReq();
        request.appId = wcb.getAppid();
        request.partnerId = wcb.getPartnerid();
        request.prepayId= wcb.getPrepayid();
        // packageValue is a fixed literal; every other field comes from the bean.
        request.packageValue = "Sign=WXPay";
        request.nonceStr= wcb.getNoncestr();
        request.timeStamp= wcb.getTimestamp();
        request.sign= wcb.getSign();
        if(b) {
            api.sendReq(request);
        }
    }
    /**
     * Receives the Alipay outcome on the Handler's thread; nothing is returned for WeChat Pay.
     */
    public interface AlipayResult {
        void paySuccess();

        void payFalue();
    }
}
