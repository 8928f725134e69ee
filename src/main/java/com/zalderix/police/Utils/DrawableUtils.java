/*
 * Builds GradientDrawable backgrounds in two shapes, rounded rectangles and ovals, filled either
 * with one color or with a color array drawn as a gradient. Each call returns a new drawable, so
 * one caller's changes never reach another's.
 */
package com.zalderix.police.Utils;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {
    /**
     * Throws even when reached through reflection, so the class only ever serves as a holder of
     * static methods.
     */
    private DrawableUtils(){
        throw new UnsupportedOperationException("Can not be instantiated.");
    }

    /**
     * 创建圆角矩形
     *
     * @param color        颜色
     * @param cornerRadius 圆角半径
     * @return GradientDrawable 渐变Drawable
     */
    public static GradientDrawable createRectangleDrawable(int color, float cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels, not dp: passing 8 gives 8 px corners, so convert by screen
        // density first.
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * 创建圆角矩形
     *
     * @param colors       颜色渐变
     * @param cornerRadius 圆角半径
     * @return GradientDrawable 渐变Drawable
     */
    public static GradientDrawable createRectangleDrawable(int[] colors, float cornerRadius) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(cornerRadius);
            // Array colors are spread evenly from top to bottom by default, so {red, blue} fades
            // from red at the top to blue at the bottom.
            gradientDrawable.setColors(colors);
            return gradientDrawable;
    }

    /**
     * 创建圆形
     *
     * @param color 颜色
     * @return GradientDrawable 渐变Drawable
     */
    public static GradientDrawable createOvalDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // An oval fills its bounds, so bounds that are not square give an ellipse rather than a
        // circle.
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * @param colors 颜色渐变
     * @return GradientDrawable 渐变Drawable
     */
    public static GradientDrawable createOvalDrawable(int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColors(colors);
        return gradientDrawable;
    }
}
