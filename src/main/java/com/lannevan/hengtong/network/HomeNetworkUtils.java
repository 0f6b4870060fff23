/*
 * Wraps a set of server endpoints (adverts, invites, comments, search keywords, course lists,
 * exchanges) as POST requests through the Expand network client. Every method follows the same
 * path: getServerUrl joins the host address with the endpoint's string resource, getReqParams
 * supplies a fresh map already holding the stored token, and the method adds its own fields before
 * queuing the request. A successful body is parsed into BaseBean and passed with a target class to
 * JsonFormatUtil, which drives httpBack. A transport failure goes to httpBack.onFailure after
 * getErrorMsg rewrites timeout and unknown-host messages. The inherited application must be set
 * before any call, because building the URL reads resources from it.
 */
package com.lannevan.hengtong.network;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.Expand;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.BaseBean;
import com.lannevan.hengtong.bean.home.CommentListBean;
import com.lannevan.hengtong.bean.home.ExchangeListBean;
import com.lannevan.hengtong.bean.home.HotSreachBean;
import com.lannevan.hengtong.bean.home.InviteListBean;
import com.lannevan.hengtong.bean.home.InviteTemplateBean;
import com.lannevan.hengtong.bean.home.ShareAdvBean;
import com.lannevan.hengtong.bean.home.WatchListBean;
import com.lannevan.hengtong.bean.main.AdvertisBean;
import com.lannevan.hengtong.bean.main.CourseListBean;

import java.util.Map;

/**
 * Instances normally come from NetworkUtils.getHomeNetworkUtils, which copies the application from
 * the shared NetworkUtils instance when this one has none; an instance built directly with new
 * keeps a null application until setApplication is called.
 */
public class HomeNetworkUtils extends NetworkBaseUtils {

    /**
     * 广告列表接口
     *
     * @param type
     * @param pageindex
     * @param pagesize
     * @param httpBack
     */
    public void getAdvertList(final String type, final String pageindex, final String pagesize, final HttpBack<AdvertisBean> httpBack) {
        // The full address is the service_host_address resource followed by this endpoint's path
        // resource, joined by plain concatenation with no separator added.
        String url = getServerUrl(R.string.getAdvertList);
        // Each call gets its own new map, pre-filled with the token from the stored login data, so
        // two requests never share or overwrite each other's parameters.
        Map<String, String> params = getReqParams(url);
        // Paging values are sent as the strings the caller passes; nothing here checks that they
        // are numeric or in range.
        params.put("type", type);
        params.put("pageindex", pageindex);
        params.put("pagesize", pagesize);
        // This method returns nothing and reports nothing to httpBack itself; the outcome reaches
        // the caller only through one of the two handler methods below.
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // The body is first parsed into the common BaseBean envelope; the typed
                        // conversion is left to JsonFormatUtil, which needs the target class as an
                        // argument because the generic type of httpBack is erased at runtime.
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // A new JsonFormatUtil is created for each response, so no formatting
                        // state carries over from one request to the next.
                        new JsonFormatUtil().format(baseBean, httpBack, AdvertisBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        // Only the message is rewritten; the status code is passed through
                        // unchanged. For example, a message containing "SocketTimeout" reaches the
                        // caller as the fixed timeout text, because the lowercased message
                        // contains "timeout".
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 广告详情接口
     *
     * @param id
     * @param httpBack
     */
    public void getAdvertDetail(final String id, final HttpBack<AdvertisBean> httpBack) {
        String url = getServerUrl(R.string.getAdvertDetail);
        Map<String, String> params = getReqParams(url);
        // Only the id is added. The detail call uses AdvertisBean, the same class as the list
        // call, so one callback type can serve both; which onSuccess overload fires is decided
        // inside JsonFormatUtil.
        params.put("id", id);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, AdvertisBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 获取邀请有礼模板数据
     *
     * @param httpBack
     */
    public void getInviteTemplate(final HttpBack<InviteTemplateBean> httpBack) {
        String url = getServerUrl(R.string.getInviteTemplate);
        // No fields are added beyond the token, so the request carries just the token entry.
        Map<String, String> params = getReqParams(url);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, InviteTemplateBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 点击生成分享图
     *
     * @param templateid
     * @param httpBack
     */
    public void putInviteData(final String templateid, final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putInviteData);
        Map<String, String> params = getReqParams(url);
        params.put("templateid", templateid);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // The target class is String, matching HttpBack<String>; any mapping of
                        // the response data into that type happens inside JsonFormatUtil.
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 获取邀请列表
     *
     * @param pageIndex
     * @param pageSize
     * @param httpBack
     */
    public void getInviteList(String pageIndex, String pageSize, final HttpBack<InviteListBean> httpBack) {
        String url = getServerUrl(R.string.getInviteList);
        Map<String, String> params = getReqParams(url);
        // The map keys are the lowercase strings pageindex and pagesize. These keys, not the
        // camel-case argument names, are what is sent, so renaming the Java parameters has no
        // effect on the request.
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, InviteListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 猜你喜欢
     *
     * @param httpBack
     */
    public void getYouLikeList(final HttpBack<CourseListBean> httpBack) {
        String url = getServerUrl(R.string.getYouLikeList);
        // Only the token is sent; the result is typed as CourseListBean rather than a bean from
        // the home package.
        Map<String, String> params = getReqParams(url);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, CourseListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 热门关键词
     *
     * @param pageindex
     * @param pagesize
     * @param httpBack
     */
    public void getSearchkeyList(final String pageindex, final String pagesize, final HttpBack<HotSreachBean> httpBack) {
        String url = getServerUrl(R.string.getSearchkeyList);
        Map<String, String> params = getReqParams(url);
        // Same paging pair as the advert and invite lists, with the values passed through
        // unchecked.
        params.put("pageindex", pageindex);
        params.put("pagesize", pagesize);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, HotSreachBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 同学也在学
     *
     * @param courseid
     * @param pageindex
     * @param pagesize
     * @param httpBack
     */
    public void getWatchList(String courseid, String pageindex, String pagesize, final HttpBack<WatchListBean> httpBack) {
        String url = getServerUrl(R.string.getWatchList);
        Map<String, String> params = getReqParams(url);
        // The order of the courseid, pagesize and pageindex puts has no effect, because the
        // parameters live in a HashMap whose iteration order is unrelated to insertion order.
        params.put("courseid", courseid);
        params.put("pagesize", pagesize);
        params.put("pageindex", pageindex);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, WatchListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 获取评论列表
     *
     * @param courseid
     * @param pageindex
     * @param pagesize
     * @param httpBack
     */
    public void getCommentList(String courseid, String pageindex, String pagesize, final HttpBack<CommentListBean> httpBack) {
        String url = getServerUrl(R.string.getCommentList);
        Map<String, String> params = getReqParams(url);
        // Same parameter set as getWatchList; only the endpoint resource and the result class
        // CommentListBean differ.
        params.put("courseid", courseid);
        params.put("pagesize", pagesize);
        params.put("pageindex", pageindex);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, CommentListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 新增评论
     *
     * @param courseid
     * @param content
     * @param httpBack
     */
    public void putCommentData(String courseid, String content, final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putCommentData);
        Map<String, String> params = getReqParams(url);
        params.put("courseid", courseid);
        // The comment text goes into the map as given, with no trimming or length check at this
        // level.
        params.put("content", content);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 加入学习卡
     *
     * @param courseid
     * @param httpBack
     */
    public void addXxkData(String courseid, final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.addXxkData);
        Map<String, String> params = getReqParams(url);
        params.put("courseid", courseid);
        // Besides the course id, a fixed ch value of "0" is always sent, and callers have no way
        // to change it through this method.
        params.put("ch", "0");
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 立即预约
     *
     * @param courseid
     * @param name
     * @param mobile
     * @param httpBack
     */
    public void putKcSignupData(String courseid, String name, String mobile, final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putKcSignupData);
        Map<String, String> params = getReqParams(url);
        params.put("courseid", courseid);
        // Name and mobile are sent without any validation here, so any format check on them has to
        // happen before this call.
        params.put("mobile", mobile);
        params.put("name", name);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 用户兑换记录
     *
     * @param pageindex
     * @param pagesize
     * @param httpBack
     */
    public void getExchangeList(String pageindex, String pagesize, final HttpBack<ExchangeListBean> httpBack) {
        String url = getServerUrl(R.string.getExchangeList);
        Map<String, String> params = getReqParams(url);
        // Paging works as in the other list calls; the result is parsed toward ExchangeListBean.
        params.put("pageindex", pageindex);
        params.put("pagesize", pagesize);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, ExchangeListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 首页分享广告
     *
     * @param httpBack
     */
    public void getShareAdvData(final HttpBack<ShareAdvBean> httpBack) {
        String url = getServerUrl(R.string.getShareAdvData);
        // Only the token is sent; the result class is ShareAdvBean.
        Map<String, String> params = getReqParams(url);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, ShareAdvBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }
}
