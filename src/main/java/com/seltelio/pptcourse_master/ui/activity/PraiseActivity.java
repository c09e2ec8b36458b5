/*
 * Overrides AgreementActivity's load to set a fixed title and load the caller's url.
 */
package com.seltelio.pptcourse_master.ui.activity;

/**
 * The "praise us" page: shows the url its caller passes in the extra "url".
 */
public class PraiseActivity extends AgreementActivity {

    @Override
    protected void load() {
        titleView.setText("给个好评");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
