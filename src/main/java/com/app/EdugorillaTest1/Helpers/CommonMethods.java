package com.app.EdugorillaTest1.Helpers;

import android.content.Context;

import com.app.EdugorillaTest1.R;

/**
 * App flags from bool resources and the chosen exam from SharedPrefs.
 */
public class CommonMethods {

    public static boolean isWhiteLabelApp(Context context) {
        return context.getResources().getBoolean(R.bool.is_white_label_app);
    }

    public static boolean isSingleApp(Context context) {
        return context.getResources().getBoolean(R.bool.is_single_app);
    }

    /** The chosen exam id; a single-exam app falls back to its own exam; null while none is chosen. */
    public static Integer getExamIDBase(Context context) {
        int examId = SharedPrefs.getInt("exam_id", 0);
        if (examId > 0) {
            return examId;
        }
        if (isSingleApp(context)) {
            return Integer.parseInt(context.getString(R.string.Exam_id));
        }
        return null;
    }

    public static int getExamId(Context context) {
        Integer examId = getExamIDBase(context);
        return examId == null ? 0 : examId;
    }

    public static String getExamName(Context context) {
        return SharedPrefs.getString("exam_name", "");
    }
}
