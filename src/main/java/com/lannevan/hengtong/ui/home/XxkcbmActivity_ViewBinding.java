/*
 * Binds the name and phone inputs of the course sign-up screen and sends debounced taps on the
 * confirm button to onViewClicked; unbind drops the fields and the listener.
 */
package com.lannevan.hengtong.ui.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * 课程报名：绑定姓名和手机号，确定按钮交给 onViewClicked
 */
public class XxkcbmActivity_ViewBinding implements Unbinder {
  private XxkcbmActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View btnEnter;

  @UiThread
  public XxkcbmActivity_ViewBinding(XxkcbmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XxkcbmActivity_ViewBinding(final XxkcbmActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onViewClicked'");
    btnEnter = view;
    // The debouncing listener ignores taps that arrive before the main thread has finished
    // handling the previous one, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XxkcbmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;

    // Removing the listener breaks the button's reference back to the activity through the
    // anonymous listener.
    btnEnter.setOnClickListener(null);
    btnEnter = null;
  }
}
