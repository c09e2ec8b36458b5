// Stand-in for the TopOn (AnyThink) ad SDK (not its code): initialising does nothing; there is no ad platform here.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }

    public static void init(Context context, String appId, String appKey) {
    }

    /**
     * The status is dropped, where the SDK keeps it for later ad requests.
     */
    public static void setPersonalizedAdStatus(int status) {
    }

    /** There is no test device here, so the callback is never called. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
    }
}
