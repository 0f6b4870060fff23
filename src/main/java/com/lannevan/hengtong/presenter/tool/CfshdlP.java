/*
 * Runs one request through the tool network layer for a string of content, with a progress dialog
 * shown while it runs. The dialog is dismissed in every callback. Only the single-string success
 * reaches the Face, a failure passes its text to makeText, and errors or list results end there.
 */
package com.lannevan.hengtong.presenter.tool;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class CfshdlP extends PresenterBase {
    private Face face;

    public interface Face{
        void getCfshdlSuccess(String content, int userType);
    }

    public CfshdlP(Face face, Activity activity){
        this.face = face;
        setActivity(activity);
    }

    /**
     * userType is not sent to the server; the callback captures it and passes it back unchanged
     * with the content.
     */
    public void getCfshdlData(final int userType){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getToolNetworkUtils().getCfshdlData(new HttpBack<String>() {
            @Override
            public void onSuccess(String baseBean) {
                dismissProgressDialog();
                face.getCfshdlSuccess(baseBean, userType);
            }

            @Override
            public void onSuccess(ArrayList<String> listNewsBean) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String baseBean) {
                dismissProgressDialog();
                makeText(baseBean);
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();
            }
        });
    }
}
