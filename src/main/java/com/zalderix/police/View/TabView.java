package com.zalderix.police.View;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom-bar tab: an icon above a title. The icon is two stacked images, normal and selected;
 * setxpercentage blends between them (0 = normal, 1 = selected) and shifts the title colour to
 * match. From the layout it reads, by name, tabImage, tabSelectedImage, tabTitle, tabTextColor
 * and tabSelectedTextColor.
 */
public class TabView extends LinearLayout {

    private final ImageView tabImage;
    private final ImageView tabSelectedImage;
    private final TextView tabTitle;
    private final int normalColor;
    private final int selectedColor;
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (4 * density);
        setPadding(0, pad, 0, pad);

        normalColor = attrColor(context, attrs, "tabTextColor", Color.parseColor("#999999"));
        selectedColor = attrColor(context, attrs, "tabSelectedTextColor", themeColor(context));

        FrameLayout icons = new FrameLayout(context);
        tabImage = new ImageView(context);
        tabSelectedImage = new ImageView(context);
        int iconSize = (int) (24 * density);
        icons.addView(tabImage, new FrameLayout.LayoutParams(iconSize, iconSize));
        icons.addView(tabSelectedImage, new FrameLayout.LayoutParams(iconSize, iconSize));
        addView(icons, new LayoutParams(iconSize, iconSize));

        tabTitle = new TextView(context);
        tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tabTitle.setGravity(Gravity.CENTER);
        tabTitle.setSingleLine(true);
        addView(tabTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        int normalRes = attrResource(attrs, "tabImage");
        if (normalRes != 0) {
            tabImage.setImageResource(normalRes);
        }
        int selectedRes = attrResource(attrs, "tabSelectedImage");
        if (selectedRes != 0) {
            tabSelectedImage.setImageResource(selectedRes);
        }
        tabTitle.setText(attrText(context, attrs, "tabTitle"));
        setxpercentage(0f);
    }

    /**
     * 0 shows the normal icon and colour, 1 the selected ones; values between blend the two.
     */
    public void setxpercentage(float percentage) {
        tabImage.setAlpha(1 - percentage);
        tabSelectedImage.setAlpha(percentage);
        tabTitle.setTextColor((int) evaluator.evaluate(percentage, normalColor, selectedColor));
    }

    private static int themeColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        try {
            return a.getColor(0, Color.parseColor("#299EE3"));
        } finally {
            a.recycle();
        }
    }

    private static int attrIndex(AttributeSet attrs, String name) {
        if (attrs == null) {
            return -1;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    private static int attrResource(AttributeSet attrs, String name) {
        int i = attrIndex(attrs, name);
        return i < 0 ? 0 : attrs.getAttributeResourceValue(i, 0);
    }

    private static CharSequence attrText(Context context, AttributeSet attrs, String name) {
        int i = attrIndex(attrs, name);
        if (i < 0) {
            return null;
        }
        int resId = attrs.getAttributeResourceValue(i, 0);
        return resId != 0 ? context.getText(resId) : attrs.getAttributeValue(i);
    }

    private static int attrColor(Context context, AttributeSet attrs, String name, int fallback) {
        int i = attrIndex(attrs, name);
        if (i < 0) {
            return fallback;
        }
        int resId = attrs.getAttributeResourceValue(i, 0);
        if (resId != 0) {
            return context.getResources().getColor(resId, context.getTheme());
        }
        try {
            return Color.parseColor(attrs.getAttributeValue(i));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
