/*
 * Static helpers that report screen size in pixels and load an image URL into an ImageView.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Utils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void LoadImage(Context context, ImageView view, String url) {
        // Glide ties the request to the given context's lifecycle and cancels it when that context
        // is destroyed.
        Glide.with(context).load(url).into(view);
    }
}
