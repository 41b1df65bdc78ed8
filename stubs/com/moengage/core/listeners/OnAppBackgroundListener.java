// Stand-in for MoEngage's OnAppBackgroundListener: called by MoEHelper when the app's last started
// activity stops.
package com.moengage.core.listeners;

public interface OnAppBackgroundListener {
    void goingToBackground();
}
