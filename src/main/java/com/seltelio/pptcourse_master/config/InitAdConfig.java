/*
 * Turns string values cached in SPUtils into feature switches and a filing number. Nothing is
 * fetched here, so each call reflects whatever value was stored last.
 */
package com.seltelio.pptcourse_master.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * Reads the switches StartUpActivity and SetUpActivity cache in SPUtils. A switch is on when its
 * value is "0"; "-1" (nothing configured) and any other value mean off.
 */
public class InitAdConfig {

    /**
     * 广告开关 (app.ad.switch)
     */
    public static boolean isOpenFlag() {
        // getString without a default returns "" for a missing key, and "" is not "0", so ads stay
        // off until a value is stored. The same holds for the pay switch.
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch"));
    }

    /**
     * 支付开关 (app.pay.switch)
     */
    public static boolean isOpenPayFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.pay.switch"));
    }

    /**
     * 个性化推荐开关 (app.recommend.switch), on until the user turns it off in the settings.
     */
    public static boolean isOpenRecommendFlag() {
        // The default of "0" makes a missing key read as on, unlike the ad and pay switches.
        return "0".equals(SPUtils.getInstance().getString("app.recommend.switch", "0"));
    }

    /**
     * 备案号 (app.filing.switch), empty when none is configured.
     */
    public static String getUserFiling() {
        String value = SPUtils.getInstance().getString("app.filing.switch", "");
        // A missing key also yields "" through the default, so callers get "" both when there is
        // no value and when the value is "-1".
        return "-1".equals(value) ? "" : value;
    }
}
