/*
 * Measures the soft keyboard height by watching layout changes of an activity's decor view. The
 * height is kept in a static field, so once a positive value is recorded, later getHight calls on
 * any instance return without adding a listener. The listener decides the keyboard is shown when
 * the visible frame is under 80% of the decor height. On the change from hidden to shown it stores
 * the height difference minus the status bar height.
 */
package com.zalderix.police.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.LogUtils;
import com.qihoo360.loader2.PMF;

import java.lang.reflect.Field;

/**
 * 软键盘监听
 */
public class KeyBoardU {
    /**
     * Shared by all instances and stays 0 until a keyboard opening has been seen.
     */
    public static int keyboardHeight = 0;//软键盘的高度
    private Activity context;
    /**
     * Previous visibility, so the height is taken only on the hidden-to-shown change and not on
     * every layout pass while the keyboard is open.
     */
    boolean isVisiableForLast = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    public KeyBoardU(Activity context) {
        this.context = context;
    }

    /**
     * 监听布局变化，在软键盘弹出时记录其高度
     */
    public void getHight() {
        if (keyboardHeight > 0) {
            return;
        }
        View decorView = context.getWindow().getDecorView();
        onGlobalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);
                        int visibleDecorViewHeight = r.bottom - r.top;
                        int decorViewHeight = decorView.getHeight();
                        // For example, 1000 visible px of a 2000 px decor gives 0.5, which counts
                        // as shown.
                        boolean isVisiable = ((double) visibleDecorViewHeight / decorViewHeight < 0.8);
                        int statusBarHeight = 0;

                        try {
                            // Gets the status bar dimension id through reflection on internal
                            // resources; if that fails, statusBarHeight stays 0 and the stored
                            // height includes the status bar.
                            Class<?> c = Class.forName("com.android.internal.R$dimen");
                            Object obj = c.newInstance();
                            Field field = c.getField("status_bar_height");
                            int x = Integer.parseInt(field.get(obj).toString());
                            statusBarHeight = PMF.getApplicationContext().getResources().getDimensionPixelSize(x);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (isVisiable && isVisiable != isVisiableForLast) {
                            keyboardHeight =
                                    (decorViewHeight - visibleDecorViewHeight) - statusBarHeight;
                            LogUtils.iTag("keyboardHeight==1213==", keyboardHeight + "");

                        }
                        isVisiableForLast = isVisiable;
                    }
                };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
