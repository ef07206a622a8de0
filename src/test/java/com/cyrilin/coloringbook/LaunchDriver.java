/*
 * Static helpers that the Robolectric tests share to drive the app as a user would. launch
 * resolves the launcher activity from the package manager and records its controller in LAUNCHED,
 * so closeAll can tear every launched screen down after a test. idle only runs the main looper's
 * fake clock; settle also sleeps in real time so background threads can finish. enterMain writes
 * the privacy flag before launching, so the launcher goes straight to the splash, then runs the
 * splash out. tap, events and screenshot act on views, read the captured log, or draw a window to
 * a file.
 */
package com.cyrilin.coloringbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.valdevo.Prefs;

/**
 * Drives the app as a user would: launches the manifest's launcher activity, lets the clock run
 * and takes screenshots.
 */
public final class LaunchDriver {
    /**
     * There are only static members, so instances are never created.
     */
    private LaunchDriver() {
    }

    /**
     * Static, so it lives across tests in the same JVM until closeAll clears it; only launch adds
     * to it, so activities built directly with Robolectric.buildActivity are not tracked here.
     */
    private static final List<ActivityController<? extends Activity>> LAUNCHED = new ArrayList<>();

    /** The launcher activity the manifest names, created, started and resumed. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives the MAIN/LAUNCHER intent the manifest declares; its
        // component names the class to build.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The same intent is passed on, so the activity sees the extras and action a real launch
        // would give it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        LAUNCHED.add(controller);
        return controller;
    }

    /** The main screen as a returning user reaches it: privacy accepted, launched, splash run through. */
    public static MainActivity enterMain() throws Exception {
        // The cast holds only while the launcher activity is MainActivity itself.
        return (MainActivity) enterMainController().get();
    }

    /** enterMain's controller, for tests that pause and resume the main screen. */
    public static ActivityController<? extends Activity> enterMainController() throws Exception {
        // The privacy screen writes 1 under this key on accept; setting it first makes the
        // launcher skip the gate.
        Prefs.putInt(RuntimeEnvironment.getApplication(), 1, "sp:privacy:show");
        ActivityController<? extends Activity> controller = launch();
        untilMain(controller.get());
        return controller;
    }

    /** The main screen's page of the given type. */
    public static <T extends Fragment> T page(FragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type wins; if there is none, an AssertionError names the
            // missing type.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Destroys what launch() started, so no activity of one test stays on the event bus for the next. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : LAUNCHED) {
            // Activities already destroyed, for example by finishing, are skipped so that each
            // goes through pause, stop and destroy once.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        LAUNCHED.clear();
    }

    /** Runs the main looper's messages due in the next ms milliseconds. */
    public static void idle(long ms) {
        // idleFor moves the looper's clock forward and runs every message due by then, including
        // postDelayed ones, so 15 s of splash time passes at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the main looper and background threads (server requests, image loads) run for ms of real time. */
    public static void settle(long ms) throws InterruptedException {
        // One round is 100 ms of real sleep plus 100 ms of looper time; a value that is not a
        // multiple of 100 is rounded up, so 250 gives three rounds.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(100);
            idle(100);
        }
    }

    /** Runs the splash until the main container shows, at most 30 s of app time. */
    public static void untilMain(Activity main) {
        View container = main.findViewById(R.id.containerMain);
        // 300 rounds of 100 ms make the 30 s limit; if the container never shows, the method
        // returns quietly and the caller's assertions fail instead.
        for (int i = 0; i < 300 && container.getVisibility() != View.VISIBLE; i++) {
            idle(100);
        }
    }

    /** A finger down at (x, y) of the view and up 50 ms later. */
    public static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Both events share down time t, and the up is stamped 50 ms later; with no movement in
        // between, views see a plain click at (x, y).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** How many analytics events named name the log holds. */
    public static long events(String name) {
        // Matches log messages that begin with the name and a space, so a name does not also count
        // longer names that start with it.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith(name + " ")).count();
    }

    /** The activity's window drawn into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        // Runs the messages due now, so that pending layout and UI posts are applied before the
        // window is drawn.
        idle(0);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
