// Replacement for the framework's server settings: the base URL (system property framework.base.url,
// loopback by default) and the one call every request class makes, a POST of the bean as JSON.
package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;

public class HttpConfig {

    public static String baseUrl() {
        String url = System.getProperty("framework.base.url", "http://127.0.0.1:8686/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static void post(String path, Object body, StringCallback callback) {
        OkHttpUtils.postString()
                .url(baseUrl() + path)
                .content(new Gson().toJson(body))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }
}
