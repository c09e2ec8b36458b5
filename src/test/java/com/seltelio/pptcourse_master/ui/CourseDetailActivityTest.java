/*
 * Checks CourseDetailActivity for course category 3446. It covers which row the position extra
 * selects and which URL the play button hands to the video view. It also checks how a failed
 * bilibili play-URL lookup is reported, and that a resolved bilibili URL is reused without the
 * server. Playback goes through Robolectric's ShadowMediaPlayer, and the player's URL is read by
 * reflection.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.CourseDetailActivity;
import com.zsxf.framework.request.HttpConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.player.BaseVideoView;

public class CourseDetailActivityTest extends ServerTestBase {

    /** Opens course category 3446 at a row, with the extras the study lists put. */
    private static CourseDetailActivity open(int position) {
        // Robolectric's MediaPlayer plays any URL it is handed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("sourceId", "3446").putExtra("mPosition", String.valueOf(position))
                .putExtra("videoType", false);
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    /** The URL the player was handed (dkplayer keeps it in a protected field). */
    private static String playerUrl(CourseDetailActivity activity) {
        try {
            // The field is declared on BaseVideoView, so the lookup is made on that class, not on
            // the view's runtime class; a lookup that fails becomes a test failure.
            Field url = BaseVideoView.class.getDeclaredField("mUrl");
            url.setAccessible(true);
            return (String) url.get(activity.findViewById(R.id.dk_player));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void selectsThePositionRowAndPlayHandsItsUrlToThePlayer() {
        CourseDetailActivity activity = open(1);
        TextView title = activity.findViewById(R.id.curr_video_title);
        // Waits for the selected row's title to appear; the heat count read next then belongs to
        // that row.
        waitFor(() -> title.getText().toString().equals("PPT排版的四个原则"));
        assertEquals("4630", ((TextView) activity.findViewById(R.id.txtDegreeOfHeat)).getText().toString());

        activity.findViewById(R.id.ic_play_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An ordinary course row plays from the files path joined to HttpConfig.baseUrl().
        assertEquals(HttpConfig.baseUrl() + "files/course_344602.mp4", playerUrl(activity));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.ic_play_btn).getVisibility());
    }

    @Test
    public void unresolvedOrEmptyBilibiliAnswerIsReported() {
        // An error code with a message and an empty body must both end in the same toast.
        String[] replies = {"{\"code\":\"1\",\"msg\":\"无法解析播放地址\"}", ""};
        for (int i = 0; i < replies.length; i++) {
            server.answer("api/bilibili/playUrl", 200, replies[i]);
            // Cleared each round so that the toast checked is this round's; the answer count
            // passed grows with i because both rounds hit the same path.
            ShadowToast.reset();
            open(4);
            waitForAnswers("api/bilibili/playUrl", i + 1);
            assertEquals("播放地址出错啦", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    @Config(qualifiers = "h900dp") // room below the player for the third row
    public void bilibiliUrlIsResolvedOnceThenTakenFromTheCache() {
        // Row 2 is a bilibili row. The wait needs both its resolved URL in the player and the
        // third row laid out, because that row is clicked again after the server stops.
        CourseDetailActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.detail_rec_view);
        waitFor(() -> playerUrl(activity) != null && playerUrl(activity).endsWith("files/bili_344603.mp4")
                && list.findViewHolderForAdapterPosition(2) != null);
        String resolved = playerUrl(activity);

        // Switching to row 0 first means the later click on row 2 really has to change the
        // player's URL again.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HttpConfig.baseUrl() + "files/course_344601.mp4", playerUrl(activity));

        // With the server gone, the bilibili row can only come from BiliUtil's cache.
        server.stop();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Getting the same resolved URL back shows that the second selection did not need the
        // server.
        assertEquals(resolved, playerUrl(activity));
    }
}
