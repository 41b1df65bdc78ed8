package com.app.EdugorillaTest1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Helpers.SharedPrefs;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Views.IntroActivity;
import com.app.EdugorillaTest1.Views.LanguageActivity;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.SliderActivity;
import com.app.EdugorillaTest1.Views.Splash;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.moe.pushlibrary.MoEHelper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The application context; launchSendsAnalytics casts it to AppController to reach the
     * tracker.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static Splash launch() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    /** Waits until Splash routes on (finishes); returns the last screen started. */
    private static Intent routed(Splash s) {
        // Each getNextStartedActivity call removes one intent from the queue, so draining them all
        // returns only the final screen, or null if nothing was started.
        AppRule.waitFor(s::isFinishing);
        Intent last = null;
        for (Intent i; (i = shadowOf(s).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    private SharedPreferences prefs(String name) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private MoEHelper moe() {
        return MoEHelper.getInstance(ctx);
    }

    private boolean hasEvent(String name) {
        // The logged-event list is static, so it holds events from every launch made in the test.
        return AppEventsLogger.loggedEvents.stream().anyMatch(e -> e.name.equals(name));
    }

    private long count(String path) {
        // Recorded requests are paths without a leading slash, query included, so a prefix match
        // counts every call to the endpoint, whatever its parameters.
        return app.server.requests.stream().filter(r -> r.startsWith(path)).count();
    }

    @Test
    public void launchSendsAnalytics() {
        Splash s = launch();
        Tracker t = ((AppController) ctx).getDefaultTracker();
        // The screen name stays set on the tracker after the hit; each recorded hit is the
        // tracker's params overlaid with the hit's own.
        assertEquals("Splash", t.get("&cd"));
        assertEquals("screenview", t.hits.get(0).get("&t"));
        Map<String, String> ev = t.hits.get(1);
        // The second hit is the event; its category, action and label are joined here so that one
        // comparison checks all three.
        assertEquals("Action/AppOpen/" + s.getPackageName(), ev.get("&ec") + "/" + ev.get("&ea") + "/" + ev.get("&el"));
        MoEHelper.TrackedEvent open = moe().trackedEvents.get(0);
        assertEquals("app_open", open.name);
        assertTrue(open.attributes.get("appOpenDate") instanceof Date);
        assertEquals("EduGorilla Test", open.attributes.get("app_name"));
        assertEquals(s.getPackageName(), open.attributes.get("app_package"));
        assertEquals(s.getPackageName(), moe().userAttributes.get("last_app_package_name"));
        assertEquals("EduGorilla Test", moe().userAttributes.get("last_app_name"));
        assertEquals("01.01.234", moe().userAttributes.get("last_app_version_name"));
        // Stored as an int, so it is compared with an int; 234 matches the last part of the
        // version name "01.01.234".
        assertEquals(234, moe().userAttributes.get("last_app_version_code"));
        assertEquals("12", moe().userAttributes.get("last_app_l2_id_used"));
        assertTrue(hasEvent("app_open"));
    }

    @Test
    public void goingToBackgroundSendsSessionExit() {
        ActivityController<Splash> c = Robolectric.buildActivity(Splash.class).setup();
        assertFalse(hasEvent("app_session_exit"));
        // Pausing and stopping the only started activity brings MoEHelper's count of started
        // activities to 0, which fires the background listeners that Splash registered.
        c.pause().stop();
        // The session-exit event must be the most recent one tracked.
        MoEHelper.TrackedEvent exit = moe().trackedEvents.get(moe().trackedEvents.size() - 1);
        assertEquals("app_session_exit", exit.name);
        assertEquals("EduGorilla Test", exit.attributes.get("app_name"));
        assertEquals(ctx.getPackageName(), exit.attributes.get("app_package"));
        assertTrue(hasEvent("app_session_exit"));
    }

    @Test
    public void firstRunSubscribesGeneralAndExamTopics() {
        launch();
        SharedPreferences check = prefs("apicheck");
        // The topics call is asynchronous; this flag is the signal that its results have been
        // saved.
        AppRule.waitFor(() -> check.getBoolean("shared_is_created", false));
        assertTrue(app.server.requests.contains("api/v1/topics?exam_id=12&l3_id=34"));
        assertEquals("[\"ssc_cgl\",\"ssc_cgl_updates\"]", check.getString("key", null));
        // The call date is saved in "dd MM yyyy" form, so it only records the day.
        assertEquals(new SimpleDateFormat("dd MM yyyy").format(new Date()), check.getString("api_call_date", null));
        // The general channel is subscribed alongside the two topics the server returned.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.containsAll(
                Arrays.asList("eg_1_general_channel", "ssc_cgl", "ssc_cgl_updates")));
    }

    @Test
    public void topicsFetchedAgainOnlyFromThreeDaysOn() {
        SimpleDateFormat f = new SimpleDateFormat("dd MM yyyy");
        // At 2 days old the saved date must not trigger a fetch; at 3 days (3*86400000 = 259200000
        // ms back) it must. Each launch is routed before the next one starts.
        for (int days : new int[]{2, 3}) {
            prefs("apicheck").edit().putBoolean("shared_is_created", true)
                    .putString("api_call_date", f.format(new Date(System.currentTimeMillis() - days * 86400000L))).commit();
            routed(launch());
        }
        // Waits for the fetch from the 3-day launch before asserting that exactly one happened in
        // total.
        AppRule.waitFor(() -> count("api/v1/topics") > 0);
        assertEquals(1, count("api/v1/topics"));
    }

    @Test
    public void launchSavesSettingsAndLanguages() {
        launch();
        assertEquals("http://127.0.0.1:8089/", SharedPrefs.getString("base_url", null));
        assertNotNull(SharedPrefs.getString("domain_salt", null));
        assertEquals("com.edugorilla.vdotest", SharedPrefs.getString("package_name", null));
        // The default of -34 cannot be a real language index, so an unsaved value fails this
        // check.
        assertEquals(1, SharedPrefs.getInt("lang_default", -34));
        // The wait watches the kannada file; the english and hindi checks below expect those files
        // to be written by then as well.
        AppRule.waitFor(() -> prefs("kannada").contains("lang_code"));
        assertEquals("en", prefs("english").getString("lang_code", null));
        assertEquals("hi", prefs("hindi").getString("lang_code", null));
        assertEquals("kn", prefs("kannada").getString("lang_code", null));

        // The second launch reads lang_default 2 and is expected to switch its locale to Hindi.
        SharedPrefs.setInt("lang_default", 2);
        Splash s = launch();
        assertEquals("hi", s.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void facebookAppIdStoredOnceThenLogsAppOpen() {
        // The first launch runs without social data, and no id is saved; routing waits until that
        // launch is done before the data is restored.
        Object social = app.server.data.remove("social");
        routed(launch());
        app.server.data.put("social", social);
        launch();
        SharedPreferences ess = prefs("AnalyticsEssentials");
        AppRule.waitFor(() -> ess.contains("fb_app_id"));
        // Both launches asked for social data, since no id had been saved before the second one.
        assertEquals(2, count("api/v1/social"));
        assertEquals("100000000000001", ess.getString("fb_app_id", null));
        // The id has been stored but the SDK is not yet set up with it, so no AppOpen event has
        // been logged.
        assertFalse(hasEvent("AppOpen"));

        routed(launch());
        // The third launch uses the saved id: it logs AppOpen, configures the SDK, and makes no
        // further social request, leaving the count at 2.
        assertTrue(hasEvent("AppOpen"));
        assertEquals("100000000000001", FacebookSdk.getApplicationId());
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled());
        assertEquals(2, count("api/v1/social"));
    }

    @Test
    public void newerVersionShowsUpdateDialogAndStays() {
        // 1.2.0 is newer than the app's version, 01.01.234.
        app.server.obj("app_update").put("latest_version", "1.2.0");
        Splash s = launch();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Version 1.2.0\n\n1. Faster loading of test plans\n2. Offers shown on the home tab"
                + "\n3. Purchases listed under My packages",
                ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // While the dialog is showing, Splash neither starts another screen nor finishes.
        assertNull(shadowOf(s).getNextStartedActivity());
        assertFalse(s.isFinishing());
    }

    @Test
    public void versionNotNewerRoutesOn() {
        SharedPrefs.setBoolean("is_lang_default_set", true);
        // An equal version, a lower one and a shorter one must all count as not newer; v is passed
        // as the assertion message so a failure names the version.
        for (String v : new String[]{"01.01.234", "1.0.999", "1.1"}) {
            app.server.obj("app_update").put("latest_version", v);
            assertEquals(v, SliderActivity.class.getName(), routed(launch()).getComponent().getClassName());
        }
        // None of the three launches may have shown a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreachableServerToastsAndRoutesOn() {
        // With the server down every request fails to connect; Splash shows the toast and still
        // moves on.
        app.server.stop();
        routed(launch());
        assertEquals("Could not reach to server!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorRepliesRouteOn() throws Exception {
        app.server.stop();
        // Binds the port the rule's server just released, so Splash's requests reach this server
        // instead.
        HttpServer errors = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        // Every path answers HTTP 500 with a JSON body whose status is false.
        errors.createContext("/", ex -> {
            byte[] body = "{\"status\":false,\"msg\":\"Server error\"}".getBytes();
            ex.sendResponseHeaders(500, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        errors.start();
        try {
            assertEquals(LanguageActivity.class.getName(), routed(launch()).getComponent().getClassName());
        } finally {
            // Runs in finally so the port is freed even when the assertion fails.
            errors.stop(0);
        }
    }

    @Test
    public void routesBySavedState() {
        // Columns are is_first_launch, is_lang_default_set, is_logged_in and the expected screen;
        // when logged in, the last row expects MainDashboard.
        Object[][] cases = {
                {true, true, false, SliderActivity.class},
                {false, true, false, IntroActivity.class},
                {true, false, false, LanguageActivity.class},
                {false, false, true, MainDashboard.class}};
        Intent i = null;
        for (Object[] c : cases) {
            SharedPrefs.setBoolean("is_first_launch", (Boolean) c[0]);
            SharedPrefs.setBoolean("is_lang_default_set", (Boolean) c[1]);
            SharedPrefs.setBoolean("is_logged_in", (Boolean) c[2]);
            i = routed(launch());
            assertEquals(((Class<?>) c[3]).getName(), i.getComponent().getClassName());
        }
        // Only the last intent, for MainDashboard, is checked for extras.
        assertTrue(i.getSerializableExtra("data") instanceof Data);
        // The default of -1 cannot be confused with a delivered 0, so each count must be present
        // and equal to 0.
        assertEquals(Collections.nCopies(3, 0), Arrays.asList(i.getIntExtra("student", -1),
                i.getIntExtra("test_taken", -1), i.getIntExtra("test_avail", -1)));
        // The flags must be exactly these two, so that MainDashboard starts a new task that
        // replaces the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, i.getFlags());
    }
}
