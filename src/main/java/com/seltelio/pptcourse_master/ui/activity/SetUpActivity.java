/*
 * Runs the settings screen: after the layout is bound, it shows the app version, a filing number,
 * the size of the app's cache folders, the sign-out and account-removal rows when logged in, and
 * the recommendation switch. One click handler dispatches by view id to confirmation dialogs,
 * agreement pages or an external viewer. Logging out and removing the account share one local
 * path: clear the login through ResponseUtils, revoke the WeChat authorization, set the
 * user-data-update flag to "1" and finish. The cache size text is computed once into mCaches, with
 * getFolderSize measuring and getFormatSize formatting, and the clean-up dialog reuses it.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.config.InitAdConfig;
import com.seltelio.pptcourse_master.utils.Config;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.request.RequestGetUserInfo;

import java.io.File;
import java.math.BigDecimal;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class SetUpActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.mCache_cleanup) TextView mCache_cleanup;//清除缓存
    @BindView(R.id.signOut) TextView signOut;
    @BindView(R.id.cancellation) TextView cancellation;
    @BindView(R.id.linCancellation) LinearLayout linCancellation;
    @BindView(R.id.relat_title) LinearLayout relat_title;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tvCleanup) TextView tvCleanup;
    @BindView(R.id.tvBanben) TextView tvBanben;
    @BindView(R.id.mVersion) LinearLayout mVersion;
    @BindView(R.id.my_topbar) View my_topbar;//自定义顶部需要的view
    @BindView(R.id.mProblem_User_greement) LinearLayout mUserGreement;//用户协议
    @BindView(R.id.mPrivacy_Policy) LinearLayout mPolicy;//隐私协议
    @BindView(R.id.switcher) SwitchCompat switcher;//开关
    @BindView(R.id.linSwitch) LinearLayout linSwitch;//开关布局

    @BindView(R.id.linFilingNumber) LinearLayout linFilingNumber;//备案号布局
    @BindView(R.id.txtFilingNumber) TextView txtFilingNumber;//备案号

    /**
     * Formatted cache size such as "1.50KB". It stays null until calculateCacheSize succeeds, and
     * it is put straight into the clean-up dialog's message.
     */
    private String mCaches;
    /**
     * Shared prompt for the not-logged-in warning and for the loading and success states of
     * clearCache. It is built in onCreate, so it exists before any click can arrive.
     */
    private PromptDialog promptDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is switched to dark icons before the layout is inflated.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_set_up);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout. Every later step in onCreate uses those fields.
        ButterKnife.bind(this);
        //设置状态栏的高度
        StatusBarUtil.setMyBarHeight(my_topbar, SetUpActivity.this);
        // 更新版本号
        tvBanben.setText(BuildConfig.VERSION_NAME);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(800L);
        // initView reads the bound views and mCaches, so it runs last.
        initView();
    }

    /**
     * Fills the views once, at creation: the filing number, the cache size and whether the
     * logged-in rows are visible. Nothing refreshes them while the screen is open, so the click
     * cases check login again.
     */
    private void initView() {
        //获取应用缓存大小
        calculateCacheSize();
        // If calculateCacheSize failed on its first run, mCaches is still null here. isEmpty then
        // throws, and the catch shows 0 MB.
        try {
            // The filing number is set inside the try, so a failure here also reaches the catch
            // and shows "0 MB".
            txtFilingNumber.setText(InitAdConfig.getUserFiling());
            if (mCaches.isEmpty()) {
                tvCleanup.setText("0 MB");
            } else
                tvCleanup.setText(mCaches);
        } catch (Exception e) {
            e.printStackTrace();
            tvCleanup.setText("0 MB");
        }
        //判断用户是否登录
        if (!ResponseUtils.isLogin()) { //未登录
            // When logged out, both the sign-out row and the account-removal row are hidden.
            signOut.setVisibility(View.GONE);
            linCancellation.setVisibility(View.GONE);
        }else {
            signOut.setVisibility(View.VISIBLE);
            linCancellation.setVisibility(View.VISIBLE);
        }
        setSwitch();
    }

    /**
     * The switch starts from InitAdConfig.isOpenRecommendFlag(). The preference is written only by
     * a user click, so this setChecked call stores nothing.
     */
    private void setSwitch() {
        //获取是否屏蔽推荐按钮
        switcher.setChecked(InitAdConfig.isOpenRecommendFlag());
        // By the time the click listener runs, the switch has already toggled, so isChecked gives
        // the new state. Checked stores "0" and unchecked stores "1" under "app.recommend.switch".
        switcher.setOnClickListener(v -> {
            if (switcher.isChecked()) {
                SPUtils.getInstance().put("app.recommend.switch","0");
            }else {
                SPUtils.getInstance().put("app.recommend.switch","1");
            }
        });
    }


    @OnClick({
            R.id.mCache_cleanup,
            R.id.signOut,
            R.id.linCancellation,
            R.id.iv_back,
            R.id.mProblem_User_greement,
            R.id.mPrivacy_Policy,
            R.id.ll_list_privacy,
            R.id.ll_list_sdk,
            R.id.linFilingNumber,
    })
    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case handles one id from the @OnClick list. Any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                // Closes the screen, reversing any shared-element transition that opened it.
                supportFinishAfterTransition();
                break;
            case R.id.mCache_cleanup://清除缓存
                // The confirmation calls clearCache only on 确定. 取消 and back dismissal, allowed by
                // setCanCancel(true), do nothing. Any exception from showing the dialog is printed
                // and swallowed.
                try {
                    SelectDialog.show(SetUpActivity.this, "清理缓存!", "缓存：" + mCaches, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearCache();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setCanCancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linCancellation://删除账号
                // Login is checked again when the row is clicked. When logged out, a warning shows
                // instead of the dialog.
                if (ResponseUtils.isLogin()) {
                    SelectDialog.show(SetUpActivity.this, "温馨提醒", "是否确定注销！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loginOff();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setCanCancel(true);
                }else {
                    promptDialog.showWarn("暂未登录！");
                }
                break;
            case R.id.mProblem_User_greement:
                // AgreementActivity receives a title and a keyword. For the two agreement rows the
                // keyword is a URL constant from Config, while the two list rows below pass plain
                // keys instead.
                intent = new Intent(SetUpActivity.this, AgreementActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("keyword",Config.APP_PROTOCOL_URL);
                // The pair's string is the shared-element transition name. On Lollipop and later,
                // the tapped row animates into the view with the same name in the started
                // activity; older versions start without animation.
                Pair<View, String> pair = new Pair<>(mUserGreement, "xy");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(SetUpActivity.this, pair);
                    startActivity(intent, transitionActivityOptions.toBundle());
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.mPrivacy_Policy:
                intent = new Intent(SetUpActivity.this, AgreementActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("keyword",Config.APP_PRIVACY_URL);
                // Same as the user agreement case, but with mPolicy as the shared element and "zc"
                // as the transition name.
                Pair<View, String> pair3 = new Pair<>(mPolicy, "zc");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(SetUpActivity.this, pair3);
                    startActivity(intent, transitionActivityOptions.toBundle());
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.signOut:
                // Uses the same login gate as account removal; 确定 calls loginOut.
                if (ResponseUtils.isLogin()) {
                    SelectDialog.show(SetUpActivity.this, "温馨提醒", "是否确定退出！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loginOut();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setCanCancel(true);
                }else {
                    promptDialog.showWarn("暂未登录！");
                }
                break;
            case R.id.linFilingNumber://跳转网址查看
                Uri uri = Uri.parse("https://beian.miit.gov.cn/");
                // ACTION_VIEW hands the filing site address to whichever installed app handles web
                // links.
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.ll_list_privacy://跳转到个人信息详情页面
                // No transition is used here. Only the title and the key differ from the SDK list
                // case.
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("title","个人信息清单");
                intent.putExtra("keyword","app.personal.info");
                startActivity(intent);
                break;
            case R.id.ll_list_sdk://跳转到SDK详情页面
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("title","SDK共享清单");
                intent.putExtra("keyword","app.sdk.table");
                startActivity(intent);
                break;
        }

    }

    //删除账号(发出注销请求后，不等结果直接执行退出登录的操作)
    public void loginOff() {
        // Builds the log-off request from the fixed app id and the token saved under
        // "login_token", or an empty string if there is none. The request is asynchronous: its
        // response is only decrypted and logged, and its error callback is empty, so the outcome
        // never changes what follows.
        try {
            ReqUser user = new ReqUser();
            user.setAppId("ppt_template");
            user.setToken(
                    SPUtils.getInstance().getString("login_token",""));
            RequestGetUserInfo.userLogOff(user, new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    //解密数据
                    String Realresponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d("TAG", "onResponse: " + Realresponse);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                }
            });
        } catch (Exception e) {
            // Failures while building or sending the request are printed and swallowed, so the
            // local logout below still runs.
            e.printStackTrace();
        }
        // From here on the steps are the same as loginOut: clear the local login, revoke the
        // WeChat authorization, flag user data for update and close the screen.
        ResponseUtils.loginOut();
        //取消微信授权
        UMShareAPI.get(SetUpActivity.this).deleteOauth(SetUpActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });

        // finish() runs as soon as deleteOauth has been started. All of that listener's callbacks
        // are empty, so the revocation result is neither awaited nor checked.
        ResponseUtils.setUserDataUpdate("1");
        finish();
    }

    //退出登录
    public void loginOut() {
        // Only local state changes here; no server request is sent.
        ResponseUtils.loginOut();
        //取消微信授权
        UMShareAPI.get(SetUpActivity.this).deleteOauth(SetUpActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });

        ResponseUtils.setUserDataUpdate("1");
        finish();
    }

    //清理缓存：显示提示并把缓存大小重置为0
    private void clearCache() {
        // The loading prompt appears at once. A Handler on the calling main thread then replaces
        // it with the success prompt and sets the label to "0 MB" after 2000 ms.
        promptDialog.showLoading("清理中...");
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            promptDialog.showSuccess("清理成功");
            tvCleanup.setText("0 MB");
        }, 2000L);
    }

    //获取缓存大小
    //Context.getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/ 目录，一般放一些长时间保存的数据
    //Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
    private void calculateCacheSize() {
        // Adds the internal cache directory and, only when external storage is mounted, the
        // external cache directory, then formats the total. If anything throws, a toast reports
        // the failure and mCaches keeps its previous value.
        try {
            long cacheSize = getFolderSize(getCacheDir());
            //外部存储已挂载时，加上外部缓存目录
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(getExternalCacheDir());
            }
            mCaches = getFormatSize(cacheSize);
        } catch (Exception e) {
            Toast.makeText(this, "计算失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    // 获取文件大小
    public static long getFolderSize(File file) throws Exception {
        // Walks the tree recursively, adding file lengths and recursing into directories. If file
        // is null or listFiles returns null, the NullPointerException is caught and the sum so far
        // is returned, so a missing directory counts as 0. A failure inside a subdirectory loses
        // only that subtree's remaining entries.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果是目录，递归计算
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 at each step and uses the first unit whose value is below 1024, printed with
     * two decimals rounded half up. For example, 500 bytes gives "500Byte", and 5242880 bytes
     * gives 5120 KB, then 5 MB, printed "5.00MB".
     */
    public static String getFormatSize(long size) {
        // Divided as a double, so the fraction stays. For example, 1536 bytes gives 1.5 and prints
        // "1.50KB".
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The value is built from Double.toString, so rounding acts on the decimal digits the
            // double prints as. For example, 1048064 bytes is 1023.5 KB, and megaByte is 0.9995,
            // so this branch prints "1023.50KB".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Anything from 1024 GB upward is expressed in TB, however large.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

}
