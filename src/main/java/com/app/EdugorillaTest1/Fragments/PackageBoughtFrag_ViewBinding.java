/*
 * ButterKnife binding for PackageBoughtFrag. The constructor assigns the progress layout,
 * recycler, empty text, label, empty box and button from the given view. Each lookup throws if its
 * id is missing or the view has another type. unbind nulls all six fields and the target.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

public class PackageBoughtFrag_ViewBinding implements Unbinder {
  public PackageBoughtFrag target;

  public PackageBoughtFrag_ViewBinding(PackageBoughtFrag target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing id stops binding and leaves later fields
    // unset.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_layout, "field 'progressBar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'empty'", TextView.class);
    target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable1, "field 'lable1'", TextView.class);
    target.rl_empty_box = Utils.findRequiredViewAsType(source, R.id.rl_empty_box, "field 'rl_empty_box'", RelativeLayout.class);
    target.bt_get_it = Utils.findRequiredViewAsType(source, R.id.bt_get_it, "field 'bt_get_it'", Button.class);
  }

  @Override
  public void unbind() {
    PackageBoughtFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind fails at the null check above instead of
    // touching the fragment again.
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.empty = null;
    target.lable1 = null;
    target.rl_empty_box = null;
    target.bt_get_it = null;
  }
}
