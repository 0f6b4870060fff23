/*
 * Wires the activity's view fields to views found under a root view, and later clears them. The
 * one-argument constructor uses the window's decor view as that root. The two-argument constructor
 * looks up each id and casts it to the field's type, and unbind nulls the same six fields. Each
 * lookup is required, so a layout missing any of these ids fails while the binding is built rather
 * than leaving a null field.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

public class YzphbActivity_ViewBinding implements Unbinder {
  private YzphbActivity target;

  public YzphbActivity_ViewBinding(YzphbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YzphbActivity_ViewBinding(YzphbActivity target, View source) {
    this.target = target;

    target.title_bg = Utils.findRequiredView(source, R.id.title_bg, "field 'title_bg'");
    target.iv_userIco = Utils.findRequiredViewAsType(source, R.id.iv_userIco, "field 'iv_userIco'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_userRank = Utils.findRequiredViewAsType(source, R.id.tv_userRank, "field 'tv_userRank'", TextView.class);
    target.tv_userIntegral = Utils.findRequiredViewAsType(source, R.id.tv_userIntegral, "field 'tv_userIntegral'", TextView.class);
    target.xrv_yzphb = Utils.findRequiredViewAsType(source, R.id.xrv_yzphb, "field 'xrv_yzphb'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    YzphbActivity target = this.target;
    // unbind works only once: target is cleared before the fields are nulled, so a second call
    // finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bg = null;
    target.iv_userIco = null;
    target.tv_userName = null;
    target.tv_userRank = null;
    target.tv_userIntegral = null;
    target.xrv_yzphb = null;
  }
}
