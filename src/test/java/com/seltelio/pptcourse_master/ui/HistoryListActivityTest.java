/*
 * Tests the download-history list against records written straight into DownloadRecordDao. store
 * inserts a record whose title is built from its id and whose creation time sets its place in the
 * list. askToDelete opens a row's overflow menu, chooses its third item and returns the
 * confirmation dialog, and title reads a row's shown name. The tests check newest-first order,
 * opening a template from a row, and that deletion happens only on confirmation. They also check
 * that it removes the row the dialog was opened for, even after another row was deleted first.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltelio.PPtApplication;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.entity.DownloadRecord;
import com.seltelio.pptcourse_master.entity.dao.DownloadRecordDao;
import com.seltelio.pptcourse_master.ui.activity.HistoryListActivity;
import com.seltelio.pptcourse_master.ui.activity.TemplateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Date;
import java.util.List;

public class HistoryListActivityTest extends ServerTestBase {

    private static void store(DownloadRecordDao dao, String sourceId, long time) {
        DownloadRecord record = new DownloadRecord();
        record.setSourceId(sourceId);
        // The title is "模板" followed by the id, which is the text the row assertions compare
        // against.
        record.setSourceTitle("模板" + sourceId);
        // Records differ only in creation time, so that time alone decides their order; a larger
        // time is listed first.
        record.setCreateDate(new Date(time));
        dao.insert(record);
    }

    private static AlertDialog askToDelete(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.make_record_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the item at index 2, rather than tapping
        // a shown menu item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        // This returns the most recent dialog, so each call has to come right after its own menu
        // choice.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.make_record_text)).getText().toString();
    }

    @Test
    public void listsNewestFirstOpensAndDeletesAfterConfirmation() {
        DownloadRecordDao dao = PPtApplication.getDaoSession().getDownloadRecordDao();
        // Clears records left over from other tests, because the counts and order below assume
        // only the records stored here.
        dao.deleteAll();
        store(dao, "400101", 1000);
        store(dao, "400102", 2000);
        HistoryListActivity activity = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_rec_view);
        // The list is checked straight after setup with no waiting, so it is filled while the
        // activity is being built. Time 2000 is newer than 1000, so 400102 comes first.
        assertEquals(2, list.getChildCount());
        assertEquals("模板400102", title(list, 0));
        assertEquals("模板400101", title(list, 1));

        list.getChildAt(0).performClick();
        // Idling runs the posted click handling before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("400102", next.getStringExtra("sourceId"));

        askToDelete(list, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the confirmed record disappears, both from the list and from the store.
        assertEquals(1, list.getChildCount());
        assertEquals("模板400101", title(list, 0));
        List<DownloadRecord> left = dao.loadAll();
        assertEquals(1, left.size());
        assertEquals("400101", left.get(0).getSourceId());
    }

    @Test
    public void confirmingAfterAnotherRowWentDeletesTheAskedRow() {
        DownloadRecordDao dao = PPtApplication.getDaoSession().getDownloadRecordDao();
        dao.deleteAll();
        store(dao, "400101", 1000);
        store(dao, "400102", 2000);
        store(dao, "400103", 3000);
        HistoryListActivity activity = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_rec_view);
        // The dialog for row 1 (400102) stays open. Row 0 (400103) is then deleted through its own
        // dialog, which moves 400102 up to row 0 and 400101 up to row 1.
        AlertDialog second = askToDelete(list, 1);
        askToDelete(list, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the older dialog must delete 400102, the record it was opened for, and not
        // 400101, which now sits at that dialog's old position 1.
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("模板400101", title(list, 0));
        assertEquals("400101", dao.loadAll().get(0).getSourceId());
    }
}
