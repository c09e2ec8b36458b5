/*
 * Holds process-wide state: the application context captured in onCreate, a greenDAO session over
 * ppt_template.db that opens lazily, and the live activities, which lifecycle callbacks keep track
 * of. getContext, getDaoSession, initUtils and initConfig all read the static context, so they
 * work only after onCreate has run. initConfig goes through SPUtils, which utilcode sets up in
 * Utils.init, so initUtils is called before it. exitAPP uses the tracked list to finish every
 * screen before it kills the process.
 */
package com.seltelio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.seltelio.pptcourse_master.entity.dao.DaoMaster;
import com.seltelio.pptcourse_master.entity.dao.DaoSession;
import com.seltelio.pptcourse_master.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Nothing beyond keeping the context and tracking activities happens in onCreate:
 * the utilities and config are set up by StartUpActivity once the user has agreed (initUtils,
 * initConfig), and the database opens on first use.
 */
public class PPtApplication extends Application {

    /**
     * The activity in front, set by MainActivity.
     */
    public static Activity instance;
    /**
     * Holds the application context rather than an activity, so keeping it static does not keep a
     * screen alive. It is null until onCreate runs.
     */
    private static Context context;
    /**
     * Null until the first getDaoSession call, and set back to null in each onCreate.
     */
    private static DaoSession daoSession;
    /**
     * Holds the activities that have been created and not yet destroyed, in creation order.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // A new application (as under tests) must not reuse a session opened for an older one.
        daoSession = null;
        activities.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Every activity is recorded at creation so that exitAPP can finish it later.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing the activity on destroy keeps the list from holding finished screens.
                activities.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 下载记录数据库, opened on first use.
     */
    public static synchronized DaoSession getDaoSession() {
        // The method is synchronized, so two threads calling at once share one session instead of
        // opening the database twice.
        if (daoSession == null) {
            // DevOpenHelper creates the tables when the file is new, and getWritableDb opens the
            // file or creates it.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ppt_template.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * 初始化工具类: utilcode (SPUtils, ToastUtils...), Preferences and Logger.
     */
    public static void initUtils() {
        Utils.init((Application) context);
        Preferences.init(context);
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * 初始化配置: the channel that the requests send, when none is stored yet.
     */
    public static void initConfig() {
        // isEmpty is true both for a missing key and for a stored empty value, so a channel that
        // is already stored is never overwritten.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("app_channel_no"))) {
            SPUtils.getInstance().put("app_channel_no", "Umeng");
        }
    }

    /**
     * 退出应用: finishes every open activity and ends the process.
     */
    public static void exitAPP() {
        // The loop runs over a copy because finishing an activity can lead to onActivityDestroyed
        // removing it from the list while the loop is still running.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        // The kill ends the process even if some activities have not finished yet, and all static
        // state goes with it.
        Process.killProcess(Process.myPid());
    }
}
