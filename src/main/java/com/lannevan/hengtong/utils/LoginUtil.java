/*
 * Keeps the stored login alive. checkLogin posts the saved token to a heartbeat endpoint, and
 * depending on the reply code either wipes the saved login or tries to sign in again with the
 * saved phone and password. All state lives in the "HTYHD" and "autoLogin" preference stores
 * through DataUtil, plus a static mContext that each public entry point sets before the network
 * code reads it. Requests are asynchronous, so results land in the response handlers after the
 * entry method has returned, and failures are mostly printed or ignored.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.Expand;
import com.lannevan.expand.network.builder.PostBuilder;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.BaseBean;
import com.lannevan.hengtong.bean.main.UserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录工具
 */
public class LoginUtil {

    /**
     * Read by the private autoLogin and by the heartbeat handler instead of a parameter, so it
     * must be set before either request is built.
     */
    private static Context mContext;


    /**
     * 检查登录
     * @param context
     */
    public static void checkLogin(Context context){
        // Any exception while reading resources or starting the request is swallowed silently.
        try {
            mContext = context;
            delayheartbeat();
        }catch (Exception e){

        }
    }

    /**
     * 检查登录情况
     */
    private static void delayheartbeat(){
        String url = mContext.getResources().getString(R.string.service_host_address).concat(mContext.getString(R.string.delayheartbeat));
        Map<String, String> params = new HashMap<>();
        params.put("token", DataUtil.getStringData(mContext, "HTYHD","token",""));
        PostBuilder postBuilder = Expand.getInstance().getNetUtils().post().url(url);
        postBuilder.params(params).enqueue(new RawResponseHandler(){
            @Override
            public void onSuccess(int statusCode, String response) {
                try {
                    BaseBean baseBean = JSONObject.parseObject(response,BaseBean.class);
                    // Code -201 clears the saved login and -301 triggers a re-login. Any other
                    // code, and a network failure, leave the stored data untouched.
                    if(-201==baseBean.getCode()){
                        quiteUser(mContext);
                    }else if(-301==baseBean.getCode()){
                        autoLogin(mContext);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {

            }
        });
    }

    /**
     * 自动登录
     */
    public static void autoLogin(Context context){
        try {
            mContext = context;
            String usernameStr = DataUtil.getStringData(context, "HTYHD","et_username","");
            // 登录后不再保存密码，只有旧版本存下的还在；没有时token过期即注销
            String passwordStr = DataUtil.getStringData(context, "HTYHD","et_password","");
            // If either the phone or the password is empty, the stored login is cleared at once
            // and no request is sent.
            if(TextUtils.isEmpty(usernameStr) ||
                    TextUtils.isEmpty(passwordStr)
                    )
                quiteUser(context);
            else
                autoLogin(usernameStr,passwordStr,context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 注销用户
     * @param context
     */
    private static  void quiteUser(Context context){
        // Marks the user as logged out and blanks the saved phone, password, user info and token.
        // The keys are overwritten with empty strings rather than removed.
        DataUtil.setBooleanData(context, "autoLogin","login",false);
        DataUtil.setStringData(context, "HTYHD","et_username","");
        DataUtil.setStringData(context, "HTYHD","et_password","");
        DataUtil.setStringData(context, "HTYHD", "userinfo","");
        DataUtil.setStringData(context, "HTYHD", "token","");
    }

    /**
     * 自动登录
     */
    private static void autoLogin(String usernameStr,String passwordStr, final Context context){
        // Builds the URL from mContext, not the context argument, so it relies on the public
        // autoLogin having stored the same context first.
        String url = mContext.getResources().getString(R.string.service_host_address).concat(mContext.getString(R.string.putPwdLogin));
        Map<String, String> params  =new HashMap<>();
        params.put("phone",usernameStr);
        params.put("password",passwordStr);
        PostBuilder  postBuilder = Expand.getInstance().getNetUtils().post()
                .url(url);
        postBuilder.params(params).enqueue(new RawResponseHandler(){
            @Override
            public void onSuccess(int statusCode, String response) {
              try {
                  BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                  // Only code 200 counts as success. The data field is parsed as a UserBean whose
                  // token replaces the stored one, and any other code logs the user out.
                  if(200==baseBean.getCode()){
                      UserBean userBean = JSONObject.parseObject(baseBean.getData(),UserBean.class);
                      // 不保存明文密码，只留token；以前存下的密码用过这一次即清掉
                      DataUtil.setStringData(mContext, "HTYHD","et_password","");
                      DataUtil.setStringData(mContext, "HTYHD","et_username",usernameStr);
                      DataUtil.setStringData(mContext, "HTYHD", "token",userBean.getToken());
                  }else{
                      quiteUser(context);
                  }
              }catch (Exception e){
                  e.printStackTrace();
              }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
               try {
                   // A network failure is treated like a rejected login and clears the stored
                   // session.
                   quiteUser(context);
               }catch (Exception e){
                   e.printStackTrace();
               }
            }
        });
    }
}
