/*
 * ButterKnife binding for Offline_Purchases: the constructor assigns cartItem and rl_empty_box
 * from the given view, throwing if either id is missing or has another type. unbind nulls both
 * fields and the target.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

public class Offline_Purchases_ViewBinding implements Unbinder {
  public Offline_Purchases target;

  public Offline_Purchases_ViewBinding(Offline_Purchases target, View source) {
    this.target = target;

    target.cartItem = Utils.findRequiredViewAsType(source, R.id.cartItem, "field 'cartItem'", RecyclerView.class);
    target.rl_empty_box = Utils.findRequiredViewAsType(source, R.id.rl_empty_box, "field 'rl_empty_box'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Offline_Purchases target = this.target;
    // The target is cleared before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartItem = null;
    target.rl_empty_box = null;
  }
}
