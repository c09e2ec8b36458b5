// Replacement of the framework's RequestGetProductInfo: posts the request bean as JSON to the server (see HttpConfig).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

public class RequestGetProductInfo {

    public static void getData(ReqRechageBean req, StringCallback callback) {
        HttpConfig.post("api/product/list", req, callback);
    }
}
