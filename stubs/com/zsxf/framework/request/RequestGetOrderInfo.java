// Replacement of the framework's RequestGetOrderInfo: posts the request bean as JSON to the server (see HttpConfig).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

public class RequestGetOrderInfo {

    public static void getData(ReqOrderBean req, StringCallback callback) {
        HttpConfig.post("api/order/create", req, callback);
    }
}
