/*
 * Both public methods hand their link to view, which asks the system for an app that shows it.
 * duration and title play no part.
 */
package com.seltelio.pptcourse_master.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens links from banners: web pages and app-market pages.
 */
public class UmUtils {

    private static final String TAG = "UmUtils";

    /**
     * Opens the url in the browser. duration and title come with the banner and are not needed to
     * open it.
     */
    public static void openUrl(Context context, String url, String duration, String title) {
        view(context, url);
    }

    /**
     * Opens an app-market link (market://details?id=...).
     */
    public static void launchAppDetail(Context context, String marketUrl) {
        view(context, marketUrl);
    }

    private static void view(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a context that is not an activity, such as the application, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // A link that no app handles, or that Uri can't take, is logged and dropped instead of
            // crashing the caller.
            Log.e(TAG, "无法打开链接:" + url, e);
        }
    }
}
