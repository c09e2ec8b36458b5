// Part of the replacement of the framework's beans (not the maker's code): one stored feedback (same keys as the request that added it).
package com.zsxf.framework.bean;

public class FeedBackBean {
    private String feed_back;
    private String phone_num;
    private String createDate;

    public String getFeed_back() {
        return feed_back;
    }

    public void setFeed_back(String feed_back) {
        this.feed_back = feed_back;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
