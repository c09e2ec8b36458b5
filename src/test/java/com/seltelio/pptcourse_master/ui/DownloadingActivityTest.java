/*
 * Builds the downloading screen and the download-record screen through Robolectric's full
 * lifecycle and checks that each comes up: the first has inflated its back image view, and the
 * second has not finished itself during setup.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.DownloadRecordActivity;
import com.seltelio.pptcourse_master.ui.activity.DownloadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DownloadingActivityTest extends ServerTestBase {

    @Test
    public void bothOpen() {
        DownloadingActivity downloading = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        assertNotNull(downloading.findViewById(R.id.imageBack));
        assertFalse(Robolectric.buildActivity(DownloadRecordActivity.class).setup().get().isFinishing());
    }
}
