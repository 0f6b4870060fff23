/*
 * Fetches the share-advertisement data and hands the single bean to a Face view.
 */
package com.lannevan.hengtong.presenter.home;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.home.ShareAdvBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

/**
 * 分享广告
 */
public class ShareAdvP extends PresenterBase {
    
    /**
     * Final, so every callback reports to the view given at construction.
     */
    private final Face face;

    public ShareAdvP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 分享广告
     */
    public void getShareAdvData() {
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().getShareAdvData(new HttpBack<ShareAdvBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            // Unlike the list-based presenters here, the result is read from the single-bean
            // overload. The list and string overloads only close the dialog.
            @Override
            public void onSuccess(ShareAdvBean advBean) {
                dismissProgressDialog();
                face.getShareAdvSuccess(advBean);
            }

            @Override
            public void onSuccess(ArrayList<ShareAdvBean> advBeans) {
                dismissProgressDialog();
            }

            // Failures show the server's message through makeText, while errors below only close
            // the dialog.
            @Override
            public void onFailure(int code, String des) {
                dismissProgressDialog();
                makeText(des);
            }

            @Override
            public void onError(int code, String des) {
                dismissProgressDialog();
            }
        });
    }

    public interface Face {
        /**
         * 分享广告成功
         */
        void getShareAdvSuccess(ShareAdvBean advBean);
    }
}
