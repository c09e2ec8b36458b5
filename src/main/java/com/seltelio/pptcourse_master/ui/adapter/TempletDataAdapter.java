/*
 * Lists template entries with a cover, title, keywords and duration, and reports row taps to an
 * optional listener. Picasso loads covers that have a URL, and Glide loads the bundled default
 * when the cover is empty. The adapter keeps the caller's list object: updateData replaces its
 * contents and addData appends to it, and both redraw every row. Each holder's click handler reads
 * the row's position at tap time, passes it on and then refreshes all rows.
 */
package com.seltelio.pptcourse_master.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.seltelio.pptcourse_master.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class TempletDataAdapter extends RecyclerView.Adapter<TempletDataAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private List<VideoInfoBean> mList;
    /**
     * Written with the tapped row's position on each click; 0 until the first tap.
     */
    private int currentPosition = 0;

    /**
     * Stores the caller's list without copying it; a null list throws at the size call in the log.
     */
    public TempletDataAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.templete_item, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        try {
            // The position comes from getAdapterPosition when the tap happens, so it may be -1
            // while a layout is pending.
            recyclerViewHolder.itemContainer.setOnClickListener(v -> {
                currentPosition = recyclerViewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        }catch (Exception e){

        }


        return recyclerViewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Disabling recycling means each holder shown keeps its views and a new holder is created
        // for rows scrolling in.
        holder.setIsRecyclable(false);
        Log.d("TAG---index",position+"");
        try {
            // A null or "" cover uses the bundled default through Glide; any other value is
            // treated as an image address and loaded by Picasso.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.default_img).into(holder.imageView);
            } else {
                Picasso.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageView);
            }
            // An exception in any setter is caught and printed, so the later fields of that row
            // stay unset.
            holder.titleView.setText(mList.get(position).getTitle());
            holder.descView.setText(mList.get(position).getKeywords());
            holder.sizeView.setText(mList.get(position).getDuration());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 更新数据源
     * @param list
     */
    public void updateData(List<VideoInfoBean> list) {
        // Clearing first means passing the adapter's own list empties it. A null argument clears
        // the list, throws in addAll, and the refresh is skipped.
        try {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载更多
     * @param list
     */
    public void addData(List<VideoInfoBean> list) {
        // Appends to the caller's list with no guard, so a null argument throws to the caller,
        // then redraws every row.
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView;
        private TextView descView;
        private TextView sizeView;

        private LinearLayout itemContainer;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_templet_img);
            titleView = itemView.findViewById(R.id.item_templet_title);
            descView = itemView.findViewById(R.id.item_templet_desc);
            sizeView= itemView.findViewById(R.id.item_templet_size);
            itemContainer = itemView.findViewById(R.id.templet_item_container);


        }
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Receives the position read at tap time, before all rows are refreshed.
     */
    public interface OnItemClickListener {
        void onItemClick( int pos);
    }

}
