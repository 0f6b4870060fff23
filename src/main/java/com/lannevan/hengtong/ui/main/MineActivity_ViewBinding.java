/*
 * Binds the views of MineActivity's layout to the activity's fields and sends clicks from sixteen
 * views to the activity's one onclick method, then undoes both in unbind. The two-argument
 * constructor looks up each view by id under a root view; a missing required view throws with the
 * description string passed to the lookup. Views that fill an activity field and also take clicks
 * are cast to LinearLayout once and assigned there. Every clickable view, including click-only
 * ones with no activity field, is also kept in a private field here so unbind can detach its
 * listener. unbind may run only once; a second call throws.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private MineActivity target;

  /**
   * Each private View field below holds a clickable view only so unbind can clear its listener
   * later.
   */
  private View btnSignin;

  private View btnSet;

  private View btnUserChange;

  private View llMineYjyzp;

  private View llMineWdsy;

  private View btnMsg;

  private View llUserInfo;

  private View llMineGmkc;

  private View llMineYzsc;

  private View llMineDhkj;

  private View llMineSet;

  private View llZjWdkc;

  private View llCfGmkc;

  private View llCfYzjf;

  private View llZjYzjf;

  private View llGjsysj;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be inflated into
   * the window or every required lookup fails.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each clickable view the steps run in the same order: find it, assign the activity field if
   * it has one, remember it here, then attach the listener.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this view fills a field and also
    // takes clicks; it only appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btn_signin' and method 'onclick'");
    target.btn_signin = Utils.castView(view, R.id.btn_signin, "field 'btn_signin'", LinearLayout.class);
    btnSignin = view;
    // Butterknife's debouncing listener drops repeat clicks that arrive before the current click
    // has been handled, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onclick has to tell the sixteen
        // views apart by their id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btn_set' and method 'onclick'");
    target.btn_set = Utils.castView(view, R.id.btn_set, "field 'btn_set'", LinearLayout.class);
    btnSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views bound only as fields get no listener and no private reference; unbind just nulls the
    // activity field for them.
    target.iv_userIco = Utils.findRequiredViewAsType(source, R.id.iv_userIco, "field 'iv_userIco'", ImageView.class);
    target.btn_userEdit = Utils.findRequiredViewAsType(source, R.id.btn_userEdit, "field 'btn_userEdit'", LinearLayout.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.fl_userLable = Utils.findRequiredViewAsType(source, R.id.fl_userLable, "field 'fl_userLable'", TagFlowLayout.class);
    target.ll_top_menu_cf = Utils.findRequiredViewAsType(source, R.id.ll_top_menu_cf, "field 'll_top_menu_cf'", LinearLayout.class);
    target.ll_top_menu_zj = Utils.findRequiredViewAsType(source, R.id.ll_top_menu_zj, "field 'll_top_menu_zj'", LinearLayout.class);
    target.tv_cf_gjsysj = Utils.findRequiredViewAsType(source, R.id.tv_cf_gjsysj, "field 'tv_cf_gjsysj'", TextView.class);
    target.tv_cf_gmkc = Utils.findRequiredViewAsType(source, R.id.tv_cf_gmkc, "field 'tv_cf_gmkc'", TextView.class);
    target.tv_cf_yzjf = Utils.findRequiredViewAsType(source, R.id.tv_cf_yzjf, "field 'tv_cf_yzjf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_userChange, "field 'btn_userChange' and method 'onclick'");
    target.btn_userChange = Utils.castView(view, R.id.btn_userChange, "field 'btn_userChange'", LinearLayout.class);
    btnUserChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_yjyzp, "field 'll_mine_yjyzp' and method 'onclick'");
    target.ll_mine_yjyzp = Utils.castView(view, R.id.ll_mine_yjyzp, "field 'll_mine_yjyzp'", LinearLayout.class);
    llMineYjyzp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_zj_yzjf = Utils.findRequiredViewAsType(source, R.id.tv_zj_yzjf, "field 'tv_zj_yzjf'", TextView.class);
    target.tv_zj_wdkc = Utils.findRequiredViewAsType(source, R.id.tv_zj_wdkc, "field 'tv_zj_wdkc'", TextView.class);
    target.ll_bottom_menu_cf = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu_cf, "field 'll_bottom_menu_cf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_wdsy, "field 'll_mine_wdsy' and method 'onclick'");
    target.ll_mine_wdsy = Utils.castView(view, R.id.ll_mine_wdsy, "field 'll_mine_wdsy'", LinearLayout.class);
    llMineWdsy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Click-only view: the description names only the method, and the activity has no field for
    // it, so this private field is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_msg, "method 'onclick'");
    btnMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userInfo, "method 'onclick'");
    llUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_gmkc, "method 'onclick'");
    llMineGmkc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_yzsc, "method 'onclick'");
    llMineYzsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_dhkj, "method 'onclick'");
    llMineDhkj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_set, "method 'onclick'");
    llMineSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zj_wdkc, "method 'onclick'");
    llZjWdkc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cf_gmkc, "method 'onclick'");
    llCfGmkc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cf_yzjf, "method 'onclick'");
    llCfYzjf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zj_yzjf, "method 'onclick'");
    llZjYzjf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gjsysj, "method 'onclick'");
    llGjsysj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local first so this.target can be cleared at once, while the rest
    // of the method still reaches the activity.
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps the activity from holding these views after unbind.
    target.btn_signin = null;
    target.btn_set = null;
    target.iv_userIco = null;
    target.btn_userEdit = null;
    target.tv_userName = null;
    target.fl_userLable = null;
    target.ll_top_menu_cf = null;
    target.ll_top_menu_zj = null;
    target.tv_cf_gjsysj = null;
    target.tv_cf_gmkc = null;
    target.tv_cf_yzjf = null;
    target.btn_userChange = null;
    target.ll_mine_yjyzp = null;
    target.tv_zj_yzjf = null;
    target.tv_zj_wdkc = null;
    target.ll_bottom_menu_cf = null;
    target.ll_mine_wdsy = null;

    // Each listener's anonymous class captures the activity through target, so clearing the
    // listeners removes those view-to-activity references before the private fields are dropped.
    btnSignin.setOnClickListener(null);
    btnSignin = null;
    btnSet.setOnClickListener(null);
    btnSet = null;
    btnUserChange.setOnClickListener(null);
    btnUserChange = null;
    llMineYjyzp.setOnClickListener(null);
    llMineYjyzp = null;
    llMineWdsy.setOnClickListener(null);
    llMineWdsy = null;
    btnMsg.setOnClickListener(null);
    btnMsg = null;
    llUserInfo.setOnClickListener(null);
    llUserInfo = null;
    llMineGmkc.setOnClickListener(null);
    llMineGmkc = null;
    llMineYzsc.setOnClickListener(null);
    llMineYzsc = null;
    llMineDhkj.setOnClickListener(null);
    llMineDhkj = null;
    llMineSet.setOnClickListener(null);
    llMineSet = null;
    llZjWdkc.setOnClickListener(null);
    llZjWdkc = null;
    llCfGmkc.setOnClickListener(null);
    llCfGmkc = null;
    llCfYzjf.setOnClickListener(null);
    llCfYzjf = null;
    llZjYzjf.setOnClickListener(null);
    llZjYzjf = null;
    llGjsysj.setOnClickListener(null);
    llGjsysj = null;
  }
}
