// Stand-in for SmartRefreshLayout: drag down at the top to refresh, up at the bottom to load more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    private TextView header, footer;
    private int headerHeight, footerHeight, reboundDuration = 300, state = IDLE;
    private float dragRate = 0.5f, startY, offset;
    private boolean enableRefresh = true, enableLoadMore = true;
    private int[] colors;
    private final int touchSlop;
    private ValueAnimator animator;
    private OnRefreshLoadMoreListener listener;

    /**
     * The attributes reach only FrameLayout, so srl settings written in layout XML are not read
     * here, unlike the library, which applies them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = footerHeight = dp(60);
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = dp(heightDp);
        setRefreshHeader(header);
        return this;
    }

    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    public SmartRefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(TextView view) {
        header = replace(header, view, headerHeight, Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(TextView view) {
        footer = replace(footer, view, footerHeight, Gravity.BOTTOM);
        return this;
    }

    // 第一个为背景色，第二个为文字色
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = getResources().getColor(colorIds[i]);
        }
        style(header);
        style(footer);
        return this;
    }

    private void style(TextView v) {
        if (colors != null && colors.length > 0) v.setBackgroundColor(colors[0]);
        if (colors != null && colors.length > 1) v.setTextColor(colors[1]);
    }

    private TextView replace(TextView old, TextView view, int height, int gravity) {
        if (old != null && old != view) removeView(old);
        if (view.getParent() == null) addView(view);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, gravity));
        style(view);
        move(offset);
        return view;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) {
        listener = l;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText("刷新完成");
            // Rebounds at once, so the finished text is barely seen, whereas the library's classic
            // header shows its finish state for a moment before rebounding.
            animateTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footer.setText("加载完成");
            animateTo(0);
        }
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    private void move(float o) {
        offset = o;
        View c = content();
        if (c != null) c.setTranslationY(o);
        if (header != null) header.setTranslationY(o - headerHeight);
        if (footer != null) footer.setTranslationY(o + footerHeight);
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(reboundDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                move((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    // 达到阈值后开始拖动
    private boolean beginDrag(float y) {
        if (state != IDLE) return state == PULL_DOWN || state == PULL_UP;
        View c = content();
        float dy = y - startY;
        if (dy > touchSlop && enableRefresh && (c == null || !c.canScrollVertically(-1))) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadMore && (c == null || !c.canScrollVertically(1))) {
            state = PULL_UP;
        } else {
            return false;
        }
        startY = y;
        if (animator != null) animator.cancel();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && beginDrag(ev.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beginDrag(ev.getY())) return true;
                float d = (ev.getY() - startY) * dragRate;
                if (state == PULL_DOWN) {
                    move(Math.max(0, d));
                    header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    move(Math.min(0, d));
                    footer.setText(-offset >= footerHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN && offset >= headerHeight) {
                    state = REFRESHING;
                    header.setText("正在刷新...");
                    animateTo(headerHeight);
                    if (listener != null) listener.onRefresh(this);
                } else if (state == PULL_UP && -offset >= footerHeight) {
                    state = LOADING;
                    footer.setText("正在加载...");
                    animateTo(-footerHeight);
                    if (listener != null) listener.onLoadMore(this);
                } else if (state == PULL_DOWN || state == PULL_UP) {
                    state = IDLE;
                    animateTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
