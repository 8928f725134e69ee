package com.zalderix.police.demon.storage;

import android.content.Context;

import com.zalderix.police.App;
import com.zalderix.police.Utils.FileUtils;

import java.io.File;

public class Storage {

    private static Storage mInstance;

    private Context mContext;

    private static final String SD_DIR = FileUtils.getsdcardpath(App.getInstance());
    public static final String LOG_DIR = SD_DIR + "CommunityCorrection" + File.separator + "log";

    private Storage() {
    }

    public static Storage getInstance() {
        if (mInstance == null) {
            synchronized (Storage.class) {
                if (mInstance == null) {
                    mInstance = new Storage();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化
     *
     * @param context Context
     */
    public void init(Context context) {
        if (context == null) {
            throw new RuntimeException("Oops! Context should not be null");
        }
        mContext = context.getApplicationContext();
    }

    /**
     * 内置存储路径
     *
     * @return String
     */
    public String getInternalFileDir() {
        return mContext.getFilesDir().getAbsolutePath();
    }

    /**
     * 内置日志路径
     *
     * @return String
     */
    public String getInternalLogDir() {
        return getInternalFileDir() + File.separator + "log";
    }

    /**
     * 外置日志路径
     *
     * @return String
     */
    public String getExternalLogDir() {
        return LOG_DIR;
    }

}
