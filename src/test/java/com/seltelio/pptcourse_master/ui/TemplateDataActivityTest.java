/*
 * Drives the template list screen under Robolectric against the test server: it opens the screen
 * with one home tile's extras and checks the title and a first page of ten rows. It then makes the
 * page-2 request fail once and gets it by scrolling again. Last, it taps the twelfth row and
 * checks the extras of the template screen that starts.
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
import com.seltelio.pptcourse_master.ui.activity.TemplateActivity;
import com.seltelio.pptcourse_master.ui.activity.TemplateDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class TemplateDataActivityTest extends ServerTestBase {

    @Test
    public void tileListPagesToSecondPageAndOpensTemplate() {
        // The extras of the home tile 年度总结.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TemplateDataActivity.class)
                .putExtra("mTemplate", "index_year").putExtra("titleId", "年度总结");
        TemplateDataActivity activity = Robolectric.buildActivity(TemplateDataActivity.class, in).setup().get();
        assertEquals("年度总结", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.template_data_rec_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);

        // Scrolling to the last row asks for page 2 (12 templates in this category); a failed
        // answer is asked for again at the next scroll to the end.
        scrollToLastAfterAFailure(rows, 9, "api/video/list", 1);
        // Idling the main looper 100 ms at a time lets posted replies and the retry reach the
        // adapter; the wait ends once both pages, 10 + 2 rows, are shown.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows.getAdapter().getItemCount() == 12;
        });
        // Row 11 must be laid out before findViewHolderForAdapterPosition can return its holder,
        // and idling the looper runs that layout pass.
        rows.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), next.getComponent().getClassName());
        // This is the last row of page 2, so its id and title show that the second page was bound.
        assertEquals("402112", next.getStringExtra("sourceId"));
        assertEquals("年度总结模板 12", next.getStringExtra("sourceTitle"));
    }
}
