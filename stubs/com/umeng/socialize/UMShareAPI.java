// Stand-in for the Umeng share SDK (not its code): no QQ/WeChat accounts here, so third-party sign-in
// answers onError (posted on the main thread) and revoking a sign-in has nothing to revoke.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // The SDK starts the platform's sign-in and calls onStart first; this stub starts nothing
        // and only posts onError.
        main.post(() -> listener.onError(platform, 0, new IllegalStateException("没有可用的" + platform + "账号")));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        main.post(() -> listener.onComplete(platform, 1, Collections.emptyMap()));
    }

    /** No platform activity is ever started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
