package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.VipCoreActivity;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.zsxf.framework.ui.LoginBaseActivity;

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

        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, started.intent).setup().get();
        View root = login.getWindow().getDecorView();
        ((EditText) root.findViewWithTag("phone")).setText("13800001234");
        root.findViewWithTag("sendCode").performClick();
        EditText code = root.findViewWithTag("code");
        waitFor(() -> code.length() == 6);
        root.findViewWithTag("login").performClick();
        waitFor(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        shadowOf(vip).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals(32, ResponseUtils.getUserToken().length());
        TextView name = vip.findViewById(R.id.vipName);
        waitFor(() -> "138****1234".contentEquals(name.getText()));
        assertTrue(ResponseUtils.isLogin());
    }
}
