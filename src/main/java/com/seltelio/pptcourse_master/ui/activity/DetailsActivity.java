/*
 * Shows one course video in a player, with a paged list of more videos below it, and loads a
 * tapped video into the player. onCreate asks for page one, wires the list and its scroll
 * listener, and initView builds the player from the intent extras. The scroll listener and the
 * callbacks of setCourseVideoList share the paging fields pageIndex, totalPage, loadFlag and
 * showMore. Item positions index into videoInfoList. The play button starts playback, or opens the
 * VIP screen when the pay flag is on and the user is not VIP. Two ad methods fetch ad settings
 * from a server and pass them to an ad helper or a rewarded-video SDK, and the rewarded path calls
 * setDataDetail once the ad finishes or fails.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.DeviceUuidFactory;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.config.InitAdConfig;
import com.seltelio.pptcourse_master.ui.adapter.DetailsAdapter;
import com.seltelio.pptcourse_master.utils.Config;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.seltelio.pptcourse_master.view.BaseVideoActivity;
import com.seltelio.pptcourse_master.widget.component.DebugInfoView;
import com.seltelio.pptcourse_master.widget.component.PlayerMonitor;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.request.RequestPlatAd;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class DetailsActivity extends BaseVideoActivity<VideoView> implements View.OnClickListener {
    /**
     * Cover image shown in the PrepareView thumbnail of the first controller, before any playback
     * starts.
     */
    private static final String THUMB = "https://cdn.example/show/20201229/99c15fd24a2a4649b485ed5b7bd00681.png";
    private String TAG = "DetailsActivity";
    private PromptDialog promptDialog;
    @BindView(R.id.topBar)
    View topBar;

    @BindView(R.id.iv_back)
    ImageView imageBack;
    private Context context;
    private int height;
    private int screenWidth;
    private int screenHeight;
    private String mrentData;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private DetailsAdapter adapter;
    /**
     * Positions from the adapter's item clicks index into this list, so it must hold the same rows
     * as the adapter: page one replaces it and later pages append to it.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    @BindView(R.id.execlTitles)
    TextView execlTitles;

    @BindView(R.id.lin_details)
    LinearLayout linDetails;

    @BindView(R.id.up_vote)
    TextView up_vote;

    @BindView(R.id.curr_video_img)
    ImageView currVideoImg;

    @BindView(R.id.video_detail_container)
    RelativeLayout videoContainer;

    @BindView(R.id.ic_play_btn)
    ImageView icPlayBtn;

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    private Activity activity;
    private String mConfigValue;
    private ATRewardVideoAd mRewardVideoAd;

    /**
     * One-based page number sent with each list request. It goes up before a next-page request and
     * comes back down if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Starts at 1, so until page one reports a total the scroll listener sees no further page and
     * requests nothing more.
     */
    private int totalPage = 1;
    /**
     * False while a next-page request is in flight, so further scrolls to the end send no
     * duplicate request. The callbacks set it back to true.
     */
    private boolean loadFlag = true;
    private String categoryId = "";
    /**
     * Lets the "no more data" prompt appear only once, the first time the end is reached after the
     * last page.
     */
    private boolean showMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.accent_light_blue)
                .navigationBarColor(R.color.accent_light_blue)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //设置返回按钮
            actionBar.setDisplayHomeAsUpEnabled(true); //显示返回按钮
        }

        // The layout must be set before ButterKnife.bind, because binding looks up each @BindView
        // field by id in the inflated views. Every bound field is null before this.
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        activity = DetailsActivity.this;
        context = DetailsActivity.this;
        mrentData = getIntent().getStringExtra("mrentData");
        /*弹框*/
        promptDialog = new PromptDialog(this);

        //状态栏和view重叠的时候
        StatusBarUtil.setMyBarHeight(topBar, DetailsActivity.this);

        // Page one is requested here. Its callback uses adapter, which is assigned a few lines
        // below.
        setCourseVideoList(categoryId);
        // A grid with a span of one lays the items out as a single column, and the scroll listener
        // reads its last visible position.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new DetailsAdapter(this, videoInfoList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows loaded and totalPage 3, the last visible position 9 equals
                // size minus 1, so pageIndex becomes 2 and page two is requested. The check
                // currentPos > 0 means a list with one row never triggers paging.
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG, "currentPos = " + currentPos);
                Log.d(TAG, "videoInfoList = size " + videoInfoList.size());
                if (currentPos > 0) {
                    if ((currentPos + 1) == videoInfoList.size()) {
                        if (loadFlag && totalPage > pageIndex) {
                            pageIndex++;
                            setCourseVideoList(categoryId);
                            loadFlag = false;
                        } else if (loadFlag && pageIndex >= totalPage && showMore) {
                            promptDialog.showInfo("没有更多数据...");
                            showMore = false;
                        }
                    }
                }
            }
        });

        // The cover, container and play button are shown again, so the newly chosen video waits
        // for a tap on play. The catch still calls setDataDetail, so the video loads even if a
        // view update throws.
        adapter.setOnItemClickListener(position -> {
            try {
                currVideoImg.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.VISIBLE);
                icPlayBtn.setVisibility(View.VISIBLE);
                setDataDetail(position);
            } catch (Exception e) {
                setDataDetail(position);
                e.printStackTrace();
            }
        });

        initView();

    }

    /**
     * Registered on the player in initView. When playback reaches STATE_PLAYING it logs the width
     * (index 0) and height (index 1) from getVideoSize.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == VideoView.STATE_PLAYING) {
                int[] size = mVideoView.getVideoSize();
                L.d("视频宽：" + size[0]);
                L.d("视频高：" + size[1]);
            }
        }
    };

    /**
     * Asks the ad server for "inscreen" ad settings at the "index" position. The channel number is
     * read from SPUtils, with a fixed string used when none is stored. A successful reply goes to
     * AdCommonUtils.sendAdRequest with no callback. Errors are only logged.
     */
    private void getPlatformAd() {
        try {

            ReqPlatAdBean req = new ReqPlatAdBean();

            req.setAdType("inscreen");//广告类型

            req.setAppId("ppt_template");//项目标识
            req.setAdPosition("index");//广告位

            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));//渠道信息

            req.setAppCode(BuildConfig.VERSION_NAME);//项目编号

            req.setAdsenseCode("YOUR_INSCREEN_ADSENSE_CODE");//广告编码
            RequestPlatAd.getAdsenseData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    // The raw body is unwrapped first, and only a reply that passes
                    // ResponseUtils.isSuccess is parsed with Gson.
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + result);
                    if (ResponseUtils.isSuccess(result)) {
                        RespPlatAdBean bean = new Gson().fromJson(result, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {
                            ReqAdParamBean adProData = bean.getData();
                            adProData.setReqPermission(false);
                            adProData.setDownloadPopup(true);
                            String adPlatform = bean.getData().getAdPlatform();
                            // Only for the platform equal to Config.AD_CSJ is the ad size set, to
                            // 330 by 280.
                            if (Config.AD_CSJ.equals(adPlatform)) {//如果是穿山甲广告就特殊处理下
                                adProData.setWidth(330);
                                adProData.setHeight(280);
                            }
                            AdCommonUtils.sendAdRequest(adProData, context, activity, null, null, false);
                        }

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }

    /**
     * Runs the rewarded-ad flow for a list position. If starting that flow throws, the video at
     * that position loads at once instead, so the user still gets it.
     */
    private void setCallShow(int position) {
        try {
            getPlatformAds(position);
        } catch (Exception e) {
            e.printStackTrace();
            setDataDetail(position);
        }

    }

    /**
     * Asks the ad server for "video" ad settings at the "jili" position, sending a device number.
     * It then runs one of two ad paths, both of which load the video at position by calling
     * setDataDetail once the ad outcome is known.
     */
    private void getPlatformAds(int position) {
        try {

            ReqPlatAdBean req = new ReqPlatAdBean();

            req.setAdType("video");//广告类型

            req.setAppId("ppt_template");//项目标识
            req.setAdPosition("jili");//广告位

            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));//渠道信息

            req.setAppCode(BuildConfig.VERSION_NAME);//项目编号

            req.setAdsenseCode("YOUR_VIDEO_ADSENSE_CODE");//广告编码

            // The device number is the device UUID, replaced by the stored "app_aoid" value
            // whenever that value is not empty.
            String deviceNo = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());

            String oaid = SPUtils.getInstance().getString("app_aoid");
            if (!StringUtils.isEmpty(oaid)) {
                deviceNo = oaid;
            }
            req.setDeviceNo(deviceNo);

            RequestPlatAd.getAdsenseData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + result);
                    if (ResponseUtils.isSuccess(result)) {
                        RespPlatAdBean bean = new Gson().fromJson(result, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {
                            String platform = bean.getData().getAdPlatform();

                            // For the "toponad" platform, matched without regard to case, the SDK
                            // is started with the returned app id and remark. A rewarded ad is
                            // built from the ad code id, and the ad is shown when loaded. The
                            // video loads on a load failure or on the reward. Play failure and
                            // close only log.
                            if (StringUtils.equalsIgnoreCase(platform, "toponad")) {//如果返回的是topon广告单独处理
                                ATSDK.setPersonalizedAdStatus(1);
                                ATSDK.init(context, bean.getData().getAdAppId(), bean.getData().getRemark());

                                mRewardVideoAd = new ATRewardVideoAd(context, bean.getData().getAdCodeId());

                                mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                                    @Override
                                    public void onRewardedVideoAdLoaded() {
                                        Log.e(TAG, "onRewardedVideoAdLoaded:");
                                        //Ad loaded
                                        if (mRewardVideoAd.isAdReady()) {
                                            mRewardVideoAd.show(activity);
                                        }
                                    }

                                    @Override
                                    public void onRewardedVideoAdFailed(AdError adError) {
                                        setDataDetail(position);
                                        Log.d(TAG, "广告回调-1: " + adError);
                                        //Ad failed to load
                                    }

                                    @Override
                                    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                                        Log.e(TAG, "onRewardedVideoAdPlayStart:");
                                        //Ad playing
                                    }

                                    @Override
                                    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                                        Log.e(TAG, "onRewardedVideoAdPlayEnd:");
                                        //Ad ends playing
                                    }

                                    @Override
                                    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                                        Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                                        //Ad fails to play
                                    }

                                    @Override
                                    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                                        Log.e(TAG, "onRewardedVideoAdClosed:");
                                        //Ad closed
                                    }

                                    @Override
                                    public void onReward(ATAdInfo atAdInfo) {
                                        Log.e(TAG, "广告回调-2:");
                                        setDataDetail(position);
                                    }

                                    @Override
                                    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                                        Log.e(TAG, "onRewardedVideoAdPlayClicked:");
                                        //Ad was clicked
                                    }
                                });
                                // Loading starts only after the listener is set, so the loaded and
                                // failed callbacks are not missed.
                                mRewardVideoAd.load();

                            } else {
                                // For any other platform the shared ad helper runs the ad. The
                                // video loads on fail, error, success and timeout, but close does
                                // nothing.
                                ReqAdParamBean adProData = bean.getData();
                                adProData.setReqPermission(false);
                                adProData.setDownloadPopup(true);

                                AdCommonUtils.sendAdRequest(adProData, context, activity, null, new AdCallBackListener() {
                                    @Override
                                    public void fail(String msg) {
                                        setDataDetail(position);
                                    }

                                    @Override
                                    public void error(String msg) {
                                        setDataDetail(position);
                                    }

                                    @Override
                                    public void close(String msg) {

                                    }

                                    @Override
                                    public void success(String msg) {
                                        setDataDetail(position);
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        setDataDetail(position);
                                    }
                                }, false);
                            }
                        }

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
            setDataDetail(position);
        }

    }

    /**
     * Releases the current playback first so the player can take a new URL. It then sets the
     * chosen video's link and a fresh controller, and updates the title and view count without
     * starting playback. A position outside the list throws after the release, which is caught, so
     * the player stays released and the labels stay unchanged.
     */
    public void setDataDetail(int position) {
        //设置视频地址
        try {
            mVideoView.release();
            VideoInfoBean video = videoInfoList.get(position);
            mVideoView.setUrl(video.getLink());
            // This new controller replaces the one built in initView, so the orientation setting,
            // DebugInfoView and PlayerMonitor added there are not present on it.
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(video.getTitle(), false);
            mVideoView.setVideoController(controller);
            execlTitles.setText(video.getTitle());
            up_vote.setText(video.getUpVote() + " 次观看");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分页加载视频列表
    public void setCourseVideoList(String categoryId) {
        try {
            promptDialog.showLoading("加载中...");
            ReqVideoBean reqBean = new ReqVideoBean();
            reqBean.setCategoryId(categoryId);//类型
            reqBean.setPageSize(String.valueOf(pageSize));//当前请求的条数
            reqBean.setPageIndex(String.valueOf(pageIndex));//当前页
            reqBean.setAppId("ppt_template");//应用标记
            reqBean.setVideoType("0");//视频类型
            reqBean.setOrderBy("1");//排序规则
            RequestGetVideo.getData(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    promptDialog.dismiss();
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                    // A failed next page is asked for again on the next scroll to the end.
                    if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String response, int i) {
                    promptDialog.dismiss();
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + realResponse);
                    // A body that is not JSON is not parsed and counts as a failure.
                    RespVideoBean videoBean = ResponseUtils.isSuccess(realResponse) ? new Gson().fromJson(realResponse, RespVideoBean.class) : null;
                    // A code of "0" marks success. Anything else, including an unparsed body, goes
                    // to the else branch.
                    if (videoBean != null && "0".equals(videoBean.getCode())) {
                        //总数据
                        if (EmptyUtils.isNotEmpty(videoBean.getTotal()) && pageIndex == 1) {
                            //计算分页
                            total = Integer.valueOf(videoBean.getTotal());
                            // Rounds up. A total of 25 with pageSize 10 gives 2 + 1 = 3 pages, and
                            // a total of 20 gives exactly 2. The total is read only on page one,
                            // so later pages keep that count.
                            totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                            Log.d(TAG, "返回 -total :" + total);
                            Log.d(TAG, "返回 -totalPage :" + totalPage);
                        }

                        // loadFlag becomes true again here, and after a failed next page, whose
                        // page index is then taken back.
                        loadFlag = true;
                        if (videoBean.getRows() != null) {
                            if (pageIndex == 1) {
                                // On page one the field is pointed at the response rows
                                // themselves. The adapter gets the same rows through updateData,
                                // while later pages go through addAll and addData.
                                videoInfoList = videoBean.getRows();
                                adapter.updateData(videoBean.getRows());
                            } else {
                                videoInfoList.addAll(videoBean.getRows());
                                adapter.addData(videoBean.getRows());
                            }
                        }

                    } else {
                        // The prompt appears on every failed or non-zero reply, including page
                        // one.
                        promptDialog.showInfo("没有更多数据...");
                        if (!loadFlag) {
                            pageIndex--;
                            loadFlag = true;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }

    /**
     * Sets the title and view count from the "sourceTitle" and "sourceViews" extras. It builds the
     * first player controller and sets the URL from "sourceUrl" without starting playback, which
     * waits for the play button.
     */
    private void initView() {
        //加载数据
        execlTitles.setText(getIntent().getStringExtra("sourceTitle"));
        up_vote.setText(getIntent().getStringExtra("sourceViews") + " 次观看");
        //初始化视频
        mVideoView = findViewById(R.id.player);
        Intent intent = getIntent();
        if (intent != null) {
            StandardVideoController controller = new StandardVideoController(this);
            //根据屏幕方向自动进入/退出全屏
            controller.setEnableOrientation(true);

            PrepareView prepareView = new PrepareView(this);//准备播放界面
            ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
            Glide.with(this).load(THUMB).into(thumb);
            controller.addControlComponent(prepareView);
            controller.addControlComponent(new CompleteView(this));//自动完成播放界面
            controller.addControlComponent(new ErrorView(this));//错误界面
            TitleView titleView = new TitleView(this);//标题栏
            controller.addControlComponent(titleView);
            // The "isLive" extra, false by default, picks the live or on-demand control bar and
            // turns off seeking for live streams.
            boolean isLive = intent.getBooleanExtra("isLive", false);
            if (isLive) {
                controller.addControlComponent(new LiveControlView(this));//直播控制条
            } else {
                controller.addControlComponent(new VodControlView(this));//点播控制条
            }
            controller.addControlComponent(new GestureView(this));//滑动控制视图

            controller.setCanChangePosition(!isLive);//直播时不显示进度
            titleView.setTitle(intent.getStringExtra("sourceTitle"));

            // These two components are added to this first controller only.
            controller.addControlComponent(new DebugInfoView(this));

            controller.addControlComponent(new PlayerMonitor());
            mVideoView.setVideoController(controller);

            mVideoView.setUrl(getIntent().getStringExtra("sourceUrl"));
            mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        }
    }

    /**
     * Back finishes through supportFinishAfterTransition, which runs a return transition if one is
     * set, and the play button goes through the pay check.
     */
    @Override
    @OnClick({R.id.ic_play_btn, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.ic_play_btn:
                setOntPlay();
                break;
            default:
                break;
        }
    }

    //点击开始播放
    private void setOntPlay() {
        // When the pay flag is on, a non-VIP user is sent to VipCoreActivity and playback does not
        // start. Otherwise, or for a VIP user, playback starts.
        if (InitAdConfig.isOpenPayFlag()) {
            if (!ResponseUtils.isVipUser()) {
                startActivity(new Intent(activity, VipCoreActivity.class));
            } else {
                setPlay();
            }
        } else {
            setPlay();
        }
    }

    /**
     * Hides the cover, its container and the play button, then starts whatever URL the player
     * holds: the intent's URL, or the last one set by setDataDetail.
     */
    public void setPlay() {
        currVideoImg.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        icPlayBtn.setVisibility(View.GONE);
        mVideoView.start();
    }

    /**
     * Removes the three ad listeners so no later SDK callback reaches this finished activity. The
     * field is null when no rewarded ad was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
        }
    }
}
