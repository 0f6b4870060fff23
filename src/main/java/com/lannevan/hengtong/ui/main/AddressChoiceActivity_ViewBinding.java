/*
 * Binds the address list, a RecyclerViewUtil, and the no-data layout of the address picker, and
 * routes taps on the add-address button to the activity's onViewClicked. unbind clears both fields
 * and the listener and may run once.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.RecyclerViewUtil;

public class AddressChoiceActivity_ViewBinding implements Unbinder {
  private AddressChoiceActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for this button.
   */
  private View viewBtnAddressAdd;

  @UiThread
  public AddressChoiceActivity_ViewBinding(AddressChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChoiceActivity_ViewBinding(final AddressChoiceActivity target, View source) {
    this.target = target;

    View view;
    // The view with this id must be a RecyclerViewUtil, or the lookup throws.
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerViewUtil.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_address_add, "method 'onViewClicked'");
    viewBtnAddressAdd = view;
    // The debouncing listener ignores taps arriving before the previous one has been handled.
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
    AddressChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_address = null;
    target.ll_nodata = null;

    viewBtnAddressAdd.setOnClickListener(null);
    viewBtnAddressAdd = null;
  }
}
