/*
 * Robolectric tests of three behaviours. One drives SliderActivity's pager with fake drags and
 * checks that img1 moves and scales with the scroll. One checks that the continue button hands
 * over to IntroActivity. One checks that ButterKnife binds and then unbinds Splash's logo view.
 */
package com.app.EdugorillaTest1;

import android.os.Looper;

import com.app.EdugorillaTest1.Views.IntroActivity;
import com.app.EdugorillaTest1.Views.SliderActivity;
import com.app.EdugorillaTest1.Views.Splash;
import com.nightonke.wowoviewpager.WoWoViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SliderActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Built and set up as a field initializer, so JUnit creates a fresh activity for every test
     * method; this happens when the test instance is constructed, before the rule's own setup
     * wraps the test.
     */
    private final SliderActivity slider = Robolectric.buildActivity(SliderActivity.class).setup().get();

    /** Drags the pager half a page from `page` towards the next, as a finger would. */
    private void dragHalfFrom(int page) {
        WoWoViewPager pager = slider.viewPager;
        pager.setCurrentItem(page, false);
        // Runs the main looper's pending work so the jump to `page` settles before the drag
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.beginFakeDrag());
        // A negative offset pulls the content left, towards page+1; half the width leaves the
        // pager halfway between the two pages.
        pager.fakeDragBy(-pager.getWidth() / 2f);
    }

    /**
     * Positions are compared to within 1 px and scales to within 0.01, which absorbs rounding in
     * the interpolation.
     */
    private void assertImg1(float x, float y, float scale) {
        assertEquals(x, slider.img1.getX(), 1f);
        assertEquals(y, slider.img1.getY(), 1f);
        assertEquals(scale, slider.img1.getScaleX(), 0.01f);
        assertEquals(scale, slider.img1.getScaleY(), 0.01f);
    }

    @Test
    public void scrollingMovesAndScalesImg1AlongItsSegments() {
        float w = slider.screenW, h = slider.screenH;
        assertTrue(w > 0 && h > 0);
        assertImg1(w, 0.1f * h, 1f);
        dragHalfFrom(0);
        // Half a page into the first scroll, only x moves: on a 1080-px-wide screen it is expected
        // at 0.55*1080 = 594 px, down from 1080.
        assertImg1(0.55f * w, 0.1f * h, 1f);
        // Ends the first drag so the pager can jump to page 2 and a new fake drag can begin there.
        slider.viewPager.endFakeDrag();
        dragHalfFrom(2);
        assertImg1(0.1f * w, 0.125f * h, 0.8f);
    }

    @Test
    public void continueOpensIntroAndFinishes() {
        slider.btn_continue.performClick();
        assertEquals(IntroActivity.class.getName(),
                shadowOf(slider).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slider.isFinishing());
    }

    @Test
    public void splashBindingBindsAndUnbindsOnce() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Cleared first so the assertSame below proves that this bind call, not the activity's own
        // setup, filled the field.
        splash.logo = null;
        Unbinder unbinder = ButterKnife.bind(splash);
        assertSame(splash.findViewById(R.id.primary_logo), splash.logo);
        unbinder.unbind();
        assertNull(splash.logo);
        // ButterKnife's generated unbinder throws on a second unbind rather than ignoring it.
        IllegalStateException e = assertThrows(IllegalStateException.class, unbinder::unbind);
        assertEquals("Bindings already cleared.", e.getMessage());
    }
}
