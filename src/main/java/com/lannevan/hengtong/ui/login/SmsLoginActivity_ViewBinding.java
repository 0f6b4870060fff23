/*
 * Binds the phone and code inputs of the SMS login screen and sends taps on the SMS login button,
 * the code text and the password login button to the activity's onclick. That method tells the
 * three apart by the view passed in. tv_code is also stored on the activity as a TextView. unbind
 * clears the three fields and three listeners and can run only once.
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
 * 验证码登录页的绑定
 */
public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  /**
   * These three references exist only so unbind can remove each listener; their order matches the
   * constructor.
   */
  private View btnLoginSmsView;
  private View tvCodeView;
  private View btnLoginPwdView;

  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_sms, "method 'onclick'");
    btnLoginSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // A single lookup feeds both the tv_code field, through the type-checking castView, and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onclick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_pwd, "method 'onclick'");
    btnLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmsLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;

    // Detaching each listener stops the views from keeping the activity alive through the
    // anonymous class.
    btnLoginSmsView.setOnClickListener(null);
    btnLoginSmsView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnLoginPwdView.setOnClickListener(null);
    btnLoginPwdView = null;
  }
}
