/*
 * Shows one course's comments as a paged list with pull-down refresh and pull-up loading, plus a
 * button that opens the comment screen for the same course. The course id travels in the fragment
 * arguments set by getInstance(String) and is read in initData, and codeLogic sets up the list and
 * adapter. onResume creates the CommentP presenter once and requests page 1, onRefresh restarts at
 * page 1, and onLoadMore asks for the next page. The presenter answers through setCommentSuccess,
 * which replaces the list and switches between the list and no-data views, or through
 * addCommentSuccess, which appends.
 */
package com.lannevan.hengtong.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.home.CourseCommentAdapter;
import com.lannevan.hengtong.base.SuperFragment;
import com.lannevan.hengtong.bean.home.CommentListBean;
import com.lannevan.hengtong.presenter.home.CommentP;
import com.lannevan.hengtong.ui.home.CourseCommentActivity;

import java.util.List;

public class CourseCommentFragment extends SuperFragment implements CommentP.ListFace, XRecyclerView.LoadingListener {

    /**
     * This fragment's course, kept in its arguments by getInstance(String) and read in initData;
     * used by every request and by the comment screen.
     */
    private String courseIdStr = "";

    /**
     * The latest made; getInstance(String) makes a new one for each detail screen, and
     * getInstance() returns it.
     */
    private static CourseCommentFragment instance = new CourseCommentFragment();

    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.xrv_comment)
    XRecyclerView xrv_comment;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    private CourseCommentAdapter<CommentListBean> mAdapter;

    private CommentP commentP;
    /**
     * Page of the last request, counted from 1; onLoadMore advances it before asking, and
     * onRefresh and onResume reset it.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per page; a reply shorter than this marks the last page.
     */
    private int pageSize = 10;

    public static CourseCommentFragment getInstance() {
        return instance;
    }

    /**
     * A new fragment for the course, so each detail screen has its own list and page.
     */
    public static CourseCommentFragment getInstance(String idStr) {
        instance = new CourseCommentFragment();
        Bundle args = new Bundle();
        args.putString("courseId", idStr);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_comment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is made on the first resume only and then reused, with this fragment as
        // its callback target.
        if (commentP == null) {
            commentP = new CommentP(CourseCommentFragment.this, activity);
        }
        // Each resume reloads from page 1, so a comment just written shows at the top.
        pageIndex = 1;
        commentP.getCommentList(courseIdStr, pageIndex, pageSize);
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


    @OnClick(R.id.btn_comment)
    public void onclick(View v) {
        // Sends the course id under the same "courseId" key the arguments use, so the comment
        // screen receives this course.
        int i = v.getId();
        if (i == R.id.btn_comment) {
            Bundle bundle = new Bundle();
            bundle.putString("courseId", courseIdStr);
            startActivity(CourseCommentActivity.class, bundle, true);
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_comment.setLayoutManager(layoutManager);
        // 设置是否可以上拉加载
        xrv_comment.setLoadingMoreEnabled(true);
        // 设置是否可以下拉刷新
        xrv_comment.setPullRefreshEnabled(true);
        //设置下拉刷新和上拉加载的监听
        xrv_comment.setLoadingListener(this);
        // The adapter starts empty; rows arrive only through setList and addList in the presenter
        // callbacks.
        mAdapter = new CourseCommentAdapter<>();
        mAdapter.setActivity(activity);
        xrv_comment.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        commentP.getCommentList(courseIdStr, pageIndex, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: from page 1 this requests page 2 and leaves pageIndex at 2.
        commentP.getCommentList(courseIdStr, ++pageIndex, pageSize);
    }


    @Override
    public void setCommentSuccess(List<CommentListBean> result) {
        // The pager may have destroyed this page's view: the answer is dropped, onResume asks again.
        if (xrv_comment == null) {
            return;
        }
        // Ends the pull-down spinner before the null check on result, so it stops even when no
        // list came back.
        xrv_comment.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);
            // With pageSize 10, a reply of 7 rows turns pull-up loading off, and a reply of 10
            // turns it back on.
            if (result.size() < pageSize) {
                xrv_comment.setLoadingMoreEnabled(false);
            } else {
                xrv_comment.setLoadingMoreEnabled(true);
            }
            // An empty reply hides the list area and shows the no-data layout instead.
            if (result.size() == 0) {
                ll_comment.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_comment.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addCommentSuccess(List<CommentListBean> result) {
        if (xrv_comment == null) {
            return;
        }
        // Appends to what is shown; a short page, such as 4 of 10, ends loading more, while a full
        // page leaves the setting untouched.
        xrv_comment.loadMoreComplete();
        if (result != null) {
            mAdapter.addList(result);
            if (result.size() < pageSize) {
                xrv_comment.setLoadingMoreEnabled(false);
            }
        }
    }
}
