/*
 * Looks up the search screen's history container, two tag flow layouts and clear-text search box
 * in the given root view and stores them on the activity's fields. It then routes taps on the
 * history delete button to the activity's onViewClicked. unbind reverses this: it nulls those
 * fields, detaches the listener, and may be called only once per binding.
 */
package com.lannevan.hengtong.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索：绑定热词、历史记录和搜索框，清空历史交给 onViewClicked
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity has no field for this button.
   */
  private View btnScjlDelete;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.ll_scjl = Utils.findRequiredViewAsType(source, R.id.ll_scjl, "field 'll_scjl'", LinearLayout.class);
    target.fl_rmsc = Utils.findRequiredViewAsType(source, R.id.fl_rmsc, "field 'fl_rmsc'", TagFlowLayout.class);
    target.fl_scjl = Utils.findRequiredViewAsType(source, R.id.fl_scjl, "field 'fl_scjl'", TagFlowLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scjl_delete, "method 'onViewClicked'");
    btnScjlDelete = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_scjl = null;
    target.fl_rmsc = null;
    target.fl_scjl = null;
    target.et_search = null;

    btnScjlDelete.setOnClickListener(null);
    btnScjlDelete = null;
  }
}
