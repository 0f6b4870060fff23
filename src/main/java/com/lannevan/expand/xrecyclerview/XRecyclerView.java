/*
 * Adds pull-to-refresh and load-more to a RecyclerView through a LoadingListener. A downward drag
 * that starts while the list is at its top and ends past a threshold calls onRefresh. Coming to
 * rest with the last item visible calls onLoadMore. The refreshing and loadingMore flags block
 * repeat calls until the host calls refreshComplete or loadMoreComplete.
 */
package com.lannevan.expand.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 下拉刷新、上拉加载更多的RecyclerView：在顶部下拉松开刷新，滑到底部停下时加载更多
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Threshold in dp; onTouchEvent scales it by screen density, so at density 3 the drag must
     * exceed 240 pixels.
     */
    private static final float PULL_DISTANCE = 80f;

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Raw Y of a press that began at the top of the list, or -1 when there is no such press.
     */
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    // 按下可能落在条目上，由条目接收，故在拦截处记下起点
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Only presses made while the list cannot scroll further up are recorded, so a drag
            // that merely scrolls back to the top does not refresh.
            downY = canScrollVertically(-1) ? -1 : e.getRawY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && e.getRawY() - downY > PULL_DISTANCE * getResources().getDisplayMetrics().density
                        && pullRefreshEnabled && !refreshing && loadingListener != null) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                // Reset on every release so the next gesture needs a fresh press.
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingMore
                || refreshing || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int count = getAdapter().getItemCount();
        // With 20 items, for example, loading starts once position 19 is visible; an empty adapter
        // never triggers it.
        if (count > 0 && manager.findLastVisibleItemPosition() >= count - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }
}
