/*
 * Binds each feedback entry to one row of three text views. updateData replaces the held rows, as
 * for a first page, and addData appends to them, as for later pages. Each is followed by a full
 * redraw. The caller's list is only read when passed in, so the caller's own later edits never
 * reach the rows shown.
 */
package com.seltelio.pptcourse_master.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltelio.pptcourse_master.R;
import com.zsxf.framework.bean.FeedBackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the feedback list: the text, the contact and the date of each submitted feedback.
 * Keeps its own copy of the rows, since the list screen swaps its list on page 1.
 */
public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {
    private final List<FeedBackBean> mList;
    private final Context mContext;

    public FeedBackListAdapter(Context context, List<FeedBackBean> list) {
        this.mContext = context;
        this.mList = new ArrayList<>(list);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.feed_back_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        FeedBackBean bean = mList.get(position);
        holder.contentView.setText(bean.getFeed_back());
        holder.phoneView.setText(bean.getPhone_num());
        holder.timeView.setText(bean.getCreateDate());
    }

    /**
     * Clears before adding, so passing an empty list leaves no rows.
     */
    public void updateData(List<FeedBackBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * An empty list adds nothing but still redraws every row.
     */
    public void addData(List<FeedBackBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private final TextView contentView;
        private final TextView phoneView;
        private final TextView timeView;

        /**
         * The three text views are looked up once per holder, so binding a recycled row doesn't
         * search its view tree again.
         */
        RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.feed_back_content);
            phoneView = itemView.findViewById(R.id.feed_back_phone);
            timeView = itemView.findViewById(R.id.feed_back_time);
        }
    }
}
