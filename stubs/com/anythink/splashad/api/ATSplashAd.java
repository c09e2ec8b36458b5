// Stand-in for the TopOn (AnyThink) ad SDK (not its code): a splash ad that never fills; loadAd posts onNoAdError on the main thread.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private ATSplashExListener listener;

    /**
     * timeoutMs is ignored: the no-fill answer is posted at once, so onAdLoadTimeout is never
     * called.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeoutMs, String setting) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNoAdError(AdError.noFill());
        });
    }

    /** There is never an ad to show. */
    public void show(Activity activity, ViewGroup container) {
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    /** Only ever cleared by the app; there are no download or ad-source events here. */
    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(Object listener) {
    }
}
