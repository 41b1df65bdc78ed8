/*
 * Checks two tabs inside a MainDashboard built by PackagesTabTest.dashboard(). On the home tab,
 * the banners must follow the offers the server sends and each must open the right screen. On the
 * My tests tab, there must be one page per test plan showing that plan's list. Tests change the
 * exam 12 reply through exam() before launching or before reselecting a tab, and count recorded
 * request paths to show that a reselect asks again. The static offer list on HomeFragment is reset
 * before each test so that offers do not carry over.
 */
package com.app.EdugorillaTest1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Fragments.HomeFragment;
import com.app.EdugorillaTest1.Fragments.MyTestFragment;
import com.app.EdugorillaTest1.Fragments.MyTest_frag1;
import com.app.EdugorillaTest1.Fragments.OffersFragment;
import com.app.EdugorillaTest1.Modals.L4;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.google.android.gms.analytics.Tracker;
import com.moe.pushlibrary.MoEHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's offer banners and the My tests tab's plan pages, inside MainDashboard. */
@RunWith(RobolectricTestRunner.class)
public class OffersAndPlansTest {

    @Rule
    public AppRule app = new AppRule();

    @Before
    public void forgetOffers() {
        HomeFragment.offer_pack_details = new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> exam(String key) {
        // The lists under exams/12, such as offers and test_plans, hold maps. Changing them
        // changes the replies that follow.
        return (List<Map<String, Object>>) app.server.obj("exams", "12").get(key);
    }

    private long requests(String path) {
        // Matches by prefix so that paths carrying a query string still count.
        return app.server.requests.stream().filter(r -> r.startsWith(path)).count();
    }

    /** Leaves the tab and selects it again, as a user does. */
    private static void reselect(MainDashboard dash, int tab) {
        // Goes to tab 1 when the target is 0 and to tab 0 otherwise, so the target tab is always
        // left before it is selected again.
        dash.tl_bottom_nav.getTabAt(tab == 0 ? 1 : 0).select();
        dash.tl_bottom_nav.getTabAt(tab).select();
    }

    /** Clicks the banner at position; answers the screen it opened with its extras, or null. */
    private static String click(MainDashboard dash, HomeFragment home, int position) {
        // Paging to the banner without animation and then idling makes the pager create that
        // page's fragment, which is found by its position field. findFirst().get() throws if no
        // such page was made.
        home.vp_offers.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OffersFragment && ((OffersFragment) f).position == position)
                .map(f -> ((OffersFragment) f).ivOffers).findFirst().get().performClick();
        Intent started = shadowOf(dash).getNextStartedActivity();
        if (started == null) return null;
        // A TreeMap prints extras sorted by key, and the class name is cut after its last dot. A
        // cart banner therefore reads CartActivity{coupon=SAVE20, ts_pack_id=7}.
        Map<String, Object> extras = new TreeMap<>();
        for (String key : started.getExtras().keySet()) extras.put(key, started.getExtras().get(key));
        return started.getComponent().getClassName().replaceAll(".*\\.", "") + extras;
    }

    /** Plan id to the length of the list each shown plan page holds. */
    private static Map<Integer, Integer> lists(MyTestFragment tests) {
        Map<Integer, Integer> lists = new TreeMap<>();
        // Pages whose list has no adapter yet are skipped, so the map grows only as lists load.
        // The TreeMap keeps ids sorted for the string comparison.
        for (Fragment f : tests.getChildFragmentManager().getFragments())
            if (f instanceof MyTest_frag1 && ((MyTest_frag1) f).recyclerView.getAdapter() != null)
                lists.put(((MyTest_frag1) f).id, ((MyTest_frag1) f).recyclerView.getAdapter().getItemCount());
        return lists;
    }

    @Test
    public void homeTabShowsTheServersOffersAndReloadsOnReselect() {
        MainDashboard dash = PackagesTabTest.dashboard().get();
        HomeFragment home = (HomeFragment) dash.dashBoardAdapter.getItem(0);
        AppRule.waitFor(() -> home.vp_offers.getAdapter().getCount() == 3);
        assertEquals("media/offer3.png", HomeFragment.offer_pack_details.get(2).getImage_url());

        // Removing the third offer and reselecting must reload the banners: two pages, and a
        // second offers request.
        exam("offers").remove(2);
        reselect(dash, 0);
        AppRule.waitFor(() -> home.vp_offers.getAdapter().getCount() == 2);
        assertEquals(2, requests("api/v1/offers"));
    }

    @Test
    public void bannerClickOpensTheWebPageOrTheCartWithTheOffersIds() {
        // Two type-1 offers, one with an empty target url and one with "null", are appended,
        // giving five banners; clicking either starts nothing.
        for (String url : new String[]{"", "null"})
            exam("offers").add(Map.of("offer_type", 1, "target_url", url, "image_url", "media/offer1.png"));
        MainDashboard dash = PackagesTabTest.dashboard().get();
        HomeFragment home = (HomeFragment) dash.dashBoardAdapter.getItem(0);
        AppRule.waitFor(() -> home.vp_offers.getAdapter().getCount() == 5);

        assertEquals("AppWebView{title=Welcome, url=https://example.com/offers/welcome}", click(dash, home, 0));
        assertEquals("CartActivity{coupon=SAVE20, ts_pack_id=7}", click(dash, home, 1));
        assertEquals("CartActivity{book_id=31, coupon=BOOKS10, pi_pack_id=41}", click(dash, home, 2));
        assertNull(click(dash, home, 3));
        assertNull(click(dash, home, 4));
        // Only the two cart banners send banner_click, each carrying its coupon, in click order.
        assertEquals(List.of("SAVE20", "BOOKS10"), MoEHelper.getInstance(dash).trackedEvents.stream()
                .filter(e -> e.name.equals("banner_click")).map(e -> e.attributes.get("coupon")).collect(Collectors.toList()));
    }

    @Test
    public void myTestsTabShowsEachPlansListStoresItsIdAndReloadsOnReselect() {
        MainDashboard dash = PackagesTabTest.dashboard().get();
        MyTestFragment tests = (MyTestFragment) dash.dashBoardAdapter.getItem(1);
        AppRule.waitFor(() -> lists(tests).size() == 2);
        // Plan 7 lists 3 items and plan 8 lists 2. The stored showplanid is 8, the second plan's
        // id.
        assertEquals("{7=3, 8=2}", lists(tests).toString());
        assertEquals(8, dash.getSharedPreferences("showplanid", 0).getInt("id", 0));

        exam("test_plans").remove(1);
        reselect(dash, 1);
        AppRule.waitFor(() -> tests.vp_test_plans.getAdapter().getCount() == 1);
        assertEquals(2, requests("api/v1/test_plans"));
    }

    @Test
    public void planPageMadeWithoutAListRestoresTheListSavedOnPause() {
        // With one plan left, pausing lets its page save its list. A fresh page for id 7, added
        // with no list, must restore the three items from that save and show no error toast.
        exam("test_plans").remove(1);
        ActivityController<MainDashboard> controller = PackagesTabTest.dashboard();
        MyTestFragment tests = (MyTestFragment) controller.get().dashBoardAdapter.getItem(1);
        AppRule.waitFor(() -> lists(tests).size() == 1);
        controller.pause().resume();

        MyTest_frag1 again = new MyTest_frag1();
        Bundle args = new Bundle();
        args.putSerializable("id", 7);
        again.setArguments(args);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        assertEquals(List.of("Full Mock Tests", "Sectional Tests", "Previous Year Papers"),
                again.data.stream().map(L4::getName).collect(Collectors.toList()));
        assertEquals(3, again.recyclerView.getAdapter().getItemCount());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void emptyListShowsTheReloadToastAndAMissingOneAlsoSendsTheGaException() {
        // The first plan's l4 is empty and the second has none. Each one shows the reload toast,
        // which makes two, but only the missing one adds a tracker hit with the &exd exception
        // key.
        exam("test_plans").get(0).put("l4", List.of());
        exam("test_plans").get(1).remove("l4");
        MainDashboard dash = PackagesTabTest.dashboard().get();
        AppRule.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(dash.getString(R.string.something_wrong_reload), ShadowToast.getTextOfLatestToast());
        Tracker tracker = ((AppController) dash.getApplication()).getDefaultTracker();
        assertEquals(1, tracker.hits.stream().filter(h -> h.containsKey("&exd")).count());
    }
}
