/*
 * Sends two course actions and returns each server reply string to one final Face view. addXxkData
 * sends a course id, and putKcSignupData sends a course id with a name and mobile number. Both
 * methods open a progress dialog that every response callback closes. They show failure messages
 * through makeText and close silently on errors.
 */
package com.lannevan.hengtong.presenter.home;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

/**
 * 选学课程
 **/
public class XxkcP extends PresenterBase {

    private final Face face;

    public XxkcP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void addXxkData(String courseIdStr) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().addXxkData(courseIdStr, new HttpBack<String>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                // The reply string is handed back unchanged. The list overload only closes the
                // dialog.
                face.addXxkSuccess(string);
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

    /**
     * All three arguments pass straight into the request, so an empty name or number is not
     * checked here.
     */
    public void putKcSignupData(String courseIdStr, String nameStr, String mobileStr) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getHomeNetworkUtils().putKcSignupData(courseIdStr, nameStr, mobileStr, new HttpBack<String>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                // Sign-up success reports through its own method, separate from addXxkSuccess, so
                // the view can tell the two replies apart.
                face.kcSignupSuccess(string);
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

    public interface Face {

        void addXxkSuccess(String data);

        void kcSignupSuccess(String data);
    }
}
