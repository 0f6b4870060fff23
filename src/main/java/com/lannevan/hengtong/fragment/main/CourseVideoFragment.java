/*
 * Shows one course's video chapters as a paged list and tells the player side which chapter to
 * play by posting a ChapterListBean on the default EventBus. The course id comes from the
 * arguments set by getInstance(String,int), while the starting position lives in the static
 * playPos, which all instances share and which getInstance or setPlayPos sets. onResume creates
 * the ChapterP presenter once and loads page 1 when an id is present; onRefresh restarts at page
 * 1, and onLoadMore asks for the next page. Each replacing result in setChapterSuccess posts a
 * chapter chosen by playPos, and tapping a row posts that row.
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
import com.lannevan.hengtong.adapter.home.CourseVideoAdapter;
import com.lannevan.hengtong.base.SuperFragment;
import com.lannevan.hengtong.bean.main.ChapterListBean;
import com.lannevan.hengtong.presenter.main.ChapterP;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseVideoFragment extends SuperFragment implements ChapterP.ListFace, XRecyclerView.LoadingListener{

    /**
     * This fragment's course, kept in its arguments by getInstance(String,int) and read in
     * initData.
     */
    private String courseIdStr = "";
    /**
     * Chapter index to post after a list arrives; it is static, so a value set for one detail
     * screen is seen by every instance.
     */
    private static int playPos;

    /**
     * The latest made; getInstance(String,int) makes a new one for each detail screen, and
     * getInstance() returns it.
     */
    private static CourseVideoFragment instance = new CourseVideoFragment();


    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.xrv_video)
    XRecyclerView xrv_video;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    private CourseVideoAdapter<ChapterListBean> mAdapter;

    private ChapterP chapterP;
    /**
     * Page of the last request, counted from 1; onLoadMore raises it first, and onRefresh and
     * onResume reset it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public static CourseVideoFragment getInstance() {
        return instance;
    }

    /**
     * A new fragment for the course, so each detail screen has its own list and page; playPos
     * stays shared.
     */
    public static CourseVideoFragment getInstance(String idStr,int playIndex) {
        instance = new CourseVideoFragment();
        Bundle args = new Bundle();
        args.putString("courseId", idStr);
        instance.setArguments(args);
        playPos = playIndex;
        return instance;
    }

    /**
     * Changes the shared index used by the next setChapterSuccess; it posts nothing itself.
     */
    public void setPlayPos(int playIndex){
        playPos = playIndex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_video;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chapterP == null) {
            chapterP = new ChapterP(CourseVideoFragment.this, activity);
        }
        // No request is sent while the course id is empty. onRefresh and onLoadMore do not make
        // this check.
        // Each resume reloads from page 1.
        if(!TextUtils.isEmpty(courseIdStr)){
            pageIndex = 1;
            chapterP.getChapterList(courseIdStr, pageIndex, pageSize);
        }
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
        xrv_video.setLayoutManager(layoutManager);
        // 设置是否可以上拉加载
        xrv_video.setLoadingMoreEnabled(true);
        // 设置是否可以下拉刷新
        xrv_video.setPullRefreshEnabled(true);
        //设置下拉刷新和上拉加载的监听
        xrv_video.setLoadingListener(this);
        mAdapter = new CourseVideoAdapter<>();
        mAdapter.setActivity(activity);
        xrv_video.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped row's position is stored on the bean before posting, so subscribers
                // know its index; the static playPos is left unchanged.
                ChapterListBean chapterBean = mAdapter.getList().get(position);
                chapterBean.setPlayPos(position);
                EventBus.getDefault().post(chapterBean);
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
        // From page 1 this asks for page 2 and leaves pageIndex at 2.
        chapterP.getChapterList(courseIdStr, ++pageIndex, pageSize);
    }


    @Override
    public void setChapterSuccess(List<ChapterListBean> result) {
        // The pager may have destroyed this page's view: the answer is dropped, onResume asks again.
        if (xrv_video == null) {
            return;
        }
        // Ends the refresh spinner before checking result, so it stops on a null reply too.
        xrv_video.refreshComplete();
        if (result != null) {
            mAdapter.setList(result);
            // With pageSize 10, 4 rows disable pull-up loading, and 10 rows enable it.
            if (result.size() < pageSize) {
                xrv_video.setLoadingMoreEnabled(false);
            } else {
                xrv_video.setLoadingMoreEnabled(true);
            }
            if (result.size() == 0) {
                ll_video.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_video.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);

                // fall back to the first chapter when the requested position is out of range
                ChapterListBean chapterBean;
                // With playPos 3, five chapters post the fourth with playPos 3, and two chapters
                // post the first with playPos 0.
                if(result.size()>playPos){
                     chapterBean = result.get(playPos);
                    chapterBean.setPlayPos(playPos);
                }else {
                    chapterBean = result.get(0);
                    chapterBean.setPlayPos(0);
                }

                // Posted on every non-empty replacing result, including refreshes and resumes.
                EventBus.getDefault().post(chapterBean);
            }
        }
    }

    @Override
    public void addChapterSuccess(List<ChapterListBean> result) {
        if (xrv_video == null) {
            return;
        }
        xrv_video.loadMoreComplete();
        if (result != null) {
            // Appended rows post nothing; only a short page, such as 5 of 10, switches further
            // loading off.
            mAdapter.addList(result);
            if (result.size() < pageSize) {
                xrv_video.setLoadingMoreEnabled(false);
            }
        }
    }
}
