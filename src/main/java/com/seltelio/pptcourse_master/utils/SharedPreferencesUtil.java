/*
 * Opens the private "share_data" preferences on each call and returns the stored string, or
 * defValue when the key is absent.
 */
package com.seltelio.pptcourse_master.utils;

import android.content.Context;

/**
 * Reads values from the app's "share_data" preferences.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
