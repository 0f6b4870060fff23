/*
 * Shared base for the endpoint helpers. It holds the application used to read resources and stored
 * login data, builds endpoint addresses and token-seeded parameter maps, renders GET query
 * strings, and turns network errors into readable messages and status codes. Subclasses call
 * getServerUrl and getReqParams while building each request, and getErrorMsg or prossThrow when
 * one fails, so application must be set first.
 */
package com.lannevan.hengtong.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.api.MApplication;
import com.lannevan.hengtong.utils.DataUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Response;

/**
 * description：网络请求的基础Utils
 */
public class NetworkBaseUtils {
    /**
     * Read by getServerUrl and getReqParams. NetworkUtils copies this field into each endpoint
     * helper from its shared instance.
     */
    protected MApplication application;

    public MApplication getApplication() {
        return application;
    }

    public void setApplication(MApplication application) {
        this.application = application;
    }

    /**
     * 将请求的错误码包装为自己制定的
     *
     * @param errorMsg
     * @return
     */
    protected String getErrorMsg(String errorMsg) {
        // Matching is case-insensitive: "Read TIMEOUT" becomes the timeout text, a message
        // mentioning unknownhostexception becomes the network-unavailable text, and anything else
        // is returned unchanged. Timeout is checked first, so a message containing both gets the
        // timeout text.
        if (errorMsg.toLowerCase().indexOf("timeout") != -1) {
            return "网络连接超时！";
        } else if (errorMsg.toLowerCase().indexOf("UnknownHostException".toLowerCase()) != -1) {
            return "网络连接不可用！";
        } else return errorMsg;
    }

    /**
     * 处理网络请求引起的异常，统一回调错误
     *
     * @param response
     * @param e
     * @param httpBack
     */
    protected void prossThrow(Response response, final Exception e, final HttpBack httpBack) {
        // With no response (timeout, no network) the failure goes to onFailure below.
        if (response != null) {
            int status;
            String msg;
            // Status mapping: 404 gives -404, any code of 500 or above gives -500 (503 gives -500,
            // for example), and every other code gives -110 with the exception's own message.
            if (404 == response.code()) {
                status = -404;
                msg = "网络异常！";
            } else if (500 <= response.code()) {
                status = -500;
                msg = "服务器内部错误！";
            } else {
                status = -110;
                msg = getErrorMsg(e.getMessage());
            }
            // onError runs on the thread that called this method, unlike the no-response branch,
            // which is posted to the main looper.
            httpBack.onError(status, msg);
        } else {
            // 与网络请求失败时一样：在主线程回调onFailure
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    httpBack.onFailure(0, getErrorMsg(e.toString()));
                }
            });
        }
    }

    /**
     * 得到带token的请求参数
     *
     * @param url
     * @return
     */
    protected HashMap getReqParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        // The token is read from the HTYHD store under the key token, falling back to an empty
        // string when none is stored, so the token entry is always present.
        params.put("token", DataUtil.getStringData(application, "HTYHD", "token", ""));
        return (HashMap) params;
    }

    /**
     * 得到get请求中serverUrl请求路径的一段（是从service_host_address拼接）
     *
     * @param nodePath
     * @return
     */
    protected String getServerUrl(int nodePath) {
        // Plain concatenation inserts no slash, so the host resource and every path resource must
        // already fit together as written.
        return getApplication().getResources().getString(R.string.service_host_address).
                concat(getApplication().getString(nodePath));
    }

    /**
     * 得到GET方法的参数列表如:serverUrl?param1=p1&param2=p2
     *
     * @param serverUrl
     * @param params
     * @return
     */
    protected String getParamsStr(String serverUrl, Map<String, String> params) {
        StringBuffer mBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(serverUrl)) {
            mBuffer.append(serverUrl).append("?");
        }
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = params.get(key).toString();
            // 参数值按UTF-8做URL编码，键是代码里的固定名字
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                // UTF-8总是支持的
            }
            mBuffer.append(key).append("=").append(value).append("&");
        }
        // Drops the last character, normally the trailing & after the final pair; with a non-empty
        // URL and no params it drops the ? instead, leaving the bare URL. For example, a=1 and
        // b="x y" give url?a=1&b=x+y, with pairs in HashMap order.
        mBuffer.deleteCharAt(mBuffer.length() - 1);
        return mBuffer.toString();
    }
}
