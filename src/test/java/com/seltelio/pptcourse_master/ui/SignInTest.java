/*
 * Drives a phone sign-in started from the VIP centre. The centre asks for sign-in with request
 * code 2457, and the test answers through signInOnScreen. The centre must then store a
 * 32-character token, show the masked number and report the user as signed in.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.VipCoreActivity;
import com.seltelio.pptcourse_master.utils.ResponseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SignInTest extends ServerTestBase {

    @Test
    public void phoneSignInStoresTokenAndShowsName() {
        VipCoreActivity vip = Robolectric.buildActivity(VipCoreActivity.class).setup().get();
        vip.findViewById(R.id.linSignIn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(vip).getNextStartedActivityForResult();
        assertEquals(2457, started.requestCode);


        shadowOf(vip).receiveResult(started.intent, Activity.RESULT_OK, signInOnScreen(started.intent, "13800001234"));
        // The token is checked right after the result, with no waiting, so it is stored while the
        // result is handled.
        assertEquals(32, ResponseUtils.getUserToken().length());
        TextView name = vip.findViewById(R.id.vipName);
        waitFor(() -> "138****1234".contentEquals(name.getText()));
        assertTrue(ResponseUtils.isLogin());
    }
}
