/*
 * Adds one highlighted row to StudyAdapter's rows. selectedPos chooses each title's color at bind
 * time, and both updatePos and a tap move it. It starts at 0, so the first row is highlighted
 * until either happens.
 */
package com.seltelio.pptcourse_master.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.seltelio.pptcourse_master.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * 课程目录：学习列表的行，当前播放的一行标题高亮。
 */
public class CourseDetailDataAdapter extends StudyAdapter {

    private final Context mContext;
    /** 当前选中 */
    private int selectedPos = 0;

    public CourseDetailDataAdapter(Context context, List<VideoInfoBean> list) {
        super(context, list);
        mContext = context;
    }

    /**
     * 选中某一行
     */
    public void updatePos(int position) {
        // Redraws every row so both the old and the new selection change color. A position outside
        // the list leaves no row highlighted.
        selectedPos = position;
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // A tap selects the row; StudyAdapter redraws the list after the listener.
        super.setOnItemClickListener(pos -> {
            selectedPos = pos;
            onItemClickListener.onItemClick(pos);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The color is set for every bound row, not only the selected one, because a recycled
        // holder keeps whatever color it last had.
        holder.tvTitles.setTextColor(ContextCompat.getColor(mContext,
                position == selectedPos ? R.color.colorPrimary : R.color.color_333333));
    }
}
