/*
 * Presenter for the tool screens. Each public method issues one request through NetworkUtils and
 * hands the decoded reply to one of five callback interfaces, and most of them show a dialog first
 * and close it in every callback. Each constructor stores only its own face and the Activity
 * through setActivity, leaving the other four face fields null, so a caller must use only the
 * methods that report to the face it passed in. Paged lists follow one rule: page 1 replaces the
 * view's data and any other page appends to it. A failure shows the server's message to the user;
 * an error only closes the dialog.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.MallToolListBean;
import com.lannevan.hengtong.bean.mine.GjsysjBean;
import com.lannevan.hengtong.bean.mine.GjsyxqBean;
import com.lannevan.hengtong.bean.tool.ToolRecordBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具
 */

public class ToolP extends PresenterBase {

    /**
     * Callback targets. Exactly one is non-null per instance, and which one depends on the
     * constructor that ran.
     */
    private MallFace mallFace;
    private SysjFace sysjFace;
    private SyxqFace syxqFace;
    private OrderFace orderFace;
    private RecordFace recordFace;
    /**
     * Pairs with getMallToolList, the only method that reports to mallFace.
     */
    public ToolP(MallFace face, Activity act) {
        mallFace = face;
        setActivity(act);
    }
    /**
     * Pairs with getGjsysjData, the only method that reports to sysjFace.
     */
    public ToolP(SysjFace face, Activity act) {
        sysjFace = face;
        setActivity(act);
    }
    /**
     * Pairs with getGjsyxqData, the only method that reports to syxqFace.
     */
    public ToolP(SyxqFace face, Activity act) {
        syxqFace = face;
        setActivity(act);
    }
    /**
     * Pairs with addMallToolOrder, the only method that reports to orderFace.
     */
    public ToolP(OrderFace face, Activity act) {
        orderFace = face;
        setActivity(act);
    }
    /**
     * Pairs with both getToolRecordData and putJxtDelData, because both of them report to
     * recordFace.
     */
    public ToolP(RecordFace face, Activity act) {
        recordFace = face;
        setActivity(act);
    }

    /**
     * Requests one page of mall tools. page and count go out as decimal strings, so page 2 with
     * count 10 sends "2" and "10". page is final because the callback reads it after this method
     * has returned.
     */
    public void getMallToolList(final int page, int count) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getMallToolList(page + "", count + "", new HttpBack<MallToolListBean>() {

            // String and single-object replies only close the dialog; the list overload below is
            // the only one that reaches the view.
            @Override
            public void onSuccess(String d) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(MallToolListBean d) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MallToolListBean> arrayList) {
                dismissProgressDialog();
                // Page 1 resets the list through setMallSuccess, and any other page, say 3,
                // appends through addMallSuccess. Paging must therefore start at 1 for a fresh
                // list.
                if (1 == page)
                    mallFace.setMallSuccess(arrayList);
                else
                    mallFace.addMallSuccess(arrayList);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                // A failure shows the server's error_msg; onError below closes the dialog without
                // any message.
                dismissProgressDialog();
                makeText(error_msg);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Loads one GjsysjBean. Unlike the paged calls, this one forwards the single-object reply and
     * drops list replies.
     */
    public void getGjsysjData() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getGjsysjData(new HttpBack<GjsysjBean>() {

            @Override
            public void onSuccess(String d) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(GjsysjBean d) {
                dismissProgressDialog();
                sysjFace.getSysjSuccess(d);
            }

            @Override
            public void onSuccess(ArrayList<GjsysjBean> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Uses the same paging scheme as getMallToolList, and passes month through to the request
     * unchanged.
     */
    public void getGjsyxqData(final int page, int count, String month) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getGjsyxqData(page + "", count + "", month, new HttpBack<GjsyxqBean>() {

            @Override
            public void onSuccess(String d) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(GjsyxqBean d) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<GjsyxqBean> arrayList) {
                dismissProgressDialog();
                // Page 1 replaces the list and later pages append, the same rule as the mall list.
                if (1 == page)
                    syxqFace.setSyxqSuccess(arrayList);
                else
                    syxqFace.addSyxqSuccess(arrayList);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Submits one mall tool order. Every argument is already a string and goes to the request as
     * given, while the dialog stays up.
     */
    public void addMallToolOrder(String addressId, String toolCount, String toolId, String integral, String remark) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().addMallToolOrder(addressId, toolCount, toolId, integral, remark, new HttpBack<String>() {

            @Override
            public void onSuccess(String d) {
                dismissProgressDialog();
                // The server's plain-string reply goes unchanged to addOrderSuccess; a list reply
                // is dropped.
                orderFace.addOrderSuccess(d);
            }

            @Override
            public void onSuccess(ArrayList<String> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Pages tool records for the given year. The page-1-replaces rule applies, and the results go
     * to recordFace.
     */
    public void getToolRecordData(final int page, int count, String year) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getToolNetworkUtils().getToolRecordData(page + "", count + "", year, new HttpBack<ToolRecordBean>() {

            @Override
            public void onSuccess(String d) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ToolRecordBean d) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<ToolRecordBean> arrayList) {
                dismissProgressDialog();
                if (1 == page)
                    recordFace.setRecordSuccess(arrayList);
                else
                    recordFace.addRecordSuccess(arrayList);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends typeIds as one string. The string reply goes to putDeleteSuccess on the same
     * RecordFace that receives the paged records.
     */
    public void putJxtDelData(String typeIds) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getToolNetworkUtils().putJxtDelData(typeIds, new HttpBack<String>() {

            @Override
            public void onSuccess(String d) {
                dismissProgressDialog();
                recordFace.putDeleteSuccess(d);
            }

            @Override
            public void onSuccess(ArrayList<String> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * View side of getMallToolList: setMallSuccess receives page 1 and addMallSuccess receives
     * every later page.
     */
    public interface MallFace {
        void setMallSuccess(List<MallToolListBean> data);

        void addMallSuccess(List<MallToolListBean> data);
    }

    public interface SysjFace {
        /**
         * Called only when the reply arrives as a single GjsysjBean.
         */
        void getSysjSuccess(GjsysjBean bean);
    }

    /**
     * View side of getGjsyxqData, split the same way as MallFace.
     */
    public interface SyxqFace {
        void setSyxqSuccess(List<GjsyxqBean> data);

        void addSyxqSuccess(List<GjsyxqBean> data);
    }

    public interface OrderFace {
        /**
         * Receives the plain-string reply to an order submission.
         */
        void addOrderSuccess(String str);
    }

    /**
     * Receives the paged records and also the reply to putJxtDelData.
     */
    public interface RecordFace {
        void setRecordSuccess(List<ToolRecordBean> data);

        void addRecordSuccess(List<ToolRecordBean> data);

        void putDeleteSuccess(String str);
    }
}
