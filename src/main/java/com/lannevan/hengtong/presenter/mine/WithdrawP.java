/*
 * Presenter that submits a bank id and a coin amount as strings and passes the string reply to
 * Face. putWithdrawData opens the submit dialog, and every callback closes it through
 * dismissProgressDialog. onFailure also shows errorMsg through makeText.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

public class WithdrawP extends PresenterBase {
    private Face face;

    public WithdrawP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Both strings are passed on unchanged. This method does not check the format or range of the
     * amount.
     */
    public void putWithdrawData(String bankIdStr, String coinStr) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().putWithdrawData(bankIdStr, coinStr, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                // Only the single String reply is forwarded. A list reply only closes the dialog.
                face.putWithdrawSuccess(result);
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

            // Errors close the dialog silently.
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    public interface Face {
        void putWithdrawSuccess(String data);
    }
}
