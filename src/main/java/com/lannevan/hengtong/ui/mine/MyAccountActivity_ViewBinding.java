/*
 * Connects the recharge page's layout to MyAccountActivity: it looks up the balance text and the
 * amount grid, and sends pay-button taps to onclick. unbind reverses this so the activity no
 * longer holds those views.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.RecyclerViewUtil;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View btnPay;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing or has the wrong view type, so a
    // layout change breaks here at bind time.
    target.tv_userMoney = Utils.findRequiredViewAsType(source, R.id.tv_userMoney, "field 'tv_userMoney'", TextView.class);
    target.mrv_payTabs = Utils.findRequiredViewAsType(source, R.id.mrv_payTabs, "field 'mrv_payTabs'", RecyclerViewUtil.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onclick'");
    btnPay = view;
    // The debouncing listener drops repeated taps that arrive close together, so one burst of taps
    // reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind fails here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_userMoney = null;
    target.mrv_payTabs = null;

    // The click listener is removed so the button no longer holds a reference to the activity.
    btnPay.setOnClickListener(null);
    btnPay = null;
  }
}
