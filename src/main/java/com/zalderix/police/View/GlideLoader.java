package com.zalderix.police.View;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's loader, backed by Glide: grid thumbnails are centre-cropped, previews keep
 * their proportions.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(new RequestOptions().fitCenter())
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(Utils.getApp()).clearMemory();
    }
}
