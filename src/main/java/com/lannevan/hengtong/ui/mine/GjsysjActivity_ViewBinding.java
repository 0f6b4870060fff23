/*
 * Binds three text views of GjsysjActivity into its fields and sends clicks on three separate
 * container views to its onclick. Each container is found by id, given its own debouncing listener
 * and held here for unbind. unbind nulls the text fields and then detaches the listeners.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class GjsysjActivity_ViewBinding implements Unbinder {
  private GjsysjActivity target;

  /**
   * The three clickable containers are kept only in this binding, not on the target.
   */
  private View llCfshdl;

  private View llJxt;

  private View llYlghwbf;

  @UiThread
  public GjsysjActivity_ViewBinding(GjsysjActivity target) {
    // Looks under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GjsysjActivity_ViewBinding(final GjsysjActivity target, View source) {
    this.target = target;

    View view;
    // Text views are bound as fields only and get no click listener.
    target.tv_cfshdl = Utils.findRequiredViewAsType(source, R.id.tv_cfshdl, "field 'tv_cfshdl'", TextView.class);
    target.tv_jxt = Utils.findRequiredViewAsType(source, R.id.tv_jxt, "field 'tv_jxt'", TextView.class);
    target.tv_ylghwbf = Utils.findRequiredViewAsType(source, R.id.tv_ylghwbf, "field 'tv_ylghwbf'", TextView.class);
    // Click targets are separate from the text views bound above; a missing id throws with the
    // method name in the message.
    view = Utils.findRequiredView(source, R.id.ll_cfshdl, "method 'onclick'");
    llCfshdl = view;
    // A click arriving before the main thread re-enables clicks is dropped, so a double tap
    // reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jxt, "method 'onclick'");
    llJxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ylghwbf, "method 'onclick'");
    llYlghwbf = view;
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
    GjsysjActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cfshdl = null;
    target.tv_jxt = null;
    target.tv_ylghwbf = null;

    // Removing each listener drops the activity reference it captured.
    llCfshdl.setOnClickListener(null);
    llCfshdl = null;
    llJxt.setOnClickListener(null);
    llJxt = null;
    llYlghwbf.setOnClickListener(null);
    llYlghwbf = null;
  }
}
