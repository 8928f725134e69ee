package com.zalderix.police.Fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Webview.WebViewAddJSUtile;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * The main screen's points-mall tab: the mall's web page (the "积分商城" address the home page stores
 * under "integralLoadUrl"), in the same web page layout as FragmentProduct.
 */
public class FragmentPointmall extends Fragment {

    private Unbinder unbinder;
    @BindView(com.zalderix.police.R.id.fl_video)
    FrameLayout mLayout;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(com.zalderix.police.R.id.wv)
    WebView mWebView;
    @BindView(R.id.cancel)
    TextView exit;
    @BindView(R.id.confirm)
    TextView refresh;
    @BindView(R.id.emptyWeb)
    FrameLayout emptyWeb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(com.zalderix.police.R.layout.activity_video_view, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        initView();
        return parentView;
    }

    private void initView() {
        titlebar.disableLeftView();
        titlebar.setTitle("积分商城");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new MallWebViewClient());
        mWebView.setWebChromeClient(new MallChromeClient());
        mWebView.addJavascriptInterface(new ClosePage(getActivity()), "Android");
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");
        refresh.setOnClickListener(v -> loadMall());
        exit.setOnClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        });
        loadMall();
    }

    /**
     * The address is read each time, since the home page stores it only once its reply is parsed.
     * Without one the empty page is shown, and refresh tries again.
     */
    private void loadMall() {
        String url = Sputils.get("integralLoadUrl", "");
        LogUtils.iTag("积分商城", url);
        if (TextUtils.isEmpty(url)) {
            mWebView.setVisibility(View.GONE);
            emptyWeb.setVisibility(View.VISIBLE);
        } else {
            mWebView.loadUrl(url);
        }
    }

    /** Back inside the mall's pages; false when there is no page to go back to. */
    public boolean onKeyDownChild() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mWebView.destroy();
        unbinder.unbind();
    }

    private class MallWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the mall's own site loads here, beside the bridges; another opens in the browser.
            if (!WebViewAddJSUtile.openedOutside(getContext(), Sputils.get("integralLoadUrl", ""), url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            emptyWeb.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                mWebView.setVisibility(View.GONE);
                emptyWeb.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (request.isForMainFrame()) {
                mWebView.setVisibility(View.GONE);
                emptyWeb.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Full-screen video from the page goes into fl_video over the title bar. */
    private class MallChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomViewCallback = callback;
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            titlebar.setVisibility(View.GONE);
        }

        @Override
        public void onHideCustomView() {
            if (mCustomView == null) {
                return;
            }
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.GONE);
            mCustomViewCallback.onCustomViewHidden();
            titlebar.setVisibility(View.VISIBLE);
        }
    }
}
