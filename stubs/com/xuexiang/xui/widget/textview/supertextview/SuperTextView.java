/* Stand-in for XUI's SuperTextView (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A settings row: left text, right text, an optional right icon and an optional switch at the end.
 * From the layout it reads sLeftTextString (else android:text), sRightTextString and sRightIconRes.
 * The switch appears once the app sets its state or listener.
 */
public class SuperTextView extends LinearLayout {

    private final TextView mLeftText;
    private final TextView mRightText;
    private final ImageView mRightIcon;
    private Switch mSwitch;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(16), getPaddingTop(), dp(16), getPaddingBottom());
        }

        mLeftText = new TextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setSingleLine(true);
        addView(mLeftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mRightText = new TextView(context);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mRightText.setSingleLine(true);
        mRightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mRightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightIcon = new ImageView(context);
        mRightIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.setMarginStart(dp(6));
        addView(mRightIcon, iconParams);

        CharSequence left = attrText(context, attrs, "sLeftTextString");
        if (left == null && attrs != null) {
            // a row the layout labels with android:text shows it as its left text
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            left = a.getText(0);
            a.recycle();
        }
        mLeftText.setText(left);
        mRightText.setText(attrText(context, attrs, "sRightTextString"));
        int rightIcon = attrResource(attrs, "sRightIconRes");
        if (rightIcon != 0) {
            mRightIcon.setImageResource(rightIcon);
        } else {
            mRightIcon.setVisibility(GONE);
        }
    }

    public SuperTextView setRightString(CharSequence text) {
        mRightText.setText(text);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
        mRightIcon.setVisibility(resId != 0 ? VISIBLE : GONE);
        return this;
    }

    public SuperTextView setRightIcon(Drawable drawable) {
        mRightIcon.setImageDrawable(drawable);
        mRightIcon.setVisibility(drawable != null ? VISIBLE : GONE);
        return this;
    }

    /**
     * Drawable at the right of the right text; null removes it.
     */
    public SuperTextView setRightTvDrawableRight(Drawable drawable) {
        mRightText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    /**
     * Sets the switch; the switch listener, if any, hears the change.
     */
    public SuperTextView setSwitchIsChecked(boolean checked) {
        ensureSwitch().setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        ensureSwitch().setOnCheckedChangeListener(listener);
        return this;
    }

    /**
     * A click anywhere on the row calls listener.onClickListener(this).
     */
    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        if (listener == null) {
            setOnClickListener(null);
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickListener(SuperTextView.this);
                }
            });
        }
        return this;
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    private Switch ensureSwitch() {
        if (mSwitch == null) {
            mSwitch = new Switch(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginStart(dp(8));
            addView(mSwitch, params);
        }
        return mSwitch;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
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
}
