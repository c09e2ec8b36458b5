// Replacement of the framework's RequestGetAdList: posts the request bean as JSON to the server (see HttpConfig).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqGetAdListBean;

public class RequestGetAdList {

    public static void getData(ReqGetAdListBean req, StringCallback callback) {
        HttpConfig.post("api/ad/list", req, callback);
    }
}
