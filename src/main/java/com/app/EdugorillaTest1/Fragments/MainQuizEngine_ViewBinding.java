/*
 * Connects a MainQuizEngine to two views of an inflated layout, a RecyclerView and a LinearLayout,
 * by writing them into its fields, and unbind later releases them.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * MainQuizEngine_ViewBinding Class
 */
public class MainQuizEngine_ViewBinding implements Unbinder {
  /**
   * target instance of type MainQuizEngine.
   */
  public MainQuizEngine target;

  /**
   * MainQuizEngine_ViewBinding constructor.
   * @param target of type MainQuizEngine.
   * @param view of type View.
   */

  public MainQuizEngine_ViewBinding(MainQuizEngine target, View view) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is absent or the
    // view has another type.
    target.recyclerQuizList = Utils.findRequiredViewAsType(view,
        R.id.recyclerQuizList, "field 'recyclerQuizList'", RecyclerView.class);
    target.ll_progress_layout = Utils.findRequiredViewAsType(view,
        R.id.ll_progress_layout, "field 'll_progress_layout'", LinearLayout.class);
  }

  /**
   * unbind() method.
   */
  @Override
  public void unbind() {
    MainQuizEngine target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind call hit the check above and throw.
    this.target = null;

    target.recyclerQuizList = null;
    target.ll_progress_layout = null;
  }
}
