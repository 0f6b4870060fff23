/*
 * Binds YzjfActivity's xrv_yzjf field to the view with that id in the given source, which defaults
 * to the window's decor view. findRequiredViewAsType fails if the view is missing or has another
 * type. unbind clears the field and throws if called again.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

public class YzjfActivity_ViewBinding implements Unbinder {
  private YzjfActivity target;

  public YzjfActivity_ViewBinding(YzjfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YzjfActivity_ViewBinding(YzjfActivity target, View source) {
    this.target = target;

    target.xrv_yzjf = Utils.findRequiredViewAsType(source, R.id.xrv_yzjf, "field 'xrv_yzjf'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    YzjfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_yzjf = null;
  }
}
