/*
 * Shows one template's detail screen: it reads the template's id, address, cover, title, keywords
 * and duration from the launching Intent, fetches the template's extra rows from the server into a
 * one-column list, and checks the local database to see whether this id was downloaded before. The
 * share and download buttons both go through setDownload. A logged-out user is sent to the login
 * screen. Otherwise sharing passes a VIP/pay check and opens the share panel, while downloading
 * first asks for storage permission. A finished download inserts a DownloadRecord and sets
 * downFlag, after which the download button opens the history list instead. Login results, whether
 * from the login screen or from third-party authorization, store a token and then refresh the
 * user's details through getUserInfo.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.seltelio.PPtApplication;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.DecimalFormatUtils;
import com.seltelio.pptcourse_master.base.Utils;
import com.seltelio.pptcourse_master.callback.AuthCallBack;
import com.seltelio.pptcourse_master.config.InitAdConfig;
import com.seltelio.pptcourse_master.entity.DownloadRecord;
import com.seltelio.pptcourse_master.entity.dao.DownloadRecordDao;
import com.seltelio.pptcourse_master.request.RequestGetVideoExt;
import com.seltelio.pptcourse_master.ui.adapter.TempletAdapter;
import com.seltelio.pptcourse_master.ui.bean.RespVideoExtBean;
import com.seltelio.pptcourse_master.ui.bean.VideoExtBean;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.seltelio.pptcourse_master.view.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.LoginDialogUtil;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 模板详细页
 */
public class TemplateActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "TemplateActivity";

    /**
     * The view fields below are filled in by ButterKnife.bind in onCreate, so they are null before
     * that call; the back arrow and both buttons also have their clicks routed to onClick.
     */
    @BindView(R.id.imageBack)
    ImageView imafeBack;
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.templ_detail_rec_view)
    RecyclerView templDetailRecView;
    @BindView(R.id.templ_share_btn)
    TextView templ_share_btn;
    @BindView(R.id.templ_download_btn)
    TextView templ_download_btn;
    private Activity activity;
    private TempletAdapter imageAdapter;
    private PromptDialog promptDialog;
    private Context context;
    private String mConfigValue;

    /**
     * Holds the rows from the last successful getVideoExtList reply; until then it stays an empty
     * list.
     */
    private List<VideoExtBean> videoInfoList = new ArrayList<>();
    /**
     * The list given to the adapter when it is built; later rows reach the adapter through
     * updateData, not through this list.
     */
    private List<Object> imageList = new ArrayList<>();
    /**
     * initParams overwrites this default with the Intent extra, which is null when the extra is
     * absent.
     */
    private String videoId = "0";
    private String sourceUrl = "";
    private String sourceTitle = "";
    private String coverImage = "";
    private String sourceKeywords = "";
    private String sourceDuration = "";
    //判断下载状态
    private boolean downFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templat);
        // Binding must follow setContentView, because the view lookups search the layout that call
        // has just inflated.
        ButterKnife.bind(this);
        activity = this;
        context = this;

        // The dialog is created before initView, so the callbacks started from there that show or
        // dismiss it find it set.
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);
        initView();
    }

    private void initView() {
        initParams();
        // The request is asynchronous; its reply reaches the list through imageAdapter.updateData,
        // not through a return value.
        if (EmptyUtils.isNotEmpty(videoId)) {
            getVideoExtList(videoId);
        }


        // A span count of 1 makes a single column, so each row takes the full width.
        GridLayoutManager manager = new GridLayoutManager(TemplateActivity.this, 1);
        imageAdapter = new TempletAdapter(imageList);
        templDetailRecView.setLayoutManager(manager);
        templDetailRecView.setFocusable(false);
        templDetailRecView.setNestedScrollingEnabled(false);
        templDetailRecView.setAdapter(imageAdapter);
        //判断是否已经下载了
        isDownload(videoId);
    }

    private void initParams() {
        // getStringExtra returns null for a missing extra, so any of these fields may end up null.
        videoId = getIntent().getStringExtra("sourceId");
        sourceUrl = getIntent().getStringExtra("sourceUrl");
        coverImage = getIntent().getStringExtra("coverImage");
        sourceTitle = getIntent().getStringExtra("sourceTitle");
        sourceKeywords = getIntent().getStringExtra("sourceKeywords");
        sourceDuration = getIntent().getStringExtra("sourceDuration");
    }

    @Override
    @OnClick({R.id.imageBack, R.id.templ_share_btn, R.id.templ_download_btn})
    public void onClick(View view) {
        // Reached both through the @OnClick binding and through the View.OnClickListener
        // interface.
        switch (view.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.templ_share_btn:
                //分享
                setDownload(1);
                break;

            case R.id.templ_download_btn:
                //下载
                setDownload(2);
                break;
            default:
        }
    }

    /**
     * 下载分享
     *
     * @param type 1 分享  ,2 下载
     */
    private void setDownload(int type) {
        // Any exception anywhere in the chain is printed and swallowed, which leaves the screen
        // unchanged.
        try {
            //是否登录
            if (ResponseUtils.isLogin()) {
                if (type == 2) {
                    // downFlag is true once isDownload found a record or a download finished, so a
                    // later tap opens the history list instead of downloading again.
                    if (downFlag) {
                        //跳转到生成记录
                        toHistoryActivity();
                    } else {
                        selectTips(type);
                    }
                } else {

                    // Only sharing is gated here, not downloading. For example, a non-VIP user
                    // with the pay flag on is sent to VipCoreActivity and nothing is shared.
                    if (ResponseUtils.isVipUser() || !InitAdConfig.isOpenPayFlag()) {
                        selectTips(type);
                    } else {
                        //弹出支付界面
                        startActivity(new Intent(TemplateActivity.this, VipCoreActivity.class));

                    }
                }
            } else {
                //跳转到内部登录界面
                Intent intent = new Intent(TemplateActivity.this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "ppt_template");
                //手机号登录请求码
                intent.putExtra("requestCode", 2457);
                //获取登录结果的key值
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", BuildConfig.VERSION_NAME);
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                intent.putExtra("platform", "android");
                // The request code 2457 must match the case in onActivityResult, which reads the
                // token under the key passed as "resultKey".
                startActivityForResult(intent, 2457);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        // Makes the system back key behave like the back arrow.
        supportFinishAfterTransition();
    }


    public void getVideoExtList(String videoId) {
        try {
            // On a successful reply, Gson parses it into RespVideoExtBean and its rows replace
            // both videoInfoList and the adapter's data. A failed reply or null rows leave both
            // unchanged, and network errors are only logged.
            RequestGetVideoExt.getData(videoId, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "h返回:" + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespVideoExtBean extBean = new Gson().fromJson(response, RespVideoExtBean.class);
                        if (extBean.getRows() != null) {
                            videoInfoList = extBean.getRows();
                            imageAdapter.updateData(extBean.getRows());
                        }
                    }
                }

            });

        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * 分享
     */
    private void toShare() {
        try {
            // Shares a web link to sourceUrl with the cover as thumbnail and the title as both
            // title and description. The panel offers the four listed targets, and the outcome
            // goes to shareListener.
            UMImage image = new UMImage(TemplateActivity.this, coverImage);
            UMWeb web = new UMWeb(sourceUrl);
            web.setTitle(sourceTitle);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(sourceTitle);//描述

            new ShareAction(TemplateActivity.this)
                    .withText(sourceTitle)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .open();
        } catch (Exception e) {
            promptDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * 分享回调
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "onStart platform = " + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // onResult, onError and onCancel each dismiss the prompt dialog, so whichever one ends
            // the share clears it; onStart leaves it open.
            promptDialog.dismiss();
            Log.d(TAG, "onResult platform= " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            promptDialog.dismiss();
            Log.d(TAG, "onError Throwable= " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            promptDialog.dismiss();
            Log.d(TAG, "onCancel platform= " + platform);
        }
    };

    /***
     * 下载
     * */
    public void toDownload() {
        try {
            // ".ppt" is kept when sourceUrl is empty or its last segment has no usable dot.
            String extension = ".ppt";
            if (EmptyUtils.isNotEmpty(sourceUrl)) {
                // The suffix is taken from the last segment of the address's path, so neither the
                // host nor a query string can give it.
                String lastSegment = Uri.parse(sourceUrl).getLastPathSegment();
                //判断有没有萃取到格式
                if (lastSegment != null && lastSegment.indexOf(".") > 0) {
                    // Takes everything from the last dot on. For example, "deck.v2.pptx" gives
                    // ".pptx", and "/files/deck.pptx?x=1" gives ".pptx" because the query is not
                    // part of the segment.
                    extension = lastSegment.substring(lastSegment.lastIndexOf("."));
                }
            }
            // The current time in milliseconds names the file, so each download gets its own name
            // unless two start in the same millisecond.
            String saveFileName = System.currentTimeMillis() + "";
            String dirPath = Utils.getRootDirPath(this);
            String fileName = saveFileName + extension;


            promptDialog.showLoading("文件下载中....");
            // The tag lets the request be cancelled by tag through AndroidNetworking. With a
            // threshold of 50, a cancel that arrives after half the file has been received does
            // not stop the download.
            AndroidNetworking.download(sourceUrl, dirPath, fileName)
                    .setTag("downloadPtt")
                    .setPriority(Priority.MEDIUM)
                    .setPercentageThresholdForCancelling(50)
                    .build()
                    .setDownloadProgressListener(new DownloadProgressListener()
                    {
                        @Override
                        public void onProgress ( long bytesDownloaded, long totalBytes)
                        {
                            Log.d(TAG, " bytesDownloaded " + bytesDownloaded);
                            Log.d(TAG, " totalBytes " + totalBytes);
                            // The fraction runs from 0 to 1, for example 512 of 2048 bytes gives
                            // 0.25, and it is shown through a percent pattern.
                            float fraction = bytesDownloaded * 1.0f / totalBytes;
                            String value = DecimalFormatUtils.UseApplyPatternMethodFormat("#.##%",fraction);
                            // Each progress call rewrites the same loading dialog's text rather
                            // than opening a new one.
                            promptDialog.showLoading("下载进度..." + value);
                        }
                    })
                 .startDownload(new DownloadListener()
                {
                    @Override
                    public void onDownloadComplete ()
                    {
                        Log.d(TAG, " onDownloadComplete ");
                        Log.d(TAG, dirPath + "/" + fileName);
                        // The flag is set before the record is saved, so the button switches to
                        // the history list even if the insert below fails.
                        downFlag = true;
                        //下载成功保持一份记录
                        promptDialog.showSuccess("下载成功");
                        //下载变成查看记录
                        templ_download_btn.setText("查看记录");
                        // The inserted record is what isDownload finds on later visits to this
                        // template.
                        saveData();
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d(TAG, " ANError ");
                        // downFlag stays false here, so the next tap on the button tries the
                        // download again.
                        promptDialog.showError("下载失败");

                    }

                });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保持一份生成记录
     */
    private void saveData() {
        try {
            Log.d(TAG, "保存生成记录...");
            // Copies the template's fields into a new row; the description column receives
            // sourceDuration. Every call inserts another row, with both dates set to the current
            // time.
            DownloadRecord record = new DownloadRecord();
            record.setSourceId(videoId);
            record.setCoverImage(coverImage);
            record.setSourceUrl(sourceUrl);
            record.setSourceTitle(sourceTitle);
            record.setSourceDesc(sourceDuration);
            record.setSourceKeyWords(sourceKeywords);
            record.setCreateDate(new Date());
            record.setUpdateDate(new Date());
            // Insert errors are only logged, so the screen still shows the download as done.
            PPtApplication.getDaoSession().getDownloadRecordDao().insert(record);
            Log.d(TAG, "---temp---" + record);
        } catch (Exception e) {
            Log.e(TAG, "保存生成记录出错..." + e.getMessage());
            e.printStackTrace();
        }
    }

    private void toHistoryActivity() {
        Intent intent = new Intent(TemplateActivity.this, HistoryListActivity.class);
        startActivity(intent);
    }

    private void isDownload(String sourceId) {
        // Only whether any row exists matters; the newest-first order does not change the outcome.
        if (EmptyUtils.isNotEmpty(sourceId)) {
            try {
                Log.d(TAG, "videoId = " + sourceId);
                //如果本地记录有，就提示
                QueryBuilder<DownloadRecord> qb = PPtApplication.getDaoSession().queryBuilder(DownloadRecord.class);
                Query query = qb.where(DownloadRecordDao.Properties.SourceId.eq(sourceId))
                        .orderDesc(DownloadRecordDao.Properties.CreateDate)
                        .build();
                // The null check guards the return value of build before list is called on it.
                if (query == null) {
                    return;
                }
                List<DownloadRecord> records = query.list();
                if (records != null && records.size() > 0) {
                    downFlag = true;
                    templ_download_btn.setText("查看记录");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享或申请存储权限后下载
     *
     * @param type 1 分享  ,2 下载
     */
    private void selectTips(int type) {
        try {
            // Type 1 shares at once, type 2 downloads only after storage permission is granted,
            // and any other value does nothing.
            if (type == 1) {
                toShare();
            } else if (type == 2) {
                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        "需要授权访问存储设备,用于存储文档,\n是否允许应用访问？", new AuthCallBack() {
                            @Override
                            public void onAuthSuccess() {
                                //存储权限
                                toDownload();

                            }

                            @Override
                            public void onAuthReject() {
                                // A refusal only shows a toast; the download can be retried with
                                // another tap.
                                ToastUtils.showShort("您已拒绝授权");
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出登录选择
     */
    public void authLogin() {
        //弹出授权界面选择登录
        List<String> loginList = new ArrayList<>();
        // "phone" is always offered first, and QQ and WeChat follow only when their init flags are
        // set. For example, with both flags true the dialog gets "phone", "qq", "weixin".
        loginList.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            loginList.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            loginList.add("weixin");
        }
        LoginDialogUtil.showLoginDialog(TemplateActivity.this, loginList.toArray(new String[loginList.size()]), new LoginDialogUtil.LoginListener() {

            @Override
            public void loginFromWX() {
                // Authorization is started only when the client app is installed; otherwise an
                // error is shown and no request is made.
                if (Utils.isWeixinAvilible(getApplicationContext())) {
                    promptDialog.showLoading("正在登录中...");
                    // The loading dialog shown just before is cleared by umAuthListener's error or
                    // cancel callbacks.
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    promptDialog.showError("请先安装微信!");
                }
            }

            @Override
            public void loginFromQQ() {
                if (Utils.isQQClientAvailable(getApplicationContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
            }

            @Override
            public void loginFromAccount() {
                //跳转到内部登录界面
                Intent intent = new Intent(TemplateActivity.this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "ppt_template");
                //手机号登录请求码
                intent.putExtra("requestCode", 2457);
                //获取登录结果的key值
                intent.putExtra("resultKey", "resultKey");
                // Uses the same request code and result key as setDownload, so the result follows
                // the same path in onActivityResult.
                startActivityForResult(intent, 2457);

            }
        });

    }

    //授权登录回调
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            //此时即为获取到的用户信息
            String loginType = "2";
            // loginType is "3" for QQ and "2" for WEIXIN and for any other platform, because "2"
            // is also the starting value.
            if ("QQ".equals(share_media.toString())) {
                loginType = "3";
            } else if ("WEIXIN".equals(share_media.toString())) {
                loginType = "2";
            }
            // Turns the platform's user map into a login request, which sendLogin posts to the
            // server.
            ReqLoginBean loginBean = ResponseUtils.getUserInfo(map, loginType);
            sendLogin(loginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.d(TAG, "onError" + share_media);
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.d(TAG, "onCancel" + share_media);
            promptDialog.dismiss();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI, so the share and authorization flows it started
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2457:
                // data is null when the login screen closes without a result, and then nothing is
                // stored.
                if (null != data) {
                    try {
                        //登录回调
                        String loginParams = data.getStringExtra("resultKey");
                        // An empty token is ignored, which leaves the user logged out.
                        if (!StringUtils.isEmpty(loginParams)) {
                            //设置账户
                            ResponseUtils.setUserToken(loginParams);
                            getUserInfo();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            default:
                break;
        }

    }

    /**
     * 发送登录请求
     *
     * @param reqLogin
     */
    private void sendLogin(ReqLoginBean reqLogin) {
        try {
            RequestLogin.login(reqLogin, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw reply is first unwrapped by getRealResponse, and the success check
                    // and parsing then work on that unwrapped text.
                    String mResp = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse = " + mResp);
                    if (ResponseUtils.isSuccess(mResp)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean resp = new Gson().fromJson(mResp, RespLoginBean.class);
                        ResponseUtils.setUserToken(resp.getData());
                        // Sets the same marker that onResume checks through isUserDataUpdate
                        // before refetching the user's details.
                        ResponseUtils.setUserDataUpdate("1");
                        getUserInfo();
                    } else {
                        promptDialog.showError("登录失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        try {
            // Runs only when a login exists; the token sent is the one kept in SPUtils under
            // "login_token".
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("ppt_template");
                reqUser.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //清理username，token
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String mResp = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + mResp);
                        // A successful reply stores the name, avatar, user type and expiry date; a
                        // reply that is not a success changes nothing.
                        if (ResponseUtils.isSuccess(mResp)) {
                            //成功
                            RespUserInfoBean infoBean = new Gson().fromJson(mResp, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = infoBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        // User details are refetched on resume whenever isUserDataUpdate reports true, for example
        // after sendLogin set the marker, and this happens before super.onResume.
        if (ResponseUtils.isUserDataUpdate()) {
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            }
            ResponseUtils.setUserDataUpdate("1");
        }
        super.onResume();
    }
}
