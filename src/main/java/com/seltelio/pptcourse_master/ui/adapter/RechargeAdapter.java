/*
 * Shows recharge plans as selectable cards, with the selected card drawn highlighted.
 * currentPosition starts at 0, so the first plan is selected before any tap. The first row also
 * shows a banner with that plan's tags. A tap stores the new position, notifies the listener and
 * redraws every row, so the old card loses its highlight and the new one gains it.
 */
package com.seltelio.pptcourse_master.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltelio.pptcourse_master.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

/**
 * 充值列表
 */
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private List<RechageBean> mList;
    /**
     * Index of the highlighted plan; onBindViewHolder compares each row against it.
     */
    private int currentPosition = 0;
    private String type;

    public RechargeAdapter(Activity mActivity, List<RechageBean> mList) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.recharge_vip_item, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);

        // The position is stored before notifyDataSetChanged so that the rebind that follows
        // highlights the tapped card. The listener runs before the redraw.
        recyclerViewHolder.itemContainer.setOnClickListener(v -> {
            currentPosition = recyclerViewHolder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentPosition);
            }
            notifyDataSetChanged();
        });

        return recyclerViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Holders are not recycled, so each bound row keeps its own views while it is on screen.
        holder.setIsRecyclable(false);
        try {
            // Only row 0 shows the tag banner and fills its text from that plan's tags; every
            // other row hides it with GONE, so it takes no space.
            if (position == 0){
                holder.viewVipBack.setVisibility(View.VISIBLE);
                holder.tvSonter.setText(mList.get(position).getTags());
            } else {
                holder.viewVipBack.setVisibility(View.GONE);
            }
        // Both branches set the same texts but differ in background and colours. For example,
        // after a tap on row 2, currentPosition is 2: row 2 gets lin_vip_item_bg_s with a white
        // title and sale price, and row 0 goes back to background_rechage_circle with color_333333
        // and color_FB0E08.
        if (currentPosition == position){
            holder.titleView.setText(mList.get(position).getName());
            holder.priceView.setText("原价： ¥"+mList.get(position).getPrice());
            holder.salePriceView.setText("¥"+mList.get(position).getSalePrice());
            // setFlags replaces the paint's flags rather than adding to them, leaving
            // strike-through plus anti-aliasing, so the original price appears crossed out next to
            // the sale price.
            holder.priceView.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG );
            holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_vip_item_bg_s));
            holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.white));
            holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
            holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.titleView.setText(mList.get(position).getName());
            holder.priceView.setText("原价： ¥"+mList.get(position).getPrice());
            holder.salePriceView.setText("¥"+mList.get(position).getSalePrice());
            holder.priceView.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG );
            holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle));
            holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
            holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_FB0E08));
        }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 更新列表数据
     * @param list
     */
    public void updateData(List<RechageBean> list) {
            // There is no try block here, so a null argument throws after the list has been
            // cleared. The selection is not reset: if currentPosition was 3 and the new list has 2
            // plans, no card is highlighted until the next tap.
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();


    }

    /**
     * 自定义ViewHolder
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        private TextView priceView;
        private TextView salePriceView;
        private TextView tvSonter;

        private RelativeLayout itemContainer;
        private RelativeLayout viewVipBack;
        private LinearLayout linTabVip;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.rechage_item_title);
            priceView = itemView.findViewById(R.id.rechage_item_price);
            salePriceView = itemView.findViewById(R.id.rechage_item_sale_price);

            itemContainer = itemView.findViewById(R.id.rechage_item_container);
            viewVipBack = itemView.findViewById(R.id.viewVipBack);
            tvSonter = itemView.findViewById(R.id.tvSonter);
            linTabVip = itemView.findViewById(R.id.linTabVip);
        }
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Called with the adapter position of the tapped card, before the cards are redrawn.
     */
    public interface OnItemClickListener {
        void onItemClick( int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
