/*
 * Sends profile, course, bank card, withdrawal, list, order and password requests to the server,
 * one public method per endpoint, and delivers each outcome only through the HttpBack callback,
 * since every method returns void. Every method follows the same path: the inherited getServerUrl
 * resolves the endpoint url from a string resource, getReqParams builds the base parameter map for
 * that url, method-specific keys are added, and the request is queued as a POST through the Expand
 * network builder. On success the raw body is parsed with fastjson into a BaseBean envelope, which
 * is passed to JsonFormatUtil.format together with the callback and the expected payload class. On
 * failure the status code and the text from getErrorMsg go straight to httpBack.onFailure. The
 * class declares no fields, so these calls share no state here and need no particular order.
 */
package com.lannevan.hengtong.network;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.Expand;
import com.lannevan.expand.network.builder.PostBuilder;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.BaseBean;
import com.lannevan.hengtong.bean.mine.BankCardBean;
import com.lannevan.hengtong.bean.mine.GjsysjBean;
import com.lannevan.hengtong.bean.mine.GjsyxqBean;
import com.lannevan.hengtong.bean.mine.MessageListBean;
import com.lannevan.hengtong.bean.mine.PayTabsBean;
import com.lannevan.hengtong.bean.mine.UserInfoBean;
import com.lannevan.hengtong.bean.mine.WdsyItemBean;
import com.lannevan.hengtong.bean.mine.WdsyMainBean;
import com.lannevan.hengtong.bean.mine.YzjfItemBean;
import com.lannevan.hengtong.bean.mine.YzphbListBean;
import com.lannevan.hengtong.bean.mine.YzphbMainBean;

import java.util.Map;

/**
 * getServerUrl, getReqParams and getErrorMsg are called unqualified and are not declared here, so
 * they come from NetworkBaseUtils or one of its ancestors; every request below depends on what
 * they supply.
 */
public class MineNetworkUtils extends NetworkBaseUtils {

    /**
    * 联系我们-添加意见反馈
    */
    public void addOpinionData(String contentStr,String fileUrl,final HttpBack<String> httpBack) {
        // The endpoint comes from a string resource id. It is resolved before the parameter map
        // because getReqParams takes the finished url as its argument.
        String url = getServerUrl(R.string.addOpinion);
        Map<String, String> params = getReqParams(url);
        // contentStr is sent under the key content and fileUrl under imgs. Renaming the Java
        // parameters changes nothing on the wire, but editing these key strings changes the
        // request the endpoint receives.
        params.put("content",contentStr);
        params.put("imgs",fileUrl);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        // params is attached to the builder and the request is queued. The anonymous
        // RawResponseHandler receives either the raw body text or a status code with an error
        // message, and httpBack is the caller's only way to see either.
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The whole body is first read as a BaseBean envelope. The payload type is not
                // applied here but passed on as a Class object in the next step, so one parsing
                // path serves every endpoint in this class.
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                // String.class asks JsonFormatUtil for a plain text payload rather than a bean.
                // The same envelope-plus-class pattern repeats in every method below, and only the
                // class argument changes.
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Transport failures skip JSON parsing entirely. The status code is forwarded
                // unchanged, while the message first passes through the inherited getErrorMsg.
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
     * 用户基本信息
     * @param httpBack
     */
    public void getCfMainInfo(final HttpBack<UserInfoBean> httpBack) {
        // No keys are added beyond the base map, so this request carries only what getReqParams
        // produced for this url.
        String url = getServerUrl(R.string.getCfMainInfo);
        Map<String, String> params = getReqParams(url);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                // The payload is decoded as UserInfoBean, the same class used by getZjMainInfo,
                // getCfUserInfo and getZjUserInfo. The four methods differ only in their endpoint
                // resource.
                jsonFormat.format(baseBean, httpBack, UserInfoBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
     * 讲师基本信息
     * @param httpBack
     */
    public void getZjMainInfo(final HttpBack<UserInfoBean> httpBack) {
        // This matches getCfMainInfo except for the R.string.getZjMainInfo resource, so a change
        // to parsing or error handling has to be made in both methods.
        String url = getServerUrl(R.string.getZjMainInfo);
        Map<String, String> params = getReqParams(url);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, UserInfoBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
    * 基本信息 -修改基本信息资料
    * @param httpBack
    */
    public void putSmrzData(String userNameStr,String userSexStr,String userBirthdayStr,String userCompanyStr,String userIcoStr,String userIntroStr,final HttpBack<String> httpBack) {
        // The six values go under fixed keys, and the argument order differs from the key order. A
        // call site that passes arguments in the wrong position would send, for example, a
        // birthday under fullName, and nothing here would report it.
        String url = getServerUrl(R.string.putSmrzData);
        Map<String, String> params = getReqParams(url);
        params.put("birthday",userBirthdayStr);
        params.put("fullName",userNameStr);
        params.put("imgurl",userIcoStr);
        params.put("introduction",userIntroStr);
        // userCompanyStr is sent under the key service, and userIcoStr above under imgurl, so the
        // Java names and the request keys do not match one to one.
        params.put("service",userCompanyStr);
        params.put("sex",userSexStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                // A text payload is expected here, so the caller learns the outcome only from what
                // JsonFormatUtil passes on to httpBack.
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }


    /**
     * 获取基本信息 -获取基本信息资料--财富
     * @param httpBack
     */
    public void getCfUserInfo(final HttpBack<UserInfoBean> httpBack) {
        // This has the same shape as getCfMainInfo but targets the getCfUserInfo resource. Its
        // result type, UserInfoBean, is the type putCfUserInfo reads its fields from.
        String url = getServerUrl(R.string.getCfUserInfo);
        Map<String, String> params = getReqParams(url);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, UserInfoBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }

    /**
     * 获取基本信息 -获取基本信息资料--治疗
     * @param httpBack
     */
    public void getZjUserInfo(final HttpBack<UserInfoBean> httpBack) {
        // This mirrors getCfUserInfo and differs only in the R.string.getZjUserInfo resource.
        String url = getServerUrl(R.string.getZjUserInfo);
        Map<String, String> params = getReqParams(url);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, UserInfoBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }





    /**
     * 基本信息 -修改基本信息资料--财富
     * @param httpBack
     */
    public void putCfUserInfo(UserInfoBean userInfoBean,final HttpBack<String> httpBack) {
        // Ten fields are copied out of userInfoBean, and any other fields the bean holds are not
        // sent. userInfoBean must be non-null, because each getter is called on it directly.
        String url = getServerUrl(R.string.putCfUserInfo);
        Map<String, String> params = getReqParams(url);
        // Concatenating with a string literal converts age to text, so an age of 35 goes out as
        // the string 35. If the getter returns a null wrapper, the text null is sent instead.
        params.put("age",""+userInfoBean.getAge());
        params.put("area",userInfoBean.getArea());
        params.put("city",userInfoBean.getCity());
        params.put("company",userInfoBean.getCompany());
        params.put("fullName",userInfoBean.getFullName());
        params.put("imgurl",userInfoBean.getImgurl());
        params.put("position",userInfoBean.getPosition());
        params.put("province",userInfoBean.getProvince());
        // sex goes through the same text conversion as age. The other fields are put exactly as
        // their getters return them.
        params.put("sex",""+userInfoBean.getSex());
        // idCard is sent only by this variant. putZjUserInfo builds its own, smaller key set from
        // the same bean type.
        params.put("idCard",userInfoBean.getIdCard());
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }


    /**
     * 基本信息 -修改基本信息资料--治疗
     * @param httpBack
     */
    public void putZjUserInfo(UserInfoBean userInfoBean,final HttpBack<String> httpBack) {
        // Six fields are sent. Only age, fullName and sex overlap with putCfUserInfo, while
        // introduction, service and mobile appear only here, and area, city, company, imgurl,
        // position, province and idCard are not sent.
        String url = getServerUrl(R.string.putZjUserInfo);
        Map<String, String> params = getReqParams(url);
        // As in putCfUserInfo, age and sex are turned into text by string concatenation, and the
        // other four values are put as returned.
        params.put("age",""+userInfoBean.getAge());
        params.put("fullName",userInfoBean.getFullName());
        params.put("introduction",userInfoBean.getIntroduction());
        params.put("service",userInfoBean.getService());
        params.put("sex",""+userInfoBean.getSex());
        params.put("mobile",userInfoBean.getMobile());

        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
    * 基本信息 -添加课程
    * @param httpBack
    */
    public void addCourseData(String categoryId,String kcfmStr,String kcxqtStr,String nameStr,String contentStr,final HttpBack<String> httpBack) {
        // categoryId goes to categoryid, kcfmStr to coverimg, kcxqtStr to infoimg and contentStr
        // to introduction. Only nameStr keeps a matching key, name.
        String url = getServerUrl(R.string.addCourseData);
        Map<String, String> params = getReqParams(url);
        params.put("categoryid",categoryId);
        params.put("coverimg",kcfmStr);
        params.put("infoimg",kcxqtStr);
        params.put("name",nameStr);
        params.put("introduction",contentStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }


    /**购买课程
    * @param httpBack
    */
    public void putCourseBuy(String idStr,String countStr,String integralStr,final HttpBack<String> httpBack) {
        // idStr, countStr and integralStr are sent as text under courseid, count and integral. No
        // numeric check happens here, so a count of 2 arrives as whatever string the caller built.
        String url = getServerUrl(R.string.putCourseBuy);
        Map<String, String> params = getReqParams(url);
        params.put("courseid",idStr);
        params.put("count",countStr);
        params.put("integral",integralStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }

    /**
    * 基本信息 -添加课程章节
    * @param httpBack
    */
    public void addChapterData(String courseId,String audioId,String audioTitle,String videoId,String videoTitle,String fileUrl,String nameStr,final HttpBack<String> httpBack) {
        // Seven keys are put unconditionally: audio and video each as an id and title pair, plus
        // fileUrl and name. This differs from the optional id handling in addEditBankCard.
        String url = getServerUrl(R.string.addChapterData);
        Map<String, String> params = getReqParams(url);
        params.put("courseid",courseId);
        params.put("audioid",audioId);
        params.put("audiotitle",audioTitle);
        params.put("videoid",videoId);
        params.put("videotitle",videoTitle);
        params.put("fileUrl",fileUrl);
        params.put("name",nameStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
     * 我的收益主页数据
     * @param httpBack
     */
    public void getWdsyMainData(final HttpBack<WdsyMainBean> httpBack) {
        // No extra keys are sent, and the payload is decoded into WdsyMainBean. getWdsyListData
        // pages through a separate endpoint.
        String url = getServerUrl(R.string.getWdsyMainData);
        Map<String, String> params = getReqParams(url);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, WdsyMainBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
     * 我的收益列表数据
     * @param httpBack
     */
    public void getWdsyListData(String pageIndexStr,String pageSizeStr,final HttpBack<WdsyItemBean> httpBack) {
        // Paging values pass through as strings. A request for page 2 with 20 rows supplies the
        // texts 2 and 20, which go out as pageindex and pagesize; this method does not decide the
        // starting index or the bounds.
        String url = getServerUrl(R.string.getWdsyListData);
        Map<String, String> params = getReqParams(url);
        params.put("pageindex",pageIndexStr);
        params.put("pagesize",pageSizeStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                // Each page is decoded into WdsyItemBean, and how its rows are held is up to that
                // class.
                jsonFormat.format(baseBean, httpBack, WdsyItemBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
     * 提现，银行卡添加编辑功能
     * @param httpBack
     */
    public void addEditBankCard(String idStr,String userNameStr,String bankNumStr,String bankNameStr,String bankAddressStr,String phoneStr,String codeStr,final HttpBack<String> httpBack) {
        // One endpoint serves both the add and the edit request for a card. Within this method,
        // the only difference between the two is whether the id key is present.
        String url = getServerUrl(R.string.addEditBankCard);
        Map<String, String> params = getReqParams(url);
        // A null idStr leaves id out of the map altogether. Any non-null idStr is sent as given.
        if(idStr!=null){
            params.put("id",idStr);
        }
        params.put("fullname",userNameStr);
        // bankNumStr is sent under code, bankAddressStr under openbankname, and the codeStr
        // argument under smscode. The key code therefore carries bankNumStr, not codeStr.
        params.put("code",bankNumStr);
        params.put("bankname",bankNameStr);
        params.put("openbankname",bankAddressStr);
        params.put("mobile",phoneStr);
        params.put("smscode",codeStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
     * 提现，银行卡列表
     * @param httpBack
     */
    public void getBankCardList(final HttpBack<BankCardBean> httpBack) {
        // Only the callback is taken. The payload is decoded into BankCardBean, the same class
        // getBankCardInfo uses.
        String url = getServerUrl(R.string.getBankCardList);
        Map<String, String> params = getReqParams(url);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, BankCardBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
     * 提现，银行卡详情
     * @param httpBack
     */
    public void getBankCardInfo(String idStr,final HttpBack<BankCardBean> httpBack) {
        String url = getServerUrl(R.string.getBankCardInfo);
        Map<String, String> params = getReqParams(url);
        // Unlike in addEditBankCard, the id key is put here without a null check.
        params.put("id",idStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, BankCardBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
     * 提现，删除银行卡
     * @param httpBack
     */
    public void putBankDelete(String idStr,final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putBankDelete);
        Map<String, String> params = getReqParams(url);
        // Deleting a card sends only its id, and the response payload is requested as plain text.
        params.put("id",idStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
     * 提现
     * @param httpBack
     */
    public void putWithdrawData(String bankIdStr,String coinStr,final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putWithdrawData);
        Map<String, String> params = getReqParams(url);
        // bankIdStr and coinStr go out as bankid and coin. The amount is a caller-built string, so
        // its format and any rounding are settled before this call.
        params.put("bankid",bankIdStr);
        params.put("coin",coinStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }


    /**
     * 油脂积分-油脂列表
     * @param httpBack
     */
    public void getYzjfListData(String pageIndexStr,String pageSizeStr,final HttpBack<YzjfItemBean> httpBack) {
        // This uses the same pageindex and pagesize keys as getWdsyListData and decodes into
        // YzjfItemBean.
        String url = getServerUrl(R.string.getYzjfListData);
        Map<String, String> params = getReqParams(url);
        params.put("pageindex",pageIndexStr);
        params.put("pagesize",pageSizeStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, YzjfItemBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }


    /**
     * 油脂排行榜-主页数据
     * @param httpBack
     */
    public void getYzphbMainData(final HttpBack<YzphbMainBean> httpBack) {
        // This pairs with getYzphbListData. This method sends no paging and decodes YzphbMainBean,
        // while the other pages through YzphbListBean.
        String url = getServerUrl(R.string.getYzphbMainData);
        Map<String, String> params = getReqParams(url);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, YzphbMainBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }


    /**
     * 油脂排行榜-列表数据
     * @param httpBack
     */
    public void getYzphbListData(String pageIndexStr,String pageSizeStr,final HttpBack<YzphbListBean> httpBack) {
        String url = getServerUrl(R.string.getYzphbListData);
        Map<String, String> params = getReqParams(url);
        // The paging strings are forwarded unchanged, as in the other list calls.
        params.put("pageindex",pageIndexStr);
        params.put("pagesize",pageSizeStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, YzphbListBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }


    /**
     * 礼品兑换 -礼品兑换
     * @param httpBack
     */
    public void putJfdhData(String codeStr,final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putJfdhData);
        Map<String, String> params = getReqParams(url);
        // The single codeStr argument is sent under code, and the reply is requested as text.
        params.put("code",codeStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }


    /**
     * 改进收益-获取改进收益数据
     * @param httpBack
     */
    public void getGjsysjData(final HttpBack<GjsysjBean> httpBack) {
        // No extra keys are sent, and the payload is decoded as GjsysjBean. getGjsyxqData uses a
        // separate endpoint and adds paging and a type key.
        String url = getServerUrl(R.string.getGjsysjData);
        Map<String, String> params = getReqParams(url);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, GjsysjBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }



    /**
     * 改进收益-获取改进收益明细列表
     * @param httpBack
     */
    public void getGjsyxqData(String pageIndexStr,String pageSizeStr,String typeStr,final HttpBack<GjsyxqBean> httpBack) {
        String url = getServerUrl(R.string.getGjsyxqData);
        Map<String, String> params = getReqParams(url);
        params.put("pageindex",pageIndexStr);
        params.put("pagesize",pageSizeStr);
        // typeStr is sent as type next to the paging keys. Its allowed values are not checked
        // here.
        params.put("type",typeStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, GjsyxqBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }




    /**
     * 我的 -消息列表
     * @param httpBack
     */
    public void getMessageList(String userTypeStr,String pageIndexStr,String pageSizeStr,final HttpBack<MessageListBean> httpBack) {
        // userTypeStr comes first in the argument list, ahead of the paging arguments, unlike the
        // other paged calls. Each value is still mapped by key, so swapping positions at a call
        // site would send a page index as usertype.
        String url = getServerUrl(R.string.getMessageList);
        Map<String, String> params = getReqParams(url);
        params.put("pageindex",pageIndexStr);
        params.put("pagesize",pageSizeStr);
        params.put("usertype",userTypeStr);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, MessageListBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }


    /**
     * 价格-支付列表
     * @param httpBack
     */
    public void getPayTabs(final HttpBack<PayTabsBean> httpBack) {
        // No inputs beyond the callback are taken, and the payload is decoded into PayTabsBean.
        String url = getServerUrl(R.string.getPayTabs);
        Map<String, String> params = getReqParams(url);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, PayTabsBean.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }


    /**
     * 价格-支付接口
     * @param httpBack
     */
    public void addRechargeOrder(String priceId,final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.addRechargeOrder);
        Map<String, String> params = getReqParams(url);
        // ch is sent with the fixed text 0 on every call. Only priceid depends on the argument.
        params.put("ch","0");
        params.put("priceid",priceId);
        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                // The order response is requested as String, like the other write calls in this
                // class.
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }




    /**
     * 登录管理 -修改密码
     * @param httpBack
     */
    public void putChangePwdData(String passwordStr,final HttpBack<String> httpBack) {
        String url = getServerUrl(R.string.putChangePwdData);
        Map<String, String> params = getReqParams(url);
        // Only the password text is added, and it goes into the map exactly as given, with no
        // checks or transformation in this method.
        params.put("password",passwordStr);

        PostBuilder builder = Expand.getInstance().getNetUtils().
                post().url(url);
        builder.params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtil jsonFormat = new JsonFormatUtil();
                jsonFormat.format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // As in every method here, a failure reaches httpBack.onFailure with the original
                // status code and the message returned by getErrorMsg.
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }

}
