/*
 * Adjusts an activity's window around its system bars: a transparent or coloured status bar and a
 * transparent navigation bar. transparencyBar lets the content extend under the status bar.
 * setMyBarHeight gives a spacer view the bar's height so that the content below it starts clear of
 * the bar. Each colour setter first turns on system-bar background drawing, which the colour needs
 * to take effect.
 */
package com.seltelio.pptcourse_master.base.system;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status and navigation bar helpers.
 */
public class StatusBarUtil {

    /**
     * Gives the placeholder view the height of the status bar, for screens drawn under it.
     */
    public static void setMyBarHeight(View view, Context context) {
        // The height comes from the platform's status_bar_height dimension. When that resource is
        // missing, the id is 0 and the height falls back to 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
        // The view must already have layout params, as views inflated into a parent do; otherwise
        // setting params.height throws NullPointerException.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status flag would make the system draw its own tinted bar, so it is
        // cleared before the bar is made transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content go under the status bar, and LAYOUT_STABLE keeps the
        // insets from changing when the bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Makes the navigation bar transparent.
     */
    public static void setNavbarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Colours the status bar with the given colour resource.
     */
    public static void setStatusBar(Activity activity, int colorId) {
        Window window = activity.getWindow();
        // ContextCompat.getColor resolves a colour resource id, so passing a raw colour value
        // instead of a resource id fails to resolve.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
