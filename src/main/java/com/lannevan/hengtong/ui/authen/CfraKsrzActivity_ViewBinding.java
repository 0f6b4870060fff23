/*
 * Binds the tv_content text and the et_name and et_id inputs of CfraKsrzActivity, and sends
 * btn_ksrz clicks to its onclick. unbind clears those fields and the listener, and throws if it is
 * called a second time.
 */
package com.lannevan.hengtong.ui.authen;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * CFRA考试认证页的绑定
 */
public class CfraKsrzActivity_ViewBinding implements Unbinder {
  private CfraKsrzActivity target;

  private View btnKsrzView;

  public CfraKsrzActivity_ViewBinding(CfraKsrzActivity target) {
    // Uses the window's decor view as the search root, so it can only succeed once the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public CfraKsrzActivity_ViewBinding(final CfraKsrzActivity target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    // btn_ksrz has no field in the activity, so the view is kept only here, letting unbind detach
    // its debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_ksrz, "method 'onclick'");
    btnKsrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CfraKsrzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.et_name = null;
    target.et_id = null;

    btnKsrzView.setOnClickListener(null);
    btnKsrzView = null;
  }
}
