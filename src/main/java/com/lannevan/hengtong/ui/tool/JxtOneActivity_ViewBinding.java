/*
 * Routes clicks on JxtOneActivity's sex button to its onclick method; no view is stored in the
 * activity. unbind detaches the listener and throws if called again.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class JxtOneActivity_ViewBinding implements Unbinder {
  private JxtOneActivity target;

  /**
   * Kept so unbind can remove the listener; the activity has no field for this button.
   */
  private View viewBtnSex;

  @UiThread
  public JxtOneActivity_ViewBinding(JxtOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JxtOneActivity_ViewBinding(final JxtOneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sex, "method 'onclick'");
    viewBtnSex = view;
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
    // A second call sees target null and throws before it touches the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnSex.setOnClickListener(null);
    viewBtnSex = null;
  }
}
