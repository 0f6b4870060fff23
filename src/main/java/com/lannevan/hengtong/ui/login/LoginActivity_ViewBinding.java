/*
 * Binds the phone and password inputs of the login screen and connects seven buttons: register,
 * back, password login, forget password, QQ, WeChat and SMS login. All of them call the activity's
 * single onclick method, so the activity must branch on the tapped view's id. Each button
 * reference is held here only so unbind can detach its listener. unbind clears the two input
 * fields and all seven listeners and can run only once.
 */
package com.lannevan.hengtong.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * 登录页的输入框与按钮绑定
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One View per bound button; these mirror the click setup in the constructor and must be kept in
   * step with unbind.
   */
  private View btnRegisterView;
  private View btnBackView;
  private View btnLoginPwdView;
  private View btnForgetPwdView;
  private View btnLoginQqView;
  private View btnLoginWeixinView;
  private View btnLoginSmsView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // A decor view root assumes the content view is already set; each required lookup throws if
    // its id is not present in that layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // Each button gets its own listener instance, though all forward to onclick with the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onclick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onclick'");
    btnBackView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "method 'onclick'");
    btnForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The third-party login buttons follow the same pattern; removing one means deleting its
    // field, this block and its two lines in unbind together.
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "method 'onclick'");
    btnLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_weixin, "method 'onclick'");
    btnLoginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_sms, "method 'onclick'");
    btnLoginSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a repeated unbind because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_password = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnLoginPwdView.setOnClickListener(null);
    btnLoginPwdView = null;
    btnForgetPwdView.setOnClickListener(null);
    btnForgetPwdView = null;
    btnLoginQqView.setOnClickListener(null);
    btnLoginQqView = null;
    btnLoginWeixinView.setOnClickListener(null);
    btnLoginWeixinView = null;
    btnLoginSmsView.setOnClickListener(null);
    btnLoginSmsView = null;
  }
}
