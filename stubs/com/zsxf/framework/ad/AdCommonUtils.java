// Plain stand-in for the framework's ad loader (no ad SDK here): it never has an ad and reports
// fail to the listener on the main thread, so every flow goes on.
package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdCommonUtils {

    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity,
                                     ViewGroup container, AdCallBackListener listener) {
        sendAdRequest(param, context, activity, container, listener, false);
    }

    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity,
                                     ViewGroup container, AdCallBackListener listener, boolean reward) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.fail("无广告"));
        }
    }
}
