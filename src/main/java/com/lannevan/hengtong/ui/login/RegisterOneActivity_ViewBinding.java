/*
 * Binds the phone and code inputs and the protocol checkbox of the first registration step. Taps
 * on the next button, the code text and the clause area go to the activity's onclick. The checkbox
 * is only stored, not wired, so the activity reads its checked state itself. tv_code is both a
 * field on the activity and a click source. unbind clears the four fields and three listeners and
 * throws if called twice.
 */
package com.lannevan.hengtong.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * 注册第一步的绑定
 */
public class RegisterOneActivity_ViewBinding implements Unbinder {
  private RegisterOneActivity target;

  private View btnRegisterNextView;
  private View tvCodeView;
  /**
   * Held so unbind can detach its listener; the clause layout has no field on the activity.
   */
  private View llClauseView;

  public RegisterOneActivity_ViewBinding(RegisterOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterOneActivity_ViewBinding(final RegisterOneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The lookup fails with an exception if the view with this id is not a CheckBox.
    target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register_next, "method 'onclick'");
    btnRegisterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onclick'");
    // castView checks that the same view found above is a TextView, so one lookup serves both the
    // field and the click binding.
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clause, "method 'onclick'");
    llClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;
    target.cb_protocol = null;

    btnRegisterNextView.setOnClickListener(null);
    btnRegisterNextView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    llClauseView.setOnClickListener(null);
    llClauseView = null;
  }
}
