// Stand-in for XBanner: a ViewPager of ImageViews filled by the app's loader, with points and auto-play.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private static final int INTERVAL = 5000;
    private final ViewPager pager;
    private final LinearLayout points;
    private List<Object> data = new ArrayList<>();
    private XBannerAdapter loader;
    private OnItemClickListener clickListener;
    private boolean autoPlayAble = true, playing;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setTag(position);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onItemClick(XBanner.this, data.get(position), v, position);
                    }
                });
                container.addView(iv);
                load(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPoint(position);
                schedule();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        points.setGravity(Gravity.CENTER);
        addView(points, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void load(ImageView iv) {
        int p = (Integer) iv.getTag();
        if (loader != null && p < data.size()) loader.loadBanner(this, data.get(p), iv, p);
    }

    private void markPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            ((TextView) points.getChildAt(i)).setTextColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
    }

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // After the last page this scrolls back to page 0, unlike the library, which loops
            // forward through a large virtual page count.
            if (data.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            schedule();
        }
    };

    private void schedule() {
        removeCallbacks(next);
        if (playing && autoPlayAble && data.size() > 1) postDelayed(next, INTERVAL);
    }

    public void setBannerData(List<?> models) {
        data = new ArrayList<Object>(models);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        points.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView dot = new TextView(getContext());
            dot.setText("●");
            dot.setTextSize(8);
            dot.setPadding(6, 0, 6, 6);
            points.addView(dot);
        }
        markPoint(0);
        schedule();
    }

    public void loadImage(XBannerAdapter adapter) {
        loader = adapter;
        for (int i = 0; i < pager.getChildCount(); i++) {
            load((ImageView) pager.getChildAt(i));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    // 只用到 Default：普通滑动，无页面变换
    public void setPageTransformer(Transformer transformer) {
        // The given transformer is ignored, and any transformer is cleared, unlike the library,
        // which applies it.
        pager.setPageTransformer(false, null);
    }

    public void setPointsIsVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAutoPlayAble(boolean able) {
        autoPlayAble = able;
        schedule();
    }

    public void startAutoPlay() {
        playing = true;
        schedule();
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
