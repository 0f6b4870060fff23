/*
 * Binds YlghwbfKhxxActivity's name and remark input fields and forwards clicks on btn_khxx to
 * onclick; unbind reverses both and throws if the bindings were already cleared.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class YlghwbfKhxxActivity_ViewBinding implements Unbinder {
  private YlghwbfKhxxActivity target;

  /**
   * Stored because the activity does not keep this button, yet unbind must reach it to remove the
   * listener.
   */
  private View viewBtnKhxx;

  @UiThread
  public YlghwbfKhxxActivity_ViewBinding(YlghwbfKhxxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YlghwbfKhxxActivity_ViewBinding(final YlghwbfKhxxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not an EditText, naming
    // the field in the message.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_khxx, "method 'onclick'");
    viewBtnKhxx = view;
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
    YlghwbfKhxxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_remark = null;

    viewBtnKhxx.setOnClickListener(null);
    viewBtnKhxx = null;
  }
}
