package com.zalderix.police.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.GpsUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.View.ArcGradualView;
import com.zalderix.police.View.BounceNestedScrollView;
import com.zalderix.police.View.CustomProgressDialog;
import com.zalderix.police.View.DragFloatActionButton;
import com.zalderix.police.View.FistViewUtils;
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
import com.zalderix.police.mine.NotifyBean;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.mainpage.bean.UserInfo;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;
import com.xuexiang.xui.widget.textview.marqueen.SimpleNoticeMF;
import com.youth.banner.Banner;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.LocatedCity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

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
        getActivity().registerReceiver(myjzdataReceiver, intentFilter);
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
                functionItems.add(new FunctionItem("更多", false, "更多", "#86c751", (MenuList) null));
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
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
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

}
