/*
 * Posts the template's video id together with the app id, and passes the raw string reply to the
 * caller's callback without parsing it. The request is asynchronous, so the callback runs after
 * getData has returned.
 */
package com.seltelio.pptcourse_master.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.HttpConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The pictures of one template: the answer is a RespVideoExtBean.
 */
public class RequestGetVideoExt {

    public static void getData(String videoId, StringCallback callback) {
        Map<String, String> req = new HashMap<>();
        req.put("appId", "ppt_template");
        req.put("videoId", videoId);
        HttpConfig.post("api/video/ext", req, callback);
    }
}
