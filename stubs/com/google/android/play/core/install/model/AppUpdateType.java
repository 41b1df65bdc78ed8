// Stand-in for Play Core's AppUpdateType: the in-app update flow types.
package com.google.android.play.core.install.model;

public final class AppUpdateType {

    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
