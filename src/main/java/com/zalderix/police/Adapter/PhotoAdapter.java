package com.zalderix.police.Adapter;

import android.content.Context;

import com.zalderix.police.mine.QFBPhotoAdapter;

import java.util.ArrayList;

/**
 * The certification photo grid: the feedback page's photo grid (QFBPhotoAdapter) in edit mode,
 * photos followed by the add tile (view type 1).
 */
public class PhotoAdapter extends QFBPhotoAdapter {

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        super(context, photoPaths, false);
    }
}
