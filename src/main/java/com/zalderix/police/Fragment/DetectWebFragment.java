/*
 * Shows a detection web page in a WebView inside a fragment, with a progress bar, an error panel
 * holding retry and close buttons, and a wait dialog driven by EventBus events. onCreateView binds
 * the views with ButterKnife, reads the URL from the fragment arguments and registers on EventBus.
 * onViewCreated builds the dialog, then configures and loads the WebView. Page callbacks swap
 * between the WebView and the error panel. onDestroyView unregisters and unbinds, which nulls the
 * bound views, so the callbacks check them for null.
 */
package com.zalderix.police.Fragment;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;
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
import com.zalderix.police.Webview.GoToCallPhone;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.ShowDialog;
import com.zalderix.police.Webview.ShowWebDialog;
import com.zalderix.safety.R;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetectWebFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind; calling unbind in onDestroyView nulls every bound view field.
     */
    private Unbinder bind;
    /**
     * Page address read once from the arguments, then reused by the retry button and by
     * setUserVisibleHint.
     */
    private String detectUrl;
    /**
     * Created in onViewCreated and shown or hidden only from onEventMainThread.
     */
    public BaseDialog waitDialog;
    @BindView(R.id.cancel)
    TextView exit;
    @BindView(R.id.confirm)
    TextView refresh;
    @BindView(R.id.emptyWeb)
    FrameLayout emptyWeb;
    @BindView(com.zalderix.police.R.id.webView)
    WebView mWebView;
    @BindView(com.zalderix.police.R.id.progressBar1)
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(com.zalderix.police.R.layout.fragment_detect_web, container, false);
        bind = ButterKnife.bind(this, inflate);
        // The key is read as "dectetUrl"; the arguments must be set, and a missing key leaves
        // detectUrl null.
        detectUrl = getArguments().getString("dectetUrl");
        // Registration here is paired with unregister in onDestroyView, so each view lifetime
        // registers once; EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        LogUtils.iTag("yougantance", "onCreateView: "+detectUrl );
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog must exist before onEventMainThread gets a show or close event, because that
        // handler uses it without a null check.
        waitDialog = new WaitDialog.Builder(getActivity()).setMessage(getString(com.zalderix.police.R.string.common_loading)).create();
        setWebSeeting();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops dialog events once the view is gone; unbind then nulls the bound
        // views, which the WebView callbacks check for.
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }
    @SuppressLint({"MissingPermission", "JavascriptInterface"})
    private void setWebSeeting() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        // 支持配置
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码
        // The bridge objects added below can only be reached from page scripts while JavaScript is
        // on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true); // 显示原生的缩放控件
        webSettings.setDefaultFontSize(12);

        // Each object is exposed to page scripts under the given global name, so the page reaches
        // them as window.Android, window.Android4, window.AndroidWx and window.AndroidCall;
        // renaming one breaks those page calls.
        mWebView.addJavascriptInterface(new ShowDialog(), "Android");
        mWebView.addJavascriptInterface(new ShowWebDialog(getActivity()), "Android4");
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");
        mWebView.addJavascriptInterface(new GoToCallPhone(getActivity()), "AndroidCall");
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // setMixedContentMode exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // https网页加载http网页图片
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);//开启硬件加速
        mWebView.loadUrl(detectUrl);
        LogUtils.dTag("开关机探测", detectUrl);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it with that progress, so 40
                // shows the bar at 40.
                if (newProgress == 100) {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the detection page's own site loads here, beside the bridges; another opens in the browser.
                return WebViewAddJSUtile.openedOutside(getContext(), detectUrl, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every page start hides the error panel and shows the WebView again, which is how
                // a retry from the panel restores the page.
                super.onPageStarted(view, url, favicon);
                if (emptyWeb!=null) {
                    emptyWeb.setVisibility(View.GONE);
                }
                if (mWebView!=null){
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            // 断网或者网络连接超时
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback carries no frame information, so any error it reports
                // replaces the page with the error panel; all three views are checked because
                // unbind may have nulled them.
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (emptyWeb == null || mWebView == null || progressBar == null) return;
                emptyWeb.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error panel; a failed image or script leaves
                // the loaded page visible.
                if (request.isForMainFrame() && emptyWeb != null) {
                    emptyWeb.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden here as well as at progress 100, so it goes away even if a
                // progress of 100 is never reported.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // An HTTP error status for the main document, such as a 404 on detectUrl, is
                // handled like a connection failure; subresource statuses are ignored.
                if (request.isForMainFrame() && emptyWeb != null) {
                    emptyWeb.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                }
            }

        });
        // Retry reloads the stored URL, and onPageStarted then hides the error panel.
        refresh.setOnClickListener(v -> mWebView.loadUrl(detectUrl));
        // Close finishes the host activity, not just this fragment.
        exit.setOnClickListener(v -> getActivity().finish());


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case SHOWCLOSEDIALOG:
                String content = event.getContent();
                if (content.equals("show"))
                    waitDialog.show();
                else if (content.equals("close")) {
                    // The isShowing check makes a repeated close harmless.
                    if (waitDialog.isShowing()) waitDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mWebView != null && detectUrl != null && !TextUtils.isEmpty(detectUrl))
                mWebView.loadUrl(detectUrl);

        }
    }
}
