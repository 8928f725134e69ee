/* Stand-in for XUI's LoadingDialog (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A loading dialog showing an icon that turns while the dialog is up. The icon is sized
 * iconScale x 120 dp; speed 8 gives one turn in 1.5 s (one turn takes 12000 / speed ms).
 */
public class LoadingDialog extends Dialog {

    private static final int BASE_SIZE_DP = 120;

    private final ImageView mIcon;
    private float mIconScale = 0.5f;
    private int mSpeed = 8;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout content = new FrameLayout(context);
        int pad = dp(20);
        content.setPadding(pad, pad, pad, pad);
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(mIcon, new FrameLayout.LayoutParams(iconSize(), iconSize(), Gravity.CENTER));
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setLoadingIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        return this;
    }

    public LoadingDialog setIconScale(float scale) {
        mIconScale = scale;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIcon.getLayoutParams();
        params.width = iconSize();
        params.height = iconSize();
        mIcon.setLayoutParams(params);
        return this;
    }

    public LoadingDialog setLoadingSpeed(int speed) {
        mSpeed = Math.max(1, speed);
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        RotateAnimation turn = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(12000L / mSpeed);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        mIcon.startAnimation(turn);
    }

    @Override
    protected void onStop() {
        mIcon.clearAnimation();
        super.onStop();
    }

    private int iconSize() {
        return dp(Math.round(BASE_SIZE_DP * mIconScale));
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
