/*
 * Binds CfshdlActivity's fields to views in the activity's window and routes its clicks, in
 * ButterKnife's generated form. The constructor looks up each required view and casts it into the
 * activity field. For the six clickable ids, it installs a DebouncingOnClickListener that forwards
 * to onclick, and keeps its own reference to each of those views. unbind later uses those
 * references to clear the listeners, after nulling the activity's fields.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.view.MoveView;

public class CfshdlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private CfshdlActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners. tv_back and btn_twjs exist
   * only here, because the activity has no fields for them.
   */
  private View viewN1;

  private View viewB1;

  private View viewB2;

  private View viewB3;

  private View viewTvBack;

  private View viewBtnTwjs;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public CfshdlActivity_ViewBinding(CfshdlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CfshdlActivity_ViewBinding(final CfshdlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.n1, "field 'n1' and method 'onclick'");
    target.n1 = Utils.castView(view, R.id.n1, "field 'n1'", ImageView.class);
    viewN1 = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b1, "field 'b1' and method 'onclick'");
    target.b1 = Utils.castView(view, R.id.b1, "field 'b1'", ImageView.class);
    viewB1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b2, "field 'b2' and method 'onclick'");
    target.b2 = Utils.castView(view, R.id.b2, "field 'b2'", ImageView.class);
    viewB2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b3, "field 'b3' and method 'onclick'");
    target.b3 = Utils.castView(view, R.id.b3, "field 'b3'", ImageView.class);
    viewB3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views get no click binding here. The MoveViews' listeners are set later in codeLogic,
    // which therefore has to run after this binding.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.caifu = Utils.findRequiredViewAsType(source, R.id.caifu, "field 'caifu'", MoveView.class);
    target.shouru = Utils.findRequiredViewAsType(source, R.id.shouru, "field 'shouru'", MoveView.class);
    target.zhichu = Utils.findRequiredViewAsType(source, R.id.zhichu, "field 'zhichu'", MoveView.class);
    target.zichan = Utils.findRequiredViewAsType(source, R.id.zichan, "field 'zichan'", MoveView.class);
    target.fuzhai = Utils.findRequiredViewAsType(source, R.id.fuzhai, "field 'fuzhai'", MoveView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onclick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_twjs, "method 'onclick'");
    viewBtnTwjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CfshdlActivity target = this.target;
    // A second unbind call throws instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.n1 = null;
    target.b1 = null;
    target.b2 = null;
    target.b3 = null;
    target.fl = null;
    target.line = null;
    target.caifu = null;
    target.shouru = null;
    target.zhichu = null;
    target.zichan = null;
    target.fuzhai = null;

    // Listeners are detached so the views no longer call into the activity after unbind.
    viewN1.setOnClickListener(null);
    viewN1 = null;
    viewB1.setOnClickListener(null);
    viewB1 = null;
    viewB2.setOnClickListener(null);
    viewB2 = null;
    viewB3.setOnClickListener(null);
    viewB3 = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewBtnTwjs.setOnClickListener(null);
    viewBtnTwjs = null;
  }
}
