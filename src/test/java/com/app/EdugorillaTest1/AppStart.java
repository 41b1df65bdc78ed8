package com.app.EdugorillaTest1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.EdugorillaTest1.Helpers.SharedPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, under Robolectric: the stub API server as a process, then the
 * manifest's launcher activity; each activity the app starts is started next. Every screen reached
 * is printed (class and visible texts) and saved as a picture under target/screens/. A screen with a
 * drawer is also shown with the drawer open, and one with a pager page by page (and a pager within
 * a page likewise), as a user opening the drawer or swiping through the pages would see them.
 * Run by name (README): mvn -q test -Dtest=AppStart [-Dstart.state=returning|intro]
 *   [-Dstubserver.data=FILE] (the server's data file; default stubs/server/api-data.json)
 *   returning: a signed-in user who has chosen an exam (reaches MainDashboard);
 *   intro: a first launch with the language already set (reaches the intro slider).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final int PORT = 8089;
    private int shot = 0;

    @Test
    public void start() throws Exception {
        String data = "-Dstubserver.data=" + System.getProperty("stubserver.data", "stubs/server/api-data.json");
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", data,
                "-cp", "target/classes", "server.StubApiServer", String.valueOf(PORT)).inheritIO().start();
        try {
            waitForPort();
            presetState(System.getProperty("start.state", ""));
            android.content.Context app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 0; next != null && screen < 10; screen++) {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                Intent started = settle(activity);
                show(activity);
                View root = activity.getWindow().getDecorView();
                DrawerLayout drawer = find(root, DrawerLayout.class);
                if (started == null && drawer != null) {
                    drawer.openDrawer(GravityCompat.START, false);
                    settle(activity);
                    System.out.println("-- drawer open");
                    show(activity);
                    drawer.closeDrawer(GravityCompat.START, false);
                }
                ViewPager pager = find(root, ViewPager.class);
                if (started == null && pager != null) {
                    tour(activity, pager, "");
                }
                next = started;
            }
        } finally {
            server.destroy();
        }
    }

    /** Shows each page of the pager after the first, and the pages of a pager shown within a page. */
    private void tour(Activity activity, ViewPager pager, String label) throws InterruptedException {
        for (int page = 0; pager.getAdapter() != null && page < pager.getAdapter().getCount(); page++) {
            if (page > 0) {
                pager.setCurrentItem(page, false);
                settle(activity);
                System.out.println("-- page " + label + (page + 1));
                show(activity);
            }
            for (int i = 0; i < pager.getChildCount(); i++) {
                ViewPager inner = find(pager.getChildAt(i), ViewPager.class);
                if (inner != null) {
                    tour(activity, inner, label + (page + 1) + ".");
                    break;
                }
            }
        }
    }

    private static void presetState(String state) {
        if (state.equals("intro")) {
            SharedPrefs.setBoolean("is_lang_default_set", true);
        } else if (state.equals("returning")) {
            SharedPrefs.setBoolean("is_first_launch", false);
            SharedPrefs.setBoolean("is_lang_default_set", true);
            SharedPrefs.setBoolean("is_logged_in", true);
            SharedPrefs.setInt("exam_id", 12);
            SharedPrefs.setString("exam_name", "SSC CGL");
        }
    }

    /** Runs the main looper for up to three seconds, or until the activity starts another one. */
    private static Intent settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root, "   ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog]");
            printTexts(dialog.getWindow().getDecorView(), "     ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
        }
        save(root, String.format("%02d-%s", ++shot, activity.getClass().getSimpleName()));
    }

    private static void printTexts(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()) || view.getScaleX() == 0 || view.getAlpha() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** The outermost view of the given type on screen, searched breadth-first. */
    private static <T extends View> T find(View root, Class<T> type) {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (type.isInstance(view) && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                return type.cast(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    queue.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }

    private static void save(View root, String name) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
        } catch (Throwable e) {
            System.out.println("   no picture: " + e);
        }
    }

    private static void waitForPort() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", PORT)) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stub server did not start on port " + PORT);
    }
}
