/*
 * Lists video info items in a RecyclerView, showing each row's cover, title, keywords and
 * duration. The adapter holds the caller's list object itself rather than a copy, so updateData
 * and addData change that same list. A row tap records the position, forwards it to the optional
 * OnItemClickListener and then rebinds every row.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltelio.pptcourse_master.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.RecyclerViewHolder> {
    private List<VideoInfoBean> mList;
    private Activity mActivity;
    private int currentPosition = 0;

    public HomePageAdapter(Activity activity, List<VideoInfoBean> list) {
        // Reading list.size() here means the constructor throws if given a null list.
        Log.d("TAG--", "" + list.size());
        this.mActivity = activity;
        this.mList = list;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_hone_page, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // The position is read at click time, so it reflects any moves since binding; a
            // detached holder reports -1, which is passed on to the listener unchecked.
            holder.itemContainer.setOnClickListener((v) -> {
                int index = holder.getAdapterPosition();
                currentPosition = index;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
                // Every row is rebound after each tap, not just the tapped one.
                notifyDataSetChanged();
            });
        } catch (Exception e) {

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Marked non-recyclable, so each holder is dropped rather than reused when it scrolls
        // away.
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            // Both null and empty cover URLs fall back to the bundled default image.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.default_img).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageView);
            }
            holder.titleView.setText(mList.get(position).getTitle());
            holder.descView.setText(mList.get(position).getKeywords());
            holder.sizeView.setText(mList.get(position).getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the shared list and refills it. Passing the very list the adapter holds leaves it
     * empty, because it is cleared before being copied from. An unmodifiable list makes clear
     * throw, which is caught and printed, leaving the rows unchanged.
     */
    public void updateData(List<VideoInfoBean> list) {
        try {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends in place without a try block, so a null or unmodifiable list throws to the caller.
     */
    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView, descView, sizeView;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_templet_img);
            titleView = itemView.findViewById(R.id.item_templet_title);
            descView = itemView.findViewById(R.id.item_templet_desc);
            sizeView = itemView.findViewById(R.id.item_templet_size);
            itemContainer = itemView.findViewById(R.id.templet_item_container);
        }
    }
}
