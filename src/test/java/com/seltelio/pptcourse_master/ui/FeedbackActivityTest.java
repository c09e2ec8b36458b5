/*
 * Drives the feedback form and the feedback list through Robolectric against the server used by
 * these tests. Each form test fills the two fields through submit, which clicks the submit view
 * and then advances the main looper so that toasts, posted work and started activities can be
 * observed. The tests cover local validation, the 200-character cap on pasted text, a reply that
 * cannot be parsed, paging of the list after a failed page, and a full submit that clears the form
 * and shows the new row in the list.
 */
package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.FeedBackResultActivity;
import com.seltelio.pptcourse_master.ui.activity.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

public class FeedbackActivityTest extends ServerTestBase {

    private void submit(FeedbackActivity activity, String text, String contact) {
        ((EditText) activity.findViewById(R.id.comment_edit)).setText(text);
        ((EditText) activity.findViewById(R.id.et_contact)).setText(contact);
        activity.findViewById(R.id.tv_submit).performClick();
        // Clicking only queues work. Advancing the main looper's clock by 500 ms runs the posted
        // and delayed tasks that fall due by then, so the checks that follow see their effect.
        // Work scheduled further ahead than 500 ms would still be pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void refusesEmptyTextAndBadContact() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The empty text is paired with a valid-looking phone number, so only the text rule can
        // raise this toast. The second submit then has non-empty text, which leaves the contact
        // rule as the only cause.
        submit(activity, "", "13800138000");
        assertEquals("意见描述不能为空", ShadowToast.getTextOfLatestToast());
        submit(activity, "模板太少", "abc");
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pastedTextBeyondTheLimitIsCutBack() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.comment_edit);
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "模板".repeat(5000)));
        // The clipboard holds 10,000 characters, and the field starts with 2 characters, with the
        // cursor placed after the first of them, so the paste inserts at index 1.
        text.setText("意见");
        text.setSelection(1);
        text.onTextContextMenuItem(android.R.id.paste);
        // The cap keeps 200 characters: the 2 existing ones plus 198 pasted ones. The 198 pasted
        // characters are exactly "模板" repeated 99 times, inserted in place. The cursor therefore
        // ends at 1 + 198 = 199, and the counter shows the full 200/200.
        assertEquals(200, text.length());
        assertEquals("意" + "模板".repeat(99) + "见", text.getText().toString());
        assertEquals(199, text.getSelectionStart());
        assertEquals("200/200字", ((TextView) activity.findViewById(R.id.leftNum)).getText().toString());
    }

    @Test
    public void unreadableReplyShowsFailure() {
        // The reply has status 200 and an HTML body, so the failure must come from reading the
        // body, not from the HTTP status.
        server.answer("api/feedback/add", 200, "<html>502 Bad Gateway</html>");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        submit(activity, "希望多些毕业答辩模板", "a@b.cn");
        // Waiting until one request has been served ensures the reply was actually handled before
        // the toast is read.
        waitForAnswers("api/feedback/add", 1);
        assertEquals("反馈失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedNextPageOfTheListIsAskedForAgain() throws IOException {
        // Each item posted below carries this same device id as its imei, so the list built
        // afterwards shows all 11 of them.
        SPUtils.getInstance().put("app_aoid", "device-1");
        // Eleven items is one more than the first page of 10, so the last item can only arrive
        // through a second page.
        for (int i = 1; i <= 11; i++) {
            call("api/feedback/add", "{\"feed_back\":\"反馈" + i + "\",\"phone_num\":\"a@b.cn\",\"imei\":\"device-1\"}");
        }
        FeedBackResultActivity list = Robolectric.buildActivity(FeedBackResultActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.feedback_list_rec_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The helper scrolls to the last loaded row, index 9, and is tied to the list endpoint.
        // The test's name says the first next-page request fails, so the count reaches 11 only
        // after the list asks again.
        scrollToLastAfterAFailure(rows, 9, "api/feedback/list", 1);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
    }

    @Test
    public void storesValidFeedbackAndListShowsIt() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        submit(activity, "希望多些毕业答辩模板", "a@b.cn");
        // Navigation happens only after the server answers, so the test polls for a started
        // activity rather than checking right after the submit.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackResultActivity.class.getName(), next.getComponent().getClassName());
        // Both fields are emptied once a submit succeeds.
        assertEquals("", ((TextView) activity.findViewById(R.id.comment_edit)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.et_contact)).getText().toString());

        // The list screen is built with the exact intent the form started, so it receives whatever
        // extras the form passed.
        FeedBackResultActivity list = Robolectric.buildActivity(FeedBackResultActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.feedback_list_rec_view);
        // One laid-out row is expected here, and its content must be the text that was just
        // submitted.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("希望多些毕业答辩模板",
                ((TextView) rows.getChildAt(0).findViewById(R.id.feed_back_content)).getText().toString());
    }
}
