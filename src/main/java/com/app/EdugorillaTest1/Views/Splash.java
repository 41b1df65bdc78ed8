/*
 * Launch screen that records app-open analytics, refreshes cached settings from the server and
 * then routes the user onward. onCreate starts background Retrofit calls whose replies only write
 * SharedPreferences: the topic list when due, language codes and the Facebook app id. It then
 * calls hitApiToCheckAppUpdate, whose outcome decides navigation. A newer server version shows the
 * update dialog, while no update, a parse error, an unsuccessful reply or a network failure call
 * getAllData, which hands an empty Data to gotoNextActivity. The Tracker is assigned in onCreate,
 * and the lifecycle methods set or clear its screen name.
 */
package com.app.EdugorillaTest1.Views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.AppUpdateAvailableDialog;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.SharedPrefs;
import com.app.EdugorillaTest1.Helpers.Shuffle;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.messaging.FirebaseMessaging;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.utils.MoEProperties;
import com.moengage.core.listeners.OnAppBackgroundListener;
import com.tuyenmonkey.mkloader.MKLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Splash extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through Splash_ViewBinding, so all four views are
     * null before that call; the layout must contain both loaders, the container and the logo.
     */
    @BindView(R.id.splash_container)
    public ConstraintLayout splash_container;
    @BindView(R.id.MKLoaderWhiteLabel)
    public MKLoader mkLoaderWhiteLabel;
    @BindView(R.id.MKLoaderEdugorilla)
    public MKLoader mkLoaderEdugorilla;
    @BindView(R.id.primary_logo)
    public ImageView logo;

    public Context context;
    public Data data;
    /**
     * These are never assigned in this class, so the extras that gotoNextActivity puts for them
     * carry the int default 0.
     */
    public int Students,Test_taken,Test_avail;

    /**
     * Points at whichever loader onCreate made visible; hitApiToCheckAppUpdate shows it and
     * gotoNextActivity hides it, so it must be set before either runs.
     */
    public MKLoader progressbar;
    public long init_mili_time;
    /**
     * Set only inside the subscribe callback, so getopicforsubscribe returns the value from before
     * its request, which is null on a first run.
     */
    public String exam_key;
    /**
     * Assigned in onCreate; the lifecycle methods below dereference it, so they rely on onCreate
     * having run first.
     */
    public Tracker mTracker=null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // "&cd" is the Analytics screen-name field; clearing it stops later hits from this tracker
        // being tagged with this screen.
        mTracker.set("&cd", null);
    }
    @Override
    public void onPause() {
        mTracker.set("&cd", null);
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restores the screen name that onPause cleared, so hits after returning are again tagged
        // as Splash.
        mTracker.set("&cd", "Splash");
    }
    static {
        // Lets AppCompat load vector drawables from resources on older platform versions; it is
        // set once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    // Subscribes this device to the given FCM topic.
    private void topicSubscribe(String topic) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // A legacy prefix is stripped by dropping its 8 characters, so "/topics/news" becomes
        // "news".
        if (topic != null && topic.startsWith("/topics/")) {
            Log.w("FirebaseMessaging",
                    "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in subscribeToTopic.");
            topic = topic.substring(8);
        }
        // subscribeToTopic throws IllegalArgumentException for a null name, or any name outside
        // [a-zA-Z0-9-_.~%]{1,900}. That includes an empty string.
        Task<Void> task = messaging.subscribeToTopic(topic);
        // The success listener does nothing and no failure listener is attached, so the outcome of
        // the subscription is not observed.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init_mili_time = System.currentTimeMillis();
        setContentView(R.layout.activity_splash);

        // Must run before any use of the bound views, such as the loader choice below.
        ButterKnife.bind(this);
        // Every launch subscribes to this fixed general topic, apart from the exam-specific list
        // fetched in getopicforsubscribe.
        topicSubscribe("eg_1_general_channel");
        this.context = this;

        // Both calls only start network requests; their replies write preferences and do not hold
        // up navigation.
        checkapicalldate();
        loadlanguage();

        // Chooses the loader and logo style; progressbar must be assigned here because
        // hitApiToCheckAppUpdate, called at the end of onCreate, shows it.
        if (CommonMethods.isWhiteLabelApp(context)) {
            mkLoaderWhiteLabel.setVisibility(View.VISIBLE);
            progressbar = mkLoaderWhiteLabel;
        } else {
            // Context.getDrawable(int) needs API 21, hence the version check; on older versions
            // the logo from the layout stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                logo.setImageDrawable(getDrawable(R.drawable.gorilla_white));
            mkLoaderEdugorilla.setVisibility(View.VISIBLE);
            progressbar = mkLoaderEdugorilla;
            splash_container.setBackgroundColor(getResources().getColor(R.color.splash_background_edugorilla));
        }

        // Obtain the shared Tracker instance.
        AppController application = (AppController) getApplication();
        mTracker = application.getDefaultTracker();
        // The screen name is set before sending, so both the screen view and the AppOpen event are
        // attributed to Splash.
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.set("&cd", "Splash");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder()
                .set("&ec", "Action")
                .set("&ea", "AppOpen")
                .set("&el", getPackageName())
                .build());

        // MoEngage Event Tracking
       MoEProperties liteProperties = new MoEProperties();
        // These attributes go with the app_open event; the version name and code set below are
        // literals, and the same name string is what hitApiToCheckAppUpdate compares.
        liteProperties.addAttribute("appOpenDate", new Date());
        liteProperties.addAttribute("app_name", getString(R.string.app_name));
        liteProperties.addAttribute("app_package", getPackageName());

        AppController.logFacebookEvent(new Bundle(), "app_open");
        MoEHelper.getInstance(context).trackEvent("app_open", liteProperties);
        MoEHelper.getInstance(context).setUserAttribute("last_app_package_name", getPackageName());
        MoEHelper.getInstance(context).setUserAttribute("last_app_name", getString(R.string.app_name));
        MoEHelper.getInstance(context).setUserAttribute("last_app_version_name", "01.01.234");
        MoEHelper.getInstance(context).setUserAttribute("last_app_version_code", 234);
        // Only single-exam builds report the exam id resource as a user attribute.
        if (CommonMethods.isSingleApp(context))
            MoEHelper.getInstance(context).setUserAttribute("last_app_l2_id_used", getString(R.string.Exam_id));

        MoEHelper moEHelper = MoEHelper.getInstance(getApplicationContext());
        // Runs when MoEngage reports the app went to the background and logs a session exit to
        // both Facebook and MoEngage; a new listener is registered each time onCreate runs.
        OnAppBackgroundListener appBackgroundListener = () -> {
            MoEProperties props = new MoEProperties();
            props.addAttribute("app_name", getString(R.string.app_name));
            props.addAttribute("app_package", getPackageName());
            AppController.logFacebookEvent(new Bundle(), "app_session_exit");
            MoEHelper.getInstance(getApplicationContext()).trackEvent("app_session_exit", props);
        };
        moEHelper.registerAppBackgroundListener(appBackgroundListener);

        // storeFacebookAppID fetches only when no id is cached, and its reply arrives later, so on
        // a first launch the read below finds null and Facebook setup waits for a later launch.
        storeFacebookAppID();
        SharedPreferences linkerPref = getApplicationContext().
                getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE);
        String fbAppId = linkerPref.getString("fb_app_id", null);
        if (fbAppId != null) {
            // SDK errors are logged so they do not stop the splash flow.
            try {
                FacebookSdk.setApplicationId(fbAppId);
                FacebookSdk.setAutoLogAppEventsEnabled(true);
                AppEventsLogger.newLogger(this)
                        .logEvent("AppOpen");
            } catch (Exception error) {
                Timber.e("Error in facebook analytics : %s", error.toString());
                storeFacebookAppID();
            }
        }

        // Written on every launch so that other code reading SharedPrefs sees the current base URL
        // and salt.
        SharedPrefs.setString("base_url",getString(R.string.BASE_URL));
        SharedPrefs.setString("domain_salt",new Shuffle().getDomainSalt(context));
        String deviceLanguage=Locale.getDefault().getLanguage();

        SharedPrefs.setString("package_name","com.edugorilla.vdotest");
        // -34 is only the default for a missing key, so this branch runs until a language is
        // saved: "en" stores 1, "hi" 2, "kn" 3, and any other device language stores nothing and
        // lands here again next launch.
        if(SharedPrefs.getInt("lang_default", -34)== -34 ){

            switch (deviceLanguage) {
                case "en": // set english as default
                    SharedPrefs.setInt("lang_default", 1);
                    break;
                case "hi": // default languauge hindi
                    SharedPrefs.setInt("lang_default",2);
                    break;
                case "kn": // default languauge kannada
                    SharedPrefs.setInt("lang_default",3);
                    break;
            }
        }else {
            // Maps the saved code back to a locale (1 en, 2 hi, 3 kn); any other value leaves the
            // locale unchanged.
            if (SharedPrefs.getInt("lang_default", -24) == 1) {
                LocaleHelper.onAttach(context, "en");
            } else if (SharedPrefs.getInt("lang_default", -24) == 2) {
                LocaleHelper.onAttach(context, "hi");
            } else if (SharedPrefs.getInt("lang_default", -24) == 3) {
                LocaleHelper.onAttach(context, "kn");
            }
        }

        // Navigation continues from this call's callback, or from the update dialog.
        hitApiToCheckAppUpdate();
    }
    /**
     * Refetches topics when no fetch has been recorded or the saved date is at least three days
     * old. A saved day three days before today gives 3 × 86,400,000 ms, which divides to 3 and
     * triggers a fetch. Dates use the "dd MM yyyy" pattern, and a parse error is caught and skips
     * the fetch for this launch.
     */
    private void checkapicalldate(){
        SharedPreferences prefs = getSharedPreferences("apicheck", MODE_PRIVATE);
        boolean topicsFetched = prefs.getBoolean("shared_is_created", false);
        if (topicsFetched) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy");
                String currentDate = dateFormat.format(new Date());
                String savedDate = prefs.getString("api_call_date", "01/12/2020");
//Create date objects
                Date d1 = dateFormat.parse(savedDate);
                Date d2 = dateFormat.parse(currentDate);

                long diff = d2.getTime() - d1.getTime();

                // Integer division truncates, so a difference of 2.9 days counts as 2 and does not
                // refetch.
                long diffDays = diff / (24 * 60 * 60 * 1000);
                if (diffDays >= 3) {
                    getopicforsubscribe();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            getopicforsubscribe();
        }
    }
    private void getAllData(){
        // Navigation receives a fresh empty Data; nothing is loaded here.
        gotoNextActivity(new Data());
    }
    /**
     * Only single-exam builds send a request, keyed by the exam id and the L3 id resource. A
     * successful reply records the date and key in the "apicheck" preferences that
     * checkapicalldate reads, then subscribes to each topic listed. The caller ignores the
     * returned value.
     */
    private String getopicforsubscribe() {
        if (CommonMethods.isSingleApp(context)) {
            String examID = String.valueOf(CommonMethods.getExamId(this));
            String l3Id = getResources().getString(R.string.L3_id);
            ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
            Call<String> call = apiInterface.getSubscribe(examID, l3Id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Timber.d("Response: %s", response.body());
                    Response mainResponse = ApiClient.getResponseModal(response.body());
                    if (mainResponse != null && mainResponse.getStatus()) {
                        try {
                            exam_key=mainResponse.getResult().getData();

                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy");
                            String currentDate = dateFormat.format(new Date());
                            // commit writes synchronously, so the fetch date is stored before any
                            // topic subscription starts.
                            SharedPreferences.Editor prefs = getSharedPreferences("apicheck", MODE_PRIVATE).edit();
                            prefs.putBoolean("shared_is_created",true);
                            prefs.putString("api_call_date",currentDate);
                            prefs.putString("key",exam_key);
                            prefs.commit();
                         // This flattens a JSON-style list into topic names: ["a", "b"] → a  b →
                         // {"a","b"}. Runs of spaces split as one, so no item is empty.
                         String  example= mainResponse.getResult().getData().replace("\"","");
                         example=example.replace(","," ");
                            example=example.replace("[","");
                            example=example.replace("]","");
                            String[] items = example.trim().split(" +");
                            for (String s : items) {
                                topicSubscribe(s);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    } else if (mainResponse != null) {
                        Timber.d(mainResponse.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Timber.e("Error profile card: %s", "failed" + t.getLocalizedMessage());
                }
            });
        }
        return exam_key;
        }

    /**
     * Later checks override earlier ones: the logged-in state beats the language check, which
     * beats the first-launch and app-type choice. For example, a logged-in user with no exam id
     * goes to AllExamsPopularExamsForNewDesign even while is_first_launch is still true.
     */
    @SuppressLint("NewApi")
    private void gotoNextActivity( Data dataargs) {

        Intent intent = null;

        if (SharedPrefs.getBoolean("is_first_launch", true)) {
            intent = new Intent(this, SliderActivity.class);
        } else if (CommonMethods.isSingleApp(context)) {
            intent = new Intent(this, IntroActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }

        if (!SharedPrefs.getBoolean("is_lang_default_set", false)) {
            intent = new Intent(this, LanguageActivity.class);
        }

        if (SharedPrefs.getBoolean("is_logged_in", false)) {
            if (CommonMethods.getExamIDBase(context) == null) {
                intent = new Intent(this, AllExamsPopularExamsForNewDesign.class);
            } else {
                intent = new Intent(this, MainDashboard.class);
            }
        }
        // Whichever activity was chosen receives the same extras.
        intent.putExtra("data",dataargs);
        intent.putExtra("student",Students);
        intent.putExtra("test_taken",Test_taken);
        intent.putExtra("test_avail",Test_avail);
        progressbar.setVisibility(View.GONE);
        logo.setVisibility(View.VISIBLE);
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so pressing back on the next
        // screen does not return here.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    private void hitApiToCheckAppUpdate() {
        progressbar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        String path = "/api/v1/android/app_update_version";
        Call<String> call = apiInterface.makeGetRequest(path);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response mainResponse = ApiClient.getResponseModal(response.body());
                // A reply without a successful status (an error page has no body) moves on too.
                if (mainResponse != null && mainResponse.getStatus()) {
                    try {
                        // The data string is itself JSON holding features_updated, build_number
                        // and latest_version; a missing key throws, and the catch falls through to
                        // getAllData.
                        JSONObject resultObj = new JSONObject(mainResponse.getResult().getData());
                        JSONArray changesArr = resultObj.getJSONArray("features_updated");
                        resultObj.getInt("build_number");
                        String versionName = resultObj.getString("latest_version");

                        StringBuilder changes = new StringBuilder();

                        // Numbers the changes one per line, so ["A","B"] becomes "1. A\n2. B".
                        for (int i = 0; i < changesArr.length(); i++) {
                            if (i == 0) {
                                changes.append(i + 1).append(". ").append(changesArr.getString(i));
                            } else {
                                changes.append("\n").append(i + 1).append(". ").append(changesArr.getString(i));
                            }
                        }

                        String currVersionName = "01.01.234";

                        // Versions are compared as integer major.minor.patch, so "01.01.234"
                        // against "01.02.0" finds 1 equal to 1, then 1 less than 2, and shows the
                        // dialog. A version with fewer than three parts throws, and navigation
                        // continues.
                        String[] arr1 = currVersionName.split("\\.");
                        int major1 = Integer.parseInt(arr1[0]);
                        int minor1 = Integer.parseInt(arr1[1]);
                        int patch1 = Integer.parseInt(arr1[2]);

                        String[] arr2 = versionName.split("\\.");
                        int major2 = Integer.parseInt(arr2[0]);
                        int minor2 = Integer.parseInt(arr2[1]);
                        int patch2 = Integer.parseInt(arr2[2]);

                        if (major1 < major2 || (major1 == major2 && minor1 < minor2)
                                || (major1 == major2 && minor1 == minor2 && patch1 < patch2)) {
                            // On this branch getAllData is not called, so moving on is left to the
                            // dialog.
                            new AppUpdateAvailableDialog(Splash.this)
                                    .show(versionName, changes.toString());
                        } else {

                                getAllData();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getAllData();

                    }
                } else {
                    getAllData();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
               // A network failure still moves on to the next screen and also shows a toast.
               progressbar.setVisibility(View.GONE);
                getAllData();
                Toast.makeText(Splash.this,"Could not reach to server!",Toast.LENGTH_LONG).show();
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Caches the Facebook app id from the social endpoint in the "AnalyticsEssentials" preferences
     * that onCreate reads. The server is called only when no id is cached. A "{}" result, or one
     * without fb_app_id, leaves the cache empty, so the next launch asks again.
     */
    private void storeFacebookAppID() {
        SharedPreferences prefs = getApplicationContext().
                getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE);
        String fbAppId = prefs.getString("fb_app_id", null);

        if (fbAppId != null) {
            return;
        }

        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> call = apiInterface.getSocial();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.body() != null) {
                    String resp = response.body();
                    Response response1 = ApiClient.getResponseModal(resp);

                    String result = response1.getResult().getData();

                    if (!result.equals("{}")) {
                        try {
                            JSONObject resultObj = new JSONObject(result);

                            if (resultObj.has("fb_app_id")) {
                                String fb_app_id = resultObj.get("fb_app_id").toString();

                                SharedPreferences.Editor editor = getApplicationContext().
                                        getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE).edit();
                                editor.putString("fb_app_id", fb_app_id);
                                // apply writes in the background, so a read made straight after
                                // may still miss the new id.
                                editor.apply();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    /**
     * Expects a JSON object keyed by language name and writes each entry's symbol as lang_code
     * into a preferences file named after that key; {"hindi":{"symbol":"hi"}} stores "hi" in the
     * file "hindi". A missing symbol or a non-JSON body stops the loop through the catch.
     */
    public void loadlanguage() {
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false)
                .create(ApiInterface.class);
        Call<String> call = apiInterface.getLanguages();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    JSONObject object=new JSONObject(response.body());
                    JSONObject language;
                    for(int i=0;i<object.names().length();i++){
                        String name = object.names().getString(i);
                        language=object.getJSONObject(name);

                        SharedPreferences.Editor editor = getApplicationContext().
                                getSharedPreferences(name, Context.MODE_PRIVATE).edit();
                        editor.putString("lang_code", language.getString("symbol"));
                        editor.apply();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
