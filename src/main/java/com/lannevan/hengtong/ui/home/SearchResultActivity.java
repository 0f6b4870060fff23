/*
 * Shows a paged list of courses matching a search keyword and lets the user search again from the
 * keyboard. initData reads the starting keyword from the launching intent and creates the CourseP
 * presenter. codeLogic then builds the list, fills the search box and requests page one.
 * Pull-to-refresh, load-more and new searches all call getCourseList with the shared keywordStr
 * and pageIndex. Replies come back through setCourseSuccess, which replaces the rows, or
 * addCourseSuccess, which appends them, and tapping a row opens that course's detail screen.
 */
package com.lannevan.hengtong.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.main.CourseAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.presenter.main.CourseP;
import com.lannevan.hengtong.ui.main.CourseDetailActivity;
import com.lannevan.hengtong.utils.ClearEditText;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultActivity extends SuperActivity implements CourseP.ListFace, XRecyclerView.LoadingListener {

    @BindView(R.id.et_search)
    ClearEditText et_search;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.xrv_course)
    XRecyclerView xrv_course;

    private CourseP courseP;
    private CourseAdapter<CourseListBean> mAdapter;
    /**
     * pageIndex is 1-based and goes back to 1 on a refresh or a new search; pageSize is both the
     * request size and the threshold for deciding that no further page exists.
     */
    private int pageIndex = 1, pageSize = 10;
    private String keywordStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    /**
     * Relies on courseP and keywordStr, both set in initData.
     */
    @Override
    protected void codeLogic() {
        super.codeLogic();
        initAdapter();
        setGotoBtn("取消");

        et_search.setText(keywordStr);
        et_search.setOnEditorActionListener(keySearch);
        courseP.getCourseList("", keywordStr, pageIndex, pageSize, "");
    }

    @Override
    protected void initData() {
        super.initData();

        //获取传值
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            keywordStr = bundle.getString("keyword");
        }
        courseP = new CourseP(this, activity);
    }

    @Override
    protected void gotoClick() {
        activityFinish();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_course.setLayoutManager(manager);
        //是否允许上拉加载
        xrv_course.setLoadingMoreEnabled(true);
        //是否允许下拉刷新
        xrv_course.setPullRefreshEnabled(true);
        //设置下拉刷新和加载更多监听
        xrv_course.setLoadingListener(this);
        //初始化适配器
        mAdapter = new CourseAdapter<>();
        //为适配器设置上下文
        mAdapter.setActivity(activity);
        xrv_course.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current list, which holds the loaded pages in
                // order; the numeric id is passed to the detail screen as a string.
                CourseListBean bean = mAdapter.getList().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("courseId", "" + bean.getId());
                startActivity(CourseDetailActivity.class, bundle, true);
            }
        });
    }

    /**
     * Only the keyboard's search action is handled and consumed; other actions return false and
     * keep the default editor handling. An empty box shows a toast and sends no request, so the
     * current results stay on screen; otherwise paging restarts at 1 with the new keyword.
     */
    private TextView.OnEditorActionListener keySearch = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoard(et_search);

                keywordStr = et_search.getText().toString();
                if (TextUtils.isEmpty(keywordStr)) {
                    makeText("搜索内容不能为空！");
                } else {
                    pageIndex = 1;
                    courseP.getCourseList("", keywordStr, pageIndex, pageSize, "");
                }
                return true;
            }
            return false;
        }

    };

    /**
     * 隐藏虚拟键盘
     */
    private void hideKeyBoard(View view) {
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user forced it open explicitly.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Restarts at page 1 with the last searched keyword.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        courseP.getCourseList("", keywordStr, pageIndex, pageSize, "");
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting, so the first load-more asks for page 2.
        pageIndex++;
        courseP.getCourseList("", keywordStr, pageIndex, pageSize, "");
    }

    @Override
    public void setCourseSuccess(List<CourseListBean> result, String searchTitle) {
        // Ends the pull-to-refresh animation even for a null result, which leaves the rows and the
        // empty view unchanged.
        xrv_course.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);

            // A short page means the end: with pageSize 10, 7 results turn load-more off and 10
            // turn it back on, so a refresh can re-enable paging that an earlier short page
            // disabled.
            if (result.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            } else {
                xrv_course.setLoadingMoreEnabled(true);
            }
            // Swaps the list container for the no-data view when nothing matched.
            if (result.size() == 0) {
                ll_course.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_course.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addCourseSuccess(List<CourseListBean> result, String searchTitle) {
        // Appends without touching the empty view and only ever turns load-more off; for example,
        // 3 results under pageSize 10 stop further paging until the next refresh or search.
        xrv_course.loadMoreComplete();

        if (result != null) {
            mAdapter.addList(result);

            if (result.size() < pageSize) {
                xrv_course.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes through activityFinish instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        // Other keys, such as volume, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
