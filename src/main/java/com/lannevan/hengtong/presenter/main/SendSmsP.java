/*
 * Asks the server to send a verification SMS to a phone number, for the purpose given by a
 * SmsEnum, with a submit dialog open. The response is typed Object. Only the string success
 * carries a result, passing the server message to Face.sendSmsSuccess, while the object and list
 * forms just close the dialog.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.enumer.SmsEnum;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

/**
 *
 * 发送短信
 */
public class SendSmsP extends PresenterBase {

    /**
     * Protected rather than private, so subclasses and classes in the same package can reach the
     * callback.
     */
    protected Face face;

    public SendSmsP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface Face {

        void sendSmsSuccess(String message);

    }

    /**
     * 发送短信
     *
     * @param phoneStr
     * @param smsEnum
     */
    public void sendSms(String phoneStr, SmsEnum smsEnum) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().sendSms(phoneStr, smsEnum, new HttpBack<Object>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
                face.sendSmsSuccess(messageData);
            }

            @Override
            public void onSuccess(Object object) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                dismissProgressDialog();
                // Failures show their message via makeText; errors below only close the dialog.
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
}
