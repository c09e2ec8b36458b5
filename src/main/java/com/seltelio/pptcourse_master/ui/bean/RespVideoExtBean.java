/*
 * Gson fills rows from the answer's rows array; rows stays null when the answer has none.
 */
package com.seltelio.pptcourse_master.ui.bean;

import java.util.List;

/**
 * The server's answer with the pictures of a template (its code is checked on the raw string).
 */
public class RespVideoExtBean {

    private List<VideoExtBean> rows;

    public List<VideoExtBean> getRows() {
        return rows;
    }
}
