// Replacement of the framework's RequestCoupon: posts the request bean as JSON to the server (see HttpConfig).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqCoupon;

public class RequestCoupon {

    public static void checkData(ReqCoupon req, StringCallback callback) {
        HttpConfig.post("api/coupon/check", req, callback);
    }
}
