package com.app.EdugorillaTest1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.EdugorillaTest1.Fragments.MyPackages;
import com.app.EdugorillaTest1.Fragments.PackageBoughtFrag;
import com.app.EdugorillaTest1.Helpers.SharedPrefs;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.ShowPlans;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My packages tab (MyPackages with its bought and offline pages) inside MainDashboard. */
@RunWith(RobolectricTestRunner.class)
public class PackagesTabTest {

    @Rule
    public AppRule app = new AppRule();

    /** MainDashboard for a signed-in user of exam 12, once its tabs exist. */
    static ActivityController<MainDashboard> dashboard() {
        SharedPrefs.setBoolean("is_logged_in", true);
        SharedPrefs.setInt("exam_id", 12);
        ActivityController<MainDashboard> controller = Robolectric.buildActivity(MainDashboard.class).setup();
        AppRule.waitFor(() -> controller.get().dashBoardAdapter != null);
        return controller;
    }

    /** Waits until no request is open and every reply has been handled. */
    static void settle() {
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient(true).callFactory()).dispatcher();
        AppRule.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the TextViews under view that a user can see. */
    static List<String> shown(View view, List<String> out) {
        if (!view.isShown()) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Selects the My packages tab as a user does, and waits for its reply. */
    private static MyPackages openPackages(MainDashboard dashboard) {
        dashboard.tl_bottom_nav.getTabAt(3).select();
        settle();
        return (MyPackages) dashboard.dashBoardAdapter.getItem(3);
    }

    private long attemptedRequests() {
        return app.server.requests.stream().filter(r -> r.equals("api/v1/attempted")).count();
    }

    /** Presses Get it and answers the plan id that ShowPlans was opened with. */
    private static int getIt(MainDashboard dashboard, MyPackages packs) {
        packs.packageBoughtFrag.bt_get_it.performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ShowPlans.class.getName(), started.getComponent().getClassName());
        return started.getIntExtra("id", -1);
    }

    @Test
    public void tabLoadsOnceAndShowsBoughtAndOfflinePages() {
        MainDashboard dashboard = dashboard().get();
        MyPackages packs = openPackages(dashboard);
        assertTrue(packs.flagLoaded);
        packs.reload();
        settle();
        assertEquals(1, attemptedRequests());

        Resources res = dashboard.getResources();
        assertEquals(res.getString(R.string.pack_bought) + "(3)", packs.pager.getAdapter().getPageTitle(0));
        assertEquals(res.getString(R.string.offline_purchases) + "(2)", packs.pager.getAdapter().getPageTitle(1));
        // Rows of five columns carry the validity flag (true, then false); the four-column row has none.
        assertEquals(List.of("SSC Mock Test Series", "Valid", "SSC Previous Year Papers", "SSC Sectional Tests"),
                shown(packs.packageBoughtFrag.recyclerView, new ArrayList<>()));
        // A page's view made again, as a pager does when it brings a page back, lists each row once.
        PackageBoughtFrag bought = packs.packageBoughtFrag;
        packs.getChildFragmentManager().beginTransaction().detach(bought).commitNow();
        packs.getChildFragmentManager().beginTransaction().attach(bought).commitNow();
        assertEquals(3, bought.recyclerView.getAdapter().getItemCount());
        assertEquals(List.of("SSC Practice Book", "Payment: Cash", "Tax id: TX-1001", "Cost: 450", "Status: 1",
                "2024-04-02 10:30", "SSC Mock Test Series", "Payment: Cheque", "Tax id: TX-1002", "Cost: 999",
                "Status: 0", "2024-05-11 16:05"), shown(packs.offline_purchases.cartItem, new ArrayList<>()));
    }

    @Test
    public void failedRequestLeavesTabUnloadedSoNextReloadAsksAgain() throws Exception {
        MainDashboard dashboard = dashboard().get();
        settle();
        app.server.stop();
        MyPackages packs = openPackages(dashboard);
        assertFalse(packs.flagLoaded);
        assertFalse(packs.progressBar.isShown());

        app.server = StubApiServer.start(8089);
        Object bought = app.server.obj("attempted").put("bought", "none");
        packs.reload();
        settle();
        assertFalse(packs.flagLoaded);

        app.server.obj("attempted").put("bought", bought);
        packs.reload();
        settle();
        assertTrue(packs.flagLoaded);
        assertEquals(2, attemptedRequests());
        assertEquals(2, packs.pager.getAdapter().getCount());
    }

    @Test
    public void emptyPurchasesShowEmptyBoxesAndGetItOpensTheStoredPlan() {
        app.server.obj("attempted").put("bought", List.of());
        app.server.obj("attempted").put("offline_purchases", List.of());
        Object plans = app.server.obj("exams", "12").remove("test_plans");
        MainDashboard dashboard = dashboard().get();
        MyPackages packs = openPackages(dashboard);
        assertTrue(packs.packageBoughtFrag.rl_empty_box.isShown());
        assertFalse(packs.packageBoughtFrag.recyclerView.isShown());
        assertTrue(packs.offline_purchases.rl_empty_box.isShown());
        assertFalse(packs.offline_purchases.cartItem.isShown());
        assertEquals(0, getIt(dashboard, packs));
        // A bought page made with no arguments shows the empty box as well.
        PackageBoughtFrag blank = PackageBoughtFrag.newInstance();
        dashboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, blank).commitNow();
        assertEquals(View.VISIBLE, blank.rl_empty_box.getVisibility());
        assertEquals(View.GONE, blank.recyclerView.getVisibility());

        // The My tests tab now shows plans, and its pages store their plan id.
        app.server.obj("exams", "12").put("test_plans", plans);
        dashboard.tl_bottom_nav.getTabAt(1).select();
        SharedPreferences stored = dashboard.getSharedPreferences("showplanid", 0);
        AppRule.waitFor(() -> stored.getInt("id", 0) != 0);
        assertEquals(stored.getInt("id", 0), getIt(dashboard, packs));
    }
}
