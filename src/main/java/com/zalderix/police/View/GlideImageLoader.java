/*
 * Plugs Glide into the Banner widget's image loading: every page image is loaded fit-centered at
 * high priority, with one mipmap as both placeholder and error image, and all disk cache levels
 * enabled. createImageView returns a RoundImageView, so each banner page uses that view.
 */
package com.zalderix.police.View;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.R;
import com.zalderix.police.mine.RoundImageView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.image5)
                .error(R.mipmap.image5)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new RoundImageView(context);
        return imageView;
    }
}
