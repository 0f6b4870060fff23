/*
 * Binds the splash screen's background image and enter button into SplashActivity fields and
 * forwards the button's clicks to onclick; unbind clears the fields and removes the listener. The
 * button's view is found once and then cast, and that same view is kept so unbind can reach it
 * after the field is cleared.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Same view object as btn_enterApp, held here because unbind nulls the target's field before it
   * detaches the listener.
   */
  private View view_btn_enterApp;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.iv_welcomeBg = Utils.findRequiredViewAsType(source, R.id.iv_welcomeBg, "field 'iv_welcomeBg'", ImageView.class);
    // The description text is what the exception reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_enterApp, "field 'btn_enterApp' and method 'onclick'");
    // castView throws if the found view is not a TextView.
    target.btn_enterApp = Utils.castView(view, R.id.btn_enterApp, "field 'btn_enterApp'", TextView.class);
    view_btn_enterApp = view;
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
    SplashActivity target = this.target;
    // Stops a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_welcomeBg = null;
    target.btn_enterApp = null;

    view_btn_enterApp.setOnClickListener(null);
    view_btn_enterApp = null;
  }
}
