/*
 * Tests DetailsActivity's video list paging, its retry after a failed page, and how the play
 * button depends on the app.pay.switch setting. open starts the activity with a title, a view
 * count and a video URL on the test server. scrollTo smooth-scrolls and then moves the main looper
 * two seconds forward, so the scroll and any page request it triggers can proceed. Paging is
 * judged by the adapter count: 10 after the first page, 11 after the next.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.DetailsActivity;
import com.seltelio.pptcourse_master.ui.activity.VipCoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import xyz.doikki.videoplayer.player.VideoView;

public class DetailsActivityTest extends ServerTestBase {

    private DetailsActivity open() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("sourceTitle", "PPT入门").putExtra("sourceViews", "12")
                .putExtra("sourceUrl", "http://127.0.0.1:" + server.port() + "/files/course_344601.mp4");
        return Robolectric.buildActivity(DetailsActivity.class, in).setup().get();
    }

    private static void scrollTo(RecyclerView rows, int pos) {
        rows.smoothScrollToPosition(pos);
        // A smooth scroll only reaches its target while the looper's clock moves, so idleFor is
        // used rather than a plain idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void listsVideosTenAPageUntilNoMoreData() {
        DetailsActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // The first page holds 10 rows. Reaching row 9 asks for the next page, which adds one row
        // to make 11, and reaching row 10 asks again and gets the no-more-data toast.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        scrollTo(rows, 9);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        scrollTo(rows, 10);
        assertEquals("没有更多数据...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedNextPageIsAskedForAgain() {
        DetailsActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The next page first fails with a 500 and then with HTML under a 200. Each time,
        // scrolling to the top and back down reaches the end anew, and the answer count confirms
        // the request was made before the next reply is set.
        server.answer("api/video/list", 500, "");
        scrollTo(rows, 9);
        waitForAnswers("api/video/list", 1);
        server.answer("api/video/list", 200, "<html>502 Bad Gateway</html>");
        scrollTo(rows, 0);
        scrollTo(rows, 9);
        waitForAnswers("api/video/list", 2);
        // After this setting the retry must bring in the 11th row, so a failed page is asked for
        // again and never skipped.
        server.answer("api/video/list", 0, null);
        scrollTo(rows, 0);
        scrollTo(rows, 9);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
    }

    @Test
    public void tapLoadsVideoAndPlayFollowsPaySwitch() {
        DetailsActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Row 1 is scrolled into view so that its view holder exists and can be clicked.
        rows.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the row shows its title in the header with no network wait in between.
        assertEquals("PPT排版的四个原则", ((TextView) activity.findViewById(R.id.execlTitles)).getText().toString());

        // With the pay switch at "0", play starts VipCoreActivity instead of playing.
        SPUtils.getInstance().put("app.pay.switch", "0");
        activity.findViewById(R.id.ic_play_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipCoreActivity.class.getName(), next.getComponent().getClassName());

        // Only the tapped video's URL is known to the media player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server.port()
                + "/files/course_344602.mp4"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        SPUtils.getInstance().put("app.pay.switch", "1");
        activity.findViewById(R.id.ic_play_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoView player = activity.findViewById(R.id.player);
        // With the switch at "1" and 60 s of media info known for the tapped video's URL only,
        // reaching the playing state shows that URL was the one handed over.
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
    }
}
