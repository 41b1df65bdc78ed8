// Stand-in for WoWoViewPager's PageAnimation (package com.nightonke.wowoviewpager.Animation), under
// the shortened name SliderActivity calls: one segment of a view's animation, played while the
// pager scrolls from page `page` to the next.
package d.u.a.a;

import android.view.View;

public abstract class a_2 {

    public final int page;
    /** Kept as given; segments play linearly whatever the ease. */
    public final int ease;

    a_2(a_3 builder) {
        page = builder.page;
        ease = builder.ease;
    }

    /** Puts the view in this segment's state at progress 0 (from) to 1 (to). */
    abstract void apply(View view, float progress);

    static float between(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    /** PageAnimation.Builder: ease (a) and page (b). */
    public static class a_3 {
        int page;
        int ease;

        public void a(int ease) {
            this.ease = ease;
        }

        public void b(int page) {
            this.page = page;
        }
    }
}
