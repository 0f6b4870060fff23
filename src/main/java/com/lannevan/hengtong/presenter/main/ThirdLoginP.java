/*
 * Logs in or binds through a third-party account. It sends openId, phone, code, type, login type,
 * avatar URL and nickname to the server, with no dialog shown. A UserBean result goes to
 * Face.thirdLoginSuccess. A failure either asks the face to open the binding flow or shows the
 * message, while the string, list and error callbacks do nothing.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.UserBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;

/**
 *
 * 三方登录相关
 */
public class ThirdLoginP extends PresenterBase {

    private Face face;

    public ThirdLoginP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface Face {

        void thirdLoginSuccess(UserBean userBean);

        void putBindingAct();

    }

    /**
     * 三方登录/绑定
     *
     * @param openIdStr
     * @param phoneStr
     * @param codeStr
     * @param typeStr   类型
     */
    public void putThirdLoginData(String openIdStr, String phoneStr, String codeStr, String typeStr, String loginType, String imgUrlStr, String nickNameStr) {
        // putBindingAct is reached only from onFailure, so one call serves both the first login
        // attempt and the later bind with phone and code.
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().putThirdLoginData(openIdStr, phoneStr, codeStr, typeStr, loginType, imgUrlStr, nickNameStr, null, new HttpBack<UserBean>() {
            @Override
            public void onSuccess(String messageData) {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                face.thirdLoginSuccess(userBean);
            }

            @Override
            public void onSuccess(ArrayList<UserBean> userBeans) {

            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                // -200: account not yet bound, go to binding
                if (-200 == errorCode) {
                    face.putBindingAct();
                } else {
                    // Any failure code other than -200 shows its message via makeText instead of
                    // opening the binding flow.
                    makeText(errorMsg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }
}
