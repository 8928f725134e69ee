/* Stand-in for azhon AppUpdate (com.azhon.appupdate, not served by Maven Central): only what this app calls. */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builder of one apk update. download() fetches apkUrl over HTTP on a background thread into
 * downloadPath/apkName and reports start, downloading, done or error to the configuration's
 * OnDownloadListener on the main thread; with jumpInstallPage it then opens the installer.
 * No update dialog and no notification are shown.
 */
public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static final AtomicBoolean RUNNING = new AtomicBoolean(false);

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private String apkUrl;
    private String apkName = "update.apk";
    private String downloadPath;
    private int smallIcon = -1;
    private boolean showNewerToast;
    private boolean versionCodeSet;
    private int apkVersionCode;
    private String apkVersionName;
    private String apkSize;
    private String apkDescription;
    private String apkMD5;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context;
    }

    /** A fresh builder; also sets Constant.AUTHORITIES for this app. */
    public static DownloadManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        Constant.AUTHORITIES = context.getPackageName() + ".provider";
        return new DownloadManager(app != null ? app : context);
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    /** Folder the apk is saved in; the app's external (or internal) cache folder when not set. */
    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Whether a toast says so when the offered version is not newer than the installed one. */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration != null ? configuration : new UpdateConfiguration();
        return this;
    }

    /** When set, download() only proceeds if this is above the installed version code. */
    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        this.versionCodeSet = true;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /** When the file is already on disk with this MD5, it is reused instead of downloaded again. */
    public DownloadManager setApkMD5(String apkMD5) {
        this.apkMD5 = apkMD5;
        return this;
    }

    public void download() {
        if (TextUtils.isEmpty(apkUrl)) {
            log("no apk url, nothing to download");
            return;
        }
        if (versionCodeSet && apkVersionCode <= installedVersionCode()) {
            log("version " + apkVersionCode + " is not newer than the installed one");
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (!RUNNING.compareAndSet(false, true)) {
            log("a download is already running");
            return;
        }
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final File dir = downloadDir();
        final File apk = new File(dir, apkName);
        final String url = apkUrl;
        final String md5 = apkMD5;
        final boolean install = configuration.isJumpInstallPage();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    post(listener, new Step() {
                        @Override
                        public void call(OnDownloadListener l) {
                            l.start();
                        }
                    });
                    if (!TextUtils.isEmpty(md5) && apk.isFile() && md5.equalsIgnoreCase(md5Of(apk))) {
                        log("reusing " + apk);
                    } else {
                        fetch(url, dir, apk, listener);
                    }
                    post(listener, new Step() {
                        @Override
                        public void call(OnDownloadListener l) {
                            l.done(apk);
                        }
                    });
                    if (install) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                ApkUtil.installApk(context, Constant.AUTHORITIES, apk);
                            }
                        });
                    }
                } catch (final Exception e) {
                    Log.e(TAG, "download of " + url + " failed", e);
                    post(listener, new Step() {
                        @Override
                        public void call(OnDownloadListener l) {
                            l.error(e);
                        }
                    });
                } finally {
                    RUNNING.set(false);
                }
            }
        }, "apk-download").start();
    }

    private void fetch(String url, File dir, File apk, OnDownloadListener listener) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection conn = open(url);
        File part = new File(dir, apk.getName() + ".part");
        try {
            final int max = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buf = new byte[8192];
                int total = 0;
                long lastReport = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    total += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        reportProgress(listener, max, total);
                    }
                }
                reportProgress(listener, max > 0 ? max : total, total);
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        } finally {
            conn.disconnect();
        }
        if (apk.exists() && !apk.delete()) {
            throw new IOException("cannot replace " + apk);
        }
        if (!part.renameTo(apk)) {
            throw new IOException("cannot move the download to " + apk);
        }
        log("saved " + apk);
    }

    /** Opens a GET connection, following up to five redirects (also between http and https). */
    private HttpURLConnection open(String url) throws IOException {
        for (int hop = 0; hop < 5; hop++) {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(false);
            int code = conn.getResponseCode();
            if (code >= 300 && code < 400 && conn.getHeaderField("Location") != null) {
                url = new URL(new URL(url), conn.getHeaderField("Location")).toString();
                conn.disconnect();
                continue;
            }
            if (code < 200 || code >= 300) {
                conn.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            log("downloading " + url);
            return conn;
        }
        throw new IOException("too many redirects for " + url);
    }

    private void reportProgress(OnDownloadListener listener, final int max, final int progress) {
        post(listener, new Step() {
            @Override
            public void call(OnDownloadListener l) {
                l.downloading(max, progress);
            }
        });
    }

    private File downloadDir() {
        if (!TextUtils.isEmpty(downloadPath)) {
            return new File(downloadPath);
        }
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    private long installedVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private static String md5Of(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    digest.update(buf, 0, n);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private void log(String msg) {
        if (configuration.isEnableLog()) {
            Log.d(TAG, msg);
        }
    }

    private interface Step {
        void call(OnDownloadListener listener);
    }

    private void post(final OnDownloadListener listener, final Step step) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                step.call(listener);
            }
        });
    }
}
