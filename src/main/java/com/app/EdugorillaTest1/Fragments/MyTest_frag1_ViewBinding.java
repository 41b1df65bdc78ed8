/*
 * ButterKnife binding for MyTest_frag1: the constructor assigns coming_soon from tv_coming_soon in
 * the given view, and unbind clears it and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

public class MyTest_frag1_ViewBinding implements Unbinder {
  public MyTest_frag1 target;

  public MyTest_frag1_ViewBinding(MyTest_frag1 target, View source) {
    this.target = target;

    target.coming_soon = Utils.findRequiredViewAsType(source, R.id.tv_coming_soon, "field 'coming_soon'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTest_frag1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coming_soon = null;
  }
}
