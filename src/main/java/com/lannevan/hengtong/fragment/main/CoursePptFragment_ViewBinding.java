/*
 * Finds the courseware fragment's three views inside an inflated layout and writes them into the
 * fragment's fields; unbind clears those fields again, and an instance can be unbound only once.
 */
package com.lannevan.hengtong.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

/**
 * 课件：绑定列表和无数据视图
 */
public class CoursePptFragment_ViewBinding implements Unbinder {
  private CoursePptFragment target;

  public CoursePptFragment_ViewBinding(CoursePptFragment target, View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or the view is of another class, and the quoted
    // text names the field in that error.
    target.ll_courseware = Utils.findRequiredViewAsType(source, R.id.ll_courseware, "field 'll_courseware'", LinearLayout.class);
    target.xrv_courseware = Utils.findRequiredViewAsType(source, R.id.xrv_courseware, "field 'xrv_courseware'", XRecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoursePptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_courseware = null;
    target.xrv_courseware = null;
    target.ll_nodata = null;
  }
}
