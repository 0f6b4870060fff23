/*
 * Binds CourseIntroFragment's two text views from its inflated layout and clears them again on
 * unbind.
 */
package com.lannevan.hengtong.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class CourseIntroFragment_ViewBinding implements Unbinder {
  private CourseIntroFragment target;

  public CourseIntroFragment_ViewBinding(CourseIntroFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.tv_courseIntro = Utils.findRequiredViewAsType(source, R.id.tv_courseIntro, "field 'tv_courseIntro'", TextView.class);
    target.tv_lecturerIntro = Utils.findRequiredViewAsType(source, R.id.tv_lecturerIntro, "field 'tv_lecturerIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseIntroFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_courseIntro = null;
    target.tv_lecturerIntro = null;
  }
}
