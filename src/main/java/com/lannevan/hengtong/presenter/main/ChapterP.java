/*
 * Adds course chapters and loads paged chapter lists, both full and free. Adding goes through the
 * mine network utilities; both list loads go through the main network utilities. Each constructor
 * stores one of three listener interfaces, and each method uses only its own, so the others stay
 * null. For both lists, page 1 replaces what the listener shows and any other page appends to it.
 * Every callback closes the dialog, and failure text goes to makeText.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.ChapterListBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ChapterP extends PresenterBase {

    /**
     * Set only by the AddFace constructor, so addChapterData needs an instance built with it.
     */
    private AddFace addFace;

    public interface AddFace {
        void addChapterSuccess(String msg);
    }

    public ChapterP(AddFace addFace, Activity activity) {
        this.addFace = addFace;
        setActivity(activity);
    }

    /**
     * The seven strings are passed through unchanged and in this order. The submit dialog is used,
     * and the reply text goes to addChapterSuccess.
     */
    public void addChapterData(String course_id, String audio_id, String audio_title,
                               String video_id, String video_title, String video_url,
                               String name) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().addChapterData(course_id, audio_id,
                audio_title, video_id, video_title, video_url, name,
                new HttpBack<String>() {

                    @Override
                    public void onSuccess(String data) {
                        dismissProgressDialog();
                        addFace.addChapterSuccess(data);
                    }

                    @Override
                    public void onSuccess(ArrayList<String> data) {
                        dismissProgressDialog();
                    }

                    // Failure text is shown through makeText. onError below only closes the dialog
                    // and does not notify addFace.
                    @Override
                    public void onFailure(int errorno, String strMsg) {
                        dismissProgressDialog();
                        makeText(strMsg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissProgressDialog();

                    }

                });
    }


    /**
     * setChapterSuccess receives the first page and addChapterSuccess receives later pages, so the
     * listener can reset or extend its list.
     */
    private ListFace listFace;

    public interface ListFace {
        void setChapterSuccess(List<ChapterListBean> list);

        void addChapterSuccess(List<ChapterListBean> list);
    }

    public ChapterP(ListFace listFace, Activity activity) {
        this.listFace = listFace;
        setActivity(activity);
    }

    /**
     * page and limit are sent as decimal strings, so page 3 with limit 20 becomes "3" and "20".
     * page is also read inside the callback to choose the listener method.
     */
    public void getChapterList(String id, int page, int limit) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getChapterList(id, page + "",
                limit + "", new HttpBack<ChapterListBean>() {

                    @Override
                    public void onSuccess(String data) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ChapterListBean data) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ArrayList<ChapterListBean> data) {
                        dismissProgressDialog();
                        // Only page 1 counts as a fresh load. Page 2 or any other value, including
                        // 0, goes to addChapterSuccess.
                        if (1 == page) {
                            listFace.setChapterSuccess(data);
                        } else {
                            listFace.addChapterSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorno, String strMsg) {
                        dismissProgressDialog();
                        makeText(strMsg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissProgressDialog();

                    }

                });
    }


    /**
     * Set only by the FreeFace constructor, so getFreeChapterList needs an instance built with it.
     */
    private FreeFace freeFace;

    public interface FreeFace {
        void setFreeSuccess(List<ChapterListBean> list);

        void addFreeSuccess(List<ChapterListBean> list);
    }

    public ChapterP(FreeFace freeFace, Activity activity) {
        this.freeFace = freeFace;
        setActivity(activity);
    }

    /**
     * Same paging rule as getChapterList but with a different endpoint, and the results go to the
     * FreeFace methods.
     */
    public void getFreeChapterList(String id, int page, int limit) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getFreeChapterList(id, page + "",
                limit + "", new HttpBack<ChapterListBean>() {

                    @Override
                    public void onSuccess(String data) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ChapterListBean data) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ArrayList<ChapterListBean> data) {
                        dismissProgressDialog();
                        // Page 1 calls setFreeSuccess; page 2 or any other page calls
                        // addFreeSuccess, so the listener appends.
                        if (1 == page) {
                            freeFace.setFreeSuccess(data);
                        } else {
                            freeFace.addFreeSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorno, String strMsg) {
                        dismissProgressDialog();
                        makeText(strMsg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissProgressDialog();

                    }

                });
    }

}
