package com.app.EdugorillaTest1.Views;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.SharedPrefs;

/**
 * Base of the signed-in screens: sends the user to pick an exam when none is saved, and logs out.
 */
public class EduGorillaBaseAppCompatActivity extends AppCompatActivity {

    /** Starts the exam list and finishes this screen when no exam id is saved. */
    public void sendToPopularExamsIfExamIdNotSet() {
        if (CommonMethods.getExamIDBase(this) == null) {
            startActivity(new Intent(this, AllExamsPopularExamsForNewDesign.class));
            finish();
        }
    }

    /** Clears the signed-in state and the saved profile, then opens the sign-in screen in a new task. */
    public void initiateLogoutProcess() {
        SharedPrefs.setBoolean("is_logged_in", false);
        SharedPrefs.setString("full_name", null);
        SharedPrefs.setString("email", null);
        SharedPrefs.setString("mobile", null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
