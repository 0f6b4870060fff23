/*
 * Binds the home screen's views into HomeActivity fields and sends clicks on thirteen views to its
 * onclick method, then undoes both in unbind. The constructor looks up each required id under the
 * source view and stores nine views directly in the target's fields. It keeps the clickable views
 * in an array so unbind can detach their listeners. One debouncing listener instance is shared by
 * every clickable view, so onclick must tell them apart by the view passed in.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.RecyclerViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * 首页：绑定轮播、三个课程区和喜欢列表，十三个点击都交给 onclick
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private HomeActivity target;

  /**
   * Views that got the shared click listener, in the same order as ids, kept so unbind can remove
   * the listeners.
   */
  private View[] clickViews;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The layout id is mXbanner with a lower-case b while the field is mXBanner; both must be kept
    // in step if either is renamed.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.mXbanner, "field 'mXBanner'", XBanner.class);
    target.tv_zyxxName = Utils.findRequiredViewAsType(source, R.id.tv_zyxxName, "field 'tv_zyxxName'", TextView.class);
    target.mrv_zyxx = Utils.findRequiredViewAsType(source, R.id.mrv_zyxx, "field 'mrv_zyxx'", RecyclerViewUtil.class);
    target.tv_khjyName = Utils.findRequiredViewAsType(source, R.id.tv_khjyName, "field 'tv_khjyName'", TextView.class);
    target.mrv_khjy = Utils.findRequiredViewAsType(source, R.id.mrv_khjy, "field 'mrv_khjy'", RecyclerViewUtil.class);
    target.tv_yjyjtName = Utils.findRequiredViewAsType(source, R.id.tv_yjyjtName, "field 'tv_yjyjtName'", TextView.class);
    target.mrv_yjyjt = Utils.findRequiredViewAsType(source, R.id.mrv_yjyjt, "field 'mrv_yjyjt'", RecyclerViewUtil.class);
    target.mrv_like_list = Utils.findRequiredViewAsType(source, R.id.mrv_like_list, "field 'mrv_like_list'", RecyclerViewUtil.class);

    // A second click that arrives before the main thread re-enables clicks is dropped, so a fast
    // double tap calls onclick once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    };
    // Order here only fixes each view's slot in clickViews; adding an id here is enough to send
    // its clicks to onclick.
    int[] ids = {R.id.rl_sreach_button, R.id.tv_zyxx_more, R.id.tv_khjy_more, R.id.tv_yjyjt_more, R.id.btn_zyxxChange,
        R.id.btn_likeChange, R.id.lin_mall_button, R.id.lin_invite_button, R.id.btn_signin, R.id.btn_cffxgls,
        R.id.btn_jzcfgw, R.id.btn_srbxgw, R.id.btn_htjzbgs};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Throws IllegalStateException naming the method if an id is missing from the layout, so
      // every id must exist.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onclick'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mXBanner = null;
    target.tv_zyxxName = null;
    target.mrv_zyxx = null;
    target.tv_khjyName = null;
    target.mrv_khjy = null;
    target.tv_yjyjtName = null;
    target.mrv_yjyjt = null;
    target.mrv_like_list = null;

    // Walks the array filled by the constructor, so every view in it loses the shared listener;
    // the array is then dropped so the views are no longer held here.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
