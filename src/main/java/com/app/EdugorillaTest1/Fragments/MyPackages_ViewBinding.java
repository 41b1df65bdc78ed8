/*
 * Fills the six @BindView fields of MyPackages from its inflated layout and clears them in unbind.
 * ButterKnife.bind(this, view) in MyPackages.onCreateView creates this binding. The fields keep
 * those views until unbind runs, and a second unbind call throws.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.google.android.material.tabs.TabLayout;

/**
 * MyPackages_ViewBinding Class
 */
public class MyPackages_ViewBinding implements Unbinder {
  /**
   * target instance of type MyPackages.
   */
  public MyPackages target;

  /**
   * MyPackages_ViewBinding constructor.
   * @param target of type MyPackages.
   * @param view of type View.
   */

  public MyPackages_ViewBinding(MyPackages target, View view) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(view,
        R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(view,
        R.id.tabs, "field 'tabs'", TabLayout.class);
    // The field called progressBar is the LinearLayout with id ll_progress_layout, not a
    // ProgressBar widget. Changing that view's type in the layout fails this type check.
    target.progressBar = Utils.findRequiredViewAsType(view,
        R.id.ll_progress_layout, "field 'progressBar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view,
        R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(view,
        R.id.tv_empty, "field 'empty'", TextView.class);
    target.lable1 = Utils.findRequiredViewAsType(view,
        R.id.lable1, "field 'lable1'", TextView.class);
  }

  /**
   * unbind method.
   */
  @Override
  public void unbind() {
    MyPackages target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped first, so a second call finds null above and throws.
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.empty = null;
    target.lable1 = null;
  }
}
