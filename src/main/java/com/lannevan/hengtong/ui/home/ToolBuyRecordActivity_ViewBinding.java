/*
 * Looks up the purchase-record screen's three annotated views by id and assigns them to its
 * fields, and clears them again on unbind. The one-argument constructor searches from the window's
 * decor view.
 */
package com.lannevan.hengtong.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

public class ToolBuyRecordActivity_ViewBinding implements Unbinder {
  private ToolBuyRecordActivity target;

  public ToolBuyRecordActivity_ViewBinding(ToolBuyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolBuyRecordActivity_ViewBinding(ToolBuyRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type; the quoted text names
    // the field in that error.
    target.ll_tool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'll_tool'", LinearLayout.class);
    target.xrv_tool = Utils.findRequiredViewAsType(source, R.id.xrv_tool, "field 'xrv_tool'", XRecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToolBuyRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tool = null;
    target.xrv_tool = null;
    target.ll_nodata = null;
  }
}
