/*
 * Tests MainActivity's tab bar and pager, the update offer shown when a channel has a newer
 * version, and that empty or unreadable ad replies do not close the screen. updateOffer scans
 * every dialog shown so far for an AlertDialog whose title starts with the new-version prefix, and
 * returns null when there is none, so tests can poll it.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.widget.AlphaIndicator;
import com.seltelio.pptcourse_master.MainActivity;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ServerTestBase {

    @Test
    public void fourTabsSwitchThePager() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlphaIndicator tabs = activity.findViewById(R.id.alphaIndicator);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getChildCount());
        assertEquals(4, pager.getAdapter().getCount());
        // Tabs map to pages by index: tapping tab 3 selects page 3, and tapping tab 1 selects page
        // 1.
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void newerVersionOfTheChannelIsOffered() {
        // The default channel has the app's own version: no offer, once later requests are answered.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView study = activity.findViewById(R.id.study_rec_view);
        // Waiting for the study list's 8 courses shows that the startup requests were answered, so
        // a missing offer at this point is a real absence.
        waitFor(() -> study.getAdapter().getItemCount() == 8);
        assertNull(updateOffer());

        // The stored channel is read when the second MainActivity is built, and the reply for that
        // channel carries version 1.2.7.
        SPUtils.getInstance().put("app_channel_no", "xiaomi");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> updateOffer() != null);
        assertEquals("发现新版本 1.2.7", shadowOf(updateOffer()).getTitle().toString());
        // The message keeps the reply's line break between its two numbered notes.
        assertEquals("1.新增模板分类\n2.修复已知问题", shadowOf(updateOffer()).getMessage().toString());
    }

    @Test
    public void emptyOrUnreadableAdReplyLeavesTheMainScreenRunning() {
        // Ads on for a signed-out user: the interstitial is asked for, and the reply is not an answer.
        SPUtils.getInstance().put("app.ad.switch", "0");
        // Status 200 with an empty body can only fail while reading the body; the second round
        // uses an HTML body instead.
        server.answer("api/ad/platform", 200, "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForAnswers("api/ad/platform", 1);
        assertFalse(activity.isFinishing());
        server.answer("api/ad/platform", 200, "<html>502 Bad Gateway</html>");
        // Each reply gets a freshly built activity, so the count of served ad requests rises to 2.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForAnswers("api/ad/platform", 2);
        assertFalse(activity.isFinishing());
    }

    private static AlertDialog updateOffer() {
        // getShownDialogs also holds dialogs from earlier in the test, and the first match is
        // returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && shadowOf((AlertDialog) d).getTitle().toString().startsWith("发现新版本")) {
                return (AlertDialog) d;
            }
        }
        return null;
    }
}
