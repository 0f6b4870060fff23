/*
 * Presenter that submits text content and a file URL, then passes the server's string reply to
 * Face. addOpinionData opens the submit dialog before the request. Each callback closes it with
 * dismissProgressDialog, and onFailure also shows errorMsg through makeText.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class OpinionP extends PresenterBase {
    private Face face;

    public OpinionP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Both arguments are passed on exactly as given. Nothing here checks them for null or empty.
     */
    public void addOpinionData(String contentStr, String fileUrl) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().addOpinionData(contentStr, fileUrl, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                // Only the single String reply reaches the view. A list reply just closes the
                // dialog.
                face.addOpinionSuccess(result);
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

            // The error path ends with nothing shown and no view callback.
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    public interface Face {

        void addOpinionSuccess(String data);
    }
}
