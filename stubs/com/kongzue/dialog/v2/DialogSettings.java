// Replacement of Kongzue Dialog v2 (not its own code): the global style settings callers set; this stand-in draws plain system dialogs and ignores them.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur = false;
    public static int style = 0;
    public static int tip_theme = 0;
    public static int dialog_theme = 0;
}
