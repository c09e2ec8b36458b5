// Part of the replacement of the framework's beans (not the maker's code): feedback list answer.
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.FeedBackBean;
import java.util.List;

public class RespFeedBackListBean {
    private String code;
    private String msg;
    private String total;
    private List<FeedBackBean> rows;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<FeedBackBean> getRows() {
        return rows;
    }

    public void setRows(List<FeedBackBean> rows) {
        this.rows = rows;
    }
}
