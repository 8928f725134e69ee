package com.zalderix.police.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.zalderix.police.R;

/**
 * A small loading dialog: an image (played when it is a frame animation) above a line of text
 * that can be changed while the dialog shows, e.g. a download percentage.
 */
public class CustomProgressDialog extends Dialog {

    private final TextView mLoadingTv;
    private final ImageView mImageView;

    public CustomProgressDialog(Context context, String content, @DrawableRes int id) {
        super(context, R.style.CustomDialog);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        mImageView = new ImageView(context);
        mImageView.setBackgroundResource(id);
        int size = (int) (60 * density);
        root.addView(mImageView, new LinearLayout.LayoutParams(size, size));

        mLoadingTv = new TextView(context);
        mLoadingTv.setTextColor(Color.WHITE);
        mLoadingTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mLoadingTv.setGravity(Gravity.CENTER);
        mLoadingTv.setPadding(0, (int) (10 * density), 0, 0);
        mLoadingTv.setText(content);
        root.addView(mLoadingTv, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        Drawable background = mImageView.getBackground();
        if (background instanceof AnimationDrawable) {
            mImageView.post(((AnimationDrawable) background)::start);
        }
    }

    @Override
    public void dismiss() {
        Drawable background = mImageView.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).stop();
        }
        super.dismiss();
    }

    public void setContent(String str) {
        mLoadingTv.setText(str);
    }
}
