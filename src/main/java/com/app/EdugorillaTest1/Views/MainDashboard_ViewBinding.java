/*
 * The one-argument constructor passes the window's decor view to the two-argument one. That
 * constructor looks up each id and casts the result straight into a field of target, so those
 * fields cannot be private in MainDashboard. findRequiredViewAsType throws if an id is missing or
 * its view has another class, so the layout must hold every id with a matching class. unbind nulls
 * the same fields so the activity no longer holds these views, and it can succeed only once.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.EdugorillaTest1.CustomViews.NonSwipeableViewPager;
import com.app.EdugorillaTest1.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the twenty view fields of MainDashboard and sets them back to null on unbind.
 */
public class MainDashboard_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats a null target as the sign that bindings were
   * already cleared.
   */
  public MainDashboard target;

  @UiThread
  public MainDashboard_ViewBinding(MainDashboard target) {
    // This looks up views in the window's decor view, so the layout must already be set when it is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all twenty ids, such as an inflated layout root, not only
   * the decor view.
   */
  @UiThread
  public MainDashboard_ViewBinding(MainDashboard target, View source) {
    // Kept so unbind can later clear the fields of this same activity.
    this.target = target;

    // Each line searches source for the id; the quoted text names the field in the exception
    // thrown when the view is absent or has the wrong class.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", TextView.class);
    target.rate_us = Utils.findRequiredViewAsType(source, R.id.rate_us, "field 'rate_us'", TextView.class);
    target.tv_settings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'tv_settings'", TextView.class);
    target.tv_contact_us = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tv_contact_us'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_promo_code = Utils.findRequiredViewAsType(source, R.id.tv_promo_code, "field 'tv_promo_code'", TextView.class);
    target.tv_my_profile = Utils.findRequiredViewAsType(source, R.id.tv_my_profile, "field 'tv_my_profile'", TextView.class);
    target.tv_enquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tv_enquiry'", TextView.class);
    target.tv_attemted_test = Utils.findRequiredViewAsType(source, R.id.tv_attemted_test, "field 'tv_attemted_test'", TextView.class);
    target.drawer_icon = Utils.findRequiredViewAsType(source, R.id.drawer_icon, "field 'drawer_icon'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.header_background = Utils.findRequiredViewAsType(source, R.id.header_background, "field 'header_background'", ImageView.class);
    target.rl_notification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rl_notification'", RelativeLayout.class);
    target.unread_notification = Utils.findRequiredViewAsType(source, R.id.unread_notification, "field 'unread_notification'", TextView.class);
    // The view with this id must be a NonSwipeableViewPager; a plain ViewPager would fail the type
    // check and throw.
    target.vp_dashbord = Utils.findRequiredViewAsType(source, R.id.vp_dashbord, "field 'vp_dashbord'", NonSwipeableViewPager.class);
    target.tl_bottom_nav = Utils.findRequiredViewAsType(source, R.id.tl_bottom_nav, "field 'tl_bottom_nav'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    MainDashboard target = this.target;
    // A second call throws. target is cleared before the fields, so every later call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any read of these fields
    // after unbind gets null.
    target.drawer = null;
    target.nav_view = null;
    target.profile_image = null;
    target.logout = null;
    target.rate_us = null;
    target.tv_settings = null;
    target.tv_contact_us = null;
    target.tv_share = null;
    target.tv_promo_code = null;
    target.tv_my_profile = null;
    target.tv_enquiry = null;
    target.tv_attemted_test = null;
    target.drawer_icon = null;
    target.user_name = null;
    target.imageView3 = null;
    target.header_background = null;
    target.rl_notification = null;
    target.unread_notification = null;
    target.vp_dashbord = null;
    target.tl_bottom_nav = null;
  }
}
