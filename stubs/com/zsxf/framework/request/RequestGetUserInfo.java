// Replacement of the framework's RequestGetUserInfo: posts the request bean as JSON to the server (see HttpConfig).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {

    public static void getUserInfo(ReqUser req, StringCallback callback) {
        HttpConfig.post("api/user/info", req, callback);
    }

    public static void userLogOff(ReqUser req, StringCallback callback) {
        HttpConfig.post("api/user/logoff", req, callback);
    }
}
