package com.zalderix.walkietalkie.base.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * The stack of open walkie-talkie activities (BaseActivity pushes itself on create and removes
 * itself on destroy). Activities are held weakly, so the stack never keeps one alive.
 */
public final class ActivityCollector {

    private static final Stack<WeakReference<Activity>> ACTIVITY_STACK = new Stack<>();

    private ActivityCollector() {
    }

    public static synchronized void pushTask(WeakReference<Activity> task) {
        if (task != null) {
            ACTIVITY_STACK.push(task);
        }
    }

    public static synchronized void removeTask(WeakReference<Activity> task) {
        if (task != null) {
            ACTIVITY_STACK.remove(task);
        }
    }
}
