/*
 * Connects ToolQrddActivity's annotated fields to views found by id under a source view, and
 * routes clicks on four views to its onclick method. Binding must happen after the activity's
 * layout is set, because each lookup requires the view to exist. The binder holds the activity and
 * the four clickable views until unbind, which clears the fields and listeners and can run only
 * once.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class ToolQrddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private ToolQrddActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View addressNoView;
  private View addressChooseView;
  private View jfdkView;
  private View btnPriceView;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found.
   */
  public ToolQrddActivity_ViewBinding(ToolQrddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolQrddActivity_ViewBinding(final ToolQrddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, naming the field and method in
    // the message, so a layout without this view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_address_no, "field 'll_address_no' and method 'onclick'");
    // castView checks the found view against LinearLayout and throws with the field name if the
    // type differs.
    target.ll_address_no = Utils.castView(view, R.id.ll_address_no, "field 'll_address_no'", LinearLayout.class);
    addressNoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // and re-enabled, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_choose, "field 'll_address_choose' and method 'onclick'");
    target.ll_address_choose = Utils.castView(view, R.id.ll_address_choose, "field 'll_address_choose'", LinearLayout.class);
    addressChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_userPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tv_userPhone'", TextView.class);
    target.tv_userAddress = Utils.findRequiredViewAsType(source, R.id.tv_userAddress, "field 'tv_userAddress'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.ll_deductionPrice = Utils.findRequiredViewAsType(source, R.id.ll_deductionPrice, "field 'll_deductionPrice'", LinearLayout.class);
    target.ll_canIntegral = Utils.findRequiredViewAsType(source, R.id.ll_canIntegral, "field 'll_canIntegral'", LinearLayout.class);
    target.tv_deduction_price = Utils.findRequiredViewAsType(source, R.id.tv_deduction_price, "field 'tv_deduction_price'", TextView.class);
    target.tv_deduction_intro = Utils.findRequiredViewAsType(source, R.id.tv_deduction_intro, "field 'tv_deduction_intro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jfdk, "field 'iv_jfdk' and method 'onclick'");
    target.iv_jfdk = Utils.castView(view, R.id.iv_jfdk, "field 'iv_jfdk'", ImageView.class);
    jfdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_goodPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodPrice, "field 'tv_goodPrice'", TextView.class);
    target.tv_deductionPrice = Utils.findRequiredViewAsType(source, R.id.tv_deductionPrice, "field 'tv_deductionPrice'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tv_totalMoney'", TextView.class);
    // btn_price only needs a click listener, so its view is kept for unbind but never assigned to
    // an activity field.
    view = Utils.findRequiredView(source, R.id.btn_price, "method 'onclick'");
    btnPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolQrddActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released; any use of a field after this sees
    // null.
    target.ll_address_no = null;
    target.ll_address_choose = null;
    target.tv_userName = null;
    target.tv_userPhone = null;
    target.tv_userAddress = null;
    target.iv_cover = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_count = null;
    target.et_remark = null;
    target.ll_deductionPrice = null;
    target.ll_canIntegral = null;
    target.tv_deduction_price = null;
    target.tv_deduction_intro = null;
    target.iv_jfdk = null;
    target.tv_goodPrice = null;
    target.tv_deductionPrice = null;
    target.tv_totalPrice = null;
    target.tv_totalMoney = null;

    // Listeners are removed from the stored views so the views no longer hold a reference to the
    // activity.
    addressNoView.setOnClickListener(null);
    addressNoView = null;
    addressChooseView.setOnClickListener(null);
    addressChooseView = null;
    jfdkView.setOnClickListener(null);
    jfdkView = null;
    btnPriceView.setOnClickListener(null);
    btnPriceView = null;
  }
}
