/*
 * Shows one course video together with a list of related videos. onCreate reads the intent extras
 * into paramsBean, then initView sets up the player and initDataView requests the list, using the
 * source id as the category id. When the first page arrives, otherList and the adapter are filled,
 * and the item at mPosition (or 0) goes through updateVideoInfo, setDataDetail and playVideo;
 * bilibili entries first resolve a play URL through BiliUtil. playVideo starts playback only when
 * videoType is true; otherwise the play button calls dkStart. A list tap releases the player,
 * selects the item and then sets videoType to true, while getPlatformAd requests an interstitial
 * or platform ad from the server.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import xyz.doikki.videocontroller.StandardVideoController;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltelio.PPtApplication;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.DeviceUuidFactory;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.ui.adapter.CourseDetailDataAdapter;
import com.seltelio.pptcourse_master.utils.BiliUtil;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.seltelio.pptcourse_master.view.my_cache.VideoCacheView;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.IntentParamsBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoBean;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.request.RequestPlatAd;
import com.seltelio.pptcourse_master.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 视频详情页
 */
public class CourseDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /** 标签 */
    private static final String TAG = "CourseDetailActivity";
    /** 目录数据 */
    private List<VideoInfoBean> otherList = new ArrayList<>();
    /** 当前页面请求入参 */
    private IntentParamsBean paramsBean = new IntentParamsBean();
    /** 当前是否播放 */
    private boolean isFirst = false;
    /** 是否缓存 */
    private boolean isLoad = false;
    /** 当前上下文 */
    private Context context;
    /** Activity */
    private Activity activity;
    /** PromptDialog */
    private PromptDialog promptDialog;
    /** 当前播放视频 */
    private VideoInfoBean currentVideo;
    /**
     * Reset to false each time updateVideoInfo selects a video.
     */
    private boolean isCollect = false;
    /**  广告 插屏广告  */
    private ATInterstitial mInterstitialAd;
    /** 当前播放位置 */
    private String mPosition;
    /** 页码 */
    private int pageIndex = 1;
    /** 分页大小 */
    private int pageSize = 80;
    /** 总记录数 */
    private int total = 0;
    /** 总页数 */
    private int totalPage = 1;
    /** 当前页是否加载成功 */
    private boolean loadFlag = true;
    /** 当前阶段id */
    private  String categoryId="";
    /** 是否更多 */
    private boolean showMore=true;
    /** 当前选中 */
    private int currentPosition=0;

    private List<VideoBean> beans = new ArrayList<>();
    /** 数据缓存 */
    private Map<String, String> urlMap = new HashMap<>();

    /** 倍速 */
    private float speed=1.0f;
    /** 视频类型 */
    private boolean videoType=false;

    /** View */
    @BindView(R.id.topBar)
    View topBar;
    /**
     * Released before each new URL is set, paused in onPause and released again in onDestroy.
     */
    @BindView(R.id.dk_player)
    VideoCacheView dkPlayer;
    @BindView(R.id.ic_play_btn)
    ImageView icPlayBtn;
    @BindView(R.id.curr_video_img)
    ImageView currVideoImg;
    @BindView(R.id.curr_video_title)
    TextView currVideoTitle;
    @BindView(R.id.txtDegreeOfHeat)
    TextView txtDegreeOfHeat;
    @BindView(R.id.txtVideoTime)
    TextView txtVideoTime;
    @BindView(R.id.video_detail_container)
    RelativeLayout videoContainer;
    @BindView(R.id.detail_rec_view)
    RecyclerView detailView;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    /** 适配器 */
    private CourseDetailDataAdapter adapter;


    /**
     * This first controller carries the title "resource"; playVideo replaces it with a controller
     * titled after the selected video.
     */
    private StandardVideoController controller;
    private TextView tvSpeed;
    /**
     * ImmersionBar is set up before setContentView, and ButterKnife.bind has to come after
     * setContentView because it looks up the bound views in the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        //显示返回的图标
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so the up arrow
        // is enabled only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_video_detail);
        // After this call every @BindView field is set and the @OnClick ids are routed to onClick.
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, this);

        // activity and context are kept for the anonymous network and ad callbacks, where this
        // does not refer to the Activity.
        this.activity = this;
        this.context=this;
        promptDialog = new PromptDialog(this);
        //初始化页面参数
        initParams();
        //初始化视频
        initView();

    }

    /**
     * 初始化页面参数
     */
    private void  initParams(){
        //视频id
        String sourceId = getIntent().getStringExtra("sourceId");
        // Absent extras come back as null and are stored that way in paramsBean. The source id
        // later serves as the category id of the list request and also picks the cover image in
        // updateVideoInfo.
        String sourceUrl = getIntent().getStringExtra("sourceUrl");
        String coverImage = getIntent().getStringExtra("coverImage");
        String sourceTitle = getIntent().getStringExtra("sourceTitle");
        String sourceDuration = getIntent().getStringExtra("sourceDuration");
        String sourceViews = getIntent().getStringExtra("sourceViews");
        //是否播放 true 播放 0 点击
        // While videoType is false, playVideo only shows the cover and play button. Playback then
        // waits for ic_play_btn, which calls dkStart.
        videoType=getIntent().getBooleanExtra("videoType",false);
        //当轻点击位置
        mPosition =getIntent().getStringExtra("mPosition");
        //视频Url
        paramsBean.setSourceUrl(sourceUrl);
        //封面
        paramsBean.setCoverImage(coverImage);
        //标题
        paramsBean.setSourceTitle(sourceTitle);
        //时长
        paramsBean.setSourceDuration(sourceDuration);
        //热度
        paramsBean.setSourceViews(sourceViews);
        //视频id
        paramsBean.setSourceItemId(sourceId);

    }

    /**
     * 初始化播放视频
     */
    private void initView() {
       controller = new StandardVideoController(this);
       // Audio focus handling is turned off for this player.
       dkPlayer.setEnableAudioFocus(false);
        controller.addDefaultControlComponent("resource", false);

        //设置控制器
        dkPlayer.setVideoController(controller);
        //初始化视频数据
        initDataView();

    }

    /**
     * 初始化视频播放列表
     */
    private void initDataView() {
        //获取视频数据
        setVideoList(paramsBean.getSourceItemId());
        //初始列表
        GridLayoutManager gridLayout = new GridLayoutManager(this, 1);
        // The adapter starts with the empty otherList. The first page response replaces otherList
        // with the returned rows and refreshes the adapter through updateData, and clicked
        // positions then index into that new list.
        adapter = new CourseDetailDataAdapter(this, otherList);
        detailView.setLayoutManager(gridLayout);
        detailView.setAdapter(adapter);
        detailView.setFocusable(false);
        detailView.setNestedScrollingEnabled(false);
        //注册点击效果事件
        adapter.setOnItemClickListener(position -> {
            // The order matters for autoplay, because videoType becomes true only after
            // updateVideoInfo. For a row played from its link, playVideo runs inside
            // updateVideoInfo and still sees the old value. On a screen opened with videoType
            // false, the first tapped video therefore waits for the play button, and later taps
            // start at once.
            isLoad = false;
            try {
                dkPlayer.release();
                updateVideoInfo(position);
                videoType=true;
            }catch (Exception e){
                Log.d(TAG,"报错: "+e.getMessage());
                e.printStackTrace();
            }

        });

    }

    /**
     * 获取视频列表
     * */
    private void setVideoList(String categoryId) {
       try{

           ReqVideoBean reqVideoBean = new ReqVideoBean();
           reqVideoBean.setCategoryId(categoryId);
           // orderBy and appId are fixed strings, while pageSize and pageIndex are sent as strings
           // built from the int fields.
           reqVideoBean.setOrderBy("1");
           reqVideoBean.setAppId("ppt_template");
           reqVideoBean.setPageSize(String.valueOf(pageSize));
           reqVideoBean.setPageIndex(String.valueOf(pageIndex));

           RequestGetVideo.getData(reqVideoBean, new StringCallback() {
               @Override
               public void onError(Call call, Exception e, int id) {
                   // A network error only dismisses the prompt; the list stays as it was and no
                   // video is selected.
                   promptDialog.dismiss();
                   Log.d(TAG, "TAG 网络错误:" + e.getMessage());
               }

               @Override
               public void onResponse(String response, int id) {
                   String s = ResponseBaseUtils.getRealResponse(response);
                   Log.d(TAG, "返回:" + s);
                   if (ResponseUtils.isSuccess(s)) {
                       Gson gs = new Gson();
                       RespVideoBean bean = gs.fromJson(s, RespVideoBean.class);
                       // A null bean or a code other than "0" shows the no-more-data prompt and
                       // goes no further, since the next check needs the opposite condition.
                       if (bean == null || !"0".equals(bean.getCode())) {
                           promptDialog.showInfo("没有更多数据...");
                       }
                       if (bean != null && "0".equals(bean.getCode())) {
                           // total and totalPage are computed on the first page only. Example:
                           // total 170 with pageSize 80 gives 170 / 80 = 2, plus 1 for the
                           // remainder of 10, so totalPage is 3; a total of 160 gives exactly 2.
                           if (EmptyUtils.isNotEmpty(bean.getTotal()) && pageIndex == 1) {
                               total = Integer.valueOf(bean.getTotal());
                               totalPage = (total / pageSize) + (total % pageSize > 0 ? 1 : 0);
                               Log.d(TAG, "返回 -total :" + total);
                               Log.d(TAG, "返回 -totalPage :" + totalPage);
                           }

                           loadFlag = true;

                           // A response without rows changes nothing.
                           if (bean.getRows() != null) {
                               if (pageIndex == 1) {
                                   // Page 1 replaces the list and picks the starting video; any
                                   // later page appends rows without changing the current video.
                                   otherList = bean.getRows();
                                   adapter.updateData(bean.getRows());
                                   if(StringUtils.isEmpty(mPosition)){
                                       updateVideoInfo(0);
                                   }else {
                                       // updateVideoInfo checks the range, so a parsed position
                                       // outside the rows selects nothing, though the adapter
                                       // still receives that position.
                                       int position=Integer.parseInt(mPosition);
                                       adapter.updatePos(position);
                                       updateVideoInfo(position);
                                   }
                               } else {
                                   otherList.addAll(bean.getRows());
                                   adapter.addData(bean.getRows());
                               }
                           }
                       }
                   }
               }
           });
       }catch (Exception e){
           e.printStackTrace();
           promptDialog.dismiss();
       }
    }

    public void updateVideoInfo(int position) {
        // Example: with 5 rows, positions 0 to 4 pass because 4 >= position; 5 or -1 are ignored
        // without any message.
        if (position >= 0 && otherList != null && otherList.size() - 1 >= position) {
            try {
                VideoInfoBean bean = otherList.get(position);
                isCollect=false;
                currentVideo = bean;
                // Only the source item id "3446" gets the fengmian_pic cover, and every other id
                // gets fengmian_1_pic, so the cover follows the page's id rather than the selected
                // row.
                if ("3446".equals(paramsBean.getSourceItemId())) {
                    Glide.with(this).load(R.mipmap.fengmian_pic).into(currVideoImg);
                } else {
                    Glide.with(this).load(R.mipmap.fengmian_1_pic).into(currVideoImg);
                }
                currVideoTitle.setText(bean.getTitle());
                txtDegreeOfHeat.setText(bean.getUpVote());
                txtVideoTime.setText(bean.getDuration());
                setDataDetail(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取视频详情
     * */
    public void setDataDetail(int position) {
        try {
            // Read again from otherList by position and held final so the BiliUtil callback can
            // pass it on to playVideo.
            final VideoInfoBean clickBean = otherList.get(position);
            //如果资源为 b站视频，则先去解析数据
            if (StringUtils.equals(clickBean.getAuthor(),"bilibili") && !StringUtils.isEmpty(clickBean.getSourceLink())){
                    BiliUtil.getUrl(clickBean.getVideoId(), clickBean.getSourceLink(), new BiliUtil.BiliListener() {
                    // The resolved URL is handed to playVideo through runOnUiThread, so the view
                    // changes in playVideo run on the UI thread.
                    @Override
                    public void success(String data) {
                       //通知更新UI
                       runOnUiThread(() -> playVideo(clickBean,data,position));
                    }

                    @Override
                    public void error(String data) {
                        // A failed lookup only shows a toast through the application context;
                        // playVideo is not called.
                        Toast.makeText(PPtApplication.getContext(), "播放地址出错啦", Toast.LENGTH_SHORT).show();

                    }
                });
            }else {
                //显示播放视频
                playVideo(clickBean,clickBean.getLink(),position);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playVideo(VideoInfoBean clickBean, String playUrl,int currentPosition ){
        try{
            // Releasing first stops whatever was playing before the new URL is set.
            dkPlayer.release();
            dkPlayer.setUrl(playUrl);
            // A fresh controller for each video carries the selected title.
            StandardVideoController itemController = new StandardVideoController(this);
            itemController.addDefaultControlComponent(clickBean.getTitle(), false);
            dkPlayer.setVideoController(itemController);
            // The cover, container and play button are shown again for every new video; dkStart
            // hides all three when playback begins.
            currVideoImg.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.VISIBLE);
            icPlayBtn.setVisibility(View.VISIBLE);
            // Records the index of the video now loaded into the player.
            this.currentPosition=currentPosition;
            dkPlayer.setVideoController(itemController);
            if(videoType){
                dkStart();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.ic_play_btn, R.id.imageBack, R.id.tvSpeed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_play_btn:
                dkStart();
                break;
            case R.id.tvSpeed:
                break;
            case R.id.imageBack:
              supportFinishAfterTransition();
                break;
            default:
                break;
        }
    }

    private void dkStart() {
        // Undoes the three visibility changes made in playVideo, then starts the URL set there, so
        // playVideo has to have run first.
        currVideoImg.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        icPlayBtn.setVisibility(View.GONE);
        dkPlayer.start();
    }

    /**
     * 获取平台广告
     * 使用 toponSDK
     */
    private void getPlatformAd() {
        /**广告*/
     try {
         //构建 请求入参
         ReqPlatAdBean params = new ReqPlatAdBean();
         // Asks the server for an "inscreen" ad at the "index" position; the channel falls back to
         // "huawei" as in the other requests.
         params.setAdType("inscreen");
         params.setAppId("ppt_template");
         params.setAdPosition("index");
         params.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
         params.setAppCode(BuildConfig.VERSION_NAME);
         params.setAdsenseCode("1108330364834676736");
         //设备
         String deviceUuid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
         //oaid
         String oaid = SPUtils.getInstance().getString("app_aoid");
         // The stored "app_aoid" value is used as the device number, and the device UUID is used
         // only when that value is empty.
         params.setDeviceNo((!StringUtils.isEmpty(oaid)) ? oaid : deviceUuid);

         //广告请求
         RequestPlatAd.getAdsenseData(params, new StringCallback() {
             @Override
             public void onError(Call call, Exception e, int id) {
                 Log.e(TAG, "ERROR:" + e.getMessage());
             }

             @Override
             public void onResponse(String response, int id) {
                 String s = ResponseBaseUtils.getRealResponse(response);
                 Log.d(TAG, "返回" + s);
                 if (ResponseUtils.isSuccess(s)) {
                     Gson gs = new Gson();
                     RespPlatAdBean bean = gs.fromJson(s, RespPlatAdBean.class);
                     // Only a successful body with data continues. The platform name picks the
                     // path: "toponad", in any letter case, goes to the TopOn SDK, and any other
                     // value hands the data bean to AdCommonUtils.
                     if (bean != null && bean.getData() != null) {
                         //如果是topOn
                         if (StringUtils.equalsIgnoreCase(bean.getData().getAdPlatform(), "toponad")) {
                             // ATSDK is initialised with the server's app id and remark before the
                             // interstitial is created with the returned code id.
                             ATSDK.init(getApplicationContext(), bean.getData().getAdAppId(), bean.getData().getRemark());

                             mInterstitialAd = new ATInterstitial(context, bean.getData().getAdCodeId());
                             mInterstitialAd.setAdListener(new ATInterstitialListener() {
                                 @Override
                                 public void onInterstitialAdLoaded() {
                                     Log.d(TAG, " TopOn SDK onInterstitialAdLoaded");
                                     // The ad is shown as soon as it loads, provided isAdReady
                                     // confirms it; the other callbacks only log.
                                     if (mInterstitialAd.isAdReady()) {
                                         mInterstitialAd.show(activity);
                                     }

                                 }
                                 @Override
                                 public void onInterstitialAdLoadFail(AdError adError) {
                                     Log.d(TAG, " TopOn SDK onInterstitialAdLoadFail");
                                 }

                                 @Override
                                 public void onInterstitialAdClicked(ATAdInfo entity) {
                                     Log.d(TAG, " TopOn SDK onInterstitialAdClicked");

                                 }

                                 @Override
                                 public void onInterstitialAdShow(ATAdInfo entity) {
                                     Log.d(TAG, " TopOn SDK onInterstitialAdShow");
                                 }

                                 @Override
                                 public void onInterstitialAdClose(ATAdInfo entity) {
                                     Log.d(TAG, " TopOn SDK onInterstitialAdClose");
                                 }

                                 @Override
                                 public void onInterstitialAdVideoStart(ATAdInfo entity) {
                                     Log.d(TAG, " TopOn SDK onInterstitialAdVideoStart");
                                 }

                                 @Override
                                 public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                                     Log.d(TAG, " TopOn SDK onInterstitialAdVideoEnd");
                                 }

                                 @Override
                                 public void onInterstitialAdVideoError(AdError adError) {
                                     Log.d(TAG, " TopOn SDK onInterstitialAdVideoError");
                                 }

                             });
                             // load leads to either onInterstitialAdLoaded or
                             // onInterstitialAdLoadFail above.
                             mInterstitialAd.load();
                         } else {
                             ReqAdParamBean bo = bean.getData();
                             // Ads from other platforms are requested with permission requests off
                             // and the download popup on.
                             bo.setReqPermission(false);
                             bo.setDownloadPopup(true);
                             AdCommonUtils.sendAdRequest(bo, context, activity, null, null, false);
                         }
                     }
                 }
             }
         });
     }catch (Exception e){
         // Errors while building or sending the ad request are only logged.
         e.printStackTrace();
         Log.d(TAG,"getPlatformAd"+e.getMessage());
     }
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused while the screen is hidden; onResume does not resume it.
        dkPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, then detaches the interstitial's listeners when one was created, so
        // its callbacks are no longer delivered to this activity.
        dkPlayer.release();
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }

    }
}
