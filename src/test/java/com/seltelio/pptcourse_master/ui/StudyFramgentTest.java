/*
 * Hosts StudyFramgent, created with a null argument, in a bare FragmentActivity. It checks the
 * course list loaded from the server and the extras that tapping a row passes to
 * CourseDetailActivity.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.CourseDetailActivity;
import com.seltelio.pptcourse_master.ui.fragment.StudyFramgent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StudyFramgentTest extends ServerTestBase {

    @Test
    public void listsCourseVideosAndTapOpensCourseDetail() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, StudyFramgent.newInstance(null)).commitNow();
        RecyclerView list = activity.findViewById(R.id.study_rec_view);

        // Category 3446 holds 8 courses, most watched first.
        waitFor(() -> list.getAdapter().getItemCount() == 8
                && list.findViewHolderForAdapterPosition(1) != null);
        // The wait also required a holder at position 1, because the tap below needs that row laid
        // out.
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCurrTitle);
        assertEquals("PPT入门：认识界面", title.getText().toString());

        // Row 1 is the second course, so its position is passed as the string "1", and its
        // category 3446 is passed as sourceId.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3446", next.getStringExtra("sourceId"));
        assertEquals("1", next.getStringExtra("mPosition"));
        assertEquals("PPT排版的四个原则", next.getStringExtra("sourceTitle"));
        assertTrue(next.getStringExtra("sourceUrl").endsWith("files/course_344602.mp4"));
        assertTrue(next.getStringExtra("coverImage").endsWith("files/course_344602.png"));
        assertEquals("排版", next.getStringExtra("sourceKeywords"));
        assertEquals("08:45", next.getStringExtra("sourceDuration"));
        // The lookup defaults to true, so reading false proves the extra was put as false.
        assertFalse(next.getBooleanExtra("videoType", true));
    }
}
