// Replacement of Kongzue Dialog v2 (not its own code): a title+message dialog with OK and cancel buttons.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Shown at once; it cannot be cancelled by back or an outside tap until setCanCancel(true). */
    public static SelectDialog show(Context context, String title, String msg,
                                    String okButton, DialogInterface.OnClickListener onOkButtonClickListener,
                                    String cancelButton, DialogInterface.OnClickListener onCancelButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(okButton, onOkButtonClickListener)
                .setNegativeButton(cancelButton, onCancelButtonClickListener)
                .setCancelable(false)
                .show();
        return new SelectDialog(dialog);
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }
}
