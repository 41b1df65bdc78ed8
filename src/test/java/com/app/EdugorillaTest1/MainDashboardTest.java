/*
 * Drives MainDashboard under Robolectric against the rule's server and checks what a signed-in
 * user of exam 12 sees. It covers the feature-status call that builds the four bottom tabs, the
 * profile header, drawer items, dialogs, intent extras that pick a tab or show a popup, the update
 * flow and back handling. Most tests launch through launch or withTabs, which set the login flag
 * before the activity is built and then poll with AppRule.waitFor until the asynchronous replies
 * have changed the views. Tests that need the replies to arrive after onResume hold the server's
 * data lock while the activity is set up.
 */
package com.app.EdugorillaTest1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomViews.ContactUsBottomSheet;
import com.app.EdugorillaTest1.CustomViews.CustomNotificationCenter;
import com.app.EdugorillaTest1.Fragments.MainQuizEngine;
import com.app.EdugorillaTest1.Helpers.SharedPrefs;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Views.*;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.moe.pushlibrary.MoEHelper;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** MainDashboard as a returning signed-in user (exam 12, the single-exam app's own) meets it. */
@RunWith(RobolectricTestRunner.class)
public class MainDashboardTest {

    /**
     * Extra payload for the extra_data tests. The popup field is URL-encoded HTML, which the
     * signed-in test expects the WebView to receive decoded. The analytics code is the prefix of
     * the tracked event action promo_Open.
     */
    private static final String POPUP = "{\"ga_analytics_code\":\"promo\","
            + "\"updated_test_popup_html\":\"%3Cp%3ENew%20tests%3C%2Fp%3E\"}";

    /**
     * The rule's server records every requested path, query string included, in requests. Its obj
     * returns live reply maps, so a test can change a reply before the launch that reads it.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * The login flag has to be written before buildActivity, because setup() runs onCreate through
     * onResume and those read it. A null key adds no extra. The resumed activity is returned
     * without waiting for any network reply.
     */
    private static MainDashboard launch(boolean signedIn, String key, String value) {
        SharedPrefs.setBoolean("is_logged_in", signedIn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainDashboard.class);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(MainDashboard.class, intent).setup().get();
    }

    /**
     * The tabs are built from the feature-status reply, so a count of 4 is the sign that this
     * reply has been handled.
     */
    private static MainDashboard withTabs() {
        MainDashboard a = launch(true, null, null);
        AppRule.waitFor(() -> a.tl_bottom_nav.getTabCount() == 4);
        return a;
    }

    /**
     * Reads back the contact JSON saved from the feature-status reply. Null means no reply has
     * been stored yet, which the missing-flag test uses as its completion signal.
     */
    private static String savedContacts() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("contact_details", 0)
                .getString("contact_details_value", null);
    }

    /** Lets one display frame pass (layout and animation steps run on frames), for use in waitFor. */
    private static boolean frame() {
        // Advances the paused main looper's clock by 20 ms and runs what became due. It then
        // answers true, so it can sit at the front of a waitFor condition joined with &&.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /**
     * Robolectric records the resource id a drawable was created from, so icons are compared by
     * resource id rather than by pixels.
     */
    private static int art(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * Idling the main looper first runs whatever the click posted. The next started intent is then
     * taken off the queue, so a later call sees only later starts; the result is null if nothing
     * started.
     */
    private static Intent click(MainDashboard a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Throws NullPointerException when the intent is null or has no explicit component, so a
     * missing start fails the test.
     */
    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void featureStatusSavesContactsAndBuildsFourTabsWithIcons() {
        MainDashboard a = withTabs();
        // The query string is part of the recorded path, so this also checks that exam_id=12 was
        // sent.
        assertTrue(app.server.requests.contains("api/v1/feature_status?exam_id=12"));
        assertTrue(savedContacts().contains("\"contact_email\":\"support@example.com\""));
        // Parallel arrays: index i pairs each tab's icon view with its expected artwork. Home,
        // selected at start, shows its plain drawable, while the others show their _1 variants.
        int[] icons = {R.id.ic_home, R.id.ic_assessment, R.id.ic_my_quiz, R.id.ic_my_package};
        int[] arts = {R.drawable.home, R.drawable.tests_1, R.drawable.quiz_1, R.drawable.my_packages_1};
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, a.tl_bottom_nav.getTabAt(i).view.getVisibility());
            View tab = a.tl_bottom_nav.getTabAt(i).getCustomView();
            assertEquals(arts[i], art(((ImageView) tab.findViewById(icons[i])).getDrawable()));
        }
    }

    @Test
    public void unreachableServerStillBuildsTabsWithQuizHidden() {
        // With the server stopped the feature-status call fails, yet four tabs still appear. The
        // quiz tab at index 2 is hidden in that case.
        app.server.stop();
        MainDashboard a = withTabs();
        assertEquals(View.GONE, a.tl_bottom_nav.getTabAt(2).view.getVisibility());
    }

    @Test
    public void buildingTabsStopsTheUnreadCountPollerStartedOnResume() {
        final MainDashboard a;
        ScheduledExecutorService resumed;
        // The server answers nothing while its data is held, so the tabs come after the resume.
        synchronized (app.server.data) {
            a = launch(true, null, null);
            // This is the executor that onResume started. Building the tabs must shut it down and
            // leave a new, running one in a.service, so the field is read both before and after.
            resumed = a.service;
        }
        AppRule.waitFor(() -> a.tl_bottom_nav.getTabCount() == 4);
        assertTrue(resumed.isShutdown());
        assertFalse(a.service.isShutdown());
    }

    @Test
    public void quizFlagFalseHidesQuizTabAndMissingFlagBuildsNoTabs() {
        // The map is live, so this change reaches the launch that follows.
        Map<String, Object> flags = app.server.obj("exams", "12", "feature_status");
        flags.put("ft_show_quizes", false);
        MainDashboard a = withTabs();
        assertEquals(View.GONE, a.tl_bottom_nav.getTabAt(2).view.getVisibility());
        assertEquals(View.VISIBLE, a.tl_bottom_nav.getTabAt(3).view.getVisibility());

        // Clearing the saved contacts lets the wait below detect the second reply. With the flag
        // absent, the reply is still stored but no tab is built.
        flags.remove("ft_show_quizes");
        RuntimeEnvironment.getApplication().getSharedPreferences("contact_details", 0).edit().clear().commit();
        MainDashboard b = launch(true, null, null);
        AppRule.waitFor(() -> savedContacts() != null);
        assertEquals(0, b.tl_bottom_nav.getTabCount());
    }

    @Test
    public void selectingTabSwapsIconsSendsEventAndReloadsItsPage() {
        MainDashboard a = withTabs();
        // The attempted request must not go out before the packages tab is chosen; selecting index
        // 3 is what triggers it.
        assertFalse(app.server.requests.contains("api/v1/attempted"));
        // Selecting a tab swaps artwork. The chosen tab gets its plain drawable and a red label,
        // and the previously selected home tab gets home_1 and a gray label.
        a.tl_bottom_nav.getTabAt(3).select();
        View pack = a.tl_bottom_nav.getTabAt(3).getCustomView();
        View home = a.tl_bottom_nav.getTabAt(0).getCustomView();
        assertEquals(R.drawable.my_packages, art(((ImageView) pack.findViewById(R.id.ic_my_package)).getDrawable()));
        assertEquals(a.getColor(R.color.edugorilla_red), ((TextView) pack.findViewById(R.id.tv_mypack)).getCurrentTextColor());
        assertEquals(R.drawable.home_1, art(((ImageView) home.findViewById(R.id.ic_home)).getDrawable()));
        assertEquals(a.getColor(R.color.light_gray), ((TextView) home.findViewById(R.id.tv_home)).getCurrentTextColor());
        // Both event recorders keep their events in lists, so the selection is checked by event
        // name in each.
        assertTrue(AppEventsLogger.loggedEvents.stream().anyMatch(e -> e.name.equals("my_packages")));
        assertTrue(MoEHelper.getInstance(a).trackedEvents.stream().anyMatch(e -> e.name.equals("my_packages")));
        AppRule.waitFor(() -> app.server.requests.contains("api/v1/attempted"));
    }

    @Test
    public void profileCardFillsHeaderAndSignedOutShowsPlaceholder() {
        MainDashboard a = launch(true, null, null);
        // The profile card arrives asynchronously, and its name must reach both the header and the
        // full_name preference.
        AppRule.waitFor(() -> a.user_name.getText().toString().equals("Asha Verma"));
        assertEquals("Asha Verma", SharedPrefs.getString("full_name", null));
        // The avatar loads across several looper steps, so frame() keeps advancing time until a
        // bitmap replaces the placeholder.
        AppRule.waitFor(() -> frame() && a.profile_image.getDrawable() instanceof BitmapDrawable);

        SharedPrefs.setBoolean("is_logged_in", false);
        // Calling onResume directly with the flag cleared runs the header setup again. It must
        // fall back to the greeting string and the default icon.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        assertEquals(a.getString(R.string.heythere), a.user_name.getText().toString());
        assertEquals(R.drawable.ic_account_balance_black_24dp, art(a.profile_image.getDrawable()));
    }

    @Test
    public void malformedProfileCardLogsOut() {
        // Putting an object where the name belongs makes the card unreadable. The app handles that
        // by clearing the login flag, opening LoginActivity and showing the logged-in-elsewhere
        // toast.
        app.server.obj("profile_card").put("name", new LinkedHashMap<>());
        MainDashboard a = launch(true, null, null);
        AppRule.waitFor(() -> !SharedPrefs.getBoolean("is_logged_in", true));
        assertEquals(LoginActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        assertEquals(a.getString(R.string.logged_in_somewhere_else), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuBarTogglesDrawer() {
        MainDashboard a = launch(true, null, null);
        // The same button opens and then closes the drawer. Its slide is driven by a scroller, so
        // each of 30 steps advances 20 ms and calls computeScroll, giving the animation 600 ms to
        // finish.
        for (boolean open : new boolean[]{true, false}) {
            a.findViewById(R.id.menu_bar).performClick();
            for (int i = 0; i < 30; i++) {
                frame();
                a.drawer.computeScroll();
            }
            assertEquals(open, a.drawer.isDrawerVisible(GravityCompat.START));
            assertEquals(open, a.drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void shareOffersEnglishTextInChooser() {
        MainDashboard a = launch(true, null, null);
        // The share button starts a chooser whose wrapped intent carries the text. Only the
        // opening words and the store link ending in the package name are checked.
        Intent chooser = click(a, R.id.tv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("To improve your " + a.getString(R.string.app_name) + " score"));
        assertTrue(text, text.endsWith("?id=" + a.getPackageName()));
    }

    @Test
    public void contactUsShowsSavedEmailAndRateUsShowsDialog() {
        MainDashboard a = withTabs();
        // The sheet is found by its fragment tag. Its email line must come from the contacts saved
        // by feature status, formatted into dash_contact_email.
        click(a, R.id.tv_contact_us);
        ContactUsBottomSheet sheet = (ContactUsBottomSheet) a.getSupportFragmentManager().findFragmentByTag("Contact Us");
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(a.getString(R.string.dash_contact_email, "support@example.com"), sheet.tv_contact_email.getText().toString());

        // The rate-us button must show an AlertDialog carrying the default rating message.
        click(a, R.id.rate_us);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(a.getString(R.string.dash_rate_message_default), shadowOf(rate).getMessage().toString());
    }

    @Test
    public void logoutAsksFirstAndLogoutButtonLogsOut() {
        MainDashboard a = launch(true, null, null);
        // The first pass presses btn_alert_1, which only dismisses the dialog and keeps the user
        // signed in. The second pass presses btn_alert_3, labelled text_logout, which signs out,
        // starts LoginActivity and finishes the dashboard.
        for (int button : new int[]{R.id.btn_alert_1, R.id.btn_alert_3}) {
            click(a, R.id.logout);
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            assertTrue(SharedPrefs.getBoolean("is_logged_in", false));
            confirm.findViewById(button).performClick();
            assertFalse(confirm.isShowing());
        }
        assertEquals(a.getString(R.string.text_logout), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_3)).getText().toString());
        assertFalse(SharedPrefs.getBoolean("is_logged_in", true));
        assertEquals(LoginActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void drawerItemsStartTheirScreens() {
        MainDashboard a = launch(true, null, null);
        // The profile card must have loaded, because the edit-profile item passes it on as an
        // extra.
        AppRule.waitFor(() -> a.profileCardModal != null);
        int[] items = {R.id.open_coi_activity, R.id.tv_promo_code, R.id.tv_my_profile, R.id.tv_enquiry,
                R.id.tv_attemted_test, R.id.tv_settings};
        Class<?>[] screens = {CoiView.class, ActivationKeyActivity.class, EditProfile.class, LeadsActivity.class,
                Attmpted_test_activty.class, SettingsActivity.class};
        Intent[] intents = new Intent[items.length];
        // isFinishing is checked before every click, so only the last item, settings, may finish
        // the dashboard. Each intent is kept so its extras can be checked afterwards.
        for (int i = 0; i < items.length; i++) {
            assertFalse(a.isFinishing());
            intents[i] = click(a, items[i]);
            assertEquals(screens[i].getName(), started(intents[i]));
        }
        // The promo-code screen gets show=true, and edit profile gets the loaded card as a
        // Serializable.
        assertTrue(intents[1].getBooleanExtra("show", false));
        assertEquals("Asha Verma", ((ProfileCardModal) intents[2].getSerializableExtra("profile_card")).getName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void bellOpensNotificationCentreAndUnreadCountShows() {
        // The count is set before launch so that the badge reads 3 once the unread-count poller
        // picks it up.
        MoEHelper.getInstance(RuntimeEnvironment.getApplication()).unreadNotificationCount = 3;
        MainDashboard a = launch(true, null, null);
        AppRule.waitFor(() -> a.unread_notification.getText().toString().equals("3"));
        assertEquals(CustomNotificationCenter.class.getName(), started(click(a, R.id.rl_notification)));
    }

    @Test
    public void extraDataShowsPopupWhenSignedInAndIntroWhenSignedOut() {
        // Signed in, extra_data opens the popup during setup with no waiting. The decoded HTML
        // goes into the WebView, and an Open event prefixed with the payload's analytics code
        // reaches the default tracker.
        MainDashboard a = launch(true, "extra_data", POPUP);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("<p>New tests</p>", shadowOf((WebView) popup.findViewById(R.id.html_text)).getLastLoadData().data);
        assertTrue(((AppController) a.getApplication()).getDefaultTracker().hits.stream()
                .anyMatch(h -> "promo_Open".equals(h.get("&ea"))));

        // Signed out, the same extra is handed to IntroActivity unchanged as firebase_exam_data,
        // and the dashboard finishes.
        MainDashboard out = launch(false, "extra_data", POPUP);
        Intent intro = shadowOf(out).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), started(intro));
        assertEquals(POPUP, intro.getStringExtra("firebase_exam_data"));
        assertTrue(out.isFinishing());
    }

    @Test
    public void tabExtraSelectsThatTabOnceTabPagesAttach() {
        MainDashboard a;
        synchronized (app.server.data) { // holds the replies until the dashboard is laid out, as on a phone
            a = launch(true, "tab", "2");
        }
        AppRule.waitFor(() -> a.tl_bottom_nav.getTabCount() == 4);
        // The extra "2" selects position 1, so the value counts from one. The extra is then
        // removed from the intent so it is applied only once.
        assertEquals(1, a.tl_bottom_nav.getSelectedTabPosition());
        assertNull(a.getIntent().getStringExtra("tab"));
    }

    @Test
    public void tabExtrasSelectTheirTabsOnceTabsAreBuilt() {
        SharedPrefs.setBoolean("is_logged_in", true);
        String[] extras = {"show_bought_packages", "attemptTest", "attemptQuiz"};
        // Index i pairs each boolean extra with a tab: show_bought_packages with 3, attemptTest
        // with 1 and attemptQuiz with 2. Both the tab bar and the pager must move there.
        int[] tabs = {3, 1, 2};
        for (int i = 0; i < extras.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainDashboard.class).putExtra(extras[i], true);
            MainDashboard a = Robolectric.buildActivity(MainDashboard.class, intent).setup().get();
            AppRule.waitFor(() -> a.tl_bottom_nav.getTabCount() == 4);
            assertEquals(extras[i], tabs[i], a.tl_bottom_nav.getSelectedTabPosition());
            assertEquals(extras[i], tabs[i], a.vp_dashbord.getCurrentItem());
        }
        // Reaching the packages tab through show_bought_packages must also send its attempted
        // request.
        AppRule.waitFor(() -> app.server.requests.contains("api/v1/attempted"));
    }

    @Test
    public void availableUpdateStartsOneImmediateFlowASecondAfterTabs() {
        // The update manager reports an update, but no flow may start as soon as the tabs exist.
        // Only after another second of looper time does exactly one immediate flow start, bound to
        // this activity.
        AppUpdateManager.setUpdateAvailable(true);
        MainDashboard a = withTabs();
        assertTrue(AppUpdateManager.startedFlows.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRule.waitFor(() -> !AppUpdateManager.startedFlows.isEmpty());
        assertEquals(1, AppUpdateManager.startedFlows.size());
        AppUpdateManager.StartedFlow flow = AppUpdateManager.startedFlows.get(0);
        assertEquals(AppUpdateType.IMMEDIATE, flow.updateType);
        assertEquals(1212, flow.requestCode);
        assertSame(a, flow.activity);
    }

    @Test
    public void backGoesHomeThenNeedsTwoQuickPressesToLeave() {
        MainDashboard a = withTabs();
        a.tl_bottom_nav.getTabAt(3).select();
        // Back from another tab returns to home without leaving. Back at home shows the tap-again
        // toast. After 2.1 s a press counts as a new first press and only warns again; the press
        // right after it finishes the dashboard and starts the home screen.
        a.onBackPressed();
        assertEquals(0, a.tl_bottom_nav.getSelectedTabPosition());
        a.onBackPressed();
        assertEquals(a.getString(R.string.tap_back_message), ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void quizTabPageBindsItsViewsInsideDashboard() {
        MainDashboard a = withTabs();
        // Index 2 is the quiz page. Its views are bound only after the page attaches, so the test
        // waits, then checks that the list is the one inside the dashboard's pager.
        MainQuizEngine quiz = (MainQuizEngine) a.dashBoardAdapter.getItem(2);
        AppRule.waitFor(() -> quiz.recyclerQuizList != null);
        assertNotNull(quiz.ll_progress_layout);
        assertSame(quiz.recyclerQuizList, a.vp_dashbord.findViewById(R.id.recyclerQuizList));
    }
}
