/*
 * Installs, updates and launches plugin apps through RePlugin, downloading plugin files with
 * FileDownloader when needed and reporting progress and errors on EventBus. openPlugin and
 * openPlugin2 launch an installed plugin that meets the required version, start an update download
 * for an older one, and install a missing one from a local path or by download. download saves to
 * a random file name and, once complete, passes the file to installPlugin. installPlugin either
 * preloads it for an update or starts the requested activity after a fresh install. The one shared
 * instance keeps the latest InstallListener in a field, so each open call replaces the listener
 * that later callbacks use.
 */
package com.zalderix.police.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import torvonor.iosdialog.widget.AlertDialog;

/**
 * 插件操作类
 */
public class Mmcplugin {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static Mmcplugin instance;
    /**
     * Set by openPlugin and openPlugin2 and read by installPlugin and download; a later open call
     * overwrites it.
     */
    private InstallListener installListener;

    private Mmcplugin() {

    }

    public static Mmcplugin getInstance() {
        if (null == instance) {
            instance = new Mmcplugin();
        }
        return instance;
    }

    /**
     * 检测插件是否存在
     *
     * @param pluginname
     * @return
     */
    public boolean checkapp(String pluginname) {
        return RePlugin.isPluginInstalled(pluginname);
    }

    /**
     * 启动插件Activity
     *
     * @param context
     * @param pluginname
     * @param activityName
     * @param url
     */
    public void openPlugin(Context context, String pluginname, String activityName, int appcode, String url, InstallListener installListener, boolean shtLoding) {
        // Stored before any branch, so installPlugin and download, which read the field, report to
        // this caller's listener.
        this.installListener = installListener;
        Intent intent;
        if (checkapp(pluginname)) {
            PluginInfo pluginInfo = RePlugin.getPluginInfo(pluginname);
            LogUtils.eTag("asdasdaef", pluginInfo.getVersion() + "-----------" + appcode);
            // An installed version below appcode means an update. For example, version 3 with
            // appcode 5 downloads with isUpdate true, which preloads rather than launches, so this
            // call opens no activity.
            if (pluginInfo.getVersion() < appcode) {
                download(context, url, pluginname, activityName, true);
            } else {
                intent = RePlugin.createIntent(pluginname, activityName);
                RePlugin.startActivity(context, intent);
                if (null != installListener) {
                    installListener.onSuccess();
                }
            }
        } else {
            LogUtils.dTag("xdh", "downPath=" + url);
            // A url under the device's external storage path is taken as an already-local file and
            // installed directly, with no download.
            if (url.contains("storage/emulated/0")) {
                installPlugin(context, url, pluginname, activityName, false);
            } else {
                download(context, url, pluginname, activityName, false);
            }
        }
        // LOADING_S is posted as soon as the flow is started, before any download or install has
        // finished.
        if (shtLoding) {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.LOADING_S));
        }

    }

    // 提示更新/安装
    public void openPlugin2(Context context, String pluginname, String activityName, int appcode, String url, InstallListener installListener, boolean shtLoding) {
        this.installListener = installListener;
        Intent intent;
        if (checkapp(pluginname)) {
            PluginInfo pluginInfo = RePlugin.getPluginInfo(pluginname);
            LogUtils.eTag("asdasdaef", pluginInfo.getVersion() + "-----------" + appcode);
            // A stricter check than openPlugin: the installed version must be at least appcode +
            // 2. For example, with appcode 5, version 6 prompts for an update and version 7
            // launches.
            if (pluginInfo.getVersion() < (appcode + 2)) {
                // The dialog cannot be dismissed by tapping outside. Only the update button starts
                // a download; cancel leaves the plugin unopened and calls no listener.
                new AlertDialog(context).builder()
                        .setCancelable(false)
                        .setTitle("温馨提示")
                        .setMsg("该插件发现新版本，更新完成后方可使用")
                        .setPositiveButton("更新", view -> {
                            Xtoastutils.info("正在后台为您更新插件，请稍后");
                            download(context, url, pluginname, activityName, true);
                        })
                        .setNegativeButton("取消", view -> {

                        }).show();
            } else {
                intent = RePlugin.createIntent(pluginname, activityName);
                RePlugin.startActivity(context, intent);
                if (null != installListener) {
                    installListener.onSuccess();
                }
            }
        } else {
            LogUtils.dTag("xdh", "downPath=" + url);
            if (url.contains("storage/emulated/0")) {
                installPlugin(context, url, pluginname, activityName, false);
            } else {
                download(context, url, pluginname, activityName, false);
            }
        }
        if (shtLoding) {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.LOADING_S));
        }

    }

    /**
     * 卸载指定插件
     *
     * @param name
     * @return
     */
    public boolean uninstall(String name) {
        // The result says whether the uninstall worked; on failure the plugin name is stored under
        // the key xiezai.
        boolean b = RePlugin.uninstall(name);
        LogUtils.eTag("aweadw", RePlugin.isPluginInstalled(name) + "-----卸载了" + b + "--------" + name);
        if (!b) {
            Sputils.put("xiezai", name);
        }
        return b;
    }

    /**
     * 安装插件
     *
     * @param c         context
     * @param filepath  文件路径
     * @param appName   app名字
     * @param className 想要打开的类名
     * @param isUpdate  是否为更新，true是更新，false是安装后打开
     */
    public void installPlugin(Context c, String filepath, String appName, String className, boolean isUpdate) {
        PluginInfo info = null;
        // install returns null on failure, which leads to the onFail branch below.
        info = RePlugin.install(filepath);
        LogUtils.eTag("asdasfasf", "info-----" + info);
        if (info != null) {
            if (isUpdate) {
                LogUtils.eTag("asdasf", isUpdate + "判断，是否为更新，如果是更新就预加载，下次打开就是最新的插件，不是更新就开始安装");
                // The update path readies the new version with preload and starts no activity.
                RePlugin.preload(info);
                if (null != installListener) {
                    installListener.onSuccess();
                    LogUtils.eTag("asdasf", "installListener--------onSuccess");
                }
            } else {
                // Effectively-final copies for the Runnable; finalListener fixes the listener as
                // it is now, so a later open call cannot change who receives onSuccess.
                PluginInfo finalInfo = info;
                InstallListener finalListener = installListener;
                // A zero delay still moves the launch to a later turn of the calling thread's
                // Looper, and new Handler() needs that thread to have one. The cast below requires
                // c to be an Activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = RePlugin.createIntent(finalInfo.getName(), className);
                        RePlugin.startActivity(c, intent);
                        ((Activity) c).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != finalListener) {
                                    finalListener.onSuccess();
                                    LogUtils.eTag("asdasf", "installListener--------onSuccess");
                                }

                            }
                        });
                    }
                }, 0);

            }
        } else {
            // Failure is reported, including the INSTALL_FAILE event, only when a listener is set;
            // with none, nothing is signalled.
            if (null != installListener) {
                installListener.onFail("安装失败");
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.INSTALL_FAILE, appName, className));
                LogUtils.eTag("afafe3sdasf3", "安装失败222");
            }
        }

    }

    /**
     * 下载插件，下载完成后安装
     *
     * @param context
     * @param link      链接
     * @param appName   app名字
     * @param className 想要打开的类名
     * @param isUpdate  是否为更新，true是更新，false是安装后打开
     */
    public void download(Context context, String link, String appName, String className, boolean isUpdate) {
        // The permission is requested but not waited for, so the download below starts whatever
        // the answer. The cast requires context to be an Activity whenever the permission is
        // missing.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // Captured now because another open call may replace the field before this download
        // finishes; completed puts it back so installPlugin reads this call's listener.
        final InstallListener listener = installListener;
        UUID uuid = UUID.randomUUID();
        // A random UUID name keeps repeated or overlapping downloads from sharing one file under
        // the library's default save root.
        String mSinglePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "feifei_save" + File.separator + uuid + ".apk";
        LogUtils.eTag("wangyenan", appName + "-----" + mSinglePath);
        FileDownloader.getImpl().create(link).setPath(mSinglePath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtils.eTag("wangyenan", task + "------11----" + soFarBytes + "---" + totalBytes);
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                LogUtils.eTag("wangyenan", task + "------1222----" + etag + "---" + isContinue + "-----" + soFarBytes + "----" + totalBytes);
                // Casting to float first avoids integer division: 2,500,000 of 10,000,000 bytes
                // gives 25%. A totalBytes of 0 makes the result NaN or infinite, which the int
                // cast turns into 0 or Integer.MAX_VALUE.
                String progressNum = "   下载中...\t" + (int) ((float) soFarBytes / totalBytes * 100) + "%";
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.INSTALL_PROGRESS, progressNum));
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtils.eTag("wangyenan", task + "------133333--------" + soFarBytes + "----" + totalBytes);
                String progressNum = "   下载中..." + (int) ((float) soFarBytes / totalBytes * 100) + "%";
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.INSTALL_PROGRESS, progressNum));
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                LogUtils.eTag("wangyenan", task + "------ewrwrwerwer--------" + ex.getMessage() + "----" + soFarBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                installListener = listener;
                // Install runs only on a complete file, and the caller's isUpdate decides between
                // preload and launch.
                installPlugin(context, mSinglePath, appName, className, isUpdate);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtils.eTag("wangyenan", task + "------paused--------" + soFarBytes + "-----" + totalBytes);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtils.eTag("wangyenan", task + "------5555--------error" + e.getMessage());
                // On error the InstallListener is not called; the failure shows as a toast plus
                // WEB_ERROR, carrying the app and class names, followed by LOADING_E.
                Toast.makeText(context, "网络错误请重试", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.WEB_ERROR, appName, className));
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.LOADING_E));
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).start();
    }


    /**
     * 启动插件内的Activity
     *
     * @param context
     * @param pluginName
     * @param activityName
     */
    public void openActivity(Context context, String pluginName, String activityName) {
        // Starts the activity directly, with no install or version check.
        Intent intent = RePlugin.createIntent(pluginName, activityName);
        RePlugin.startActivity(context, intent);

    }

    /**
     * 启动插件内的Activity
     *
     * @param intent
     * @param packageName
     * @param className
     */
    public void openActivity(Context context, Intent intent, String packageName, String className) {
        // The explicit component replaces any target already set on the passed intent.
        intent.setComponent(new ComponentName(packageName, className));
        RePlugin.startActivity(context, intent);
    }

    /**
     * 启动插件内的Activity且有返回值的
     *
     * @param context
     * @param intent
     * @param packageName
     * @param className
     * @param requestCode
     */
    public void openActivityForResult(Activity context, Intent intent, String packageName, String className, int requestCode) {
        intent.setComponent(new ComponentName(packageName, className));
        // No options bundle is passed; requestCode identifies the returned result.
        RePlugin.startActivityForResult(context, intent, requestCode, null);
    }

    /**
     * This class calls onSuccess and onFail, while download progress goes out as INSTALL_PROGRESS
     * events.
     */
    public interface InstallListener {

        /**
         * 插件开始安装，刷新进度
         *
         * @param progress 安装进度
         */
        void onInstalling(int progress);

        /**
         * 插件安装成功
         */
        void onSuccess();

        /**
         * 插件安装失败
         *
         * @param cause 失败原因
         */
        void onFail(String cause);

    }

}
