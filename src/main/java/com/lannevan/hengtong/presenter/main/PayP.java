/*
 * Requests payment orders from the server for Alipay and WeChat Pay and hands the parsed order
 * data to PayFace. Each of the two methods opens a progress dialog, calls the matching
 * NetworkUtils request and closes the dialog in every callback. Only the single-bean success
 * passes data on: an AliPayBean to getAliPaySuccess or a WeChatBean to getWxPaySuccess. List and
 * string forms are ignored, failures show their message via makeText, and errors close the dialog
 * silently.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.AliPayBean;
import com.lannevan.hengtong.bean.main.WeChatBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

/**
 * Describe
 * 支付
 */
public class PayP extends PresenterBase {

    /**
     * One face serves both payment methods, so the receiver must implement both callbacks even if
     * it uses only one.
     */
    private PayFace payFace;

    public PayP(PayFace payFace, Activity activity) {
        this.payFace = payFace;
        setActivity(activity);
    }

    public interface PayFace {

        void getAliPaySuccess(AliPayBean aliPayBean);

        void getWxPaySuccess(WeChatBean weChatBean);

    }

    /**
     * 支付宝下单
     *
     * @param typeStr
     */
    public void getAliPayData(String typeStr) {
        showProgressDialog();
        // The Alipay request is keyed by typeStr, while the WeChat request below takes an order
        // number. The callbacks are declared in a different order than in the other presenters,
        // but they behave the same way.
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getAliPayData(typeStr, new HttpBack<AliPayBean>() {
            @Override
            public void onSuccess(ArrayList<AliPayBean> aliPayBeans) {
                dismissProgressDialog();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onSuccess(AliPayBean aliPayBean) {
                dismissProgressDialog();
                // Only this single-bean success passes the Alipay order data to payFace.
                payFace.getAliPaySuccess(aliPayBean);
            }

            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 微信下单
     *
     * @param orderNumStr
     */
    public void getWxPayData(String orderNumStr) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getWxPayData(orderNumStr, new HttpBack<WeChatBean>() {
            @Override
            public void onSuccess(ArrayList<WeChatBean> weChatBeans) {
                dismissProgressDialog();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onSuccess(WeChatBean weChatBean) {
                dismissProgressDialog();
                // The WeChat order data arrives as one WeChatBean and is passed on after the
                // dialog closes.
                payFace.getWxPaySuccess(weChatBean);
            }

            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
            }
        });
    }
}
