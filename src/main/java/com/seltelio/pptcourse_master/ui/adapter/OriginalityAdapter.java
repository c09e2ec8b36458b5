/*
 * Shows a list of video entries (cover image, title, keywords and duration) in a RecyclerView and
 * reports taps to an optional listener. The constructor keeps the caller's list object, and
 * updateData and addData change that same list before asking RecyclerView to redraw. Each holder
 * gets a click handler when it is created. That handler reads the row's current adapter position,
 * passes it to the listener and then refreshes every row.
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
import com.seltelio.pptcourse_master.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class OriginalityAdapter extends RecyclerView.Adapter<OriginalityAdapter.RecyclerViewHolder>  {

    private Activity mActivity;

    private List<VideoInfoBean> mList;
    /**
     * Adapter position of the last tapped row, written by the click handler; it starts at 0 before
     * any tap.
     */
    private int currentPosition = 0;

    /**
     * The list is stored by reference, not copied, so later clear and addAll calls here also
     * change the caller's list. A null list fails at the size call in the log line.
     */
    public OriginalityAdapter(Activity mActivity, List<VideoInfoBean> mList) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.originality_mares_itme, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        try {
            // The position is read at tap time, not at creation time, so it stays correct after
            // rows are inserted or removed; it can be RecyclerView.NO_POSITION (-1) while a layout
            // is pending.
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
        // The holder is kept out of the recycle pool, so RecyclerView creates new holders as rows
        // scroll in instead of reusing old ones.
        holder.setIsRecyclable(false);
        Log.d("TAG---index",position+"");
        try {
            // TextUtils.isEmpty is true for both null and "", so a missing cover falls back to the
            // bundled default image.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.default_img).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageView);
            }
            // Any exception from here on is caught and printed, so a failing field leaves the
            // remaining texts of that row unset.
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
        // Clear runs before addAll, so passing the adapter's own list object empties it first and
        // leaves zero rows. A null argument throws inside addAll after the clear, which leaves the
        // list empty and skips the refresh.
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
        // Appends to the end with no guard, so a null list throws to the caller; every row is
        // redrawn, not only the new ones.
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each child view once, so binding does not search the layout again.
     */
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
     * Receives the adapter position read at tap time, which may be -1.
     */
    public interface OnItemClickListener {
        void onItemClick( int pos);
    }
}
