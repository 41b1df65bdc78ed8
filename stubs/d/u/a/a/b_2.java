// Stand-in for WoWoViewPager's ViewAnimation (package com.nightonke.wowoviewpager.Animation), under
// the shortened name SliderActivity calls: the segments of one view, each filed under its page.
package d.u.a.a;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class b_2 {

    public final View view;
    public final List<a_2> segments = new ArrayList<>();

    public b_2(View view) {
        this.view = view;
    }

    /** add(PageAnimation). */
    public void a(a_2 segment) {
        segments.add(segment);
    }

    /**
     * Sets the view for the pager at `position` scrolled `offset` (0 to 1) towards the next page.
     * For each kind of segment: those of earlier pages are finished (to state), the one of this
     * page plays at `offset`, and while none of that kind has begun the first one's from state
     * holds.
     */
    public void play(int position, float offset) {
        List<a_2> byPage = new ArrayList<>(segments);
        byPage.sort((s1, s2) -> Integer.compare(s1.page, s2.page));
        Set<Class<?>> begun = new HashSet<>();
        for (a_2 segment : byPage) {
            if (segment.page < position) {
                segment.apply(view, 1f);
            } else if (segment.page == position) {
                segment.apply(view, offset);
            } else if (!begun.contains(segment.getClass())) {
                segment.apply(view, 0f);
            } else {
                continue;
            }
            begun.add(segment.getClass());
        }
    }
}
