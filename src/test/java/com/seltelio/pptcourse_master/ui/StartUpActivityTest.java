/*
 * Tests the startup screen's consent dialog and what follows it. startAndAnswer builds the screen,
 * presses one button on the dialog shown during setup and idles the main looper. Agreeing fetches
 * config values into SPUtils, may ask for a splash ad, and opens MainActivity exactly once.
 * Declining finishes the screen without opening anything.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.seltelio.pptcourse_master.MainActivity;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.StartUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class StartUpActivityTest extends ServerTestBase {

    private StartUpActivity startAndAnswer(int button) {
        StartUpActivity start = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    @Test
    public void agreeingCachesConfigAndOpensMainThroughSplashAd() {
        // The seed's ad switch is "0", so the splash ad is asked for; the ad stand-in has none.
        StartUpActivity start = startAndAnswer(DialogInterface.BUTTON_POSITIVE);
        // There are ten keys in all. The jump and the last stored key may arrive in either order,
        // so both conditions are polled together.
        String[] keys = {"app.ad.switch", "app.ad.type", "app.pay.switch", "app.contact.url", "app.contact.qq.url",
                "app.qq.group.switch", "app.positive.reviews", "app.wx.group.switch", "app.frequently.switch",
                "app.filing.switch"};
        waitFor(() -> {
            // Each poll advances the main looper by 500 ms, so delayed steps on the main thread
            // can run between checks.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return shadowOf(start).peekNextStartedActivity() != null
                    && Arrays.stream(keys).allMatch(SPUtils.getInstance()::contains);
        });
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
        // The stored values are the ones the server's config replies hold.
        assertEquals("0", SPUtils.getInstance().getString("app.ad.switch"));
        assertEquals("csjad", SPUtils.getInstance().getString("app.ad.type"));
        assertEquals("0", SPUtils.getInstance().getString("app.pay.switch"));
        assertEquals("10000", SPUtils.getInstance().getString("app.contact.qq.url"));
        assertEquals("粤ICP备00000000号-1A", SPUtils.getInstance().getString("app.filing.switch"));
    }

    @Test
    public void failedLookupsOpenMainOnce() {
        // No answers: the ad switch lookup and the seven config lookups each ask for the jump.
        server.answer("api/config/get", 500, "");
        StartUpActivity start = startAndAnswer(DialogInterface.BUTTON_POSITIVE);
        // Eight lookups are served. Reading one started activity and then null shows that the
        // repeated jump requests led to a single start.
        waitForAnswers("api/config/get", 8);
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void emptyOrUnreadableSplashAdReplyOpensMain() {
        // Both bodies come with status 200. Each round builds a new screen, so the served
        // ad-request count is 1 after the first round and 2 after the second.
        String[] replies = {"", "<html>502 Bad Gateway</html>"};
        for (int i = 0; i < replies.length; i++) {
            server.answer("api/ad/platform", 200, replies[i]);
            StartUpActivity start = startAndAnswer(DialogInterface.BUTTON_POSITIVE);
            waitForAnswers("api/ad/platform", i + 1);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void decliningExits() {
        // The negative button declines the terms.
        StartUpActivity start = startAndAnswer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
