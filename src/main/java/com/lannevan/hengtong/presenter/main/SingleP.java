/*
 * Loads a single content page of a given type and hands the SingleBean to Face.getSingleSuccess. A
 * flag lets the caller skip the progress dialog, but the callbacks call dismissProgressDialog
 * either way. Failures show their message via makeText.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.SingleBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

/**
 * Describe
 * 单页
 */
public class SingleP extends PresenterBase {

    protected Face face;

    public SingleP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface Face {

        void getSingleSuccess(SingleBean singleBean);

    }

    /**
     * 获取单页
     *
     * @param typeStr 类型
     */
    public void getSingleInfo(String typeStr, boolean isShow) {
        // When isShow is false no dialog is opened, yet each callback still calls
        // dismissProgressDialog, so that method runs whether or not a dialog is up.
        if (isShow) {
            showProgressDialog();
        }
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getSingleInfo(typeStr, new HttpBack<SingleBean>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(SingleBean singleBean) {
                dismissProgressDialog();
                // Only the single-bean success reaches the face; the string and list forms are
                // dropped.
                face.getSingleSuccess(singleBean);
            }

            @Override
            public void onSuccess(ArrayList<SingleBean> singleBeans) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
}
