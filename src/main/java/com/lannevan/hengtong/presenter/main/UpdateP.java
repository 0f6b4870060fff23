/*
 * Fetches update information, optionally behind an update dialog, and passes it to the Face. On an
 * object reply the Face receives the bean; on a plain-string reply it receives null, so
 * implementations must accept null.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.UpdateBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class UpdateP extends PresenterBase {

    private Face face;

    public UpdateP(Face face, Activity act) {
        this.face = face;
        setActivity(act);
    }

    /**
     * isDialog only controls whether showUpdateDialog runs first. The callbacks close the dialog
     * in the same way whichever value is passed.
     */
    public void getUpdateData(boolean isDialog) {
        if (isDialog)
            showUpdateDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getUpdateData(new HttpBack<UpdateBean>() {

            @Override
            public void onSuccess(String iData) {
                dismissProgressDialog();
                // A plain-string reply carries no bean, so the Face is told with null.
                face.updateSuccess(null);
            }

            @Override
            public void onSuccess(UpdateBean iData) {
                dismissProgressDialog();
                face.updateSuccess(iData);
            }

            // A list reply closes the dialog but never reaches the Face.
            @Override
            public void onSuccess(ArrayList<UpdateBean> iData) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errCode, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }

            @Override
            public void onError(int errCode, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    public interface Face {

        void updateSuccess(UpdateBean iData);
    }
}
