/*
 * ButterKnife binding for PausedTestFragment. The constructor assigns the progress layout,
 * recycler and empty text from the given view, throwing if an id is missing or the view has
 * another type. unbind nulls those three fields and the target.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

public class PausedTestFragment_ViewBinding implements Unbinder {
  public PausedTestFragment target;

  public PausedTestFragment_ViewBinding(PausedTestFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_layout, "field 'progressBar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'empty'", TextView.class);
  }

  @Override
  public void unbind() {
    PausedTestFragment target = this.target;
    // The target is nulled on the first call, so any later unbind throws here without touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.empty = null;
  }
}
