/*
 * Fetches the guide-page banner list for a given type and passes it to Face.getGuideSuccess. Only
 * the list form of success reaches the face; the single-bean and string forms only call
 * dismissProgressDialog. In this class it is onError, not onFailure, that shows the message via
 * makeText.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.GuideBannerBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 引导相关
 */
public class GuideP extends PresenterBase {

    /**
     * Final, so the callback cannot change for the life of the presenter.
     */
    private final Face face;

    public GuideP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface Face {

        void getGuideSuccess(List<GuideBannerBean> guideBannerBeans);

    }

    /**
     * 引导页
     *
     * @param typeStr
     */
    public void getGuideBannerData(String typeStr) {
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getGuideBannerData(typeStr, new HttpBack<GuideBannerBean>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(GuideBannerBean guideBannerBean) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<GuideBannerBean> guideBannerBeans) {
                dismissProgressDialog();
                // The whole ArrayList is passed on as the List the face expects, without
                // filtering.
                face.getGuideSuccess(guideBannerBeans);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
}
