/*
 * Holds static settings for the ad SDK: the app id and one placement code per ad slot. It also
 * holds key names for the user-agreement and privacy-policy addresses and the ad source tag. The
 * ad fields are public and not final, so other code can reassign them at runtime. The two URL
 * constants hold dotted key names, not addresses.
 */
package com.seltelio.pptcourse_master.utils;

public class Config {

    public static String csj_appId = "YOUR_CSJ_APP_ID";
    //开屏广告
    public static String ad_code_kaiping = "YOUR_CSJ_SPLASH_CODE";
    //横幅广告
    public static  String ad_code_banner = "YOUR_CSJ_BANNER_CODE";
    //启动页面插屏广告
    public static  String ad_code_qidong_caping = "YOUR_CSJ_LAUNCH_INTERSTITIAL_CODE";
    //激励视频广告
    public static  String ad_code_shezhi_jili = "YOUR_CSJ_REWARD_VIDEO_CODE";
    //内容详情页面的插屏广告
    public static  String ad_code_xiangqing_caping = "YOUR_CSJ_DETAIL_INTERSTITIAL_CODE";
    /**
     * 用户协议
     */
    public static final String APP_PROTOCOL_URL = "app.protocol.url";
    /**
     * 隐私政策
     */
    public static final String APP_PRIVACY_URL = "app.privacy.url";

    public static final String AD_CSJ = "csjad";
}
