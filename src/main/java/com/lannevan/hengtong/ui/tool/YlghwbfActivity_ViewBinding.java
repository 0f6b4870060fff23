/*
 * Binds YlghwbfActivity's record list and count label by id and routes taps on btn_add to the
 * activity's onclick. unbind clears both fields, removes the listener, and throws if called again.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

public class YlghwbfActivity_ViewBinding implements Unbinder {
  private YlghwbfActivity target;

  /**
   * Kept only so unbind can detach the click listener, since btn_add has no activity field.
   */
  private View btnAddView;

  public YlghwbfActivity_ViewBinding(YlghwbfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YlghwbfActivity_ViewBinding(final YlghwbfActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has the wrong type.
    target.tv_recordCount = Utils.findRequiredViewAsType(source, R.id.tv_recordCount, "field 'tv_recordCount'", TextView.class);
    target.xrv_ylghwbf = Utils.findRequiredViewAsType(source, R.id.xrv_ylghwbf, "field 'xrv_ylghwbf'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onclick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YlghwbfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_recordCount = null;
    target.xrv_ylghwbf = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
