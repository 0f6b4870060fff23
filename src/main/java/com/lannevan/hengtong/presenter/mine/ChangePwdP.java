/*
 * Submits a new password and passes the server's string reply to the Face. A failure shows the
 * server's message, and an error only closes the progress dialog.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class ChangePwdP extends PresenterBase {

    private Face face;

    public ChangePwdP(Face face, Activity act) {
        this.face = face;
        setActivity(act);
    }

    /**
     * The password is sent as given. A list reply closes the dialog without reaching the Face, so
     * only a plain-string reply reports success.
     */
    public void putChangePwdData(String password) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().putChangePwdData(password, new HttpBack<String>() {

            @Override
            public void onSuccess(String iData) {
                dismissProgressDialog();
                face.changePwdSuccess(iData);
            }

            @Override
            public void onSuccess(ArrayList<String> iData) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Called only after a plain-string reply.
     */
    public interface Face {
        void changePwdSuccess(String iData);
    }
}
