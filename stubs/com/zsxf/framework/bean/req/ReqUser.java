// Part of the replacement of the framework's beans (not the maker's code): user info / log-off request.
package com.zsxf.framework.bean.req;

public class ReqUser {
    private String appId;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
