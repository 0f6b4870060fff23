/*
 * Binds the phone and code inputs of the first password-recovery step and sends taps on both the
 * code text and the next button to the activity's onclick. That method receives the tapped view to
 * decide which action to take. tv_code is stored on the activity and is also kept here for
 * listener removal. unbind clears the three fields and both listeners and throws if repeated.
 */
package com.lannevan.hengtong.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * 找回密码第一步的绑定
 */
public class ForgetOneActivity_ViewBinding implements Unbinder {
  private ForgetOneActivity target;

  private View tvCodeView;
  private View btnForgetNextView;

  public ForgetOneActivity_ViewBinding(ForgetOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetOneActivity_ViewBinding(final ForgetOneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // If the id is absent, the exception message names both the field and the method, since both
    // depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onclick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_next, "method 'onclick'");
    btnForgetNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep the
    // activity reachable.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnForgetNextView.setOnClickListener(null);
    btnForgetNextView = null;
  }
}
