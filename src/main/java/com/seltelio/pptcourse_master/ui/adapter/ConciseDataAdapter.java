/*
 * Adds nothing to OriginalityAdapter; the constructor only passes the activity and list through,
 * so rows and clicks behave identically.
 */
package com.seltelio.pptcourse_master.ui.adapter;

import android.app.Activity;

import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Template cells of the concise-style tab: the same cells as the creative-style tab.
 */
public class ConciseDataAdapter extends OriginalityAdapter {

    public ConciseDataAdapter(Activity activity, List<VideoInfoBean> list) {
        super(activity, list);
    }
}
