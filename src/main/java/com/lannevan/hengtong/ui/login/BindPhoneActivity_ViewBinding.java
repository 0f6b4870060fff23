/*
 * Binds the phone, code and password inputs of the phone-binding screen and wires two views, the
 * code text and the bind button, to the activity's single onclick. That handler must tell the two
 * apart by the view it receives. The code text is both stored as a TextView field and used as a
 * click source. unbind clears the four fields and both listeners, once only.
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
 * 第三方登录绑定手机号页的绑定
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View tvCodeView;
  private View btnBindPhoneView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // One lookup serves both roles: castView then checks that the same view really is a TextView
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onclick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Reusing the local view variable is fine because tvCodeView already holds the previous view.
    view = Utils.findRequiredView(source, R.id.btn_bind_phone, "method 'onclick'");
    btnBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.et_password = null;
    target.tv_code = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnBindPhoneView.setOnClickListener(null);
    btnBindPhoneView = null;
  }
}
