/*
 * Connects CourseDetailActivity to its layout. The constructor looks up each view by id, stores
 * ten views in the activity's fields and gives seven buttons a click listener that forwards to
 * onclick. Three of those buttons are also among the stored fields. unbind undoes all of this
 * once: it clears the fields and the listeners and throws on a second call.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannevan.hengtong.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Each listened-to button is kept here so unbind can remove its listener, including the four
   * buttons the activity has no field for.
   */
  private View btnBuyView;

  private View btnZskcView;

  private View btnSckcView;

  private View btnPresentedView;

  private View btnWatchFreeView;

  private View btnAudioChangeView;

  private View btnQxdChangeView;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Binds against the window's decor view, which contains the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // A view missing from the layout makes the lookup fail with the quoted description instead of
    // leaving the field null.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.title_bg = Utils.findRequiredView(source, R.id.title_bg, "field 'title_bg'");
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", FrameLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onclick'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", TextView.class);
    btnBuyView = view;
    // Clicks pass through a debouncing listener, so a rapid repeat click is dropped before it
    // reaches onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zskc, "field 'btn_zskc' and method 'onclick'");
    target.btn_zskc = Utils.castView(view, R.id.btn_zskc, "field 'btn_zskc'", TextView.class);
    btnZskcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sckc, "field 'btn_sckc' and method 'onclick'");
    target.btn_sckc = Utils.castView(view, R.id.btn_sckc, "field 'btn_sckc'", TextView.class);
    btnSckcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These four buttons are bound only for onclick; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.btn_presented, "method 'onclick'");
    btnPresentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watchFree, "method 'onclick'");
    btnWatchFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_audio_change, "method 'onclick'");
    btnAudioChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qxd_change, "method 'onclick'");
    btnQxdChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A cleared target marks an unbind that already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.title_bg = null;
    target.ll_video = null;
    target.videoplayer = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.ll_bottom = null;
    target.btn_buy = null;
    target.btn_zskc = null;
    target.btn_sckc = null;

    // Listeners are removed so the views no longer call back into the activity.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnSckcView.setOnClickListener(null);
    btnSckcView = null;
    btnZskcView.setOnClickListener(null);
    btnZskcView = null;
    btnPresentedView.setOnClickListener(null);
    btnPresentedView = null;
    btnWatchFreeView.setOnClickListener(null);
    btnWatchFreeView = null;
    btnAudioChangeView.setOnClickListener(null);
    btnAudioChangeView = null;
    btnQxdChangeView.setOnClickListener(null);
    btnQxdChangeView = null;
  }
}
