/*
 * Drives payment in two steps through the mine network utilities. getPayTabs loads PayTabsBean
 * entries as a list, and addRechargeOrder submits one priceId. Both report to the same Face. A
 * failure shows the server's message, while an error only closes the dialog.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.mine.PayTabsBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountPayP extends PresenterBase {

    private Face face;

    public AccountPayP(Face face, Activity act) {
        this.face = face;
        setActivity(act);
    }

    /**
     * Only a list reply is forwarded; object and string replies just close the progress dialog.
     */
    public void getPayTabs() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getPayTabs(new HttpBack<PayTabsBean>() {

            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(PayTabsBean payTabsBean) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<PayTabsBean> arrayList) {
                dismissProgressDialog();
                face.getPayTabsSuccess(arrayList);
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
     * The submit dialog is shown while the request runs. priceId is sent as given, and list
     * replies are ignored.
     */
    public void addRechargeOrder(final String priceId) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().addRechargeOrder(priceId, new HttpBack<String>() {

            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                // The server's string reply goes unchanged to addOrderSuccess.
                face.addOrderSuccess(s);
            }

            @Override
            public void onSuccess(ArrayList<String> arrayList) {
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
     * One Face receives both results, so an implementation must handle both the tab list and the
     * order reply.
     */
    public interface Face {

        void getPayTabsSuccess(List<PayTabsBean> data);

        void addOrderSuccess(String str);
    }
}
