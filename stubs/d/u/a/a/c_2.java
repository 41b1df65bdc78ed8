// Stand-in for WoWoViewPager's single-value animation (package com.nightonke.wowoviewpager.Animation),
// under the shortened name SliderActivity calls: one value from `from` to `to`. SliderActivity's
// comments call it "lottie progress", so on a LottieAnimationView it sets the progress; on any
// other view it sets the alpha.
package d.u.a.a;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class c_2 extends a_2 {

    final float from, to;

    c_2(b_2 builder) {
        super(builder);
        from = builder.from;
        to = builder.to;
    }

    public static b_2 d() {
        return new b_2();
    }

    @Override
    void apply(View view, float progress) {
        float value = between(from, to, progress);
        if (view instanceof LottieAnimationView) {
            ((LottieAnimationView) view).setProgress(value);
        } else {
            view.setAlpha(value);
        }
    }

    /** Its builder: from (e), to (f); d() builds. */
    public static class b_2 extends a_2.a_3 {
        float from, to;

        public void e(float from) {
            this.from = from;
        }

        public void f(float to) {
            this.to = to;
        }

        public d.u.a.a.a_2 d() {
            return new c_2(this);
        }
    }
}
