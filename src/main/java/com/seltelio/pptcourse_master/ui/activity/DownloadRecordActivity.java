/*
 * Activity whose onCreate only defers to BaseActivity; it sets no content view of its own.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.os.Bundle;

import com.seltelio.pptcourse_master.view.BaseActivity;

public class DownloadRecordActivity  extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
