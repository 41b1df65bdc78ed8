package com.app.EdugorillaTest1.Views;

import androidx.appcompat.app.AppCompatActivity;

// Opened by the app's other screens; its own work is not in the first commit.
public class AllExamsPopularExamsForNewDesign extends AppCompatActivity {
}
