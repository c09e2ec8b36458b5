/*
 * Hosts DownloadFragment in a bare FragmentActivity and walks its three style tabs, each with its
 * own RecyclerView and category. For every tab it checks the label, waits for the list to fill and
 * checks the first row's title. It then checks that tapping that row starts TemplateActivity with
 * the template's id and title. The second test fails the first next-page request of each of two
 * styles and expects the page to be asked for again.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.TemplateActivity;
import com.seltelio.pptcourse_master.ui.fragment.DownloadFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DownloadFragmentTest extends ServerTestBase {

    @Test
    public void eachStyleTabListsItsTemplatesAndOpensOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DownloadFragment.newInstance("下载")).commitNow();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Parallel arrays indexed by tab: list id, label, category and first-page count. The third
        // style holds only 6 templates, so its first page is not full.
        int[] lists = {R.id.concise_rec_view, R.id.originality_rec_view, R.id.literature_rec_view};
        String[] names = {"简洁风格", "创意风格", "文艺风格"};
        String[] categories = {"4011", "4012", "4013"};
        int[] counts = {10, 10, 6};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            int tab = i;
            // A tab's list may not exist until the tab is selected, hence the null check; at least
            // one laid-out child is needed to read row 0 and click it.
            waitFor(() -> {
                RecyclerView rows = activity.findViewById(lists[tab]);
                return rows != null && rows.getAdapter().getItemCount() == counts[tab] && rows.getChildCount() > 0;
            });
            RecyclerView rows = activity.findViewById(lists[i]);
            assertEquals(names[i] + "模板 1",
                    ((TextView) rows.getChildAt(0).findViewById(R.id.item_templet_title)).getText().toString());
            rows.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(TemplateActivity.class.getName(), next.getComponent().getClassName());
            // A template id is its category followed by a two-digit row number, so row 1 of 4011
            // is 401101.
            assertEquals(categories[i] + "01", next.getStringExtra("sourceId"));
            assertEquals(names[i] + "模板 1", next.getStringExtra("sourceTitle"));
        }
    }

    @Test
    public void failedNextPageOfAStyleIsAskedForAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DownloadFragment.newInstance("下载")).commitNow();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        int[] lists = {R.id.concise_rec_view, R.id.originality_rec_view};
        // Totals after the second page are 12 and 11, so page two adds 2 rows and then 1 row.
        int[] totals = {12, 11};
        for (int i = 0; i < 2; i++) {
            tabs.getTabAt(i).select();
            int tab = i;
            waitFor(() -> activity.findViewById(lists[tab]) != null
                    && ((RecyclerView) activity.findViewById(lists[tab])).getAdapter().getItemCount() == 10);
            RecyclerView rows = activity.findViewById(lists[i]);
            // The expected answer count grows with the tab index because both tabs ask the same
            // path.
            scrollToLastAfterAFailure(rows, 9, "api/video/list", i + 1);
            waitFor(() -> rows.getAdapter().getItemCount() == totals[tab]);
        }
    }
}
