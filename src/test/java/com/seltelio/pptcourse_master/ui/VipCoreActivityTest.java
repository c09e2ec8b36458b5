/*
 * Drives the VIP centre screen under Robolectric against the test server through its sign-in,
 * payment and failure paths. The open helper builds the screen and blocks until the product list
 * shows three rows. The click helper taps a view and then idles the main looper, so its handlers
 * run before the next assertion. Tests sign in through the base class where they need to, and
 * server.answer sets a bad reply for an endpoint before the screen asks for it.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.VipCoreActivity;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


public class VipCoreActivityTest extends ServerTestBase {

    /** Opens the VIP centre and waits for the server's three products. */
    private VipCoreActivity open() {
        VipCoreActivity activity = Robolectric.buildActivity(VipCoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rechage_rec_view);
        // The wait counts children, not adapter items, so it lasts until three rows are laid out
        // and callers can read them with getChildAt.
        waitFor(() -> list.getChildCount() == 3);
        return activity;
    }

    private static void click(VipCoreActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signedInSubmitCreatesAnOrderThatStaysUnpaid() throws Exception {
        signIn("13800000000");
        VipCoreActivity activity = open();

        TextView vipName = activity.findViewById(R.id.vipName);
        // The name fills in once the user reply arrives: 13800000000 shows as 138****0000, with
        // the middle four digits masked.
        waitFor(() -> "138****0000".contentEquals(vipName.getText()));
        assertEquals("未开通", ((TextView) activity.findViewById(R.id.vipTvstpy)).getText().toString());
        // The first product (auto renewal, sign type 1) is preselected: Alipay with the renewal text.
        RecyclerView list = activity.findViewById(R.id.rechage_rec_view);
        TextView first = list.getChildAt(0).findViewById(R.id.rechage_item_title);
        assertEquals("连续包月", first.getText().toString());
        assertEquals(Color.WHITE, first.getCurrentTextColor());
        assertTrue(((CheckBox) activity.findViewById(R.id.cBoxZfb)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.linBoxWixi).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.txtRenewalContent)).getText().toString().startsWith("体验结束后25元/月"));

        // Submitting before the agreement is ticked only toasts; no order is made, so no dialog
        // opens.
        click(activity, R.id.tv_submit);
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Tapping the renewal box ticks the agreement, so this second submit goes on to create the
        // order.
        click(activity, R.id.linRenewBox);
        click(activity, R.id.tv_submit);
        // The dialog appears only after the server has answered the order request, so the test
        // waits for it instead of asserting at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付失败", shadowOf(dialog).getMessage().toString());

        // The unpaid order stays out of the flipper, which lists the seed's paid orders; a VIP's
        // status line shows the expiry.
        server.makeVip("13800000000", "2099-01-01 00:00:00");
        // A fresh screen is built so that the user and order replies are read again after the
        // server change.
        VipCoreActivity again = open();
        TextView vipTvstpy = again.findViewById(R.id.vipTvstpy);
        waitFor(() -> vipTvstpy.getText().toString().endsWith("2099-01-01"));
        ViewFlipper flipper = again.findViewById(R.id.flipper);
        waitFor(() -> flipper.getVisibility() == View.VISIBLE);
        assertEquals(3, flipper.getChildCount());
        assertEquals("139****2617 订购了年度会员", ((TextView) flipper.getChildAt(0)).getText().toString());
    }

    @Test
    public void unreadableOrderAndProductRepliesShowFailure() throws Exception {
        signIn("13800000000");
        VipCoreActivity activity = open();
        click(activity, R.id.linRenewBox);
        // Status 200 with an HTML body tests the parse path, not the HTTP error path: the reply
        // arrives but cannot be parsed.
        server.answer("api/order/create", 200, "<html>502 Bad Gateway</html>");
        click(activity, R.id.tv_submit);
        // The toast is checked only after the server has answered the create request once.
        waitForAnswers("api/order/create", 1);
        assertEquals("支付异常", ShadowToast.getTextOfLatestToast());

        server.answer("api/product/list", 200, "<html>502 Bad Gateway</html>");
        // The screen is built directly, not through open(), because with an unreadable product
        // reply the three rows open() waits for never appear.
        VipCoreActivity again = Robolectric.buildActivity(VipCoreActivity.class).setup().get();
        waitForAnswers("api/product/list", 1);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rechage_rec_view)).getChildCount());
    }

    @Test
    public void submitWhenSignedOutOpensSignIn() {
        // There is no signIn here, so the name line shows the sign-in prompt.
        VipCoreActivity activity = open();
        assertEquals("登录/注册", ((TextView) activity.findViewById(R.id.vipName)).getText().toString());
        click(activity, R.id.linRenewBox);
        click(activity, R.id.tv_submit);
        // When signed out, submitting starts the sign-in screen for a result instead of creating
        // an order.
        assertEquals(LoginBaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
