/*
 * Binds JxtActivity's record count text and list view from the activity's window, and forwards
 * btn_add clicks to onclick through a debouncing listener. unbind nulls those fields and detaches
 * the listener, and throws if it is called a second time.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

public class JxtActivity_ViewBinding implements Unbinder {
  private JxtActivity target;

  private View viewBtnAdd;

  public JxtActivity_ViewBinding(JxtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JxtActivity_ViewBinding(final JxtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has a different type.
    target.tv_recordCount = Utils.findRequiredViewAsType(source, R.id.tv_recordCount, "field 'tv_recordCount'", TextView.class);
    target.xrv_jxt = Utils.findRequiredViewAsType(source, R.id.xrv_jxt, "field 'xrv_jxt'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onclick'");
    // Kept only so unbind can remove its listener; the activity holds no field for this button.
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JxtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_recordCount = null;
    target.xrv_jxt = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
