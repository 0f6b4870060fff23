/*
 * Shows one course's chapters as a paged list with pull-down refresh and pull-up loading; tapping
 * a chapter that has a file opens it in a web page screen. The course id comes from the arguments
 * set by getInstance(String) and read in initData, and codeLogic builds the list. onResume creates
 * the ChapterP presenter once and asks for page 1, onRefresh restarts at page 1, and onLoadMore
 * asks for the next page. Results come back through setChapterSuccess, which replaces the list and
 * toggles the no-data view, or through addChapterSuccess, which appends.
 */
package com.lannevan.hengtong.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.home.CourseWareAdapter;
import com.lannevan.hengtong.base.SuperFragment;
import com.lannevan.hengtong.bean.main.ChapterListBean;
import com.lannevan.hengtong.presenter.main.ChapterP;
import com.lannevan.hengtong.ui.main.PptWebviewActivity;

import java.util.List;

public class CoursePptFragment extends SuperFragment implements ChapterP.ListFace, XRecyclerView.LoadingListener {

    /**
     * This fragment's course, kept in its arguments by getInstance(String) and read in initData;
     * it drives every chapter request.
     */
    private String courseIdStr = "";

    /**
     * The latest made; getInstance(String) makes a new one for each detail screen, and
     * getInstance() returns it.
     */
    private static CoursePptFragment instance = new CoursePptFragment();

    @BindView(R.id.ll_courseware)
    LinearLayout ll_courseware;
    @BindView(R.id.xrv_courseware)
    XRecyclerView xrv_courseware;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    private CourseWareAdapter<ChapterListBean> mAdapter;

    private ChapterP chapterP;
    /**
     * Page of the last request, counted from 1; onLoadMore moves it forward before asking, and
     * onRefresh and onResume reset it.
     */
    private int pageIndex = 1;
    /**
     * Rows per page; any shorter reply is treated as the last page.
     */
    private int pageSize = 10;

    public static CoursePptFragment getInstance() {
        return instance;
    }

    /**
     * A new fragment for the course, so each detail screen has its own list and page.
     */
    public static CoursePptFragment getInstance(String idStr) {
        instance = new CoursePptFragment();
        Bundle args = new Bundle();
        args.putString("courseId", idStr);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_ppt;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Made on the first resume and kept, so later resumes reuse one presenter.
        if (chapterP == null) {
            chapterP = new ChapterP(CoursePptFragment.this, activity);
        }
        // Each resume reloads from page 1.
        pageIndex = 1;
        chapterP.getChapterList(courseIdStr, pageIndex, pageSize);
    }

    @Override
    protected void initData() {
        super.initData();
        courseIdStr = getArguments().getString("courseId");
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_courseware.setLayoutManager(layoutManager);
        // 设置是否可以上拉加载
        xrv_courseware.setLoadingMoreEnabled(true);
        // 设置是否可以下拉刷新
        xrv_courseware.setPullRefreshEnabled(true);
        //设置下拉刷新和上拉加载的监听
        xrv_courseware.setLoadingListener(this);
        mAdapter = new CourseWareAdapter<>();
        mAdapter.setActivity(activity);
        xrv_courseware.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Looks the chapter up by position in the adapter's current list.
                ChapterListBean chapterBean = mAdapter.getList().get(position);
                // Chapters with an empty file path do nothing when tapped.
                if (!TextUtils.isEmpty(chapterBean.getFileUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "课件");
                    // The full address is the host string resource followed by the chapter's
                    // relative file path, sent with a fixed title.
                    bundle.putString("url", getResources().getString(R.string.service_host_img_address
                    ) + chapterBean.getFileUrl());
                    startActivity(PptWebviewActivity.class, bundle, true);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        chapterP.getChapterList(courseIdStr, pageIndex, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: after page 1 this asks for page 2 and keeps pageIndex at 2.
        chapterP.getChapterList(courseIdStr, ++pageIndex, pageSize);
    }


    @Override
    public void setChapterSuccess(List<ChapterListBean> result) {
        // The pager may have destroyed this page's view: the answer is dropped, onResume asks again.
        if (xrv_courseware == null) {
            return;
        }
        // Stops the refresh spinner first, so it ends even if result is null.
        xrv_courseware.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);
            // With pageSize 10, 3 rows turn pull-up loading off, and 10 rows turn it on again.
            if (result.size() < pageSize) {
                xrv_courseware.setLoadingMoreEnabled(false);
            } else {
                xrv_courseware.setLoadingMoreEnabled(true);
            }
            // An empty reply shows the no-data layout in place of the list.
            if (result.size() == 0) {
                ll_courseware.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_courseware.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addChapterSuccess(List<ChapterListBean> result) {
        if (xrv_courseware == null) {
            return;
        }
        // Appends the page; only a short one, such as 6 of 10, disables further loading, and a
        // full page leaves it as is.
        xrv_courseware.loadMoreComplete();
        if (result != null) {
            mAdapter.addList(result);
            if (result.size() < pageSize) {
                xrv_courseware.setLoadingMoreEnabled(false);
            }
        }
    }
}
