/*
 * Shows the account-and-security screen in one of two modes. With a non-empty "key_url" extra it
 * hides the native list and shows that page in a WebView with JavaScript bridges. Otherwise it
 * shows the phone, avatar, nickname and verification rows. initView wires the widgets only when
 * the network check passes, and observes the global loading and user-info LiveData so the dialog,
 * avatar and nickname follow the view model. A picked image comes back through onActivityResult
 * and is handed to TalkViewModel.updateImg. The registration-status reply arrives as an EventBus
 * event that sets the verification icon and where a tap on it leads.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lcw.library.imagepicker.ImagePicker;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Webview.WebViewAddJSUtile;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.SoftKeyBoardListener;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.PublishData;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.mainpage.bean.UserInfo;
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torvonor.iosdialog.widget.AlertDialog;

public class AccountsSafeActivity extends BaseActivity {

    /**
     * This id comes from the com.zalderix.safety R class, not the app's own R; the binding class
     * looks it up the same way.
     */
    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.phone)
    SuperTextView phone;
    @BindView(R.id.smrz)
    SuperTextView smrz;
    @BindView(R.id.btn_loginout)
    Button btnLoginout;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    private AlertDialog alertDialog;
    /**
     * Phone number from GlobalFun, set only inside the network branch of initView; it stays null
     * when that branch is skipped, which is what initDatas checks.
     */
    private String tempphones;
    /**
     * Passed to ImagePicker.start and compared in onActivityResult, so the two must stay equal.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 121;
    /**
     * The last selection returned by the picker, fed back through setImagePaths so the picker
     * reopens with it; null until the first pick.
     */
    private ArrayList<String> mImagePaths;
    @BindView(R.id.getPhotoa)
    RadiusImageView getPhoto;
    /**
     * Last status code from the status event; the 206 click listener reads this field when tapped,
     * not when the listener was set.
     */
    private int certificateCode;
    /**
     * Non-empty means web mode; also used by the back key and as the base URL given to
     * WebViewAddJSUtile.openedOutside.
     */
    private String keyUrl;

    @BindView(R.id.usernickname)
    SuperTextView usernickname;
    /**
     * Assigned only in the network branch of initView, so the nickname, avatar and status paths
     * that use it assume that branch ran.
     */
    TalkViewModel talkViewModel;

    @Override
    protected int initLayout() {
        return R.layout.activity_accounts_safe;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Everything below runs only when NetWorkUtils.isky is true and getapntype is not 0;
        // otherwise only a toast is shown and no listeners, observers or fields are set.
        if (NetWorkUtils.isky(this) && NetWorkUtils.getapntype(this) != 0) {
            if (App.isyjzs) {
                smrz.setVisibility(View.VISIBLE);
            } else {
                smrz.setVisibility(View.GONE);
            }
            //沉浸式状态栏
            ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏
                    .statusBarDarkFont(true)  //状态栏字体是深色
                    .init();
            talkViewModel = GlobalFun.INSTANCE.getTalkViewModel();

            keyUrl = getIntent().getStringExtra("key_url");
            //根据是否有 Url 显示对应的布局
            if (keyUrl != null && !TextUtils.isEmpty(keyUrl)) {
                layout1.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                titlebar.setVisibility(View.GONE);
                setWebSeeting();
            } else {
                layout1.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                titlebar.setVisibility(View.VISIBLE);
            }
            tempphones = GlobalFun.INSTANCE.getPhone();
            // Numbers longer than 10 characters keep the first three characters and everything
            // from index 7, e.g. 12345678901 becomes 123****8901; shorter numbers leave the row
            // text unchanged.
            if (tempphones.length() > 10) {
                phone.setRightString(tempphones.substring(0, 3) + "****" + tempphones.substring(7));
            }
            String imagesrc = GlobalFun.INSTANCE.getUserInfo().getImagesrc();
            // Draws the avatar from the user info held now; the placeholder shows while loading
            // and when no image loads.
            Glide.with(this)
                    .load(imagesrc)
                    .placeholder(R.mipmap.icon_profile_default)
                    .into(getPhoto);
            // Nickname editing is offered only when App.isyjzs is false; the dialog callback
            // passes the entered name to updatePtname, and the row text itself is only set by the
            // userInfo observer below.
            if (!App.isyjzs) {
                usernickname.setRightIcon(R.mipmap.deb_ic_right_icon_blue);
                usernickname.setOnSuperTextViewClickListener(view1 -> {
                    // Taps for which Utils.isFastClick is true are dropped, so one burst of taps
                    // opens a single dialog.
                    if (Utils.isFastClick()) {
                        return;
                    }
                    GlobalFun.INSTANCE.updateName("修改昵称","请输入昵称", new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            talkViewModel.updatePtname(s);
                            return null;
                        }
                    }).show(getSupportFragmentManager());

                });

            }

            getPhoto.setOnClickListener(view1 -> {
                if (Utils.isFastClick()) {
                    return;
                }
                // When the "offlineLogin" preference is true, a toast is shown instead of the
                // picker.
                if (Sputils.get("offlineLogin", false)) {
                    Xtoastutils.info("游客不参与头像设置");
                } else {
                    // Opens a single-image picker with no camera or video; the choice returns to
                    // onActivityResult under REQUEST_SELECT_IMAGES_CODE.
                    ImagePicker.getInstance()
                            .setTitle("选择图片")//设置标题
                            .showCamera(false)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setMaxCount(1)//设置最大选择图片数目
                            .setImagePaths(mImagePaths)//保存上一次选择图片的状态
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .start(this, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                }
            });
            // waitDialog comes from BaseActivity; tying the observer to this lifecycle stops
            // updates once the activity is destroyed.
            GlobalViewModel.INSTANCE.getLoading().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean it) {
                    if (it) {
                        waitDialog.show();
                    } else {
                        waitDialog.dismiss();
                    }
                }
            });

            // LiveData hands an active observer the current value and then every later one, so
            // avatar and nickname are redrawn on each emission.
            GlobalViewModel.INSTANCE.getUserInfo().observe(this, new Observer<UserInfo>() {
                @Override
                public void onChanged(UserInfo info) {
                    Log.e("333333aweqaMainAcddtivity", "**onChanged*2*" + info.getImagesrc() + "----" + info.getPtname());
                    Glide.with(AccountsSafeActivity.this)
                            .load(info.getImagesrc())
                            .placeholder(R.mipmap.icon_profile_default)
                            .into(getPhoto);
                    usernickname.setRightString(info.getPtname());

                }
            });
        } else {
            Xtoastutils.info("网络已断开，请检查！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first block shows the picked file at once from its local path and stores the list
        // for the next picker launch.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            mImagePaths = data.getStringArrayListExtra("selectItems");
            Glide.with(this)
                    .load(new File(mImagePaths.get(0)))
                    .into(getPhoto);
        }
        // The second block joins every returned path with no separator; with setMaxCount(1) that
        // is the single path, which is passed to updateImg.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            List<String> images = data.getStringArrayListExtra("selectItems");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < images.size(); i++) {
                sb.append(images.get(i));
            }
            talkViewModel.updateImg(sb.toString(), this);
        }
    }

    /**
     * Called only in web mode: configures the WebView, loads keyUrl, exposes two Java objects to
     * page scripts and forwards soft-keyboard changes.
     */
    private void setWebSeeting() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Per WebViewClient, returning true keeps the WebView from loading the URL itself,
                // so the helper decides which links leave the page.
                return WebViewAddJSUtile.openedOutside(AccountsSafeActivity.this, keyUrl, url);
            }
        });
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        //js支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportZoom(true);
        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Mixed-content mode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //加载页面------------------------------------------------
        mWebView.loadUrl(keyUrl);
        //设置java本地方法
        mWebView.addJavascriptInterface(new PublishData(this), "Android");
        //设置java实现跳转到微信小程序
        mWebView.addJavascriptInterface(new IntentWxH5(this), "AndroidWx");


        // Keyboard show sends the keyboard height divided by the real screen height to the page;
        // hide calls the page's closeKeyboard.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.iTag("higiht", "keyBoardShow:键盘高度" + height);
                int screenHeight = initScreenInfo();
                testJS(height, screenHeight);

            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.iTag("higiht", "keyBoardShow:键盘高度" + height);
                closeTest();
            }
        });


    }

    /**
     * Calls Display.getRealMetrics through reflection, which gives the full display height
     * including system bars; if the call throws, the method returns 0.
     */
    private int initScreenInfo() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int screenHeight = 0;
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            screenHeight = displayMetrics.heightPixels;
            int screenWidth = displayMetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenHeight;
    }

    /**
     * Looks up the system dimen by name; if it is absent, getIdentifier returns 0 and
     * getDimensionPixelSize throws.
     */
    private int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        LogUtils.vTag("dbw", "Navi height:" + height);
        return height;
    }


    /**
     * Formats the ratio to four decimals, e.g. height 900 and screenHeight 2400 give 0.375,
     * formatted as "0.3750", so the page receives showKeyboard(0.3750); if formatting throws, str
     * stays null and the call becomes showKeyboard(null).
     */
    public void testJS(int height, int screenHeight) {
        String str = null;
        try {
            DecimalFormat df = new DecimalFormat("0.0000");
            str = df.format((float) height / screenHeight);
            LogUtils.iTag("运算", "testJS: " + str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebView.loadUrl("javascript:showKeyboard(" + str + ")");
    }

    /**
     * Tells the page the keyboard is gone; the hidden height is not passed on.
     */
    public void closeTest() {
        mWebView.loadUrl("javascript:closeKeyboard()");
    }

    @Override
    protected void initDatas() {
        // asked once this screen listens for the reply (BaseActivity registers it after initView)
        if (tempphones != null) {
            // A null tempphones means initView skipped its network branch, and the status request
            // is not sent.
            getStatus();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Builds the request from the stored "requestStatus" preference (empty by default) with
     * "confirm"; the reply is handled in onEventMainThread.
     */
    private void getStatus() {
        LoginUtils.getRegisterStatus(this, Utils.registerDataEncode(this, Sputils.get("requestStatus", ""), null, "confirm"));
        Log.e("变大变大", "getStatus8");
    }

    /**
     * Runs on the main thread, so the icon and listeners can be changed directly; event types
     * other than GETCERFICATIONSTATUS are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        if (event.getType() == EventBusConfig.GETCERFICATIONSTATUS) {
            String loginData = event.getContent();
            // The raw reply and its code are saved to preferences before the code is acted on.
            Sputils.put("loginData", loginData);
            JSONObject jsonObject = JSON.parseObject(loginData);
            // getInteger yields an Integer, so a reply without "code" fails here when it is
            // unboxed.
            int requestCode = jsonObject.getInteger("code");
            Sputils.put("requestCode", requestCode);
            certificateCode = requestCode;
            // 200 sets the success icon and reads VIP data but sets no listener, so one left by an
            // earlier reply stays; 204, 205 and 206 each replace the listener with their own
            // screen; other codes change nothing.
            switch (certificateCode) {
                case 200:
                    smrz.setRightIcon(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cer_success));
                    Utils.getVipInfo(jsonObject);
                    break;
                case 204:
                    smrz.setRightIcon(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cer_ucer));
                    smrz.setOnClickListener(v -> startActivity(new Intent(this, CertificationStep1Activity.class)));
                    break;
                case 205:
                    smrz.setRightIcon(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cer_cering));
                    smrz.setOnClickListener(v -> {
                        startActivity(new Intent(this, CertificationCompleteActivity.class));
                    });
                    break;
                case 206:
                    smrz.setRightIcon(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cer_failed));
                    smrz.setOnClickListener(v -> {
                        Intent i = new Intent(this, InviteCerActivity.class);
                        i.putExtra("cerStatus", certificateCode);
                        startActivity(i);
                    });
                    break;
            }
        }

    }

    /**
     * Both views are bound through the binding's debouncing listeners, and taps for which
     * isFastClick is true are still dropped here.
     */
    @OnClick({com.zalderix.safety.R.id.titlebar, R.id.btn_loginout})
    public void onViewClicked(View view) {
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case com.zalderix.safety.R.id.titlebar:
                finish();
                break;
            case R.id.btn_loginout:
                AlertDialogs alerDialogs = new AlertDialogs(AccountsSafeActivity.this);
                // Passes the full, unmasked phone number to the account-switch dialog.
                alerDialogs.changeUser(AccountsSafeActivity.this, true, tempphones);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Unregistering stops EventBus from delivering status events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * sdk统计onResume方法
         */
        MobclickAgent.onResume(this);

        // The login check runs on every return to the screen, with false as its flag.
        Utils.checkIsloginUser(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * sdk统计onPause方法
         */
        MobclickAgent.onPause(this);
    }

    /**
     * 网页返回键的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In web mode, back walks the WebView history and finishes only when no history is left.
        // In list mode it finishes but returns false, reporting the key as not consumed. Other
        // keys return false without reaching super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(keyUrl)) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    finish();
                    return true;
                }
            } else {
                finish();
            }
        }
        return false;
    }
}
