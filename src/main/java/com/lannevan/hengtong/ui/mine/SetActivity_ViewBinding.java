/*
 * Binds the cache and version text views of SetActivity into its fields and sends clicks on six
 * rows and buttons to its onclick. Each clickable view gets its own debouncing listener and is
 * held in a field here, since the activity keeps none of them. unbind clears the two text fields
 * before detaching all six listeners.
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

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * These six fields exist only so unbind can remove the listeners.
   */
  private View llSetPassword;

  private View llSetClear;

  private View llSetAbout;

  private View llSetUpdate;

  private View btnQuite;

  private View llSetOpinion;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView.
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // Views are looked up in this order; if a later id is missing, the earlier views already have
    // listeners when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.ll_set_password, "method 'onclick'");
    llSetPassword = view;
    // A click arriving before the main thread re-enables clicks is dropped, so a double tap
    // reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_clear, "method 'onclick'");
    llSetClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_about, "method 'onclick'");
    llSetAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_update, "method 'onclick'");
    llSetUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The quit button shares onclick with the rows; onclick must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.btn_quite, "method 'onclick'");
    btnQuite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_opinion, "method 'onclick'");
    llSetOpinion = view;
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
    SetActivity target = this.target;
    // Stops a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cache = null;
    target.tv_version = null;

    // Listeners are removed through the kept views, in the order they were set.
    llSetPassword.setOnClickListener(null);
    llSetPassword = null;
    llSetClear.setOnClickListener(null);
    llSetClear = null;
    llSetAbout.setOnClickListener(null);
    llSetAbout = null;
    llSetUpdate.setOnClickListener(null);
    llSetUpdate = null;
    btnQuite.setOnClickListener(null);
    btnQuite = null;
    llSetOpinion.setOnClickListener(null);
    llSetOpinion = null;
  }
}
