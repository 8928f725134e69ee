/*
 * Hosts one web page in a Tencent X5 WebView, set up from the launch extras: key_url is the page
 * to load, key_name steers the title, link routing and back behaviour, and show_name and showtitle
 * control the title bar. Links go through the WebViewClient: payment-scheme URLs are handed to
 * external apps, and other links are reloaded with a Referer header. File inputs open the camera
 * or a document picker and store the WebView's callback in filePathCallback; onActivityResult
 * answers that callback, compressing images and videos first, then clears it together with
 * isFileChooserOpen. The back key, the title bar button and onBackPressed all go through
 * callWebView, which picks between the page's own back function, WebView history and finishing.
 * Load errors set isError, which changes what back does.
 */
package com.zalderix.police.Webview;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.ml.scan.HmsScan;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.GpsUtils;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.demon.utils.Util;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torvonor.iosdialog.widget.ActionSheetDialog;

public class TBSH5Activity extends BaseActivity {
    private static final int FILE_CHOOSER_REQUEST_CODE = 100;
    /**
     * Request code for the camera capture; its result is read from cameraImageUri, not from the
     * returned intent.
     */
    private static final int CAMERA_REQUEST_CODE = 200;
    /**
     * Request code shared by both document-picker helpers; onActivityResult handles clip data,
     * video and image results under it.
     */
    private static final int FILE_REQUEST_CODE = 1011;
    /**
     * Request code for a QR scan, whose result arrives as an HmsScan extra in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 17;
    /**
     * Static, so setting it affects every instance of this activity; when true, callWebView
     * finishes at once instead of stepping back through history.
     */
    public static boolean onlyback = false;
    @BindView(R.id.backbacks)
    ImageView backback;
    @BindView(R.id.emptyWeb)
    FrameLayout emptyWeb;
    @BindView(R.id.helpDoc)
    TextView helpDoc;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    @BindView(R.id.titlecon)
    ConstraintLayout titlecon;
    @BindView(R.id.show)
    TextView show;
    @BindView(R.id.confirm)
    TextView refresh;
    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    /**
     * The URL from key_url; it is loaded at setup and again by the refresh button.
     */
    private String keyUrl;
    /**
     * Never null after initView, because the many equals and contains checks on it would throw
     * otherwise.
     */
    private String name;
    private boolean isShowtitle = true;
    /**
     * Set by the main-frame error callbacks; with no history it makes back finish the activity,
     * and it disables the floating back arrow.
     */
    private boolean isError;
    /**
     * Pending WebView file-chooser callback; it is stored before a picker or camera starts and is
     * answered and nulled in onActivityResult.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * MediaStore entry created before the camera starts, so the camera writes the photo there and
     * onActivityResult can find it.
     */
    private Uri cameraImageUri;
    /**
     * Blocks a second chooser while one is pending; a repeated request is answered with null at
     * once.
     */
    private boolean isFileChooserOpen = false;
    /**
     * Nested bundle read from the saved state in initView; onResume restores the WebView from it
     * whenever it is non-null.
     */
    private Bundle webViewStateBundle;
    /**
     * URL of the page at the moment a document-picker result was delivered;
     * shouldOverrideUrlLoading drops any navigation to exactly this URL. It starts empty, so
     * nothing is dropped until a pick completes.
     */
    private String beforurl = "";
    /**
     * Optional display title from show_name; when it is absent or empty, initView falls back to
     * name.
     */
    private String showName;

    /**
     * Supplies the layout resource that holds the WebView, the error overlay and the title views
     * bound above.
     */
    @Override
    protected int initLayout() {

        return R.layout.activity_tbsweb;
    }


    /**
     * Reads the launch extras, chooses between the title bar and the floating back arrow,
     * configures and loads the WebView, then restores any saved WebView state.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only warns; the page is still configured and loaded with no network.
        if (!NetWorkUtils.isky(this) || NetWorkUtils.getapntype(this) == 0) {
            GlobalFun.INSTANCE.Toast("网络已断开，请检查！");
        }
        setRegisteredEventBus(true);
        LinearLayout lin = findViewById(R.id.webpagebackground);
        lin.setBackground(getResources().getDrawable(R.mipmap.mypagebg));
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)    //切换黑色图标
                .init();
        keyUrl = getIntent().getStringExtra("key_url");
        name = getIntent().getStringExtra("key_name");
        // A missing key_name becomes empty so later string checks on name cannot throw.
        if (name == null) {
            name = "";
        }
        // The showtitle extra defaults to true, so callers that omit it get the title bar.
        isShowtitle = getIntent().getBooleanExtra("showtitle", true);
        if (getIntent().hasExtra("show_name")) {
            showName = getIntent().getStringExtra("show_name");
        }
        // Title mode shows titlebar and titlecon and hides the floating backback arrow; the else
        // branch does the reverse.
        if (isShowtitle) {
            titlebar.setVisibility(View.VISIBLE);
            titlecon.setVisibility(View.VISIBLE);
            backback.setVisibility(View.GONE);
            // Without show_name the bar shows key_name. For the campaign name tested here, name is
            // cleared after it is copied: showName keeps the text for the first title, and because
            // name is now empty, onReceivedTitle later replaces it with the page's own title.
            if (showName == null || "".equals(showName)) {
                showName = name;
                if (showName.contains("618超级狂欢节")) {
                    name="";
                }
            }
            titlebar.setTitle(TextUtils.isEmpty(showName) ? name : showName);
        } else {
            titlebar.setVisibility(View.GONE);
            titlecon.setVisibility(View.GONE);
            backback.setVisibility(View.VISIBLE);
        }
        App.mmkv.putBoolean(SpConstant.isShowTip, true);
        LogUtils.iTag("网址", keyUrl);
        // Installs the clients, listeners and settings and starts loading keyUrl; the restore
        // below runs afterwards against the configured WebView.
        setWebSeeting();
        // The help link stays visible only for the two page names checked here.
        if (!name.equals("车辆追踪") && !name.equals("电子车牌")) {
            helpDoc.setVisibility(View.GONE);
        }
        // When the saved state holds a webViewState bundle, it replaces the freshly loaded history
        // and is kept for onResume; a failure is logged and the fresh load stays.
        if (savedInstanceState != null) {
            try {
                webViewStateBundle = savedInstanceState.getBundle("webViewState");
                if (webViewStateBundle != null) {
                    mWebView.restoreState(webViewStateBundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initDatas() {

    }

    /**
     * Wires the WebViewClient (link routing and error view), the WebChromeClient (file chooser,
     * progress, title, full screen), the download listener and the click listeners, applies
     * settings, then loads keyUrl and adds the JS bridge. The clients are installed before loadUrl
     * so the first page already uses them.
     */
    private void setWebSeeting() {
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebViewClient(new WebViewClient() {

            // Every page start hides the error overlay and shows the WebView again, so a refresh
            // after a failure brings the page back.
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                LogUtils.e("setWebSeeting", s + "");


                if (emptyWeb != null) {
                    emptyWeb.setVisibility(View.GONE);
                }
                mWebView.setVisibility(View.VISIBLE);
            }

            // The request-based overload only logs and keeps the default behaviour; routing
            // happens in the String overload below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                LogUtils.e("shouldOverrideUrlLoading", webResourceRequest.getUrl() + "");
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            // Returns true on every path, so the WebView never loads a link by itself: this method
            // either loads it, hands it to another app, or drops it. A URL equal to beforurl is
            // dropped first.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.e("shouldOverrideUrlLoading", s + "");
                if (beforurl.equals(s)) {
                    return true;
                }
                // For this page name, navigation depends on the status code saved by
                // onEventMainThread. With 200 links are routed as in the else branch; any other
                // value, including the default 0 when nothing was stored, shows a status dialog
                // and the link is not followed.
                if (name.equals("开通会员")) {
                    int requestCode = App.mmkv.getInt("requestCode", 0);

                    if (requestCode == 200) {
                        // Payment-scheme URLs cannot render in the WebView, so they go to an
                        // external app through ACTION_VIEW. resolveActivity is checked first so
                        // that startActivity is not called when no app can take the link; a toast
                        // is shown instead.
                        if (s.startsWith("alipays://")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(s));
                            ResolveInfo info = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                startActivity(intent);
                            } else {
                                GlobalFun.INSTANCE.Toast("调用失败，请检查是否安装支付宝");
                            }
                            return true;
                        }
                        if (s.startsWith("weixin://wap/pay?")){
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(s));
                            ResolveInfo info = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                startActivity(intent);
                            } else {
                                GlobalFun.INSTANCE.Toast("调用失败，请检查是否安装微信");
                            }
                            return true;
                        }
                        // Ordinary links are loaded here with a Referer header added; since the
                        // method returns true, this is the only load.
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", Constant.wlroot);
                        webView.loadUrl(s, extraHeaders);
                    } else {
                        // Status other than 200: the dialog is shown and the page stays where it
                        // is.
                        new AlertDialogs(TBSH5Activity.this).showCerDialog(requestCode, TBSH5Activity.this);
                    }
                } else {
                    // Same payment-scheme handling as above, for every other page name and without
                    // the status check.
                    if (s.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        ResolveInfo info = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (info != null) {
                            startActivity(intent);
                        } else {
                            GlobalFun.INSTANCE.Toast("调用失败，请检查是否安装支付宝");
                        }
                        return true;
                    }
                    if (s.startsWith("weixin://wap/pay?")){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        ResolveInfo info = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (info != null) {
                            startActivity(intent);
                        } else {
                            GlobalFun.INSTANCE.Toast("调用失败，请检查是否安装微信");
                        }
                        return true;
                    }
                    // Adds the same Referer header for other pages before loading the link here.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", Constant.wlroot);
                    webView.loadUrl(s, extraHeaders);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            // This overload carries no request, so the error overlay is shown without a main-frame
            // check.
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                emptyWeb.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                isError = true;
            }

            // Only failures of the main document show the error overlay; a failed image or script
            // leaves the page visible.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (webResourceRequest.isForMainFrame()) {
                    emptyWeb.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    isError = true;
                }
            }

            // HTTP error statuses follow the same rule: only a main-frame response swaps in the
            // error overlay.
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                if (webResourceRequest.isForMainFrame()) {
                    emptyWeb.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    isError = true;
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Holds the full-screen view while it is shown, so that onHideCustomView can remove it
            // from the decor view.
            private FrameLayout fullScreenContainer;

            // The read-permission request does not wait for an answer, so the chooser goes ahead
            // in this same call. An image accept type opens an action sheet with camera, file and
            // cancel; any other type opens the picker directly. Returning true means this code,
            // not the WebView, must answer filePathCallback.
            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogUtils.e("getAcceptTypes", fileChooserParams.getAcceptTypes());
                //获取读取权限
                if (ContextCompat.checkSelfPermission(TBSH5Activity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(TBSH5Activity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }

                // 检查是否获取到 MANAGE_EXTERNAL_STORAGE 权限
                if (!checkStorageManagerPermission()) {
                    ToastUtils.showShort("请开启权限后再试试。");
                    return false;
                }
                LogUtils.e("onShowFileChooser", "onShowFileChooser");
                // A second request while one is pending is answered with null at once; the earlier
                // callback stays in the field until its own result arrives.
                if (isFileChooserOpen) {
                    filePathCallback.onReceiveValue(null);
                    return true;
                }
                try {
                    if (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0 && fileChooserParams.getAcceptTypes()[0].contains("image")) {
                        // The sheet cannot be dismissed by back or by an outside touch, so the
                        // user must tap an item; each item either starts an activity that answers
                        // the callback later or answers it at once.
                        new ActionSheetDialog(context).builder()
                                .setTitle("请选择上传方式")
                                .setCancelable(false)
                                .setcanclebgshow(false)
                                .setCanceledOnTouchOutside(false)
                                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red,
                                        which -> {
                                            // 检查相机权限是否已经授予
                                            if (ContextCompat.checkSelfPermission(TBSH5Activity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                                // The flag and field are set before the camera
                                                // starts, so onActivityResult finds the callback
                                                // when the photo comes back.
                                                isFileChooserOpen = true;
                                                TBSH5Activity.this.filePathCallback = filePathCallback;
                                                if (TBSH5Activity.this.filePathCallback != null) {
                                                    TBSH5Activity.this.filePathCallback = filePathCallback;
                                                    cameraImageUri = null;
                                                    // 拍照
                                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                    // 确保有相机可以响应意图
                                                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                                        // 在媒体库中创建用于存储图片的条目
                                                        cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                                                        // With EXTRA_OUTPUT the camera writes the full image
                                                        // into the new MediaStore entry.
                                                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

                                                        startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
                                                    } else {
                                                        // No camera app resolves the intent: the pending
                                                        // state is reset and the page gets null.
                                                        Toast.makeText(TBSH5Activity.this, "请打开相机权限后操作", Toast.LENGTH_SHORT).show();
                                                        isFileChooserOpen = false;
                                                        TBSH5Activity.this.filePathCallback = null;
                                                        filePathCallback.onReceiveValue(null);
                                                    }
                                                } else {
                                                    Toast.makeText(TBSH5Activity.this, "请打开相机权限后操作", Toast.LENGTH_SHORT).show();
                                                    filePathCallback.onReceiveValue(null);
                                                }
                                            } else {
                                                // Without camera permission it is requested, and the
                                                // page gets null right away; the user must tap the
                                                // file input again after granting.
                                                if (ContextCompat.checkSelfPermission(TBSH5Activity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                                    ActivityCompat.requestPermissions(TBSH5Activity.this, new String[]{android.Manifest.permission.CAMERA}, 22);
                                                }
                                                filePathCallback.onReceiveValue(null);
                                                Toast.makeText(TBSH5Activity.this, "请打开相机权限后操作", Toast.LENGTH_SHORT).show();
                                            }
                                        })
                                .addSheetItem("从文件中选择", ActionSheetDialog.SheetItemColor.Blue,
                                        which -> {
                                            // From API Q the picker uses ACTION_OPEN_DOCUMENT, and
                                            // older versions use ACTION_GET_CONTENT; both are
                                            // limited to images and videos.
                                            isFileChooserOpen = true;
                                            TBSH5Activity.this.filePathCallback = filePathCallback;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                openFileWithStorageAccessFramework("image/*", "video/*");
                                            } else {
                                                // For earlier versions
                                                openFileWithGetContent("image/*", "video/*");
                                            }
                                        })
                                .addSheetItem("取消", ActionSheetDialog.SheetItemColor.Blue,
                                        which -> filePathCallback.onReceiveValue(null))
                                .show();
                    } else {
                        // Non-image inputs skip the sheet and open the picker for any type.
                        try {
                            isFileChooserOpen = true;
                            //普通文件打开
                            TBSH5Activity.this.filePathCallback = filePathCallback;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                openFileWithStorageAccessFramework("*/*");
                            } else {
                                // For earlier versions
                                openFileWithGetContent("*/*");
                            }
                        } catch (ActivityNotFoundException e) {
                            // Thrown when no app can handle the picker intent; the stored callback
                            // is answered with null so the page is not left waiting.
                            TBSH5Activity.this.filePathCallback.onReceiveValue(null);
                        }
                    }
                } catch (ActivityNotFoundException e) {
                    TBSH5Activity.this.filePathCallback.onReceiveValue(null);
                }
                // Every path that reaches here has either answered the callback or started an
                // activity that will answer it.
                return true;
            }

            // The bar is shown with the current value until loading reports 100; for example, 45
            // shows it at 45, and 100 hides it.
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (i == 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(i);
                    }
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // The page title is used only when name is empty and the title itself is non-empty;
            // otherwise the bar keeps name. For example, with name empty and the title "Orders",
            // the bar shows "Orders".
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (titlebar != null && !TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(name)) {
                        titlebar.setTitle(s);
                    } else {
                        titlebar.setTitle(name);
                    }
                }
            }

            // Full-screen content such as video is wrapped in a full-size FrameLayout and added to
            // the decor view, which is cast to FrameLayout. INVISIBLE hides the WebView but keeps
            // its layout, so it returns in place.
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                int navigationBarHeight = getNavigationBarHeight();

                mWebView.setVisibility(View.INVISIBLE);
                fullScreenContainer = new FrameLayout(TBSH5Activity.this);
                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                fullScreenContainer.setLayoutParams(lp1);
                fullScreenContainer.addView(view);
                ((FrameLayout) getWindow().getDecorView()).addView(fullScreenContainer);

                fullScreenContainer.setPadding(0, 0, 0, navigationBarHeight);
            }

            // Removes the full-screen container and refocuses the WebView so that key events,
            // including back, reach it again.
            @Override
            public void onHideCustomView() {
                mWebView.setVisibility(View.VISIBLE);
                if (fullScreenContainer != null) {
                    ((FrameLayout) getWindow().getDecorView()).removeView(fullScreenContainer);
                }
                mWebView.requestFocus();
            }
        });
        // The file name comes from the URL's last path segment, then from a quoted filename in
        // Content-Disposition, then from a timestamp. For example, a URL with no path and the
        // header attachment; filename="a.pdf" gives a.pdf; with an unquoted filename=a.pdf the
        // pattern finds no match, so the timestamp name is used.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //获取写入权限
                if (ContextCompat.checkSelfPermission(TBSH5Activity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The permission request is not awaited; the download is queued below
                    // regardless of the answer.
                    ActivityCompat.requestPermissions(TBSH5Activity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                Uri uri = Uri.parse(url);
                String fileName = uri.getLastPathSegment();
                if (fileName == null || fileName.isEmpty()) {
                    // 如果无法从 URI 解析文件名，尝试从 contentDisposition 解析
                    if (contentDisposition != null && contentDisposition.contains("filename")) {
                        Pattern pattern = Pattern.compile("filename=\"([^\"]+)\"");
                        Matcher matcher = pattern.matcher(contentDisposition);
                        if (matcher.find()) {
                            fileName = matcher.group(1);
                        }
                    }
                }

                // 使用默认文件名防止空指针
                if (fileName == null || fileName.isEmpty()) {
                    fileName = "downloaded_file_" + System.currentTimeMillis();
                }
                // 创建下载请求
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // DownloadManager saves into the public Downloads folder under fileName and keeps
                // a notification visible during and after the download.
                request.setTitle("文件下载")
                        .setDescription("正在下载...")
                        .setMimeType(mimetype)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // The system service runs the download on its own, so it continues after this
                // activity closes; the returned id is not kept.
                downloadManager.enqueue(request);
            }
        });
        // Title bar back: with an error and no history the page closes; otherwise callWebView
        // decides.
        titlebar.setLeftClickListener(v -> {
            if (isError && !mWebView.canGoBack()) {
                LogUtils.e("dddddddddfsdfs", "22222");
                finish();
            } else {
                callWebView();
            }
        });
        // A long press on the title bar closes the page without stepping back.
        titlebar.setOnLongClickListener(view -> {
            finish();
            return true;
        });
        // Refresh reloads the original keyUrl, not the URL of the failed page; onPageStarted then
        // hides the error overlay.
        refresh.setOnClickListener(v -> {
            mWebView.loadUrl(keyUrl);
        });
        // Once isError is set, the floating back arrow does nothing.
        backback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isError) {
                    callWebView();
                }

            }
        });


        //硬件加速：
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // textZoom 100 keeps page text at its designed size whatever the system font scale is.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        // The geolocation database is kept in a private app directory named database.
        webSettings.setGeolocationDatabasePath(getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath());
        //允许文件访问
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // JavaScript is needed for the backFun probe in callWebView, the getAppPos call in
        // intentData and the bridge added at the end of this method.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //(内核) 设置Cache
        webSettings.setAppCacheEnabled(true);


        webSettings.setSupportZoom(true);
        //打开页面时，自适应手机屏幕
        webSettings.setUseWideViewPort(true);
        //内容自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //显示缩放控件
        webSettings.setDisplayZoomControls(true);
        //设置默认字体大小
        webSettings.setDefaultFontSize(12);
        //缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //设置5.0之后webview设置https加载http混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // In compatibility mode an https page may load some http subresources.
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The first load starts here, after every client and setting above is in place.
        mWebView.loadUrl(keyUrl);
        // For VIP URLs the page closes right after the load starts unless App.isyjzs is set.
        if (keyUrl.contains("openVip")) {
            if (!App.isyjzs) {
                LogUtils.iTag("平安印无会员页面跳转", keyUrl);
                finish();
            }
        }
        // For this page name the page receives coordinates 1500 ms after setup; the Handler is
        // created on the main thread, so intentData and its loadUrl run there, using whatever
        // values GpsUtils holds at that moment.
        if (name.contains("信安线下服务网络")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    double longitude;
                    double latitude;
                    longitude = GpsUtils.longitudeBd;
                    latitude = GpsUtils.latitudeBd;
                    intentData(longitude, latitude);
                }
            }, 1500);
        }
        LogUtils.iTag("加载网址", keyUrl);
        // The JS bridge is added after loadUrl has been called.
        WebViewAddJSUtile.webaddjs(mWebView, this);
    }

    //打开文件
    private void openFileWithStorageAccessFramework(String... mimeTypes) {
        Intent intents = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intents.setType("image/* video/*"); // MIME type for images
        intents.setType("*/*"); // Allow all file types
        // The image sheet restricts it to images and videos; an ordinary file input takes any file
        intents.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intents.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false); // Single selection only
        // CATEGORY_OPENABLE limits choices to items that can be opened as a stream, which the
        // compression code needs in order to read them.
        intents.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intents, FILE_REQUEST_CODE);
    }

    /**
     * ACTION_GET_CONTENT version of the picker for versions before Q, with the same extras and
     * request code.
     */
    private void openFileWithGetContent(String... mimeTypes) {
        Intent intents = new Intent(Intent.ACTION_GET_CONTENT);
        intents.setType("image/* video/*"); // MIME type for images
        intents.setType("*/*"); // Allow all file types
        // The image sheet restricts it to images and videos; an ordinary file input takes any file
        intents.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intents.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false); // Single selection only
        intents.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intents, FILE_REQUEST_CODE);
    }


    /**
     * Runs on the main thread. REFRESH_CERSTATUS asks again for the registration status;
     * GETCERFICATIONSTATUS stores the reply and its code; INTENTTITLE sets a non-empty title.
     * Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventbus) {
        EventBusConfig type = eventbus.getType();
        String msg = "";
        switch (type) {
            case REFRESH_CERSTATUS:
                LoginUtils.getRegisterStatus(this, Utils.registerDataEncode(this, App.mmkv.getString("requestStatus", ""), null, "confirm"));
                break;
            case GETCERFICATIONSTATUS:
                msg = eventbus.getContent();
                App.mmkv.putString("loginData", msg);
                // The code stored here as requestCode controls the member-page link routing and
                // the scan-result handling; fastjson's getIntValue gives 0 when the code field is
                // missing.
                JSONObject jsonObject = JSON.parseObject(msg);
                int requestCode = jsonObject.getIntValue("code");
                App.mmkv.putInt("requestCode", requestCode);
                // VIP details are loaded only for code 200.
                if (requestCode == 200) {
                    Utils.getVipInfo(jsonObject);
                }
                break;
            case INTENTTITLE:
                String mmsg = eventbus.getContent();
                if (titlebar != null) {
                    if (mmsg != null && !"".equals(mmsg)) {
                        titlebar.setTitle(mmsg);
                    }
                }
                break;
        }
    }

    /**
     * Builds a javascript: URL that calls the page's getAppPos with longitude, latitude and a
     * province argument, and loads it into the WebView.
     */
    private void intentData(double longitude, double latitude) {
        String url = null;
        // Both values must be non-zero to skip the province lookup; for example, longitude 113.9
        // with latitude 0 still takes the area path.
        if (longitude != 0 && latitude != 0) {
            url = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
        } else {
            String area = App.mmkv.getString("area", "");
            String province = null;
            try {
                // The province is the first comma-separated part of the stored area, cut before
                // the province marker. For "广东省,深圳市", split[0] is "广东省" and the marker is at index
                // 2; since split[0] is a prefix of area, area.substring(0, 2) gives "广东". An area
                // with no comma passes a single space.
                if (!TextUtils.isEmpty(area) && area.contains(",")) {
                    String[] split = area.split(",");
                    if (split != null && split.length > 0) {
                        province = split[0];
                        if (province.contains("省")) {
                            province = area.substring(0, province.indexOf("省"));
                        }
                    }
                    url = "javascript:getAppPos('" + longitude + "','" + latitude + "','" + province + "')";
                } else {
                    url = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
                }
            } catch (Exception e) {
                LogUtils.iTag("传递js数据" + e.getMessage());
                e.printStackTrace();
            }
            LogUtils.iTag("传递js数据" + longitude + "," + latitude + area);
        }
        mWebView.loadUrl(url);
    }

    /**
     * Writes the WebView's back and forward list straight into the activity's outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mWebView.saveState(outState);
    }

    /**
     * Restores the WebView from the same bundle that onSaveInstanceState wrote into.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mWebView.restoreState(savedInstanceState);
    }

    /**
     * Saves the current history into the bundle taken from the saved state in initView, which
     * onResume restores from.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mWebView.saveState(webViewStateBundle);
    }

    /**
     * Only restores when initView found a webViewState bundle, so a fresh launch is left alone
     * when resuming.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (webViewStateBundle != null) {
            mWebView.restoreState(webViewStateBundle);
        }
    }

    /**
     * Maps three page names to a usage-time type and posts a STAYTIME event with the given time;
     * other names, or a null name, post nothing.
     */
    @Override
    protected void postUseTimeCollect(long time) {
        String timeType = "";
        if (name != null) {
            switch (name) {
                case "车辆追踪":
                    timeType = "JUMP_GPS_CAR";
                    break;
                case "积分商城":
                    timeType = "JUMP_MALL";
                    break;
                case "电子车牌":
                    timeType = "JUMP_CAR_NUMBER";
                    break;
                default:
                    break;
            }
        }
        if (!timeType.equals("")) {
            LogUtils.iTag("时长统计页面", time + timeType);
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.STAYTIME, timeType, time));
        }
    }

    /**
     * The back key takes the same path as the title bar button; any exception during that handling
     * closes the page. The method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 比较 KeyCode
        // public static final int KEYCODE_BACK
        // 常量值为 4。通过侦听这个按键的按下事件，
        // 并把当前网页切换到上一个浏览页面。
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (isError && !mWebView.canGoBack()) {
                    finish();
                } else {
                    callWebView();
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
        return false;
    }

    /**
     * Decides what back does. The error overlay being shown, the name tested here, or onlyback
     * closes the page. Otherwise, in order: an order-confirmation URL calls the page's backPrev;
     * the listed page names close when their URL is one of the listed entry pages; names outside
     * the exclusion list ask the page for backFun; excluded names step back through history or
     * finish.
     */
    private void callWebView() {
        LogUtils.iTag("dianjifanhui", "================" + mWebView.getUrl());
        if (!emptyWeb.isShown() && !name.contains("钱包密码") && !onlyback) {
            // The null check on getUrl is made only here; the later URL checks call contains on
            // getUrl directly.
            if (mWebView.getUrl()!= null && mWebView.getUrl().contains("#/order/confirmPay")) {
                //检测到订单确认，点击返回不在支付中按返回
                mWebView.loadUrl("javascript:backPrev()");
                return;
            }
            if (name.equals("电子车牌")|| name.equals("重置密码")|| name.equals("我的订单")|| name.equals("领取记录")|| name.equals("地址管理")|| name.equals("邀请有礼")|| name.equals("邀请进度")|| name.equals("用户钱包") ) {
                if (mWebView.getUrl().contains("dzcp/userRegister/isImEiRegistered")||mWebView.getUrl().contains("app_htmls/err2.html")
                        || mWebView.getUrl().contains("#/wallet/resetPwd")  || mWebView.getUrl().contains("#/wallet/pwd")
                        || mWebView.getUrl().contains("#/order/index") || mWebView.getUrl().contains("#/jfRecord/index")||mWebView.getUrl().contains("#/order/address")
                        || mWebView.getUrl().contains("/demos/invite") || mWebView.getUrl().contains("#/invite/index")||mWebView.getUrl().contains("#/wallet/index")) {
                    finish();
                    return;
                }
            }
            if (!name.equals("邀请有礼") && !name.contains("操作") && !name.contains("虚拟号码")
                    && !name.contains("AP查询") && !name.contains("手机特征码查询") && !name.contains("WIFI哨兵")
                    && !name.contains("设备管理") && !name.contains("携号转网") && !name.contains("预警中心")
                    && !name.contains("隐私政策") && !name.contains("用户协议")
                    && !name.contains("IMSI归属地") && !name.contains("IMEI机型") && !name.contains("IP查询")
                    && !name.contains("618超级狂欢节") && !name.contains("电子车牌") && !name.contains("信安线下服务网络")
                    && !mWebView.getUrl().contains("useragreement") && !mWebView.getUrl().contains("privacypolicy")) {
                // Names containing this text close the page instead of stepping back.
                if (name.contains("扫码")) {
                    finish();
                    return;
                }
                if (Utils.isFastClick()) {
                    finish();
                }
                // evaluateJavascript answers asynchronously with the string "true" or "false", so
                // the choice between backFun, history and finishing is made after this method has
                // returned.
                mWebView.evaluateJavascript("(typeof backFun === 'function')", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // Check if the value is true
                        if (Boolean.parseBoolean(value)) {
                            mWebView.loadUrl("javascript:backFun()");
                            LogUtils.d("WebView", "Page contains backfun method");
                        } else {
                            if (mWebView.canGoBack()) {
                                mWebView.goBack();
                            } else {
                                finish();
                            }
                            LogUtils.d("WebView", "Page does not contain backfun method");
                        }
                    }
                });
            } else {
                // Excluded names skip the backFun probe: they go back in history when they can and
                // finish otherwise.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Answers the pending file chooser for camera and picker results, and handles QR scan results.
     * isFileChooserOpen is cleared at the end for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onShowFileChooser", "onActivityResult" + requestCode);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE || requestCode== CAMERA_REQUEST_CODE) {
            if (filePathCallback != null) {
                try {
                    Uri[] result = null;
                    // A camera result uses cameraImageUri and is replaced by the compressed file,
                    // or by an empty array when compression returns null. Other results go through
                    // the platform's FileChooserParams.parseResult, and a cancel gives an empty
                    // array.
                    if (resultCode == RESULT_OK) {
                        if (requestCode == CAMERA_REQUEST_CODE) {
                            result = new Uri[]{cameraImageUri};
                            LogUtils.e("onShowFilecameraImageUri", cameraImageUri.toString());
                            String imagePath = ImageVideoCompressUtils.getRealPathFromURI(this, cameraImageUri);
                            File compressedImage = ImageVideoCompressUtils.compressImage(imagePath, 1048576, this);
                            if (compressedImage != null) {
                                LogUtils.e("onShowFileChoosercompressedImage", "压缩成功" + compressedImage.length());
                                result = new Uri[]{Uri.fromFile(compressedImage)};
                            } else {
                                LogUtils.e("onShowFileChoosercompressedImage", "压缩失败");
                                result = new Uri[]{};
                            }
                        } else {
                            if (data != null) {
                                LogUtils.e("onShowFileChooser", data.getData().toString());
                                result = android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                            }
                        }
                    } else {
                        result = new Uri[]{};
                    }
                    LogUtils.e("onShowFileChooser", result.length + "---");
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                } catch (Exception e) {
                    LogUtils.e("onSholinwFileChooserException", "---");
                    ToastUtils.showShort("选取异常，请稍后再试。");
                    filePathCallback.onReceiveValue(new Uri[]{});
                    filePathCallback = null;
                }
                filePathCallback = null;
                isFileChooserOpen = false;

            }
        } else if (requestCode == FILE_REQUEST_CODE) {
            if (filePathCallback != null) {
                Uri[] results = null;
                if (resultCode == RESULT_OK && data != null) {
                    if (data.getClipData() != null) {
                        //获取单图和多图
                        LogUtils.e("onShowFileChooser", "data.getClipData() != null");
                        int count = data.getClipData().getItemCount();
                        results = new Uri[count];
                        for (int i = 0; i < count; i++) {
                            try {
                                String imagePath = ImageVideoCompressUtils.getRealPathFromURI(this, data.getClipData().getItemAt(i).getUri());
                                LogUtils.e("onShowFileChooserimagePath1", imagePath);
                                File compressedImage = ImageVideoCompressUtils.compressImage(imagePath, 1048576, this);
                                if (compressedImage != null) {
                                    LogUtils.e("onShowFileChoosercompressedImage", "压缩成功");
                                    results[i] = Uri.fromFile(compressedImage);
                                } else {
                                    LogUtils.e("onShowFileChoosercompressedImage", "压缩失败");
                                    // a file that decodes as no image (a document) goes on as picked
                                    results[i] = data.getClipData().getItemAt(i).getUri();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Uri uri = data.getData();
                        if (uri != null) {
                            LogUtils.e("URI", "URI: " + uri.toString());
                            if (data.getData().toString().contains("document/video") || data.getData().toString().contains(".mp4")) {
                                LogUtils.e("onShowFileChooserimagePath", "视频");
                                Uri[] result = ImageVideoCompressUtils.compressVideo(this, data.getData());
                                if (result == null) {
                                    LogUtils.e("onShowFileChooserimagePath", "视频result==null");
                                    result = new Uri[]{data.getData()};
                                }
                                results = result;
                            } else {
                                try {
                                    String imagePath = ImageVideoCompressUtils.getRealPathFromURI(this, data.getData());
                                    LogUtils.e("onShowFileChooserimagePath图片", imagePath);
                                    File compressedImage = ImageVideoCompressUtils.compressImage(imagePath, 1048576, this);
                                    if (compressedImage != null) {
                                        LogUtils.e("onShowFileChoosercompressedImage", "压缩成功" + compressedImage.length());
                                        results = new Uri[]{Uri.fromFile(compressedImage)};
                                    } else {
                                        LogUtils.e("onShowFileChoosercompressedImage", "压缩失败");
                                        // a file that decodes as no image (a document) goes on as picked
                                        results = new Uri[]{uri};
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    results = new Uri[]{};
                                }
                            }
                            LogUtils.e("onShowFileChooser", results.length);
                        }
                    }
                    LogUtils.e("onShowFileChooser", String.valueOf(data.getData()));
                }
                // Recorded so that shouldOverrideUrlLoading drops a later navigation to this same
                // URL.
                beforurl = mWebView.getUrl();
                LogUtils.e("onShowFileChooser", "mWebView.getUrl()" + mWebView.getUrl() + "--");
                // A null result, from a cancel or missing data, is sent as an empty array, so the
                // callback is answered on every path before it is cleared.
                if (results != null) {
                    filePathCallback.onReceiveValue(results);
                    LogUtils.e("onShowFileChooser", results.length + "--");
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{});
                    LogUtils.e("onShowFileChooser", "kong");
                }
                filePathCallback = null;
                isFileChooserOpen = false;
            }
        } else if (requestCode == REQUEST_CODE_SCAN_ONE) {
            // The scan value is compared with Constant.HOST. Codes 204, 205 and 206 show the
            // status dialog; 200 opens the link with from and wxid parameters appended, wxid being
            // the stored openid or empty; any other code does nothing. Values that do not contain
            // the host go to Util.qrcodeencode.
            if (resultCode == RESULT_OK && data != null) {
                //返回扫码结果
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                String result = obj.getOriginalValue();
                if (result.contains(Constant.HOST)) {
                    Integer cerCode = App.mmkv.getInt("requestCode", 0);
                    String localWechatOpenId = App.mmkv.getString("openid", "");
                    if (cerCode == 204 || cerCode == 205 || cerCode == 206) {
                        new AlertDialogs(this).showCerDialog(cerCode, this);
                    } else {
                        if (cerCode == 200) {
                            Utils.goWeb(this, result + "&from=app&wxid=" + localWechatOpenId, "快速扫码");
                        }
                    }
                } else {
                    Util.qrcodeencode(result, waitDialog, this);
                }
            }
        }
        isFileChooserOpen = false;
    }

    private boolean checkStorageManagerPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * System back takes the same path as the title bar and the back key.
     */
    @Override
    public void onBackPressed() {
        callWebView();
    }

    @Override
    protected void onDestroy() {
        String endurl = mWebView.getUrl();
        LogUtils.e("endurl", endurl);
        if (endurl != null) {
            if (endurl.contains("order/address")) {
            }
        }
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * 跳转页面入口
     *
     * @param context 传递上下文对象
     * @param keyUrl  跳转的链接
     * @param keyName 跳转的名称
     */
    public static void startWeb(Context context, String keyUrl, String keyName, boolean showtitle) {
        // FLAG_ACTIVITY_NEW_TASK lets callers start this page from a non-Activity context such as
        // the application.
        context.startActivity(new Intent(context, TBSH5Activity.class).putExtra("showtitle", showtitle).putExtra("key_url", keyUrl).putExtra("key_name", keyName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 跳转页面入口
     *
     * @param context 传递上下文对象
     * @param keyUrl  跳转的链接
     * @param keyName 跳转的名称
     */
    public static void startWeb(Context context, String keyUrl, String keyName, String showName, boolean showtitle) {
        // With show_name, the title bar shows that text while key_name still drives routing and
        // back behaviour.
        context.startActivity(new Intent(context, TBSH5Activity.class).putExtra("showtitle", showtitle).putExtra("key_url", keyUrl).putExtra("show_name", showName).putExtra("key_name", keyName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    //获取底部虚拟导航的高度
    private int getNavigationBarHeight() {
        return 0;
    }

}
