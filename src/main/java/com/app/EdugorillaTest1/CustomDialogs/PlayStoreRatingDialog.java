package com.app.EdugorillaTest1.CustomDialogs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.EdugorillaTest1.R;

/**
 * Asks the user to rate the app; "Rate" opens the app's page in the store.
 */
public class PlayStoreRatingDialog {
    public Context context;

    public PlayStoreRatingDialog(Context context) {
        this.context = context;
    }

    /** Shows the dialog; an empty message means the default text. */
    public void show(String message) {
        if (message == null || message.isEmpty()) {
            message = context.getString(R.string.dash_rate_message_default);
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.dash_rate), (dialog, which) -> openStorePage())
                .setNegativeButton(context.getString(R.string.dash_not_now), null)
                .show();
    }

    private void openStorePage() {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ex) {
            // No store app on the device: open the same page in a browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
