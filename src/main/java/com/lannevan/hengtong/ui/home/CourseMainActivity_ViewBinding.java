/*
 * Links CourseMainActivity's tab strip and view pager fields to the views with matching IDs, and
 * unlinks them on unbind. With the one-argument constructor, the activity window's decor view is
 * the root searched. A view that is missing or of the wrong type fails the lookup, and the message
 * names the field.
 */
package com.lannevan.hengtong.ui.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannevan.hengtong.R;

public class CourseMainActivity_ViewBinding implements Unbinder {
  private CourseMainActivity target;

  public CourseMainActivity_ViewBinding(CourseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseMainActivity_ViewBinding(CourseMainActivity target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseMainActivity target = this.target;
    // The first unbind nulls target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;
  }
}
