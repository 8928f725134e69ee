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

import com.zalderix.police.R;

/**
 * A bottom-bar tab: an icon above a title. The icon is two stacked images, normal and selected;
 * setxpercentage blends between them (0 = normal, 1 = selected) and shifts the title colour to
 * match. From the layout it reads the TabView attributes (res/values/attrs.xml): tabImage,
 * tabSelectedImage, tabTitle, tabTextColor and tabSelectedTextColor.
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

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        normalColor = a.getColor(R.styleable.TabView_tabTextColor, Color.parseColor("#999999"));
        selectedColor = a.getColor(R.styleable.TabView_tabSelectedTextColor, themeColor(context));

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

        tabImage.setImageDrawable(a.getDrawable(R.styleable.TabView_tabImage));
        tabSelectedImage.setImageDrawable(a.getDrawable(R.styleable.TabView_tabSelectedImage));
        tabTitle.setText(a.getText(R.styleable.TabView_tabTitle));
        a.recycle();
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
}
