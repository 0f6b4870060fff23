/*
 * Runs the real-name authentication and exam requests and hands each result to a view-side
 * callback interface. Each constructor stores the activity and just one of the four callback
 * fields, leaving the others null, so an instance should only call the requests that report to its
 * own interface. Every request shows the progress dialog, calls the authentication network helper
 * and dismisses the dialog in every callback. Only one success overload per request forwards data.
 * onFailure passes the message to makeText, while onError only closes the dialog.
 */
package com.lannevan.hengtong.presenter.authen;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.authen.AuthenInfoBean;
import com.lannevan.hengtong.bean.authen.ExamBaseBean;
import com.lannevan.hengtong.bean.authen.ExamResultBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class AuthenP extends PresenterBase {
    private InfoFace infoFace;
    private KsrzFace ksrzFace;
    private ExamFace examFace;
    private KszsFace kszsFace;

    /**
     * Pairs with getAuthenInfo, the only request that reports to InfoFace.
     */
    public AuthenP(InfoFace infoFace, Activity activity) {
        this.infoFace = infoFace;
        setActivity(activity);
    }

    /**
     * Pairs with putExamStartData, the only request that reports to KsrzFace.
     */
    public AuthenP(KsrzFace ksrzFace, Activity activity) {
        this.ksrzFace =ksrzFace;
        setActivity(activity);
    }

    /**
     * Pairs with getAuthenExamData and putExamStopData, which both report to ExamFace.
     */
    public AuthenP(ExamFace examFace, Activity activity) {
        this.examFace =examFace;
        setActivity(activity);
    }

    /**
     * Pairs with getCertificateData, the only request that reports to KszsFace.
     */
    public AuthenP(KszsFace kszsFace, Activity activity) {
        this.kszsFace =kszsFace;
        setActivity(activity);
    }
    /**
     * 实名认证的个人信息显示
     */
    public void getAuthenInfo() {
        showProgressDialog();
        // Only the list overload forwards, so a reply delivered as a plain string or a single bean
        // closes the dialog but never reaches InfoFace.
        NetworkUtils.getNetworkUtils().getAuthenNetworkUtils().getAuthenInfo(new HttpBack<AuthenInfoBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AuthenInfoBean resultBean) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<AuthenInfoBean> resultArr) {
                dismissProgressDialog();
                infoFace.getInfoSuccess(resultArr);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * 实名认证信息上传
     */
    public void putExamStartData(String examIdStr, String idCardStr, String realNameStr) {
        showProgressDialog();
        // Success arrives here as a raw string and goes straight to putStartSuccess; the list
        // overload is ignored.
        NetworkUtils.getNetworkUtils().getAuthenNetworkUtils().putExamStartData(examIdStr,idCardStr,realNameStr, new HttpBack<String>() {

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                ksrzFace.putStartSuccess(result);
            }

            @Override
            public void onSuccess(ArrayList<String> resultArr) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                // Error code -205 goes to the view through putStartFailure instead of makeText;
                // every other code only reaches makeText.
                if (-205 == errorCode){
                    ksrzFace.putStartFailure(errorMsg);
                }else {
                    makeText(errorMsg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * 考试第一次数据获取
     */
    public void getAuthenExamData(String examIdStr) {
        showProgressDialog();
        // The exam data is taken from the list overload and passed to getExamSuccess; a string or
        // single-bean reply is dropped after closing the dialog.
        NetworkUtils.getNetworkUtils().getAuthenNetworkUtils().getAuthenExamData(examIdStr, new HttpBack<ExamBaseBean>() {

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ExamBaseBean resultBean) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<ExamBaseBean> resultArr) {
                dismissProgressDialog();
                examFace.getExamSuccess(resultArr);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * 考试第二次交卷信息获取
     */
    public void putExamStopData(String answerStr, String examIdStr) {
        showProgressDialog();
        // Unlike the exam fetch, the submit result is read from the single-bean overload and
        // passed to putStopSuccess, so the two ExamFace requests rely on differently shaped
        // replies.
        NetworkUtils.getNetworkUtils().getAuthenNetworkUtils().putExamStopData(answerStr, examIdStr, new HttpBack<ExamResultBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ExamResultBean resultBean) {
                dismissProgressDialog();
                examFace.putStopSuccess(resultBean);
            }

            @Override
            public void onSuccess(ArrayList<ExamResultBean> resultArr) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * 获取证书信息(考试证书详情获取)
     */
    public void getCertificateData(String idcardStr) {
        showProgressDialog();
        // Reuses AuthenInfoBean, but here one bean goes to getCertificateSuccess, whereas
        // getAuthenInfo forwards a list of the same type.
        NetworkUtils.getNetworkUtils().getAuthenNetworkUtils().getCertificateData(idcardStr, new HttpBack<AuthenInfoBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AuthenInfoBean resultBean) {
                dismissProgressDialog();
                kszsFace.getCertificateSuccess(resultBean);
            }

            @Override
            public void onSuccess(ArrayList<AuthenInfoBean> resultArr) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    public interface InfoFace {
        void getInfoSuccess(List<AuthenInfoBean> resutInfoBeans);
    }

    public interface KsrzFace {
        /**
         * putStartSuccess receives the raw reply string; putStartFailure receives errorMsg, and
         * only for code -205.
         */
        void putStartSuccess(String resultStr);
        void putStartFailure(String resultStr);
    }

    public interface ExamFace {
        void getExamSuccess(List<ExamBaseBean> resultExamBeans);
        void putStopSuccess(ExamResultBean resultBean);
    }

    public interface KszsFace {
        void getCertificateSuccess(AuthenInfoBean resultBean);
    }
}
