/*
 * Wraps the course network calls: adding a course, paging through course lists, loading a course's
 * detail, buying it and fetching offline data. Each constructor stores one callback interface and
 * the Activity. Each request method gives a HttpBack to the shared NetworkUtils singleton. Its
 * callbacks close the dialog and pass the parsed result to that interface. Failures show their
 * message via makeText, and errors only close the dialog. An instance serves only the methods that
 * report to the interface it was built with.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.authen.OfflineBean;
import com.lannevan.hengtong.bean.main.CourseDetailBean;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 课程相关
 */
public class CourseP extends PresenterBase {

    /**
     * Only one of these four callback fields is set, by whichever constructor was used, and the
     * others stay null. For example, a CourseP built with a ListFace can be used only for
     * getCourseList.
     */
    private DetailFace detailFace;
    private ListFace listFace;
    private AddFace addFace;
    private OfflineFace offlineFace;

    // 线下数据
    public CourseP(OfflineFace offlineFace, Activity activity) {
        // Used only by getOfflineData. The Activity goes to the base class through setActivity
        // before any request shows a dialog.
        this.offlineFace = offlineFace;
        setActivity(activity);
    }

    /**
     * Receives the single OfflineBean that getOfflineData parses.
     */
    public interface OfflineFace {

        void getOfflineSuccess(OfflineBean offlineBean);

    }

    // 添加课程
    public CourseP(AddFace addFace, Activity activity) {
        // Used only by addCourseData, which passes the server's message to addFace on success.
        this.addFace = addFace;
        setActivity(activity);
    }

    public interface AddFace {

        void addCourseSuccess(String msg);

    }

    // 详情
    public CourseP(DetailFace detailFace, Activity activity) {
        // Used by both getCourseDetail and putCourseBuy, since both report to detailFace.
        this.detailFace = detailFace;
        setActivity(activity);
    }

    /**
     * getDetailSuccess is fed by getCourseDetail, and the two buy callbacks by putCourseBuy.
     * buyCouseFailure is reached only for one specific error code.
     */
    public interface DetailFace {

        void getDetailSuccess(CourseDetailBean detailBean);

        void buyCouseSuccess(String msg);

        void buyCouseFailure(String msg);

    }

    // 列表
    public CourseP(ListFace listFace, Activity activity) {
        // Used only by getCourseList.
        this.listFace = listFace;
        setActivity(activity);
    }

    /**
     * The type argument repeats the typeStr passed to getCourseList, so the receiver can tell
     * which list the page belongs to.
     */
    public interface ListFace {

        void setCourseSuccess(List<CourseListBean> listBeans, String type);

        void addCourseSuccess(List<CourseListBean> listBeans, String type);

    }

    /**
     * 添加课程
     *
     * @param categoryId
     * @param kcfmStr
     * @param kcxqtStr
     * @param nameStr
     * @param contentStr
     */
    public void addCourseData(String categoryId, String kcfmStr, String kcxqtStr, String nameStr, String contentStr) {
        // The submit dialog opened here is closed in every callback below. Only the plain-string
        // success reaches addFace; the list form is ignored.
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().addCourseData(categoryId, kcfmStr, kcxqtStr, nameStr, contentStr, new HttpBack<String>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
                addFace.addCourseSuccess(messageData);
            }

            @Override
            public void onSuccess(ArrayList<String> t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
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
     * 课程列表
     *
     * @param categoryId 分类id
     * @param nameStr    标题
     * @param pageIndex  页数
     * @param pageSize   每页条数
     * @param typeStr    课程分类
     */
    public void getCourseList(String categoryId, String nameStr, final int pageIndex, final int pageSize, final String typeStr) {
        showProgressDialog();
        // pageIndex and pageSize are sent as strings built by concatenation, so 2 becomes "2".
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getCourseList(categoryId, nameStr, pageIndex + "", pageSize + "", typeStr, new HttpBack<CourseListBean>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CourseListBean courseListBean) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CourseListBean> courseListBeans) {
                dismissProgressDialog();
                // Page 1 replaces the list and any later page is appended: pageIndex 1 goes to
                // setCourseSuccess, pageIndex 3 to addCourseSuccess. Only the list form of success
                // reaches listFace; the single-bean and string forms just close the dialog.
                if (1 == pageIndex) {
                    listFace.setCourseSuccess(courseListBeans, typeStr);
                } else {
                    listFace.addCourseSuccess(courseListBeans, typeStr);
                }
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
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
     * 课程详情
     *
     * @param idStr 课程id
     */
    public void getCourseDetail(String idStr) {
        // No progress dialog is shown for this request. Only the single CourseDetailBean success
        // reaches detailFace, and failures are shown via makeText.
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getCourseDetail(idStr, new HttpBack<CourseDetailBean>() {
            @Override
            public void onSuccess(String messageData) {

            }

            @Override
            public void onSuccess(CourseDetailBean courseDetailBean) {
                detailFace.getDetailSuccess(courseDetailBean);
            }

            @Override
            public void onSuccess(ArrayList<CourseDetailBean> courseDetailBeans) {

            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 课程购买
     *
     * @param idStr       课程id
     * @param countStr    数量
     * @param integralStr 使用积分抵扣
     */
    public void putCourseBuy(String idStr, String countStr, String integralStr) {
        showProgressDialog();
        // The plain-string success carries the server message to buyCouseSuccess; the list form
        // only closes the dialog.
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().putCourseBuy(idStr, countStr, integralStr, new HttpBack<String>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
                detailFace.buyCouseSuccess(messageData);
            }

            @Override
            public void onSuccess(ArrayList<String> strings) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                // Error code -206 is also passed to buyCouseFailure before the dialog closes.
                // Every failure code, -206 included, still has its message shown via makeText.
                if(-206 == errorCode){
                    detailFace.buyCouseFailure(errorMsg);
                }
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
     * 线下数据
     *
     * @param typeStr 类型
     */
    public void getOfflineData(String typeStr) {
        // Only the single-bean success reaches offlineFace; the string and list forms just close
        // the dialog.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getOfflineData(typeStr, new HttpBack<OfflineBean>() {
            @Override
            public void onSuccess(String messageData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(OfflineBean offlineBean) {
                dismissProgressDialog();
                offlineFace.getOfflineSuccess(offlineBean);
            }

            @Override
            public void onSuccess(ArrayList<OfflineBean> offlineBeans) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                dismissProgressDialog();
                makeText(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
}
