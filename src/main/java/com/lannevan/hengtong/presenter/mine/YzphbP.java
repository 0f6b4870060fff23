/*
 * Presenter for a summary object and a paged list, both delivered through one Face. Each method
 * shows a progress dialog, and every callback closes it. The summary is forwarded only from the
 * single-object callback. The list is forwarded only from the list callback, where page 1 replaces
 * the view's items and other pages are appended. onFailure shows errorMsg through makeText, and
 * onError only closes the dialog.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.mine.YzphbListBean;
import com.lannevan.hengtong.bean.mine.YzphbMainBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class YzphbP extends PresenterBase {
    /**
     * One callback serves both methods.
     */
    private Face face;

    public YzphbP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * A raw string or list reply only closes the dialog. Only a single YzphbMainBean reaches the
     * view.
     */
    public void getYzphbMainData() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getYzphbMainData(new HttpBack<YzphbMainBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(YzphbMainBean result) {
                dismissProgressDialog();
                face.getYzphbMainSuccess(result);
            }

            @Override
            public void onSuccess(ArrayList<YzphbMainBean> result) {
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
     * pageIndex and pageSize are sent as decimal strings. pageIndex is final because the callback
     * checks it after the reply arrives.
     */
    public void getYzphbListData(final int pageIndex, int pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getYzphbListData(pageIndex + "", pageSize + "", new HttpBack<YzphbListBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(YzphbListBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<YzphbListBean> result) {
                dismissProgressDialog();
                // For example, pageIndex 1 calls setYzphbListSuccess, while pageIndex 4 calls
                // addYzphbListSuccess with only that page's items.
                if (1 == pageIndex) {
                    face.setYzphbListSuccess(result);
                } else {
                    face.addYzphbListSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            // Errors close the dialog without telling the view.
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * The view has to implement all three methods, whichever requests it makes.
     */
    public interface Face {
        void getYzphbMainSuccess(YzphbMainBean data);

        void setYzphbListSuccess(List<YzphbListBean> data);

        void addYzphbListSuccess(List<YzphbListBean> data);
    }
}
