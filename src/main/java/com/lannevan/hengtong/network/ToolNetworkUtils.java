/*
 * Wraps a set of server calls behind one pattern: each method resolves an endpoint from a string
 * resource, starts from the parameter map the base class builds for that URL, adds its own form
 * fields, and enqueues a POST through the Expand network helper. On success the raw body is parsed
 * into a BaseBean envelope and handed, with the caller's HttpBack and a target class, to
 * JsonFormatUtil. On failure the status code and a message run through the base class's
 * getErrorMsg go straight to onFailure. No method returns a value, so results reach the caller
 * only through the callback.
 */
package com.lannevan.hengtong.network;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.Expand;
import com.lannevan.expand.network.builder.PostBuilder;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.BaseBean;
import com.lannevan.hengtong.bean.main.YlghwbfInfoBean;
import com.lannevan.hengtong.bean.tool.JxtInfoBean;
import com.lannevan.hengtong.bean.tool.ToolRecordBean;
import com.lannevan.hengtong.bean.tool.YlghwbfBean;

import java.util.Map;

public class ToolNetworkUtils extends NetworkBaseUtils {
    //获取我的纪相通的数据
    public void getToolRecordData(String pageIndexStr, String pageSizeStr, String typeStr, final HttpBack<ToolRecordBean> httpBack){
        // The endpoint is looked up by resource id through the base class, so a route change is
        // made in resources rather than here.
        String url = this.getServerUrl(R.string.getToolRecordData);
        // The shared parameters come first and this method's own fields are added on top; a field
        // put under the same key as a shared one would replace it.
        Map<String,String> params = this.getReqParams(url);

        // Paging values are sent as the strings the caller passed, without checks, so the caller
        // must format the page index and size itself, for example "1" and "20".
        params.put("pageindex",pageIndexStr);
        params.put("pagesize",pageSizeStr);
        params.put("type", typeStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The body is first parsed into the generic BaseBean envelope; converting its
                // payload to ToolRecordBean and reporting to httpBack is left to JsonFormatUtil.
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtil().format(baseBean,httpBack, ToolRecordBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Failures from the network layer reach the caller with the status code unchanged
                // and the message passed through getErrorMsg.
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }
    //获取创建人生和家族歌曲
    public void getCfshdlData(final HttpBack<String> httpBack){
        String url = this.getServerUrl(R.string.getCfshdlData);
        // Only the shared base parameters are sent, with no fields of its own, and the payload is
        // requested as a plain String.
        Map<String,String> params = this.getReqParams(url);

        PostBuilder builder = Expand.getInstance().getNetUtils().post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtil().format(baseBean,httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }
    //添加纪相通数据
    public void addJxtData(String fullNameStr, String imgurlStr, String remarkStr,
                           String imgwidth, String imgheight,
                           final HttpBack<String> httpBack){
        String url = this.getServerUrl(R.string.addJxtData);
        Map<String,String> params = this.getReqParams(url);

        // Image width and height travel as strings next to the image URL; this method neither
        // checks nor converts them.
        params.put("fullName",fullNameStr);
        params.put("imgurl", imgurlStr);
        params.put("remark",remarkStr);
        params.put("imgwidth",imgwidth);
        params.put("imgheight",imgheight);
        PostBuilder builder = Expand.getInstance().getNetUtils().post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtil().format(baseBean,httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }

    //获取纪相通数据详情
    public void getJxtInfo(String idStr, final HttpBack<JxtInfoBean> httpBack){
        String url = this.getServerUrl(R.string.getJxtInfo);
        Map<String,String> params = this.getReqParams(url);

        // The record id is the only added field; the reply is converted into JxtInfoBean.
        params.put("id",idStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtil().format(baseBean,httpBack, JxtInfoBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }
    //添加养老缺口费用的数据
    public void addYlghwbfData(YlghwbfBean ylghwbfBean,
                               final HttpBack<String> httpBack){
        String url = this.getServerUrl(R.string.addYlghwbfData);
        Map<String,String> params = this.getReqParams(url);

        // Each server field name is filled from a YlghwbfBean getter whose String value is sent as
        // is, and some getters feed more than one field; for example getYljsyl supplies both
        // annuityprofit and productprofit.
        params.put("retirement", ylghwbfBean.getYjtxnl());
        params.put("reserve",ylghwbfBean.getKzbnx());
        params.put("quality",ylghwbfBean.getYlpzdx());
        params.put("annualincome", ylghwbfBean.getXznsr());
        params.put("needannuity",ylghwbfBean.getMnxyylj());
        params.put("substitution",ylghwbfBean.getZhtdl());
        params.put("gapannuity",ylghwbfBean.getMnyljqk());
        params.put("annuityprofit",ylghwbfBean.getYljsyl());
        params.put("needannuity",ylghwbfBean.getMnxyylj());
        params.put("threesavings",ylghwbfBean.getThreeJe());
        params.put("fivesavings",ylghwbfBean.getFiveJe());
        params.put("tensavings",ylghwbfBean.getTenJe());
        params.put("customizeyear",ylghwbfBean.getQtnx());
        params.put("customizesavings", ylghwbfBean.getQtje());
        params.put("principal",ylghwbfBean.getYljbj());
        // The person's name and remark go under the same fullName and remark keys that addJxtData
        // uses.
        params.put("fullName",ylghwbfBean.getName());
        params.put("remark", ylghwbfBean.getRemark());
        params.put("savings",ylghwbfBean.getTxqbjje());
        params.put("receiveannuity",ylghwbfBean.getKtdylj());
        params.put("lifelongannuity",ylghwbfBean.getMnyljqk());
        params.put("productprofit",ylghwbfBean.getYljsyl());
        PostBuilder builder = Expand.getInstance().getNetUtils().post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtil().format(baseBean,httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }
    //获取养老金相关信息
    public void getYlghwbfInfo(String idStr, final HttpBack<YlghwbfInfoBean> httpBack){
        String url = this.getServerUrl(R.string.getYlghwbfInfo);
        Map<String,String> params = this.getReqParams(url);

        // Looks up one record by id; the reply is converted into YlghwbfInfoBean.
        params.put("id",idStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtil().format(baseBean,httpBack, YlghwbfInfoBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }
    //删除纪相通数据
    public void putJxtDelData(String idStr, final HttpBack<String> httpBack){
        String url = this.getServerUrl(R.string.putJxtDelData);
        Map<String,String> params = this.getReqParams(url);

        // Despite the "put" in its name, this delete is sent as a POST like every other call here,
        // and it carries only the record id.
        params.put("id", idStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                new JsonFormatUtil().format(baseBean,httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }
}
