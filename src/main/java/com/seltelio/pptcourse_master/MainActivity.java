/*
 * Hosts a four-page ViewPager switched by an AlphaIndicator and, during creation, runs start-up
 * work: device registration, a login refresh, registration with WXPayUtil, an update check and,
 * when ads are enabled and the user is not VIP, an interstitial ad request. The decoded ad reply
 * chooses between the ATSDK interstitial path and AdCommonUtils, and a failed reply with a
 * particular code falls back to a custom ad. The interstitial is kept in a field so that onDestroy
 * can detach its listeners. Activity results go to UMShareAPI, and a login result stores the
 * returned token. A denied permission request with code 200 sends the user to the app's settings
 * page.
 */
package com.seltelio.pptcourse_master;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.lzy.widget.AlphaIndicator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.seltelio.PPtApplication;
import com.seltelio.pptcourse_master.base.DeviceUtils;
import com.seltelio.pptcourse_master.base.DeviceUuidFactory;
import com.seltelio.pptcourse_master.config.InitAdConfig;
import com.seltelio.pptcourse_master.ui.fragment.DownloadFragment;
import com.seltelio.pptcourse_master.ui.fragment.HomePageFragment;
import com.seltelio.pptcourse_master.ui.fragment.MyFragment;
import com.seltelio.pptcourse_master.ui.fragment.StudyFramgent;
import com.seltelio.pptcourse_master.utils.LoginUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends AppCompatActivity {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.alphaIndicator)
    AlphaIndicator alphaIndicator;
    /**
     * Created only when the ad reply selects the ATSDK path. Otherwise it stays null, which
     * onDestroy checks for.
     */
    private ATInterstitial mInterstitialAd;
    private int resourceId;
    private String mYs;
    private int height;
    /**
     * This field and context both hold this activity. They are captured in onCreate so the
     * anonymous callbacks can pass it to the ad libraries.
     */
    private Activity activity;
    private Context context;

    private static String TAG="MainActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this activity through the static PPtApplication.instance before any other
        // work; onResume sets it again.
        PPtApplication.instance = this;
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout must be set before ButterKnife.bind, because bind looks up viewPager and
        // alphaIndicator inside it and both are used right after.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        activity=this;
        context=this;
        //设置样式
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        alphaIndicator.setViewPager(viewPager);
        // A limit of 4 covers the three pages beside the current one, so all four fragments stay
        // attached once created and are not rebuilt on a swipe.
        viewPager.setOffscreenPageLimit(4);
        // onCreate runs on the UI thread, so this block runs at once rather than being queued. The
        // single try means an exception in one step skips every step after it; for example, a
        // failing addDevice also skips the update check and the ad request.
        runOnUiThread(() -> {
            try {
                //添加设备
                DeviceUtils.addDevice(this);
                //更新登录状态
                ResponseUtils.updateLogin();
                //注册微信分享
                WXPayUtil.registerApp(this);
                //检查更新
                setToUpDate();
                if (InitAdConfig.isOpenFlag() && !ResponseUtils.isVipUser()){
                    getPlatformAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 检查更新
     */
    private void setToUpDate() {
        // Failures while building or sending the request are only printed, and the activity
        // carries on without an update check.
        try {
            ReqVersion mReq = new ReqVersion();
            mReq.setAppId("ppt_template");
            // When no channel is stored, this falls back to a different default name than the one
            // getPlatformAd uses.
            mReq.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            mReq.setAppCode(BuildConfig.VERSION_NAME);
            mReq.setPackageName(BuildConfig.APPLICATION_ID);
            UpdateChecker.getInstance(this, mReq).checkForUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPlatformAd() {
        try {
            ReqPlatAdBean req = new ReqPlatAdBean();
            req.setAdType("inscreen");
            req.setAppId("ppt_template");
            req.setAdPosition("index");
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            req.setAppCode(BuildConfig.VERSION_NAME);
            req.setAdsenseCode("1108330364834676736");
            //获取UUID
            String deviceUuid = DeviceUuidFactory.getInstance(context).getDeviceUuid()+"";
            String AppOaid = SPUtils.getInstance().getString("app_aoid");
            // A non-empty value stored under app_aoid is sent. If it is empty or missing, the
            // device UUID string is sent instead.
            req.setDeviceNo(StringUtils.isEmpty(AppOaid)? deviceUuid :AppOaid);
            RequestPlatAd.getAdsenseData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network errors are only logged. No ad is shown and there is no retry.
                    Log.e(TAG,"ERROR:"+ e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // A reply that comes after the screen has gone shows no ad on it.
                    if (isDestroyed()) {
                        return;
                    }
                    //解密
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "启动插屏返回" + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean respBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if(respBean != null && respBean.getData() != null) {
                            // The platform name is compared ignoring case, so "TOPONAD" also takes
                            // this branch. Any other name goes to AdCommonUtils.
                            if (StringUtils.equalsIgnoreCase(respBean.getData().getAdPlatform(), "toponad")) {
                                // The SDK is initialised with the app id and remark from the reply
                                // before the interstitial is created from the reply's code id.
                                ATSDK.init(getApplicationContext(), respBean.getData().getAdAppId(), respBean.getData().getRemark());
                                mInterstitialAd = new ATInterstitial(context, respBean.getData().getAdCodeId());
                                mInterstitialAd.setAdListener(new ATInterstitialListener() {
                                    @Override
                                    public void onInterstitialAdLoaded() {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoaded");
                                        // The ad is shown as soon as it loads, but only if
                                        // isAdReady still reports true at that moment.
                                        if (mInterstitialAd.isAdReady()) {
                                            mInterstitialAd.show(activity);
                                        }
                                    }

                                    @Override
                                    public void onInterstitialAdLoadFail(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoadFail");
                                    }

                                    @Override
                                    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClicked");
                                    }

                                    @Override
                                    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdShow");
                                    }

                                    @Override
                                    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClose");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoStart");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoEnd");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoError(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoError");
                                    }
                                });
                                // load only starts the fetch. The ad appears later, from
                                // onInterstitialAdLoaded, not here.
                                mInterstitialAd.load();
                            }else {
                                ReqAdParamBean bean = respBean.getData();
                                // The reply's data bean is reused as the request itself. Before
                                // sending, the permission request is turned off and the download
                                // popup is turned on.
                                bean.setReqPermission(false);
                                bean.setDownloadPopup(true);
                                AdCommonUtils.sendAdRequest(bean,
                                        context,
                                        activity,
                                        null,
                                        null,
                                        false);
                            }
                        }
                    } else {
                        RespCommon respCommon = null;
                        try {
                            // A body that is not JSON makes fromJson throw; the error is logged
                            // and respCommon stays null.
                            respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                        } catch (Exception e) {
                            Log.d(TAG, "getPlatformAd" + e.getMessage());
                        }
                        // A failed response leads to a fallback custom interstitial only when its
                        // code is "66". Any other code, an empty body or one that is not JSON
                        // shows nothing.
                        if (respCommon != null && "66".equals(respCommon.getCode())) {
                            ReqAdParamBean bean = new ReqAdParamBean();
                            // Unlike the success path, this fallback turns the download popup off
                            // and sets the inscreen type and the custom platform itself.
                            bean.setDownloadPopup(false);
                            bean.setReqPermission(false);
                            bean.setAdType("inscreen");
                            bean.setAdPlatform("customad");
                            AdCommonUtils.sendAdRequest(bean,
                                    context,
                                    activity,
                                    null,
                                    null,
                                    false);
                        }
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Runtime permissions only exist from API 23 on, so on older versions the results are
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否允许了所有的权限-
            switch (requestCode) {
                case 200:
                    boolean havePermissionDenied = false;
                    // The loop stops at the first entry that is not granted. Empty arrays leave
                    // the flag false, so nothing happens.
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            //检查——>  验证权限是否通过，如果没有通过则返回false
                            havePermissionDenied = true;
                            break;
                        }
                    }
                    if (havePermissionDenied) {
                        //去设置界面
                        Intent localIntent = new Intent();
                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package URI carrying this app's name opens this app's details page.
                        // Its result returns to onActivityResult under code 200, where only
                        // UMShareAPI receives it.
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(localIntent, 200);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first, whatever its request code, before the login check
        // runs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 登录页返回的用户令牌
        if (requestCode == 1638 && data != null) {
            try {
                String key = data.getStringExtra("resultKey");
                // An empty or missing key leaves the stored token untouched. Otherwise the token
                // is saved before getUserInfo is called.
                if (!StringUtils.isEmpty(key)) {
                    ResponseUtils.setUserToken(key);
                    LoginUtils.getUserInfo();
                }
            } catch (Exception e) {
               e.printStackTrace();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent is called in matching pairs: onResume here and onPause in onPause.
        MobclickAgent.onResume(this);
        Log.d(TAG, "---onResume");
        PPtApplication.instance = this;


    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Log.d(TAG, "---onPause");
    }


    /**
     * Being static, the adapter holds no reference to the activity. All four fragments are created
     * once in the constructor, and getItem returns those same instances.
     */
    private static class MainAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        private String titles;

        public MainAdapter(FragmentManager fm) {
            super(fm);
            // titles is never assigned, so each newInstance call receives null. The add order
            // fixes the page order: position 0 is HomePageFragment and position 3 is MyFragment.
            this.fragments.add(HomePageFragment.newInstance(titles));
            this.fragments.add(StudyFramgent.newInstance(titles));
            this.fragments.add(DownloadFragment.newInstance(titles));
            this.fragments.add(MyFragment.newInstance(titles));
        }


        @Override
        public Fragment getItem(int position) {
            // A position outside 0 to 3 makes the list throw IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three listeners are cleared only when an interstitial was created. If no ad was
        // created, nothing is done.
        if(mInterstitialAd != null){
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }
    }
}
