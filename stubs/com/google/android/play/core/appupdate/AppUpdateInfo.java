// Stand-in for Play Core's AppUpdateInfo: what the update check found.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    private final int availability;

    public AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    /** Every flow type is allowed whenever an update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return availability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
