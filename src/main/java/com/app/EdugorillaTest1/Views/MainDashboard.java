/*
 * Runs the main dashboard screen: a navigation drawer of account and app actions beside a
 * four-page, non-swipeable pager driven by a bottom tab bar. onCreate binds the views, wires the
 * drawer items and asks the server which features the current exam has. The reply to that request,
 * or its failure, builds the tabs, and the quiz tab is hidden unless the reply enabled quizzes.
 * While the screen is resumed, a single-thread scheduler refreshes the unread-notification badge
 * once a second, and each onResume reloads the profile card into the drawer header. A push payload
 * in the launch intent is logged as an analytics event and can open an HTML popup dialog.
 */
package com.app.EdugorillaTest1.Views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.DashBoardAdapter;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.PlayStoreRatingDialog;
import com.app.EdugorillaTest1.CustomViews.ContactUsBottomSheet;
import com.app.EdugorillaTest1.CustomViews.CustomNotificationCenter;
import com.app.EdugorillaTest1.CustomViews.NonSwipeableViewPager;
import com.app.EdugorillaTest1.Fragments.HomeFragment;
import com.app.EdugorillaTest1.Fragments.MainQuizEngine;
import com.app.EdugorillaTest1.Fragments.MyPackages;
import com.app.EdugorillaTest1.Fragments.MyTestFragment;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.JavaScriptInterface;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.SharedPrefs;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.ContactDetails;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.utils.MoEProperties;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

public class MainDashboard extends EduGorillaBaseAppCompatActivity {

    /**
     * Both static values are written only by setViewLogin's profile-card callback. image_url is
     * replaced only when the card carries a non-null image, so a value from an earlier call
     * remains if a later card has none.
     */
    public static String image_url, profile_user_name;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.nav_view)
    public NavigationView nav_view;
    @BindView(R.id.profile_image)
    public CircleImageView profile_image;
    @BindView(R.id.logout)
    public TextView logout;
    @BindView(R.id.rate_us)
    public TextView rate_us;
    @BindView(R.id.tv_settings)
    public TextView tv_settings;

    @BindView(R.id.tv_contact_us)
    public TextView tv_contact_us;
    @BindView(R.id.tv_share)
    public TextView tv_share;
    @BindView(R.id.tv_promo_code)
    public TextView tv_promo_code;

    @BindView(R.id.tv_my_profile)
    public TextView tv_my_profile;

    @BindView(R.id.tv_enquiry)
    public TextView tv_enquiry;

    @BindView(R.id.tv_attemted_test)
    public TextView tv_attemted_test;


    @BindView(R.id.drawer_icon)
    public ImageView drawer_icon;

    @BindView(R.id.user_name)
    public TextView user_name;

    @BindView(R.id.imageView3)
    public ImageView imageView3;

    @BindView(R.id.header_background)
    public ImageView header_background;

    @BindView(R.id.rl_notification)
    public RelativeLayout rl_notification;

    @BindView(R.id.unread_notification)
    public TextView unread_notification;
    /**
     * Unlike the fields around it, this view has no binding annotation and is looked up by id in
     * onCreate, where its click toggles the drawer.
     */
    public ImageView imageView_menubar;
    @BindView(R.id.vp_dashbord)
    public NonSwipeableViewPager vp_dashbord;
    @BindView(R.id.tl_bottom_nav)
    public TabLayout tl_bottom_nav;
    /**
     * Badge-refresh scheduler. onResume creates a new one. setTablayout shuts down whatever is
     * here before it creates its own. onPause and onDestroy call shutdownNow on it.
     */
    public ScheduledExecutorService service;
    /**
     * Read in onCreate from the "ShowCase" preferences and true when that key has never been
     * written.
     */
    public Boolean traverseFlag;
    /**
     * Last popup HTML decoded by parseFirebasejson. If decoding throws, it keeps its previous
     * value (null on first use), and that value is what reaches the dialog.
     */
    public String result;
    public Toolbar toolbar;
    public SharedPreferences sharedPreferences;
    public ActionBarDrawerToggle toggle;
    public DashBoardAdapter dashBoardAdapter;
    /**
     * Becomes true on the first back press on the home tab and is reset after 2000 ms, so only a
     * second press inside that window leaves the app.
     */
    public boolean doubleBackToExitPressedOnce = false;
    /**
     * Stays null until a profile-card reply is parsed. The profile drawer item passes it as an
     * extra, so a tap before the reply arrives sends null.
     */
    public ProfileCardModal profileCardModal;

    public View view_Selected;
    public TextView tv_home, tv_mytest, tv_quiz, tv_mypack;
    public LinearLayout ll_home, ll_my_tset, ll_my_quiz, ll_my_package;

    public Context context;

    /**
     * These three are filled in onCreate only when the launch intent has an "activity_data" extra.
     * fire_base_exam_data is then parsed as a push payload if to_be_show is true.
     */
    public Boolean to_be_show = false;
    public String activity_data = "", fire_base_exam_data = "";

    /**
     * Assigned in onCreate. onPause, onResume and onDestroy all set the screen-name field on it,
     * so they depend on onCreate having run first.
     */
    public Tracker mTracker = null;
    public String keydata;
    /**
     * setTablayout sets this to the tab count, and callBackFromFragmentOnAttach counts it down.
     * Tab switching from the intent waits for it to reach zero.
     */
    public int countOfFragmentsToAttach = 0;
    public Data data;
    public String heading;

    /**
     * Start false and are only ever set to true, by the feature-status reply. Within this class,
     * quiz_availability is the one that setTablayout reads.
     */
    public Boolean about_exam_availability = false, quiz_availability = false, daily_news_and_current_affairs_availability = false;

    /**
     * The payload is parsed twice, in two separate try blocks. A payload without the analytics
     * code still records an event under a fallback name, and a payload without popup HTML simply
     * shows no dialog.
     */
    private void parseFirebasejson(String json_data) {
        try {
            JSONObject jsonObject = new JSONObject(json_data);
            // Example: a payload {"ga_analytics_code":"spring"} gives the event action
            // "spring_Open".
            keydata = jsonObject.getString("ga_analytics_code") + "_Open";
        } catch (Exception ex) {
            // Any parse failure or missing key lands here, so an event is always sent with at
            // least this generic action.
            keydata = "NotificationOpen";
        }
        mTracker = ((AppController) getApplication()).getDefaultTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // These are the analytics event parameters for category, action and label, giving
        // "Action", the key built above, and this app's package name.
        eventBuilder.set("&ec", "Action");
        eventBuilder.set("&ea", keydata);
        eventBuilder.set("&el", getPackageName());
        mTracker.send(eventBuilder.build());
        try {
            JSONObject jsonObject = new JSONObject(json_data);
            // getString throws when the key is absent. The outer catch then swallows the
            // exception, and no dialog is shown.
            String encodedHtml = jsonObject.getString("updated_test_popup_html");
            try {
                // The HTML arrives URL-encoded. Decoding turns "%3Cb%3E" into "<b>" and every "+"
                // into a space.
                result = URLDecoder.decode(encodedHtml, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            showPackageDetailDialog(result);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called only from the feature-status callbacks, after the availability flags are set. The
     * order of addFragment calls fixes the page positions 0 to 3 that the casts in onPageSelected
     * and every tab switch rely on.
     */
    private void setTablayout() {
        dashBoardAdapter = new DashBoardAdapter(getSupportFragmentManager());
        dashBoardAdapter.addFragment(new HomeFragment(), "ONE");
        dashBoardAdapter.addFragment(new MyTestFragment(), "Two");
        dashBoardAdapter.addFragment(new MainQuizEngine(), "Three");
        dashBoardAdapter.addFragment(new MyPackages(), "Four");
        vp_dashbord.setAdapter(dashBoardAdapter);
        tl_bottom_nav.setupWithViewPager(vp_dashbord);

        // The custom bottom-nav layout is inflated once. Its four item layouts are taken out of it
        // below and installed as the tabs' custom views.
        View view_mainDashboard = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_bottom_nav, null, false);
        TransitionManager.beginDelayedTransition(view_mainDashboard.findViewById(R.id.rl_root));

        try {
            Runnable periodicUnreadNotiTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int unreadNotificationCount =
                                        MoEHelper.getInstance(getApplicationContext()).getUnreadNotificationCount();
                                unread_notification.setText(String.valueOf(unreadNotificationCount));
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            // Any earlier scheduler, such as the one onResume started, is stopped first, so this
            // call leaves exactly one scheduler in the field.
            if (service != null)
                service.shutdownNow();
            service = Executors.newSingleThreadScheduledExecutor();
            // The task runs immediately and then once per second. The count is written on the UI
            // thread through runOnUiThread, because the badge TextView may only be touched there.
            service.scheduleAtFixedRate(periodicUnreadNotiTask, 0, 1, TimeUnit.SECONDS);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }

        ll_home = view_mainDashboard.findViewById(R.id.home);
        tv_home = view_mainDashboard.findViewById(R.id.tv_home);
        tv_mytest = view_mainDashboard.findViewById(R.id.tv_mytest);
        tv_quiz = view_mainDashboard.findViewById(R.id.tv_quiz);
        tv_mypack = view_mainDashboard.findViewById(R.id.tv_mypack);
        // The Play in-app update check is posted on the main looper one second after the tabs are
        // built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inAppUpdateController();
            }
        }, 1000);

        TransitionManager.beginDelayedTransition(ll_home, new TransitionSet().addTransition(new ChangeBounds()));
        ll_my_tset = view_mainDashboard.findViewById(R.id.my_test);
        TransitionManager.beginDelayedTransition(ll_my_tset, new TransitionSet().addTransition(new ChangeBounds()));
        ll_my_quiz = view_mainDashboard.findViewById(R.id.my_quiz);
        TransitionManager.beginDelayedTransition(ll_my_quiz, new TransitionSet().addTransition(new ChangeBounds()));

        ll_my_package = view_mainDashboard.findViewById(R.id.my_package);
        TransitionManager.beginDelayedTransition(ll_my_package, new TransitionSet().addTransition(new ChangeBounds()));

        // getTabAt returns null for a missing index. The four pages added above, mirrored into
        // four tabs by setupWithViewPager, guarantee indices 0 to 3 exist here.
        Objects.requireNonNull(tl_bottom_nav.getTabAt(0)).setCustomView(ll_home);
        Objects.requireNonNull(tl_bottom_nav.getTabAt(1)).setCustomView(ll_my_tset);

        Objects.requireNonNull(tl_bottom_nav.getTabAt(2)).setCustomView(ll_my_quiz);

        Objects.requireNonNull(tl_bottom_nav.getTabAt(3)).setCustomView(ll_my_package);

        // Only the tab's view is hidden. The quiz page stays in the adapter at position 2 and can
        // still be selected programmatically.
        if (!quiz_availability) {
            Objects.requireNonNull(tl_bottom_nav.getTabAt(2)).view.setVisibility(View.GONE);
        }

        // The listener is attached before the intent-driven selections below, so those selections
        // also recolor the tabs and log their events.
        tabBehaviourClick();


        // With a limit of 4 and only 3 other pages, no page is ever destroyed while swiping
        // between tabs.
        vp_dashbord.setOffscreenPageLimit(4);
        // With the four fragments above, this is 4, so four calls to callBackFromFragmentOnAttach
        // are needed before the "tab" extra is applied.
        countOfFragmentsToAttach = tl_bottom_nav.getTabCount();
        TransitionManager.beginDelayedTransition(vp_dashbord);
        TransitionManager.beginDelayedTransition(tl_bottom_nav);
        // The three extras are checked in this order. If several are true, the last selection
        // wins: attemptQuiz over attemptTest over show_bought_packages.
        if (getIntent().getBooleanExtra("show_bought_packages", false)) {
            TabLayout.Tab tab = tl_bottom_nav.getTabAt(3);
            if (tab != null) tab.select();
        }
        if (getIntent().getBooleanExtra("attemptTest", false)) {
            tl_bottom_nav.selectTab(tl_bottom_nav.getTabAt(1), true);
        }
        if (getIntent().getBooleanExtra("attemptQuiz", false)) {
            tl_bottom_nav.selectTab(tl_bottom_nav.getTabAt(2), true);
        }
    }

    /**
     * Selected tabs get the plain icon and the red label color, and unselected tabs get the "_1"
     * icon variant and a light gray label. Each selection also logs an analytics event.
     */
    private void tabBehaviourClick() {

        tl_bottom_nav.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MoEProperties moEProperties = new MoEProperties();
                Bundle params = new Bundle();
                // This is the item layout installed by setTablayout. Each case finds its icon and
                // label by the ids from that layout.
                view_Selected = tab.getCustomView();
                String eventName = "";
                int position = tab.getPosition();
                // Event names per position are main_dashboard, my_tests, quiz and my_packages.
                // Positions 1 to 3 also attach an action of "tab click". Each event goes to both
                // AppController.logFacebookEvent and MoEHelper.
                switch (position) {
                    case 0:
                        ImageView view = view_Selected.findViewById(R.id.ic_home);
                        TextView textView = view_Selected.findViewById(R.id.tv_home);
                        view.setImageDrawable(getResources().getDrawable(R.drawable.home));
                        textView.setTextColor(getResources().getColor(R.color.edugorilla_red));

                        moEProperties.addAttribute("app_name", getString(R.string.app_name));
                        moEProperties.addAttribute("app_package", getPackageName());
                        params = new Bundle();
                        eventName = "main_dashboard";
                        AppController.logFacebookEvent(params, eventName);
                        MoEHelper.getInstance(context).trackEvent(eventName, moEProperties);
                        break;
                    case 1:
                        view = view_Selected.findViewById(R.id.ic_assessment);
                        TextView textView1 = view_Selected.findViewById(R.id.tv_mytest);
                        view.setImageDrawable(getResources().getDrawable(R.drawable.tests));
                        textView1.setTextColor(getResources().getColor(R.color.edugorilla_red));

                        moEProperties.addAttribute("action", "tab click");
                        moEProperties.addAttribute("app_name", getString(R.string.app_name));
                        moEProperties.addAttribute("app_package", getPackageName());
                        params = new Bundle();
                        params.putString("action", "tab click");
                        eventName = "my_tests";
                        AppController.logFacebookEvent(params, eventName);
                        MoEHelper.getInstance(getApplicationContext()).trackEvent(eventName, moEProperties);

                        break;
                    case 2:
                        view = view_Selected.findViewById(R.id.ic_my_quiz);
                        TextView textView2 = view_Selected.findViewById(R.id.tv_quiz);
                        view.setImageDrawable(getResources().getDrawable(R.drawable.quiz));
                        textView2.setTextColor(getResources().getColor(R.color.edugorilla_red));

                        moEProperties.addAttribute("action", "tab click");
                        moEProperties.addAttribute("app_name", getString(R.string.app_name));
                        moEProperties.addAttribute("app_package", getPackageName());
                        params = new Bundle();
                        params.putString("action", "tab click");
                        eventName = "quiz";
                        AppController.logFacebookEvent(params, eventName);
                        MoEHelper.getInstance(getApplicationContext()).trackEvent(eventName, moEProperties);
                        break;
                    case 3:
                        view = view_Selected.findViewById(R.id.ic_my_package);
                        TextView textView3 = view_Selected.findViewById(R.id.tv_mypack);
                        view.setImageDrawable(getResources().getDrawable(R.drawable.my_packages));
                        textView3.setTextColor(getResources().getColor(R.color.edugorilla_red));

                        moEProperties.addAttribute("action", "tab click");
                        moEProperties.addAttribute("app_name", getString(R.string.app_name));
                        moEProperties.addAttribute("app_package", getPackageName());
                        params = new Bundle();
                        params.putString("action", "tab click");
                        eventName = "my_packages";
                        AppController.logFacebookEvent(params, eventName);
                        MoEHelper.getInstance(getApplicationContext()).trackEvent(eventName, moEProperties);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The icon and color are reverted for whichever tab lost the selection, using the
                // same position-to-id mapping as onTabSelected.
                View view_UNSelected = tab.getCustomView();
                ImageView img_unselected;
                TextView tv_selected;
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        img_unselected = view_UNSelected.findViewById(R.id.ic_home);
                        tv_selected = view_UNSelected.findViewById(R.id.tv_home);
                        img_unselected.setImageDrawable(getResources().getDrawable(R.drawable.home_1));
                        tv_selected.setTextColor(getResources().getColor(R.color.light_gray));
                        break;
                    case 1:
                        img_unselected = view_UNSelected.findViewById(R.id.ic_assessment);
                        tv_selected = view_UNSelected.findViewById(R.id.tv_mytest);
                        img_unselected.setImageDrawable(getResources().getDrawable(R.drawable.tests_1));
                        tv_selected.setTextColor(getResources().getColor(R.color.light_gray));


                        break;
                    case 2:
                        img_unselected = view_UNSelected.findViewById(R.id.ic_my_quiz);
                        tv_selected = view_UNSelected.findViewById(R.id.tv_quiz);
                        img_unselected.setImageDrawable(getResources().getDrawable(R.drawable.quiz_1));
                        tv_selected.setTextColor(getResources().getColor(R.color.light_gray));
                        break;
                    case 3:
                        img_unselected = view_UNSelected.findViewById(R.id.ic_my_package);
                        tv_selected = view_UNSelected.findViewById(R.id.tv_mypack);
                        img_unselected.setImageDrawable(getResources().getDrawable(R.drawable.my_packages_1));
                        tv_mypack.setTextColor(getResources().getColor(R.color.light_gray));
                        break;
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        vp_dashbord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    try {
                        ((MyTestFragment) dashBoardAdapter.getItem(position)).reload();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (position == 0) {
                    ((HomeFragment) dashBoardAdapter.getItem(position)).reload();
                }
                if (position == 2) {
                    ((MainQuizEngine) dashBoardAdapter.getItem(position)).reload();
                }
                if (position == 3) {
                    ((MyPackages) dashBoardAdapter.getItem(position)).reload();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Starts an update only when one is available and the immediate, blocking type is allowed.
     * Other availability states and flexible-only updates do nothing. The request code comes back
     * through onActivityResult, which only logs it.
     */
    public void startUpdateIfAvailable(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {

                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1212);


            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Besides stopping the badge scheduler, this clears the tracked screen name and writes false
     * to "notification_value" in the "notification" preferences.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            service.shutdownNow();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        mTracker.set("&cd", null);
        SharedPreferences sharedPreferences = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("notification_value", false);
        editor.apply();
    }

    /**
     * The badge refresh is stopped before super.onPause, so no tick touches the views while the
     * screen is in the background.
     */
    @Override
    public void onPause() {
        try {
            service.shutdownNow();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }

        mTracker.set("&cd", null);
        super.onPause();
    }

    @Override
    public void onResume() {
        // A fresh scheduler is created on every resume. Together with onPause, this keeps the
        // badge refreshing only while the screen is in the foreground.
        super.onResume();
        try {
            Runnable periodicUnreadNotiTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int unreadNotificationCount =
                                        MoEHelper.getInstance(getApplicationContext()).getUnreadNotificationCount();
                                unread_notification.setText(String.valueOf(unreadNotificationCount));
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            service = Executors.newSingleThreadScheduledExecutor();
            service.scheduleAtFixedRate(periodicUnreadNotiTask, 0, 1, TimeUnit.SECONDS);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }


        // Together with the transparent scrim set in onCreate, this keeps the drawer's slide
        // effect from darkening the content.
        drawer.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The profile card is fetched again on every resume, so edits made on the profile screen
        // show up on return.
        setViewLogin();

        mTracker.set("&cd", "Main Dashboard");
    }

    @Override
    public void onBackPressed() {
        // From any other tab, back first returns to the home tab instead of leaving.
        if (tl_bottom_nav.getSelectedTabPosition() != 0) {
            tl_bottom_nav.selectTab(tl_bottom_nav.getTabAt(0), true);
        } else {
            // This is the second press within the 2000 ms window. Besides super.onBackPressed, the
            // device home screen is launched in a new task and this activity is finished.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, context.getString(R.string.tap_back_message), Toast.LENGTH_SHORT).show();
            // The window closes after 2000 ms. A press after that only repeats the toast.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_main_dashboard);

        context = this;
        ButterKnife.bind(this);
        sendToPopularExamsIfExamIdNotSet();
        mTracker = ((AppController) getApplication()).getDefaultTracker();
        mTracker.set("&cd", "Main Dashboard");
        mTracker.setStartSession(true);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // This request is asynchronous, so tl_bottom_nav has no tabs until its callback runs
        // setTablayout.
        setBottomNavigationIconsAndSetContactDetails();

        imageView_menubar = findViewById(R.id.menu_bar);

        imageView_menubar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);

                }
            }
        });

        // When the app is not a white-label build, the default drawer icon, header image and
        // drawer background color are applied.
        if (!CommonMethods.isWhiteLabelApp(context)) {
            drawer_icon.setImageResource(R.drawable.drawer_icon);
            header_background.setImageResource(R.drawable.nav_header_image);
            nav_view.setBackgroundColor(getResources().getColor(R.color.navigation_drawer_background));
        }

        // Promo codes are hidden for one specific package name.
        if (context.getPackageName().equals("com.app.testseries.speed16")) {
            tv_promo_code.setVisibility(View.GONE);
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The same view that ButterKnife bound to this field is looked up again by id.
        drawer = findViewById(R.id.drawer_layout);

        drawer.setScrimColor(Color.TRANSPARENT);
        drawer.setDrawerElevation(0f);
        sharedPreferences = getSharedPreferences("ShowCase", Context.MODE_PRIVATE);
        traverseFlag = sharedPreferences.getBoolean("MainDasboard-traverse", true);
        // The three push-related fields are read only when an "activity_data" string is present.
        // to_be_show defaults to false otherwise.
        if (getIntent().getExtras() != null)

        {
            if (getIntent().getStringExtra("activity_data") != null) {
                to_be_show = getIntent().getBooleanExtra("to_be_show", false);
                activity_data = getIntent().getStringExtra("activity_data");
                fire_base_exam_data = getIntent().getStringExtra("firebase_exam_data");
            }
        }
        // White-label builds hide the notification center entry. All other builds open
        // CustomNotificationCenter from it.
        if (CommonMethods.isWhiteLabelApp(context)) {
            rl_notification.setVisibility(View.GONE);
        } else {
            rl_notification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainDashboard.this, CustomNotificationCenter.class));
                }
            });
        }

        toggle =
                new ActionBarDrawerToggle(this, drawer, toolbar,
                        R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

                    // The toggle's slide callback moves and shrinks the main content as the drawer
                    // opens. super is still called, so the toggle keeps its own state.
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {

                        // Shift and shrink the main content as the drawer slides open
                        int slideX = (int) (drawerView.findViewById(R.id.main_header_rl).getWidth() * slideOffset);
                        // Example: with a header 300 px wide and the drawer half open (offset
                        // 0.5), the content is shifted 150 px to the right.
                        findViewById(R.id.main_container).setX(slideX);

                        // The scale runs from 1.0 closed to 0.9 fully open. At offset 0.5 it is 1
                        // - 0.5 * 0.1 = 0.95.
                        float scaleFactor = 1 - (slideOffset * (1 - 0.9f));
                        findViewById(R.id.main_container).setScaleX(scaleFactor);
                        findViewById(R.id.main_container).setScaleY(scaleFactor);
                        super.onDrawerSlide(drawerView, slideOffset);
                    }
                };
        // The hamburger indicator is turned off. The separate menu_bar image above opens and
        // closes the drawer instead.
        toggle.setDrawerIndicatorEnabled(false);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Captured once when the screen is created. The share handler compares it by exact string
        // equality to pick the message language.
        String languageName = Locale.getDefault().getDisplayName();

        // The share text is built from the app name plus a store-listing link ending in this
        // package id. A share_app event is logged with the chosen language code before the system
        // chooser opens.
        tv_share.setOnClickListener((view ->

        {
            LocaleHelper.onAttach(context);
            String sAux = context.getPackageName();
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.try_this));
            MoEProperties moEProperties = new MoEProperties();
            Bundle params = new Bundle();
            // The display name written in Devanagari is matched here, giving the Hindi text and
            // the "hi" code.
            if (languageName.equals("हिन्दी")) {
                moEProperties.addAttribute("lang", "hi");
                params = new Bundle();
                params.putString("lang", "hi");
                sAux = "अपने " + getString(R.string.app_name) + " स्कोर को बेहतर बनाने के लिए, Studyforge " + getString(R.string.app_name) + " ऐप डाउनलोड करें। हम आपको " + getString(R.string.app_name) + " के लिए आपकी तैयारी में सहायता करने हेतु " +
                        getString(R.string.app_name) + " मॉक टेस्ट, अनुभागीय परीक्षण और पिछले वर्षों के प्रश्नपत्र का प्रदान करते हैं।\n" +
                        "  https://play.google.com/store/apps/details?id=" + sAux;
            } else if (languageName.equals("ಕನ್ನಡ")) {
                moEProperties.addAttribute("lang", "kn");
                params = new Bundle();
                params.putString("lang", "kn");
                sAux = "ನಿಮ್ಮ  ಸ್ಕೋರ್ ಸುಧಾರಿಸಲು ,Studyforge \n" +
                        getString(R.string.app_name) + "ಅಪ್ಲಿಕೇಶನ್ ಡೌನ್\u200cಲೋಡ್ ಮಾಡಿಕೊಡಿ ನಾವು ನಿಮಗೆ ಸಮರ್ಧಿಯನ್ನು ಒದಗಿಸುತ್ತವೆ"
                        + getString(R.string.app_name) + "ನಿಮ್ಮ  ತಯಾರಿಕೆಯಲ್ಲಿ ನಿಮಗೆ ಸಹಾಯ ಮಾಡಲು ಅಣಕು ಪರೀಕ್ಷೆಗಳು ,"
                        + getString(R.string.app_name) + " ವಿಭಾಗಯ ಪರೀಕ್ಷೆಗಳು ಮತ್ತುಹಿಂದಿನ ವರ್ಶದ ಪತ್ರಿಕೆಗಳು.\n" +
                        "  https://play.google.com/store/apps/details?id=" + sAux;
            } else {
                moEProperties.addAttribute("lang", "en");
                params = new Bundle();
                params.putString("lang", "en");
                sAux = "To improve your " + getString(R.string.app_name) + " score, download the Studyforge " + getString(R.string.app_name) +
                        " App.\n" +
                        " We provide you with a plethora of " + getString(R.string.app_name) + " mock tests, sectional tests and previous year papers to aid you in your preparation for " + getString(R.string.app_name) +
                        "\n" +
                        "  https://play.google.com/store/apps/details?id=" + sAux;
            }
            moEProperties.addAttribute("app_name", context.getString(R.string.app_name));

            moEProperties.addAttribute("app_package", context.getPackageName());
            String eventName = "share_app";
            AppController.logFacebookEvent(params, eventName);
            MoEHelper moEHelper = MoEHelper.getInstance(context.getApplicationContext());
            moEHelper.trackEvent(eventName, moEProperties);

            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, context.getString(R.string.share_via_text)));

        }));

        tv_contact_us.setOnClickListener((view ->

        {
            ContactUsBottomSheet contactUsBottomSheet = new ContactUsBottomSheet();
            contactUsBottomSheet.show(getSupportFragmentManager(), "Contact Us");
            closeDrawer();
        }));

        // The base URL resource is copied into shared preferences on every launch of this screen.
        SharedPrefs.setString("base_url", getString(R.string.BASE_URL));
        String examName = CommonMethods.getExamName(this);
        TextView tv_exam_name = findViewById(R.id.exam_name);
        tv_exam_name.setText(examName);

        LinearLayout view_coi = findViewById(R.id.open_coi_activity);
        view_coi.setOnClickListener((view ->

        {
            Intent intent = new Intent(getApplicationContext(), CoiView.class);
            startActivity(intent);
        }));

        // Logout runs only after confirmation in the dialog. The "no" button just dismisses it.
        logout.setOnClickListener((view ->

        {
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
            customAlertDialog.setBody(getString(R.string.text_do_u_really_want_logout));
            customAlertDialog.setButton1(getString(R.string.text_no), view1 -> customAlertDialog.dismiss());
            customAlertDialog.setButton3(getString(R.string.text_logout), view2 -> {
                customAlertDialog.dismiss();
                initiateLogoutProcess();
            });
            customAlertDialog.show();
        }));

        rate_us.setOnClickListener((view ->

        {
            closeDrawer();
            // The rating dialog is shown with an empty string argument.
            new PlayStoreRatingDialog(context).show("");
        }));

        tv_settings.setOnClickListener((view ->

        {
            // Unlike the other drawer items, settings also finishes this dashboard after starting
            // the new screen.
            Intent my_settings = new Intent(context, SettingsActivity.class);
            startActivity(my_settings);
            closeDrawer();
            finish();
        }));

        tv_promo_code.setOnClickListener((view ->

        {
            Intent promo_code = new Intent(context, ActivationKeyActivity.class).putExtra("show", true);
            startActivity(promo_code);
            closeDrawer();
        }));

        tv_my_profile.setOnClickListener((view ->

        {
            Intent intent = new Intent(context, EditProfile.class);
            // This carries whatever card setViewLogin last parsed, which may still be null.
            intent.putExtra("profile_card", profileCardModal);
            startActivity(intent);
            closeDrawer();
        }));

        if (CommonMethods.isWhiteLabelApp(context)) {
            tv_enquiry.setVisibility(View.GONE);
        } else {
            tv_enquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(context, LeadsActivity.class);
                    startActivity(in);
                }
            });
        }


        tv_attemted_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Attmpted_test_activty.class);
                startActivity(intent);
                closeDrawer();
            }
        });

        // An "extra_data" string marks a push payload. It takes precedence over the
        // activity_data/firebase_exam_data pair read earlier.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("extra_data") != null) {
            // Logged-out users are sent to IntroActivity with the payload passed on as
            // firebase_exam_data and to_be_show set. This screen finishes.
            if (!SharedPrefs.getBoolean("is_logged_in", false)) {
                Intent intent = new Intent(context, IntroActivity.class);
                intent.putExtra("to_be_show", true);
                intent.putExtra("firebase_exam_data", getIntent().getStringExtra("extra_data"));
                intent.putExtra("activity_data", "none");
                startActivity(intent);
                finish();

            } else {
                String json_data = getIntent().getStringExtra("extra_data");
                parseFirebasejson(json_data);
            }
        } else {
            // This path is used only when to_be_show was set and a non-empty payload was captured
            // from the intent above.
            if (to_be_show && !fire_base_exam_data.equalsIgnoreCase("")) {
                parseFirebasejson(fire_base_exam_data);
            }
        }
    }

    /**
     * Closing is conditional, so the drawer items can call this whether or not the drawer is open.
     */
    private void closeDrawer() {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
    }

    /**
     * Shows the decoded push HTML in a WebView inside a transparent-background dialog. Its cancel
     * image is the only dismiss control this method adds.
     */
    private void showPackageDetailDialog(String result) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.fire_base_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        WebView text = dialogView.findViewById(R.id.html_text);
        ImageView cancel_btn = dialogView.findViewById(R.id.cancel_dailog_btn);
        text.getSettings().setDefaultTextEncodingName("utf-8");
        text.getSettings().setJavaScriptEnabled(true);
        text.setWebChromeClient(new WebChromeClient());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // File access and file-URL cross access are switched off for this WebView.
        text.getSettings().setAllowFileAccess(false);
        text.getSettings().setAllowFileAccessFromFileURLs(false);
        text.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The null encoding argument means the markup is passed as text rather than base64.
        text.loadData(result, "text/html; charset=utf-8", null);
        text.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        JavaScriptInterface JSInterface = new JavaScriptInterface(this);
        final WebSettings settings = text.getSettings();
        settings.setJavaScriptEnabled(true);
        // Scripts in the popup can reach the JavaScriptInterface object under the global name
        // "JSInterface".
        text.addJavascriptInterface(JSInterface, "JSInterface");
        dialog.show();
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each call lowers the counter by one. With four tabs, the fourth call takes it from 1 to 0
     * and triggers the intent-driven tab switch. Any later call runs the switch check again.
     */
    public void callBackFromFragmentOnAttach() {
        --countOfFragmentsToAttach;
        if (countOfFragmentsToAttach < 1) {
            checkIntentExtraForTabSwitchingAndSwitch();
        }
    }

    public void checkIntentExtraForTabSwitchingAndSwitch() {
        try {
            if (getIntent().getExtras() != null && getIntent().getStringExtra("tab") != null) {
                // The extra is 1-based. For example, "2" selects index 1, the tests tab.
                // Out-of-range values such as "0" (index -1) are ignored, and a non-numeric string
                // throws and is caught below.
                int tabPosition = Integer.parseInt(getIntent().getStringExtra("tab")) - 1;
                if (tabPosition >= 0 & tabPosition < tl_bottom_nav.getTabCount()) {
                    tl_bottom_nav.selectTab(tl_bottom_nav.getTabAt(tabPosition), true);
                }
                // The extra is removed after use, so a later run of this method does not switch
                // tabs again.
                getIntent().removeExtra("tab");
            } else {
                // Without a "tab" extra, the dashboard-open event is logged instead.
                MoEProperties moEProperties = new MoEProperties();
                moEProperties.addAttribute("app_name", getString(R.string.app_name));
                moEProperties.addAttribute("app_package", getPackageName());
                String eventName = "main_dashboard";
                Bundle params = new Bundle();
                AppController.logFacebookEvent(params, eventName);
                MoEHelper moEHelper = MoEHelper.getInstance(context);
                moEHelper.trackEvent(eventName, moEProperties);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a fresh update manager on each call and queries update info. Both listeners run on
     * the main thread, where failures are only printed.
     */
    public void inAppUpdateController() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this.getApplicationContext());

        final Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, Throwable::printStackTrace);

        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, appUpdateInfo -> startUpdateIfAvailable(appUpdateManager, appUpdateInfo));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("*****In Result %s", data);
    }

    /**
     * Requests the feature flags for the stored exam id. In onResponse, the tabs are built only
     * when the status is true, the data is non-null and every key read below is present. Otherwise
     * the exception or false check skips setTablayout.
     */
    public void setBottomNavigationIconsAndSetContactDetails() {
        int exam_id = CommonMethods.getExamId(context);
        ApiInterface api = ApiClient.getClient(false).create(ApiInterface.class);
        Call<String> call = api.getAppFeatureStatus(String.valueOf(exam_id));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    Response callFModal = ApiClient.getResponseModal(response.body());
                    if (callFModal.getStatus()) {
                        String featureStatus = callFModal.getResult().getData();
                        if (featureStatus != null) {
                            JSONObject featureStatusJSON = new JSONObject(featureStatus);
                            Gson gson = new Gson();
                            // This JSON-to-Gson round trip stores only the fields that
                            // ContactDetails maps, re-serialized under "contact_details_value" in
                            // the "contact_details" preferences.
                            ContactDetails contactDetails = gson.fromJson(String.valueOf(featureStatusJSON), ContactDetails.class);
                            String contact_details_value = gson.toJson(contactDetails);
                            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("contact_details", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("contact_details_value", contact_details_value);
                            editor.apply();

                            // News is flagged available only when both keys are true. getBoolean
                            // throws if either key is missing.
                            if (featureStatusJSON.getBoolean("ft_show_news_and_current_affairs")
                                    && featureStatusJSON.getBoolean("active_current_affairs"))
                                daily_news_and_current_affairs_availability = true;

                            if (featureStatusJSON.getBoolean("ft_show_quizes")) {
                                quiz_availability = true;
                            }
                            if (featureStatusJSON.getBoolean("ft_allow_l2_single")) {
                                about_exam_availability = true;
                            }
                            // The flags are set before this call, so setTablayout sees
                            // quiz_availability when deciding whether to hide the quiz tab.
                            setTablayout();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                // The tabs are still built, with the features left at their defaults.
                setTablayout();
            }
        });
    }

    /**
     * Logged-in users get their profile card fetched and shown in the drawer header. Everyone else
     * gets a placeholder image and a greeting.
     */
    public void setViewLogin() {
        if (SharedPrefs.getBoolean("is_logged_in", false)) {
            ApiInterface api = ApiClient.getClient(false).create(ApiInterface.class);
            Call<String> call = api.getProfileCard();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Gson gson = new Gson();

                    // The reply body is parsed outside the try block below. Only the steps after
                    // it fall into the logout handling.
                    Response callfModal = ApiClient.getResponseModal(response.body());
                    try {
                        Timber.d("response profile card:  %s", response.body());
                        profileCardModal = gson.fromJson(callfModal.getResult().getData(), ProfileCardModal.class);
                        // Name, email and phone are also cached in SharedPrefs under full_name,
                        // email and mobile.
                        SharedPrefs.setString("full_name", profileCardModal.getName());
                        SharedPrefs.setString("email", profileCardModal.getEmail());
                        SharedPrefs.setString("mobile", profileCardModal.getPhoneNo());
                        if (profileCardModal.getProfileImage() != null)
                            image_url = profileCardModal.getProfileImage();

                        profile_user_name = profileCardModal.getName();

                        Utils.LoadImage(context, profile_image, profileCardModal.getProfileImage());
                        user_name.setText(profileCardModal.getName());

                    } catch (Exception ex) {
                        // Any failure reading the card, such as a null result or missing data,
                        // logs the user out and shows the "logged in somewhere else" message.
                        initiateLogoutProcess();
                        Toast.makeText(context, getString(R.string.logged_in_somewhere_else), Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure is only logged. The header keeps whatever it showed
                    // before.
                    Timber.e("Error profilecard: %s", t.getLocalizedMessage());
                }
            });

        } else {
            // Logged-out state shows a placeholder drawable and the "hey there" greeting string.
            profile_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_balance_black_24dp));
            user_name.setText(getString(R.string.heythere));
        }
    }
}
