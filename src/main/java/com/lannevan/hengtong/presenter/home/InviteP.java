/*
 * Fetches the template choices, submits an invitation for a chosen template, and pages through
 * past invitations. Each constructor stores one callback: Face for the template and submit calls,
 * and ListFace for the history list. An instance therefore serves only the methods tied to the
 * callback it was built with. Each call opens a progress dialog that every response callback
 * closes, and server failures are shown with makeText.
 */
package com.lannevan.hengtong.presenter.home;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.home.InviteListBean;
import com.lannevan.hengtong.bean.home.InviteTemplateBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模版，邀请，邀请记录
 **/
public class InviteP extends PresenterBase {

    /**
     * Filled only by the Face constructor, and read by getInviteTemplate and putInviteData.
     */
    private Face face;
    /**
     * Filled only by the ListFace constructor, and read by getInviteList.
     */
    private ListFace listFace;

    public InviteP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public InviteP(ListFace listFace, Activity activity) {
        this.listFace = listFace;
        setActivity(activity);
    }

    public void getInviteTemplate() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().getInviteTemplate(new HttpBack<InviteTemplateBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(InviteTemplateBean inviteTemplateBean) {
                dismissProgressDialog();
            }

            // Templates arrive as a list and are passed whole to the view. The other overloads
            // only close the dialog.
            @Override
            public void onSuccess(ArrayList<InviteTemplateBean> inviteTemplateBeanArrayList) {
                dismissProgressDialog();
                face.getTemplateSuccess(inviteTemplateBeanArrayList);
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

    /**
     * shareType is not sent with the request. The callback captures it and hands it back with the
     * reply, so the view gets the same value it passed in; for example, 2 in gives 2 out alongside
     * the server string.
     */
    public void putInviteData(String templateIdStr, int shareType) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().putInviteData(templateIdStr, new HttpBack<String>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.putInviteSuccess(string, shareType);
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

            // Errors close the dialog without a message, unlike onFailure.
            @Override
            public void onError(int code, String des) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * @param pageIndex 页码
     * @param pageSize  数量
     **/
    public void getInviteList(final int pageIndex, int pageSize) {
        showProgressDialog();
        // pageIndex 1 replaces the shown history, and pages 2 and above are appended. Both numbers
        // are sent as strings such as "1" and "20".
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().getInviteList(pageIndex + "", pageSize + "", new HttpBack<InviteListBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(InviteListBean inviteListBean) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<InviteListBean> inviteListBeanArrayList) {
                dismissProgressDialog();
                if (1 == pageIndex) {
                    listFace.setInviteSuccess(inviteListBeanArrayList);
                } else {
                    listFace.addInviteSuccess(inviteListBeanArrayList);
                }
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

    public interface Face {
        void getTemplateSuccess(List<InviteTemplateBean> list);

        void putInviteSuccess(String data, int shareType);
    }

    public interface ListFace {
        void setInviteSuccess(List<InviteListBean> list);

        void addInviteSuccess(List<InviteListBean> list);
    }
}
