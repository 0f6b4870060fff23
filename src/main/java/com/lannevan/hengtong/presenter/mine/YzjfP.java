/*
 * Presenter with two separate jobs, each bound to its own view callback. Each constructor sets
 * exactly one of face and jfdhFace and leaves the other null. getYzjfListData reports to face and
 * putJfdhData reports to jfdhFace, so an instance has to be built with the callback type of the
 * method it will call. Both requests show a progress dialog, and every callback closes it.
 * onFailure also shows errorMsg through makeText.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.mine.YzjfItemBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class YzjfP extends PresenterBase {
    /**
     * Set only by the Face constructor and read only by the list callback.
     */
    private Face face;
    /**
     * Set only by the JfdhFace constructor and read only by the putJfdhData success callback.
     */
    private JfdhFace jfdhFace;

    public YzjfP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public YzjfP(JfdhFace jfdhFace, Activity activity) {
        this.jfdhFace = jfdhFace;
        setActivity(activity);
    }

    /**
     * The page numbers go out as strings, for example 1 and 15 become "1" and "15". The final
     * pageIndex is read again in the list callback.
     */
    public void getYzjfListData(final int pageIndex, int pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getYzjfListData(pageIndex + "", pageSize + "", new HttpBack<YzjfItemBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(YzjfItemBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<YzjfItemBean> result) {
                dismissProgressDialog();
                // Page 1 replaces the view's list. Every other index appends.
                if (1 == pageIndex) {
                    face.setYzjfListSuccess(result);
                } else {
                    face.addYzjfListSuccess(result);
                }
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
     * Sends a single code string. Unlike the other submit calls in this package, it opens the
     * progress dialog rather than the submit dialog.
     */
    public void putJfdhData(String codeStr) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().putJfdhData(codeStr, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                // This line needs jfdhFace, which only the second constructor assigns.
                jfdhFace.putJfdhSuccess(result);
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            // An error closes the dialog and reports nothing.
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Callback for the code submission, separate from Face so that one view can implement it
     * alone.
     */
    public interface JfdhFace {
        void putJfdhSuccess(String data);
    }

    public interface Face {
        void setYzjfListSuccess(List<YzjfItemBean> data);

        void addYzjfListSuccess(List<YzjfItemBean> data);
    }
}
