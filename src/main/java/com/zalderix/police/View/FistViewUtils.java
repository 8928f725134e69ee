/*
 * Builds the home screen's function grid from a server menu, opens menus and plugins after expiry
 * and availability checks, and sets up home-page widgets (header fade on scroll, notice flipper,
 * announcement icon, banner). menuinit and menuRefresh read the user's saved selection from the
 * shared MainActivity.sfUtilsEdit store, keyed by GlobalFun's phone. When that selection is empty,
 * selFun picks up to nine available items and dealdata stores them. Otherwise dealData swaps each
 * saved item for the current catalogue item with the same show name, drops items that no longer
 * match, and stores the result. Opening a menu goes openMenuList, then openMenu, which mostly
 * posts EventBus events for other code to act on.
 */
package com.zalderix.police.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderix.police.Activity.OrderAnalyseActivity;
import com.zalderix.police.Activity.AccountsSafeActivity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.Moudle.Chajian;
import com.zalderix.police.Moudle.Ggimg;
import com.zalderix.police.Moudle.NewInfo;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Mmcplugin;
import com.zalderix.police.Utils.MyActivityManager;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.View.editmenu.Sfutilsedit;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.XUIObservableScrollView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FistViewUtils {
    private Context context;
    /**
     * Full catalogue with state from the store; filled only when a saved selection already exists.
     */
    private List<FunctionItem> allData;
    /**
     * List last built by menuinit or menuRefresh; replaced on every call.
     */
    private List<FunctionItem> selData;

    public FistViewUtils(Context context) {
        this.context = context;
    }


    /**
     * Keeps "chajian" items whose available flag is "1", and "shebeilei" items whose flag is "1"
     * and whose name contains none of three excluded words; other kinds are skipped. It returns
     * nothing, so callers must read the store again afterwards.
     */
    public static void selFun(Root jsonRootBean) {//查看选择功能数据
        ArrayList<FunctionItem> objects = new ArrayList<>();
        //功能筛选
        List<MenuList> menuList = jsonRootBean.getMenuList();
        // An empty menu adds nothing, and dealdata is still called, which stores an empty
        // selection.
        if (menuList.size() > 0) {
            for (MenuList menu : menuList) {
                String kind = menu.getKind();
                if (kind.equals("chajian")) {
                    if ("1".equals(menu.getAvailable())) {
                        objects.add(new FunctionItem(menu.getName(), false, menu.getUrl(), "#86c751", menu));
                    }

                } else if (kind.equals("shebeilei")) {
                    if (!menu.getName().contains("扫一扫") && !menu.getName().contains("留言板") && !menu.getName().contains("公安内网")) {
                        if ("1".equals(menu.getAvailable())) {
                            objects.add(new FunctionItem(menu.getName(), false, menu.getUrl(), "#86c751", menu));
                        }
                    }
                }
                // At most one item is added per pass, so this check stops the list at exactly
                // nine.
                if (objects.size() == 9) {
                    break;
                }
            }

        }
        dealdata(objects);
    }

    /**
     * If nothing was saved for this phone, selFun seeds the store and the selection is read back.
     * Otherwise the saved items are matched against the current catalogue, which also rewrites the
     * store.
     */
    public List<FunctionItem> menuinit(Root jsonRootBean) {//初始化查看数据
        selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(GlobalFun.INSTANCE.getPhone());
        if (selData.size() == 0) {//选择项为0,重新选择
            selFun(jsonRootBean);
            selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(GlobalFun.INSTANCE.getPhone());
        } else {
            allData = MainActivity.sfUtilsEdit.getAllFunctionWithState();
            // dealData stores the matched list with 7 as the last argument, and its inner dealdata
            // call stores the first nine with 8.
            selData = dealData(selData, allData, MainActivity.sfUtilsEdit);

        }
        //防止重复项
        selData.removeIf(ss -> ss.name.contains("更多"));
        Log.e("变大ss变大","menuinit6-----"+selData.toString());
        return selData;
    }

    /**
     * 判断菜单是否到期
     *
     * @param context
     * @param menu
     */
    public static void openMenuList(Context context, MenuList menu) {
        // An empty endTime means no expiry, and the menu opens at once.
        String endTime = menu.getEndTime();
        //判断菜单是否到期
        if (!endTime.equals("")) {
            // Only the date part is compared: TimeUtils.getNowString gives "yyyy-MM-dd HH:mm:ss"
            // by default, and parse reads the leading date and ignores the time. A menu whose end
            // day is today still opens; it counts as expired only from the next day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String nowString = TimeUtils.getNowString();
            try {
                Date end = sdf.parse(endTime);
                Date now = sdf.parse(nowString);

                // Equal dates fall through to openMenu; only an end day strictly before today is
                // blocked.
                if (end.compareTo(now) < 0) {
                    Xtoastutils.info("菜单已过期，不可用");
                } else {
                    openMenu(context, menu);
                }
            } catch (Exception e) {
            }
        } else {
            openMenu(context, menu);
        }
    }




    /**
     * For each saved item, scans the catalogue for the first entry with the same show name and
     * puts that catalogue object in its slot, so name, URL and state come from current data.
     * Example: saved [A,B,C] against a catalogue holding A and C gives [A',C']: B is dropped, and
     * C, which shifts into B's slot, is checked next.
     */
    private List<FunctionItem> dealData(List<FunctionItem> selData, List<FunctionItem> allData, Sfutilsedit SfUtilsEdit) {
        for (int j = 0; j < selData.size(); j++) {
            boolean is = false;
            for (int i = 0; i < allData.size(); i++) {
                // The stored "jzData" number is written only when the scan reaches that catalogue
                // entry before breaking on a match, so an empty selection never writes it.
                if (allData.get(i).name.equals("基站查询")){
                    Sputils.put("jzData", allData.get(i).getMenuList().getNumber());
                }
                if (selData.get(j).menuList.getShowName().equals(allData.get(i).menuList.getShowName())) {
                    selData.remove(selData.get(j));
                    selData.add(j, allData.get(i));
                    is = true;
                    break;
                }
            }
            if (!is) {
                selData.remove(selData.get(j));
                // Stepping back makes the next pass check the item that moved into this index
                // after the removal.
                j--;
            }
        }
        // Stores a deduplicated copy, but the return value runs dealdata first, so the first nine
        // stored under 8 may still contain duplicates.
        SfUtilsEdit.saveSelectFunctionItem(listDistinct(selData), GlobalFun.INSTANCE.getPhone(), 7);
        return listDistinct(dealdata(selData));
    }

    /**
     * Keeps the first occurrence of each item in its original order, using FunctionItem's equals
     * and hashCode; the input list is not changed. Example: [A,B,A] gives [A,B], and an empty
     * input gives a new empty list.
     */
    public static List<FunctionItem> listDistinct(List<FunctionItem> strList) {
        Set<FunctionItem> unique = new HashSet<>();

        List<FunctionItem> newList = new ArrayList<>();
        for (FunctionItem cd : strList) {
            if (unique.add(cd)) {
                newList.add(cd);
            }
        }
        return newList;
    }

    //只保存前9项，返回原列表
    private static List<FunctionItem> dealdata(List<FunctionItem> strList) {
        List<FunctionItem> saveList;
        if (strList.size() > 9) {
            saveList = strList.subList(0, 9);
        } else {
            saveList = strList.subList(0, strList.size());
        }
        MainActivity.sfUtilsEdit.saveSelectFunctionItem(saveList, GlobalFun.INSTANCE.getPhone(), 8);
        return strList;
    }

    /**
     * Divides to two decimals, rounding half up; the BigDecimal(double) constructor takes each
     * double's exact binary value. Example: div(2, 3) is 0.67 and div(1, 3) is 0.33. A zero
     * divisor throws ArithmeticException.
     */
    public static BigDecimal div(double b1, double b2) {
        BigDecimal b11 = new BigDecimal(b1);
        BigDecimal b22 = new BigDecimal(b2);
        // scale 要保留的小数位，roundingMode 指定的舍入模式
        BigDecimal decimal = b11.divide(b22, 2, BigDecimal.ROUND_HALF_UP);
        return decimal;
    }

    /**
     * Acts only when the available flag is "1" and the name lacks the restricted word. Then it
     * routes by name or show name: some names post OPEN_WEB_USE_TOOKEN, one show name posts
     * OPEN_CHAJIAN with the current activity, another posts OPEN_WEBSENSITIVE, "账单分析" checks the
     * network and calls getQx, and everything else posts OPEN_WEB. Order matters, since a name
     * matching two checks takes the first.
     */
    private static void openMenu(Context context, MenuList menu) {
        if ("1".equals(menu.getAvailable()) && !menu.getName().contains("公安内网")) {
            if ("手持信息查询".equals(menu.getName()) || "电子车牌".equals(menu.getName()) || "留言板".equals(menu.getName()) || "APP定位".equals(menu.getName()) || "微信定位".equals(menu.getName())) {//这些菜单在点击时需取新的token
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_WEB_USE_TOOKEN, menu.getName()));
            } else {
                if (menu.getShowName().equals("基站查询")) {
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_CHAJIAN, menu, MyActivityManager.getInstance().getCurrentActivity()));
                } else if (menu.getShowName().equals("移动终端管控")) {  //调用网页版移动终端管控
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_WEBSENSITIVE));
                } else if (menu.getName().equals("账单分析")) {
                    boolean networkConnected = NetWorkUtils.isNetworkConnected(context);
                    if (!networkConnected) {
                        Xtoastutils.info("网络已断开，请检查");
                    } else {
                        getQx(context);
                    }
                } else {
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_WEB, menu.getCallUrl(), menu.getName(), menu.getUrl(), menu.getShowName()));
                }
            }
        } else {

            // Only flag "2" gets a response here. A restricted-name menu with flag "1", or any
            // other flag, does nothing.
            if ("2".equals(menu.getAvailable())) {
                if (Sputils.get("level", ((String) "0")).equals("6")) {//6级民警
                    new AlertDialogs(context).showPrePolice();
                } else {
                    // With no stored phone, no login is started and checkRZ keeps its value.
                    String phone = Sputils.get("phone", "");
                    if (!StringUtils.isEmpty(phone)) {
                        LoginUtils.startlogin(context,Utils.dataencode(context, phone, "", "confirm"),5);
                        Utils.checkRZ = true;
                    }
                }
            }
        }
    }

    /**
     * Sends a GET carrying the stored token header and the stored openid and phone as query
     * values, and handles the reply on OkHttp's worker thread. Toasts are posted with
     * runOnUiThread, so context must be an Activity for the cast to work.
     */
    private static void getQx(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();
        String wxid = Sputils.get("openid", "");
        String mobile = Sputils.get("phone", "");
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.ZDQX + "?username=" + wxid + "&phone=" + mobile)
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((Activity) context).runOnUiThread(() -> Xtoastutils.info("权限码异常，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-200 code or empty data ends here with no message to the user.
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    // A missing code field fails when unboxed at the comparison below; the catch
                    // then shows the error toast.
                    Integer code = jsonObject.getInteger("code");
                    if (code == 200) {
                        String data = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject data1 = JSON.parseObject(data);
                            String userqxm = data1.getString("userqxm");
                            LogUtils.iTag("当前权限码", userqxm);
                            // The code is stored before it is checked, so an empty one overwrites
                            // any earlier stored value too.
                            Sputils.put("qxm", userqxm);
                            if (TextUtils.isEmpty(userqxm)) {
                                ((Activity) context).runOnUiThread(() -> Xtoastutils.info("您没有使用权限"));
                            } else {
                                context.startActivity(new Intent(context, OrderAnalyseActivity.class));
                            }
                        }
                    }
                } catch (Exception e) {
                    ((Activity) context).runOnUiThread(() -> Xtoastutils.info("权限码异常，请稍后重试"));
                }
            }
        });
    }


    /**
     * Uses the same day-level expiry rule as openMenuList: an empty endTime opens directly, and a
     * parse failure does nothing.
     */
    public static void openchajianList(Chajian chajian, Context context) {
        String pluginName = chajian.getPluginName();
        String endTime = chajian.getEndTime();
        if (!endTime.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String nowString = TimeUtils.getNowString();
            try {
                Date end = sdf.parse(endTime);
                Date now = sdf.parse(nowString);

                if (end.compareTo(now) < 0) {
                    Xtoastutils.info("菜单已过期，不可用");
                } else {
                    openChajian(chajian, pluginName);
                }
            } catch (Exception e) {
            }
        } else {
            openChajian(chajian, pluginName);
        }
    }

    /**
     * 调用插件
     *
     * @param chajian
     * @param pluginName
     */
    private static void openChajian(Chajian chajian, String pluginName) {
        // The offlineLogin flag defaults to true when unset. It only changes how a "2" plugin is
        // handled when checkapp is false: in that case it is warned about in this branch and
        // opened in the else branch.
        if (!(Boolean) Sputils.get("offlineLogin", true)) {
            if (!Mmcplugin.getInstance().checkapp(pluginName)) {
                if ("1".equals(chajian.getAvailable())) {
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_CHAJIAN, chajian, MyActivityManager.getInstance().getCurrentActivity()));
                } else if ("2".equals(chajian.getAvailable())) {
                    Xtoastutils.warning("该功能不支持设置");
                } else {
                    Xtoastutils.warning("该服务尚未安装");
                }

            } else {
                // When checkapp is true the plugin opens whatever its available flag is.
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_CHAJIAN, chajian, MyActivityManager.getInstance().getCurrentActivity()));
            }
        } else {
            if (!Mmcplugin.getInstance().checkapp(pluginName)) {
                if ("1".equals(chajian.getAvailable()) || "2".equals(chajian.getAvailable())) {
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_CHAJIAN, chajian, MyActivityManager.getInstance().getCurrentActivity()));
                } else {
                    Xtoastutils.warning("该服务尚未安装");
                }
            } else {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_CHAJIAN, chajian, MyActivityManager.getInstance().getCurrentActivity()));
            }
        }
    }


    /**
     * Reconciles the selection in the same way as menuinit, then strips any "更多" entry and appends
     * a fresh one, so the list returned ends with it.
     */
    public List<FunctionItem> menuRefresh(Root jsonRootBean) {//更新数据源
        selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(GlobalFun.INSTANCE.getPhone());//记录上次选择状态
        if (selData.size() == 0) {//选择项为0,重新选择
            selFun(jsonRootBean);
            selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(GlobalFun.INSTANCE.getPhone());
        } else {
            allData = MainActivity.sfUtilsEdit.getAllFunctionWithState();
            selData = dealData(selData, allData, MainActivity.sfUtilsEdit);
        }
        // The loop does not step back after a removal, so an entry that shifts into the freed
        // index is not checked.
        for (int ds = 0; ds < selData.size(); ds++) {
            if (selData.get(ds).name.contains("更多")) {
                selData.remove(ds);
            }
        }
        // Appended after the store was written, so this placeholder is not saved by this call. Its
        // MenuList is null, which callers reading it must allow for.
        selData.add(new FunctionItem("更多", false, "更多", "#86c751", null));
        return selData;
    }

    /**
     * 监听滚动距离
     *
     * @param mLlContent
     * @param scroll_view
     * @param context
     */
    public void setxuiscrollListing(RelativeLayout mLlContent, XUIObservableScrollView scroll_view, Activity context) {
        // Fades the header in as the page scrolls. Up to 50 px it is transparent; up to 280 px its
        // alpha is y/280*255 in the brand blue; beyond that it stays at alpha 247. Example: y =
        // 140 gives 0.5 * 255 = 127.5, truncated to 127; y = 51 jumps straight to 46.
        scroll_view.addOnScrollChangedListener(new XUIObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(XUIObservableScrollView scrollView, int x, int y, final int oldxScroll, final int oldyScroll) {
                if (y <= 50) {
                    mLlContent.getBackground().setAlpha(0);
                    // setBackgroundColor replaces the background drawable, so the setAlpha call
                    // before it affects only the previous drawable.
                    mLlContent.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                } else if (y > 50 && y <= 280) {//透明度
                    Drawable background = mLlContent.getBackground();
                    int alpha = (int) (y / (float) 280 * 255);
                    background.setAlpha(alpha);
                    // App.alpha is updated only inside the fading band, so it keeps the last
                    // mid-band value once scrolling leaves that band.
                    App.alpha = alpha;
                    mLlContent.setBackgroundColor(Color.argb(alpha, 77, 141, 255));
                    StatusBarUtils.setStatusBarDarkMode(context);
                } else {
                    mLlContent.getBackground().setAlpha(255);
                    mLlContent.setBackgroundColor(Color.argb(247, 77, 141, 255));
                    StatusBarUtils.setStatusBarDarkMode(context);
                }
            }

        });
    }


    /**
     * Clears the flipper, then inflates one row per stored notice with its title, tag, time and
     * image. Tapping a row logs its detail URL and posts OPEN_TAB. A null list leaves the flipper
     * empty.
     */
    public void initMsg(final ViewFlipper myViewFliper) {
        //判断通知公告是否为空
        List<NewInfo> temp_list_new = App.temp_list_new;
        if (myViewFliper != null) {
            myViewFliper.removeAllViews();
        }
        if (temp_list_new != null && myViewFliper != null) {
            for (int i = 0; i < temp_list_new.size(); i++) {
                final NewInfo newInfo = temp_list_new.get(i);
                newInfo.getSummary();
                final View viewFliperContent = View.inflate(context, R.layout.view_flipper_content, null);
                myViewFliper.addView(viewFliperContent);
                ImageView imageView = viewFliperContent.findViewById(R.id.imageView);
                TextView content = viewFliperContent.findViewById(R.id.content);
                TextView source = viewFliperContent.findViewById(R.id.source);
                TextView time = viewFliperContent.findViewById(com.lihang.R.id.time);
                content.setText(newInfo.getTitle());
                source.setText(newInfo.getTag());
                time.setText(newInfo.getTime());
                Utils.initImg(context, newInfo.getImageurl(), imageView);
                viewFliperContent.setOnClickListener(view -> {
                    LogUtils.eTag("fasasefaf--1", newInfo.getDetailurl());
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_TAB));
                });
            }
            // Rows change every 3000 ms; this is set only when rows were built.
            myViewFliper.setFlipInterval(3000);
        }
    }

    //公告
    public void initgg(List<Ggimg> imgs, RadiusImageView radiusImageView, LottieAnimationView animation_view) {
        // The items in imgs are never read; they only decide whether the announcement icon is
        // active. A null or empty list shows a fixed drawable instead.
        if (imgs != null && imgs.size() != 0) {
            if (App.isShow) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.QD_CANCEL));
            }
            //公告弹框
            try {
                radiusImageView.setVisibility(View.VISIBLE);
                animation_view.setVisibility(View.GONE);
                radiusImageView.setOnClickListener(imgclick -> {
                    if (App.isShow) {
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.QD_CANCEL));
                    }
                    // Dialog codes 204, 205 and 206 are passed straight to showCerDialog; 200
                    // opens the account page with the openid added to the base URL. Any other
                    // stored code makes the tap do nothing.
                    int a = Sputils.get("requestCode", 0);
                    if (a == 204) {//停用
                        new AlertDialogs(context).showCerDialog(a, context);
                    } else if (a == 205) {//锁定
                        new AlertDialogs(context).showCerDialog(a, context);
                    } else if (a == 206) {//作废
                        new AlertDialogs(context).showCerDialog(a, context);
                    } else if (a == 200) {
                        final String wxid = Sputils.get("openid", "");
                        context.startActivity(new Intent(context, AccountsSafeActivity.class).
                                putExtra("key_url", Constant.yjdjt + wxid));
                    }
                });
            } catch (Exception e) {
                radiusImageView.setVisibility(View.VISIBLE);
                animation_view.setVisibility(View.GONE);
            }
        } else {
            radiusImageView.setImageDrawable(context.getDrawable(R.drawable.xa_icon2));
            animation_view.setVisibility(View.GONE);
        }
    }

    /**
     * Only entries of type "banner" are shown, and their fields are gathered into parallel lists,
     * so a click position indexes all lists alike. A null list leaves the banner untouched.
     */
    public void initlbt(Banner banner, List<BannerGbean> bannerlist, Activity context, ArcGradualView agv, RelativeLayout rl_index_top) {
        if (bannerlist != null) {
            //多张轮播图
            List<String> titles = new ArrayList<>();
            List<String> images = new ArrayList<>();
            List<String> linkUrls = new ArrayList<>();
            List<String> checkFlags = new ArrayList<>();
            List<Integer> huodongids = new ArrayList<>();
            List<Boolean> isAndroids = new ArrayList<>();
            for (BannerGbean b : bannerlist) {
                if (b.getType().equals("banner")) {
                    titles.add(b.getActivityName());
                    images.add(b.getPicUrl());
                    linkUrls.add(b.getLinkUrl());
                    isAndroids.add(b.getIsAndroid() != 0);
                    huodongids.add(b.getActivityId());
                    checkFlags.add(b.getCheckFlag().toString());
                }
            }
            banner.setBannerStyle(1);
            banner.setImageLoader(new GlideImageLoader());
            banner.setIndicatorGravity(6);//设置指示器位置
            banner.setBannerTitles(titles);
            banner.setImages(images);
            banner.setBannerAnimation(Transformer.Stack);
            banner.isAutoPlay(true);
            banner.setDelayTime(3500);
            banner.setOnBannerListener(position -> {
                String url = linkUrls.get(position);
                String bannertitle = titles.get(position);
                Boolean isAndroid = isAndroids.get(position);
                int huodongid = huodongids.get(position);
                // An activity id of 0 means the click is not reported.
                if (huodongid != 0) {
                    //上报统计点击数据
                    new Utils().collectClick("1", huodongid);
                }
                // Flag "0" opens the link without any account check. Flag "1" opens it only when
                // the stored code is 200, and shows the status dialog for 204 to 206. Any other
                // flag, or any other code, does nothing.
                if (checkFlags.get(position).equals("0")) {
                    final String mobile = Sputils.get("phone", "");

                    final String wxid = Sputils.get("openid", "");
                    // Android targets go through jumpIntent with the raw URL. Web targets get the
                    // account values appended, and an empty URL shows a toast only on the web
                    // path.
                    if (isAndroid) {
                        if (url != null && !TextUtils.isEmpty(url)) {
                            SpConstant.jumpIntent(context, url);
                        }
                    } else {
                        if (url != null && !TextUtils.isEmpty(url)) {
                            //传参规则 ？wxid=...&phoneNum=...&r=...
                            String body = url + (url.contains("?") ? "" : "?") + "wxid=" + wxid
                                    + "&phoneNum=" + mobile + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                            Utils.goWeb(context, body, bannertitle);
                        } else {
                            Xtoastutils.info("参数异常，请稍后重试");
                        }
                    }
                } else if (checkFlags.get(position).equals("1")) {
                    int a = Sputils.get("requestCode", 0);
                    switch (a) {
                        case 200:
                            final String mobile = Sputils.get("phone", "");
                            final String wxid = Sputils.get("openid", "");
                            if (isAndroid) {
                                if (url != null && !TextUtils.isEmpty(url)) {
                                    SpConstant.jumpIntent(context, url);
                                }
                            } else {
                                if (url != null && !TextUtils.isEmpty(url)) {
                                    //传参规则 ？wxid=...&phoneNum=...&r=...
                                    String body = url + (url.contains("?") ? "" : "?") + "wxid=" + wxid
                                            + "&phoneNum=" + mobile + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                                    Utils.goWeb(context, body, bannertitle);
                                } else {
                                    Xtoastutils.info("参数异常，请稍后重试");
                                }
                            }
                            break;
                        case 204:
                        case 205:
                        case 206:
                            new AlertDialogs(context).showCerDialog(a, context);
                            break;
                    }
                }
            }).start();
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
