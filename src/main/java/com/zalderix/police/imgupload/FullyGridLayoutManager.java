package com.zalderix.police.imgupload;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** Grid layout manager of the photo pickers (span count, orientation, reverse layout). */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
