/*
 * Drives CouponActivity's redeem button against the test server with three kinds of reply: an
 * unknown code, replies that cannot be read, and a code registered on the server beforehand. Each
 * case checks the message of the alert dialog that appears. The success case then follows the
 * dialog's positive button to WelfareActivity.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.CouponActivity;
import com.seltelio.pptcourse_master.ui.activity.WelfareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class CouponActivityTest extends ServerTestBase {

    /**
     * Remembers the latest dialog before clicking so that a new dialog can be told apart from an
     * earlier one; without this, the second redeem in a test would return the first dialog at
     * once.
     */
    private AlertDialog redeem(CouponActivity activity, String code) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) activity.findViewById(R.id.coupon_txt)).setText(code);
        activity.findViewById(R.id.coupon_btn).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void unknownCodeShowsServerMessage() {
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // For a code it does not know, the dialog shows the server's own rejection message.
        assertEquals("兑换码无效", shadowOf(redeem(activity, "NOSUCH")).getMessage().toString());
    }

    @Test
    public void unreadableOrEmptyReplyShowsFailure() {
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // HTML under status 200 and, after it, an empty body must both end in the same generic
        // failure message.
        server.answer("api/coupon/check", 200, "<html>502 Bad Gateway</html>");
        assertEquals("兑换失败", shadowOf(redeem(activity, "GIFT2026")).getMessage().toString());
        server.answer("api/coupon/check", 200, "");
        assertEquals("兑换失败", shadowOf(redeem(activity, "GIFT2026")).getMessage().toString());
    }

    @Test
    public void addedCodeSucceedsAndLeadsToWelfare() {
        // The code is registered before the activity is built, so the check for it succeeds.
        server.addCoupon("GIFT2026");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        AlertDialog dialog = redeem(activity, "GIFT2026");
        assertEquals("兑换成功,马上去使用", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, so that the start of the next activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelfareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("活动", next.getStringExtra("sourceTitle"));
    }
}
