package com.zalderix.police.demon.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.demon.utils.PhoneUtils;
import com.zalderix.police.demon.utils.ScreenManager;

/**
 * 进入应用界面用户不可见 1像素
 *
 */
public class SinglePixelActivity extends Activity {
    private static final String TAG = "SinglePixelActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.dTag(TAG, "onCreate--->启动1像素保活");
        Window window = this.getWindow();

        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();

        params.x = 0;
        params.y = 0;
        params.height = 300;
        params.width = 300;
        window.setAttributes(params);
        ScreenManager.getScreenManagerInstance(this).setSingleActivity(this);
        LogUtils.iTag("sadasd", "-----SinglePixelActivity------onCreate---------------");
        PhoneUtils.delay(300L);
        this.moveTaskToBack(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 检查判断服务是否正在运行
        PhoneUtils.runcdservice(this);
    }

    @Override
    protected void onDestroy() {
        LogUtils.dTag(TAG, "onDestroy--->1像素保活被终止");
        try {
            // 检查判断服务是否正在运行
            PhoneUtils.runcdservice(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
