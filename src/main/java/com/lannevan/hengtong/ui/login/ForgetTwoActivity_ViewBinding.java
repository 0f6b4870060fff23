/*
 * Binds the new-password and repeat-password inputs of the second recovery step and routes taps on
 * the submit button to the activity's onclick; unbind clears both fields and the listener.
 */
package com.lannevan.hengtong.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * 找回密码第二步的绑定
 */
public class ForgetTwoActivity_ViewBinding implements Unbinder {
  private ForgetTwoActivity target;

  /**
   * No field on the activity holds this button, so this reference is the only way unbind can reach
   * it.
   */
  private View btnForgetView;

  public ForgetTwoActivity_ViewBinding(ForgetTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final parameter lets the anonymous listener call back into the activity.
   */
  public ForgetTwoActivity_ViewBinding(final ForgetTwoActivity target, View source) {
    this.target = target;

    View view;
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_rePassword = Utils.findRequiredViewAsType(source, R.id.et_rePassword, "field 'et_rePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onclick'");
    btnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetTwoActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.et_rePassword = null;

    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
  }
}
