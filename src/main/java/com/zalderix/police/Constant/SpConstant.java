/*
 * Holds string constants shared across the app: keys for stored values, names used between the
 * Android side and web pages, and jump-mode codes. It also holds three log directory paths built
 * from FileUtils.getsdcardpath(App.getInstance()) when the class is first loaded, so
 * App.getInstance() must already return the application at that point. jumpIntent turns a
 * jump-mode code into navigation. Depending on the code, it opens MainActivity, starts a scan,
 * loads an invite or membership web page, or posts an EventBus event.
 */
package com.zalderix.police.Constant;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.okhttp.Constant;

import org.greenrobot.eventbus.EventBus;

/*
 * about:sp存储数据的名称
 * */
public class SpConstant {
    /*****
     * 安卓端和Web
     */
    public static final String ANDROIDWEBLOADING = "AndroidWebLoading";
    /*****
     * 安卓端和Web
     */
    public static final String ANDROIDLOADING = "AndroidLoading";
    /*****
     * 安卓端和Web
     */
    public static final String ANDROIDCLOSEKEYBROAD = "AndroidCloseKeyBroad";
    /*****
     * 安卓端和Web
     */
    public static final String ANDROIDCLOSEPAGE = "AndroidClosePage";
    /*****
     * 安卓端和Web
     */
    public static final String ANDROIDCALLPHONE = "AndroidCallPhone";
    /*****
     * 安卓端和Web
     */
    public static final String ANDROIDCER = "AndroidCer";
    /*****
     * 安卓端和Web
     */
    public static final String ANDROIDWX = "AndroidWx";
    /*****
     * 安卓端和Web
     */
    public static final String ANDROIDREFRESHVIP = "AndroidRefreshVip";
    /*****
     * 安卓端和Web
     */
    public static final String ANDROIDREFRESHSERVEL = "AndroidRefreshServel";
    /*****
     * 安卓端和Web
     */
    public static final String ANDROIDMAP = "AndroidMap";
    /*****
     * 安卓端和Web
     */
    public static final String BACKTOANDROID = "BackToAndroid";
    /*****
     * 安卓端和Web
     */
    public static final String JUDGEINTENT = "AndroidJudgeIntent";
    /*****
     * 证书申请页面
     */
    public static final String CERIFI_TCODE = "requestCode";
    /*****
     * 证书申请页面
     */
    public static final String REQUESTSTATUS = "requestStatus";

    /*****
     * 服务显示提示信息的条件
     */
    public static String isShowTip = "isShowTip";

    /*****
     * 检测链接
     */
    public static final String DECTETURL = "dectetUrl";

    /*****
     * 注册群发信息要用
     */
    public final static String REGESTER = "register";
    /*****
     * 是否通过时长检测
     */
    public final static String CONFIRM = "confirm";
    /*****
     * 新年接口
     */
    public final static String NEWYEARURL = "newyearurl";
    /*****
     * 新年链接模块未打开标识
     */
    public final static String NEWYEARCHECK = "0";
    /*****
     * 新年链接模块打开标识
     */
    public final static String NEWYEARRECEIVE = "1";
    /*****
     * 新年是否领取过接口
     */
    public final static String ISRECEIVE = "isReceived";
    /*****
     * 新年春节，是否点击过领取按钮
     */
    public final static String ISCLICKRECEIVE = "isclickreceive";

    /*****
     * 新年春节，是否点击过分享按钮
     */
    public final static String ISCLICKSHAPE = "isclickshaped";

    /**
     * Key string like its neighbours; nothing in this class reads it.
     */
    public static final String ISCLOSEDIALOG = "isCloseDialog";

    /**
     * Only the key text is defined here; nothing in this class reads it.
     */
    public static final String ISNOTSHOW = "isNotShow";
    /*****
     * 通过接口获取到的地址信息
     */
    public static String addressInfo = "addressInfo";

    /*****
     * 通过接口获取到的是否会员信息
     */
    public static String isPro = "isPro";
    /*****
     * 通过接口获取到的过期时间
     */
    public static String proEndTime = "proEndTime";


    /*****
     * 通过接口获取到的是否会员信息
     */
    public static String isJzPro = "isJzPro";
    /*****
     * 通过接口获取到的过期时间
     */
    public static String jzEndTime = "jzEndTime";

    /*****
     * 轮播图
     */
    public static String bannerInfo = "bannerInfo";

    /*****
     * 通知
     */
    public static String notifyInfo = "notifyInfo";

    /*****
     * 登录
     */
    public final static String LOGINTYPE = "login";

    /***********
     * app断网后未重启，imei默认
     */
    public static final String IMEIFAIL = "app_imei_fail_123456789";
    /*****
     * 日志文件-增加权限
     */
    public static String fileLog = FileUtils.getsdcardpath(App.getInstance()) + "CrashTest/log/";
    /**
     * 完成扫描日志
     */
    public static final String fileScanLog = FileUtils.getsdcardpath(App.getInstance()) + "yjScan/log/scan/";

    /**
     * 完成敏感词匹配日志
     */
    public static final String fileSensitiveLog = FileUtils.getsdcardpath(App.getInstance()) + "yjScan/log/sensitive/";

    /**
     * 跳转中间页
     */
    public static final String JUMP_DETECT = "JUMP_DETECT";
    /**
     * 跳转检测记录
     */
    public static final String JUMP_AP = "JUMP_AP";
    /**
     * 跳转课堂
     */
    public static final String JUMP_CLASSROOM = "JUMP_CLASSROOM";
    /**
     * 跳转GPS车载
     */
    public static final String JUMP_GPS_CAR = "JUMP_GPS_CAR";
    /**
     * 跳转车牌检测
     */
    public static final String JUMP_CAR_NUMBER = "JUMP_CAR_NUMBER";
    /**
     * 跳转会员中心
     */
    public static final String JUMP_VIP = "JUMP_VIP";
    /**
     * 跳转个人IP
     */
    public static final String JUMP_IP = "JUMP_IP";
    /**
     * 跳转个人IMEI
     */
    public static final String JUMP_IMEI = "JUMP_IMEI";
    /**
     * 跳转个人监控
     */
    public static final String JUMP_CONTROL = "JUMP_CONTROL";
    /**
     * 跳转对讲机页面
     */
    public static final String JUMP_INTERCOM = "JUMP_INTERCOM";
    /**
     * 跳转邀请有礼
     */
    public static final String JUMP_INVITE = "JUMP_INVITE";
    /**
     * 跳转扫描
     */
    public static final String JUMP_SCAN = "JUMP_SCAN";

    /**
     * 跳转首页
     */
    public static final String JUMP_HOME = "JUMP_HOME";
    /**
     * 跳转任务Task
     */
    public static final String JUMP_MISSION = "JUMP_MISSION";
    /**
     * 跳转虚拟号码
     */
    public static final String JUMP_VIRTUAL_NUMBER = "JUMP_VIRTUAL_NUMBER";
    /**
     * 跳转证书
     */
    public static final String JUMP_CERTIFICATION = "JUMP_CERTIFICATION";
    /**
     * 跳转商城
     */
    public static final String JUMP_MALL = "JUMP_MALL";

    /**
     * 跳转基站导入
     */
    public static final String JUMP_STATION_IMPORT = "JUMP_STATION_IMPORT";

    /**
     * 跳转基站任务
     */
    public static final String JUMP_STATION_TASK = "JUMP_STATION_TASK";
    /**
     * 跳转基站-导航帮助
     */
    public static final String JUMP_STATION_HELP = "JUMP_STATION_HELP";
    /**
     * 基站查询setresult
     */
    public static final String JUMP_STATION = "JUMP_STATION";
    /**
     * 基站历史记录
     */
    public static final String JUMP_STATION_HISTORY = "JUMP_STATION_HISTORY";
    /**
     * 跳转短信
     */
    public static final String JUMP_SMS = "JUMP_SMS";
    /**
     * 基站详情
     */
    public static final String JUMP_STATION_DETAIL = "JUMP_STATION_DETAIL";

    /**
     * The given activity serves as the launch context. Of the JUMP_ codes, only JUMP_SCAN,
     * JUMP_AP, JUMP_INVITE, JUMP_VIP and JUMP_INTERCOM lead to an action.
     */
    public static void jumpIntent(Activity activity, String mode) {
        // A switch on a null String throws NullPointerException, so null and empty modes are
        // filtered out here and the method returns without doing anything.
        if (mode != null && !TextUtils.isEmpty(mode)) {
            switch (mode) {
                case JUMP_SCAN:
                    // Relies on the object MainActivity.getInstance() returns; the caller's
                    // activity is passed on to qrscan.
                    MainActivity.getInstance().qrscan(activity);
                    break;
                case JUMP_AP:
                    // Starts MainActivity with a plain Intent that carries no extras.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    break;
                case JUMP_INVITE:
                    // Both values fall back to an empty string, so the parameters are still
                    // appended, only with empty values.
                    String phoneNum = App.mmkv.getString("phone", "");
                    String wxid = App.mmkv.getString("openid", "");
                    // Math.random() lies in [0, 1), so after *9+1 the value lies in [1, 10), and
                    // the cast yields 100000 to 999999, always six digits. For example, 0.5 gives
                    // 5.5 and then 550000.
                    int random = (int) ((Math.random() * 9 + 1) * 100000);
                    // "wxid=" is appended directly, so Constant.inviteUrlweb must already end with
                    // "?" or "&". The parameter order is wxid, phoneNum, t from
                    // App.appDetailInfo.getAppInviteType(), and then r.
                    String inviteUrl = Constant.inviteUrlweb + "wxid=" + wxid + "&phoneNum=" + phoneNum + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + random
                            ;
                    Utils.goWeb(activity, inviteUrl, "邀请有礼");
                    break;
                case JUMP_VIP:
                    // Both membership flags default to false when nothing has been stored under
                    // their keys.
                    Boolean mIsPro = Sputils.get(SpConstant.isPro, false);
                    Boolean mIsJzPro = Sputils.get(SpConstant.isJzPro, false);
                    String wxid2 = App.mmkv.getString("openid", "");
                    String phoneNum2 = App.mmkv.getString("phone", "");
                    // VIPINFO gets "?wxid=" appended, so it must be a URL without its own query
                    // string. The phone parameter here is named phone, whereas the invite link
                    // uses phoneNum.
                    String vipUrl = Constant.VIPINFO + "?wxid=" + wxid2 + "&phone=" + phoneNum2
                            ;
                    // The title is 开通会员 only when neither flag is true; either membership alone
                    // gives 会员详情. For example, isPro false with isJzPro true gives 会员详情.
                    Utils.goTBSWeb(activity, vipUrl, !mIsPro && !mIsJzPro ? "开通会员" : "会员详情", false);
                    break;
                case JUMP_INTERCOM:
                    //跳转对讲机页面
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    // startActivity returns before the new activity is created, and a plain
                    // EventBus post is delivered at once and not kept. Only a subscriber already
                    // registered at this moment receives JUMPDUIJIANGPAGE, with an empty second
                    // argument.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.JUMPDUIJIANGPAGE, ""));
                    break;
                // This case and the next break without doing anything, the same result as default.
                case JUMP_STATION:
                    //基站查询

                    break;
                case JUMP_STATION_HISTORY:
                    //跳转基站历史记录


                    break;

                // Every other code ends here with no action, including JUMP_HOME, JUMP_MALL and
                // the remaining station codes.
                default:
                    break;

            }
        }
    }

}
