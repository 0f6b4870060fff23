/*
 * Wires a YzjfAdapter.ViewHolder to the views inside its item layout. The constructor resolves
 * every bound id from the source view and assigns it to the holder, and unbind clears those
 * assignments. unbind is valid once, after construction.
 */
package com.lannevan.hengtong.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.RecyclerViewUtil;

public class YzjfAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. It is nulled by unbind so that a repeated call can be rejected.
   */
  private YzjfAdapter.ViewHolder target;

  public YzjfAdapter$ViewHolder_ViewBinding(YzjfAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming the quoted field when the id is absent under source or
    // the view is not of the requested class.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.tv_wdyz = Utils.findRequiredViewAsType(source, R.id.tv_wdyz, "field 'tv_wdyz'", TextView.class);
    target.tv_ljyz = Utils.findRequiredViewAsType(source, R.id.tv_ljyz, "field 'tv_ljyz'", TextView.class);
    target.tv_yyyz = Utils.findRequiredViewAsType(source, R.id.tv_yyyz, "field 'tv_yyyz'", TextView.class);
    target.btn_yzph = Utils.findRequiredViewAsType(source, R.id.btn_yzph, "field 'btn_yzph'", LinearLayout.class);
    target.btn_jfdh = Utils.findRequiredViewAsType(source, R.id.btn_jfdh, "field 'btn_jfdh'", LinearLayout.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_yzjf_name = Utils.findRequiredViewAsType(source, R.id.tv_yzjf_name, "field 'tv_yzjf_name'", TextView.class);
    target.mrv_yzjf_item = Utils.findRequiredViewAsType(source, R.id.mrv_yzjf_item, "field 'mrv_yzjf_item'", RecyclerViewUtil.class);
  }

  @Override
  public void unbind() {
    YzjfAdapter.ViewHolder target = this.target;
    // Rejects a second unbind, because the holder was already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is reset so the holder stops pointing at views from the released layout.
    target.ll_head = null;
    target.tv_wdyz = null;
    target.tv_ljyz = null;
    target.tv_yyyz = null;
    target.btn_yzph = null;
    target.btn_jfdh = null;
    target.ll_item = null;
    target.tv_yzjf_name = null;
    target.mrv_yzjf_item = null;
  }
}
