/*
 * Sends one asynchronous device-registration request carrying the app id, the version name, the
 * stored device UUID, the stored channel and build details. The channel falls back to "Umeng" when
 * PPtApplication.initConfig has not stored one, and the reply body is not parsed.
 */
package com.seltelio.pptcourse_master.base;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.seltelio.pptcourse_master.BuildConfig;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.HttpConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Registers this device on the server; the answer is only logged.
 */
public class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    public static void addDevice(Context context) {
        Map<String, String> req = new HashMap<>();
        req.put("appId", "ppt_template");
        req.put("appCode", BuildConfig.VERSION_NAME);
        // DeviceUuidFactory keeps the UUID in preferences, so deviceNo stays the same across
        // launches.
        req.put("deviceNo", String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid()));
        req.put("channelNumber", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        req.put("brand", Build.BRAND);
        req.put("model", Build.MODEL);
        req.put("osVersion", Build.VERSION.RELEASE);
        // addDevice returns before either callback runs. A failure is only written to the log and
        // is not retried.
        HttpConfig.post("api/device/add", req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "添加设备失败:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "添加设备:" + response);
            }
        });
    }
}
