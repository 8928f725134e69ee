package com.zalderix.police.Fragment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.Moudle.Chajian;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.CustomProgressDialog;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.police.mine.UseSearchPage;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Home fragment. It also acts as the download and button listener for the in-app update started in
 * startUpdate, so the progress dialog below is driven by the update library's callbacks.
 */
public class FragmentHomeLast extends Fragment implements OnDownloadListener, OnButtonClickListener, View.OnClickListener {
    private Unbinder unbinder;
    private CustomProgressDialog dialog;
    private MyjzdataReceiver myjzdataReceiver;
    private Dialog dialogs;
    public Root root;
    /**
     * Starts as "festivalCode"; showDetectDialog switches it to "festival" before calling
     * queryDetect.
     */
    private String queryType = "festivalCode";

    /**
     * Reports a menu visit to the server and forgets about it. Every failure, including on the
     * network or in decoding, is swallowed, so this never affects the UI.
     */
    private void postMenuClick(String moduleName) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
            json.put("userId", (String) Sputils.get("openid", ""));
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
}
