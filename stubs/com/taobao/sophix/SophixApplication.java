/* Stand-in for Sophix's SophixApplication (com.aliyun.ams:alicloud-android-hotfix, not served by Maven Central): only what this app calls. */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The Application a Sophix app declares in its manifest. It looks for @SophixEntry(X.class) on
 * its own class or on a class nested in it, creates X (the app's real Application) and hands
 * attachBaseContext and onCreate on to it, with the same base context. Unlike the real SDK it does
 * not swap X in as the process's Application: activities and getApplicationContext() still see
 * this object; X shares this object's list of activity-lifecycle callbacks, so the callbacks X
 * registers on itself hear the activities as they would with X as the process's Application.
 */
public class SophixApplication extends Application {

    private Application entry;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Class<? extends Application> entryClass = findEntryClass();
        if (entryClass == null) {
            return;
        }
        try {
            entry = entryClass.getDeclaredConstructor().newInstance();
            Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(entry, base);
            Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            callbacks.setAccessible(true);
            callbacks.set(entry, callbacks.get(this));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start the @SophixEntry application " + entryClass.getName(), e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (entry != null) {
            entry.onCreate();
        }
    }

    private Class<? extends Application> findEntryClass() {
        SophixEntry own = getClass().getAnnotation(SophixEntry.class);
        if (own != null) {
            return own.value();
        }
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry annotation = nested.getAnnotation(SophixEntry.class);
            if (annotation != null) {
                return annotation.value();
            }
        }
        return null;
    }
}
