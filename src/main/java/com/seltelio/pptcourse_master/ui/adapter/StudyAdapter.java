/*
 * Shows a list of study videos, each with the same bundled cover and the entry's title, and
 * reports row taps to an optional listener. The adapter works on the list object passed to its
 * constructor, and updateData and addData change that list in place. Each holder's click handler
 * records the position, calls the listener and then redraws all rows.
 */
package com.seltelio.pptcourse_master.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.seltelio.pptcourse_master.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习列表
 */
public class StudyAdapter extends RecyclerView.Adapter<StudyAdapter.RecyclerViewHolder>{

    /**
     * The empty initial list is replaced in the constructor, so the adapter always works on the
     * caller's list object.
     */
    private List<VideoInfoBean> mDataList = new ArrayList<>();

    private Context mContext;
    //定义当前位置
    private int currentPosition = 0;

    /**
     * A null list is tolerated by getItemCount, which then reports zero rows, but updateData and
     * addData would throw on it.
     */
    public StudyAdapter(Context context , List<VideoInfoBean> list) {
        mContext = context;
        mDataList = list;
    }

    /**
     * Clears before copying, so passing the adapter's own list object leaves it empty.
     */
    public void updateData(List<VideoInfoBean> list) {
        this.mDataList.clear();
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> list) {
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }
    private StudyAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener( StudyAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick( int pos);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.study_adapter_itme, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);

        try {
            // A tap stores the adapter position in currentPosition before the listener is called.
            // During a pending layout that position can be RecyclerView.NO_POSITION (-1).
            recyclerViewHolder.curr_lin.setOnClickListener(v -> {
                currentPosition = recyclerViewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                // Every row is rebound after a tap, even though binding does not use
                // currentPosition.
                notifyDataSetChanged();
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return recyclerViewHolder;
    }

    //item长度
    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so RecyclerView draws no rows instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            // Every row gets the same bundled cover, whatever the entry holds; the title is the
            // only value read from the data.
            Glide.with(mContext).load(R.mipmap.fengmian_1_pic).into((holder.mImg));
            holder.tvTitles.setText(mDataList.get(position).getTitle());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //自定义的ViewHolder
    class RecyclerViewHolder  extends RecyclerView.ViewHolder{
        TextView tvTitles;
        NiceImageView mImg;
        TextView mCollection;
        TextView mWatch;
        LinearLayout curr_lin;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvTitles = itemView.findViewById(R.id.tvCurrTitle);
            mImg= itemView.findViewById(R.id.curr_niceImage);
            mWatch= itemView.findViewById(R.id.tvWatch);
            curr_lin= itemView.findViewById(R.id.curr_lin);
        }
    }

}
