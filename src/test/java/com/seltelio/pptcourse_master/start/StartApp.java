/*
 * Runs the whole app inside Robolectric with native graphics against a loopback AppServer, so its
 * output can be looked at rather than asserted. The server's port goes into a system property
 * before any activity is built. The startup activity's consent dialog is then accepted, and
 * MainActivity is built from the intent that startup fires. Between steps, run lets real time pass
 * and advances the main looper, and texts walks the home page's view tree.
 */
package com.seltelio.pptcourse_master.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltelio.pptcourse_master.MainActivity;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ui.activity.StartUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import server.AppServer;

/**
 * The README's start command (not a test: run with -Dtest=StartApp): starts the server
 * replacement on loopback, points the app at it, starts the app at its launcher, agrees to the
 * consent dialog, reaches MainActivity, prints the texts the home tab shows and writes a PNG of
 * each of the four tabs under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick any free port, which port() then reports for the URL.
        AppServer server = AppServer.start(0);
        // Set before the first activity is built, so the value is already in place when the app
        // starts.
        System.setProperty("framework.base.url", "http://127.0.0.1:" + server.port() + "/");
        try {
            StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
            AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
            // Clicking the positive button is the agreement that lets startup move on to the next
            // activity.
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent next = null;
            // Polls in 20 ms steps, up to 500 times (about 10 seconds), until the startup activity
            // has started another activity.
            for (int i = 0; i < 500 && next == null; i++) {
                run(20);
                next = shadowOf(startUp).getNextStartedActivity();
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Gives the home tab about three seconds for its requests to be answered and its views
            // to fill.
            run(3000);
            ViewPager pager = main.findViewById(R.id.viewPager);
            System.out.println("Home tab texts:");
            // Reads only the first pager child, the home tab. The LinkedHashSet keeps the texts in
            // first-seen order and drops repeats.
            for (String text : texts(pager.getChildAt(0), new LinkedHashSet<>())) {
                System.out.println("  " + text);
            }
            new File("target").mkdirs();
            for (int tab = 0; tab < 4; tab++) {
                // Passing false switches tabs without the page animation; the tab then gets two
                // seconds to load before it is drawn.
                pager.setCurrentItem(tab, false);
                run(2000);
                View root = main.getWindow().getDecorView();
                // The bitmap takes the decor view's laid-out size, which comes from the
                // w360dp-h760dp qualifiers; the pixels are real only because of the NATIVE
                // graphics mode.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File png = new File("target", "tab-" + (tab + 1) + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Wrote " + png.getAbsolutePath());
            }
        } finally {
            // Runs even when a step above throws, so the server is always stopped.
            server.stop();
        }
    }

    /** Lets the app's HTTP answers and delayed posts run for about ms milliseconds. */
    private static void run(long ms) throws InterruptedException {
        // Each 20 ms step first sleeps in real time, so HTTP work on other threads can finish, and
        // then moves the main looper's clock on by the same amount, so delayed posts run. For ms =
        // 3000 that makes 150 steps, and the final idle runs whatever is now due.
        for (long waited = 0; waited < ms; waited += 20) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Set<String> texts(View view, Set<String> out) {
        // Only shown, non-empty TextViews are collected. A TextView is never descended into, and
        // leaf views of other kinds add nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
