/*
 * Sends third-party account binding and unbinding requests through the main network utilities.
 * Each constructor stores one of two listener interfaces, so an instance can only bind or only
 * unbind. Both calls show the progress dialog, and every callback closes it. Failure text goes to
 * makeText, and onError only closes the dialog.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.UserBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class BindingP extends PresenterBase {

    /**
     * Set only by the BindFace constructor and null otherwise, so putThirdLoginData needs an
     * instance built with that constructor.
     */
    private BindFace bindFace;

    public interface BindFace {
        void putBindSuccess(UserBean data);
    }

    public BindingP(BindFace bindFace, Activity activity) {
        this.bindFace = bindFace;
        setActivity(activity);
    }

    /**
     * All eight strings are passed through unchanged and in this order. On success the returned
     * UserBean goes to putBindSuccess, while string and list successes only dismiss the dialog.
     */
    public void putThirdLoginData(String openid, String mobile, String code, String type,
                                  String loginType, String headimgurl, String nickname, String password) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().putThirdLoginData(openid, mobile, code,
                type, loginType, headimgurl, nickname, password, new HttpBack<UserBean>() {

                    @Override
                    public void onSuccess(String data) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(UserBean data) {
                        dismissProgressDialog();
                        bindFace.putBindSuccess(data);
                    }

                    @Override
                    public void onSuccess(ArrayList<UserBean> data) {
                        dismissProgressDialog();
                    }

                    // Failure text is passed to makeText. Errors reported through onError reach
                    // neither the user nor putBindSuccess.
                    @Override
                    public void onFailure(int errorno, String strMsg) {
                        dismissProgressDialog();
                        makeText(strMsg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissProgressDialog();

                    }

                });
    }


    /**
     * Set only by the UnbindFace constructor, so putUnbindData must run on an instance built with
     * it.
     */
    private UnbindFace unbindFace;

    public interface UnbindFace {
        void putUnbindSuccess(String data);
    }

    public BindingP(UnbindFace unbindFace, Activity activity) {
        this.unbindFace = unbindFace;
        setActivity(activity);
    }

    /**
     * type is passed through unchanged to say which binding to remove.
     */
    public void putUnbindData(String type) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().putUnbindData(type, new HttpBack<String>() {

            // With String as the type argument, this override also covers the typed-result case,
            // so the reply text reaches putUnbindSuccess from here.
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                unbindFace.putUnbindSuccess(data);
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorno, String strMsg) {
                dismissProgressDialog();
                makeText(strMsg);
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();

            }

        });
    }

}
