// Part of the replacement of the framework's beans (not the maker's code): product list answer.
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RechageBean;
import java.util.List;

public class RespRechageBean {
    private String code;
    private String msg;
    private List<RechageBean> data;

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

    public List<RechageBean> getData() {
        return data;
    }

    public void setData(List<RechageBean> data) {
        this.data = data;
    }
}
