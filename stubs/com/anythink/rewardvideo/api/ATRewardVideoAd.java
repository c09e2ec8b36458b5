// Stand-in for the TopOn (AnyThink) ad SDK (not its code): a reward video that never fills; load posts onRewardedVideoAdFailed on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRewardedVideoAdFailed(AdError.noFill());
        });
    }

    /**
     * This is always false, where the SDK reports true once an ad has loaded.
     */
    public boolean isAdReady() {
        return false;
    }

    /** There is never an ad to show. */
    public void show(Activity activity) {
    }

    /** Only ever cleared by the app; there are no download or ad-source events here. */
    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(Object listener) {
    }
}
