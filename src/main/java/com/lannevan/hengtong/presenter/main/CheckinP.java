/*
 * Reads the user's check-in information and submits a check-in through the main network utilities.
 * Both results go to the same Face listener, set by the only constructor. Reading shows the
 * progress dialog and checking in shows the submit dialog, and every callback calls
 * dismissProgressDialog. Failure text goes to makeText.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.CheckinBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class CheckinP extends PresenterBase {

    private Face face;

    public interface Face {
        void getCheckinSuccess(CheckinBean data);

        void putCheckinSuccess(String data);
    }

    public CheckinP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Only a single CheckinBean reaches getCheckinSuccess; string or list replies just close the
     * dialog.
     */
    public void getUserCheckinInfo() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getUserCheckinInfo(new HttpBack<CheckinBean>() {

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CheckinBean data) {
                dismissProgressDialog();
                face.getCheckinSuccess(data);
            }

            @Override
            public void onSuccess(ArrayList<CheckinBean> data) {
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

    /**
     * Takes no arguments. The string reply goes to putCheckinSuccess, and the list overload only
     * closes the dialog.
     */
    public void putUserCheckinData() {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().putUserCheckinData(new HttpBack<String>() {

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                face.putCheckinSuccess(data);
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

            // onError closes the dialog without a message and without telling the listener.
            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();

            }

        });
    }


}
