/*
 * Presenter that loads one page of messages for a user type and passes it to the view through
 * Face. getMessageList shows a progress dialog and sends the page index and size to the mine
 * network utilities as decimal strings. Every callback closes the dialog. Only a list result
 * reaches the view: page 1 replaces the shown data and any other page is appended. onFailure also
 * shows errorMsg through makeText.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.mine.MessageListBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageP extends PresenterBase {
    /**
     * View callback set once by the constructor and used by the list callback.
     */
    private Face face;

    public MessageP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * pageIndex is final because the anonymous callback reads it later to choose between set and
     * add. For example, pageIndex 3 and pageSize 20 go out as "3" and "20".
     */
    public void getMessageList(final String userTypeStr, final int pageIndex, int pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getMessageList(userTypeStr, pageIndex + "", pageSize + "", new HttpBack<MessageListBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(MessageListBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MessageListBean> result) {
                dismissProgressDialog();
                // Only the value 1 counts as a fresh load, so paging that starts from 0 would
                // append the first page.
                if (1 == pageIndex) {
                    face.setMessageSuccess(result);
                } else {
                    face.addMessageSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            // onError only closes the dialog, so neither the view nor the user hears about the
            // error.
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    public interface Face {
        void setMessageSuccess(List<MessageListBean> data);

        void addMessageSuccess(List<MessageListBean> data);
    }
}
