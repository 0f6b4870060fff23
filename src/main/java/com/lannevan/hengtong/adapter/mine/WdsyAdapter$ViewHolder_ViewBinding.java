/*
 * Connects a WdsyAdapter.ViewHolder to the views of its item layout. The constructor looks up each
 * bound id under the given root view and stores the result in the matching holder field, and
 * unbind later drops those references. Construction must come first, and unbind may run only once.
 */
package com.lannevan.hengtong.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.RecyclerViewUtil;

public class WdsyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that is being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private WdsyAdapter.ViewHolder target;

  public WdsyAdapter$ViewHolder_ViewBinding(WdsyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts the view to the given class. The
    // quoted string names the field in the error raised when the id is missing or the view has
    // another type.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.tv_wdye = Utils.findRequiredViewAsType(source, R.id.tv_wdye, "field 'tv_wdye'", TextView.class);
    target.btn_syzj = Utils.findRequiredViewAsType(source, R.id.btn_syzj, "field 'btn_syzj'", LinearLayout.class);
    target.tv_syzj = Utils.findRequiredViewAsType(source, R.id.tv_syzj, "field 'tv_syzj'", TextView.class);
    target.btn_txzj = Utils.findRequiredViewAsType(source, R.id.btn_txzj, "field 'btn_txzj'", LinearLayout.class);
    target.tv_txzj = Utils.findRequiredViewAsType(source, R.id.tv_txzj, "field 'tv_txzj'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_wdsy_name = Utils.findRequiredViewAsType(source, R.id.tv_wdsy_name, "field 'tv_wdsy_name'", TextView.class);
    target.mrv_wdsy_item = Utils.findRequiredViewAsType(source, R.id.mrv_wdsy_item, "field 'mrv_wdsy_item'", RecyclerViewUtil.class);
  }

  @Override
  public void unbind() {
    WdsyAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the holder no longer references views of a layout that has been
    // let go.
    target.ll_head = null;
    target.tv_wdye = null;
    target.btn_syzj = null;
    target.tv_syzj = null;
    target.btn_txzj = null;
    target.tv_txzj = null;
    target.ll_item = null;
    target.tv_wdsy_name = null;
    target.mrv_wdsy_item = null;
  }
}
