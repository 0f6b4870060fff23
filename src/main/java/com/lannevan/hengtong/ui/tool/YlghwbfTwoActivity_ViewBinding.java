/*
 * Binds YlghwbfTwoActivity's two EditTexts and one TextView to its fields and routes clicks on
 * back and next to onclick; unbind nulls those fields and detaches both listeners, and it throws
 * if called a second time.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class YlghwbfTwoActivity_ViewBinding implements Unbinder {
  private YlghwbfTwoActivity target;

  /**
   * References kept for unbind only, since the clickable back and next views are not fields on the
   * activity.
   */
  private View viewTvBack;
  private View viewTvNext;

  @UiThread
  public YlghwbfTwoActivity_ViewBinding(YlghwbfTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YlghwbfTwoActivity_ViewBinding(final YlghwbfTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view has another type, so a layout change
    // shows up here at bind time.
    target.et_xznsr = Utils.findRequiredViewAsType(source, R.id.et_xznsr, "field 'et_xznsr'", EditText.class);
    target.et_ylpzdx = Utils.findRequiredViewAsType(source, R.id.et_ylpzdx, "field 'et_ylpzdx'", EditText.class);
    target.tv_txylj = Utils.findRequiredViewAsType(source, R.id.tv_txylj, "field 'tv_txylj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onclick'");
    viewTvBack = view;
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
    YlghwbfTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_xznsr = null;
    target.et_ylpzdx = null;
    target.tv_txylj = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous listeners.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
