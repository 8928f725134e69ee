/*
 * Shows a points-mall product, or a past order, in a WebView, with a bottom bar for redeeming the
 * product. onCreate reads the intent extras into fields, binds the views, configures the WebView
 * and loads the page; loadhtml uses those fields to choose the URL and the bar's behaviour. A
 * product is redeemed through a confirmation dialog that submits a default order, through
 * Pointsmallapplypage when the product type is "1", or, for equipment type 1, through a dialog
 * built from a code image URL. The WebView is paused, resumed and torn down along with the
 * activity.
 */
package com.zalderix.police.Activity.pointsmall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.okhttp.Constant;

import java.util.HashMap;
import java.util.Map;

import torvonor.iosdialog.widget.AlertDialog;

public class PointsWebviewpage extends AppCompatActivity {

    private WebView mWebView;
    private Button toapply;
    /**
     * Intent extra keys read by getintentdata; launching code must use these same names.
     */
    public static String PDURL = "PDURL";
    public static String PRODUCTID = "PRODUCTID";
    public static String USESCORE = "USESCORE";
    public static String PRODUCTTYPE = "PRODUCTTYPE";
    public static String ORDERID = "ORDERID";
    public static String CODEIMAGR = "CODEIMAGR";
    public static String EQUIPTYPE = "EQUIPTYPE";
    private String producttype = "";
    private String productId = "";
    private String usescore = "";
    private String orderId = "";
    private String pdurl = "";
    private String codeUrl = "";
    /**
     * Equipment type 1 switches the bar to the code-image dialog; 0 means the extra was absent or
     * zero.
     */
    private Integer queipType = 0;
    private ImageView backimg;
    private TextView title;
    /**
     * True only when a non-empty ORDERID was passed; loadhtml then shows the order view instead of
     * the product.
     */
    private boolean ishistory = false;
    private LinearLayout toapplylayout;
    private LinearLayout errorlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pointsmallwebviewlayout);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        getintentdata();
        initview();
    }

    /**
     * PDURL must be present and non-empty, and at least one of PRODUCTID or ORDERID must be
     * present, even with an empty value; otherwise a toast is shown and finish is called. Every
     * other extra is optional and keeps its empty or zero default when it is missing or empty.
     */
    private void getintentdata() {
        Intent intent = getIntent();
        if (intent.hasExtra(PDURL) && !"".equals(intent.getStringExtra(PDURL))) {
            pdurl = intent.getStringExtra(PDURL);
        } else {
            Xtoastutils.info("商品初始化失败，请稍后再试");
            finish();
            return;
        }
        if (!intent.hasExtra(PRODUCTID) && !intent.hasExtra(ORDERID)) {
            Xtoastutils.info("商品初始化失败，请稍后再试");
            finish();
            return;
        } else {
            if (intent.hasExtra(ORDERID) && !"".equals(intent.getStringExtra(ORDERID))) {
                orderId = intent.getStringExtra(ORDERID);
                ishistory = true;
            } else {
                ishistory = false;
            }
            if (intent.hasExtra(PRODUCTID) && !"".equals(intent.getStringExtra(PRODUCTID))) {
                productId = intent.getStringExtra(PRODUCTID);
            }
            if (intent.hasExtra(USESCORE) && !"".equals(intent.getStringExtra(USESCORE))) {
                usescore = intent.getStringExtra(USESCORE);
            }
            if (intent.hasExtra(PRODUCTTYPE) && !"".equals(intent.getStringExtra(PRODUCTTYPE))) {
                producttype = intent.getStringExtra(PRODUCTTYPE);
            }
            if (intent.hasExtra(EQUIPTYPE) && intent.getIntExtra(EQUIPTYPE, 0) != 0) {
                queipType = intent.getIntExtra(EQUIPTYPE, 0);
            }
            if (intent.hasExtra(CODEIMAGR) && !"".equals(intent.getStringExtra(CODEIMAGR))) {
                codeUrl = intent.getStringExtra(CODEIMAGR);
            }
        }
    }

    private void initview() {
        backimg = findViewById(R.id.webviewback);
        title = findViewById(R.id.pointstitlebar);
        mWebView = findViewById(R.id.pointswebview);
        toapply = findViewById(R.id.toapply);
        toapplylayout = findViewById(R.id.toapplylayout);
        errorlayout = findViewById(R.id.errorlayout);
        backimg.setOnClickListener(view -> {
            finish();
        });
        websetting();
        loadhtml();
    }

    /**
     * JavaScript and DOM storage are enabled for the mall pages, and LOAD_NO_CACHE makes each load
     * use the network instead of cached copies.
     */
    private void websetting() {
        // The mixed-content setting exists only from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(false);//不支持缩放
        settings.setLoadWithOverviewMode(true);
        //将图片调整到适合屏幕的大小
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        saveData(settings);
        newWin(settings);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
    }

    private void loadhtml() {
        // The product view needs a non-history launch and a non-empty score; otherwise the bar is
        // hidden and the order URL is loaded, with whatever orderId holds.
        if (!ishistory && !"".equals(usescore)) {
            toapplylayout.setVisibility(View.VISIBLE);
            if (queipType != 1) {
                // The score and the stored "integral" balance must both parse as integers, or
                // valueOf throws. For example a score of 500 against a balance of 300 gives 500 >
                // 300, so the button is relabelled and gets no click listener.
                if (Integer.valueOf(usescore) > Integer.valueOf(Sputils.get("integral", "0"))) {
                    toapply.setText("积分不足，无法兑换");
                    toapply.setBackgroundResource(R.mipmap.pointsmalllongbtbg);
                } else {
                    toapply.setOnClickListener((view) -> {
                        // Product type "1" opens Pointsmallapplypage with the score and product
                        // id; every other type confirms through showapplyDialog.
                        if (!producttype.equals("1")) {
                            showapplyDialog(this, usescore);
                        } else {
                            startActivity(new Intent(this, Pointsmallapplypage.class)
                                    .putExtra(Pointsmallapplypage.USESCORE, usescore)
                                    .putExtra(Pointsmallapplypage.PRODUCTID, productId));
                        }
                    });
                }
                // The query is appended with "?", so pdurl must not already carry a query string.
                mWebView.loadUrl(pdurl + "?productId=" + productId);
            } else {
                mWebView.loadUrl(pdurl + "?productId=" + productId);
                toapply.setText("获取优惠价");
                toapply.setOnClickListener((view) -> {
                            // codeUrl is treated as a path relative to Constant.TESTHOST.
                            String url = Constant.TESTHOST + codeUrl;
                            new AlertDialogs(this).showIntegralDialog(this, url);
                        }
                );
            }
        } else {
            toapplylayout.setVisibility(View.GONE);
            title.setText("订单详情");
            mWebView.loadUrl(pdurl + "?orderId=" + orderId);
        }
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Any reported load error hides the redeem bar and shows the error layout; nothing in
            // this class hides the error layout again.
            toapplylayout.setVisibility(View.GONE);
            errorlayout.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation loads in this same WebView rather than in an outside browser.
            view.loadUrl(url);
            return true;
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // The requested new window is pointed back at this WebView, so a page that opens a
            // window keeps loading in place.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            // 设置WebView为新创建的WebView
            transport.setWebView(view);
            // 发送消息给resultMsg
            resultMsg.sendToTarget();
            return true;
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        // pauseTimers applies to all WebViews in the process, so the matching resumeTimers in
        // onResume is needed or JavaScript timers stay stopped.
        mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.resumeTimers();
        Utils.checkIsloginUser(this, false);
    }

    private void newWin(WebSettings settings) {
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void saveData(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // Cache files go in the app's internal cache directory.
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath()); //缓存地址
    }

    private void showapplyDialog(Activity activity, String usescore) {

        // With setCancelable(false) the dialog closes only through its buttons; the negative one
        // does nothing else.
        new AlertDialog(activity).builder().setCancelable(false)
                .setTitle("确认兑换")
                .setapplyMsg(usescore)
                .setPositiveButton("确定", (view -> {
                    // Submits a fixed order of one unit with blank address fields and the stored
                    // phone number through Pointsmallapplypage.applylist.
                    Map<String, String> buyinfo = new HashMap<>(16);
                    buyinfo.put("name", "");
                    buyinfo.put("telephone", Sputils.get("phone", ""));
                    buyinfo.put("province", "");
                    buyinfo.put("city", "");
                    buyinfo.put("county", "");
                    buyinfo.put("address", "");
                    buyinfo.put("productId", productId);
                    buyinfo.put("count", "1");
                    Pointsmallapplypage.applylist(activity, buyinfo, true);
                })).setNegativeButton("取消", (view -> {

        })).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            //如果先调用destroy()方法，则会命中if (isDestroyed()) return;这一行代码，需要先onDetachedFromWindow()，再destroy()
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            // The cast above assumes the WebView still has a parent view group.
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            // Clearing the field makes the null check skip the teardown if onDestroy runs again.
            mWebView = null;
        }
    }
}
