/*
 * Client calls for login, registration, SMS codes, third-party binding, update checks, single
 * pages, addresses, regions, video upload credentials, courses and chapters, check-in, the tool
 * shop and payment parameters. Each method builds its URL from a string resource, takes the
 * inherited base parameter map for that URL, adds its own keys, and enqueues an async POST through
 * the Expand network utilities. The raw body is parsed into BaseBean and handed to JsonFormatUtil
 * with the class the data should become. HTTP or network errors go straight to httpBack.onFailure
 * through getErrorMsg. Every method returns at once; the result arrives only through httpBack.
 */
package com.lannevan.hengtong.network;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.Expand;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.BaseBean;
import com.lannevan.hengtong.bean.authen.OfflineBean;
import com.lannevan.hengtong.bean.main.AddressDetailBean;
import com.lannevan.hengtong.bean.main.AddressListBean;
import com.lannevan.hengtong.bean.main.AliPayBean;
import com.lannevan.hengtong.bean.main.AliyunUploadBean;
import com.lannevan.hengtong.bean.main.AreaListBean;
import com.lannevan.hengtong.bean.main.ChapterListBean;
import com.lannevan.hengtong.bean.main.CheckinBean;
import com.lannevan.hengtong.bean.main.CourseDetailBean;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.bean.main.GuideBannerBean;
import com.lannevan.hengtong.bean.main.KclxListBean;
import com.lannevan.hengtong.bean.main.MallToolListBean;
import com.lannevan.hengtong.bean.main.SingleBean;
import com.lannevan.hengtong.bean.main.UpdateBean;
import com.lannevan.hengtong.bean.main.UserBean;
import com.lannevan.hengtong.bean.main.WeChatBean;
import com.lannevan.hengtong.enumer.FileTypeEnum;
import com.lannevan.hengtong.enumer.SmsEnum;

import java.io.File;
import java.util.Map;

/**
 * 登录、注册及公共接口；参数从getReqParams开始，都带token
 */
public class MainNetworkUtils extends NetworkBaseUtils {

    /**
     * 密码登录
     * @param phone
     * @param password
     * @param httpBack
     */
    public void putPwdLoginData(final String phone, final String password, final HttpBack<UserBean> httpBack) {
        String url = getServerUrl(R.string.putPwdLogin);
        Map<String, String> params = getReqParams(url);
        // No hashing or trimming happens here; phone and password enter the map unchanged.
        params.put("phone", phone);
        params.put("password", password);
        // Builds and enqueues one POST: url and the filled map go to the Expand network utilities,
        // and the anonymous handler below captures httpBack, which is why the parameter is final.
        // The method returns before the reply, so the user is not yet logged in when it returns.
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // The body is read as the BaseBean envelope first; its code, msg and data
                        // decide what the callback receives, and the statusCode passed in is not
                        // used.
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // Trace: code 200 with an object in data gives one UserBean to onSuccess;
                        // code 200 with empty data gives that empty or null string; any other code
                        // calls onFailure with that code and msg.
                        new JsonFormatUtil().format(baseBean, httpBack, UserBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        // Reached for network or HTTP-level errors only. statusCode passes through
                        // as is and the text goes through the inherited getErrorMsg first, so
                        // callers handle both this and envelope errors in the same onFailure.
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 验证码登录
     * @param phone
     * @param code
     * @param httpBack
     */
    public void putSmsLoginData(final String phone, final String code, final HttpBack<UserBean> httpBack) {
        String url = getServerUrl(R.string.putSmsLoginData);
        Map<String, String> params = getReqParams(url);
        params.put("phone", phone);
        // The SMS code is sent under the key code, the same key that registration and password
        // reset use.
        params.put("code", code);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // Answers with the same UserBean as password login, so both login paths
                        // give callers the same result shape.
                        new JsonFormatUtil().format(baseBean, httpBack, UserBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        // errorMsg here comes from the transport, not from the server envelope;
                        // envelope errors arrive through format instead.
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 注册
     * @param code
     * @param phone
     * @param password
     * @param httpBack
     */
    public void putRegisterData(final String code, final String phone, final String password, final HttpBack<UserBean> httpBack) {
        String url = getServerUrl(R.string.putRegisterData);
        Map<String, String> params = getReqParams(url);
        params.put("code", code);
        params.put("phone", phone);
        params.put("password", password);
        // Same request path as password login; only the endpoint resource and the extra code key
        // differ.
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // Registration is answered with a UserBean, parsed the same way as both
                        // login calls.
                        new JsonFormatUtil().format(baseBean, httpBack, UserBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 忘记密码
     * @param phone
     * @param code
     * @param password
     * @param httpBack
     */
    public void putForgetData(final String phone, final String code, final String password, final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putForgetData);
        Map<String, String> params = getReqParams(url);
        params.put("phone", phone);
        params.put("code", code);
        // The new password goes under the key password, as in registration.
        params.put("password", password);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // String.class: a success carrying a plain message, or empty data, reaches
                        // onSuccess as that string, null or empty included.
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 发送验证码
     * @param phone
     * @param smsEnum
     * @param httpBack
     */
    public void sendSms(final String phone, final SmsEnum smsEnum, final HttpBack<Object> httpBack) {
        String url = getServerUrl(R.string.sendSms);
        Map<String, String> params = getReqParams(url);
        params.put("phone", phone);
        // The SMS kind travels as the decimal text of smsEnum.value(); a null smsEnum throws here
        // before any request is sent.
        params.put("type", String.valueOf(smsEnum.value()));
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // The callback is typed Object but parsed with String.class, so onSuccess
                        // gets a string, or a list of strings for array data.
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 第三方登录（type 0登录，1绑定手机号）
     * @param openid
     * @param mobile
     * @param code
     * @param type
     * @param loginType
     * @param headimgurl
     * @param nickname
     * @param password  绑定时设的密码
     * @param httpBack
     */
    public void putThirdLoginData(final String openid, final String mobile, final String code, final String type, final String loginType, final String headimgurl, final String nickname, final String password, final HttpBack<UserBean> httpBack) {
        String url = getServerUrl(R.string.putThirdLoginData);
        Map<String, String> params = getReqParams(url);
        // All eight keys are put for both values of type. password, which the method comment
        // describes as the one set when binding, is also sent on a plain login, carrying whatever
        // the caller passed.
        params.put("openid", openid);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("type", type);
        params.put("loginType", loginType);
        params.put("headimgurl", headimgurl);
        params.put("nickname", nickname);
        params.put("password", password);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // Both login and binding answer with a UserBean.
                        new JsonFormatUtil().format(baseBean, httpBack, UserBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 解除第三方绑定
     * @param type
     * @param httpBack
     */
    public void putUnbindData(final String type, final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putUnbindData);
        Map<String, String> params = getReqParams(url);
        // type selects which third-party binding to remove; its values are not checked here.
        params.put("type", type);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // Success carries no object; the data string, possibly empty, is passed
                        // on.
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 引导页广告图
     * @param type
     * @param httpBack
     */
    public void getGuideBannerData(final String type, final HttpBack<GuideBannerBean> httpBack) {
        String url = getServerUrl(R.string.getGuideBannerData);
        Map<String, String> params = getReqParams(url);
        // type picks which banner set the server returns.
        params.put("type", type);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // A JSON array of banners becomes an ArrayList of GuideBannerBean, even
                        // though the callback is typed for one bean.
                        new JsonFormatUtil().format(baseBean, httpBack, GuideBannerBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 检查更新
     * @param httpBack
     */
    public void getUpdateData(final HttpBack<UpdateBean> httpBack) {
        String url = getServerUrl(R.string.getUpdateData);
        // No keys are added, so the request carries only the base parameters.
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
                        // UpdateBean is parsed from the data object; if data is empty, onSuccess
                        // gets that empty or null string instead of a bean.
                        new JsonFormatUtil().format(baseBean, httpBack, UpdateBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 单页信息（协议、说明等）
     * @param type
     * @param httpBack
     */
    public void getSingleInfo(final String type, final HttpBack<SingleBean> httpBack) {
        String url = getServerUrl(R.string.getSingleInfo);
        Map<String, String> params = getReqParams(url);
        params.put("type", type);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // Callers also get non-bean success values: empty data yields a string,
                        // and array data yields an ArrayList.
                        new JsonFormatUtil().format(baseBean, httpBack, SingleBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 线下课程信息
     * @param type
     * @param httpBack
     */
    public void getOfflineData(final String type, final HttpBack<OfflineBean> httpBack) {
        String url = getServerUrl(R.string.getOfflineData);
        Map<String, String> params = getReqParams(url);
        params.put("type", type);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // Parsed into OfflineBean from the authen bean package, though this call
                        // lives in this class.
                        new JsonFormatUtil().format(baseBean, httpBack, OfflineBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 添加或编辑收货地址（id为null时添加）
     * @param id
     * @param province
     * @param province_id
     * @param city
     * @param city_id
     * @param district
     * @param district_id
     * @param address
     * @param name
     * @param phone
     * @param httpBack
     */
    public void addEditAddressData(final String id, final String province, final String province_id, final String city, final String city_id, final String district, final String district_id, final String address, final String name, final String phone, final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.addEditAddressData);
        Map<String, String> params = getReqParams(url);
        // Each region is sent both as a name and as an id, e.g. province with province_id; nothing
        // here checks that a pair describes the same place.
        params.put("id", id);
        params.put("province", province);
        params.put("province_id", province_id);
        params.put("city", city);
        params.put("city_id", city_id);
        params.put("district", district);
        params.put("district_id", district_id);
        params.put("address", address);
        params.put("name", name);
        params.put("phone", phone);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // Add and edit share this endpoint and both answer through String.class,
                        // so success hands on only the data string.
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 收货地址列表
     * @param httpBack
     */
    public void getAddressList(final HttpBack<AddressListBean> httpBack) {
        String url = getServerUrl(R.string.getAddressList);
        Map<String, String> params = getReqParams(url);
        // No extra keys; which user's addresses come back depends only on the base parameters.
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // A list payload arrives as an ArrayList of AddressListBean, and an object
                        // payload as one AddressListBean.
                        new JsonFormatUtil().format(baseBean, httpBack, AddressListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 下单用的收货地址
     * @param httpBack
     */
    public void getPayaddress(final HttpBack<AddressListBean> httpBack) {
        String url = getServerUrl(R.string.getPayaddress);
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
                        // Same bean type as getAddressList; only the endpoint resource differs.
                        new JsonFormatUtil().format(baseBean, httpBack, AddressListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 收货地址详情
     * @param id
     * @param httpBack
     */
    public void getAddressDetail(final String id, final HttpBack<AddressDetailBean> httpBack) {
        String url = getServerUrl(R.string.getAddressDetail);
        Map<String, String> params = getReqParams(url);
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
                        // Detail uses its own AddressDetailBean rather than the list bean.
                        new JsonFormatUtil().format(baseBean, httpBack, AddressDetailBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 全部省市区
     * @param httpBack
     */
    public void getAllAreaDate(final HttpBack<AreaListBean> httpBack) {
        String url = getServerUrl(R.string.getAllAreaDate);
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
                        // The whole region set comes back in one reply, as AreaListBean or an
                        // ArrayList of them.
                        new JsonFormatUtil().format(baseBean, httpBack, AreaListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 按上级code获取地区
     * @param code
     * @param type
     * @param httpBack
     */
    public void getTypeAreaDate(final String code, final String type, final HttpBack<AreaListBean> httpBack) {
        String url = getServerUrl(R.string.getTypeAreaDate);
        Map<String, String> params = getReqParams(url);
        // code and type are passed through unchecked; results share AreaListBean with
        // getAllAreaDate.
        params.put("code", code);
        params.put("type", type);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, AreaListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 获取阿里云点播上传凭证
     * @param fileName
     * @param httpBack
     */
    public void getAliyunUploadData(final String fileName, final HttpBack<AliyunUploadBean> httpBack) {
        String url = getServerUrl(R.string.getAliyunUploadData);
        Map<String, String> params = getReqParams(url);
        // The key is lower-case filename, not fileName as in the parameter.
        params.put("filename", fileName);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, AliyunUploadBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 刷新阿里云点播上传凭证
     * @param videoId
     * @param httpBack
     */
    public void refreshAliyunUploadData(final String videoId, final HttpBack<AliyunUploadBean> httpBack) {
        String url = getServerUrl(R.string.refreshAliyunUploadData);
        Map<String, String> params = getReqParams(url);
        // Sent under the lower-case key videoid; both upload-credential calls answer with the same
        // AliyunUploadBean shape.
        params.put("videoid", videoId);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, AliyunUploadBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 课程分类列表
     * @param httpBack
     */
    public void getKclxList(final HttpBack<KclxListBean> httpBack) {
        String url = getServerUrl(R.string.getKclxList);
        // No filter keys: the category list is requested with the base parameters only.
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
                        // An array payload arrives as an ArrayList of KclxListBean.
                        new JsonFormatUtil().format(baseBean, httpBack, KclxListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 课程列表
     * @param categoryId
     * @param name
     * @param pageIndex
     * @param pageSize
     * @param type
     * @param httpBack
     */
    public void getCourseList(final String categoryId, final String name, final String pageIndex, final String pageSize, final String type, final HttpBack<CourseListBean> httpBack) {
        String url = getServerUrl(R.string.getCourseList);
        Map<String, String> params = getReqParams(url);
        // Camel-case arguments map to lower-case keys: categoryId to categoryid, pageIndex to
        // pageindex, pageSize to pagesize.
        params.put("categoryid", categoryId);
        params.put("name", name);
        // Paging values are strings, so the caller formats the numbers: page 2 with 10 items is
        // sent as "2" and "10".
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("type", type);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // Each page comes back as CourseListBean, or as an ArrayList of them when
                        // data is an array.
                        new JsonFormatUtil().format(baseBean, httpBack, CourseListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 课程详情
     * @param id
     * @param httpBack
     */
    public void getCourseDetail(final String id, final HttpBack<CourseDetailBean> httpBack) {
        String url = getServerUrl(R.string.getCourseDetail);
        Map<String, String> params = getReqParams(url);
        // The course id goes out under plain id here, while the chapter calls send their id
        // argument as courseid.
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
                        new JsonFormatUtil().format(baseBean, httpBack, CourseDetailBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 章节列表
     * @param id
     * @param page
     * @param limit
     * @param httpBack
     */
    public void getChapterList(final String id, final String page, final String limit, final HttpBack<ChapterListBean> httpBack) {
        String url = getServerUrl(R.string.getChapterList);
        Map<String, String> params = getReqParams(url);
        // The argument id becomes the key courseid, page becomes pageindex and limit becomes
        // pagesize.
        params.put("courseid", id);
        params.put("pageindex", page);
        params.put("pagesize", limit);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, ChapterListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 免费章节列表
     * @param id
     * @param page
     * @param limit
     * @param httpBack
     */
    public void getFreeChapterList(final String id, final String page, final String limit, final HttpBack<ChapterListBean> httpBack) {
        String url = getServerUrl(R.string.getFreeChapterList);
        Map<String, String> params = getReqParams(url);
        // Same keys and bean as getChapterList; only the endpoint resource differs.
        params.put("courseid", id);
        params.put("pageindex", page);
        params.put("pagesize", limit);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, ChapterListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 签到信息
     * @param httpBack
     */
    public void getUserCheckinInfo(final HttpBack<CheckinBean> httpBack) {
        String url = getServerUrl(R.string.getUserCheckinInfo);
        // No extra keys; the check-in state is for whoever the base parameters identify.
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
                        new JsonFormatUtil().format(baseBean, httpBack, CheckinBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 签到
     * @param httpBack
     */
    public void putUserCheckinData(final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putUserCheckinData);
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
                        // No CheckinBean is returned, only the data string; getUserCheckinInfo is
                        // the call that reads check-in state.
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 商城工具列表
     * @param pageIndex
     * @param pageSize
     * @param httpBack
     */
    public void getMallToolList(final String pageIndex, final String pageSize, final HttpBack<MallToolListBean> httpBack) {
        String url = getServerUrl(R.string.getMallToolList);
        Map<String, String> params = getReqParams(url);
        // Only the two paging keys are sent, both as strings, e.g. "1" and "20".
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
                        new JsonFormatUtil().format(baseBean, httpBack, MallToolListBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 工具下单，返回订单号
     * @param addressId
     * @param count
     * @param toolId
     * @param integral
     * @param remark
     * @param httpBack
     */
    public void addMallToolOrder(final String addressId, final String count, final String toolId, final String integral, final String remark, final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.addMallToolOrder);
        Map<String, String> params = getReqParams(url);
        // Arguments map to the lower-case keys addressid and toolid; count, integral and remark
        // keep their names.
        params.put("addressid", addressId);
        params.put("count", count);
        params.put("toolid", toolId);
        params.put("integral", integral);
        params.put("remark", remark);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // The order number the method comment mentions arrives as the raw data
                        // string through String.class.
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 支付宝支付参数（type 0充值，1工具，3课程报名）
     * @param type
     * @param httpBack
     */
    public void getAliPayData(final String type, final HttpBack<AliPayBean> httpBack) {
        String url = getServerUrl(R.string.getAliPayData);
        Map<String, String> params = getReqParams(url);
        // The request names no order; only type and the base parameters are sent.
        params.put("type", type);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, AliPayBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 微信支付参数
     * @param orderNum
     * @param httpBack
     */
    public void getWxPayData(final String orderNum, final HttpBack<WeChatBean> httpBack) {
        String url = getServerUrl(R.string.getWxPayData);
        Map<String, String> params = getReqParams(url);
        // orderNum is sent under the key groupnum.
        params.put("groupnum", orderNum);
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtil().format(baseBean, httpBack, WeChatBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }

    /**
     * 上传文件（multipart），返回相对路径数组
     * @param type
     * @param files
     * @param httpBack
     */
    public void putUploadData(final FileTypeEnum type, final Map<String, File> files, final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putUploadData);
        Map<String, String> params = getReqParams(url);
        // The file type is sent as the decimal text of type.value().
        params.put("type", String.valueOf(type.value()));
        // The files map is attached to the same POST as the form values, so one request carries
        // both.
        Expand.getInstance()
                .getNetUtils()
                .post()
                .url(url)
                .params(params)
                .files(files)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // With String.class, a JSON array of paths arrives as an ArrayList of
                        // strings, e.g. ["a.jpg","b.jpg"] gives a two-element list; other data
                        // stays a plain string.
                        new JsonFormatUtil().format(baseBean, httpBack, String.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
                    }
                });
    }
}
