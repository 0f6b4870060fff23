/*
 * Binds the bank card entry form for BankCardAddActivity: six input boxes and a text view go into
 * its fields, and clicks on that text view and two buttons go to its onclick. Each clickable view
 * has its own debouncing listener and is also held here, so unbind can clear the seven fields and
 * then detach all three listeners.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  /**
   * Same view as the target's tv_code, kept so its listener can be removed after that field is
   * nulled.
   */
  private View tvCode;

  /**
   * The two buttons are held only here; the activity gets no field for them.
   */
  private View btnBdyhksm;

  private View btnAddBank;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not an
    // EditText, so the layout must supply all six.
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_bankNum = Utils.findRequiredViewAsType(source, R.id.et_bankNum, "field 'et_bankNum'", EditText.class);
    target.et_bankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'et_bankName'", EditText.class);
    target.et_bankAddress = Utils.findRequiredViewAsType(source, R.id.et_bankAddress, "field 'et_bankAddress'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // This id is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onclick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCode = view;
    // A click arriving before the main thread re-enables clicks is dropped, so a quick double tap
    // reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bdyhksm, "method 'onclick'");
    btnBdyhksm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "method 'onclick'");
    btnAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddActivity target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_userName = null;
    target.et_bankNum = null;
    target.et_bankName = null;
    target.et_bankAddress = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;

    // Listeners are removed through the views kept here, because tv_code on the target is already
    // null at this point.
    tvCode.setOnClickListener(null);
    tvCode = null;
    btnBdyhksm.setOnClickListener(null);
    btnBdyhksm = null;
    btnAddBank.setOnClickListener(null);
    btnAddBank = null;
  }
}
