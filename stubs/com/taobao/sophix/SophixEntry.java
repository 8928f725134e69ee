/* Stand-in for Sophix's SophixEntry (com.aliyun.ams:alicloud-android-hotfix, not served by Maven Central): only what this app calls. */
package com.taobao.sophix;

import android.app.Application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the app's real Application class. Put it on the SophixApplication subclass or on a class
 * nested in it; SophixApplication creates that class and hands its lifecycle on to it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {

    Class<? extends Application> value();
}
