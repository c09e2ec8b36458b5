/*
 * Sets up a page with a top bar sized for the status bar and a back button that finishes the
 * activity with its transition. The title comes from the intent, and a second button opens
 * CouponActivity.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;

/**
 * The promotion page, titled by the extra "sourceTitle"; it offers redeeming a code.
 */
public class WelfareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        findViewById(R.id.iv_back).setOnClickListener(v -> supportFinishAfterTransition());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("sourceTitle"));
        // Each tap starts a new CouponActivity, and no result comes back to this page.
        findViewById(R.id.tv_coupon).setOnClickListener(v -> startActivity(new Intent(this, CouponActivity.class)));
    }
}
