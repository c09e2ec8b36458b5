/*
 * Shows a set of images in a RecyclerView built on EasyAdapter. Items are plain objects handed to
 * Glide, and updateData and addData fill them with the link strings of VideoExtBean entries.
 * Tapping an image opens an XPopup full-screen viewer over the whole list, starting at that image.
 * While the user swipes in the viewer, its source view is moved to the matching grid cell.
 * ImageLoader loads full-size pictures for the viewer and fetches the cached file for it.
 */
package com.seltelio.pptcourse_master.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ui.bean.VideoExtBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TempletAdapter extends EasyAdapter<Object> {

    public TempletAdapter(List<Object> list) {
        // Each instance hands its own list to the base adapter, so later clear and addAll calls on
        // it change what is shown.
        super(new ArrayList<>(), R.layout.templete_adapter_image);
        // mDataList is the base adapter's own list, so changes made through it are what bind sees;
        // the constructor's argument is copied in, not kept.
        mDataList = (ArrayList<Object>) getData();
        mDataList.addAll(list);
    }

    /**
     * Public, so outside code can change the items; such changes show only after a notify call on
     * this adapter.
     */
    public ArrayList<Object> mDataList;
    @Override
    protected void bind(@NonNull ViewHolder holder, Object o, int position) {
        ImageView imageView=holder.getView(R.id.templete_adapter_item_img);
        // Glide is tied to the image view, so the load follows that view's lifecycle; o can be a
        // link string or anything else Glide accepts.
        Glide.with(imageView).load(o).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives the full item list and the tapped position, so swiping moves
                // through every image in adapter order.
                new XPopup.Builder(holder.getConvertView().getContext())
                        .asImageViewer(imageView, position, mDataList, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int index) {
                                // Casts the item view's parent to RecyclerView and asks its layout
                                // manager for the cell at the viewer's current index. For a cell
                                // that is off screen, findViewByPosition returns null.
                                popupView.updateSrcView((ImageView)((RecyclerView) holder.getConvertView().getParent()).getLayoutManager().findViewByPosition(index));
                            }
                        }, new ImageLoader())
                        .show();
            }
        });
    }

    /**
     * Replaces all items with one link string per bean; for example, two beans give two items. A
     * null or empty list leaves zero items. Either way the view is refreshed, and any exception is
     * only printed.
     */
    public void updateData(List<VideoExtBean> videoExtBeans){
        try {
            mDataList.clear();
            if (videoExtBeans != null && videoExtBeans .size() >0){
                ArrayList<String> linkList = new ArrayList<>();
                for (VideoExtBean videoExtBean : videoExtBeans){
                    linkList.add(videoExtBean.getLink());
                }
                mDataList.addAll(linkList);
            }

            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends one link per bean after the existing items; a null or empty argument adds nothing
     * but still triggers a refresh.
     */
    public void addData(List<VideoExtBean> videoExtBeans){
        if (videoExtBeans != null && videoExtBeans .size() >0){
            ArrayList<String> linkList = new ArrayList<>();
            for (VideoExtBean videoExtBean : videoExtBeans){
                linkList.add(videoExtBean.getLink());
            }
            mDataList.addAll(linkList);
        }
        notifyDataSetChanged();
    }


    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull  Object uri, @NonNull ImageView imageView) {
            // SIZE_ORIGINAL makes Glide decode at full resolution instead of fitting the view, so
            // the viewer can zoom without blurring.
            Glide.with(imageView).load(uri).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        //返回图片加载的缓存文件
        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                // submit().get() blocks the calling thread until the download finishes; any
                // exception is printed and null is returned.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }
}
