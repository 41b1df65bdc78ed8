// Stand-in for WoWoViewPager's XYPageAnimation (package com.nightonke.wowoviewpager.Animation),
// under the shortened name SliderActivity calls: its builder holds the x, y and xy from/to values.
package d.u.a.a;

public class f_2 {

    /** XYPageAnimation.Builder. */
    public static class a_2 extends d.u.a.a.a_2.a_3 {
        float fromX, fromY, toX, toY, fromXY, toXY;

        public void e(float fromX) {
            this.fromX = fromX;
        }

        public void f(double fromXY) {
            this.fromXY = (float) fromXY;
        }

        public void g(float fromXY) {
            this.fromXY = fromXY;
        }

        public void h(float fromY) {
            this.fromY = fromY;
        }

        public void i(float toX) {
            this.toX = toX;
        }

        public void j(double toXY) {
            this.toXY = (float) toXY;
        }

        public void k(float toXY) {
            this.toXY = toXY;
        }

        public void l(float toY) {
            this.toY = toY;
        }
    }
}
