/*
 * Connects a JxtTwoActivity to the views of its layout and later disconnects it. The constructor
 * looks up each view by id under a root view, casts it to the field's declared type and stores it
 * on the activity. It gives four clickable views a listener that forwards to the activity's
 * onclick. unbind may run at most once after construction; it nulls every stored field and removes
 * those four listeners.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.view.DrawView;

public class JxtTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private JxtTwoActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. tv_back and btn_twjs
   * have no activity field, so these references are the only handle on them.
   */
  private View btnSaveView;
  private View ivD7bView;
  private View tvBackView;
  private View btnTwjsView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's layout can be
   * found. The layout must already be in the window, or the lookups below fail.
   */
  public JxtTwoActivity_ViewBinding(JxtTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JxtTwoActivity_ViewBinding(final JxtTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description text when the id is absent, and
    // castView does the same when the view is not a LinearLayout. A layout change therefore shows
    // up here at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onclick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", LinearLayout.class);
    btnSaveView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled. All four clickable views share the activity's single onclick, which receives the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tree = Utils.findRequiredViewAsType(source, R.id.tree, "field 'tree'", ZoomView.class);
    target.grandfather = Utils.findRequiredViewAsType(source, R.id.grandfather, "field 'grandfather'", ImageView.class);
    target.grandmother = Utils.findRequiredViewAsType(source, R.id.grandmother, "field 'grandmother'", ImageView.class);
    // Connector lines are stored as plain View, so no type check is made for them.
    target.fatherGrandparentHLine = Utils.findRequiredView(source, R.id.father_grandparent_h_line, "field 'fatherGrandparentHLine'");
    target.fatherGrandparentVLine = Utils.findRequiredView(source, R.id.father_grandparent_v_line, "field 'fatherGrandparentVLine'");
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", ImageView.class);
    target.parentLine = Utils.findRequiredView(source, R.id.parent_line, "field 'parentLine'");
    target.motherGrandfather = Utils.findRequiredViewAsType(source, R.id.mother_grandfather, "field 'motherGrandfather'", ImageView.class);
    target.motherGrandparentVLine = Utils.findRequiredView(source, R.id.mother_grandparent_v_line, "field 'motherGrandparentVLine'");
    target.motherGrandparentHLine = Utils.findRequiredView(source, R.id.mother_grandparent_h_line, "field 'motherGrandparentHLine'");
    target.mother = Utils.findRequiredViewAsType(source, R.id.mother, "field 'mother'", ImageView.class);
    target.motherGrandmother = Utils.findRequiredViewAsType(source, R.id.mother_grandmother, "field 'motherGrandmother'", ImageView.class);
    target.allH = Utils.findRequiredViewAsType(source, R.id.all_h, "field 'allH'", MyFL.class);
    // The view with id iv_d7b is stored in the field saveD7b. Because the id and the field name
    // differ, search for both when editing the layout.
    view = Utils.findRequiredView(source, R.id.iv_d7b, "field 'saveD7b' and method 'onclick'");
    target.saveD7b = Utils.castView(view, R.id.iv_d7b, "field 'saveD7b'", ImageView.class);
    ivD7bView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", DrawView.class);
    target.iv487 = Utils.findRequiredViewAsType(source, R.id.iv_487, "field 'iv487'", ImageView.class);
    target.ivF97 = Utils.findRequiredViewAsType(source, R.id.iv_f97, "field 'ivF97'", ImageView.class);
    target.ivhs = Utils.findRequiredViewAsType(source, R.id.ivhs, "field 'ivhs'", HorizontalScrollView.class);
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onclick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_twjs, "method 'onclick'");
    btnTwjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JxtTwoActivity target = this.target;
    // A second call finds target null and throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_save = null;
    target.tree = null;
    target.grandfather = null;
    target.grandmother = null;
    target.fatherGrandparentHLine = null;
    target.fatherGrandparentVLine = null;
    target.father = null;
    target.parentLine = null;
    target.motherGrandfather = null;
    target.motherGrandparentVLine = null;
    target.motherGrandparentHLine = null;
    target.mother = null;
    target.motherGrandmother = null;
    target.allH = null;
    target.saveD7b = null;
    target.imageView = null;
    target.iv487 = null;
    target.ivF97 = null;
    target.ivhs = null;

    // Removing the listeners stops the retained views from holding callbacks that reference the
    // activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivD7bView.setOnClickListener(null);
    ivD7bView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnTwjsView.setOnClickListener(null);
    btnTwjsView = null;
  }
}
