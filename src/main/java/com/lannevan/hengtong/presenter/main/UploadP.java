/*
 * Uploads a map of files of one FileTypeEnum and reports the list of strings returned for them
 * back to the Face. The same type is passed back with the list, so the Face can tell which kind of
 * upload finished.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.enumer.FileTypeEnum;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class UploadP extends PresenterBase {

    /**
     * This field is protected rather than private, so subclasses can reach it directly.
     */
    protected Face face;

    public UploadP(Face face, Activity act) {
        this.face = face;
        setActivity(act);
    }

    /**
     * fileTypeEnum is final because the success callback hands it back to the Face after this
     * method returns.
     */
    public void putUploadData(final FileTypeEnum fileTypeEnum, Map<String, File> files) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().putUploadData(fileTypeEnum, files, new HttpBack<String>() {

            // A single-string reply only closes the dialog; results reach the Face only when they
            // arrive as a list.
            @Override
            public void onSuccess(String iData) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }

            @Override
            public void onSuccess(ArrayList<String> iData) {
                dismissProgressDialog();
                face.putUploadSuccess(iData, fileTypeEnum);
            }

            @Override
            public void onError(int errCode, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    public interface Face {

        void putUploadSuccess(ArrayList<String> iData, FileTypeEnum fileTypeEnum);
    }
}
