// Plain stand-in for the framework's H5 payment page (no payment here): it answers unpaid at once,
// finishing with RESULT_CANCELED.
package com.zsxf.framework.ui;

import android.app.Activity;
import android.os.Bundle;

public class PayWebBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
