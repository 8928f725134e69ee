package com.zalderix.police.View.poplayouts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.zalderix.police.R;

/**
 * A panel that slides in from one edge of the screen over a dimmed background and holds the given
 * view: from the bottom by default, or from the side named in show(int). Touching the dimmed part
 * closes it. With useRadius, the panel's inner corners are rounded.
 */
public class PopupLayout {

    public static final int POSITION_BOTTOM = 0;
    public static final int POSITION_LEFT = 1;
    public static final int POSITION_TOP = 2;
    public static final int POSITION_RIGHT = 3;

    private final Context context;
    private final Dialog dialog;
    private final FrameLayout panel;
    private final boolean useRadius;
    private Integer width;

    private PopupLayout(Context context, View view, boolean useRadius) {
        this.context = context;
        this.useRadius = useRadius;
        panel = new FrameLayout(context);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        panel.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(true);
    }

    public static PopupLayout init(Context context, View view, boolean useRadius) {
        return new PopupLayout(context, view, useRadius);
    }

    /**
     * The panel width, in dp when isDp is set; a negative value is a LayoutParams constant such as
     * MATCH_PARENT (-1).
     */
    public void setWidth(int width, boolean isDp) {
        this.width = (isDp && width > 0) ? dp(width) : width;
    }

    public void show() {
        show(POSITION_BOTTOM);
    }

    public void show(int position) {
        Window window = dialog.getWindow();
        if (window != null) {
            boolean side = position == POSITION_LEFT || position == POSITION_RIGHT;
            int w = width != null ? width : (side ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
            int h = side ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(gravity(position));
            window.setLayout(w, h);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        panel.setBackground(background(position));
        panel.setClipToOutline(useRadius);
        dialog.show();
        panel.startAnimation(slideIn(position));
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static int gravity(int position) {
        switch (position) {
            case POSITION_LEFT:
                return Gravity.START | Gravity.CENTER_VERTICAL;
            case POSITION_TOP:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case POSITION_RIGHT:
                return Gravity.END | Gravity.CENTER_VERTICAL;
            default:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }

    private Animation slideIn(int position) {
        float fromX = 0;
        float fromY = 0;
        switch (position) {
            case POSITION_LEFT:
                fromX = -1;
                break;
            case POSITION_TOP:
                fromY = -1;
                break;
            case POSITION_RIGHT:
                fromX = 1;
                break;
            default:
                fromY = 1;
                break;
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        return animation;
    }

    /**
     * White, with the corners that face the middle of the screen rounded when useRadius is set.
     */
    private GradientDrawable background(int position) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.WHITE);
        if (useRadius) {
            float r = dp(10);
            float tl = 0, tr = 0, br = 0, bl = 0;
            switch (position) {
                case POSITION_LEFT:
                    tr = br = r;
                    break;
                case POSITION_TOP:
                    bl = br = r;
                    break;
                case POSITION_RIGHT:
                    tl = bl = r;
                    break;
                default:
                    tl = tr = r;
                    break;
            }
            d.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        }
        return d;
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
