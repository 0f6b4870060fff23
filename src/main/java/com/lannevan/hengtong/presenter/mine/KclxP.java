/*
 * Loads a list of KclxListBean entries and hands it to the Face, with no dialog shown at any
 * point.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.KclxListBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程类型
 */

public class KclxP extends PresenterBase {

    private Face face;

    public KclxP(Face face, Activity act) {
        this.face = face;
        setActivity(act);
    }

    /**
     * Only the list reply is forwarded. String and single-bean replies are dropped, a failure
     * shows error_msg, and an error is ignored, so the Face may never be called.
     */
    public void getKclxList() {
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getKclxList(new HttpBack<KclxListBean>() {

            @Override
            public void onSuccess(String iData) {

            }

            @Override
            public void onSuccess(KclxListBean iData) {

            }

            @Override
            public void onSuccess(ArrayList<KclxListBean> iData) {
                face.getKclxSuccess(iData);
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

    public interface Face {

        /**
         * Receives the ArrayList from the reply, typed as a List.
         */
        void getKclxSuccess(List<KclxListBean> data);
    }
}
