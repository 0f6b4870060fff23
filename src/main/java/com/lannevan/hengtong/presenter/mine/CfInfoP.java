/*
 * Loads and saves UserInfoBean data for two views through the mine network utilities. A MainFace
 * instance uses getCfMainInfo, which runs with no dialog. A GetFace instance uses getCfUserInfo
 * and putCfUserInfo, which both run behind the progress dialog. Each constructor sets only its own
 * face, so the methods called must match the face that was passed in.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.mine.UserInfoBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class CfInfoP extends PresenterBase {

    /**
     * Exactly one of these is non-null, set by whichever constructor ran.
     */
    private MainFace mainFace;
    private GetFace getFace;

    public CfInfoP(GetFace face, Activity act) {
        getFace = face;
        setActivity(act);
    }

    public CfInfoP(MainFace face, Activity act) {
        mainFace = face;
        setActivity(act);
    }

    /**
     * No dialog is shown or dismissed here. Only the single-bean reply reaches mainFace, and
     * onError does nothing.
     */
    public void getCfMainInfo() {
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getCfMainInfo(new HttpBack<UserInfoBean>() {

            @Override
            public void onSuccess(String iData) {

            }

            @Override
            public void onSuccess(UserInfoBean iData) {
                mainFace.getCfMainInfoSuccess(iData);
            }

            @Override
            public void onSuccess(ArrayList<UserInfoBean> iData) {

            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                makeText(error_msg);
            }

            @Override
            public void onError(int error_code, String error_msg) {

            }
        });
    }

    /**
     * Uses the same bean type as getCfMainInfo, but reports to getFace and runs behind the
     * progress dialog.
     */
    public void getCfUserInfo() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getCfUserInfo(new HttpBack<UserInfoBean>() {

            @Override
            public void onSuccess(String iData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(UserInfoBean iData) {
                dismissProgressDialog();
                getFace.getInfoSuccess(iData);
            }

            @Override
            public void onSuccess(ArrayList<UserInfoBean> iData) {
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
     * Sends the whole bean. The server's string reply goes to putInfoSuccess, so one GetFace
     * handles both loading and saving.
     */
    public void putCfUserInfo(UserInfoBean uib) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().putCfUserInfo(uib, new HttpBack<String>() {

            @Override
            public void onSuccess(String iData) {
                dismissProgressDialog();
                getFace.putInfoSuccess(iData);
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

    public interface MainFace {

        void getCfMainInfoSuccess(UserInfoBean uib);
    }

    /**
     * Loading delivers a bean and saving delivers the server's string reply.
     */
    public interface GetFace {

        void getInfoSuccess(UserInfoBean bean);

        void putInfoSuccess(String str);
    }
}
