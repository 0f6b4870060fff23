/*
 * Looks up the three views InviteRecordActivity uses into its fields: the list container, the
 * record list and the no-data view. It throws if any id is missing from the layout. unbind nulls
 * the fields and refuses a second call. No click listeners are set.
 */
package com.lannevan.hengtong.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRecordActivity_ViewBinding(InviteRecordActivity target, View source) {
    this.target = target;

    target.ll_invite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
    target.xrv_invite = Utils.findRequiredViewAsType(source, R.id.xrv_invite, "field 'xrv_invite'", XRecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_invite = null;
    target.xrv_invite = null;
    target.ll_nodata = null;
  }
}
