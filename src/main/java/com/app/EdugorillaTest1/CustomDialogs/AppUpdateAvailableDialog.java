package com.app.EdugorillaTest1.CustomDialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.EdugorillaTest1.R;

/**
 * Tells the user a newer version is out, with its change list, and opens the store page. The dialog
 * stays up (the screen behind it does not move on by itself).
 */
public class AppUpdateAvailableDialog {
    public Context context;
    public AlertDialog dialog;

    public AppUpdateAvailableDialog(Context context) {
        this.context = context;
    }

    public void show(String versionName, String changesText) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.update_title)
                .setMessage(context.getString(R.string.update_version, versionName) + "\n\n" + changesText)
                .setCancelable(false)
                .setPositiveButton(R.string.update_button, null)
                .create();
        dialog.show();
        // Set after show so that the click does not dismiss the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> openStorePage());
    }

    public void openStorePage() {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.update_no_store, Toast.LENGTH_LONG).show();
        }
    }
}
