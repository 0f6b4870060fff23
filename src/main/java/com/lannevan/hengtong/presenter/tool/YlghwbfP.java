/*
 * Presenter that submits a filled YlghwbfBean through the tool network layer and loads one
 * YlghwbfInfoBean by id. Each constructor keeps only one callback interface, AddFace or
 * DetailFace, and leaves the other null, so each instance is meant for one of the two calls. A
 * dialog is shown before each request and dismissProgressDialog is called from every callback. The
 * typed success goes to the face, a failure's text goes to makeText, and errors or other result
 * shapes stop there.
 */
package com.lannevan.hengtong.presenter.tool;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.YlghwbfInfoBean;
import com.lannevan.hengtong.bean.tool.YlghwbfBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class YlghwbfP extends PresenterBase {
    private AddFace addFace;
    private DetailFace detailFace;

    public interface DetailFace{
        void getDetailSuccess(YlghwbfInfoBean ylghwbfInfoBean);
    }
    public interface AddFace{
        void addYlghwbfSuccess(String content);
    }

    public YlghwbfP(AddFace addFace, Activity activity){
        this.addFace = addFace;
        setActivity(activity);
    }

    /**
     * Pairs with getYlghwbfInfo; addFace stays null, so addYlghwbfData must not be used on this
     * instance.
     */
    public YlghwbfP(DetailFace detailFace, Activity activity){
        this.detailFace = detailFace;
        setActivity(activity);
    }

    /**
     * The whole bean is handed to the network layer as is; the server's reply string is forwarded
     * to addYlghwbfSuccess.
     */
    public void addYlghwbfData(YlghwbfBean ylghwbfBean){
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getToolNetworkUtils().addYlghwbfData(ylghwbfBean, new HttpBack<String>() {
            @Override
            public void onSuccess(String baseBean) {
                dismissProgressDialog();
                addFace.addYlghwbfSuccess(baseBean);
            }

            @Override
            public void onSuccess(ArrayList<String> listNewsBean) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String baseBean) {
                dismissProgressDialog();
                makeText(baseBean);
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();
            }
        });
    }

    public void getYlghwbfInfo(String idStr){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getToolNetworkUtils().getYlghwbfInfo(idStr, new HttpBack<YlghwbfInfoBean>() {
            @Override
            public void onSuccess(String baseBean) {
                dismissProgressDialog();
            }

            // Only this overload reaches detailFace; a response delivered as a plain string or a
            // list closes the dialog without calling back to the view.
            @Override
            public void onSuccess(YlghwbfInfoBean baseBean) {
                dismissProgressDialog();
                detailFace.getDetailSuccess(baseBean);
            }

            @Override
            public void onSuccess(ArrayList<YlghwbfInfoBean> listNewsBean) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String baseBean) {
                dismissProgressDialog();
                makeText(baseBean);
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();
            }
        });
    }
}
