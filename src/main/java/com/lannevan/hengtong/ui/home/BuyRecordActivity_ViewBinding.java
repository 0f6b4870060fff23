/*
 * Connects BuyRecordActivity's three view fields to views in a layout and later clears them. The
 * one-argument constructor looks views up from the activity window's decor view. Each lookup
 * requires a view with the given ID and type, and the description string names the field when one
 * is missing.
 */
package com.lannevan.hengtong.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

public class BuyRecordActivity_ViewBinding implements Unbinder {
  private BuyRecordActivity target;

  public BuyRecordActivity_ViewBinding(BuyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyRecordActivity_ViewBinding(BuyRecordActivity target, View source) {
    this.target = target;

    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.xrv_course = Utils.findRequiredViewAsType(source, R.id.xrv_course, "field 'xrv_course'", XRecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyRecordActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls the reference before the fields, so no later call can reach the activity through this
    // binding.
    this.target = null;

    target.ll_course = null;
    target.xrv_course = null;
    target.ll_nodata = null;
  }
}
