/*
 * Hosts DownloadTowFragment in a bare FragmentActivity before each test and checks its single
 * template list. The tests cover the first category's page, the tap that opens TemplateActivity,
 * retry of a failed second page, and switching category. A next page is asked for by a one-pixel
 * scroll once the last row is laid out, and its arrival is judged by the adapter count.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.TemplateActivity;
import com.seltelio.pptcourse_master.ui.fragment.DownloadTowFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

// Tall enough that the whole first page (10 templates, two a row) shows.
@Config(qualifiers = "h2000dp")
public class DownloadTowFragmentTest extends ServerTestBase {

    /**
     * Set again by host before each test; list is the fragment's only RecyclerView.
     */
    private FragmentActivity activity;
    private RecyclerView list;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DownloadTowFragment.newInstance("模板")).commitNow();
        list = activity.findViewById(R.id.download_tow_rec_view);
    }

    private String title(int position) {
        // Waits until the row at that position is laid out, so a caller can also use it just to
        // make sure the last row shows.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.item_templet_title)).getText().toString();
    }

    @Test
    public void listsFirstCategoryAndTapOpensTemplate() {
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("简洁风格模板 1", title(0));
        // Row 1 holds the second template, so its id ends in 02 and its file URL carries the same
        // id.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401102", next.getStringExtra("sourceId"));
        assertEquals("简洁风格模板 2", next.getStringExtra("sourceTitle"));
        assertTrue(next.getStringExtra("sourceUrl").endsWith("files/tpl_401102.pptx"));
        assertEquals("0", next.getStringExtra("fromType"));
    }

    @Test
    public void failedNextPageIsAskedForAgain() {
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Brings row 9 into view so that the scrolls below can ask for the next page.
        title(9);
        server.answer("api/video/list", 500, "");
        // The first one-pixel scroll asks for page 2, and the server fails it with a 500; the
        // second scroll must ask again and bring in 2 more rows, 12 in all.
        list.smoothScrollBy(0, 1);
        waitForAnswers("api/video/list", 1);
        server.answer("api/video/list", 0, null);
        list.smoothScrollBy(0, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void switchingCategoryReloadsFromPageOneAndRestyles() {
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        title(9);
        // A scroll with the last row showing asks for page 2 (category 4011 has 12 templates).
        list.smoothScrollBy(0, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // Switching style must restart at page one, giving 10 rows of the new category rather than
        // keeping the 12 loaded before.
        activity.findViewById(R.id.templet_simple).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("创意风格模板 1", title(0));
        assertEquals("创意风格模板 10", title(9));
        // The chosen style's underline shows while the other's hides, and its title text turns
        // white.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.simple_line).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.business_line).getVisibility());
        assertEquals(activity.getColor(R.color.white),
                ((TextView) activity.findViewById(R.id.simple_title)).getCurrentTextColor());
    }
}
