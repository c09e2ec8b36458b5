/*
 * Runs the app's startup screen: after the consent-style dialog succeeds it initialises app-wide
 * utilities, fetches remote config switches and decides whether to show a splash ad before opening
 * MainActivity. checkSplashAd reads the ad switch; only a value of "0" leads to getPlatformAd,
 * which requests the splash placement and hands it to ATSplashAd or AdCommonUtils depending on the
 * platform or response code. The getConfig lookups run alongside and only store values in SPUtils.
 * Ad outcomes, errors and timeouts route to goToMainActivity, whose delayed call to toMainActivity
 * shares the canJump flag with onResume and onPause so the jump only happens while the screen is
 * in the foreground.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.seltelio.PPtApplication;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.MainActivity;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.DeviceUuidFactory;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.config.InitUmConfig;
import com.seltelio.pptcourse_master.utils.Config;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.seltelio.pptcourse_master.widget.YsDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestPlatAd;
import com.seltelio.pptcourse_master.utils.EmptyUtils;

import okhttp3.Call;

public class StartUpActivity extends AppCompatActivity {
    private static final String TAG = "StartUpActivity";
    /**
     * Container that receives the splash ad views; it is cleared before leaving so ad views are
     * not kept attached.
     */
    @BindView(R.id.start_splash_container)
    FrameLayout mSplashContainer;
    /**
     * Gate shared by toMainActivity, onResume and onPause: set when the screen is resumed, cleared
     * on pause, and checked before any jump.
     */
    public boolean canJump = false;
    @BindView(R.id.main_view)
    FrameLayout rl_splash;
    private String event;
    private String mYs;

    /**
     * Both hold this activity so the anonymous callbacks below can pass it without qualifying.
     */
    private Activity activity;
    private Context context;

    /**
     * Assigned only on the ATSplashAd branch of getPlatformAd; onDestroy clears its listeners when
     * it was created.
     */
    private ATSplashAd splashAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_up_activity);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);


        activity = this;
        context = StartUpActivity.this;

        // Nothing network or SDK related starts until the dialog reports success; its error path
        // exits the app, so initData is the only way into the requests below.
        YsDialog.showYsDialog(StartUpActivity.this, new YsDialog.YsDialogListener() {
            @Override
            public void success() {

                initData();
            }

            @Override
            public void error() {

                PPtApplication.exitAPP();
            }
        });
    }

    /**
     * Initialisation runs before any request is built; the requests then fire without waiting on
     * each other, so their responses may arrive in any order.
     */
    private void initData() {

        PPtApplication.initUtils();
        InitUmConfig.init(StartUpActivity.this);
        PPtApplication.initConfig();

        //开屏广告开关
        checkSplashAd("app.ad.switch");

        // These lookups only write SPUtils under their own key; they affect navigation only when a
        // lookup fails.
        getConfig("app.contact.url");

        getConfig("app.contact.qq.url");

        getConfig("app.qq.group.switch");

        getConfig("app.positive.reviews"); //好评开关

        getConfig("app.wx.group.switch"); //微信群开关

        getConfig("app.frequently.switch");

        getConfig("app.filing.switch"); //备案号开关
    }

    /**
     * Fetches the config entry for keyword, stores the ad switch, ad type and pay switch from its
     * first entry, then either starts the ad flow or moves on to the main screen.
     */
    private void checkSplashAd(String keyword) {

        try {

            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("ppt_template");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode(BuildConfig.VERSION_NAME);
            reqConfig.setKeyword(keyword);

            String deviceUuid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String sp_aoid = SPUtils.getInstance().getString("app_aoid");
            // Prefers the stored app_aoid and falls back to the device UUID when that value is
            // null or empty.
            reqConfig.setDeviceNo(StringUtils.isEmpty(sp_aoid) ? deviceUuid : sp_aoid);

            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    Logger.e(TAG, "ERROR:" + e.getMessage());

                    // A failed request skips the ad entirely.
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {

                    String real = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, real);

                    // Only a response accepted by ResponseUtils.isSuccess is parsed; any other
                    // goes straight on.
                    if (ResponseUtils.isSuccess(real)) {
                        Gson gson = new Gson();
                        ConfigBean config = gson.fromJson(real, ConfigBean.class);

                        // Defaults are kept when the data list is null or empty, and only the
                        // first entry is read. Example: data [] stores "-1", Config.AD_CSJ and
                        // "-1", and since "-1" is not "0" the screen moves on.
                        String result = "-1";
                        String ad_type = Config.AD_CSJ;
                        String pay_result = "-1";
                        if (config != null && config.getData() != null && config.getData().size() > 0) {
                            result = config.getData().get(0).getConfigValue();
                            String adType = config.getData().get(0).getAdType();
                            pay_result = config.getData().get(0).getPayType();

                            // An empty adType keeps the Config.AD_CSJ default.
                            if (!EmptyUtils.isEmpty(adType)) {
                                ad_type = adType;
                            }
                        }
                        // Written whichever branch is taken below.
                        SPUtils.getInstance().put("app.ad.switch", result);
                        SPUtils.getInstance().put("app.ad.type", ad_type);

                        SPUtils.getInstance().put("app.pay.switch", pay_result);

                        Log.d(TAG, "getAppAdSwitch resutl= " + result);

                        // Only the exact string "0" starts the ad flow; any other value, including
                        // the "-1" default or null, skips it.
                        if ("0".equals(result)) {

                            getPlatformAd();
                        } else {
                            goToMainActivity();
                        }
                    } else {

                        goToMainActivity();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the splash placement and dispatches on the result: a successful response uses
     * ATSplashAd when its platform is "toponad" and AdCommonUtils otherwise; an unsuccessful one
     * is checked for codes "66" and "77", and anything else moves on.
     */
    private void getPlatformAd() {

        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("splash");
            reqPlatAdBean.setAppId("ppt_template");

            String appChannel = SPUtils.getInstance().getString("app_channel_no", "umeng");

            reqPlatAdBean.setChannelNumber(appChannel);
            reqPlatAdBean.setAppCode(BuildConfig.VERSION_NAME);
            reqPlatAdBean.setAdsenseCode("1108330315262197760");

            String deviceUuid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String sp_aoid = SPUtils.getInstance().getString("app_aoid");
            // Same device number rule as in checkSplashAd.
            reqPlatAdBean.setDeviceNo(StringUtils.isEmpty(sp_aoid) ? deviceUuid : sp_aoid);

            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());

                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {

                    String real = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + real);

                    if (ResponseUtils.isSuccess(real)) {

                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(real, RespPlatAdBean.class);

                        // A body without data cannot configure an ad, so the screen moves on.
                        if (respPlatAdBean == null || respPlatAdBean.getData() == null) {
                            goToMainActivity();
                            return;
                        }

                        if (StringUtils.equalsIgnoreCase(respPlatAdBean.getData().getAdPlatform(), "toponad")) {

                            // Personalised status and the test-device logging are set before
                            // ATSDK.init below.
                            ATSDK.setPersonalizedAdStatus(1);
                            ATSDK.testModeDeviceInfo(context, s -> {
                                // 输出测试设备ID
                                Log.i(TAG, "deviceInfo: " + s);
                            });

                            // The key is the remark when it is non-empty, otherwise adKey.
                            // Example: remark "" makes adKey the key.
                            ATSDK.init(context, respPlatAdBean.getData().getAdAppId(), StringUtils.isEmpty(respPlatAdBean.getData().getRemark()) ?
                                    respPlatAdBean.getData().getAdKey() : respPlatAdBean.getData().getRemark());

                            String settingId = respPlatAdBean.getData().getAdSetting();
                            // splashAd is assigned before loadAd runs, so onAdLoaded can call show
                            // on it; 5000 and settingId are passed as the final two constructor
                            // arguments.
                            splashAd = new ATSplashAd(context, respPlatAdBean.getData().getAdCodeId(), new ATSplashExListener() {
                                @Override
                                public void onAdLoaded(boolean isTimeout) {
                                    Log.d(TAG, "TopOn SDK onAdLoaded: " + isTimeout);
                                    // A load flagged as timed out is not shown here.
                                    if (!isTimeout) {
                                        splashAd.show(activity, mSplashContainer);
                                    }
                                }

                                @Override
                                public void onAdLoadTimeout() {
                                    Log.d(TAG, "TopOn SDK onAdLoadTimeout: ");

                                    goToMainActivity();
                                }

                                @Override
                                public void onNoAdError(AdError adError) {
                                    Log.d(TAG, "TopOn SDK onNoAdError: " + adError.getCode() + adError.getDesc());
                                    goToMainActivity();
                                }

                                @Override
                                public void onAdShow(ATAdInfo atAdInfo) {

                                    Log.d(TAG, "TopOn SDK onAdShow: ");
                                }

                                @Override
                                public void onAdClick(ATAdInfo atAdInfo) {

                                    Log.d(TAG, "TopOn SDK onAdClick: ");
                                }

                                @Override
                                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {

                                    Log.d(TAG, "TopOn SDK onAdDismiss: ");

                                    // Dismissal is the normal way out after a shown ad.
                                    goToMainActivity();
                                }

                                @Override
                                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                                    Log.d(TAG, "TopOn SDK onDeeplinkCallback: ");
                                }

                                @Override
                                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                                    Log.d(TAG, "TopOn SDK onDownloadConfirm: ");
                                }
                            }, 5000, settingId);

                            splashAd.loadAd();
                        } else {
                            // The response data is reused as the request parameters, with the
                            // permission request turned off and the download popup turned on.
                            ReqAdParamBean data = respPlatAdBean.getData();
                            data.setReqPermission(false);
                            data.setDownloadPopup(true);
                            AdCommonUtils.sendAdRequest(data, context, activity, mSplashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String s) {

                                    // Each outcome clears the container before navigating.
                                    mSplashContainer.removeAllViews();
                                    goToMainActivity();
                                }

                                @Override
                                public void fail(String s) {

                                    mSplashContainer.removeAllViews();
                                    goToMainActivity();
                                }

                                @Override
                                public void error(String s) {

                                    mSplashContainer.removeAllViews();
                                    goToMainActivity();
                                }

                                @Override
                                public void onTimeout(String s) {

                                    mSplashContainer.removeAllViews();
                                    goToMainActivity();
                                }

                                // Close does nothing in this branch; navigation comes from the
                                // other four callbacks.
                                @Override
                                public void close(String s) {
                                }
                            }, false);

                        }
                    } else {

                        // The unsuccessful body is parsed as RespCommon only to read its code.
                        RespCommon respCommon = null;
                        try {
                            respCommon = new Gson().fromJson(real, RespCommon.class);
                        } catch (Exception e) {
                            Log.d(TAG, "getPlatformAd" + e.getMessage());
                        }
                        // An empty body, or one that is not JSON, leaves it null and goes straight
                        // on too.
                        if (respCommon == null) {
                            goToMainActivity();
                            return;
                        }
                        if ("66".equals(respCommon.getCode())) {

                            // Code "66" builds fresh parameters for the "customad" platform
                            // instead of using the response data; every callback, close included,
                            // navigates.
                            ReqAdParamBean adParamBean = new ReqAdParamBean();
                            adParamBean.setDownloadPopup(false);
                            adParamBean.setReqPermission(false);
                            adParamBean.setAdType("splash");
                            adParamBean.setAdPlatform("customad");

                            AdCommonUtils.sendAdRequest(adParamBean, StartUpActivity.this, activity, mSplashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String s) {
                                    goToMainActivity();
                                }

                                @Override
                                public void fail(String s) {
                                    goToMainActivity();
                                }

                                @Override
                                public void error(String s) {
                                    goToMainActivity();
                                }

                                @Override
                                public void onTimeout(String s) {
                                    goToMainActivity();
                                }

                                @Override
                                public void close(String s) {
                                    goToMainActivity();
                                }
                            });
                        } else if ("77".equals(respCommon.getCode())) {
                            // Code "77" parses the same body again and passes its data unchanged,
                            // with activity serving as both context and activity.
                            RespPlatAdBean respPlatAdBean = new Gson().fromJson(real, RespPlatAdBean.class);
                            if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                                ReqAdParamBean data = respPlatAdBean.getData();
                                AdCommonUtils.sendAdRequest(data, activity, activity, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String s) {
                                        goToMainActivity();
                                    }
                                });

                            } else {
                                // No data means no ad, so the screen moves on.
                                goToMainActivity();
                            }
                        } else {
                            // Any other code skips the ad.
                            goToMainActivity();
                        }
                    }
                }
            });

        } catch (Exception e) {
            // An exception while building or sending the request still leads to the main screen.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
            goToMainActivity();
        }
    }

    /**
     * Same request shape as checkSplashAd, except that the channel has no explicit fallback. The
     * first entry's configValue is stored under configkey itself, or "-1" when the list is null or
     * empty (for example "app.qq.group.switch" with [] stores "-1"); an unsuccessful response
     * leaves any earlier stored value untouched.
     */
    private void getConfig(String configkey) {
        try {

            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("ppt_template");

            reqConfig.setKeyword(configkey);

            reqConfig.setAppCode(BuildConfig.VERSION_NAME);
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
            String deviceUuid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String sp_aoid = SPUtils.getInstance().getString("app_aoid");
            reqConfig.setDeviceNo(StringUtils.isEmpty(sp_aoid) ? deviceUuid : sp_aoid);

            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    Logger.e(TAG, "ERROR:" + e.getMessage());

                    // A failed lookup also posts a navigation attempt, independently of the ad
                    // flow.
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {

                    String real = ResponseBaseUtils.getRealResponse(response);

                    if (ResponseUtils.isSuccess(real)) {

                        Log.d(TAG, real);
                        Gson gson = new Gson();
                        ConfigBean config = gson.fromJson(real, ConfigBean.class);

                        String result = "-1";

                        if (config != null && config.getData() != null && config.getData().size() > 0) {
                            result = config.getData().get(0).getConfigValue();
                        }

                        Log.d(TAG, "----" + result);
                        SPUtils.getInstance().put(configkey, result);
                    }
                }
            });


        } catch (Exception e) {

            // An exception while building the request posts a navigation attempt as well.
            goToMainActivity();
        }

    }

    private void goToMainActivity() {

        // The jump is delayed by 500 ms. Each call posts a separate attempt to toMainActivity;
        // once one has jumped, the screen is finishing and later attempts do nothing.
        new Handler().postDelayed(() -> toMainActivity(), 500);
    }

    /**
     * 跳转到主页；canJump 未置位时只置位，等下一次调用再跳转
     */
    private void toMainActivity() {
        // Attempts still pending after the jump return here.
        if (isFinishing()) {
            return;
        }
        // Trace: after a normal onResume canJump is true, so the first attempt starts
        // MainActivity. If the screen was paused, onPause cleared it, so the attempt only sets it
        // and the next onResume performs the jump.
        if (canJump) {
            startActivity(new Intent(StartUpActivity.this, MainActivity.class));
            mSplashContainer.removeAllViews();
            finish();
        } else {
            canJump = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only arms the flag, because canJump starts false. A later resume finds
        // it set either by an attempt made while paused or, if no attempt came, by the previous
        // resume, and jumps without clearing the container or checking isFinishing.
        if (canJump) {
            startActivity(new Intent(StartUpActivity.this, MainActivity.class));
            this.finish();
        }
        canJump = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing on pause means an attempt made while the screen is in the background does not
        // start MainActivity from there; it is deferred to the next onResume.
        canJump = false;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Detaches the listeners held by splashAd so its callbacks no longer reach this activity's
        // code.
        if (null != splashAd) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }
}
