package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltelio.pptcourse_master.MainActivity;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class MyFragmentTest extends ServerTestBase {

    @Test
    public void headerSignsInThroughMainActivityAndShowsName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.my_user_name);
        assertEquals("登录/注册", name.getText().toString());
        main.findViewById(R.id.my_header).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1638, started.requestCode);

        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, started.intent).setup().get();
        View root = login.getWindow().getDecorView();
        ((EditText) root.findViewWithTag("phone")).setText("13800001234");
        root.findViewWithTag("sendCode").performClick();
        EditText code = root.findViewWithTag("code");
        waitFor(() -> code.length() == 6);
        root.findViewWithTag("login").performClick();
        waitFor(login::isFinishing);

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        waitFor(() -> "138****1234".contentEquals(name.getText()));
    }
}
