/*
 * Checks that signing in updates the name on the "My" tab. Sign-in is started either from the tab
 * header or from inside the VIP centre before returning to the tab. Results are delivered with
 * receiveResult from signInOnScreen, and the name is shown masked: 13800001234 becomes
 * 138****1234, keeping the first three and last four digits.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.seltelio.pptcourse_master.MainActivity;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.VipCoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class MyFragmentTest extends ServerTestBase {

    @Test
    public void headerSignsInThroughMainActivityAndShowsName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.my_user_name);
        assertEquals("登录/注册", name.getText().toString());
        main.findViewById(R.id.my_header).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The header starts sign-in for a result with request code 1638, which differs from the
        // 2457 used by the VIP centre in the other tests.
        assertEquals(1638, started.requestCode);


        // The result is delivered to MainActivity itself, not to the fragment, which matches the
        // route named in the test's title.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, signInOnScreen(started.intent, "13800001234"));
        waitFor(() -> "138****1234".contentEquals(name.getText()));
    }

    @Test
    public void signInInVipCentreShowsNameOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.linMyVip).performClick();
        // Pausing main before the VIP centre runs puts it in the background, the way opening the
        // centre would.
        controller.pause();
        Intent vipIntent = shadowOf(main).getNextStartedActivity();
        VipCoreActivity vip = Robolectric.buildActivity(VipCoreActivity.class, vipIntent).setup().get();
        vip.findViewById(R.id.linSignIn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(vip).getNextStartedActivityForResult();
        shadowOf(vip).receiveResult(started.intent, Activity.RESULT_OK, signInOnScreen(started.intent, "13800005678"));
        TextView vipName = vip.findViewById(R.id.vipName);
        waitFor(() -> "138****5678".contentEquals(vipName.getText()));

        // Main never receives a result of its own, so resuming it is the only thing that can make
        // the new name appear there.
        controller.resume();
        TextView name = main.findViewById(R.id.my_user_name);
        waitFor(() -> "138****5678".contentEquals(name.getText()));
    }
}
