/*
 * Loads exchange records page by page from the home network helper and hands each page to a
 * ListFace view. A progress dialog opens before the request and every callback closes it. Failures
 * show their message through makeText.
 */
package com.lannevan.hengtong.presenter.home;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.home.ExchangeListBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 **/
public class ExchangeP extends PresenterBase {

    private ListFace listFace;

    public ExchangeP(ListFace face, Activity activity) {
        this.listFace = face;
        setActivity(activity);
    }

    /**
     * pageIndex is final so the callback below can choose between replacing (page 1) and appending
     * (any later page). Both numbers are sent as strings.
     */
    public void getExchangeList(final int pageIndex, int pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().getExchangeList(pageIndex + "", pageSize + "", new HttpBack<ExchangeListBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ExchangeListBean exchangeListBean) {
                dismissProgressDialog();
            }

            // Only the list overload reaches the view. The single-bean and plain-string overloads
            // just close the dialog.
            @Override
            public void onSuccess(ArrayList<ExchangeListBean> exchangeListBeanArrayList) {
                dismissProgressDialog();
                if (1 == pageIndex) {
                    listFace.setExchangeSuccess(exchangeListBeanArrayList);
                } else {
                    listFace.addExchangeSuccess(exchangeListBeanArrayList);
                }

            }

            @Override
            public void onFailure(int code, String des) {
                dismissProgressDialog();
                makeText(des);
            }

            // Errors close the dialog but show nothing.
            @Override
            public void onError(int code, String des) {
                dismissProgressDialog();
            }
        });
    }

    public interface ListFace {
        void setExchangeSuccess(List<ExchangeListBean> list);

        void addExchangeSuccess(List<ExchangeListBean> list);
    }
}
