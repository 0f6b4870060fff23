/*
 * Presenter for two independent requests that share one Face. The first is a single summary
 * object, and the second is a paged item list. Each method shows a progress dialog, and every
 * callback of each request closes it. A summary reaches the view only through the single-object
 * callback. Items reach it only through the list callback, where page 1 replaces the view's list
 * and later pages are appended. Failures show errorMsg through makeText, while errors only close
 * the dialog. No state is kept between calls besides the face, so the two methods can be called in
 * any order.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.mine.WdsyItemBean;
import com.lannevan.hengtong.bean.mine.WdsyMainBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class WdsyP extends PresenterBase {
    /**
     * Receives both the summary and the list results.
     */
    private Face face;

    public WdsyP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * No arguments are needed. A raw string or list reply only closes the dialog, and only a
     * single WdsyMainBean is forwarded.
     */
    public void getWdsyMainData() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getWdsyMainData(new HttpBack<WdsyMainBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(WdsyMainBean result) {
                dismissProgressDialog();
                face.getWdsyMainSuccess(result);
            }

            @Override
            public void onSuccess(ArrayList<WdsyMainBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * pageIndex stays final so the callback can compare it after the reply. Both numbers go out as
     * decimal strings, for example 2 and 10 become "2" and "10".
     */
    public void getWdsyListData(final int pageIndex, int pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getWdsyListData(pageIndex + "", pageSize + "", new HttpBack<WdsyItemBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(WdsyItemBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<WdsyItemBean> result) {
                dismissProgressDialog();
                // Page 1 replaces what the view shows. Any other index, including 0 or a negative
                // one, is appended.
                if (1 == pageIndex) {
                    face.setWdsyListSuccess(result);
                } else {
                    face.addWdsyListSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            // Errors close the dialog but reach neither the view nor the user.
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * The view has to implement all three methods, even if it only calls one of the two loads.
     */
    public interface Face {
        void getWdsyMainSuccess(WdsyMainBean data);

        void setWdsyListSuccess(List<WdsyItemBean> data);

        void addWdsyListSuccess(List<WdsyItemBean> data);
    }
}
