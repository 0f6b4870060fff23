/*
 * Logs a user in with phone and password through the shared NetworkUtils, with a login dialog open
 * while the request runs. A UserBean parsed from the response goes to Face.pwdLoginSuccess, while
 * the string and list success forms only close the dialog. Failures show their message via
 * makeText, and errors just close the dialog.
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
 * 登录相关
 */
public class LoginP extends PresenterBase {

    private Face face;

    public LoginP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface Face {

        void pwdLoginSuccess(UserBean userBean);
    }

    /**
     * 密码登录
     *
     * @param phoneStr
     * @param passwordStr
     */
    public void putPwdLoginData(String phoneStr, String passwordStr) {
        // Uses showLoginDialog rather than the submit or progress dialog, but each callback still
        // closes it with dismissProgressDialog.
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().putPwdLoginData(phoneStr, passwordStr, new HttpBack<UserBean>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(UserBean userBean) {
                dismissProgressDialog();
                face.pwdLoginSuccess(userBean);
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
