/*
 * Builds a consent dialog whose text links the two agreement names to AgreementActivity. link puts
 * a clickable span over each name. After show, the message view gets LinkMovementMethod so those
 * spans react to taps. Only the buttons close the dialog, so the listener always learns the
 * choice.
 */
package com.seltelio.pptcourse_master.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.seltelio.pptcourse_master.ui.activity.AgreementActivity;
import com.seltelio.pptcourse_master.utils.Config;

/**
 * 隐私政策弹窗, shown at start before anything loads: 同意 runs success, 不同意 runs error. The
 * 《用户协议》 and 《隐私政策》 in the text open those documents.
 */
public class YsDialog {

    public interface YsDialogListener {
        void success();

        void error();
    }

    public static void showYsDialog(Activity activity, YsDialogListener listener) {
        SpannableString text = new SpannableString("欢迎使用PPT模板课程！请您仔细阅读《用户协议》和《隐私政策》，"
                + "了解我们收集、使用设备标识等信息的规则。点击“同意”即表示您已阅读并同意上述协议；"
                + "如不同意，将无法使用本应用。");
        // Each link passes a display title and the configured address, which reaches the screen as
        // the keyword extra.
        link(activity, text, "《用户协议》", "用户协议", Config.APP_PROTOCOL_URL);
        link(activity, text, "《隐私政策》", "隐私政策", Config.APP_PRIVACY_URL);
        // setCancelable(false) blocks back presses and outside taps. The message view exists only
        // once show() has built the dialog, so it is looked up afterwards to enable the links.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> listener.success())
                .setNegativeButton("不同意", (d, which) -> listener.error())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(Activity activity, SpannableString text, String part, String title, String keyword) {
        // part must occur in text, and only its first occurrence is linked; the span covers
        // exactly its characters.
        int start = text.toString().indexOf(part);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, AgreementActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("keyword", keyword);
                activity.startActivity(intent);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
