/*
 * Presenter that sends six user strings (name, sex, birthday, company, icon and intro) in one
 * request and passes the string reply to Face. putSmrzData opens the submit dialog, and every
 * callback closes it through dismissProgressDialog. onFailure also shows errorMsg through
 * makeText.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class SmrzP extends PresenterBase {
    private Face face;

    public SmrzP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * The arguments are forwarded by position, so swapping two of them here would send each value
     * under the other's field. No value is checked first.
     */
    public void putSmrzData(String userNameStr, String userSexStr, String userBirthdayStr, String userCompanyStr, String userIcoStr, String userIntroStr) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().putSmrzData(userNameStr, userSexStr, userBirthdayStr, userCompanyStr, userIcoStr, userIntroStr, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                // Only this callback tells the view the submit finished.
                face.putSmrzSuccess(result);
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

            // onError closes the dialog without informing the view or the user.
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    public interface Face {
        void putSmrzSuccess(String data);
    }
}
