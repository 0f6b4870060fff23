/*
 * Submits a password reset (phone, verification code and new password) through the shared
 * NetworkUtils, with a submit dialog open while it runs. On the plain-string success the server
 * message goes to Face.putForgetSuccess. Failures show their message via makeText, and each of the
 * four callbacks closes the dialog.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

/**
 * Describe
 * 忘记密码相关
 */
public class ForgetP extends PresenterBase {

    private Face face;

    public ForgetP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface Face {

        void putForgetSuccess(String message);

    }

    /**
     * 忘记密码
     *
     * @param phoneStr
     * @param codeStr
     * @param passwordStr
     */
    public void putForgetData(String phoneStr, String codeStr, String passwordStr) {
        // The dialog opened here is closed in each of the four callbacks. Any new callback path
        // must also call dismissProgressDialog.
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().putForgetData(phoneStr, codeStr, passwordStr, new HttpBack<String>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
                face.putForgetSuccess(messageData);
            }

            @Override
            public void onSuccess(ArrayList<String> strings) {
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
