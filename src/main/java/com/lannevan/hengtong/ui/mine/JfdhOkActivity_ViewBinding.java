/*
 * Sends clicks on two buttons of JfdhOkActivity to its onclick and binds no fields; unbind only
 * removes the two listeners.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class JfdhOkActivity_ViewBinding implements Unbinder {
  private JfdhOkActivity target;

  /**
   * Both buttons are stored only here, for unbind.
   */
  private View btnFhsy;

  private View btnJryzsc;

  @UiThread
  public JfdhOkActivity_ViewBinding(JfdhOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfdhOkActivity_ViewBinding(final JfdhOkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_fhsy, "method 'onclick'");
    btnFhsy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // If btn_jryzsc is missing, the exception comes after btn_fhsy already has its listener.
    view = Utils.findRequiredView(source, R.id.btn_jryzsc, "method 'onclick'");
    btnJryzsc = view;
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
    JfdhOkActivity target = this.target;
    // No fields were bound, so target is only checked and cleared; the check still stops a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnFhsy.setOnClickListener(null);
    btnFhsy = null;
    btnJryzsc.setOnClickListener(null);
    btnJryzsc = null;
  }
}
