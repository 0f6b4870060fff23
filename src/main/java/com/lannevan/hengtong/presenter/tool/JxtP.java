/*
 * Presenter for two tool requests: adding an entry from a name, image URL, remark and image size,
 * and loading one entry by id. Each constructor stores only one of the two callback interfaces and
 * leaves the other null, so an instance serves the request whose face it was built with. Both
 * requests dismiss the progress dialog in every callback, forward only the typed success to their
 * face, and pass the failure text to makeText. Errors and other success shapes are ignored.
 */
package com.lannevan.hengtong.presenter.tool;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.tool.JxtInfoBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class JxtP extends PresenterBase {
    private AddFace addFace;
    private InfoFace infoFace;

    public interface InfoFace{
        void getJxtInfoSuccess(JxtInfoBean jxtInfoBean);
    }
    public interface AddFace{
        void addJxtSuccess(String content);
    }

    /**
     * Use this constructor for addJxtData; infoFace stays null here.
     */
    public JxtP(AddFace addFace, Activity activity){
        this.addFace = addFace;
        setActivity(activity);
    }

    public JxtP(InfoFace infoFace, Activity activity){
        this.infoFace = infoFace;
        setActivity(activity);
    }

    /**
     * The image width and height travel as strings and are passed through untouched; the server's
     * reply string goes to addJxtSuccess.
     */
    public void addJxtData(String fullNameStr, String imgurlStr, String remarkStr, String imgwidth, String imgheight){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getToolNetworkUtils().addJxtData(fullNameStr, imgurlStr, remarkStr, imgwidth, imgheight, new HttpBack<String>() {
            @Override
            public void onSuccess(String baseBean) {
                dismissProgressDialog();
                addFace.addJxtSuccess(baseBean);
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

    /**
     * Needs an instance made with the InfoFace constructor, since the bean success calls infoFace
     * directly.
     */
    public void getJxtInfo(String idStr){
        showLoginDialog();
        NetworkUtils.getNetworkUtils().getToolNetworkUtils().getJxtInfo(idStr, new HttpBack<JxtInfoBean>() {
            @Override
            public void onSuccess(String baseBean) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(JxtInfoBean baseBean) {
                dismissProgressDialog();
                infoFace.getJxtInfoSuccess(baseBean);
            }

            @Override
            public void onSuccess(ArrayList<JxtInfoBean> listNewsBean) {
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
