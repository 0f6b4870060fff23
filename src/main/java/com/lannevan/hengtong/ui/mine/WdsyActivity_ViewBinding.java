/*
 * Wires WdsyActivity's views after its layout is inflated: the constructor puts the XRecyclerView
 * into the activity's field and sends clicks on the withdraw button to onViewClicked, and unbind
 * undoes both. A binder can be unbound only once; a second call throws.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

public class WdsyActivity_ViewBinding implements Unbinder {
  private WdsyActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity holds no field for this
   * button.
   */
  private View btnWithdraw;

  @UiThread
  public WdsyActivity_ViewBinding(WdsyActivity target) {
    // Searches the whole window, so the activity must already have set its content view or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdsyActivity_ViewBinding(final WdsyActivity target, View source) {
    this.target = target;

    View view;
    target.xrv_wdsy = Utils.findRequiredViewAsType(source, R.id.xrv_wdsy, "field 'xrv_wdsy'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    btnWithdraw = view;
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
    WdsyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_wdsy = null;

    btnWithdraw.setOnClickListener(null);
    btnWithdraw = null;
  }
}
