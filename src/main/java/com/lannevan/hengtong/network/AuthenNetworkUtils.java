/*
 * Client calls for certification and exams: reading the user's certification, signing up for an
 * exam, fetching its questions, handing in answers and looking up certificates by ID card. Each
 * method resolves its endpoint from a string resource and starts from the inherited base
 * parameters. It adds its own keys and enqueues an async POST. It then parses the body into
 * BaseBean and lets JsonFormatUtil choose between onSuccess and onFailure. Transport errors skip
 * that parsing and go to onFailure with the HTTP status.
 */
package com.lannevan.hengtong.network;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.Expand;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.BaseBean;
import com.lannevan.hengtong.bean.authen.AuthenInfoBean;
import com.lannevan.hengtong.bean.authen.ExamBaseBean;
import com.lannevan.hengtong.bean.authen.ExamResultBean;

import java.util.Map;

/**
 * 认证、考试接口；参数从getReqParams开始，都带token
 */
public class AuthenNetworkUtils extends NetworkBaseUtils {

    /**
     * 我的认证信息
     * @param httpBack
     */
    public void getAuthenInfo(final HttpBack<AuthenInfoBean> httpBack) {
        // The endpoint is named by a string resource id that the inherited getServerUrl resolves.
        String url = getServerUrl(R.string.getAuthenInfo);
        // No keys are added after this, so the request carries only what getReqParams put in.
        Map<String, String> params = getReqParams(url);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // A successful HTTP reply can still end in onFailure: JsonFormatUtil sends
                        // any envelope code other than 200 there, with the server's msg.
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // format is raw-typed, so if data is a JSON array, onSuccess receives an
                        // ArrayList of AuthenInfoBean instead of a single bean.
                        new JsonFormatUtil().format(baseBean, httpBack, AuthenInfoBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        // Only network or HTTP-level errors reach here; the text passes through
                        // the inherited getErrorMsg before it reaches the caller.
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 考试报名
     * @param examId
     * @param idCard
     * @param realName
     * @param httpBack
     */
    public void putExamStartData(final String examId, final String idCard, final String realName, final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putExamStartData);
        Map<String, String> params = getReqParams(url);
        // The three values enter the map unchanged under these keys; nothing here checks or trims
        // them.
        params.put("examId", examId);
        params.put("idCard", idCard);
        params.put("realName", realName);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // With String.class the data stays a raw string, unless it is a JSON
                        // array, in which case a list of strings is delivered.
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 考试题目
     * @param examId
     * @param httpBack
     */
    public void getAuthenExamData(final String examId, final HttpBack<ExamBaseBean> httpBack) {
        String url = getServerUrl(R.string.getAuthenExamData);
        Map<String, String> params = getReqParams(url);
        // The questions come back as ExamBaseBean, or as an ArrayList of them if the server sends
        // an array.
        params.put("examId", examId);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, ExamBaseBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 交卷
     * @param answer
     * @param examId
     * @param httpBack
     */
    public void putExamStopData(final String answer, final String examId, final HttpBack<ExamResultBean> httpBack) {
        String url = getServerUrl(R.string.putExamStopData);
        Map<String, String> params = getReqParams(url);
        // All answers travel in this single string value; its format is set by the caller.
        params.put("answer", answer);
        params.put("examId", examId);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, ExamResultBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 证书查询
     * @param idCard
     * @param httpBack
     */
    public void getCertificateData(final String idCard, final HttpBack<AuthenInfoBean> httpBack) {
        String url = getServerUrl(R.string.getCertificateData);
        Map<String, String> params = getReqParams(url);
        // Looked up by idCard alone and parsed with the same AuthenInfoBean as getAuthenInfo.
        params.put("idCard", idCard);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, AuthenInfoBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }
}
