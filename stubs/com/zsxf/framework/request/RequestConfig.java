// Replacement of the framework's RequestConfig: posts the request bean as JSON to the server (see HttpConfig).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

public class RequestConfig {

    public static void getData(ReqConfig req, StringCallback callback) {
        HttpConfig.post("api/config/get", req, callback);
    }
}
