/*
 * Runs the app under Robolectric as one JUnit test. launch starts Backend and registers a
 * lifecycle callback so that LocalServer gets the backend's host and client certificates before
 * Application.onCreate; it then builds the launcher activity and passes each step to step. step
 * performs one action, idles the main looper and follows any activity the current one started. It
 * then prints the shown view tree through dump and idName and writes a bitmap through save. The
 * activity and shot fields carry state from step to step, so steps run in order on one thread.
 */
package com.elrifen.ezreceipts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.elrifen.ezreceipts.comm.LocalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import backend.Backend;

/**
 * Runs the program: starts the backend stand-in, points the app at it, starts the Application and
 * the MAIN/LAUNCHER activity, then applies the steps and prints the visible screen (and saves a PNG
 * under target/screens) after each. Steps, separated by ';' (system property launcher.steps, or
 * the arguments of main):
 *   type:ID=TEXT   set the text of view ID      click:ID   click view ID
 *   back           press back                  wait[:MS]  run the main looper for MS ms (2000)
 * Not matched by surefire's default includes, so only on request:
 *   mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dlauncher.steps="wait"
 * The stand-in has one member: launcher.user / launcher.password (member@example.com / Passw0rd!).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EzReceiptsApp.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Joins the arguments with ';' into the property that launch splits again, then runs this
     * class through JUnitCore, which ends the JVM with an exit code when done.
     */
    public static void main(String[] args) {
        System.setProperty("launcher.steps", String.join(";", args));
        JUnitCore.main(AppLauncher.class.getName());
    }

    /**
     * The activity steps act on; followStartedActivity replaces it when the current one starts
     * another.
     */
    private Activity activity;
    /**
     * Numbers the saved screen files and is incremented after each save, so the first file, for
     * start, is 00-start.
     */
    private int shot;

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // The credentials come from system properties with defaults; the finally block below stops
        // the backend even when a step throws.
        Backend backend = new Backend()
                .withUser(System.getProperty("launcher.user", "member@example.com"),
                        System.getProperty("launcher.password", "Passw0rd!"))
                .start();
        try {
            // the Application is created lazily (below); before its onCreate builds the HTTP
            // clients, the app is pointed at the stand-in
            ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(new ApplicationLifecycleCallback() {
                @Override
                public void onApplicationLifecycleChanged(Application app, ApplicationStage stage) {
                    // Only PRE_ON_CREATE is handled; every later stage is ignored.
                    if (stage == ApplicationStage.PRE_ON_CREATE) {
                        LocalServer.use(app, backend.host(), backend.clientCertificates());
                    }
                }
            });
            // getApplication creates the lazily loaded Application here, so the PRE_ON_CREATE
            // callback registered above has already run when this returns.
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName() + ", server: " + backend.host());
            // getLaunchIntentForPackage gives the MAIN/LAUNCHER intent; it returns null when the
            // manifest declares none, and the next line then throws.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("launcher activity: " + launch.getComponent().getClassName());
            // setup drives the activity through create, start and resume and makes it visible, so
            // its views are laid out for the first dump and image.
            activity = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
            // start performs no action; it yields the first screen dump and image.
            step("start");
            // Empty entries, from an unset property or a trailing ';', are skipped.
            for (String s : System.getProperty("launcher.steps", "").split(";")) {
                if (!s.trim().isEmpty()) {
                    step(s.trim());
                }
            }
        } finally {
            backend.stop();
        }
    }

    private void step(String step) throws Exception {
        // The argument is everything after the first ':'; for type:amount=1:2 it is amount=1:2,
        // and splitting that at the first '=' gives the id amount and the text 1:2.
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("type:")) {
            ((TextView) view(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.startsWith("click:")) {
            // Acts on the view found in the current window; a missing id throws from view before
            // any click.
            view(arg).performClick();
        } else if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("wait")) {
            // wait:500 ends 500 ms from now and a plain wait uses 2000; the loop idles the main
            // looper every 50 ms of real time so tasks posted from other threads during the wait
            // get run.
            long end = System.currentTimeMillis() + (arg.isEmpty() ? 2000 : Long.parseLong(arg));
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } else if (!step.equals("start")) {
            // An unknown step throws, which fails the test while the finally block still stops the
            // backend.
            throw new IllegalArgumentException("unknown step: " + step);
        }
        // Runs the work the action posted before looking for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
        followStartedActivity();
        System.out.println("=== after " + step + ": " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        // The decor view is the window's root, so the dump and the image cover everything the
        // window shows.
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // Characters other than letters, digits, '_' and '-' become '_': with shot at 3,
        // click:btn.ok is saved as 03-click_btn_ok.
        save(root, String.format("%02d-%s", shot++, step.replaceAll("[^A-Za-z0-9_-]", "_")));
    }

    /** An activity the current one started becomes the current one. */
    @SuppressWarnings("unchecked")
    private void followStartedActivity() throws ClassNotFoundException {
        // getNextStartedActivity takes the recorded intent off the queue, so one started activity
        // is followed per step; an intent without a component is not followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View view(String idName) {
        // getIdentifier returns 0 for an unknown name; that case and an id not in the current
        // window end in the same exception.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on this screen");
        }
        return v;
    }

    private static void dump(View v, String indent) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) {
            return;
        }
        // Views without an assigned id carry NO_ID, which is -1, so the resource name lookup runs
        // only for positive ids.
        String id = v.getId() > 0 ? idName(v) : "";
        // Buttons and EditTexts extend TextView, so their text is printed as well.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View v) {
        try {
            // An id with no resource entry, such as one made at run time, throws
            // Resources.NotFoundException, a RuntimeException, and the view prints without a name.
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void save(View root, String name) throws Exception {
        // A view that was never laid out has zero size, and createBitmap rejects zero dimensions,
        // so no file is written for it.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        // The class's NATIVE graphics mode makes draw render real pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Creates target/screens under the working directory if it is missing.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/screens/" + name + ".png");
    }
}
