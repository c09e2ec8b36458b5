/*
 * Only forwards context and list to StudyAdapter, so any change there affects this list too.
 */
package com.seltelio.pptcourse_master.ui.adapter;

import android.content.Context;

import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * 视频详情的视频列表：与学习列表相同的行、数据更新和点击回调。
 */
public class DetailsAdapter extends StudyAdapter {

    public DetailsAdapter(Context context, List<VideoInfoBean> list) {
        super(context, list);
    }
}
