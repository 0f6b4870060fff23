/*
 * Wires four clickable views on the tools screen to ToolActivity.onclick without storing any of
 * them in the activity. Each view gets its own debouncing listener and is remembered in a field
 * here. unbind removes those listeners and drops the references.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class ToolActivity_ViewBinding implements Unbinder {
  private ToolActivity target;

  /**
   * Kept only for unbind; the activity has no field for these views.
   */
  private View view_ll_ylghwbf;
  private View view_ll_cfshdl;
  private View view_ll_jxt;
  private View view_ll_cfrabgs;

  @UiThread
  public ToolActivity_ViewBinding(ToolActivity target) {
    // Searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolActivity_ViewBinding(final ToolActivity target, View source) {
    this.target = target;

    View view;
    // The single local view variable is reused for each lookup; its value is copied to a field
    // before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.ll_ylghwbf, "method 'onclick'");
    view_ll_ylghwbf = view;
    // Debouncing drops a click that arrives before the main thread re-enables clicks, so a double
    // tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cfshdl, "method 'onclick'");
    view_ll_cfshdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jxt, "method 'onclick'");
    view_ll_jxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cfrabgs, "method 'onclick'");
    view_ll_cfrabgs = view;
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
    // No target fields are bound here, so only the target reference itself is cleared; a second
    // call still throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener stops the views from holding the activity through onclick.
    view_ll_ylghwbf.setOnClickListener(null);
    view_ll_ylghwbf = null;
    view_ll_cfshdl.setOnClickListener(null);
    view_ll_cfshdl = null;
    view_ll_jxt.setOnClickListener(null);
    view_ll_jxt = null;
    view_ll_cfrabgs.setOnClickListener(null);
    view_ll_cfrabgs = null;
  }
}
