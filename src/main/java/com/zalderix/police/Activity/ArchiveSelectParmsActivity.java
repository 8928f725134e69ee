/*
 * A two-part filter screen that sends its choices back to the caller. One part is a two-column
 * grid of person types loaded from the server, with the types named in the comma-separated "type"
 * extra selected in advance. The other part is an organization web page in searchWebView; EventBus
 * events replace orgs and orgsId while the screen is open. Submit returns result code 1 with the
 * selected types joined by commas, plus the org and orgId values. Cancel returns code 1 with empty
 * type and org. onCreate must bind views and call viewInit before dataInit, because dataInit uses
 * the adapter, webError and searchWebView.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.Adapter.ArchiveGridAdapter;
import com.zalderix.police.Moudle.PersionTypeResponseBean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Webview.AndroidDataClass;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.HttpCallBack;
import com.zalderix.police.okhttp.Httphelper2;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both buttons share this listener, and onClick tells them apart by view id.
 */
public class ArchiveSelectParmsActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "ArchiveSelectParmsActivity";
    private TitleBar titlebar;
    private RecyclerView recyclerView;
    private ArchiveGridAdapter adapter;
    private Button submit;
    private Button cancel;
    private BaseDialog waitDialog;
    /**
     * Comma-separated type names from the "type" extra; these only decide which grid cells start
     * selected.
     */
    private String types;
    /**
     * Organization text from the "org" extra; EventBus events overwrite it, and it goes back as
     * "org".
     */
    private String orgs;
    @BindView(R.id.searchWebView)
    WebView searchWebView;
    private LinearLayout webError;

    /**
     * Organization id from the "orgId" extra or the latest event; it is added to the page URL and
     * returned as "orgId".
     */
    private String orgsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_select_parms);
        // This fills searchWebView, so it has to come before dataInit, which loads the page.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy; onEventMainThread receives events on the
        // main thread.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();

        viewInit();
        dataInit();
    }

    private void viewInit() {
        // The titlebar, cancel and recyclerView ids come from com.zalderix.safety.R, not from this
        // package's R, but they must still be present in this layout.
        titlebar = findViewById(com.zalderix.safety.R.id.titlebar);
        webError = findViewById(R.id.webError);
        titlebar.setLeftClickListener((view) -> {
            finish();
        });
        submit = findViewById(R.id.submit);
        cancel = findViewById(com.zalderix.safety.R.id.cancel);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);

        recyclerView = findViewById(com.zalderix.safety.R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter=new ArchiveGridAdapter(this);
        recyclerView.setAdapter(adapter);

        // The adapter keeps the selection state itself; confirmData later reads it back through
        // getSelect.
        adapter.setOnItemClickListener((view, position) -> {
            adapter.setIndexState(position);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void webViewSetting() {

        searchWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = searchWebView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true); //支持js
        settings.setDomStorageEnabled(true);//开启 DOM storage 功能
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        // With LOAD_NO_CACHE the organization page is fetched from the network on every load.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        //是否显示缩放按钮，默认false
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(12);
        searchWebView.setWebChromeClient(new WebChromeClient());
        // The page can call the methods of AndroidDataClass through the JavaScript name
        // "AndroidData".
        searchWebView.addJavascriptInterface(new AndroidDataClass(this), "AndroidData");
        String unionUser = Sputils.get("orgid", "");
        // An empty or null orgsId loads the base URL; otherwise the id is appended. For example,
        // unionUser "u1" and orgsId "7" load Constant.ORGANIZATION + "u1&orgs=7".
        if (orgsId == null || orgsId.equals("") || TextUtils.isEmpty(orgsId)){
            searchWebView.loadUrl(Constant.ORGANIZATION + unionUser);
        }else{
            searchWebView.loadUrl(Constant.ORGANIZATION + unionUser + "&orgs=" + orgsId);
        }
        searchWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The client is attached after loadUrl is called; it switches between the web view and the
        // webError panel.
        searchWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start hides the error panel, so a retry that succeeds shows the page
                // again.
                super.onPageStarted(view, url, favicon);
                webError.setVisibility(View.GONE);
                searchWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webError.setVisibility(View.VISIBLE);
                searchWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document shows the error panel; a failing image or
                // script leaves the page visible.
                if (request.isForMainFrame()) {
                    webError.setVisibility(View.VISIBLE);
                    searchWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (request.isForMainFrame()) {
                    webError.setVisibility(View.VISIBLE);
                    searchWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // A tap on the error panel reloads using the current orgsId, which events may have changed
        // since the first load; unionUser keeps the value read during setup.
        webError.setOnClickListener(v -> {
            if (orgsId == null || orgsId.equals("") || TextUtils.isEmpty(orgsId)){
                searchWebView.loadUrl(Constant.ORGANIZATION + unionUser);
            }else{
                searchWebView.loadUrl(Constant.ORGANIZATION + unionUser + "&orgs=" + orgsId);
            }
        });
    }
    @Override
    protected void onResume(){
        super.onResume();
        // The login state is checked again each time the screen comes to the front.
        Utils.checkIsloginUser(this,false);
    }
    private void dataInit() {
        // The dialog is built before loadTypeData, which shows it straight away.
        waitDialog = new WaitDialog.Builder(this)
                .setMessage("数据加载中，请稍候...")// 消息
                .create();

        types=getIntent().getStringExtra("type");
        orgs=getIntent().getStringExtra("org");
        orgsId=getIntent().getStringExtra("orgId");
        // Runs after orgId is read, because the page URL depends on it.
        webViewSetting();
        loadTypeData();
    }

    private void loadTypeData() {
        LogUtils.eTag(TAG, "loadTypeData---");
        try {
            waitDialog.show();
            HashMap<String, Object> map = new HashMap<String, Object>(16);
            String url=Constant.HOST_USER_TYPE;
            LogUtils.eTag(TAG, "loadTypeData--- url == " + url);
            Httphelper2.doGet(ArchiveSelectParmsActivity.this, "",203, url, map, PersionTypeResponseBean.class, new HttpCallBack<PersionTypeResponseBean>() {
                @Override
                public void onSuccess(int code, String msg, PersionTypeResponseBean data) {
                    LogUtils.eTag( TAG,"JSON---" + msg);
                    LogUtils.eTag(TAG, data.getCode() + "----" + data.getMsg());
                    // Only code 200 fills the grid; on any other code the grid stays empty, but
                    // the dialog is still dismissed below.
                    if (data.getCode()==200){
                        List<String> list=new ArrayList<>();
                        for (PersionTypeResponseBean.DataBean datum : data.getData()) {
                            list.add(datum.getPersonType());
                        }
                        // The list order fixes the grid positions that setIndexState uses below.
                        adapter.upData(list);
                        // Preselection by exact string match: with types "A,C" and the list [A, B,
                        // C], positions 0 and 2 are selected. " C" with a space would not match.
                        for (int i = 0; i < list.size(); i++) {
                            if (Arrays.asList(types.split(",")).contains(list.get(i))){
                              adapter.setIndexState(i);
                            }
                        }
                    }
                    // The dialog closes 500 ms after the response is handled.
                    new Handler().postDelayed(() -> waitDialog.dismiss(), 500);

                }

                @Override
                public void onError(int status, String message) {
                    LogUtils.eTag("onError", message + "-----" + status);
                    waitDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Closes the dialog when building or sending the request throws, so the dialog cannot
            // stay on screen.
            waitDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel messageEvent) {
        // WEBDATA and SENDWEBDATA set the org text from content and the id from content2.
        // CLEARWEBDATA empties both, so a later reload and the result carry no organization. Other
        // event types are ignored.
        switch (messageEvent.getType()) {
            case WEBDATA:
            case SENDWEBDATA:
                orgs=messageEvent.getContent();
                orgsId=messageEvent.getContent2();
                break;
            case CLEARWEBDATA:
                orgsId = "";
                orgs = "";
                break;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.zalderix.safety.R.id.cancel) {
            cancelDeal();
        } else if (id == R.id.submit) {
            confirmData();
        }
    }

    /**
     * Cancel also uses result code 1, so the caller tells it apart only by the empty "type" and
     * "org"; no "orgId" is sent.
     */
    private void cancelDeal() {
        Intent intent = new Intent();
        intent.putExtra("type","");
        intent.putExtra("org","");
        setResult(1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller gets the default result for a finished
        // activity.
        super.onBackPressed();
        finish();
    }

    /**
     * Joins the adapter's selection with commas: [A, B] gives "A,B", and no selection gives "".
     */
    private void confirmData() {
        String selectedTypes = "";
        for (String type : adapter.getSelect()) {
            Log.e(TAG, "type " + type);
            // An empty accumulated string means the first item, which is added without a leading
            // comma.
            if ("".equals(selectedTypes)){
                selectedTypes = type;
            } else {
                selectedTypes = selectedTypes + "," + type;
            }
        }
        Log.e(TAG, "type " + selectedTypes);
        Log.e(TAG, "org " + orgs);
        Intent intent = new Intent();
        intent.putExtra("type",selectedTypes);
        // org and orgId are whatever the last event or the launch extras left.
        intent.putExtra("org",orgs);
        intent.putExtra("orgId",orgsId);
        setResult(1, intent);
        finish();
    }
}
