/*
 * Passes the activity and list straight to TempletDataAdapter and overrides nothing, so its
 * binding and clicks apply unchanged.
 */
package com.seltelio.pptcourse_master.ui.adapter;

import android.app.Activity;

import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Template grid of DownloadTowFragment: the same rows as the template category list.
 */
public class DownloadTowAdapter extends TempletDataAdapter {

    public DownloadTowAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        super(mActivity, mList);
    }
}
