// Stand-in for WoWoViewPager's WoWoScaleAnimation (package com.nightonke.wowoviewpager.Animation),
// under the shortened name SliderActivity calls: scales the view (setScaleX/setScaleY) from fromXY
// to toXY.
package d.u.a.a;

import android.view.View;

public class e_2 extends a_2 {

    final float fromXY, toXY;

    e_2(b_2 builder) {
        super(builder);
        fromXY = builder.fromXY;
        toXY = builder.toXY;
    }

    public static b_2 d() {
        return new b_2();
    }

    @Override
    void apply(View view, float progress) {
        float scale = between(fromXY, toXY, progress);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /** WoWoScaleAnimation.Builder; m() builds. */
    public static class b_2 extends f_2.a_2 {
        public d.u.a.a.a_2 m() {
            return new e_2(this);
        }
    }
}
