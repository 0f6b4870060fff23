/*
 * Loads area lists through the main network utilities: either the areas selected by a code and
 * type, or all areas at once. Each constructor stores one of two listener interfaces, and each
 * method uses its own listener. The progress dialog opens before each request and every callback
 * closes it. Only list replies are forwarded, and failure text goes to makeText.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.AreaListBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class AreaP extends PresenterBase {

    /**
     * Set only by the TypeFace constructor, so getTypeAreaDate needs an instance built with it,
     * while allFace stays null.
     */
    private TypeFace typeFace;

    public interface TypeFace {
        void getAreaSuccess(ArrayList<AreaListBean> data);
    }

    public AreaP(TypeFace typeFace, Activity activity) {
        this.typeFace = typeFace;
        setActivity(activity);
    }

    /**
     * code and type are passed through unchanged to select which areas to load.
     */
    public void getTypeAreaDate(String code, String type) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getTypeAreaDate(code, type, new HttpBack<AreaListBean>() {

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AreaListBean data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<AreaListBean> data) {
                // Here the listener is called before the dialog is dismissed, the reverse of the
                // order in getAllAreaDate, so listener code runs while the dialog is still open.
                typeFace.getAreaSuccess(data);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorno, String strMsg) {
                dismissProgressDialog();
                makeText(strMsg);
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();

            }

        });
    }

    private AllFace allFace;

    /**
     * Its method matches TypeFace exactly. Keeping two separate interfaces is what lets the two
     * constructors be told apart by their parameter type.
     */
    public interface AllFace {
        void getAreaSuccess(ArrayList<AreaListBean> data);
    }

    public AreaP(AllFace allFace, Activity activity) {
        this.allFace = allFace;
        setActivity(activity);
    }

    /**
     * Takes no filter. Only a list reply reaches getAreaSuccess; the single-bean and string
     * overloads just close the dialog.
     */
    public void getAllAreaDate() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getAllAreaDate(new HttpBack<AreaListBean>() {

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AreaListBean data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<AreaListBean> data) {
                dismissProgressDialog();
                allFace.getAreaSuccess(data);
            }

            @Override
            public void onFailure(int errorno, String strMsg) {
                dismissProgressDialog();
                makeText(strMsg);
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();

            }

        });
    }

}
