/*
 * Shows a service page in a WebView, loaded with the stored openid and phone, and feeds it
 * location data on request. onCreateView binds views, registers with EventBus and calls initDatas,
 * which sets the status bar, reads intent extras and calls setWebSeeting to install clients,
 * settings, bridges and button handlers before starting the load. The WebViewClient hands weixin
 * pay links to an installed app, lets WebViewAddJSUtile.openedOutside take other off-site links,
 * and reloads the rest with a Referer header; error callbacks swap the WebView for emptyWeb. A
 * REFRESHSERVEL event calls intentData, which passes coordinates or a saved area to page script
 * through getAppPos.
 */
package com.zalderix.police.Fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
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
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.Webview.WebViewAddJSUtile;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.GpsUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.Webview.GoToCallPhone;
import com.zalderix.police.Webview.IntentDatas;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.ShowSelectPop;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentServer extends Fragment {

    private Unbinder unbinder;
    private View parentView;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(com.zalderix.police.R.id.webview)
    WebView mWebView;
    @BindView(R.id.cancel)
    TextView exit;
    @BindView(R.id.confirm)
    TextView refresh;
    @BindView(R.id.emptyWeb)
    FrameLayout emptyWeb;
    private String keyUrl;
    private String name;
    private boolean isError;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(com.zalderix.police.R.layout.activity_wx,container,false);
        unbinder = ButterKnife.bind(this,parentView);
        // Paired with unregister in onDestroyView; each view creation registers once, and EventBus
        // throws on a second register of the same object.
        EventBus.getDefault().register(this);
        // initDatas needs the bound titlebar and mWebView, so it follows ButterKnife.bind.
        initDatas();
        //防止长按点击跳转后返回控件失效
        titlebar.setOnLongClickListener(null);



        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The clients are installed before loadUrl, so the first page's title, errors and link clicks
     * already go through them.
     */
    private void setWebSeeting() {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // super is not called; each new load hides the error panel and shows the WebView,
                // so refresh after an error brings the page back.
                if (emptyWeb!=null){
                    emptyWeb.setVisibility(View.GONE);
                }
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The pay scheme URL becomes an ACTION_VIEW intent, started only if some activity
                // resolves it, else a toast is shown; returning true keeps the WebView from trying
                // to load the scheme itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (getContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    } else {
                        Xtoastutils.info("调用失败，请检查是否安装微信");
                    }
                    return true;
                } else if (!"wx.tenpay.com".equalsIgnoreCase(Uri.parse(url).getHost())
                        && WebViewAddJSUtile.openedOutside(getContext(), Constant.wlroot, url)) {
                    // Another site opened in the browser, away from this page's bridges. WeChat's H5 pay
                    // page still loads here, with the Referer it checks, and hands on to weixin://wap/pay.
                    return true;
                } else {
                    //本站其他地址带上Referer加载
                    Map<String, String> extraHeaders = new HashMap<>();
                    // Reached for wx.tenpay.com and for URLs that openedOutside does not take;
                    // returning true after this loadUrl replaces the default load, which would not
                    // carry the Referer header set to Constant.wlroot.
                    extraHeaders.put("Referer", Constant.wlroot);
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load, so a page with an invalid certificate
                // is never shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            //主页面HTTP错误时显示错误页
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only an HTTP error status for the page itself shows emptyWeb; failing
                // subresources leave the page up.
                if (request.isForMainFrame()){
                    mWebView.setVisibility(View.GONE);
                    emptyWeb.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 加载出错时显示错误页（旧版本回调）
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback carries no request, so every error it reports swaps to the
                // error panel.
                emptyWeb.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
               isError=true;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Main-frame errors swap to emptyWeb; isError is set for subresource errors as well.
            if (request.isForMainFrame()){
                emptyWeb.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
                isError = true;
        }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String web_title) {
                // The page's title, or the fixed default when the page sends an empty one, becomes
                // the title bar text.
                if (!TextUtils.isEmpty(web_title)) {
                    titlebar.setTitle(web_title);
                } else {
                    titlebar.setTitle("网点服务");
                }
                super.onReceivedTitle(view, web_title);
            }

        });


        // Unlike FragmentProduct, app cache is off here and zoom with its on-screen controls is
        // on.
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = mWebView.getSettings();
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //开启JS支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许应用程序资源缓存,然后在每次请求这些数据之前检查它们发生了变化。默认false
        webSettings.setAppCacheEnabled(false);
        //页面是否可以缩放,默认true
        webSettings.setSupportZoom(true);
        //使用宽视图
        webSettings.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放。适应屏幕大小，优先最合适
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //展示网页内默认出现的放大缩小控件
        webSettings.setDisplayZoomControls(true);
        //设置默认字体大小
        webSettings.setDefaultFontSize(12);
        //启用插件
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //混合内容只允许图片等被动内容，不允许脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A missing openid or phone becomes an empty string; both are appended to SERVELINFO as
        // stored, without URL encoding.
        String open_id = Sputils.get("openid", "");
        String phone = Sputils.get("phone", "");
        mWebView.loadUrl(Constant.SERVELINFO+"?wxid="+open_id+"&phone="+phone);
        LogUtils.iTag("加载网址", keyUrl);
        //js交互
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");
        //网点数据
        mWebView.addJavascriptInterface(new ShowSelectPop(getActivity()), "Android3");
        //拨打电话
        mWebView.addJavascriptInterface(new GoToCallPhone(getActivity()), "Android4");
        // Page script reaches each bridge under the name passed here, such as window.Android5 for
        // IntentDatas; renaming one breaks the page's calls.
        mWebView.addJavascriptInterface(new IntentDatas(getActivity()), "Android5");
        //刷新
        refresh.setOnClickListener(v -> {
            // reload repeats the current page, not the starting URL.
            mWebView.reload();
        });
        //返回上一页
        exit.setOnClickListener(v -> {
            // With no history this button does nothing.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        });
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {

     // Only REFRESHSERVEL acts, passing the coordinates held in GpsUtils.longitudeBd and
     // latitudeBd to intentData; other event types are ignored.
     switch (event.getType()){
         //刷新网点定位
         case REFRESHSERVEL:
             intentData(GpsUtils.longitudeBd, GpsUtils.latitudeBd);
             break;
         default:
             break;
     }
    }

    protected void initDatas() {
        // Makes the status bar transparent with dark icons drawn over this fragment's layout.
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true).init();
        // Extras come from the host activity's intent, so getActivity() must be non-null here.
        keyUrl = getActivity().getIntent().getStringExtra("key_url");
        name = getActivity().getIntent().getStringExtra("key_name");
        LogUtils.iTag("网址", keyUrl);
        titlebar.setLeftImageDrawable(null);
        setWebSeeting();
    }


    /**
     * Lets the host route a back press into page history; false means there was none and the
     * caller should handle it.
     */
    public  boolean onKeyDownChild() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private void intentData(double longitude, double latitude) {
        String url;
        // Both coordinates nonzero counts as a fix: 113.9 and 22.5 give
        // javascript:getAppPos('113.9','22.5',' '). A zero in either falls back to the saved area.
        if (longitude != 0.0 && latitude != 0.0) {
            url = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
        } else {
            //没有定位时取保存的地区
            String city = Sputils.get("area", "");
            url = null;
            try {
                // The area is the text before the province character, or else the city character,
                // in the first comma-separated part: 广东省,深圳市 gives 广东. Without a comma the page
                // gets a blank area; a value of only commas splits to an empty array, leaving area
                // null, which concatenates as the text null.
                if (!TextUtils.isEmpty(city)&&city.contains(",")) {
                    String area;
                    String[] res = city.split(",");
                    if (res != null && res.length > 0) {
                        String first = res[0];
                        if (first.contains("省")) {
                            // first is the start of city, so an index found in first is the same
                            // position in city.
                            area = city.substring(0, first.indexOf("省"));
                        } else if (first.contains("市")) {
                            area = city.substring(0, first.indexOf("市"));
                        } else {
                            area = first;
                        }
                    } else {
                        area = null;
                    }
                 url = "javascript:getAppPos('" + longitude + "','" + latitude + "','" + area + "')";
                }else{
                    url = "javascript:getAppPos('" + longitude + "','" + latitude + "'," + "' ')";
                }
            }catch (Exception e){
            }
            LogUtils.iTag("传递js数据" + longitude + "," + latitude + city);
        }
        // A javascript: URL runs getAppPos inside the loaded page instead of navigating away.
        mWebView.loadUrl(url);
    }
    //原生调用js方法
    private void  callWebView(){
        //无参调用方法 backFun（）为js方法名
        mWebView.loadUrl("javascript:backFun()");
    }
}
