/*
 * Finds the watch-record screen's list container, list and no-data view by id and stores them in
 * its fields, then nulls them on unbind. Without an explicit root view, the search starts at the
 * window's decor view.
 */
package com.lannevan.hengtong.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

public class WatchListActivity_ViewBinding implements Unbinder {
  private WatchListActivity target;

  public WatchListActivity_ViewBinding(WatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchListActivity_ViewBinding(WatchListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.ll_watch = Utils.findRequiredViewAsType(source, R.id.ll_watch, "field 'll_watch'", LinearLayout.class);
    target.xrv_watch = Utils.findRequiredViewAsType(source, R.id.xrv_watch, "field 'xrv_watch'", XRecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WatchListActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_watch = null;
    target.xrv_watch = null;
    target.ll_nodata = null;
  }
}
