/*
 * Hosts HomePageFragment in a bare FragmentActivity and checks the home page against the server.
 * The checks cover banner taps, paging the template grid by dragging at the bottom, staying
 * attached when video replies cannot be parsed, and a category tile. host runs before each test
 * and keeps the activity and fragment in fields, so tests can reach the fragment's view and the
 * activity's started intents.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.PraiseActivity;
import com.seltelio.pptcourse_master.ui.activity.TemplateDataActivity;
import com.seltelio.pptcourse_master.ui.fragment.HomePageFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A screen 2000dp tall keeps the touch points used in dragAtTheBottom, which go down as far as y
 * 1500, inside the window.
 */
@Config(qualifiers = "h2000dp")
public class HomePageFragmentTest extends ServerTestBase {

    private FragmentActivity activity;
    private Fragment home;

    @Before
    public void host() {
        // As MainActivity adds its home tab.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home = HomePageFragment.newInstance("首页");
        // commitNow attaches the fragment and creates its view before returning, so tests can look
        // up its views immediately.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    }

    @Test
    public void bannerShowsAdsAndTapsOpenTheirLinks() {
        // index_banner: a web page, a "comment" link and a market link.
        ViewPager pages = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        // The adapter holds three ads, but only two page views exist at first: the current page
        // and one neighbour, which is ViewPager's default number of offscreen pages.
        waitFor(() -> pages.getAdapter().getCount() == 3 && pages.getChildCount() == 2);
        // Child 1 is the second ad, the "comment" link. It opens PraiseActivity and passes the
        // praise page's address as the url extra.
        pages.getChildAt(1).performClick();
        Intent praise = shadowOf(activity).getNextStartedActivity();
        assertEquals(PraiseActivity.class.getName(), praise.getComponent().getClassName());
        assertTrue(praise.getStringExtra("url").endsWith("doc/praise.html"));

        // Moving to item 1 without animation makes the pager create the third page, which becomes
        // child 2.
        pages.setCurrentItem(1, false);
        pages.getChildAt(2).performClick();
        assertEquals("market://details?id=com.seltelio.pptcourse_master",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Each tap started exactly one activity, and nothing else is left in the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void templateGridLoadsNextPageWhenDraggedAtTheEnd() {
        // index_characteristic names category 4001 (26 templates), 20 a page.
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        RecyclerView study = activity.findViewById(R.id.studyView);
        // The study grid's answer, which also marks the template grid ready to page, is in first.
        waitFor(() -> grid.getAdapter().getItemCount() == 20 && grid.findViewHolderForAdapterPosition(0) != null
                && study.getAdapter().getItemCount() > 0);
        // Titles come from the server's rows, and the first template is numbered 1.
        TextView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_templet_title);
        assertEquals("精选PPT模板 1", first.getText().toString());

        // A failed next page is asked for again on the next drag.
        server.answer("api/video/list", 500, "");
        // The first drag meets the 500 reply, and waiting for that served request makes sure it
        // was consumed before the reply is changed.
        dragAtTheBottom();
        waitForAnswers("api/video/list", 1);
        // After this call the next drag's request brings the rest of category 4001, so the grid
        // grows from 20 to 26, with 6 items on the second page.
        server.answer("api/video/list", 0, null);
        dragAtTheBottom();
        waitFor(() -> grid.getAdapter().getItemCount() == 26);
    }

    /** A finger drag on the grid at the bottom of the page, held still before it lifts (no fling). */
    private void dragAtTheBottom() {
        View page = home.getView();
        // 100,000 px is far beyond the page's height, so the page sits at its end before the
        // gesture starts.
        page.scrollTo(0, 100_000);
        // The finger goes down at y 1500 and, 50 ms later, has moved up 500 px to y 1000, which
        // drags the content upward toward more items.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 1000, 0));
        // A second move to the same point 350 ms later, followed by the up event at that same
        // time, leaves zero velocity at release. No fling can follow, so only the drag itself can
        // ask for the next page.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_MOVE, 100, 1000, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    @Test
    public void unreadableVideoAnswersLeaveTheHomeTabRunning() {
        server.answer("api/video/list", 200, "<html>502 Bad Gateway</html>");
        // A new fragment replaces the one added in host, so its views and requests start fresh
        // while the unreadable reply is in place.
        Fragment again = HomePageFragment.newInstance("首页");
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        waitForAnswers("api/video/list", 2);
        // The fragment still being attached shows that neither of the two unreadable replies tore
        // down the fragment or its host.
        assertTrue(again.isAdded());
    }

    @Test
    public void tileOpensTemplateCategory() {
        // The linReport tile opens the category screen with the key index_work and its title as
        // extras.
        activity.findViewById(R.id.linReport).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("index_work", next.getStringExtra("mTemplate"));
        assertEquals("工作汇报", next.getStringExtra("titleId"));
    }
}
