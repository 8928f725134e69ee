/*
 * A QR-code scanning screen built on the XQRCode capture activity, with a flashlight toggle and a
 * picker for decoding a code from a stored image. Camera scan results are routed by content: URLs
 * on APP_LINK_HOST that contain "xpage" are opened through a custom intent action, other http(s)
 * text goes to an in-app web page, and anything else is returned to the caller as the
 * "codedContent" extra with RESULT_OK. A picked image's Uri comes back through onActivityResult
 * and goes to the library decoder, whose success always returns "codedContent". mIsOpen mirrors
 * the flash state: it is read when the camera starts and flipped on each tap.
 */
package com.zalderix.police.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.zalderix.police.Constant.AppConstant;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.safety.R;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xqrcode.ui.CaptureActivity;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.PathUtils;

public class CustomCaptureActivity extends CaptureActivity implements View.OnClickListener {

    /**
     * Extra key under which the three-argument start overloads pass the caller's capture theme.
     */
    public static final String KEY_CAPTURE_THEME = "com.zalderix.police.KEY_CAPTURE_THEME";
    private LinearLayout flashLightLayout;
    private View albumLayout;
    private AppCompatImageView flashLightIv;
    private TextView flashLightTv;
    /**
     * 是否开了闪光灯
     */
    private boolean mIsOpen;
    /**
     * A scanned URL must have exactly this host, among other checks, for isAppLink to treat it as
     * an in-app link.
     */
    public static final String APP_LINK_HOST = "applink-host.example";
    /**
     * Action of the implicit intent that openAppLink fires with the scanned URL as data.
     */
    public static final String APP_LINK_ACTION = "com.zalderix.police.applink";
    /**
     * The result arrives in the fragment's onActivityResult under requestCode, carrying
     * "codedContent" when a plain code was scanned.
     */
    public static void start(Fragment fragment, int requestCode, int captureTheme) {
        Intent intent = new Intent(fragment.getContext(), CustomCaptureActivity.class);
        intent.putExtra(KEY_CAPTURE_THEME, captureTheme);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode, int captureTheme) {
        Intent intent = new Intent(activity, CustomCaptureActivity.class);
        intent.putExtra(KEY_CAPTURE_THEME, captureTheme);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the overloads above, but no theme extra is put on the intent.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CustomCaptureActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CustomCaptureActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getCaptureLayoutId() {
        // Must contain titlebar, flashLightLayout, albumLayout, flashLightIv and flashLightTv,
        // because beforeCapture looks each of them up and calls methods on them.
        return com.zalderix.police.R.layout.activity_custom_capture;
    }
    /**
     * 重写父类的beforeCapture，自定义一些初始化操作
     */
    @Override
    protected void beforeCapture() {
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setLeftClickListener(v -> {
            finish();
        });
        // These fields stay null until this runs, and onCameraInitSuccess, onCameraInitFailed and
        // refreshFlashIcon use them.
        flashLightLayout = findViewById(com.zalderix.police.R.id.flashLightLayout);
        albumLayout = findViewById(com.zalderix.police.R.id.albumLayout);
        flashLightIv = findViewById(com.zalderix.police.R.id.flashLightIv);
        flashLightTv = findViewById(com.zalderix.police.R.id.flashLightTv);
        flashLightLayout.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
    }

    @Override
    protected void onCameraInitSuccess() {
        // The flash control is shown only once the camera is ready, and the state is read from the
        // library so the icon matches the real light.
        flashLightLayout.setVisibility(View.VISIBLE);
        mIsOpen = XQRCode.isFlashLightOpen();
        refreshFlashIcon();
    }

    @Override
    protected void onCameraInitFailed() {
        // Hidden when the camera fails, since toggling the light would have no camera to act on.
        flashLightLayout.setVisibility(View.GONE);
    }

    /**
     * 刷新闪光灯图标和文字
     */
    private void refreshFlashIcon() {
        // Text and icon offer the opposite action: while the light is on they offer to turn it
        // off.
        if (mIsOpen) {
            flashLightTv.setText("关闭灯光");
            flashLightIv.setImageResource(com.zalderix.police.R.drawable.ic_flash_light_off);
        } else {
            flashLightIv.setImageResource(com.zalderix.police.R.drawable.ic_open);
            flashLightTv.setText("开启灯光");
        }
    }

    /**
     * 设置闪光灯的打开与关闭
     */
    private void switchFlashLight() {
        // Flipped first so the library gets the wanted new state; on a RuntimeException it is
        // flipped back, so mIsOpen still matches the light and the icon is not refreshed.
        mIsOpen = !mIsOpen;
        try {
            XQRCode.switchFlashLight(mIsOpen);
            refreshFlashIcon();
        } catch (RuntimeException e) {
            mIsOpen = !mIsOpen;
            e.printStackTrace();
            Xtoastutils.error("设备不支持闪光灯!");
        }
    }

    /**
     * 点击事件回调处理
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.zalderix.police.R.id.albumLayout) {
            // 选择照片二维码
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            // The request code is matched in onActivityResult to decode the picked image.
            startActivityForResult(intent, AppConstant.REQUEST_IMAGE);
        } else if (id == com.zalderix.police.R.id.flashLightLayout) {
            // 闪光灯操作
            switchFlashLight();
        } else if (id == com.zalderix.police.R.id.iv_back) {
            finish();
        }
    }

    /**
     * 扫描成功
     *
     * @param bitmap
     * @param result
     */
    @Override
    protected void handleAnalyzeSuccess(Bitmap bitmap, String result) {
        if (isAppLink(result)) {
            openAppLink(this, result);
        } else if (isWeb(result)) {
            Utils.goWeb(CustomCaptureActivity.this, result, "测试");
        } else {
            // The launching intent is reused as the result, so the caller's own extras come back
            // alongside "codedContent".
            Intent resultIntent = getIntent();
            resultIntent.putExtra("codedContent", result);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
        // Reached after every branch, so the screen closes whichever way the result was handled.
        finish();
    }
    /**
     * True only when the host equals APP_LINK_HOST, the text starts with "http" and "xpage"
     * appears anywhere in it.
     */
    private boolean isAppLink(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && APP_LINK_HOST.equals(uri.getHost())
                && (url.startsWith("http") || url.startsWith("https"))
                && url.contains("xpage")) {
            return true;
        }
        return false;
    }
    private boolean isWeb(String url) {
        // Null or empty text gives false; any text starting with "http" passes, which already
        // covers "https".
        return !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"));
    }
    private void openAppLink(Context context, String url) {
        try {
            // If no installed app handles this action, startActivity throws and the catch shows an
            // error toast instead.
            Intent intent = new Intent(APP_LINK_ACTION);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Xtoastutils.error("您所打开的第三方App未安装！");
        }
    }
    /**
     * 选择系统图片并解析
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is called first so the library also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AppConstant.REQUEST_IMAGE:
                    // Without data there is no Uri to decode, so nothing happens.
                    if (data != null) {
                        Uri uri = data.getData();
                        getAnalyzeQRCodeResult(uri);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 相册图片的二维码识别
     *
     * @param uri 路径
     */
    private void getAnalyzeQRCodeResult(Uri uri) {
        // The analyzer takes a file path, so the Uri is converted first. Unlike a camera scan, a
        // decoded image is never routed as a link and is always returned to the caller. On failure
        // only a toast is shown and the scanner stays open for another try.
        XQRCode.analyzeQRCode(PathUtils.getFilePathByUri(this, uri), new QRCodeAnalyzeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(final Bitmap mBitmap, final String result) {
                Intent resultIntent = getIntent();
                resultIntent.putExtra("codedContent", result);
                setResult(RESULT_OK, resultIntent);
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                Xtoastutils.toast("解析二维码失败", Toast.LENGTH_LONG);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Login state is checked again each time the screen returns to the front.
        Utils.checkIsloginUser(this, false);
    }
}
