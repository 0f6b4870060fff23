/*
 * Fetches advert lists and single adverts through the home network utilities and forwards them to
 * ListFace or DetailFace, whichever the constructor received. Neither request shows or dismisses a
 * dialog. Callbacks therefore only forward data or pass failure text to makeText, and onError does
 * nothing at all.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.AdvertisBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvertP extends PresenterBase {

    /**
     * Set only by the ListFace constructor; detailFace stays null on such an instance, and the
     * reverse holds for the other constructor.
     */
    private ListFace listFace;

    public AdvertP(ListFace listFace, Activity activity) {
        this.listFace = listFace;
        setActivity(activity);
    }

    public interface ListFace {
        void getAdvertListSuccess(List<AdvertisBean> data);
    }

    /**
     * page and limit are sent as decimal strings, so page 2 with limit 10 becomes "2" and "10".
     * Only a list reply reaches getAdvertListSuccess.
     */
    public void getAdvertList(String type, int page, int limit) {
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().getAdvertList(type, page + "", limit + "", new HttpBack<AdvertisBean>() {

            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onSuccess(AdvertisBean data) {
            }

            @Override
            public void onSuccess(ArrayList<AdvertisBean> data) {
                listFace.getAdvertListSuccess(data);
            }

            @Override
            public void onFailure(int errorno, String strMsg) {
                makeText(strMsg);
            }

            @Override
            public void onError(int code, String msg) {
            }

        });
    }


    /**
     * Set only by the DetailFace constructor, so getAdvertDetail must run on an instance built
     * with it.
     */
    private DetailFace detailFace;

    public AdvertP(DetailFace detailFace, Activity activity) {
        this.detailFace = detailFace;
        setActivity(activity);
    }

    public interface DetailFace {
        void getAdvertDetailSuccess(AdvertisBean data);
    }

    /**
     * The id is passed through unchanged. Only a single AdvertisBean reaches
     * getAdvertDetailSuccess; the other success overloads and onError are empty.
     */
    public void getAdvertDetail(String id) {
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().getAdvertDetail(id, new HttpBack<AdvertisBean>() {

            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onSuccess(AdvertisBean data) {
                detailFace.getAdvertDetailSuccess(data);
            }

            @Override
            public void onSuccess(ArrayList<AdvertisBean> data) {
            }

            @Override
            public void onFailure(int errorno, String strMsg) {
                makeText(strMsg);
            }

            @Override
            public void onError(int code, String msg) {
            }

        });
    }

}
