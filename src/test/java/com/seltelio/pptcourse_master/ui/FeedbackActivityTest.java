package com.seltelio.pptcourse_master.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.seltelio.pptcourse_master.ui.activity.FeedBackResultActivity;
import com.seltelio.pptcourse_master.ui.activity.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class FeedbackActivityTest extends ServerTestBase {

    private void submit(FeedbackActivity activity, String text, String contact) {
        ((EditText) activity.findViewById(R.id.comment_edit)).setText(text);
        ((EditText) activity.findViewById(R.id.et_contact)).setText(contact);
        activity.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void refusesEmptyTextAndBadContact() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        submit(activity, "", "13800138000");
        assertEquals("意见描述不能为空", ShadowToast.getTextOfLatestToast());
        submit(activity, "模板太少", "abc");
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storesValidFeedbackAndListShowsIt() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        submit(activity, "希望多些毕业答辩模板", "a@b.cn");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", ((TextView) activity.findViewById(R.id.comment_edit)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.et_contact)).getText().toString());

        FeedBackResultActivity list = Robolectric.buildActivity(FeedBackResultActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.feedback_list_rec_view);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("希望多些毕业答辩模板",
                ((TextView) rows.getChildAt(0).findViewById(R.id.feed_back_content)).getText().toString());
    }
}
