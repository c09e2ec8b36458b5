// Part of the replacement of the framework's beans (not the maker's code): third-party sign-in request.
package com.zsxf.framework.bean.req;

public class ReqLoginBean {
    private String appId;
    private String openId;
    private String nickName;
    private String loginType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
