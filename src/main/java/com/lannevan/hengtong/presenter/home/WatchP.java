/*
 * Pages through watch records for the id given by the caller and reports each page to a Face view.
 * A progress dialog opens before the request and every callback closes it. Failures show their
 * message through makeText, but errors do not.
 */
package com.lannevan.hengtong.presenter.home;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.home.WatchListBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看记录
 **/
public class WatchP extends PresenterBase {

    private Face face;

    public WatchP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * idStr is passed through unchanged, while page numbers become strings, so page 3 of size 10
     * is sent as "3" and "10".
     */
    public void getWatchList(String idStr, final int pageIndex, int pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().getWatchList(idStr, pageIndex + "", pageSize + "", new HttpBack<WatchListBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(WatchListBean watchListBean) {
                dismissProgressDialog();
            }

            // Page 1 replaces the view's records and any other page is appended, so the view's
            // list grows by one page per call after the first.
            @Override
            public void onSuccess(ArrayList<WatchListBean> watchListBeanArrayList) {
                dismissProgressDialog();
                if (1 == pageIndex) {
                    face.setWatchSuccess(watchListBeanArrayList);
                } else {
                    face.addWatchSuccess(watchListBeanArrayList);
                }
            }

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
        void setWatchSuccess(List<WatchListBean> list);

        void addWatchSuccess(List<WatchListBean> list);
    }
}
