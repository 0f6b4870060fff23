/*
 * Binds three views of the fragment's layout to its fields, and clears them again. The constructor
 * looks each view up by id in source and stores it on the target; unbind() sets the fields back to
 * null.
 */
package com.lannevan.hengtong.fragment.authen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * 证书页的绑定
 */
public class CfraFragment_ViewBinding implements Unbinder {
  private CfraFragment target;

  public CfraFragment_ViewBinding(CfraFragment target, View source) {
    this.target = target;

    // This throws if source has no view with this id, or if the view is not of the given class, so
    // the layout must contain all three views.
    target.iv_certificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  public void unbind() {
    CfraFragment target = this.target;
    // A second call to unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_certificate = null;
    target.tv_userName = null;
    target.tv_number = null;
  }
}
