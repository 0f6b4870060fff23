/*
 * Binds JxtDetailActivity's cover image, time and remark views plus the back and share TextViews,
 * which are both stored in fields and clickable; clicks on either go to onclick. unbind clears
 * every field and both listeners, and it throws if the binder was already cleared.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class JxtDetailActivity_ViewBinding implements Unbinder {
  private JxtDetailActivity target;

  /**
   * Separate references to the two clickable views, so unbind can detach their listeners without
   * going through the activity's fields.
   */
  private View viewTvBack;
  private View viewTvShare;

  @UiThread
  public JxtDetailActivity_ViewBinding(JxtDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JxtDetailActivity_ViewBinding(final JxtDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // Looked up once as a plain View and then type-checked by castView, so the same instance
    // serves as both the field and the listener host; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onclick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onclick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JxtDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping these views reachable after unbinding.
    target.tv_back = null;
    target.iv_cover = null;
    target.tv_time = null;
    target.tv_remark = null;
    target.tv_share = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
