// Stand-in for WoWoViewPager (com.nightonke.wowoviewpager), with the shortened member names
// SliderActivity calls: a ViewPager that plays its views' segment animations as the pages scroll.
package com.nightonke.wowoviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import d.u.a.a.b_2;

public class WoWoViewPager extends ViewPager {

    public final List<b_2> viewAnimations = new ArrayList<>();
    /** Kept as given; segments play linearly, so paging back looks the same either way. */
    public boolean useSameEaseBack;

    public WoWoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** addAnimation(ViewAnimation). */
    public WoWoViewPager I(b_2 viewAnimation) {
        viewAnimations.add(viewAnimation);
        return this;
    }

    /** ready(): puts every view in its page-0 start state. */
    public void L() {
        for (b_2 viewAnimation : viewAnimations) {
            viewAnimation.play(0, 0f);
        }
    }

    public void setUseSameEaseBack(boolean useSameEaseBack) {
        this.useSameEaseBack = useSameEaseBack;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        for (b_2 viewAnimation : viewAnimations) {
            viewAnimation.play(position, offset);
        }
    }
}
