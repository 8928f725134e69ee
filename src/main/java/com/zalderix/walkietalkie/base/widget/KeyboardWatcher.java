package com.zalderix.walkietalkie.base.widget;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells an activity when the soft keyboard opens (with its height) and closes, by watching how much
 * of the window the keyboard covers: {@code KeyboardWatcher.with(activity).setListener(listener)}.
 * It stops watching when the activity is destroyed.
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener,
        Application.ActivityLifecycleCallbacks {

    private final Activity activity;
    private final View contentView;
    private SoftKeyboardStateListener listener;
    private boolean softKeyboardOpened;

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    private KeyboardWatcher(Activity activity) {
        this.activity = activity;
        this.contentView = activity.findViewById(android.R.id.content);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // Anything taller than a quarter of the screen below the visible frame is the keyboard
        // (the navigation bar alone is far smaller).
        boolean opened = screenHeight > 0 && keyboardHeight > screenHeight / 4;
        if (opened && !softKeyboardOpened) {
            softKeyboardOpened = true;
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        } else if (!opened && softKeyboardOpened) {
            softKeyboardOpened = false;
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            listener = null;
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    /** Receives the keyboard's opening (with its height in pixels) and closing. */
    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
