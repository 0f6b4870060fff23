/*
 * Presenter for three user-info requests, split between two view callbacks. Each constructor sets
 * one of getFace or mainFace and leaves the other null. getZjMainInfo reports to mainFace, while
 * getUserInfo and putZjUserInfo report to getFace, so the constructor has to match the methods
 * that will be called. getUserInfo and putZjUserInfo show a progress dialog and close it in every
 * callback, but getZjMainInfo shows none. Every onFailure shows errorMsg through makeText.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.mine.UserInfoBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class ZjInfoP extends PresenterBase {
    /**
     * Set only by the GetFace constructor. Both the load and the save results go to it.
     */
    private GetFace getFace;
    /**
     * Set only by the MainFace constructor and used only by getZjMainInfo.
     */
    private MainFace mainFace;

    public ZjInfoP(GetFace getFace, Activity activity) {
        this.getFace = getFace;
        setActivity(activity);
    }

    public ZjInfoP(MainFace mainFace, Activity activity) {
        this.mainFace = mainFace;
        setActivity(activity);
    }

    /**
     * Runs without a dialog, so its callbacks have nothing to dismiss. A raw string, a list or an
     * error reply produces no visible effect.
     */
    public void getZjMainInfo() {
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getZjMainInfo(new HttpBack<UserInfoBean>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onSuccess(UserInfoBean result) {
                // Needs mainFace, which only the second constructor assigns.
                mainFace.getZjMainInfoSuccess(result);
            }

            @Override
            public void onSuccess(ArrayList<UserInfoBean> result) {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                makeText(errorMsg);
            }

            // Errors are dropped here: no dialog, no message, no callback.
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Loads the user info through a different endpoint method than getZjMainInfo. The single bean
     * goes to getFace, and other reply shapes only close the dialog.
     */
    public void getUserInfo() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getZjUserInfo(new HttpBack<UserInfoBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(UserInfoBean result) {
                dismissProgressDialog();
                getFace.getInfoSuccess(result);
            }

            @Override
            public void onSuccess(ArrayList<UserInfoBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * The whole bean is handed to the network layer as it is. The reply string then goes to
     * getFace, which also receives the loaded bean, so one view handles both the read and the
     * write.
     */
    public void putZjUserInfo(UserInfoBean userInfoBean) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().putZjUserInfo(userInfoBean, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                getFace.putInfoSuccess(result);
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            // Errors close the dialog without any message.
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Callback for the load and save results of getUserInfo and putZjUserInfo.
     */
    public interface GetFace {
        void getInfoSuccess(UserInfoBean data);

        void putInfoSuccess(String data);

    }

    /**
     * Callback for getZjMainInfo only.
     */
    public interface MainFace {
        void getZjMainInfoSuccess(UserInfoBean data);
    }
}
