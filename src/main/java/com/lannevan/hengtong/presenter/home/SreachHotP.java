/*
 * Loads hot search keywords in pages for the search box and passes each page to a Face view,
 * without any progress dialog.
 */
package com.lannevan.hengtong.presenter.home;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.home.HotSreachBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框热词
 **/
public class SreachHotP extends PresenterBase {
    private Face face;

    public SreachHotP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Both page arguments are sent as strings. pageindex is final so the callback can read it: a
     * value of 1 selects setSreachSuccess, while 2 or more selects addSreachSuccess.
     */
    public void getSearchkeyList(final int pageindex, int pagesize) {
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().getSearchkeyList(pageindex + "", pagesize + "", new HttpBack<HotSreachBean>() {

            // The string and single-bean overloads do nothing. Only the list overload below
            // reaches the view.
            @Override
            public void onSuccess(String string) {

            }

            @Override
            public void onSuccess(HotSreachBean hotSreachBean) {

            }

            @Override
            public void onSuccess(ArrayList<HotSreachBean> hotSreachBeanArrayList) {
                if (1 == pageindex) {
                    face.setSreachSuccess(hotSreachBeanArrayList);
                } else {
                    face.addSreachSuccess(hotSreachBeanArrayList);
                }
            }

            @Override
            public void onFailure(int code, String des) {
                makeText(des);
            }

            // Errors are ignored, while failures show their message.
            @Override
            public void onError(int code, String des) {

            }
        });
    }

    public interface Face {
        void setSreachSuccess(List<HotSreachBean> list);

        void addSreachSuccess(List<HotSreachBean> list);
    }
}
