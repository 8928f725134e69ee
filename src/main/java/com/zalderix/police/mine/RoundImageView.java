/*
 * An ImageView that clips its drawing to a rectangle with rounded corners of fixed size. onLayout
 * stores the view's width and height, and onDraw builds a path from them and clips the canvas
 * before the parent draws the image.
 */
package com.zalderix.police.mine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 自定义圆角ImageView
 */
public class RoundImageView extends ImageView {
    /**
     * Corner size in raw pixels, not density-scaled, so corners look smaller on denser screens.
     */
    private int size = 30;
    float width, height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //版本低于18时，使用软件渲染
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        //获取视图的宽高
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping is skipped when either side is 30 px or less, since the corners would overlap;
        // such views draw with square corners.
        if (width > size && height > size) {
            Path path = new Path();
            //四个圆角
            path.moveTo(size, 0);
            path.lineTo(width - size, 0);
            // Each corner is a quadratic curve whose control point is the corner itself. For a 200
            // px wide view, the straight top edge runs from x = 30 to x = 170.
            path.quadTo(width, 0, width, size);
            path.lineTo(width, height - size);
            path.quadTo(width, height, width - size, height);
            path.lineTo(size, height);
            path.quadTo(0, height, 0, height - size);
            path.lineTo(0, size);
            path.quadTo(0, 0, size, 0);

            canvas.clipPath(path);
        }

        //交给父类去处理其余的
        super.onDraw(canvas);
    }
}
