/*
 * Lists the user's download records in a RecyclerView, showing each row's cover, title and
 * creation time. The adapter works from its own list, which updateData replaces and addData
 * extends, and every change rebinds all rows. Tapping a row opens TemplateActivity through
 * goViewTemplete. The row's more icon opens an attached three-entry menu that routes to the share
 * path, goViewTemplete or goDelTemplete. Each handler reads the row position when it fires and
 * passes it to a go* method, which ignores any index outside mList. Deleting a record removes it
 * from the list and then from the local database through the application's DAO session.
 */
package com.seltelio.pptcourse_master.ui.adapter;

import android.app.Activity;
import android.content.Intent;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.TipDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.seltelio.PPtApplication;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.config.InitAdConfig;
import com.seltelio.pptcourse_master.entity.DownloadRecord;
import com.seltelio.pptcourse_master.ui.activity.TemplateActivity;
import com.seltelio.pptcourse_master.ui.activity.VipCoreActivity;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.seltelio.pptcourse_master.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HistoryDataHistoryAdapter extends RecyclerView.Adapter<HistoryDataHistoryAdapter.RecyclerViewHolder> {

    private List<DownloadRecord> mList = new ArrayList<>();
    Activity mActivity;

    /**
     * The caller's list object is not kept: its items are added to mList, so a later clear of
     * mList in updateData leaves the caller's list as it was.
     */
    public HistoryDataHistoryAdapter(Activity activity, List<DownloadRecord> list) {
        this.mActivity = activity;
        mList.addAll(list);
    }

    String TAG = "HistoryDataHistory";
    private int currentPosition = -1;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int index);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listeners are attached once per holder, not per bind. They ask the holder for its
        // position at click time, so a row that moved still maps to its current record, and a
        // detached holder gives -1, which the go* methods ignore.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.history_make_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);

        try {
            holder.moreView.setOnClickListener((v) -> {
                // The index is read when the menu opens, not when an entry is chosen, so the
                // chosen action uses the position the row had at the first tap.
                int index = holder.getAdapterPosition();
                new XPopup.Builder(mActivity)
                        .hasShadowBg(false)
                        .atView(v)
                        .asAttachList(new String[]{"分享", "查看", "删除"},
                                null,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        Log.d(TAG, "text" + text + " position = " + position);
                                        // Menu positions 0, 1 and 2 follow the order of the string
                                        // array. Sharing is gated: without login only a tip dialog
                                        // shows; a VIP user shares directly; a non-VIP user is
                                        // sent to VipCoreActivity when the pay flag is on and
                                        // shares directly when it is off.
                                        if (position == 0) {
                                            if (ResponseUtils.isLogin()) {
                                                if (ResponseUtils.isVipUser()) {
                                                    goShare(index);
                                                } else {
                                                    if (InitAdConfig.isOpenPayFlag()) {
                                                        Intent intent = new Intent(mActivity, VipCoreActivity.class);
                                                        ActivityUtils.startActivity(intent);
                                                    } else {
                                                        goShare(index);
                                                    }
                                                }
                                            } else {
                                                TipDialog.show(mActivity, "您暂未登录，请登录后再使用此功能！", 1, 1);
                                            }
                                        } else if (position == 2) {
                                            goDelTemplete(index);
                                        } else if (position == 1) {
                                            goViewTemplete(index);
                                        }
                                    }
                                },
                                0, 0)
                        .show();
            });
            holder.itemContainer.setOnClickListener((v) -> {
                int index = holder.getAdapterPosition();
                // Opening the template does not change the list, yet every row is rebound
                // afterwards.
                goViewTemplete(index);
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The holder is kept out of the recycle pool, so RecyclerView creates a fresh holder, with
        // fresh listeners, instead of reusing this one.
        holder.setIsRecyclable(false);
        try {
            // A null or empty cover URL falls back to the bundled default image, so Glide is never
            // given an empty path.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.default_img).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageView);
            }
            holder.titleView.setText(mList.get(position).getSourceTitle());
            // The creation date is shown to the minute in the yyyy-MM-dd HH:mm pattern.
            holder.timeView.setText(DateUtils.dataToString(mList.get(position).getCreateDate(), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView, timeView;
        private ImageView moreView;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.make_record_iv);
            titleView = itemView.findViewById(R.id.make_record_text);
            timeView = itemView.findViewById(R.id.make_record_time);
            moreView = itemView.findViewById(R.id.make_record_more);
            itemContainer = itemView.findViewById(R.id.make_record_content);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces every row with the given records; the list must not be null, since addAll on null
     * throws.
     */
    public void updateData(List<DownloadRecord> list) {
        Log.d(TAG, "替换数据" + list);
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows without removing duplicates, then rebinds every row, not
     * just the new ones.
     */
    public void addData(List<DownloadRecord> list) {
        Log.d(TAG, "更新数据" + list);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Asks for confirmation first. The record at index is taken when asking, so the confirmation
     * deletes that record even if the list changed meanwhile. An index out of range, including -1,
     * is ignored.
     */
    final void goDelTemplete(int index) {
        if (index < 0 || index >= mList.size()) {
            return;
        }
        DownloadRecord record = mList.get(index);
        new XPopup.Builder(mActivity)
                .asConfirm("提示", "你确定要删除此记录吗?", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The id is taken before the list is rebuilt, because updateData clears
                        // mList.
                        Long id = record.getId();
                        Log.d(TAG, "--id-" + record.getId());
                        List<DownloadRecord> remaining = new ArrayList<>();
                        // Rows are matched by id, not by position, so every record sharing the id
                        // goes. For example, ids 5, 7 and 5 become just 7 when 5 is deleted, and
                        // Objects.equals lets a record with a null id match other null-id records.
                        for (DownloadRecord other : mList) {
                            if (!Objects.equals(other.getId(), id)) {
                                remaining.add(other);
                            }
                        }
                        updateData(remaining);

                        // The database delete runs after the list has been redrawn, so if it fails
                        // the row is already gone from the screen and the failure is only logged.
                        delMakeRecord(id);
                    }
                }, null, false).show();
    }

    /**
     * Deletes the stored record by primary key; any exception is caught and printed, so callers
     * get no signal of failure.
     */
    private void delMakeRecord(Long id) {
        try {
            PPtApplication.getDaoSession().getDownloadRecordDao().deleteByKey(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the record's fields to TemplateActivity as string extras under fixed keys, with
     * fromType set to "1". The sourceDuration extra carries getSourceDesc, not a duration field.
     * An index outside the list, including -1, opens nothing.
     */
    final void goViewTemplete(int index) {
        try {
            if (index < 0 || index >= mList.size()) {
                return;
            }
            Intent intent = new Intent(mActivity, TemplateActivity.class);
            DownloadRecord data = mList.get(index);
            intent.putExtra("sourceId", data.getSourceId());
            intent.putExtra("sourceUrl", data.getSourceUrl());
            intent.putExtra("coverImage", data.getCoverImage());
            intent.putExtra("sourceTitle", data.getSourceTitle());
            intent.putExtra("sourceKeywords", data.getSourceKeyWords());
            intent.putExtra("sourceDuration", data.getSourceDesc());
            intent.putExtra("fromType", "1");
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a web share whose link is the source URL, with the title used as both title and
     * description and the cover as thumbnail. It then opens the share board with four targets,
     * reporting results to shareListener. Any exception, including from a missing URL, is caught
     * and printed.
     */
    final void goShare(int index) {
        try {
            if (index < 0 || index >= mList.size()) {
                return;
            }
            DownloadRecord data = mList.get(index);
            UMImage thumb = new UMImage(mActivity, data.getCoverImage());
            UMWeb web = new UMWeb(data.getSourceUrl());
            web.setTitle(data.getSourceTitle());//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(data.getSourceTitle());//描述
            new ShareAction(mActivity).withText(data.getSourceTitle())
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).open();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every callback only writes to the log; nothing in the list or the UI changes after a share
     * starts, succeeds, fails or is cancelled.
     */
    UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "onStart platform = " + platform);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult platform= " + platform);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d(TAG, "onError Throwable= " + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onCancel platform= " + platform);
        }
    };

}
