/*
 * Wires a pay-tab holder's background container and three text views from its item view, and
 * clears them on unbind.
 */
package com.lannevan.hengtong.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class PayTabsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayTabsAdapter.ViewHolder target;

  @UiThread
  public PayTabsAdapter$ViewHolder_ViewBinding(PayTabsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or has the wrong view type, so
    // view_item_pay_tabs must contain all four.
    target.ll_payBg = Utils.findRequiredViewAsType(source, R.id.ll_payBg, "field 'll_payBg'", LinearLayout.class);
    target.tv_coinPrice = Utils.findRequiredViewAsType(source, R.id.tv_coinPrice, "field 'tv_coinPrice'", TextView.class);
    target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);
    target.tv_payUnit = Utils.findRequiredViewAsType(source, R.id.tv_payUnit, "field 'tv_payUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTabsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target becomes null on the first call before the holder's
    // four fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_payBg = null;
    target.tv_coinPrice = null;
    target.tv_payPrice = null;
    target.tv_payUnit = null;
  }
}
