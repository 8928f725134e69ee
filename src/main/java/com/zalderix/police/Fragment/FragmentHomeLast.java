package com.zalderix.police.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;
import com.xuexiang.xui.widget.textview.marqueen.SimpleNoticeMF;
import com.youth.banner.Banner;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;
import com.zalderix.police.Webview.WebViewAddJSUtile;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.dao.TaskInfoDaoImpl;
import com.zalderix.police.DB.dao.WifiInfoDaoImpl;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.TaskInfo;
import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.Moudle.Chajian;
import com.zalderix.police.Moudle.JzData;
import com.zalderix.police.Moudle.UpdateInfo;
import com.zalderix.police.Moudle.YBgg;
import com.zalderix.police.Moudle.cellz.WifiMgrUtil;
import com.zalderix.police.Moudle.cellz.WifiTools;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.GpsUtils;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.ArcGradualView;
import com.zalderix.police.View.BounceNestedScrollView;
import com.zalderix.police.View.CustomProgressDialog;
import com.zalderix.police.View.DragFloatActionButton;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.View.GlideRoundTransform;
import com.zalderix.police.Activity.EditMenuActivity3;
import com.zalderix.police.View.editmenu.FunctionBlockAdapter3;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.View.editmenu.Functionadapterch;
import com.zalderix.police.Webview.ClassPage;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.GoToCallPhone;
import com.zalderix.police.Webview.IntentDatas;
import com.zalderix.police.Webview.IntentWeb;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.InvitePage;
import com.zalderix.police.Webview.RefreshVipInfo;
import com.zalderix.police.Webview.ShowCerDialog;
import com.zalderix.police.Webview.ShowSelectPop;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.police.mine.NotifyBean;
import com.zalderix.police.mine.PointsnewCenterActivity;
import com.zalderix.police.mine.QuestionfeedbackHome;
import com.zalderix.police.mine.UseHistoryPage;
import com.zalderix.police.mine.UseSearchPage;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.mainpage.bean.UserInfo;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torvonor.iosdialog.widget.AlertDialog;

/**
 * Home tab: banners, notice marquee, menu grid, home web page, header buttons and pop-up ads.
 */
public class FragmentHomeLast extends Fragment implements OnDownloadListener, OnButtonClickListener, View.OnClickListener {
    @BindView(R.id.homeWebView)
    WebView mWebView;

    @BindView(com.zalderix.safety.R.id.emptyWeb)
    FrameLayout emptyWeb;
    @BindView(com.zalderix.safety.R.id.cancel)
    TextView exit;
    @BindView(com.zalderix.safety.R.id.confirm)
    TextView refresh;
    @BindView(com.zalderix.safety.R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.title_height)
    RelativeLayout titleHeight;
    @BindView(R.id.xuiscroll)
    BounceNestedScrollView xuiscroll;
    private static FragmentHomeLast instance;
    @BindView(R.id.image_top)
    ImageView imageTop;
    public Root root;
    public static List<String> mSelectorList = new ArrayList<>();
    private List<FunctionItem> tempSealData = null;
    private List<FunctionItem> allData;
    public static HashSet<String> cids = new HashSet<>();
    private String lotteryUrl;
    @BindView(R.id.saoyisao)
    ImageView saoyisao;
    @BindView(R.id.invite)
    ImageView invite;
    @BindView(R.id.wenjuan)
    ImageView wenjuan;
    @BindView(R.id.tittle_edit)
    LinearLayout tittleEdit;
    public static HashSet<String> macs = new HashSet<>();
    private String queryType = "festivalCode";
    public static final int REQUEST_CODE = 111;
    private Dialog dialogs;
    @BindView(R.id.policenw)
    LinearLayout policenw;
    @BindView(R.id.signimg)
    ImageView signimg;
    @BindView(R.id.integral)
    ImageView integral;
    @BindView(R.id.guanggao)
    LinearLayout guanggao;
    @BindView(R.id.ggimg)
    RadiusImageView ggimg;
    @BindView(R.id.policenwimg)
    ImageView policenwimg;
    @BindView(R.id.zhixun)
    LinearLayout zhixun;
    @BindView(R.id.newYearPack)
    DragFloatActionButton newYearPack;
    @BindView(R.id.ArcView)
    ArcGradualView gradualView;
    @BindView(R.id.vf)
    ViewFlipper vf;
    private long mPressedTime = 0;
    private String finalresult;
    private Boolean isShowToast;
    private Bundle bundle;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Intent intent = activity.getIntent();
        if (Sputils.get("offlineLogin", true)) {
            finalresult = intent.getStringExtra("finalresult_offline");
        } else {
            finalresult = Sputils.get("finalresult", "");
        }

        Log.e("fggggggasdaefaefasdaf", finalresult);
    }

    private MyjzdataReceiver myjzdataReceiver;
    @BindView(R.id.inlayout)
    LinearLayout inlayout;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.tz_msg)
    TextView tzmsg;
    @BindView(R.id.bl_horizontal)
    Banner blHorizontal;
    @BindView(R.id.bl_horizontal_little)
    Banner blHorizontallittle;
    private TelephonyManager mTelephonyManager;
    @BindView(R.id.originLayout)
    LinearLayout originLayout;
    @BindView(R.id.location)
    TextView locationtext;
    @BindView(R.id.line0)
    LinearLayout line0;
    @BindView(com.lihang.R.id.line1)
    LinearLayout line1;
    @BindView(R.id.allsearchresultlayout)
    LinearLayout allsearchresultlayout;
    @BindView(R.id.onekeyalarm)
    LinearLayout onekeyalarm;
    @BindView(R.id.getPhoto)
    RadiusImageView getPhoto;
    @BindView(R.id.ptname)
    TextView ptname;
    private RadiusImageView ivAvatar;
    private TextView tvAvatar;
    private TextView tvSign;
    private LinearLayout navHeader;
    private LinearLayout slidMenuLayout;
    private Unbinder unbinder;
    private FistViewUtils fistViewUtils;

    Handler handlerJz = new Handler();
    Runnable runGetJzs = new Runnable() {
        @Override
        public void run() {
            dealdata(false);
            handlerJz.postDelayed(this, 3 * 1000);
        }
    };

    Runnable runDS = new Runnable() {
        @Override
        public void run() {
            dealdata(true);
            handlerJz.postDelayed(this, 15 * 60 * 1000);
        }
    };
    @BindView(R.id.lottie_layer_name)
    LottieAnimationView lottieLayerName;
    private Functionadapterch functionAdapter;
    private FunctionBlockAdapter3 functionBlockAdapter3;
    @BindView(R.id.editmenu)
    RecyclerView editmenu;

    private LocationClient locClientOne;
    private double latitude;
    private double longitude;
    private double jd = 0.0;
    private double wd = 0.0;
    private String height = "0";
    private String address = "";
    private String bd09ll = "bd09ll";

    // 单次定位回调：更新当前城市并通知城市选择器
    private BDAbstractLocationListener oneLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            float direction = location.getDirection();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Log.i("Fragenbt定位", "onReceiveLocation: " + direction + latitude + longitude);
            location.getAddrStr();
            location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();
            location.getAdCode();
            String cityCode = location.getCityCode();
            location.getTown();
            if (province == null || province.equals("") || province.equals("null")) {
                province = "";
            }
            if (city == null || city.equals("") || city.equals("null")) {
                city = "";
            }
            Log.e("homelastloco", province + city
                    + (district == null || district.equals("") || district.equals("null") ? "" : district)
                    + (street == null || street.equals("") || street.equals("null") ? "" : street)
                    + (cityCode == null || cityCode.equals("") || cityCode.equals("null") ? "-" : cityCode));
            if (!city.equals("")) {
                final String finalCity = city;
                final String finalProvince = province;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                locationtext.setText(finalCity);
                                Sputils.put("lastcity", finalCity);
                            }
                        });
                        CityPicker.from(getActivity()).locateComplete(new LocatedCity(finalCity, finalProvince, "0"), 132);
                    }
                }, 100);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.page1last, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        EventBus.getDefault().register(this);
        fistViewUtils = new FistViewUtils(getActivity());
        instance = this;
        functionBlockAdapter3 = new FunctionBlockAdapter3(getActivity(), new ArrayList<>());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        editmenu.setLayoutManager(gridLayoutManager);
        editmenu.setHasFixedSize(true);
        editmenu.setAdapter(functionBlockAdapter3);
        editmenu.setNestedScrollingEnabled(false);
        return parentView;
    }


    public static synchronized FragmentHomeLast getInstance() {
        if (instance == null) {
            instance = new FragmentHomeLast();
        }
        return instance;
    }

    private String userName;
    private View parentView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBannerInfo();
        userName = Sputils.get("phone", "");
        initView();
        bundle = savedInstanceState;
        mTelephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        myjzdataReceiver = new MyjzdataReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zalderix.police.locationjz");
        // An app-internal broadcast: registered not exported (required from Android 14 on).
        ContextCompat.registerReceiver(getActivity(), myjzdataReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        locationtext.setText(Sputils.get("lastcity", "北京市"));
        tzmsg.setText("通知公告");
        showmarqueeView();
        initOnceLocation();
        GlobalViewModel.INSTANCE.getUserInfo().observe(getActivity(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                Glide.with(requireContext()).load(userInfo.getImagesrc()).placeholder(R.mipmap.icon_profile_default).into(getPhoto);
                ptname.setText(Utils.getHomeHello(userInfo.getPtname()));
            }

        });

        GlobalViewModel.INSTANCE.getHomeMenu().observe(getActivity(), new Observer<List<FunctionItem>>() {
            @Override
            public void onChanged(List<FunctionItem> functionItems) {
                functionItems.add(new FunctionItem("更多", false, "更多", "#86c751", null));
                functionBlockAdapter3.setData(functionItems);
            }
        });

    }


    /**
     * 请求轮播图和通知公告数据
     */
    private void getBannerInfo() {
        Constant.getBannerInfo();
        Constant.getnotifyInfo();
    }

    private void showmarqueeView() {
        List<String> info = new ArrayList<>();
        final String notifyInfo = Sputils.get(SpConstant.notifyInfo, "");
        Log.e("通知消息", notifyInfo);
        if (notifyInfo == null || "".equals(notifyInfo) || "[]".equals(notifyInfo)) {
            info = Arrays.asList("暂无消息", "暂无消息");
            tittleEdit.setVisibility(View.GONE);
        } else {
            tittleEdit.setVisibility(View.VISIBLE);
            List<NotifyBean> infobeans = JSON.parseArray(notifyInfo, NotifyBean.class);
            for (NotifyBean bean : infobeans) {
                info.add(bean.getContent());
            }
        }
        MarqueeFactory marqueeFactory = new SimpleNoticeMF(getContext());
        marqueeView.setMarqueeFactory(marqueeFactory);
        marqueeView.setPadding(0, -10, 0, -5);
        marqueeView.startFlipping();
        marqueeFactory.setData(info);
    }

    private void initView() {
        checkCerStatus();
        Sputils.get("role", 1);

        titlebar.getBackground().setAlpha(0);
        inlayout.getBackground().setAlpha(130);
        root = JSON.parseObject(finalresult, new TypeReference<Root>() {
        });
        analysisdatajson(root);
        // Asks whether the detection promo can still be received; a yes offers it (SENDDETECT).
        queryDetect(queryType);
        // The update check once the app has started: a newer release is downloaded (UPDATE3).
        new LoginUtils().postupdate1(getActivity(), "start");
        locationtext.setOnClickListener(this);
        signimg.setOnClickListener(this);
        line0.setOnClickListener(this);
        line1.setOnClickListener(this);
        allsearchresultlayout.setOnClickListener(this);
        onekeyalarm.setOnClickListener(this);
    }

    private CustomProgressDialog dialog;

    private void setWebViewSetting() {
        mWebView.setWebViewClient(new WebViewClient() {
            // 设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                mWebView.setVisibility(View.VISIBLE);
                emptyWeb.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (getActivity().getPackageManager().resolveActivity(intent, 65536) != null) {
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
                }

                Map extraHeaders = new HashMap();
                extraHeaders.put("Referer", Constant.wlroot);
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mWebView.setVisibility(View.GONE);
                emptyWeb.setVisibility(View.VISIBLE);
                exit.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    mWebView.setVisibility(View.GONE);
                    emptyWeb.setVisibility(View.VISIBLE);
                    exit.setVisibility(View.GONE);
                }
            }

        });

        //设置WebChromeClient类
        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = mWebView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //允许JavaScript弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAppCacheEnabled(false);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(12);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        String wxId = Sputils.get("openid", "");
        if (App.isyjzs) {
            mWebView.loadUrl(Constant.HOMEURL + wxId);
        } else {
            mWebView.loadUrl(Constant.HOMEURL + wxId + "&t=payapp");
        }

        intentData(GpsUtils.longitudeBd, GpsUtils.latitudeBd);
        mWebView.addJavascriptInterface(new ClosePage(getActivity()), "Android");
        mWebView.addJavascriptInterface(new IntentDatas(getActivity()), "Android7");
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");
        mWebView.addJavascriptInterface(new InvitePage(getActivity()), "AndroidInvite");
        mWebView.addJavascriptInterface(new ClassPage(getActivity()), "AndroidClass");
        mWebView.addJavascriptInterface(new GoToCallPhone(getActivity()), "Android4");
        mWebView.addJavascriptInterface(new ShowSelectPop(getActivity()), "Android5");
        mWebView.addJavascriptInterface(new RefreshVipInfo(getActivity()), "Android6");
        mWebView.addJavascriptInterface(new IntentWeb(getActivity()), "AndroidWeb");
        mWebView.addJavascriptInterface(new ShowCerDialog(getActivity()), "AndroidCer");

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.isyjzs) {
                    mWebView.loadUrl(Constant.HOMEURL + wxId);
                } else {
                    mWebView.loadUrl(Constant.HOMEURL + wxId + "&t=payapp");
                }
            }
        });

    }

    private void intentData(double lng, double lat) {
        String info = null;
        if (lng == 0 || lat == 0) {
            String area = Sputils.get("area", "");
            try {
                if (!TextUtils.isEmpty(area) && area.contains(",")) {
                    String cityinfo = null;
                    String[] list = area.split(",");
                    if (list != null && list.length > 0) {
                        if (list[0].contains("省")) {
                            cityinfo = area.substring(0, list[0].indexOf("省"));

                        } else if (list[0].contains("市")) {
                            cityinfo = area.substring(0, list[0].indexOf("市"));
                        } else {
                            cityinfo = list[0];
                        }
                    }
                    info = "javascript:getAppPos('" + lng + "','" + lat + "'," + "'" + cityinfo + "')";
                } else {
                    info = "javascript:getAppPos('" + lng + "','" + lat + "',' ')";
                }
            } catch (Exception e) {

            }
            LogUtils.iTag("传递js数据" + lng + "," + lat + area);
        } else {
            info = "javascript:getAppPos('" + lng + "','" + lat + "',' ')";
        }

        mWebView.loadUrl(info);
    }

    private void callWebView() {
        mWebView.loadUrl("javascript:backFun()");
    }

    /**
     * Sends a status report to Constant.detectSend and posts the decrypted reply on EventBus. Only
     * "festivalCode" and "festival" fill the payload; any other status sends an empty JSON object.
     */
    private void queryDetect(String status) {
        String pho = Sputils.get("phone", "");
        OkHttpClient okHttpClient = new OkHttpClient();

        JSONObject datas = new JSONObject();
        if ("festivalCode".equals(status)) {
            datas.put("userId", pho);
            datas.put("status", status);
        } else if ("festival".equals(status)) {
            datas.put("userId", pho);
            datas.put("numberAdd", "10");
            datas.put("status", status);
        }

        List<String> commitkey = Utils.commitDataEncode(getContext(), datas.toJSONString());
        JSONObject parmObject = new JSONObject();
        // Element 1 of the encoded pair goes under "a" and element 0 under "b"; the reply uses the
        // same two keys, so keep this pairing. Line separators are stripped so each value is a
        // single line.
        parmObject.put("a", commitkey.get(1).replaceAll(System.getProperty("line.separator"), ""));
        parmObject.put("b", commitkey.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), String.valueOf(parmObject));
        LogUtils.iTag("", "getRequestData: " + parmObject.toJSONString());

        // If no token is stored, the header is sent as an empty string.
        Request okhttp = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.detectSend)
                .post(requestBody)
                .build();
        okHttpClient.newCall(okhttp).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("无感探测", e.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String string = response.body().string();
                    JSONObject jsonObject1 = JSON.parseObject(string);
                    LogUtils.dTag("无感探测", "onResponse: " + jsonObject1);
                    // The reply is decoded in two steps: "a" is decrypted with the public key, and
                    // the result is the key that Aes.desEncrypt uses on "b". The key has to be
                    // recovered before "b" can be read.
                    String encryptedKey = jsonObject1.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(encryptedKey);
                    String data = jsonObject1.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String respons = Aes.desEncrypt(data, aesKey).trim();
                    // This callback runs on OkHttp's background thread, so subscribers get the
                    // event on that thread unless their thread mode says otherwise. The status is
                    // passed along so they can tell which request replied.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.SENDDETECT, status, respons));


                } catch (Exception e) {

                }
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Guest mode defaults to false here, so a missing flag allows every action.
        Boolean offlineLogin = Sputils.get("offlineLogin", false);
        switch (v.getId()) {
            case R.id.signimg:
                if (offlineLogin) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    // Only status 200 opens the points page. Statuses 204, 205 and 206 show a
                    // dialog with that status, and any other value does nothing.
                    if (App.isyjzs) {
                        int requestCode = Sputils.get("requestCode", 0);
                        if (requestCode == 200) {
                            Intent intent = new Intent(getActivity(), PointsnewCenterActivity.class);
                            intent.putExtra("points", (String) Sputils.get("integral", ""));
                            startActivity(intent);
                        } else if (requestCode == 205) {
                            new AlertDialogs(getActivity()).showCerDialog(205, getActivity());
                        } else if (requestCode == 206) {
                            new AlertDialogs(getActivity()).showCerDialog(206 ,getActivity());
                        } else if (requestCode == 204) {
                            LogUtils.dTag("认证", requestCode + "此处应弹窗");
                            new AlertDialogs(getActivity()).showCerDialog(204, getActivity());
                        }
                    } else {
                        // When App.isyjzs is false, the points page opens without checking
                        // requestCode.
                        startActivity(new Intent(getActivity(), PointsnewCenterActivity.class).putExtra("points", (String) Sputils.get("integral", "")));
                    }

                }

                break;
            case R.id.line0:
                Utils at = new Utils();
                at.kefuDialog(getActivity());
                break;
            case com.lihang.R.id.line1:
                if (offlineLogin) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    Intent intent = new Intent(getActivity(), QuestionfeedbackHome.class);
                    startActivity(intent);
                }

                break;
            case R.id.allsearchresultlayout:
                if (offlineLogin) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    Intent intent1 = new Intent(getActivity(), UseHistoryPage.class);
                    startActivity(intent1);
                }
                break;
            case R.id.location:

                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "101010100"));
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));


                // No located city is set up front. Tapping locate runs initOnceLocation, and the
                // picked city's name is shown and saved under "lastcity".
                CityPicker.from(getActivity()).enableAnimation(true)
                        .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                        .setLocatedCity(null)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                locationtext.setText(data.getName());
                                Sputils.put("lastcity", data.getName());
                            }

                            @Override
                            public void onCancel() {


                            }

                            @Override
                            public void onLocate() {
                                initOnceLocation();
                            }
                        })
                        .show();

                break;


            case R.id.onekeyalarm:           //一键报警
                if (offlineLogin) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    new AlertDialog(getActivity()).builder()
                            .setTitle("警告")
                            .setMsg("确认后将直接拨打110报警电话请谨慎操作!")
                            .setCancelable(true)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_DIAL only opens the dialer with 110 filled in. The
                                    // user still places the call, so no call permission is needed.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + "110"));
                                    startActivity(intent);
                                }
                            }).show();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Saves the menu list for the current user to Constant.SAVEMENU. root must already be set,
     * because it is dereferenced before the request.
     */
    public void saveMenu(List<String> msg) {

        // The default here is true, so a missing flag counts as offline and the menu is not saved.
        // onClick uses false as the default.
        boolean offlineLogin1 = Sputils.get("offlineLogin", true);
        if (offlineLogin1) {
            Xtoastutils.info("离线模式下无法修改菜单");

        } else {
            com.blankj.utilcode.util.LogUtils.iTag("菜单测试事实上", "提交保存" + msg);
            // The in-memory menu changes before the request is sent, so it stays changed even if
            // the save fails.
            root.setNumberList(String.valueOf(msg));
            OkHttpClient okHttpClient = new OkHttpClient();

            JSONObject saveJson = new JSONObject();
            saveJson.put("phone", Sputils.get("phone", ""));
            saveJson.put("menu", msg.toString());


            if (App.isyjzs) {
                saveJson.put("appName", "YJZS");
            } else {
                saveJson.put("appName", "PAY");
            }


            saveJson.put("userId", Sputils.get("openid", ""));

            List<String> commitkey = Utils.commitDataEncode(getContext(), saveJson.toJSONString());
            // Unlike queryDetect, this sends a form body, but it uses the same "a"/"b" pairing.
            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("a", commitkey.get(1).replaceAll(System.getProperty("line.separator"), ""));
            formBody.add("b", commitkey.get(0).replaceAll(System.getProperty("line.separator"), ""));
            RequestBody body = formBody.build();
            Request okhttp = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", ""))
                    .url(Constant.SAVEMENU)
                    .post(body)
                    .build();
            okHttpClient.newCall(okhttp).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.iTag("ddwdwd", e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject1 = JSON.parseObject(string);
                        String encryptedKey = jsonObject1.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        String aesKey = Rsautils.decryptByPublicKey(encryptedKey);
                        String data = jsonObject1.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                        String respons = Aes.desEncrypt(data, aesKey).trim();


                        if (!TextUtils.isEmpty(respons) && !respons.equals("")) {
                            JSONObject jsonObject = JSONObject.parseObject(respons);
                            int code = jsonObject.getInteger("code");
                        }

                    } catch (Exception e) {

                    }

                }
            });
        }


    }


    /**
     * Does nothing when root is null. Any exception stops the remaining steps, including the
     * OPEN_ADVERTISING post, and is only logged.
     */
    private void analysisdatajson(Root root) {

        if (root != null) {
            try {

                String bannermsg = Sputils.get(SpConstant.bannerInfo, "");

                if (bannermsg != null && !TextUtils.isEmpty(bannermsg)) {
                    List<BannerGbean> bannerList = JSONArray.parseArray(bannermsg, BannerGbean.class);
                    // The same banner list feeds both the large and the small banner.
                    fistViewUtils.initlbt(blHorizontal, bannerList, getActivity(), gradualView, titlebar);
                    //初始化bannerLittle
                    fistViewUtils.initlbt(blHorizontallittle, bannerList, getActivity(), gradualView, titlebar);
                }
                //配置菜单


                // 菜单栏初始化
                GlobalViewModel.INSTANCE.setHomeMenu(fistViewUtils.menuinit(root));
                //配置公告栏广告栏


                fistViewUtils.initgg(root.getGGimg(), ggimg, lottieLayerName);
                // In offline mode the WebView is hidden and never configured.
                Boolean offlineLogin1 = Sputils.get("offlineLogin", false);
                if (offlineLogin1) {
                    mWebView.setVisibility(View.GONE);
                }
                if (!offlineLogin1) {
                    setWebViewSetting();
                }
                // These three sections are always hidden, whatever root contains.
                policenw.setVisibility(View.GONE);
                originLayout.setVisibility(View.GONE);

                guanggao.setVisibility(View.GONE);

                //配置云部件
                List<YBgg> yBgg = root.getYBgg();
                // Only the first entry's count decides the layout. Counts above 2 leave invite and
                // integral as they were, and the second entry is read only when count is 2.
                if (yBgg != null && yBgg.size() > 0) {
                    YBgg yb1 = yBgg.get(0);
                    int count = yb1.getCount();
                    if (count == 0) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                    } else if (count == 1) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                        setYb1(yb1);
                    } else if (count == 2) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);

                        setYb1(yb1);
                        // 处理第二个部件
                        YBgg yb2 = yBgg.get(1);

                        int ybtype2 = yb2.getType();
                        String callUrl2 = yb2.getCallUrl();
                        boolean isAndroid2 = yb2.getIsAndroid();
                        String showName2 = yb2.getShowName();
                        String url2 = yb2.getUrl();
                        String phone2 = Sputils.get("phone", "");
                        // The r parameter is a random six-digit number from 100000 to 999999. For
                        // example, Math.random() = 0.5 gives 100000 * (1 + 4.5) = 550000. callUrl2
                        // is joined directly to "wxid=", so it must already end in "?" or "&".
                        String finalUrl2 = callUrl2 + "wxid="+Sputils.get("openid", "") + "&phoneNum=" + phone2 +
                                "&r=" + (int) (100000 * (1 + Math.random() * 9));

                        // The second part's image always goes into invite, whatever its name.
                        Glide.with(getContext()).load(url2).placeholder(R.mipmap.menuload)
                                .optionalFitCenter().error(R.mipmap.icon_image_error).into(invite);
                        // The second part is matched on its showName, while setYb1 matches on
                        // name. Both write the same keys, so if both parts match the same label,
                        // this one overwrites the first.
                        if (showName2.equals("积分商城")) {
                            Sputils.put("integralRoot", isAndroid2);
                            Sputils.put("integralCallUrl", callUrl2);
                            Sputils.put("integralLoadUrl", finalUrl2);
                            Sputils.put("integralShowName", showName2);
                        } else if (showName2.equals("邀请有礼")) {
                            Sputils.put("inviteRoot", isAndroid2);
                            Sputils.put("inviteCallUrl", callUrl2);
                            Sputils.put("inviteLoadUrl", finalUrl2);
                            Sputils.put("inviteShowName", showName2);

                        }
                    }

                }


                //处理广告
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_ADVERTISING));

            } catch (Exception e) {
                LogUtils.eTag(EventBus.TAG, "analysisDataJSon--------" + e.getMessage());
            }
        }
    }

    /**
     * Loads the first cloud part's image into integral and stores its URLs under the "integral" or
     * "invite" keys, chosen by its name. Any other name stores nothing.
     */
    private void setYb1(YBgg yb1) {
        int ybtype1 = yb1.getType();
        String callUrl1 = yb1.getCallUrl();
        boolean isAndroid1 = yb1.getIsAndroid();
        String showName1 = yb1.getShowName();
        String name1 = yb1.getName();
        String url1 = yb1.getUrl();
        String phone1 = Sputils.get("phone", "");
        String finalUrl1 = callUrl1 + "wxid="+Sputils.get("openid", "") + "&phoneNum=" + phone1 +
                "&r=" + (int) (100000 * (1 + Math.random() * 9));

        Glide.with(getContext()).load(url1).optionalFitCenter().placeholder(R.mipmap.menuload)
                .error(R.mipmap.icon_image_error).into(integral);
        if (name1.equals("积分商城")) {
            Sputils.put("integralRoot", isAndroid1);
            Sputils.put("integralCallUrl", callUrl1);
            Sputils.put("integralLoadUrl", finalUrl1);
            Sputils.put("integralShowName", showName1);
        } else if (name1.equals("邀请有礼")) {
            Sputils.put("inviteRoot", isAndroid1);
            Sputils.put("inviteCallUrl", callUrl1);
            Sputils.put("inviteLoadUrl", finalUrl1);
            Sputils.put("inviteShowName", showName1);

        }
    }

    /**
     * Loads pic centre-cropped with corners rounded to 10 and caches the source data on disk.
     * requireActivity() throws if the fragment is not attached.
     */
    private void setGlidePic(String pic, ImageView signimg) {
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_image_error)
                .error(R.mipmap.icon_image_error)
                .priority(Priority.NORMAL)
                .transform(new GlideRoundTransform(10)) //圆角大小
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(requireActivity())
                .load(pic)
                .apply(myOptions)
                .into(signimg);
    }

    /**
     * Reports a menu visit to the server and forgets about it. Every failure, including on the
     * network or in decoding, is swallowed, so this never affects the UI.
     */
    private void postMenuClick(String moduleName) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
            json.put("userId", Sputils.get("openid", ""));
            json.put("moduleName", moduleName);
            json.put("source", "YJZS");
            List<String> encodes = Utils.commitDataEncode(getContext(), json.toJSONString());
            FormBody.Builder builder = new FormBody.Builder();
            // Form field "a" takes element 1 and "b" takes element 0 of the encoded pair. Line
            // separators are stripped so each value is a single line.
            builder.add("a", encodes.get(1).replaceAll(System.getProperty("line.separator"), ""));
            builder.add("b", encodes.get(0).replaceAll(System.getProperty("line.separator"), ""));
            FormBody formBody = builder.build();
            okHttpClient.newCall(new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).
                    url(Constant.MENUCLICK).
                    post(formBody).
                    build()).
                    enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            com.alibaba.fastjson.JSONObject jsonObject = null;
                            try {
                                jsonObject = JSON.parseObject(response.body().string());
                                // The reply mirrors the request: "a" goes through Rsautils first,
                                // and that result is used together with "b" in Aes. The decoded
                                // text is only logged.
                                String aes = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                                String bes = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                                aes = Rsautils.decryptByPublicKey(aes);
                                aes = Aes.desEncrypt(bes, aes).trim();
                                LogUtils.iTag("点击次数",aes);
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {


        }
    }

    /**
     * Asks the server whether a popup banner should be shown. The dialog opens only when the reply
     * has code 200 and data 1; any other reply, or any exception, shows nothing.
     */
    private void giftPostRequest(String url, final BannerGbean gbean, String isCheck) {
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(url).get().build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                try {
                    LogUtils.iTag("院校", "onFailure: " + e.toString());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {

                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = JSON.parseObject(json);
                        if (jsonObject != null) {
                            Integer code = jsonObject.getInteger("code");
                            jsonObject.getString("msg");
                            // OkHttp calls back on a worker thread, so the dialog must be created
                            // on the UI thread.
                            getActivity().runOnUiThread(() -> {
                                if (code != null && code != 0) {
                                    if (code == 200) {
                                        Integer data = jsonObject.getInteger("data");
                                        if (data != null && data == 1) {
                                            showaddialog(gbean, isCheck);
                                        }
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the cached banner list and handles only entries of type "popup". With no cached value,
     * nothing happens.
     */
    private void initinvitead() {
        String str = Sputils.get(SpConstant.bannerInfo, "");
        if (str == null || TextUtils.isEmpty(str)) return;

        List<BannerGbean> bannerList = JSONArray.parseArray(str, BannerGbean.class);
        for (BannerGbean gbean : bannerList) {
            if (gbean.getType().equals("popup")) {
                String uri = gbean.getShowUrl();
                String isCheck = gbean.getCheckFlag().toString();
                if (uri != null && !TextUtils.isEmpty(uri)) {

                    String phone = Sputils.get("phone", "");
                    String openId = Sputils.get("openid", "");
                    String tmp = uri.contains("?") ? "" : "?";
                    uri = uri + tmp + "wxid=" + openId + "&" + "phoneNum=" + phone;
                    giftPostRequest(uri, gbean, isCheck);
                } else {
                    // An entry without a show URL skips the server check and shows its dialog
                    // straight away.
                    showaddialog(gbean, isCheck);

                }
            }
        }

    }


    /**
     * Opens every menu entry whose show name matches. There is no break, so duplicate names open
     * more than once. A missing "offlineLogin" flag counts as offline here.
     */
    private void openMenu(String showName, Context context) {
        List<MenuList> menuLists;
        menuLists = root.getMenuList();
        // Offline mode opens matching plugin entries without looking at their availability.
        if (Sputils.get("offlineLogin", true)) {
            if (menuLists.size() > 0) {
                for (MenuList menuList : menuLists) {
                    if (menuList.getKind().equals("chajian")) {
                        if (menuList.getShowName().equals(showName)) {
                            // 插件类型
                            FistViewUtils.openchajianList(new Chajian(menuList.getAvailable(), menuList.getName(), menuList.getShowName(), menuList.getActivityName(), menuList.getUrl(), menuList.getPluginName(), menuList.getPluginVer(), menuList.getApkurl(), menuList.getNotAvailableImg(), menuList.getEndTime()), context);
                        }
                    }
                }
            }
        } else {
            if (menuLists.size() > 0) {
                for (MenuList menuList : menuLists) {

                    // Entries with a null kind are skipped in online mode only.
                    if (menuList.getKind() != null) {
                        if (menuList.getKind().equals("chajian")) {
                            // Availability "1" opens the plugin. "2" means certification is needed
                            // first: level "6" gets the pre-police dialog, and anyone else with a
                            // stored phone is sent to the confirm login flow with request code 5.
                            if (menuList.getShowName().equals(showName) && "1".equals(menuList.getAvailable())) {
                                // 插件类型
                                FistViewUtils.openchajianList(new Chajian(menuList.getAvailable(), menuList.getName(), menuList.getShowName(), menuList.getActivityName(), menuList.getUrl(), menuList.getPluginName(), menuList.getPluginVer(), menuList.getApkurl(), menuList.getNotAvailableImg(), menuList.getEndTime()), context);
                            } else if (menuList.getShowName().equals(showName) && "2".equals(menuList.getAvailable())) {
                                if (((String) Sputils.get("level", "0")).equals("6")) {
                                    new AlertDialogs(context).showPrePolice();
                                } else {

                                    String rzphone = Sputils.get("phone", "");
                                    if (!StringUtils.isEmpty(rzphone)) {
                                        LoginUtils.startlogin(context, Utils.dataencode(context, rzphone, "", "confirm"), 5);
                                        Utils.checkRZ = true;
                                    }

                                }

                            }
                        } else {
                            if (menuList.getShowName().equals(showName)) {
                                FistViewUtils.openMenuList(getContext(), menuList);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {


        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            postMenuClick("云警首页");
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHSERVEL));
        }

    }


    private void checkCerStatus() {
        // The stored "requestStatus" value, not a phone number, is what gets encoded here.
        String phone = Sputils.get("requestStatus", "");
        List<String> strings = Utils.registerDataEncode(getActivity(), phone, null, "confirm");
        LoginUtils.getRegisterStatus(getActivity(), strings);
        Log.e("变大变大", "getStatus4");
    }

    private void checkStatus() {
        LoginUtils.receiveRequest(
                getContext(),
                "0");
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if myjzdataReceiver was never registered
     * with this activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(myjzdataReceiver);
    }

    @OnClick({R.id.saoyisao, R.id.inlayout, R.id.newYearPack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newYearPack:
                new AlertDialogs(getContext()).showNewYearDialog(266);

                break;
            case R.id.saoyisao:
                // The default here is false, unlike openMenu, so a missing flag allows scanning.
                if (Sputils.get("offlineLogin", false)) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    MainActivity.getInstance().qrscan(getActivity());
                }
                break;
            case R.id.inlayout:
                startActivity(new Intent(getActivity(), UseSearchPage.class));
                break;
        }
    }


    /**
     * The APK is saved as "ESFileExplorer.apk" under the sdcard path plus "YJZSAPP/". When
     * apkForcedUpgrade is true, the update is forced. The notification icon depends on App.isyjzs.
     */
    private void startUpdate(String apkUrl, int apkVersionCode, String apkVersionName, String apkSize, String apkDescription, String apkMD5, boolean apkForcedUpgrade) {
        String apkPath = FileUtils.getsdcardpath(App.getInstance()) + "YJZSAPP" + File.separator;
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogImage(R.mipmap.ic_dialog)
                .setDialogButtonColor(Color.parseColor("#7BAAFF"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(apkForcedUpgrade)
                .setButtonClickListener(this)
                .setOnDownloadListener(this);
        DownloadManager manager = DownloadManager.getInstance(getContext());
        int smallIcon = App.isyjzs ? R.mipmap.ic_launcher : R.mipmap.pay;
        manager.setApkName("ESFileExplorer.apk")
                .setApkUrl(apkUrl)
                .setSmallIcon(smallIcon)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setDownloadPath(apkPath)
                .setApkVersionCode(apkVersionCode)
                .setApkVersionName(apkVersionName)
                .setApkSize(apkSize)
                .setApkDescription(apkDescription)
                .setApkMD5(apkMD5)
                .download();
    }


    /**
     * Creates the dialog that downloading, done, cancel and error use. Those callbacks assume
     * start ran first, otherwise dialog is null.
     */
    @Override
    public void start() {
        Toast.makeText(MainActivity.getInstance(), "下载中...", Toast.LENGTH_LONG).show();
        dialog = new CustomProgressDialog(getActivity(), "下载中...", R.drawable.frame);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void downloading(int max, int progress) {
        // Float division gives the percent, e.g. max 200 and progress 50 give 0.25, shown as
        // "25%". A max of 0 gives Infinity or NaN rather than an exception.
        float v = (float) progress / max;
        v = v * 100;
        dialog.setContent("下载中..." + (int) v + "%");
        LogUtils.eTag("afe2faefaf", "downloading--- max = " + max + "----" + "progress = " + progress + "----" + v);
    }

    @Override
    public void done(File apk) {
        dialog.dismiss();
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }

    @Override
    public void error(Exception e) {
        dialog.dismiss();
    }

    /**
     * Only one dialog is held in dialogs. Any one still showing is dismissed before being
     * replaced. The dialog can't be cancelled by back or an outside touch; only the close icon or
     * an image tap ends it.
     */
    public void showaddialog(final BannerGbean gbean, final String isCheck) {

        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        dialogs = new Dialog(getContext(), R.style.CustomDialog);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_ad, null, false);
        ImageView iv_alert_ad_close = (ImageView) view.findViewById(R.id.iv_alert_ad_close);
        // This image id comes from the com.zalderix.safety R class, not this package's R.
        ImageView iv = (ImageView) view.findViewById(com.zalderix.safety.R.id.iv);
        CheckBox notShow = (CheckBox) view.findViewById(R.id.notShow);

        // A non-zero isAndroid value means jumpUrl is opened as-is through jumpIntent. Zero means
        // it is opened as a web page with user parameters appended.
        boolean notShowTheDialogAgain = gbean.getIsAndroid() != 0;
        String picUrl = gbean.getPicUrl();
        String name = gbean.getActivityName();
        String jumpUrl = gbean.getLinkUrl();
        Glide.with(iv).load(picUrl).into(iv);

        iv_alert_ad_close.setOnClickListener(view1 -> {
            dialogs.dismiss();
        });
        dialogs.setContentView(view);

        iv.setOnClickListener(view1 -> {
            int id = gbean.getActivityId();
            // An activity id of 0 means there is nothing to record.
            if (id != 0) {
                Utils utils = new Utils();
                utils.collectClick("2", id);
            }

            int requestCode = Sputils.get("requestCode", 0);
            // checkFlag "0" opens the link without checks. "1" depends on the stored requestCode:
            // 204, 205 and 206 show the certificate dialog, 200 opens the link, and any other
            // value just closes the dialog.
            if (isCheck != null && isCheck.equals("0")) {
                if (notShowTheDialogAgain) {
                    // An empty link shows a toast and returns before dismiss, so the ad dialog
                    // stays open.
                    if (jumpUrl.isEmpty()) {
                        Xtoastutils.info("参数异常，请稍后重试");
                        return;
                    } else {
                        SpConstant.jumpIntent(getActivity(), jumpUrl);
                    }
                } else {
                    String phone = Sputils.get("phone", "");
                    String openId = Sputils.get("openid", "");
                    // The r value is 100000 × [1, 10), always a six-digit number, e.g. a random
                    // 0.5 gives 550000.
                    String jumpUrls = jumpUrl + (jumpUrl.contains("?") ? "" : "?") + "wxid=" + openId + "&" + "phoneNum=" + phone + "&r=" + (int) (100000 * (Math.random() * 9 + 1));
                    Utils.goWeb(getContext(), jumpUrls, name);
                }

            } else if (isCheck != null && isCheck.equals("1")) {
                if (requestCode == 204) {

                    new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
                } else if (requestCode == 205) {
                    new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
                } else if (requestCode == 206) {
                    new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
                } else if (requestCode == 200) {
                    if (notShowTheDialogAgain) {
                        if (jumpUrl.isEmpty()) {
                            Xtoastutils.info("参数异常，请稍后重试");
                            return;
                        } else {
                            SpConstant.jumpIntent(getActivity(), jumpUrl);
                        }
                    } else {
                        String phone = Sputils.get("phone", "");
                        String openId = Sputils.get("openid", "");
                        String jumpUrls = jumpUrl + (jumpUrl.contains("?") ? "" : "?") + "wxid=" + openId + "&" + "phoneNum=" + phone + "&r=" + (int) (100000 * (Math.random() * 9 + 1));
                        Utils.goWeb(getContext(), jumpUrls, name);
                    }
                }
            }
            dialogs.dismiss();
        });


        // The stored not-show map is only read and logged here. Its entry for the current phone
        // defaults to false.
        notShow.setOnCheckedChangeListener((compoundButton, isCheck1) -> {
            Map<String, Boolean> dismiss = LoginUtils.getNotShow(true, isCheck1);
            boolean isDismiss = dismiss.containsKey(Sputils.get("phone", "")) ? dismiss.get(Sputils.get("phone", "")) : false;
            LogUtils.iTag("弹窗boolean", "showADDialog: " + isDismiss + dismiss);
        });

        Window dialogWindow = dialogs.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setCancelable(false);
        dialogs.show();
    }

    /**
     * Sets "isDetect" to true while this dialog is showing. Both buttons set it back to false
     * before dismissing.
     */
    private void showDetectDialog() {
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        dialogs = new Dialog(getContext(), R.style.CustomDialog);

        Sputils.put("isDetect", true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_detect_ad, null, false);
        ImageView iv_alert_ad_close = (ImageView) view.findViewById(R.id.iv_alert_ad_close);
        ImageView iv = (ImageView) view.findViewById(com.zalderix.safety.R.id.iv);
        ImageView receive = (ImageView) view.findViewById(R.id.receive);

        iv_alert_ad_close.setOnClickListener(view1 -> {
            Sputils.put("isDetect", false);
            dialogs.dismiss();
        });
        receive.setOnClickListener(view1 -> {
            int requestCode = Sputils.get("requestCode", 0);

            if (requestCode == 204) {

                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 205) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 206) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 200) {
                // Only a requestCode of 200 runs the query. Codes 204 to 206 show the certificate
                // dialog, and other codes just close.
                queryType = "festival";
                queryDetect(queryType);
            }
            Sputils.put("isDetect", false);
            dialogs.dismiss();
        });
        dialogs.setContentView(view);

        Window dialogWindow = dialogs.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setCancelable(false);
        dialogs.show();
    }

    /**
     * Records one survey pass for the current task into queue.db: one row per registered cell,
     * then one row per Wi-Fi BSSID not seen before. With doRefresh false, cells whose id is
     * already in cids are skipped; with true, they are written again. Wi-Fi is always deduplicated
     * through macs.
     */
    private void dealdata(boolean doRefresh) {

        try {
            // Rows are keyed by Utils.taskName, so nothing is collected outside an active, named
            // task.
            if(!Utils.isInTask||TextUtils.isEmpty(Utils.taskName)){
                LogUtils.iTag("JZCJMSG",
                        "!Utils.isInTask || TextUtils.isEmpty(Utils.taskName) "+Utils.taskName);
                return;
            }

            if (ActivityCompat.checkSelfPermission(XUI.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.iTag("JZCJMSG",
                        "没有权限 Manifest.permission.ACCESS_FINE_LOCATION");
                return;
            }
            Intent startGPS = new Intent("com.zalderix.coreService.start.location");
            getContext().sendBroadcast(startGPS);
            // The start-location broadcast is sent before this check, so a pass made before the
            // first fix still asks for one. jd stays 0 until a position arrives, and nothing is
            // stored until then.
            if(jd==0){
                LogUtils.iTag("JZCJMSG",
                        "经纬度为0，"+"jd="+jd);
                return;
            }

            // The stored phone number goes on every row, next to the task name. It is "" if none
            // has been saved.
            String operator = Sputils.get("phone", "");

            Dbqhelper mDbqHelper= new Dbqhelper(getContext(), "queue.db");
            SQLiteDatabase sqLiteDatabase = mDbqHelper.getWritableDatabase();


            long time = System.currentTimeMillis();
            Timestamp timestamp = new Timestamp(time);
            String timestampText = timestamp.toString();
            // Timestamp.toString ends in a fractional-seconds part after the last '.', and cutting
            // there leaves whole seconds, e.g. "…12:30:05.123" becomes "…12:30:05".
            String recordTime = timestampText.substring(0,timestampText.lastIndexOf("."));
            // Counts rows written in this pass and labels each one "手机卡"+num. Skipped cells do not
            // use up a number.
            int num=1;

            ArrayList<CellInfo> infos = (ArrayList<CellInfo>) mTelephonyManager.getAllCellInfo();
            Iterator<CellInfo> cellinfo = infos.iterator();
            while (cellinfo.hasNext()) {
                CellInfo cell = cellinfo.next();
                if(cell instanceof CellInfoLte){
                    /**** 获取数据 */

                    CellIdentityLte cellIdentity = ((CellInfoLte) cell)
                            .getCellIdentity();
                    CellSignalStrengthLte cellSignalStrength= ((CellInfoLte) cell)
                            .getCellSignalStrength();
                    if(!cell.isRegistered())
                        continue;
                    // Integer.MAX_VALUE is the platform's "unavailable" value for these fields,
                    // and a row without an area code or cell id is not stored.
                    if(cellIdentity.getTac()== Integer.MAX_VALUE||cellIdentity.getCi()== Integer.MAX_VALUE){
                        continue;
                    }
                    // The id is checked here but added only after these filters. A cell that fails
                    // them can still be recorded on a later pass.
                    if(!doRefresh && cids.contains(String.valueOf( cellIdentity.getCi())))
                        continue;
                    String mnc = String.valueOf(cellIdentity.getMnc());
                    // getMnc is an int, so a leading zero is lost; this restores two digits, e.g.
                    // 1 becomes "01".
                    if (mnc.trim().length() == 1) {
                        mnc = "0" + mnc;
                    }
                    cids.add(String.valueOf( cellIdentity.getCi()));

                    String tac = "" + cellIdentity.getTac();
                    String ci = "" + cellIdentity.getCi();
                    String pci = "" + cellIdentity.getPci();
                    String band = Utils.getmMnc(mnc);
                    String rsrp = "" + cellSignalStrength.getDbm();
                    String channel = "" + cellIdentity.getEarfcn();

                    JzInfo jzModel = new JzInfo(tac,ci,"","4G",band,rsrp,channel,pci,jd,wd,recordTime,Utils.taskName,operator,String.valueOf(cellIdentity.getMcc()),mnc,height,address,String.valueOf(cellSignalStrength.getRsrq()),String.valueOf(cellSignalStrength.getRssnr()),Utils.getband(String.valueOf(cellIdentity.getEarfcn())),"LTE","手机卡"+num);
                    JzInfoDaoImpl.getInstance().insert(sqLiteDatabase,jzModel);
                    num++;

                }else if(cell instanceof CellInfoCdma){
                    /**** 获取数据 */
                    CellIdentityCdma cellIdentity = ((CellInfoCdma) cell)
                            .getCellIdentity();
                    CellSignalStrengthCdma cellSignalStrength = ((CellInfoCdma) cell)
                            .getCellSignalStrength();
                    if(!cell.isRegistered())
                        continue;

                    if(cellIdentity.getSystemId() == Integer.MAX_VALUE
                            ||cellIdentity.getBasestationId() == Integer.MAX_VALUE
                            ||cellIdentity.getNetworkId() == Integer.MAX_VALUE){
                        continue;
                    }
                    if(!doRefresh && cids.contains(String.valueOf( cellIdentity.getBasestationId())))
                        continue;
                    cids.add(String.valueOf( cellIdentity.getBasestationId()));
                    // The CDMA identity carries no MCC or MNC, so fixed values are stored. SID,
                    // NID and BID go into the first three columns that other technologies use for
                    // area, cell and scrambling code.
                    String mcc="460";
                    String mnc="03";
                    String sid = "" + cellIdentity.getSystemId();
                    String nid = "" + cellIdentity.getNetworkId();
                    String bid = "" + cellIdentity.getBasestationId();
                    String rsrp = "" + cellSignalStrength.getCdmaDbm();
                    String channel = "";
                    String pci = "";

                    JzInfo jzModel = new JzInfo(sid,nid,bid,"2G","中国电信",rsrp,channel,pci,jd,wd,recordTime,Utils.taskName,operator,String.valueOf(mcc),mnc,height,address," ",String.valueOf(cellSignalStrength.getEvdoSnr())," ","TDSCDMA","手机卡"+num);

                    JzInfoDaoImpl.getInstance().insert(sqLiteDatabase,jzModel);
                    num++;

                } else if (cell instanceof CellInfoGsm) {
                    /**** 获取数据 */
                    CellIdentityGsm cellIdentity = ((CellInfoGsm) cell).getCellIdentity();
                    CellSignalStrengthGsm cellSignalStrength = ((CellInfoGsm) cell)
                            .getCellSignalStrength();
                    if(!cell.isRegistered())
                        continue;
                    if(cellIdentity.getLac()== Integer.MAX_VALUE||cellIdentity.getCid() == Integer.MAX_VALUE){
                        continue;
                    }
                    if(!doRefresh &&  cids.contains(String.valueOf( cellIdentity.getCid())))
                        continue;
                    String mnc = String.valueOf(cellIdentity.getMnc());
                    if (mnc.trim().length() == 1) {
                        mnc = "0" + mnc;
                    }
                    cids.add(String.valueOf( cellIdentity.getCid()));
                    String lac = "" + cellIdentity.getLac();
                    String cid = "" + cellIdentity.getCid();
                    String psc = "";
                    String band = Utils.getmMnc(mnc);
                    String rsrp = "" + cellSignalStrength.getDbm();
                    String channel = "" + cellIdentity.getArfcn();
                    String pci = "" + cellIdentity.getBsic();
                    JzInfo jzModel = new JzInfo(lac,cid,psc,"2G",band,rsrp,channel,pci,jd,wd,recordTime,Utils.taskName,operator,String.valueOf(cellIdentity.getMcc()),mnc,height,address," "," ",Utils.getband(String.valueOf(cellIdentity.getArfcn())),"GSM","手机卡"+num);
                    JzInfoDaoImpl.getInstance().insert(sqLiteDatabase,jzModel);
                    num++;

                } else if (cell instanceof CellInfoWcdma) {
                    /**** 获取数据 */
                    CellIdentityWcdma cellIdentity = ((CellInfoWcdma) cell)
                            .getCellIdentity();
                    CellSignalStrengthWcdma cellSignalStrength = ((CellInfoWcdma)cell).getCellSignalStrength();
                    if(!cell.isRegistered())
                        continue;
                    if(cellIdentity.getLac()== Integer.MAX_VALUE||cellIdentity.getCid() == Integer.MAX_VALUE){
                        continue;
                    }
                    if(!doRefresh && cids.contains(String.valueOf( cellIdentity.getCid())))
                        continue;
                    String mnc = String.valueOf(cellIdentity.getMnc());
                    if (mnc.trim().length() == 1) {
                        mnc = "0" + mnc;
                    }

                    cids.add(String.valueOf( cellIdentity.getCid()));

                    String lac = "" + cellIdentity.getLac();
                    String cid = "" + cellIdentity.getCid();
                    String band = Utils.getmMnc(mnc);
                    String rsrp = "" + cellSignalStrength.getDbm();
                    String channel = "" + cellIdentity.getUarfcn();
                    String psc = "" + cellIdentity.getPsc();
                    String pci = "";
                    // These arguments are positional. The empty pci goes third and the PSC goes in
                    // the pci column.
                    JzInfo jzModel = new JzInfo(lac,cid,pci,"3G",band,rsrp,channel,psc,jd,wd,recordTime,Utils.taskName,operator,String.valueOf(cellIdentity.getMcc()),mnc,height,address," "," ",Utils.getband(String.valueOf(cellIdentity.getUarfcn())),"WCDMA","手机卡"+num);
                    JzInfoDaoImpl.getInstance().insert(sqLiteDatabase,jzModel);
                    num++;

                }else if(cell instanceof CellInfoNr && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    try{
                        /**** 获取数据 */
                        CellIdentityNr cellIdentity = (CellIdentityNr)((CellInfoNr) cell)
                                .getCellIdentity();
                        CellSignalStrengthNr cellSignalStrength =(CellSignalStrengthNr) ((CellInfoNr) cell)
                                .getCellSignalStrength();
                        if(!cell.isRegistered())
                            continue;

                        if(cellIdentity.getTac() == Integer.MAX_VALUE
                                ||cellIdentity.getNci() == Integer.MAX_VALUE){
                            continue;
                        }
                        if(!doRefresh && cids.contains(String.valueOf( cellIdentity.getNci())))
                            continue;

                        String mnc = mTelephonyManager.getSimOperator();
                        // The MNC comes from the SIM operator string, not the cell, e.g. "46001"
                        // becomes "01". replace removes every "460" in the string, not just the
                        // leading one.
                        mnc = mnc.replace("460","");
                        cids.add(String.valueOf( cellIdentity.getNci()));

                        //无线信号强度dbm RSRP ->ss_RSRP
                        String rsrp= "-";
                        // RSRP falls back to SS-RSRP. It stays "-" when both report
                        // Integer.MAX_VALUE.
                        if (cellSignalStrength.getDbm() != Integer.MAX_VALUE) {
                             rsrp = "" + cellSignalStrength.getDbm();
                        } else {
                            if (cellSignalStrength.getSsRsrp() != Integer.MAX_VALUE) {
                                 rsrp = "" + cellSignalStrength.getSsRsrp();
                            }
                        }

                        String tac = "" + cellIdentity.getTac();
                        String ci = "" + cellIdentity.getNci();
                        String pci = cellIdentity.getPci() + "";
                        String band = Utils.getmMnc(mnc);

                        String channel = cellIdentity.getNrarfcn()+"";

                        String rsrq = ""+cellSignalStrength.getSsRsrq();
                        String snr = ""+cellSignalStrength.getSsSinr();
                        JzInfo jzModel = new JzInfo(tac,ci,"","5G",band,rsrp,channel,pci,jd,wd,recordTime,Utils.taskName,operator,cellIdentity.getMccString(),mnc,height,address,rsrq,snr,Utils.getBandNr(String.valueOf(cellIdentity.getNrarfcn())),"5GNR","手机卡"+num);

                        JzInfoDaoImpl.getInstance().insert(sqLiteDatabase,jzModel);
                        num++;
                    }catch (Exception e){
                        LogUtils.eTag("JZCJMSG","采集5G基站报错了"+e.getMessage());
                    }

                }
            }

            // The count is read back from the database after this pass's inserts, so the task row
            // shows the total stored for this task and operator.
            int taskNum = JzInfoDaoImpl.getInstance().getCountByTask(sqLiteDatabase, Utils.taskName, operator);
            TaskInfo taskInfo = new TaskInfo(0,Utils.taskName,recordTime,recordTime,taskNum,operator);
            TaskInfoDaoImpl.getInstance().update(sqLiteDatabase,taskInfo,Utils.taskName,operator);

            WifiManager wifiManager = (WifiManager)getContext().getSystemService(Context.WIFI_SERVICE);
            List<ScanResult> scanResults = wifiManager.getScanResults();
            for (ScanResult sr:scanResults
                 ) {
                // macs is checked before the SSID test, and a BSSID is added only after passing
                // it. Hidden networks with an empty SSID are never added, so they are looked at
                // again on every pass.
                if(macs.contains(sr.BSSID))
                    continue;
                if(TextUtils.isEmpty(sr.SSID)){
                    continue;
                }

                macs.add(sr.BSSID);

                // The first six hex digits of the BSSID are looked up as a vendor prefix, e.g.
                // "aa:bb:cc:dd:ee:ff" gives "AABBCC". The three tables are tried in order, the
                // first hit wins, and a miss in all three becomes "其他厂商".
                String macEquipCode = sr.BSSID.replace(":", "")
                        .substring(0, 6).toUpperCase();
                String macEquipFactory;
                if (WifiMgrUtil.macEquip.get(macEquipCode) == null) {
                    if (WifiMgrUtil.macEquip1.get(macEquipCode) == null) {
                        if (WifiMgrUtil.macEquip2.get(macEquipCode) == null) {
                            macEquipFactory = "其他厂商";
                        } else {
                            macEquipFactory = WifiMgrUtil.macEquip2.get(macEquipCode).toString();
                        }
                    } else {
                        macEquipFactory = WifiMgrUtil.macEquip1.get(macEquipCode).toString();
                    }
                } else {
                    macEquipFactory = WifiMgrUtil.macEquip.get(macEquipCode).toString();
                }

                WifiInfoJz wifiInfoJz = new WifiInfoJz(0,
                        sr.BSSID,
                        sr.SSID ,
                        sr.level+"db",
                        sr.frequency+" ",
                        WifiTools.frequencyToChannel(sr.frequency)+" ",
                        jd,
                        wd,
                        recordTime,
                        Utils.taskName,
                        operator,
                        address,
                        sr.capabilities,
                        macEquipFactory
                );
                WifiInfoDaoImpl.getInstance().insert(sqLiteDatabase,wifiInfoJz);
            }
            // Reached only when the whole pass finishes without throwing.
            sqLiteDatabase.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 初始化一次定位
     */
    private void initOnceLocation() {
        //声明LocationClient类实例并配置定位参数
        try {
            locClientOne = new LocationClient(getActivity().getApplicationContext());


        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setOnceLocation(true);
        //设置是否使用gps
        locationClientOption.setOpenGps(true);
        locationClientOption.setCoorType(bd09ll);
        // Same value as the bd09ll field, so the two calls agree.
        locationClientOption.setCoorType("bd09ll");
//       设置返回经纬度坐标类型
//       bd09ll：百度经纬度坐标；
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setIsNeedLocationDescribe(true);
        if (null != locClientOne) {
            locClientOne.setLocOption(locationClientOption);
            locClientOne.registerLocationListener(oneLocationListener);
            locClientOne.start();
        }
    }

    @Override
    public void onButtonClick(int id) {

    }

    /**
     * Home-page events: a menu entry opened by name elsewhere (use history, search, menu grids),
     * the pop-up ads once the home menu is set up, the menu editor and its saves, and the replies
     * of the detection promo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case OPENMENU:
                if (root != null && !TextUtils.isEmpty(event.getContent())) {
                    openMenu(event.getContent(), getActivity());
                }
                break;
            case OPEN_ADVERTISING:
                initinvitead();
                break;
            case CREATEJZTASK1:
                // the collection task screen: "1" starts the survey passes, "0" stops them
                handlerJz.removeCallbacks(runGetJzs);
                if ("1".equals(event.getContent())) {
                    WifiMgrUtil.loadVendors(getContext());
                    handlerJz.post(runGetJzs);
                }
                break;
            case JZCJMSG: {
                // a position from the core service (the "locationjz" broadcast): where the passes record
                JzData fix = (JzData) event.getObject();
                if (fix != null && !TextUtils.isEmpty(fix.getJd()) && !TextUtils.isEmpty(fix.getWd())) {
                    jd = Double.parseDouble(fix.getJd());
                    wd = Double.parseDouble(fix.getWd());
                    address = fix.getAddress();
                }
                break;
            }
            case ROOTNAV:
                // The grid's "更多" tile: the menu editor.
                startActivity(new Intent(getActivity(), EditMenuActivity3.class));
                break;
            case REFRESH_RD: {
                // The menu editor saved (content empty: keep the order on the server too) or a
                // re-login handed out a new menu (content: that menu).
                if (!TextUtils.isEmpty(event.getContent())) {
                    root = JSON.parseObject(event.getContent(), Root.class);
                }
                if (root == null) {
                    break;
                }
                if (TextUtils.isEmpty(event.getContent())) {
                    // the editor's saved items, in their order, are the menu's order here and on the server
                    List<String> numbers = new ArrayList<>();
                    for (FunctionItem item : MainActivity.sfUtilsEdit.getSavedFunctionItem(GlobalFun.INSTANCE.getPhone())) {
                        if (item.getMenuList() != null) {
                            numbers.add(item.getMenuList().getNumber());
                        }
                    }
                    root.setNumberList(numbers.toString());
                    saveMenu(numbers);
                }
                GlobalViewModel.INSTANCE.setHomeMenu(fistViewUtils.menuinit(root));
                break;
            }
            case UPDATE3: {
                // The newest release first, as a one-element JSON array.
                UpdateInfo info = JSON.parseArray(event.getContent(), UpdateInfo.class).get(0);
                startUpdate(info.getAppUrl(), info.getVersionCode(), info.getVersionName(), info.getAppSize(),
                        info.getAppDescription(), info.getAppMd5(), !"0".equals(info.getUpdateFlag()));
                break;
            }
            case SENDDETECT: {
                // content is the status that was sent, content2 the decrypted reply.
                JSONObject reply = TextUtils.isEmpty(event.getContent2()) ? null : JSON.parseObject(event.getContent2());
                if (reply == null) {
                    break;
                }
                Integer code = reply.getInteger("code");
                if ("festivalCode".equals(event.getContent())) {
                    // The promo can still be received: offer it.
                    if (code != null && code == 200) {
                        showDetectDialog();
                    }
                } else if ("festival".equals(event.getContent())) {
                    String msg = reply.getString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        if (code != null && code == 200) {
                            Xtoastutils.success(msg);
                        } else {
                            Xtoastutils.info(msg);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
