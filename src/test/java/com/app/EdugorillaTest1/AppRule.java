package com.app.EdugorillaTest1;

import android.os.Looper;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import server.StubApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * For each test: a fresh stub API server on the port R.string.BASE_URL names, with its data file as
 * shipped, and the stand-ins' records cleared.
 */
public class AppRule extends ExternalResource {

    public StubApiServer server;

    @Override
    protected void before() throws Throwable {
        AppEventsLogger.loggedEvents.clear();
        FirebaseMessaging.getInstance().subscribedTopics.clear();
        AppUpdateManager.setUpdateAvailable(false);
        AppUpdateManager.startedFlows.clear();
        server = StubApiServer.start(8089);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper, where the app's network replies arrive, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 5 s");
    }
}
