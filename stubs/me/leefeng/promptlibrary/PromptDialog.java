// Replacement of PromptLibrary (not its own code): a loading dialog with a message, and toasts for success, error, info and warning.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class PromptDialog {
    private final Activity activity;
    private AlertDialog loading;
    private TextView loadingText;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** The stand-in has no show and hide animation, so the duration is not used. */
    public void setViewAnimDuration(long duration) {
    }

    /** Shows the loading dialog, or changes its text if it is already showing. */
    public void showLoading(String msg) {
        if (loading == null) {
            int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(activity);
            layout.setPadding(pad, pad, pad, pad);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.addView(new ProgressBar(activity));
            loadingText = new TextView(activity);
            loadingText.setPadding(pad, 0, 0, 0);
            layout.addView(loadingText);
            loading = new AlertDialog.Builder(activity).setView(layout).create();
            loading.setCanceledOnTouchOutside(false);
        }
        loadingText.setText(msg);
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    /**
     * All four result kinds end in the same system toast here, with nothing to tell them apart,
     * unlike PromptLibrary, which draws each as a prompt over the activity with its own icon.
     */
    public void showSuccess(String msg) {
        toast(msg);
    }

    public void showError(String msg) {
        toast(msg);
    }

    public void showInfo(String msg) {
        toast(msg);
    }

    public void showWarn(String msg) {
        toast(msg);
    }

    /** Hides the loading dialog if it is showing. */
    public void dismiss() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Like the library, a result message takes the place of the loading dialog. */
    private void toast(String msg) {
        dismiss();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
