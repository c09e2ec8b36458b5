/*
 * Tests the template detail screen: its picture list, downloading with and without sign-in, and
 * sharing for a signed-in user without VIP. open builds the screen from an intent with the extras
 * the home grid sends, and the file links are built from the server's base URL and the template
 * id. click taps a view, idles the main looper, and returns the activity's shadow so tests can
 * read the activities it started.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.seltelio.PPtApplication;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.base.Utils;
import com.seltelio.pptcourse_master.entity.DownloadRecord;
import com.seltelio.pptcourse_master.ui.activity.HistoryListActivity;
import com.seltelio.pptcourse_master.ui.activity.TemplateActivity;
import com.seltelio.pptcourse_master.ui.activity.VipCoreActivity;
import com.seltelio.pptcourse_master.ui.adapter.TempletAdapter;
import com.zsxf.framework.request.HttpConfig;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class TemplateActivityTest extends ServerTestBase {

    /** Opens template 400101 with the extras the home grid puts from the server's row. */
    private static TemplateActivity open() {
        return open("400101", ".pptx");
    }

    private static TemplateActivity open(String id, String fileSuffix) {
        // For id 400101 and the suffix .pptx, sourceUrl is the base URL plus
        // files/tpl_400101.pptx, and the cover is files/tpl_400101.png.
        String files = HttpConfig.baseUrl() + "files/tpl_" + id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra("sourceId", id).putExtra("sourceUrl", files + fileSuffix)
                .putExtra("coverImage", files + ".png").putExtra("sourceTitle", "精选PPT模板 1")
                .putExtra("sourceKeywords", "精选 通用").putExtra("sourceDuration", "11页");
        return Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
    }

    private static ShadowActivity click(TemplateActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity);
    }

    @Test
    public void picturesShowAndATapOpensTheViewer() {
        RecyclerView pictures = open().findViewById(R.id.templ_detail_rec_view);
        String files = HttpConfig.baseUrl() + "files/tpl_400101_p";
        List<Object> links = List.of(files + 1 + ".png", files + 2 + ".png", files + 3 + ".png");
        // List.equals compares elements in order. The child check also makes sure a row is laid
        // out before the tap.
        waitFor(() -> ((TempletAdapter) pictures.getAdapter()).mDataList.equals(links) && pictures.getChildCount() > 0);
        pictures.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A second template's pictures (402101 has two) leave the first screen's as they are.
        RecyclerView other = open("402101", ".pptx").findViewById(R.id.templ_detail_rec_view);
        waitFor(() -> other.getAdapter().getItemCount() == 2);
        assertEquals(links, ((TempletAdapter) pictures.getAdapter()).mDataList);
    }

    @Test
    public void signedInDownloadStoresFileAndRecordThenOpensRecords() throws Exception {
        // Clears earlier records so that exactly one record is expected after the download.
        PPtApplication.getDaoSession().getDownloadRecordDao().deleteAll();
        signIn("13800138000");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The file's suffix comes from the address's path, not from its query.
        TemplateActivity activity = open("400101", ".pptx?v=2.1");
        TextView download = activity.findViewById(R.id.templ_download_btn);
        click(activity, R.id.templ_download_btn);
        // The button label changing is used as the signal that the download and record are done.
        waitFor(() -> download.getText().toString().equals("查看记录"));

        // Only names ending in .pptx are counted, so a file named with the query part would leave
        // the count at 0.
        File[] saved = new File(Utils.getRootDirPath(activity)).listFiles((d, name) -> name.endsWith(".pptx"));
        assertEquals(1, saved.length);
        // The body the server sends starts with "pptcourse " and then the file name, so this shows
        // the bytes of the right file were written.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), "UTF-8").startsWith("pptcourse tpl_400101.pptx"));
        List<DownloadRecord> records = PPtApplication.getDaoSession().getDownloadRecordDao().loadAll();
        assertEquals(1, records.size());
        assertEquals("400101", records.get(0).getSourceId());
        assertEquals("精选PPT模板 1", records.get(0).getSourceTitle());

        // After a download, the same button opens the records list instead.
        Intent next = click(activity, R.id.templ_download_btn).getNextStartedActivity();
        assertEquals(HistoryListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedOutDownloadOpensSignIn() {
        // With no token, the button starts sign-in for a result, using the same code 2457 as the
        // VIP centre.
        ShadowActivity.IntentForResult next = click(open(), R.id.templ_download_btn).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2457, next.requestCode);
        assertEquals("resultKey", next.intent.getStringExtra("resultKey"));
    }

    @Test
    public void shareForSignedInNonVipWithPaySwitchOnOpensVipCentre() throws Exception {
        signIn("13800138000");
        // The pay switch set to "0" is the "pay switch on" case from the test name. With it and a
        // user who is not VIP, sharing leads to the VIP centre.
        SPUtils.getInstance().put("app.pay.switch", "0");
        Intent next = click(open(), R.id.templ_share_btn).getNextStartedActivity();
        assertEquals(VipCoreActivity.class.getName(), next.getComponent().getClassName());
    }
}
