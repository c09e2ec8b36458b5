/*
 * Checks that signing out from settings, after the confirmation dialog, clears the sign-in state
 * and closes the screen. It also checks that a newly opened settings screen then hides both the
 * sign-out row and the account-cancellation row.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.SetUpActivity;
import com.seltelio.pptcourse_master.utils.ResponseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SetUpActivityTest extends ServerTestBase {

    @Test
    public void signOutAfterConfirmationHidesAccountRows() {
        // Storing a token alone makes the user count as signed in, so both account rows are
        // visible from the first layout.
        ResponseUtils.setUserToken("token1");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals(View.VISIBLE, setUp.findViewById(R.id.signOut).getVisibility());
        assertEquals(View.VISIBLE, setUp.findViewById(R.id.linCancellation).getVisibility());

        setUp.findViewById(R.id.signOut).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the confirm handler finish before the sign-in state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ResponseUtils.isLogin());
        assertTrue(setUp.isFinishing());

        // A new instance is needed because the first one is finishing, and its rows reflect the
        // cleared token.
        SetUpActivity again = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.signOut).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.linCancellation).getVisibility());
    }
}
