/*
 * Binds the password and repeat-password inputs of the second registration step and routes
 * debounced taps on the register button to the activity's onclick; unbind clears the two fields
 * and the listener, once only.
 */
package com.lannevan.hengtong.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * 注册第二步（设置密码）的绑定
 */
public class RegisterTwoActivity_ViewBinding implements Unbinder {
  private RegisterTwoActivity target;

  /**
   * Kept only for unbind, since the activity holds no reference to this button.
   */
  private View btnRegisterView;

  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    // The decor view must already contain the layout, so this constructor is usable only after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
    this.target = target;

    View view;
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_rePassword = Utils.findRequiredViewAsType(source, R.id.et_rePassword, "field 'et_rePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onclick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.et_rePassword = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
