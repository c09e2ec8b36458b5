/*
 * Lets the banner library load its images through Glide. The path object is handed to Glide
 * unchanged, so any source Glide accepts works.
 */
package com.seltelio.pptcourse_master.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        //Glide 加载图片
        Glide.with(context).load(path).into(imageView);
    }
}
