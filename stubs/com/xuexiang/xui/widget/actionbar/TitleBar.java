/* Stand-in for XUI's TitleBar (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal bar: left image and text (one click target), a centred title, and text actions on
 * the right. From the layout it reads tb_titleText, tb_leftText, tb_leftImageResource,
 * tb_titleTextColor and tb_sideTextColor. Without a background it takes the theme's primary colour.
 */
public class TitleBar extends FrameLayout {

    private final LinearLayout mLeftLayout;
    private final ImageView mLeftImage;
    private final TextView mLeftText;
    private final TextView mTitleText;
    private final LinearLayout mRightLayout;
    private final int mSideTextColor;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int barHeight = dp(48);
        int sidePadding = dp(12);
        setMinimumHeight(barHeight);
        if (getBackground() == null) {
            int primary = themeColor(context, android.R.attr.colorPrimary, Color.parseColor("#299EE3"));
            setBackgroundColor(primary);
        }
        int titleColor = attrColor(context, attrs, "tb_titleTextColor", Color.WHITE);
        mSideTextColor = attrColor(context, attrs, "tb_sideTextColor", Color.WHITE);

        mLeftLayout = new LinearLayout(context);
        mLeftLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLeftLayout.setPadding(sidePadding, 0, sidePadding, 0);
        mLeftImage = new ImageView(context);
        mLeftImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mLeftLayout.addView(mLeftImage, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mLeftText = new TextView(context);
        mLeftText.setTextColor(mSideTextColor);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mLeftText.setSingleLine(true);
        mLeftLayout.addView(mLeftText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(mLeftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleText = new TextView(context);
        mTitleText.setTextColor(titleColor);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setPadding(dp(64), 0, dp(64), 0);
        addView(mTitleText, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.CENTER));

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight,
                Gravity.END | Gravity.CENTER_VERTICAL));

        int leftImage = attrResource(attrs, "tb_leftImageResource");
        if (leftImage != 0) {
            mLeftImage.setImageResource(leftImage);
        } else {
            setLeftImageDrawable(themeDrawable(context, android.R.attr.homeAsUpIndicator));
        }
        mLeftText.setText(attrText(context, attrs, "tb_leftText"));
        mTitleText.setText(attrText(context, attrs, "tb_titleText"));
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleText.setText(title);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        mLeftLayout.setOnClickListener(listener);
        return this;
    }

    public TitleBar setLeftImageResource(int resId) {
        mLeftImage.setImageResource(resId);
        mLeftImage.setVisibility(VISIBLE);
        return this;
    }

    /**
     * A null drawable hides the image and leaves only the left text.
     */
    public TitleBar setLeftImageDrawable(Drawable drawable) {
        mLeftImage.setImageDrawable(drawable);
        mLeftImage.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    /**
     * Hides the whole left part (image, text and its click target).
     */
    public TitleBar disableLeftView() {
        mLeftLayout.setVisibility(GONE);
        mLeftLayout.setClickable(false);
        return this;
    }

    /**
     * Adds a text action at the right end; a click on it calls action.performAction.
     */
    public View addAction(final TextAction action) {
        TextView view = new TextView(getContext());
        view.setText(action.getText());
        view.setTextColor(mSideTextColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mRightLayout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * A right-hand action shown as text.
     */
    public abstract static class TextAction {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }

        public abstract void performAction(View view);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    private static Drawable themeDrawable(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDrawable(0);
        } catch (RuntimeException e) {
            return null;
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
