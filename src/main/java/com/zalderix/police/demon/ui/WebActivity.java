package com.zalderix.police.demon.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.StringUtils;

public class WebActivity extends AppCompatActivity {
    private static final String LOG_TAG = WebActivity.class.getSimpleName();

    private WebView mWebView;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        mWebView = findViewById(R.id.web_view);
        mToolbar = findViewById(R.id.toolbar_sports);

        setSupportActionBar(mToolbar);
        onWebSetting();

        Intent intent = getIntent();
        if (intent.hasExtra("key_url")) {
            loadUrl(intent.getStringExtra("key_url"));
        }
        if (intent.hasExtra("key_brand")) {
            String brand = intent.getStringExtra("key_brand");
            if (StringUtils.isEmpty(brand)) {
                return;
            }
            switch (brand) {
                case "huawei":
                    mToolbar.setTitle("华为系列机型设置");
                    break;
                case "xiaomi":
                    mToolbar.setTitle("小米系列机型设置");
                    break;
                case "oppo":
                    mToolbar.setTitle("OPPO系列机型设置");
                    break;
                case "vivo":
                    mToolbar.setTitle("VIVO系列机型设置");
                    break;
                case "meizu":
                    mToolbar.setTitle("魅族系列机型设置");
                    break;
            }
        }
    }

    private void onWebSetting() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setTextZoom(100);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
    }

    public void loadUrl(String url) {
        if (mWebView != null && !StringUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.iTag(LOG_TAG, "onKeyDown: keyCode -- " + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                LogUtils.iTag(LOG_TAG, "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_BACK:
                LogUtils.iTag(LOG_TAG, "KeyEvent.KEYCODE_BACK");
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            case KeyEvent.KEYCODE_MENU:
                LogUtils.iTag(LOG_TAG, "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                LogUtils.iTag(LOG_TAG, "KeyEvent.KEYCODE_APP_SWITCH");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
