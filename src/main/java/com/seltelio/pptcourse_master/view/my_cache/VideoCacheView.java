/*
 * A plain player view. The two-argument constructor is the one layout inflation calls, so the view
 * can be declared in XML.
 */
package com.seltelio.pptcourse_master.view.my_cache;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 课程详情的播放器（布局 activity_video_detail 中的 dk_player）：dkplayer 的 VideoView，不另做缓存。
 */
public class VideoCacheView extends VideoView {

    public VideoCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
