/*
 * Configures and starts the Umeng statistics SDK, using the stored channel or "Umeng" when none is
 * stored.
 */
package com.seltelio.pptcourse_master.config;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计初始化, run only after the user has agreed to the privacy policy.
 */
public class InitUmConfig {

    private static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";

    public static void init(Context context) {
        // Reports go to this machine only.
        UMConfigure.setDomain("http://127.0.0.1");
        // setDomain is called before init so that the domain is in place when the SDK starts. The
        // final empty argument is the push secret.
        UMConfigure.init(context, UM_APP_KEY, SPUtils.getInstance().getString("app_channel_no", "Umeng"),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
