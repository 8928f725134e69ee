package com.zalderix.police.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home page's header background: a top-to-bottom gradient in the theme's primary colour,
 * whose bottom edge bulges downwards in an arc.
 */
public class ArcGradualView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int startColor;
    private final int endColor;

    public ArcGradualView(Context context) {
        this(context, null);
    }

    public ArcGradualView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        try {
            startColor = a.getColor(0, Color.parseColor("#299EE3"));
        } finally {
            a.recycle();
        }
        // The gradient ends in a lighter shade of the same colour.
        endColor = Color.argb(Color.alpha(startColor),
                (Color.red(startColor) + 255) / 2,
                (Color.green(startColor) + 255) / 2,
                (Color.blue(startColor) + 255) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc takes the lowest fifth of the height.
        float arcTop = h * 0.8f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, arcTop);
        path.quadTo(w / 2f, h + (h - arcTop), 0, arcTop);
        path.close();
        paint.setShader(new LinearGradient(0, 0, 0, h, startColor, endColor, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
