/*
 * Logs in with a phone number and SMS code, with a login dialog open, and passes the returned
 * UserBean to Face.smsLoginSuccess. The callbacks follow the same pattern as password login:
 * string and list successes only close the dialog, failures show their message via makeText, and
 * errors close it silently.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.UserBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

/**
 *
 * 短信登录相关api
 */
public class SmsLoginP extends PresenterBase {

    private Face face;

    public SmsLoginP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface Face {

        void smsLoginSuccess(UserBean userBean);

    }

    /**
     * 验证码登录
     *
     * @param phoneStr
     * @param codeStr
     */
    public void putSmsLoginData(String phoneStr, String codeStr) {
        showLoginDialog();
        // Phone comes before code here, the reverse of RegisterP's argument order.
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().putSmsLoginData(phoneStr, codeStr, new HttpBack<UserBean>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(UserBean userBean) {
                dismissProgressDialog();
                face.smsLoginSuccess(userBean);
            }

            @Override
            public void onSuccess(ArrayList<UserBean> userBeans) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
}
