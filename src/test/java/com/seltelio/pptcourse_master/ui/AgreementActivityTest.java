/*
 * Starts AgreementActivity with a title and a configuration keyword. It checks that the WebView
 * ends up on the URL that the test server maps to that keyword, on the server's own port, and that
 * the title extra is shown unchanged.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.AgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AgreementActivityTest extends ServerTestBase {

    @Test
    public void loadsUrlConfiguredForKeyword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class)
                .putExtra("title", "隐私政策").putExtra("keyword", "app.privacy.url");
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        // The URL comes from an asynchronous lookup, so the test waits for any load before
        // comparing.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:" + server.port() + "/doc/privacy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
