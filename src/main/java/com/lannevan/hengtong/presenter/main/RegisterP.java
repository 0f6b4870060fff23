/*
 * Registers an account with verification code, phone and password through the shared NetworkUtils,
 * with a submit dialog open while it runs. The server's UserBean goes to Face.putRegisterSuccess.
 * The string and list success forms only close the dialog, failures show their message via
 * makeText, and errors close it silently.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.UserBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

/**
 * Describe
 * 注册相关api
 */
public class RegisterP extends PresenterBase {

    private Face face;

    public RegisterP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface Face {

        void putRegisterSuccess(UserBean userBean);

    }

    /**
     * 注册
     *
     * @param codeStr    验证码
     * @param phoneStr
     * @param passwordStr
     */
    public void putRegisterData(String codeStr, String phoneStr, String passwordStr) {
        showSubmitDialog();
        // The argument order is code, phone, password, unlike ForgetP, which sends phone first;
        // callers must match this order.
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().putRegisterData(codeStr, phoneStr, passwordStr, new HttpBack<UserBean>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(UserBean userBean) {
                dismissProgressDialog();
                face.putRegisterSuccess(userBean);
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
