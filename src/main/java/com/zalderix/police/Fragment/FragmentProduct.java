/*
 * Shows a menu web page in a WebView, with native bridges, a fallback panel on load errors and a
 * full-screen slot for page video. onCreateView inflates and binds the layout, registers with
 * EventBus and calls initView, which configures the WebView, builds keyUrl from the stored openid
 * and loads it. HelloWebViewClient decides where links load and swaps between the WebView and
 * emptyWeb; MyWebChromeClient moves full-screen video into mLayout and hides the title bar. The
 * host can route back presses through onKeyDownChild, and onDestroy releases the WebView.
 */
package com.zalderix.police.Fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentProduct extends Fragment {

    private View parentView;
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
    /**
     * Menu page address built once in initView; both the refresh button and the off-site check in
     * HelloWebViewClient use it.
     */
    private String keyUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(com.zalderix.police.R.layout.activity_video_view,container,false);
        unbinder = ButterKnife.bind(this,parentView);
        // Registered here and unregistered in onDestroyView, so each created view holds one
        // registration; EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this);
        // initView needs the bound fields, so it must follow ButterKnife.bind.
        initView();
        //防止长按点击跳转后返回控件失效
        titlebar.setOnLongClickListener(null);
        return parentView;
    }

    /**
     * Applies the WebView settings, loads the menu page and wires the clients, bridges and refresh
     * button; requireNonNull on getActivity() makes it throw if the fragment is detached.
     */
    protected void initView() {
        titlebar.disableLeftView();
        //窗口开启硬件加速
        Objects.requireNonNull(getActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        //设置webview使用硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = mWebView.getSettings();
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //开启JS支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许应用程序资源缓存,然后在每次请求这些数据之前检查它们发生了变化。默认false
        webSettings.setAppCacheEnabled(true);
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);
        //页面是否可以缩放,默认true
        webSettings.setSupportZoom(false);
        //使用宽视图
        webSettings.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放。适应屏幕大小，优先最合适
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //展示网页内默认出现的放大缩小控件
        webSettings.setDisplayZoomControls(false);
        //设置默认字体大小
        webSettings.setDefaultFontSize(12);
        //启用插件
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //混合内容只允许图片等被动内容，不允许脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A missing openid falls back to an empty string, which is still passed to getMenuContest.
        String open_id = Sputils.get("openid","");
        List<String> mulist = Utils.getMenuContest(getContext(), open_id, "PC");
        // The list must hold at least two entries or get(1) throws; the second goes into parameter
        // a and the first into b, so a list [x, y] gives menuUrl?a=y&b=x. Values are appended
        // without URL encoding.
        keyUrl = Constant.menuUrl+"?a="+mulist.get(1)+"&b="+mulist.get(0);
        mWebView.loadUrl(keyUrl);
        LogUtils.iTag("加载: ", keyUrl);
        mWebView.setWebViewClient(new FragmentProduct.HelloWebViewClient());
        // Page script reaches ClosePage as window.Android and IntentWxH5 as window.AndroidWx;
        // renaming either breaks the page's calls.
        mWebView.setWebChromeClient(new FragmentProduct.MyWebChromeClient());
        //js交互
        mWebView.addJavascriptInterface(new ClosePage( getActivity ()), "Android");
        //js交互
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");
        //刷新
        refresh.setOnClickListener(v->{
            // Reloads keyUrl rather than the current page, so refresh after following links
            // returns to the menu start.
            mWebView.loadUrl(keyUrl);
        });

    }




    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentorientation = newConfig.orientation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
        mWebView = null;
    }
    /**
     * Lets the host route a back press into the WebView: with history it goes back one page and
     * returns true, otherwise it returns false so the caller handles the press.
     */
    public  boolean onKeyDownChild() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    //原生调用js方法
    private void  callWebView(){
        //无参调用方法 backFun（）为js方法名
        mWebView.loadUrl("javascript:backFun()");
    }

    /**
     * WebView加载及错误处理
     */
    private class HelloWebViewClient extends WebViewClient {
        /**
         * Always returns true, so the WebView never loads a URL by itself; URLs kept in this view
         * are loaded explicitly with view.loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the menu page's own site loads here, beside the bridges; another opens in the browser.
            if (!WebViewAddJSUtile.openedOutside(getContext(), keyUrl, url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load hides the error panel and shows the WebView, so a refresh after an
            // error brings the page back.
            if (emptyWeb!=null){
                emptyWeb.setVisibility(View.GONE);
            }
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures switch to emptyWeb; a failed image or script leaves the
            // page visible.
            if (request.isForMainFrame()){
                emptyWeb.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
        }

        //此方法已经废弃但在早期的android版本中仍可使用
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // This older callback has no request to test, so every error it reports switches to
            // the error panel.
            emptyWeb.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // An HTTP error status on the page itself, such as 404, shows emptyWeb; error statuses
            // on subresources are ignored.
            if (request.isForMainFrame()){
                mWebView.setVisibility(View.GONE);
                emptyWeb.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    /**
     * 视频播放相关的监听
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * mCustomView is the full-screen view currently shown, null when none; mCustomViewCallback
         * is kept to tell the WebView when that view is closed.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        /**
         * 播放网络视频时全屏会被调用的方法
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                // Ending the new view through its own callback keeps at most one full-screen view
                // in mLayout.
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            //设置 FrameLayout 可见
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            titlebar.setVisibility(View.GONE);
        }

        /**
         * 视频播放退出全屏会被调用的
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (mCustomView == null)
                return;
            mCustomView.setVisibility(View.GONE);
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.GONE);
            // The callback is notified inside a try so that an exception there still lets the
            // title bar come back.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception ignored) {
            }
            titlebar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {


    }

}
