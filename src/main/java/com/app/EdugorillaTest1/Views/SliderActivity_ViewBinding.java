/*
 * The short constructor searches the activity window's decor view; the long one takes any root
 * view and assigns each found view straight into a field of target, so those fields cannot be
 * private. Each lookup throws an exception naming the field when the id is absent or its view has
 * another class. unbind undoes this by nulling every field, and after that the binding cannot be
 * used again.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.R;
import com.nightonke.wowoviewpager.WoWoViewPager;

/**
 * Fills the nineteen view fields of SliderActivity and sets them back to null on unbind.
 */
public class SliderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  public SliderActivity target;

  @UiThread
  public SliderActivity_ViewBinding(SliderActivity target) {
    // This looks up views in the window's decor view, so the layout must already be set when it is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain all nineteen ids; an inflated layout root works as well as the decor view.
   */
  @UiThread
  public SliderActivity_ViewBinding(SliderActivity target, View source) {
    this.target = target;

    // The view with this id must be a WoWoViewPager; any other class makes the type check throw.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WoWoViewPager.class);
    // view_p_1 to view_p_4 are typed as plain View, so any view class in the layout passes their
    // checks.
    target.view_p_1 = Utils.findRequiredViewAsType(source, R.id.view_p_1, "field 'view_p_1'", View.class);
    target.view_p_2 = Utils.findRequiredViewAsType(source, R.id.view_p_2, "field 'view_p_2'", View.class);
    target.view_p_3 = Utils.findRequiredViewAsType(source, R.id.view_p_3, "field 'view_p_3'", View.class);
    target.view_p_4 = Utils.findRequiredViewAsType(source, R.id.view_p_4, "field 'view_p_4'", View.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // All five animation ids must be LottieAnimationView instances for their checks to pass.
    target.anim_view1 = Utils.findRequiredViewAsType(source, R.id.anim_view1, "field 'anim_view1'", LottieAnimationView.class);
    target.anim_view2 = Utils.findRequiredViewAsType(source, R.id.anim_view2, "field 'anim_view2'", LottieAnimationView.class);
    target.anim_view3 = Utils.findRequiredViewAsType(source, R.id.anim_view3, "field 'anim_view3'", LottieAnimationView.class);
    target.anim_view4 = Utils.findRequiredViewAsType(source, R.id.anim_view4, "field 'anim_view4'", LottieAnimationView.class);
    target.anim_view5 = Utils.findRequiredViewAsType(source, R.id.anim_view5, "field 'anim_view5'", LottieAnimationView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.doctor = Utils.findRequiredViewAsType(source, R.id.doctor, "field 'doctor'", ImageView.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the assignments below still reach the
    // activity.
    SliderActivity target = this.target;
    // A second call throws. target is cleared before the fields, so every later call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; afterwards the activity holds no
    // references to these views, and reading a field yields null.
    target.viewPager = null;
    target.view_p_1 = null;
    target.view_p_2 = null;
    target.view_p_3 = null;
    target.view_p_4 = null;
    target.skip = null;
    target.rl_content = null;
    target.anim_view1 = null;
    target.anim_view2 = null;
    target.anim_view3 = null;
    target.anim_view4 = null;
    target.anim_view5 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.doctor = null;
    target.btn_continue = null;
  }
}
