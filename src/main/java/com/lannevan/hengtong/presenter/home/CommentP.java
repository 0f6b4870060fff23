/*
 * Fetches paged comment lists and submits new comments through the home network helper, then
 * passes the results to a view callback. Each constructor stores one callback interface and the
 * host Activity. The list method reports to ListFace and the submit method reports to AddFace.
 * Each request opens a dialog first, and each response callback closes it. Server failures show
 * their message through makeText, while errors only close the dialog.
 */
package com.lannevan.hengtong.presenter.home;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.home.CommentListBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 **/
public class CommentP extends PresenterBase {

    /**
     * Set only by the ListFace constructor, so getCommentList needs an instance built that way.
     */
    private ListFace listFace;
    /**
     * Set only by the AddFace constructor and read by putCommentData.
     */
    private AddFace addFace;

    public CommentP(ListFace face, Activity activity) {
        this.listFace = face;
        setActivity(activity);
    }

    public CommentP(AddFace face, Activity activity) {
        this.addFace = face;
        setActivity(activity);
    }

    /**
     * Page numbers are sent as strings, so page 2 with size 10 goes out as "2" and "10". pageIndex
     * is final because the anonymous callback reads it.
     */
    public void getCommentList(String idStr, final int pageIndex, int pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().getCommentList(idStr, pageIndex + "", pageSize + "", new HttpBack<CommentListBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CommentListBean commentListBean) {
                dismissProgressDialog();
            }

            // Only this list overload passes data on. Page 1 replaces the view's list, and any
            // other page, such as 2 or 3, is appended.
            @Override
            public void onSuccess(ArrayList<CommentListBean> commentListBeanArrayList) {
                dismissProgressDialog();
                if (1 == pageIndex) {
                    listFace.setCommentSuccess(commentListBeanArrayList);
                } else {
                    listFace.addCommentSuccess(commentListBeanArrayList);
                }
            }

            @Override
            public void onFailure(int code, String des) {
                dismissProgressDialog();
                makeText(des);
            }

            // Unlike onFailure, an error closes the dialog without showing its message.
            @Override
            public void onError(int code, String des) {
                dismissProgressDialog();
            }
        });
    }

    public void putCommentData(String courseIdStr, String contentStr) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().putCommentData(courseIdStr, contentStr, new HttpBack<String>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                // The server's reply string is handed back unchanged as the submit result.
                addFace.putCommentSuccess(string);
            }

            @Override
            public void onSuccess(ArrayList<String> stringArrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String des) {
                dismissProgressDialog();
                makeText(des);
            }

            @Override
            public void onError(int code, String des) {
                dismissProgressDialog();
            }
        });
    }

    public interface ListFace {
        void setCommentSuccess(List<CommentListBean> list);

        void addCommentSuccess(List<CommentListBean> list);
    }

    public interface AddFace {
        void putCommentSuccess(String data);
    }
}
