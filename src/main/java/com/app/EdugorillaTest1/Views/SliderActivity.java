/*
 * Runs a four-page animated intro slider and then hands off to either an intro screen or a login
 * screen. onCreate binds the views, reports a screen view to Google Analytics, sets a pager
 * adapter over four layout ids, and calls addAnimations. addAnimations builds one chain of
 * segments per view and passes each chain to the pager, leaving the content hidden until all are
 * registered. The continue button's listener picks the next activity through
 * CommonMethods.isSingleApp and finishes this one. Every position in the segments is a fraction of
 * the screen width or height read once in onCreate, so all motion scales with the device.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomViews.MyBounceInterpolator;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.R;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nightonke.wowoviewpager.WoWoViewPager;

import d.u.a.a.c_2;
import d.u.a.a.d_2;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity that owns the slider; its views and the layouts array must be ready before the adapter
 * and addAnimations use them, which onCreate guarantees by its order of calls.
 */
public class SliderActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    public WoWoViewPager viewPager;
    @BindView(R.id.view_p_1)
    public View view_p_1;
    @BindView(R.id.view_p_2)
    public View view_p_2;
    @BindView(R.id.view_p_3)
    public View view_p_3;
    @BindView(R.id.view_p_4)
    public View view_p_4;
    @BindView(R.id.skip)
    public TextView skip;

    @BindView(R.id.rl_content)
    public RelativeLayout rl_content;

    @BindView(R.id.anim_view1)
    public LottieAnimationView anim_view1;
    @BindView(R.id.anim_view2)
    public LottieAnimationView anim_view2;
    @BindView(R.id.anim_view3)
    public LottieAnimationView anim_view3;
    @BindView(R.id.anim_view4)
    public LottieAnimationView anim_view4;
    @BindView(R.id.anim_view5)
    public LottieAnimationView anim_view5;

    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.img3)
    public ImageView img3;
    @BindView(R.id.img4)
    public ImageView img4;
    @BindView(R.id.img5)
    public ImageView img5;
    @BindView(R.id.doctor)
    public ImageView doctor;

    /**
     * Holds the four page layout ids; the adapter's getCount returns its length and
     * instantiateItem indexes it by position, so adding an id here adds a page.
     */
    public int[] layouts;

    /**
     * Read from Utils once in onCreate and then multiplied by fixed fractions in addAnimations;
     * for example, with screenW 1080, screenW * 0.1F gives 108.
     */
    public int screenW, screenH;

    @BindView(R.id.btn_continue)
    public Button btn_continue;

    public Context context;

    public Tracker mTracker;

    /**
     * Google api client.
     */
    public GoogleApiClient mGoogleApiClient;

    public final int RC_SIGN_IN = 7;

    /**
     * Passed to a(...) on every d_2 builder in addAnimations, so changing it changes every
     * position segment of every view at once; the e_2 and c_2 builders never receive it.
     */
    public int ease = 30;

    public int p = 0;

    public CallbackManager callbackManager;
    public LoginManager loginManager;

    public ProgressDialog social_progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks the ids up in the
        // inflated activity_slider layout; swapping them leaves the fields null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        ButterKnife.bind(this);

        // Kept hidden while addAnimations builds and registers the segments; the end of
        // addAnimations makes it visible again, so the views are not shown before their animations
        // are attached.
        rl_content.setVisibility(View.GONE);

        // Stored so the anonymous click listener below can build its intents with the activity as
        // context.
        context = SliderActivity.this;

        // [START shared_tracker]
        // Obtain the shared Tracker instance.
        AppController application =  (AppController) getApplication();
        // The tracker comes from the shared AppController, so every screen that uses
        // getDefaultTracker reports through the same instance.
        mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        // [END shared_tracker]
        mTracker.set("&cd", "Intro Activity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());


        screenW = Utils.getScreenWidth();
        screenH = Utils.getScreenHeight();
        // Assigned before the adapter is created and attached, because the adapter reads
        // layouts.length and layouts[position] and would hit a null array otherwise.
        layouts = new int[]{
                R.layout.intro_slider_0,
                R.layout.intro_slider_1,
                R.layout.intro_slider_2,
                R.layout.intro_slider_3};

        MyViewPagerAdapter sampleAdapter = new MyViewPagerAdapter();

        viewPager.setAdapter(sampleAdapter);

        // Runs after setAdapter, since it registers its segment chains on the same viewPager that
        // now has its pages.
        addAnimations();

        // Starts a separate bounce on the continue button, independent of the page-driven segments
        // built in addAnimations.
        startAnimation(btn_continue);


        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = null;
                // When isSingleApp is true the user goes to IntroActivity, otherwise to
                // LoginActivity; no extras are put on either intent.
                if (CommonMethods.isSingleApp(context)) {
                    i = new Intent(context, IntroActivity.class);
                } else {
                    i = new Intent(context, LoginActivity.class);
                }

                startActivity(i); // result not returned

                // Finishing removes the slider from the back stack, so pressing back from the next
                // screen does not return here.
                finish();
            }
        });


    }

    private void addAnimations() {

        // The skip view is hidden here, yet a segment chain for it is still built and registered
        // further down.
        skip.setVisibility(View.GONE);

        int w = img1.getWidth() / 2;

        // These three locals are reused for every view; after each cast, builder and values point
        // at the same builder object, so a setter called through one is seen through the other.
        d.u.a.a.a_2.a_3 builder;
        d.u.a.a.f_2.a_2 values;
        c_2.b_2 lottie;

        // img1: movement over pages 0 to 3
        d.u.a.a.b_2 img1Move = new d.u.a.a.b_2(img1);
        // Worked example for img1 with screenW 1080 and screenH 1920: segment 0 passes e 1080, i
        // 108, h 192, l 192, and the last segment passes e 108, i -1080, h 288, l 288.
        builder = d_2.d();
        builder.b(0);
        // The object from d_2.d() is cast to d_2.b_2 so that the e, i, h and l setters can be
        // called on it before a(ease) and m().
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        values.i(screenW * 0.1F);
        values.h(screenH * 0.1F);
        values.l(screenH * 0.1F);
        builder.a(ease);
        // Each chained segment opens with the closing values of the one before: here e repeats the
        // previous i and h repeats the previous l, so a view does not jump when one segment ends
        // and the next starts. Edits must keep these pairs equal.
        values = finishSegmentAndStartNext((d_2.b_2) builder, img1Move, 1);
        values.e(screenW * 0.1F);
        values.i(screenW * 0.1F);
        values.h(screenH * 0.1F);
        values.l(screenH * 0.1F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img1Move, 2);
        values.e(screenW * 0.1F);
        values.i(screenW * 0.1F);
        values.h(screenH * 0.1F);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img1Move, 3);
        values.e(screenW * 0.1F);
        values.i((float) -screenW);
        values.h(screenH * 0.15F);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        // finishSegmentAndStartNext only adds the segment it is handed, so the final segment of a
        // chain has to be added explicitly here; leaving this line out drops it.
        img1Move.a(((d_2.b_2) builder).m());

        // The effect chain is separate from the move chain for the same view and holds one e_2
        // segment, given to b(2) with g(1.0F) and j(0.6); every img and anim_view effect below
        // repeats these values.
        d.u.a.a.b_2 img1Effect = new d.u.a.a.b_2(img1);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(0.6);
        img1Effect.a(((d.u.a.a.e_2.b_2) values).m());

        // img2: movement over pages 0 to 3
        d.u.a.a.b_2 img2Move = new d.u.a.a.b_2(img2);
        builder = d_2.d();
        builder.b(0);
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        values.i(screenW * 0.75F);
        values.h(screenH * 0.15F);
        values.l(screenH * 0.15F);
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img2Move, 1);
        values.e(screenW * 0.75F);
        values.i(screenW * 0.4F);
        values.h(screenH * 0.15F);
        values.l(screenH * 0.1F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img2Move, 2);
        values.e(screenW * 0.4F);
        values.i(screenW * 0.1F);
        values.h(screenH * 0.1F);
        values.l(screenH * 0.25F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img2Move, 3);
        values.e(screenW * 0.1F);
        values.i((float) -screenW);
        values.h(screenH * 0.25F);
        values.l(screenH * 0.25F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        img2Move.a(((d_2.b_2) builder).m());

        d.u.a.a.b_2 img2Effect = new d.u.a.a.b_2(img2);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(0.6);
        img2Effect.a(((d.u.a.a.e_2.b_2) values).m());

        // img3: movement over pages 0 to 3
        d.u.a.a.b_2 img3Move = new d.u.a.a.b_2(img3);
        builder = d_2.d();
        builder.b(0);
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        values.i(screenW * 0.15F);
        values.h(screenH * 0.3F);
        values.l(screenH * 0.3F);
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img3Move, 1);
        values.e(screenW * 0.15F);
        values.i(screenW * 0.7F);
        values.h(screenH * 0.3F);
        values.l(screenH * 0.1F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img3Move, 2);
        values.e(screenW * 0.7F);
        values.i(screenW * 0.1F);
        values.h(screenH * 0.1F);
        values.l(screenH * 0.35F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img3Move, 3);
        values.e(screenW * 0.1F);
        values.i((float) -screenW);
        values.h(screenH * 0.35F);
        values.l(screenH * 0.35F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        img3Move.a(((d_2.b_2) builder).m());

        d.u.a.a.b_2 img3Effect = new d.u.a.a.b_2(img3);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(0.6);
        img3Effect.a(((d.u.a.a.e_2.b_2) values).m());

        // img4: movement over pages 0 to 3
        d.u.a.a.b_2 img4Move = new d.u.a.a.b_2(img4);
        builder = d_2.d();
        builder.b(0);
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        values.i(screenW * 0.25F);
        values.h(screenH * 0.5F);
        values.l(screenH * 0.5F);
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img4Move, 1);
        values.e(screenW * 0.25F);
        values.i(screenW * 0.25F);
        values.h(screenH * 0.5F);
        values.l(screenH * 0.35F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img4Move, 2);
        values.e(screenW * 0.25F);
        values.i(screenW * 0.38F);
        values.h(screenH * 0.35F);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img4Move, 3);
        values.e(screenW * 0.38F);
        values.i((float) -screenW);
        values.h(screenH * 0.15F);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        img4Move.a(((d_2.b_2) builder).m());

        d.u.a.a.b_2 img4Effect = new d.u.a.a.b_2(img4);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(0.6);
        img4Effect.a(((d.u.a.a.e_2.b_2) values).m());

        // img5: movement over pages 0 to 3
        d.u.a.a.b_2 img5Move = new d.u.a.a.b_2(img5);
        builder = d_2.d();
        builder.b(0);
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        values.i(screenW * 0.6F);
        values.h(screenH * 0.45F);
        values.l(screenH * 0.45F);
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img5Move, 1);
        values.e(screenW * 0.6F);
        values.i(screenW * 0.55F);
        values.h(screenH * 0.45F);
        values.l(screenH * 0.35F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img5Move, 2);
        values.e(screenW * 0.55F);
        values.i(screenW * 0.38F);
        values.h(screenH * 0.35F);
        values.l(screenH * 0.25F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, img5Move, 3);
        values.e(screenW * 0.38F);
        values.i((float) -screenW);
        values.h(screenH * 0.25F);
        values.l(screenH * 0.25F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        img5Move.a(((d_2.b_2) builder).m());

        d.u.a.a.b_2 img5Effect = new d.u.a.a.b_2(img5);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(0.6);
        img5Effect.a(((d.u.a.a.e_2.b_2) values).m());

        // doctor: movement over pages 0 to 3
        d.u.a.a.b_2 doctorMove = new d.u.a.a.b_2(doctor);
        builder = d_2.d();
        builder.b(0);
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        values.i((float) screenW);
        values.h((float) screenH);
        values.l((float) screenH);
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, doctorMove, 1);
        values.e((float) screenW);
        values.i((float) screenW);
        values.h((float) screenH);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, doctorMove, 2);
        values.e((float) screenW);
        values.i(screenW * 0.6F);
        values.h(screenH * 0.15F);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, doctorMove, 3);
        values.e(screenW * 0.6F);
        values.i((float) -screenW);
        values.h(screenH * 0.15F);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        doctorMove.a(((d_2.b_2) builder).m());

        // anim_view1: lottie progress on pages 0 to 2, then movement over pages 0 to 3
        d.u.a.a.b_2 animView1Move = new d.u.a.a.b_2(anim_view1);
        // Three c_2 segments are added first, through lottie.d() rather than m(), with e and f of
        // (0,0), (0,1) and (1,1) for b(0), b(1) and b(2). As in the position chains, each e equals
        // the previous f.
        builder = c_2.d();
        builder.b(0);
        lottie = (c_2.b_2) builder;
        lottie.e(0.0F);
        lottie.f(0.0F);
        // The c_2 segments go into the same animView1Move object that later receives the four d_2
        // segments, so one registered object carries both kinds.
        animView1Move.a(lottie.d());
        builder = c_2.d();
        builder.b(1);
        lottie = (c_2.b_2) builder;
        lottie.e(0.0F);
        lottie.f(1.0F);
        animView1Move.a(lottie.d());
        builder = c_2.d();
        builder.b(2);
        lottie = (c_2.b_2) builder;
        lottie.e(1.0F);
        lottie.f(1.0F);
        animView1Move.a(lottie.d());
        // Unlike the img chains, segment 0 for the anim views starts h at the full screenH and
        // ends l at a fraction of it.
        builder = d_2.d();
        builder.b(0);
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        values.i(screenW * 0.1F);
        values.h((float) screenH);
        values.l(screenH * 0.1F);
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView1Move, 1);
        values.e(screenW * 0.1F);
        values.i(screenW * 0.1F);
        values.h(screenH * 0.1F);
        values.l(screenH * 0.2F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView1Move, 2);
        values.e(screenW * 0.1F);
        values.i(screenW * 0.23F);
        values.h(screenH * 0.2F);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView1Move, 3);
        values.e(screenW * 0.23F);
        values.i((float) -screenW);
        values.h(screenH * 0.15F);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        animView1Move.a(((d_2.b_2) builder).m());

        d.u.a.a.b_2 animView1Effect = new d.u.a.a.b_2(anim_view1);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(0.6);
        animView1Effect.a(((d.u.a.a.e_2.b_2) values).m());

        // anim_view2: lottie progress on pages 0 to 2, then movement over pages 0 to 3
        d.u.a.a.b_2 animView2Move = new d.u.a.a.b_2(anim_view2);
        builder = c_2.d();
        builder.b(0);
        lottie = (c_2.b_2) builder;
        lottie.e(0.0F);
        lottie.f(0.0F);
        animView2Move.a(lottie.d());
        builder = c_2.d();
        builder.b(1);
        lottie = (c_2.b_2) builder;
        lottie.e(0.0F);
        lottie.f(1.0F);
        animView2Move.a(lottie.d());
        builder = c_2.d();
        builder.b(2);
        lottie = (c_2.b_2) builder;
        lottie.e(1.0F);
        lottie.f(1.0F);
        animView2Move.a(lottie.d());
        builder = d_2.d();
        builder.b(0);
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        values.i(screenW * 0.4F);
        values.h((float) screenH);
        values.l(screenH * 0.1F);
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView2Move, 1);
        values.e(screenW * 0.4F);
        values.i(screenW * 0.4F);
        values.h(screenH * 0.1F);
        values.l(screenH * 0.2F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView2Move, 2);
        values.e(screenW * 0.4F);
        values.i(screenW * 0.23F);
        values.h(screenH * 0.2F);
        values.l(screenH * 0.25F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView2Move, 3);
        values.e(screenW * 0.23F);
        values.i((float) -screenW);
        values.h(screenH * 0.25F);
        values.l(screenH * 0.25F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        animView2Move.a(((d_2.b_2) builder).m());

        d.u.a.a.b_2 animView2Effect = new d.u.a.a.b_2(anim_view2);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(0.6);
        animView2Effect.a(((d.u.a.a.e_2.b_2) values).m());

        // anim_view3: lottie progress on pages 0 to 2, then movement over pages 0 to 3
        d.u.a.a.b_2 animView3Move = new d.u.a.a.b_2(anim_view3);
        builder = c_2.d();
        builder.b(0);
        lottie = (c_2.b_2) builder;
        lottie.e(0.0F);
        lottie.f(0.0F);
        animView3Move.a(lottie.d());
        builder = c_2.d();
        builder.b(1);
        lottie = (c_2.b_2) builder;
        lottie.e(0.0F);
        lottie.f(1.0F);
        animView3Move.a(lottie.d());
        builder = c_2.d();
        builder.b(2);
        lottie = (c_2.b_2) builder;
        lottie.e(1.0F);
        lottie.f(1.0F);
        animView3Move.a(lottie.d());
        builder = d_2.d();
        builder.b(0);
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        values.i(screenW * 0.7F);
        values.h((float) screenH);
        values.l(screenH * 0.1F);
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView3Move, 1);
        values.e(screenW * 0.7F);
        values.i(screenW * 0.7F);
        values.h(screenH * 0.1F);
        values.l(screenH * 0.2F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView3Move, 2);
        values.e(screenW * 0.7F);
        values.i(screenW * 0.23F);
        values.h(screenH * 0.2F);
        values.l(screenH * 0.35F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView3Move, 3);
        values.e(screenW * 0.23F);
        values.i((float) -screenW);
        values.h(screenH * 0.35F);
        values.l(screenH * 0.35F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        animView3Move.a(((d_2.b_2) builder).m());

        d.u.a.a.b_2 animView3Effect = new d.u.a.a.b_2(anim_view3);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(0.6);
        animView3Effect.a(((d.u.a.a.e_2.b_2) values).m());

        // anim_view4: lottie progress on pages 0 to 2, then movement over pages 0 to 3
        d.u.a.a.b_2 animView4Move = new d.u.a.a.b_2(anim_view4);
        builder = c_2.d();
        builder.b(0);
        lottie = (c_2.b_2) builder;
        lottie.e(0.0F);
        lottie.f(0.0F);
        animView4Move.a(lottie.d());
        builder = c_2.d();
        builder.b(1);
        lottie = (c_2.b_2) builder;
        lottie.e(0.0F);
        lottie.f(1.0F);
        animView4Move.a(lottie.d());
        builder = c_2.d();
        builder.b(2);
        lottie = (c_2.b_2) builder;
        lottie.e(1.0F);
        lottie.f(1.0F);
        animView4Move.a(lottie.d());
        builder = d_2.d();
        builder.b(0);
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        // anim_view4 moves from 0.2 to 0.25 to 0.51 of the width across segments 0 to 2, then to
        // -screenW, with e again repeating each previous i.
        values.i(screenW * 0.2F);
        values.h((float) screenH);
        values.l(screenH * 0.35F);
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView4Move, 1);
        values.e(screenW * 0.2F);
        values.i(screenW * 0.25F);
        values.h(screenH * 0.35F);
        values.l(screenH * 0.45F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView4Move, 2);
        values.e(screenW * 0.25F);
        values.i(screenW * 0.51F);
        values.h(screenH * 0.45F);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView4Move, 3);
        values.e(screenW * 0.51F);
        values.i((float) -screenW);
        values.h(screenH * 0.15F);
        values.l(screenH * 0.15F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        animView4Move.a(((d_2.b_2) builder).m());

        d.u.a.a.b_2 animView4Effect = new d.u.a.a.b_2(anim_view4);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(0.6);
        animView4Effect.a(((d.u.a.a.e_2.b_2) values).m());

        // anim_view5: lottie progress on pages 0 to 2, then movement over pages 0 to 3
        d.u.a.a.b_2 animView5Move = new d.u.a.a.b_2(anim_view5);
        builder = c_2.d();
        builder.b(0);
        lottie = (c_2.b_2) builder;
        lottie.e(0.0F);
        lottie.f(0.0F);
        animView5Move.a(lottie.d());
        builder = c_2.d();
        builder.b(1);
        lottie = (c_2.b_2) builder;
        lottie.e(0.0F);
        lottie.f(1.0F);
        animView5Move.a(lottie.d());
        builder = c_2.d();
        builder.b(2);
        lottie = (c_2.b_2) builder;
        lottie.e(1.0F);
        lottie.f(1.0F);
        animView5Move.a(lottie.d());
        builder = d_2.d();
        builder.b(0);
        values = (d_2.b_2) builder;
        values.e((float) screenW);
        values.i(screenW * 0.55F);
        values.h((float) screenH);
        values.l(screenH * 0.35F);
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView5Move, 1);
        values.e(screenW * 0.55F);
        values.i(screenW * 0.55F);
        values.h(screenH * 0.35F);
        values.l(screenH * 0.45F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView5Move, 2);
        values.e(screenW * 0.55F);
        values.i(screenW * 0.52F);
        values.h(screenH * 0.45F);
        values.l(screenH * 0.25F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        values = finishSegmentAndStartNext((d_2.b_2) builder, animView5Move, 3);
        values.e(screenW * 0.52F);
        values.i((float) -screenW);
        values.h(screenH * 0.25F);
        values.l(screenH * 0.25F);
        builder = (d_2.b_2) values;
        builder.a(ease);
        animView5Move.a(((d_2.b_2) builder).m());

        d.u.a.a.b_2 animView5Effect = new d.u.a.a.b_2(anim_view5);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(0.6);
        animView5Effect.a(((d.u.a.a.e_2.b_2) values).m());

        // skip gets a single e_2 segment on b(2) with g(1.0F) and k(0.0F), unlike the views above,
        // which use j.
        d.u.a.a.b_2 skipEffect = new d.u.a.a.b_2(skip);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.k(0.0F);
        skipEffect.a(((d.u.a.a.e_2.b_2) values).m());

        // The continue button gets three e_2 segments on b(0), b(1) and b(2); g and k are 0 in the
        // first two, and k becomes 1.0F only in the third.
        d.u.a.a.b_2 continueEffect = new d.u.a.a.b_2(btn_continue);
        builder = d.u.a.a.e_2.d();
        builder.b(0);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(0.0F);
        values.k(0.0F);
        continueEffect.a(((d.u.a.a.e_2.b_2) values).m());
        builder = d.u.a.a.e_2.d();
        builder.b(1);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(0.0F);
        values.k(0.0F);
        continueEffect.a(((d.u.a.a.e_2.b_2) values).m());
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(0.0F);
        values.k(1.0F);
        continueEffect.a(((d.u.a.a.e_2.b_2) values).m());

        // page indicators
        d.u.a.a.b_2 indicator1 = new d.u.a.a.b_2(view_p_1);
        builder = d.u.a.a.e_2.d();
        builder.b(0);
        values = (d.u.a.a.e_2.b_2) builder;
        values.f(1.5);
        values.k(1.0F);
        indicator1.a(((d.u.a.a.e_2.b_2) values).m());

        d.u.a.a.b_2 indicator2 = new d.u.a.a.b_2(view_p_2);
        builder = d.u.a.a.e_2.d();
        builder.b(0);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(1.5);
        indicator2.a(((d.u.a.a.e_2.b_2) values).m());
        builder = d.u.a.a.e_2.d();
        builder.b(1);
        values = (d.u.a.a.e_2.b_2) builder;
        values.f(1.5);
        values.k(1.0F);
        indicator2.a(((d.u.a.a.e_2.b_2) values).m());

        d.u.a.a.b_2 indicator3 = new d.u.a.a.b_2(view_p_3);
        builder = d.u.a.a.e_2.d();
        builder.b(1);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(1.5);
        indicator3.a(((d.u.a.a.e_2.b_2) values).m());
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.f(1.5);
        values.k(1.0F);
        indicator3.a(((d.u.a.a.e_2.b_2) values).m());

        d.u.a.a.b_2 indicator4 = new d.u.a.a.b_2(view_p_4);
        builder = d.u.a.a.e_2.d();
        builder.b(2);
        values = (d.u.a.a.e_2.b_2) builder;
        values.g(1.0F);
        values.j(1.5);
        indicator4.a(((d.u.a.a.e_2.b_2) values).m());

        viewPager.I(img1Move);
        viewPager.I(img2Move);
        viewPager.I(img3Move);
        viewPager.I(img4Move);
        viewPager.I(img5Move);
        viewPager.I(animView1Move);
        viewPager.I(img1Effect);
        viewPager.I(animView1Effect);
        viewPager.I(animView2Move);
        viewPager.I(animView2Effect);
        viewPager.I(animView3Move);
        viewPager.I(animView3Effect);
        viewPager.I(animView4Move);
        viewPager.I(animView4Effect);
        viewPager.I(animView5Move);
        viewPager.I(animView5Effect);
        viewPager.I(img2Effect);
        viewPager.I(img3Effect);
        viewPager.I(img4Effect);
        viewPager.I(img5Effect);
        viewPager.I(doctorMove);
        viewPager.I(skipEffect);
        viewPager.I(indicator1);
        viewPager.I(indicator2);
        viewPager.I(indicator3);
        viewPager.I(indicator4);
        viewPager.I(continueEffect);

        viewPager.setUseSameEaseBack(true);


        viewPager.L();

        // Making the content visible last means it appears only once the chains are registered.
        rl_content.setVisibility(View.VISIBLE);

    }

    /**
     * Adds the built position segment to the target's animation and returns the builder of the
     * segment for nextPage.
     */
    private static d_2.b_2 finishSegmentAndStartNext(d_2.b_2 builder, d.u.a.a.b_2 target, int nextPage) {
        // The handed-in segment is added before a fresh builder is made, so segments land on
        // target in the order of the calls, and each call adds exactly one.
        target.a(builder.m());
        d_2.b_2 next = d_2.d();
        // The returned builder has only b(nextPage) set; callers set e, i, h and l and call
        // a(ease) on it before passing it to the next call or to target.a.
        next.b(nextPage);
        return next;
    }

    /**
     * Inner class so that it can read the activity's layouts array and getSystemService; the view
     * returned by instantiateItem is itself the key object that the pager passes back.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        public LayoutInflater layoutInflater;

        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again on every call.
            this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot false and then added by hand, so the page is attached
            // exactly once; a position outside 0 to layouts.length - 1 would throw, but the pager
            // only asks for positions below getCount.
            View view = this.layoutInflater.inflate(SliderActivity.this.layouts[position], container, false);
            container.addView(view);
            return view;
        }

        public int getCount() {
            // Four while layouts keeps its four ids.
            return SliderActivity.this.layouts.length;
        }

        public boolean isViewFromObject(View view, Object obj) {
            // Identity comparison is enough because instantiateItem returns the page view itself
            // as the key.
            return view == obj;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so the container does not keep
            // pages the pager has dropped.
            container.removeView((View) object);
        }
    }

    /**
     * The parameter shadows the field of the same name; onCreate passes that field, so the same
     * button is animated either way.
     */
    private void startAnimation(Button btn_continue) {
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.bouce);
        // The loaded animation's own interpolator is replaced by this MyBounceInterpolator before
        // the animation starts.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        slideUp.setInterpolator(interpolator);
        btn_continue.startAnimation(slideUp);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context passes through CalligraphyContextWrapper.wrap before the superclass
        // stores it. This has to happen here, because the base context is fixed once attached,
        // before onCreate runs.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Only delegates to the superclass; nothing here depends on window focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
    }



}
