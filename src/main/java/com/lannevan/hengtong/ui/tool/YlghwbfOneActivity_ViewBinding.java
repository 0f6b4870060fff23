/*
 * Connects YlghwbfOneActivity's view fields to views found by id under a source view and routes
 * btn_next clicks to target.onclick. unbind clears those references and the listener, and may be
 * called only once.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class YlghwbfOneActivity_ViewBinding implements Unbinder {
  private YlghwbfOneActivity target;

  private View btnNextView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public YlghwbfOneActivity_ViewBinding(YlghwbfOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YlghwbfOneActivity_ViewBinding(YlghwbfOneActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired calls throw IllegalStateException, naming the given field or
    // method, when an id is missing or the view has the wrong type.
    target.tv_goto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'tv_goto'", TextView.class);
    target.et_xznl = Utils.findRequiredViewAsType(source, R.id.et_xznl, "field 'et_xznl'", EditText.class);
    target.et_yjtxnl = Utils.findRequiredViewAsType(source, R.id.et_yjtxnl, "field 'et_yjtxnl'", EditText.class);
    target.tv_kzbnx = Utils.findRequiredViewAsType(source, R.id.tv_kzbnx, "field 'tv_kzbnx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onclick'");
    btnNextView = view;
    // The debouncing listener drops clicks that arrive before the previous one is released, so a
    // quick double tap does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YlghwbfOneActivity target = this.target;
    // target is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goto = null;
    target.et_xznl = null;
    target.et_yjtxnl = null;
    target.tv_kzbnx = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
