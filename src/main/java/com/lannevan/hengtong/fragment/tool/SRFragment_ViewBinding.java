/*
 * Connects an SRFragment's fields to views in an inflated layout and later clears them. The
 * constructor looks up each of the fourteen ids in the source view and stores the view in the
 * target's matching field. unbind drops the reference to the target and sets those same fields to
 * null, so it must follow construction and can succeed only once.
 */
package com.lannevan.hengtong.fragment.tool;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.view.MoveView;

public class SRFragment_ViewBinding implements Unbinder {
  private SRFragment target;

  @UiThread
  public SRFragment_ViewBinding(SRFragment target, View source) {
    this.target = target;

    target.srb1 = Utils.findRequiredViewAsType(source, R.id.srb1, "field 'srb1'", MoveView.class);
    target.srb2 = Utils.findRequiredViewAsType(source, R.id.srb2, "field 'srb2'", MoveView.class);
    target.srb3 = Utils.findRequiredViewAsType(source, R.id.srb3, "field 'srb3'", MoveView.class);
    target.srb4 = Utils.findRequiredViewAsType(source, R.id.srb4, "field 'srb4'", MoveView.class);
    target.srb5 = Utils.findRequiredViewAsType(source, R.id.srb5, "field 'srb5'", MoveView.class);
    target.srb6 = Utils.findRequiredViewAsType(source, R.id.srb6, "field 'srb6'", MoveView.class);
    target.srb7 = Utils.findRequiredViewAsType(source, R.id.srb7, "field 'srb7'", MoveView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind call fails the null
    // check above and throws.
    this.target = null;

    target.srb1 = null;
    target.srb2 = null;
    target.srb3 = null;
    target.srb4 = null;
    target.srb5 = null;
    target.srb6 = null;
    target.srb7 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;
  }
}
