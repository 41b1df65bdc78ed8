// Stand-in for Play Core's AppUpdateManager. No store can be asked from here: it answers that no
// update is available unless a test calls setUpdateAvailable(true), and it records each update
// flow the app starts in `startedFlows` instead of opening the store's update screen.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppUpdateManager {

    /** One startUpdateFlowForResult call, as the app made it. */
    public static class StartedFlow {
        public final AppUpdateInfo info;
        public final int updateType;
        public final Activity activity;
        public final int requestCode;

        StartedFlow(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
            this.info = info;
            this.updateType = updateType;
            this.activity = activity;
            this.requestCode = requestCode;
        }
    }

    public static final List<StartedFlow> startedFlows = new CopyOnWriteArrayList<>();
    private static volatile boolean updateAvailable;

    AppUpdateManager() {
    }

    public static void setUpdateAvailable(boolean available) {
        updateAvailable = available;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(updateAvailable
                ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    /** Returns whether a flow was started: only for an available update of an allowed type. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                || !appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        startedFlows.add(new StartedFlow(appUpdateInfo, appUpdateType, activity, requestCode));
        return true;
    }
}
