/*
 * Connects the fragment's tool list, the layout that holds it and the empty-state view to the
 * fragment's fields, and sets all three back to null in unbind().
 */
package com.lannevan.hengtong.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

/**
 * 商城工具：绑定列表和无数据视图
 */
public class MallToolFragment_ViewBinding implements Unbinder {
  private MallToolFragment target;

  public MallToolFragment_ViewBinding(MallToolFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the requested
    // class, so every id must be in the layout.
    target.xrv_tool = Utils.findRequiredViewAsType(source, R.id.xrv_tool, "field 'xrv_tool'", XRecyclerView.class);
    target.ll_tool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'll_tool'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallToolFragment target = this.target;
    // A repeated unbind() throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_tool = null;
    target.ll_tool = null;
    target.ll_nodata = null;
  }
}
