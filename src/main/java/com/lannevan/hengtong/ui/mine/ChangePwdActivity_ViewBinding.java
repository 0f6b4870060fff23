/*
 * Connects ChangePwdActivity's two EditText fields and its change-password button to views found
 * by id, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view, so the activity's layout must already be set. Taps on the button reach target.onclick
 * through a debouncing listener, which drops rapid repeat taps.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View btnChangePwd;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'et_newPwd'", EditText.class);
    target.et_rePwd = Utils.findRequiredViewAsType(source, R.id.et_rePwd, "field 'et_rePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_changePwd, "method 'onclick'");
    // The button is kept so unbind can detach its listener later.
    btnChangePwd = view;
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
    ChangePwdActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_newPwd = null;
    target.et_rePwd = null;

    btnChangePwd.setOnClickListener(null);
    btnChangePwd = null;
  }
}
