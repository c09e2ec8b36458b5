// Replacement of Kongzue Dialog v2 (not its own code): shows a short tip message as a toast.
package com.kongzue.dialog.v2;

import android.content.Context;
import android.widget.Toast;

public class TipDialog {
    /** howLong 1 shows the tip long, anything else short; the type (the tip's icon) is not drawn. */
    public static void show(Context context, String tip, int howLong, int type) {
        Toast.makeText(context, tip, howLong == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
