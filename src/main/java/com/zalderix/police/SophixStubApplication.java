/*
 * Starts the Sophix hot-fix manager in attachBaseContext, before the application named in the
 * nested @SophixEntry stub is created. initSophix passes the app version, a tag list and a status
 * callback; the callback logs the load result and, on code 12, shows a restart dialog on the main
 * thread.
 */
package com.zalderix.police;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.zalderix.police.View.AlertDialogs;

import java.util.ArrayList;
import java.util.List;

public class SophixStubApplication extends SophixApplication {
    private final  String TAG = SophixStubApplication.class.getSimpleName();
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        initSophix();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private void initSophix() {
        // Fallback version used when the package lookup throws; the exception is swallowed, so
        // initialization still goes ahead.
        String appVersion = "2.8.9.7";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        List<String> tags = new ArrayList<>();
        // The single tag "common" is the only tag sent with setTags.
        tags.add("common");
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setTags(tags)
                .setSecretMetaData(null, null, null)
                //关闭调试模式
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // The callback logs codes 1, 12, 18 and 6, and only code 12 also shows a
                    // dialog; any other code passes silently.
                    if (code == 1) {
                        Log.e(TAG, "sophix load patch success!");
                    } else if (code == 12) {
                        // 补丁已预加载，弹出应用重启提示框
                        new Handler(Looper.getMainLooper()).post(() -> new AlertDialogs(getApplicationContext()).showCerDialog2());
                        Log.e(TAG, "sophix preload patch success. restart app to make effect.");
                    }

                    if (code == 1) {
                        Log.i(TAG, "热修复 加载 成功!");
                    } else if (code == 12) {
                        Log.i(TAG, "热修复 安装 成功，等待重启");
                    } else if (code == 18) {
                        Log.i(TAG, "热修复 回滚 成功，等待重启.");
                    } else if (code == 6) {
                        Log.i(TAG, "热修复 没有 可更新补丁!");
                    }
                }).initialize();
    }

    /**
     * The annotation names App as the real application class; the class body is empty because only
     * the annotation is used.
     */
    @SophixEntry(App.class)
    static class RealApplicationStub {
    }
}
