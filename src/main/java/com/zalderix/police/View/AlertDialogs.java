package com.zalderix.police.View;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.zalderix.police.Activity.CertificationCompleteActivity;
import com.zalderix.police.Activity.CertificationStep1Activity;
import com.zalderix.police.Activity.CertificationStep4Activity;
import com.zalderix.police.Activity.InviteCerActivity;
import com.zalderix.police.Activity.PayActivity;
import com.zalderix.police.Activity.WxH5Activity;
import com.zalderix.police.App;
import com.zalderix.police.Moudle.UpLoadDataBean;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.IntentUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.ChangePhotoPickerListener;
import com.zalderix.walkietalkie.base.global.ChangePhotoTakeListener;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import torvonor.iosdialog.widget.ActionSheetDialog;
import torvonor.iosdialog.widget.AlertDialog;

/**
 * The police half's prompts and small input dialogs: certification gates, quota limits,
 * permission and GPS prompts, logout, cache cleaning, avatar source, pickers (police type, import
 * file, export name, coordinates, LAC region) and result dialogs (sign-in, invite, QR codes).
 * Choices travel back to the screens as EventBus events.
 */
public class AlertDialogs {

    private final Context context;

    public AlertDialogs(Context context) {
        this.context = context;
    }

    // ---------------------------------------------------------------- certification gates

    /**
     * Certification gate for a status code: 204 not certified, 205 under review, 206 refused. Each
     * leads to the matching certification screen. Any other code means the status is not known
     * yet, so only a toast is shown. Safe to call from a non-UI thread (JS bridges).
     */
    public void showCerDialog(int code, Context context) {
        runOnMain(() -> {
            String msg;
            String button;
            switch (code) {
                case 204:
                    msg = "您还未完成实名认证，认证通过后即可使用该功能";
                    button = "去认证";
                    break;
                case 205:
                    msg = "您的实名认证正在审核中，审核通过后即可使用该功能";
                    button = "查看进度";
                    break;
                case 206:
                    msg = "您的实名认证未通过，请重新提交认证资料";
                    button = "查看原因";
                    break;
                default:
                    Xtoastutils.info("未获取到认证状态，请稍后重试");
                    return;
            }
            new AlertDialog(context).builder()
                    .setTitle("温馨提示")
                    .setMsg(msg)
                    .setCancelable(true)
                    .setNegativeButton("取消", null)
                    .setPositiveButton(button, v -> openCertification(context, code))
                    .show();
        });
    }

    /**
     * A notice with a single button.
     */
    public void showCerDialog1(boolean cancelable, String msg) {
        new AlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg(msg)
                .setCancelable(cancelable)
                .setPositiveButton("我知道了", null)
                .show();
    }

    /**
     * A hot-fix patch is loaded and takes effect after a restart. The application context cannot
     * show a dialog, so the activity in front is used; with none in front nothing is shown.
     */
    public void showCerDialog2() {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog(activity).builder()
                .setTitle("温馨提示")
                .setMsg("应用已完成更新，重启后生效")
                .setCancelable(false)
                .setNegativeButton("稍后重启", null)
                .setPositiveButton("立即重启", v -> AppUtils.relaunchApp(true))
                .show());
    }

    /**
     * Reached from a web page: opens the certification screen for the status code in id.
     */
    public void intentJsPage(String id) {
        runOnMain(() -> {
            int code;
            try {
                code = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                GlobalFun.INSTANCE.Toast("参数异常，请稍后重试");
                return;
            }
            if (code == 204 || code == 205 || code == 206) {
                openCertification(context, code);
            } else {
                GlobalFun.INSTANCE.Toast("参数异常，请稍后重试");
            }
        });
    }

    /**
     * The server refused a cell query until the user is certified; msg is its reason. The button
     * opens the screen for the stored certification status.
     */
    public void showJzCerDialog(Context context, String msg) {
        new AlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg(msg)
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("去认证", v -> openCertification(context, Sputils.get("requestCode", 0)))
                .show();
    }

    /**
     * Auxiliary police (level 6) must add their ID documents before the plugin opens.
     */
    public void showPrePolice() {
        new AlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("辅警用户需补充证件资料后方可使用该功能")
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("去补充", v -> startActivity(context,
                        new Intent(context, CertificationStep4Activity.class).putExtra("intentFlag", "prepolice")))
                .show();
    }

    /**
     * The certification documents were sent. Confirming goes to the home page and has the
     * certification status fetched again. Empty title or msg use the default text.
     */
    public void showAddDialog(Activity activity, String title, boolean cancelable, String msg) {
        new AlertDialog(activity).builder()
                .setTitle(TextUtils.isEmpty(title) ? "提交成功" : title)
                .setMsg(TextUtils.isEmpty(msg) ? "您的资料已提交，请耐心等待审核" : msg)
                .setCancelable(cancelable)
                .setPositiveButton("返回首页", v -> {
                    IntentUtils.activitychoose(activity);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_HOME));
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_CERSTATUS));
                })
                .show();
    }

    /**
     * Quick certification contacts: the reviewer's WeChat id (isWechat) or the URL of the
     * reviewer's QR code.
     */
    public void showComplete(boolean isWechat, String value) {
        if (isWechat) {
            new AlertDialog(context).builder()
                    .setTitle("审核员微信")
                    .setMsg("请添加审核员微信：" + value + "，完成快速认证")
                    .setCancelable(true)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("复制微信号", v -> {
                        ClipboardUtils.copyText(value);
                        Xtoastutils.success("复制成功");
                    })
                    .show();
        } else {
            LinearLayout body = column();
            body.addView(image(value), centered(220));
            body.addView(text("请使用微信扫描二维码，联系审核员完成认证", 14, Color.parseColor("#666666")));
            card(context, "扫码认证", body, null, null, "关闭", () -> true).show();
        }
    }

    // ---------------------------------------------------------------- limits and points

    /**
     * No query left: exchange in the points mall, or call the sales phone when one is given.
     */
    public void showLimitDialog(Context context, String msg, String marketPhone) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_no_dialog, null, false);
        TextView mTips = inflate.findViewById(R.id.tips);
        TextView mTitle = inflate.findViewById(R.id.title);
        TextView mContract = inflate.findViewById(R.id.contract);
        Button mConfirm = inflate.findViewById(R.id.contact);
        ImageView mClose = inflate.findViewById(R.id.iv_alert_ad_close);
        mTitle.setText("温馨提示");
        mTips.setText(msg);
        if (TextUtils.isEmpty(marketPhone)) {
            mContract.setVisibility(View.GONE);
        } else {
            SpanUtils.with(mContract)
                    .append("客服电话：")
                    .setForegroundColor(Color.BLACK)
                    .append(marketPhone)
                    .setClickSpan(Color.BLUE, false, v -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + marketPhone));
                        startActivity(context, intent);
                        dialog.dismiss();
                    })
                    .create();
        }
        mConfirm.setText("积分商城兑换");
        mConfirm.setOnClickListener(v -> {
            Utils.gotoCenter(context);
            dialog.dismiss();
        });
        mClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The cell query quota is used up; msg is the server's text. The button opens the membership
     * page.
     */
    public void showJzLimitDialog(Activity activity, String msg) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_no_dialog, null, false);
        TextView mTips = inflate.findViewById(R.id.tips);
        TextView mTitle = inflate.findViewById(R.id.title);
        TextView mContract = inflate.findViewById(R.id.contract);
        Button mConfirm = inflate.findViewById(R.id.contact);
        ImageView mClose = inflate.findViewById(R.id.iv_alert_ad_close);
        mTitle.setText("温馨提示");
        mTips.setText(msg);
        mContract.setVisibility(View.GONE);
        mConfirm.setText("开通会员");
        mConfirm.setOnClickListener(v -> {
            String openid = Sputils.get("openid", "");
            String phone = Sputils.get("phone", "");
            activity.startActivity(new Intent(activity, WxH5Activity.class)
                    .putExtra("key_url", Constant.VIPINFO + "?wxid=" + openid + "&phone=" + phone)
                    .putExtra("key_name", "开通会员"));
            dialog.dismiss();
        });
        mClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Not enough points for the exchange: offers the top-up page.
     */
    public void showChangeDialog(Context context) {
        new AlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("您的积分不足，无法完成兑换")
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("去充值", v -> startActivity(context, new Intent(context, PayActivity.class)))
                .show();
    }

    /**
     * Shows the product's discount QR code, loaded from url.
     */
    public void showIntegralDialog(Context context, String url) {
        LinearLayout body = column();
        body.addView(image(url), centered(220));
        body.addView(text("扫描二维码获取优惠价", 14, Color.parseColor("#666666")));
        card(context, "优惠二维码", body, null, null, "关闭", () -> true).show();
    }

    /**
     * Sign-in result: points ("integral" reward) or the reward's picture from the day's entry.
     */
    public void showSignCompile(String amount, String reward, JSONObject bean) {
        LinearLayout body = column();
        if ("integral".equals(reward)) {
            body.addView(text("恭喜您获得" + amount + "积分", 16, Color.BLACK));
        } else {
            String img = bean == null ? null : bean.getString("img");
            if (!TextUtils.isEmpty(img)) {
                body.addView(image(Constant.SIGNHOST + img), centered(160));
            }
            body.addView(text("恭喜您获得签到奖励", 16, Color.BLACK));
        }
        card(context, "签到成功", body, null, null, "我知道了", () -> true).show();
    }

    /**
     * The invitation: what the app offers, the invite picture and the invite code, as stored from
     * the last invite list.
     */
    public void showAlertAdDialg() {
        String appDetail = Sputils.get("appDetail", "");
        String newIntegral = Sputils.get("newIntegral", "");
        String codeUrl = Sputils.get("codeUrl", "");
        String inviteCode = Sputils.get("inviteCode", "");
        LinearLayout body = column();
        if (!TextUtils.isEmpty(appDetail)) {
            body.addView(text(appDetail, 14, Color.parseColor("#666666")));
        }
        if (!TextUtils.isEmpty(newIntegral)) {
            body.addView(text("邀请好友，好友立得" + newIntegral + "积分", 15, Color.BLACK));
        }
        if (!TextUtils.isEmpty(codeUrl)) {
            body.addView(image(codeUrl), centered(220));
        }
        body.addView(text("邀请码：" + inviteCode, 16, Color.BLACK));
        card(context, "邀请好友", body, "关闭", () -> true, "复制邀请码", () -> {
            ClipboardUtils.copyText(inviteCode);
            Xtoastutils.success("复制成功");
            return true;
        }).show();
    }

    /**
     * The invitation rules page.
     */
    public void ruleDialog(String url) {
        if (TextUtils.isEmpty(url)) {
            Xtoastutils.info("暂未获取到活动规则，请稍后重试");
            return;
        }
        webDialog("活动规则", url);
    }

    /**
     * The New Year gift page stored from the menu ("newyearurl"), in a floating window. The click
     * is reported for the given activity id.
     */
    public void showNewYearDialog(int activityId) {
        String url = App.mmkv.getString("newyearurl", "");
        if (TextUtils.isEmpty(url)) {
            Xtoastutils.info("暂无活动");
            return;
        }
        new Utils().collectClick("1", activityId);
        String wxid = Sputils.get("openid", "");
        String phone = Sputils.get("phone", "");
        webDialog("新年礼包", url + (url.contains("?") ? "&" : "?") + "wxid=" + wxid + "&phoneNum=" + phone);
    }

    // ---------------------------------------------------------------- permissions and settings

    /**
     * Location is off: offers the system location settings, opened for a result with requestCode.
     */
    public void showGpsPopWindow(Activity activity, int requestCode) {
        new AlertDialog(activity).builder()
                .setTitle("温馨提示")
                .setMsg("定位服务未开启，请打开GPS定位后使用")
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", v -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode))
                .show();
    }

    /**
     * Storage and location are needed by the cell tools: asks for both.
     */
    public void checkPer(Activity activity) {
        new AlertDialog(activity).builder()
                .setTitle("温馨提示")
                .setMsg("基站查询需要使用存储和位置权限，请授权后使用")
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", v -> PermissionUtils
                        .permissionGroup(PermissionConstants.STORAGE, PermissionConstants.LOCATION)
                        .request())
                .show();
    }

    /**
     * A permission (named for the user) was refused: offers the app's system settings page.
     */
    public void permissionsdialog(String name) {
        new AlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("为保证功能正常使用，需要您开启【" + name + "】权限，请前往设置中开启")
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", v -> PermissionUtils.launchAppDetailsSettings())
                .show();
    }

    /**
     * Clears the app's cache folders off the UI thread, then sends message 0 to handler.
     */
    public void cleanHc(Handler handler) {
        new AlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("确定要清除缓存吗？")
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> new Thread(() -> {
                    CleanUtils.cleanInternalCache();
                    CleanUtils.cleanExternalCache();
                    handler.sendEmptyMessage(0);
                }).start())
                .show();
    }

    // ---------------------------------------------------------------- account

    /**
     * Leaves the current session for the login screen: a signed-in user (loggedIn) is logged out
     * and will not be signed in again automatically; a guest leaves guest mode.
     */
    public void changeUser(Context context, boolean loggedIn, String phone) {
        String msg = loggedIn
                ? "确定要退出当前账号" + (TextUtils.isEmpty(phone) ? "" : phone) + "吗？"
                : "确定要退出游客模式，切换账号登录吗？";
        new AlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg(msg)
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> {
                    App.mmkv.putBoolean("isLogin", false);
                    App.mmkv.putString("singletoken", "");
                    MMKVUtil.put("singletoken", "");
                    Sputils.put("offlineLogin", false);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.CHANGE_USER));
                    Intent intent = new Intent(context, GlobalFun.INSTANCE.loginClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                })
                .show();
    }

    /**
     * Avatar source: the camera or the gallery picker. The context must be an Activity.
     */
    public void changePhoto() {
        Activity activity = (Activity) context;
        new ActionSheetDialog(activity).builder()
                .setTitle("设置头像")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ChangePhotoTakeListener(activity))
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ChangePhotoPickerListener(activity))
                .show();
    }

    // ---------------------------------------------------------------- pickers

    /**
     * Police type picker; the choice is posted as POSTPOLICETYPE.
     */
    public void PoliceTypeDialog(Activity activity, List<String> policeTypes) {
        ActionSheetDialog sheet = new ActionSheetDialog(activity).builder()
                .setTitle("请选择警种")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (String type : policeTypes) {
            sheet.addSheetItem(type, ActionSheetDialog.SheetItemColor.Blue,
                    which -> EventBus.getDefault().post(new EventBusModel(EventBusConfig.POSTPOLICETYPE, type)));
        }
        sheet.show();
    }

    /**
     * Import file picker over the files found; the choice is posted as IMPORTFILE with the file
     * name, its path and whether it is a txt file.
     */
    public void UpLoadDilaog(Activity activity, List<UpLoadDataBean> files, boolean txt) {
        ActionSheetDialog sheet = new ActionSheetDialog(activity).builder()
                .setTitle(txt ? "请选择要导入的txt文件" : "请选择要导入的Excel文件")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (UpLoadDataBean file : files) {
            sheet.addSheetItem(file.getName(), ActionSheetDialog.SheetItemColor.Blue,
                    which -> EventBus.getDefault().post(
                            new EventBusModel(EventBusConfig.IMPORTFILE, file.getName(), file.getPath(), txt)));
        }
        sheet.show();
    }

    /**
     * Export of the collected data: a file name and what to export ("all", "jz" or "wifi"),
     * posted as CREATEEXCEL.
     */
    public void exportFileDialog(Activity activity) {
        LinearLayout body = column();
        EditText name = input(activity, "请输入文件名", InputType.TYPE_CLASS_TEXT);
        body.addView(name);
        RadioGroup types = choices(activity, new String[]{"全部", "基站", "WiFi"});
        body.addView(types);
        String[] values = {"all", "jz", "wifi"};
        card(activity, "导出数据", body, "取消", () -> true, "导出", () -> {
            String fileName = name.getText().toString().trim();
            if (TextUtils.isEmpty(fileName)) {
                Xtoastutils.info("请输入文件名");
                return false;
            }
            String type = values[checkedIndex(types)];
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.CREATEEXCEL, type, fileName));
            return true;
        }).show();
    }

    /**
     * Coordinate lookup: longitude, latitude and their coordinate system, posted as GPSQUERY.
     */
    public void convertLatLon(Context context) {
        LinearLayout body = column();
        int decimal = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        EditText lon = input(context, "请输入经度", decimal);
        EditText lat = input(context, "请输入纬度", decimal);
        body.addView(lon);
        body.addView(lat);
        RadioGroup coords = choices(context, new String[]{"WGS84", "GCJ02", "BD09"});
        body.addView(coords);
        String[] values = {"wgs84", "gcj02", "bd09ll"};
        card(context, "坐标查询", body, "取消", () -> true, "查询", () -> {
            String lonStr = lon.getText().toString().trim();
            String latStr = lat.getText().toString().trim();
            if (TextUtils.isEmpty(lonStr) || TextUtils.isEmpty(latStr)) {
                Xtoastutils.info("请输入经纬度");
                return false;
            }
            double lonValue;
            double latValue;
            try {
                lonValue = Double.parseDouble(lonStr);
                latValue = Double.parseDouble(latStr);
            } catch (NumberFormatException e) {
                Xtoastutils.info("经纬度格式错误");
                return false;
            }
            if (lonValue < -180 || lonValue > 180 || latValue < -90 || latValue > 90) {
                Xtoastutils.info("经纬度超出范围");
                return false;
            }
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.GPSQUERY, lonStr, latStr,
                    values[checkedIndex(coords)]));
            return true;
        }).show();
    }

    /**
     * LAC region lookup: the LAC, the network standard and the operator, posted as QUERYLACRECORD.
     */
    public void regionalCharacterization(Context context) {
        LinearLayout body = column();
        EditText lac = input(context, "请输入LAC/TAC", InputType.TYPE_CLASS_NUMBER);
        body.addView(lac);
        String[] operators = {"移动", "联通", "电信", "广电"};
        RadioGroup operatorGroup = choices(context, operators);
        body.addView(operatorGroup);
        String[] standards = {"2G", "3G", "4G", "5G"};
        RadioGroup standardGroup = choices(context, standards);
        body.addView(standardGroup);
        card(context, "大区刻画", body, "取消", () -> true, "查询", () -> {
            String lacStr = lac.getText().toString().trim();
            if (TextUtils.isEmpty(lacStr)) {
                Xtoastutils.info("请输入LAC/TAC");
                return false;
            }
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.QUERYLACRECORD, lacStr,
                    standards[checkedIndex(standardGroup)], operators[checkedIndex(operatorGroup)]));
            return true;
        }).show();
    }

    /**
     * Edits the note of a query record. The note is saved on the server; once saved it is posted
     * as NOTICEMSG so the open marker shows it.
     */
    public void addNotice(Context context, String logId, String text) {
        LinearLayout body = column();
        EditText note = input(context, "请输入备注", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        note.setSingleLine(false);
        note.setMinLines(3);
        note.setGravity(Gravity.TOP | Gravity.START);
        note.setText(text);
        body.addView(note);
        card(context, "添加备注", body, "取消", () -> true, "保存", () -> {
            postNotice(context, logId, note.getText().toString().trim());
            return true;
        }).show();
    }

    private void postNotice(Context context, String logId, String remark) {
        JSONObject json = new JSONObject();
        json.put("wxid", Sputils.get("openid", ""));
        json.put("logId", logId);
        json.put("casrRemark", remark);
        List<String> encoded = Utils.commitDataEncode(context, json.toJSONString());
        String separator = System.getProperty("line.separator");
        FormBody body = new FormBody.Builder()
                .add("a", encoded.get(1).replaceAll(separator, ""))
                .add("b", encoded.get(0).replaceAll(separator, ""))
                .build();
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.addNotice)
                .post(body)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> Xtoastutils.info("请求失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject result = JSON.parseObject(response.body().string());
                    String a = result.getString("a").replaceAll(separator, "");
                    String b = result.getString("b").trim().replaceAll(separator, "");
                    JSONObject reply = JSON.parseObject(Aes.desEncrypt(b, Rsautils.decryptByPublicKey(a)).trim());
                    Integer code = reply.getInteger("code");
                    String msg = reply.getString("msg");
                    main.post(() -> {
                        if (code != null && code == 200) {
                            Xtoastutils.success("备注已保存");
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.NOTICEMSG, remark));
                        } else {
                            Xtoastutils.info(TextUtils.isEmpty(msg) ? "保存失败，请稍后重试" : msg);
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> Xtoastutils.info("保存失败，请稍后重试"));
                }
            }
        });
    }

    // ---------------------------------------------------------------- record details and alarms

    /**
     * One text message of a phone's records.
     */
    public void showSmsDialog1(String phone, String content) {
        new AlertDialog(context).builder()
                .setTitle(TextUtils.isEmpty(phone) ? "短信详情" : phone)
                .setMsg(content == null ? "" : content)
                .setCancelable(true)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Alarm: a watched target (cell or Wi-Fi) came into range.
     */
    public static void checkalarmDialog(Activity activity, String title, String msg) {
        alarm(activity, title, msg);
    }

    /**
     * Alarm: a watched target (cell or Wi-Fi) went out of range.
     */
    public static void overcheckalarmDialog(Activity activity, String title, String msg) {
        alarm(activity, title, msg);
    }

    private static void alarm(Activity activity, String title, String msg) {
        // Scans keep running after the page is gone; such late results are not shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog(activity).builder()
                .setTitle(title)
                .setMsg(msg)
                .setCancelable(true)
                .setPositiveButton("我知道了", null)
                .show();
    }

    // ---------------------------------------------------------------- helpers

    private static void openCertification(Context context, int code) {
        Intent intent;
        switch (code) {
            case 205:
                intent = new Intent(context, CertificationCompleteActivity.class);
                break;
            case 206:
                intent = new Intent(context, InviteCerActivity.class).putExtra("cerStatus", code);
                break;
            default:
                intent = new Intent(context, CertificationStep1Activity.class);
                break;
        }
        startActivity(context, intent);
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * A dialog button action; returning true closes the dialog.
     */
    private interface Action {
        boolean run();
    }

    /**
     * A white card, 85% of the screen wide: a title, the body and one or two buttons (a null text
     * leaves that button out).
     */
    private Dialog card(Context ctx, String title, View body, String negText, Action neg, String posText, Action pos) {
        Dialog dialog = new Dialog(ctx, R.style.CustomDialog);
        LinearLayout card = new LinearLayout(ctx);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        card.setBackground(bg);

        TextView titleView = text(title, 18, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(15), dp(15), dp(15), 0);
        card.addView(titleView);
        body.setPadding(dp(15), dp(10), dp(15), dp(15));
        card.addView(body, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(ctx);
        divider.setBackgroundColor(Color.parseColor("#C9C9C9"));
        card.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (negText != null) {
            buttons.addView(button(dialog, negText, Color.BLACK, neg), new LinearLayout.LayoutParams(0, dp(43), 1f));
        }
        if (negText != null && posText != null) {
            View line = new View(ctx);
            line.setBackgroundColor(Color.parseColor("#C9C9C9"));
            buttons.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (posText != null) {
            buttons.addView(button(dialog, posText, Color.parseColor("#037BFF"), pos), new LinearLayout.LayoutParams(0, dp(43), 1f));
        }
        card.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout root = new FrameLayout(ctx);
        int width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.85);
        root.addView(card, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private TextView button(Dialog dialog, String label, int color, Action action) {
        TextView button = new TextView(dialog.getContext());
        button.setText(label);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            if (action == null || action.run()) {
                dialog.dismiss();
            }
        });
        return button;
    }

    /**
     * A page in a dialog, for rules and activity pages.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void webDialog(String title, String url) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        LinearLayout body = column();
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6);
        body.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        Dialog dialog = card(context, title, body, null, null, "关闭", () -> true);
        dialog.setOnDismissListener(d -> webView.destroy());
        dialog.show();
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(5), 0, dp(5));
        return view;
    }

    private ImageView image(String url) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(url).into(view);
        return view;
    }

    private LinearLayout.LayoutParams centered(int sizeDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(sizeDp), dp(sizeDp));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    private EditText input(Context ctx, String hint, int inputType) {
        EditText edit = new EditText(ctx);
        edit.setHint(hint);
        edit.setInputType(inputType);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return edit;
    }

    /**
     * A row of single-choice buttons; the first one starts checked.
     */
    private RadioGroup choices(Context ctx, String[] labels) {
        RadioGroup group = new RadioGroup(ctx);
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(ctx);
            button.setId(View.generateViewId());
            button.setText(labels[i]);
            button.setTag(i);
            group.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (i == 0) {
                group.check(button.getId());
            }
        }
        return group;
    }

    private static int checkedIndex(RadioGroup group) {
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? 0 : (int) checked.getTag();
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
