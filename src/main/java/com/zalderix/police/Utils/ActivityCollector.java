package com.zalderix.police.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The police screens that are open, so that all of them can be closed at once (log-out, restart).
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every collected screen that is still open and forgets them all. */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
