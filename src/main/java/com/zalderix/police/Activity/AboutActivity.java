package com.zalderix.police.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalderix.police.App;
import com.zalderix.police.Moudle.UpdateInfo;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "关于我们" of the police app: version, introduction, the notice id to copy, the download QR code,
 * and the manual update check (a newer release is downloaded and installed).
 */
public class AboutActivity extends AppCompatActivity {
    Button next;
    ConstraintLayout copyLayout;
    TextView noticeId;
    TextView copyText;
    TextView versionname;
    ImageView nameimg;
    ImageView qrCode;
    ImageView logo;
    TitleBar title;
    TextView abouttext;
    TextView compayName;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title.setTitle("关于我们");
        title.setLeftClickListener(v -> finish());
        versionname.setText("当前版本:" + Utils.getVersionName(this));
        copyLayout.setOnClickListener(v -> {
            String text = noticeId.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("noticeId", text));
            Xtoastutils.success("已复制");
        });
        next.setOnClickListener(v -> new LoginUtils().postupdate1(this, "update"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case UPDATE2: {
                // The newest release first, as a one-element JSON array.
                UpdateInfo info = JSON.parseArray(event.getContent(), UpdateInfo.class).get(0);
                startUpdate(this, info);
                break;
            }
            case TOAST:
                Xtoastutils.info(event.getContent());
                break;
            default:
                break;
        }
    }

    /** Downloads the newer release; the room screen's 我的 page starts its own check's download here too. */
    public static void startUpdate(Context context, UpdateInfo info) {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogImage(R.mipmap.ic_dialog)
                .setDialogButtonColor(Color.parseColor("#5298FC"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(!"0".equals(info.getUpdateFlag()));
        DownloadManager.getInstance(context)
                .setApkName("ESFileExplorer.apk")
                .setApkUrl(info.getAppUrl())
                .setSmallIcon(App.isyjzs ? R.mipmap.ic_launcher : R.mipmap.pay)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(info.getVersionCode())
                .setApkVersionName(info.getVersionName())
                .setApkSize(info.getAppSize())
                .setApkDescription(info.getAppDescription())
                .setApkMD5(info.getAppMd5())
                .download();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
