/*
 * Requests a course list and passes it to a Face view. No dialog is shown or closed for this call.
 */
package com.lannevan.hengtong.presenter.home;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢
 **/
public class LikeP extends PresenterBase {

    private Face face;

    public LikeP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Takes no paging arguments, so each call asks for the whole list in one request.
     */
    public void getYouLikeList() {
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().getYouLikeList(new HttpBack<CourseListBean>() {
            @Override
            public void onSuccess(String string) {
            }

            @Override
            public void onSuccess(CourseListBean courseListBean) {
            }

            // Only the list overload forwards data. The string and single-bean overloads ignore
            // their result.
            @Override
            public void onSuccess(ArrayList<CourseListBean> courseListBeanArrayList) {
                face.getLikeSuccess(courseListBeanArrayList);
            }

            @Override
            public void onFailure(int code, String des) {
                makeText(des);
            }

            // Errors are dropped silently, while failures above show their message.
            @Override
            public void onError(int code, String des) {
            }
        });
    }

    public interface Face {
        void getLikeSuccess(List<CourseListBean> list);
    }
}
