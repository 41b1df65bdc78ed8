// Stand-in for WoWoViewPager's WoWoPositionAnimation (package
// com.nightonke.wowoviewpager.Animation), under the shortened name SliderActivity calls: moves the
// view (setX/setY) from (fromX, fromY) to (toX, toY).
package d.u.a.a;

import android.view.View;

public class d_2 extends a_2 {

    final float fromX, fromY, toX, toY;

    d_2(b_2 builder) {
        super(builder);
        fromX = builder.fromX;
        fromY = builder.fromY;
        toX = builder.toX;
        toY = builder.toY;
    }

    public static b_2 d() {
        return new b_2();
    }

    @Override
    void apply(View view, float progress) {
        view.setX(between(fromX, toX, progress));
        view.setY(between(fromY, toY, progress));
    }

    /** WoWoPositionAnimation.Builder; m() builds. */
    public static class b_2 extends f_2.a_2 {
        public d.u.a.a.a_2 m() {
            return new d_2(this);
        }
    }
}
