/*
 * Gson fills link from a row's link field; nothing else sets it.
 */
package com.seltelio.pptcourse_master.ui.bean;

/**
 * One picture of a template.
 */
public class VideoExtBean {

    private String link;

    public String getLink() {
        return link;
    }
}
