// Replacement of the framework's RequsetFeedBack: posts the request bean as JSON to the server (see HttpConfig).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.bean.req.ReqFeedBackList;

public class RequsetFeedBack {

    public static void addData(ReqFeedBack req, StringCallback callback) {
        HttpConfig.post("api/feedback/add", req, callback);
    }

    public static void getData(ReqFeedBackList req, StringCallback callback) {
        HttpConfig.post("api/feedback/list", req, callback);
    }
}
