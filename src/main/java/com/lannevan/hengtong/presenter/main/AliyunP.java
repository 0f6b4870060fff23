/*
 * Requests upload data for a file name and refreshes it for a video id through the main network
 * utilities. Both results go to the same Face listener, set once by the only constructor. Each
 * call shows the progress dialog, and every callback closes it. Only the single-bean success
 * forwards data, and failure text goes to makeText.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.AliyunUploadBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class AliyunP extends PresenterBase {

    public AliyunP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Protected rather than private, so subclasses can reach the listener. Both request methods
     * depend on it being non-null.
     */
    protected Face face;

    public interface Face {
        void getAliyunUploadSuccess(AliyunUploadBean data);

        void refreshAliyunUploadSuccess(AliyunUploadBean data);
    }

    /**
     * The file name is passed through unchanged. A single AliyunUploadBean reply goes to
     * getAliyunUploadSuccess; string or list replies only close the dialog.
     */
    public void getAliyunUploadData(String fileName) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getAliyunUploadData(fileName, new HttpBack<AliyunUploadBean>() {

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AliyunUploadBean data) {
                dismissProgressDialog();
                face.getAliyunUploadSuccess(data);
            }

            @Override
            public void onSuccess(ArrayList<AliyunUploadBean> data) {
                dismissProgressDialog();
            }

            // Failure text is shown through makeText, while onError below only closes the dialog.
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
     * Same callback pattern as getAliyunUploadData, but keyed by videoId, and the bean goes to
     * refreshAliyunUploadSuccess instead.
     */
    public void refreshAliyunUploadData(String videoId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().refreshAliyunUploadData(videoId, new HttpBack<AliyunUploadBean>() {

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AliyunUploadBean data) {
                dismissProgressDialog();
                face.refreshAliyunUploadSuccess(data);
            }

            @Override
            public void onSuccess(ArrayList<AliyunUploadBean> data) {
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
