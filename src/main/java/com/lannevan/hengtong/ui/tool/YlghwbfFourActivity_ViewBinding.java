/*
 * Binds three YlghwbfFourActivity TextViews to its fields and routes clicks on the back and next
 * views to one onclick method, which receives the clicked view to tell them apart. unbind nulls
 * the fields, detaches both listeners and throws on a second call.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class YlghwbfFourActivity_ViewBinding implements Unbinder {
  private YlghwbfFourActivity target;

  /**
   * Listener hosts kept only for unbind; the activity holds no fields for back or next.
   */
  private View viewTvBack;
  private View viewTvNext;

  @UiThread
  public YlghwbfFourActivity_ViewBinding(YlghwbfFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YlghwbfFourActivity_ViewBinding(final YlghwbfFourActivity target, View source) {
    this.target = target;

    View view;
    target.tv_mnxyylj = Utils.findRequiredViewAsType(source, R.id.tv_mnxyylj, "field 'tv_mnxyylj'", TextView.class);
    target.tv_ktdylj = Utils.findRequiredViewAsType(source, R.id.tv_ktdylj, "field 'tv_ktdylj'", TextView.class);
    target.tv_mnyljqk = Utils.findRequiredViewAsType(source, R.id.tv_mnyljqk, "field 'tv_mnyljqk'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain both tv_back and
    // tv_next.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onclick'");
    viewTvBack = view;
    // Debouncing drops a repeat click that arrives before the earlier one is handled, for example
    // a double tap on next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onclick'");
    viewTvNext = view;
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
    YlghwbfFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mnxyylj = null;
    target.tv_ktdylj = null;
    target.tv_mnyljqk = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
