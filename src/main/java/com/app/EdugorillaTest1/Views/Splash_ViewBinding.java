/*
 * ButterKnife binding for Splash: it finds the four views by id and assigns them to the activity's
 * public fields, throwing an exception naming the field if a view is missing or of the wrong type,
 * and unbind sets those fields back to null.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class Splash_ViewBinding implements Unbinder {
  public Splash target;

  @UiThread
  public Splash_ViewBinding(Splash target) {
    // The window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Splash_ViewBinding(Splash target, View source) {
    this.target = target;

    target.splash_container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splash_container'", ConstraintLayout.class);
    target.mkLoaderWhiteLabel = Utils.findRequiredViewAsType(source, R.id.MKLoaderWhiteLabel, "field 'mkLoaderWhiteLabel'", MKLoader.class);
    target.mkLoaderEdugorilla = Utils.findRequiredViewAsType(source, R.id.MKLoaderEdugorilla, "field 'mkLoaderEdugorilla'", MKLoader.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.primary_logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Splash target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_container = null;
    target.mkLoaderWhiteLabel = null;
    target.mkLoaderEdugorilla = null;
    target.logo = null;
  }
}
