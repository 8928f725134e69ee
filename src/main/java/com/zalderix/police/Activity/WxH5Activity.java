package com.zalderix.police.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.okhttp.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * A web page that can hand a WeChat H5 payment over to WeChat (membership, top-up): extras
 * "key_url" (the page) and "key_name" (its title).
 */
public class WxH5Activity extends AppCompatActivity {
    TextView exit;
    TextView show;
    TextView refresh;
    FrameLayout emptyWeb;
    TitleBar titlebar;
    WebView mWebView;
    ProgressBar progressBar;
    TextView helpDoc;

    private Unbinder unbinder;
    private String keyUrl;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx);
        unbinder = ButterKnife.bind(this);
        keyUrl = getIntent().getStringExtra("key_url");
        name = getIntent().getStringExtra("key_name");
        titlebar.setTitle(TextUtils.isEmpty(name) ? "" : name);
        titlebar.setLeftClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        refresh.setOnClickListener(v -> load(keyUrl));
        exit.setOnClickListener(v -> finish());
        setWebView();
        load(keyUrl);
    }

    private void load(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", Constant.wlroot);
        mWebView.loadUrl(url, extraHeaders);
    }

    private void setWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                emptyWeb.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    } else {
                        Xtoastutils.info("调用失败，请检查是否安装微信");
                    }
                    return true;
                }
                load(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    mWebView.setVisibility(View.GONE);
                    emptyWeb.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(title)) {
                    titlebar.setTitle(title);
                }
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.addJavascriptInterface(new ClosePage(this), "Android");
        mWebView.addJavascriptInterface(new IntentWxH5(this), "AndroidWx");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
