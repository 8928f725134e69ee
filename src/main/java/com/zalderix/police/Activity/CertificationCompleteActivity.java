/*
 * Finishes a quick certification by fetching the reviewer's contact details once at startup. The
 * stored openid is encoded and posted to Constant.verification on an OkHttp background thread. The
 * response is decrypted and posted as a REFRESH_PAGE event, which the subscriber handles on the
 * main thread to fill reviewer, qrCode and phone. Three buttons show these values in a dialog or
 * open the dialer, and each one shows a toast while its value is still empty. Leaving through the
 * title bar, the back press or the back key asks for confirmation first; confirming finishes the
 * screen, opens the next activity and posts two refresh events.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.IntentUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torvonor.iosdialog.widget.AlertDialog;

public class CertificationCompleteActivity extends BaseActivity {


    @BindView(R.id.jump)
    TextView jump;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.face)
    TextView face;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    /**
     * These three fields are set only by a REFRESH_PAGE event with code 200; until then they are
     * null, and the buttons show a toast.
     */
    private String reviewer;
    private String qrCode;
    private String phone;


    @Override
    protected int initLayout() {
        return R.layout.activity_certification_complete;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {
        // The lookup runs once, when the data is initialised; nothing in this class repeats it.
        request();
    }

    @Override
    protected void initListener() {
        titlebar.setOnLongClickListener(null);
        titlebar.setLeftClickListener((view) -> {
            showDialog("您确定放弃快速认证\n方式，要回首页吗？");
        });
        wechat.setOnClickListener(v -> {
            // TextUtils.isEmpty covers both null (no response yet) and an empty value from the
            // server.
            if (TextUtils.isEmpty(reviewer)) {
                Xtoastutils.info("暂未获取到微信号，请退出页面重试");
            } else {
                AlertDialogs dialogs = new AlertDialogs(this);
                // showComplete takes true with the reviewer value and false with the QR code
                // value.
                dialogs.showComplete(true, reviewer);
            }
        });

        face.setOnClickListener(v -> {
            if (TextUtils.isEmpty(qrCode)) {
                Xtoastutils.info("审核二维码异常，请退出页面重试");
            } else {
                AlertDialogs dialogs = new AlertDialogs(this);
                dialogs.showComplete(false, qrCode);
            }
        });

        telephone.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phone)) {
                Xtoastutils.info("暂未获取到联系方式，请退出页面重试");
            } else {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        jump.setOnClickListener(v -> {
            // The openid is appended directly to Constant.warningCenter to build the page URL.
            String openid = Sputils.get("openid", "");
            String level = Sputils.get("level", "0");
            LogUtils.iTag("预警中心", Constant.warningCenter + openid);
            Utils.goWeb(CertificationCompleteActivity.this, Constant.warningCenter + openid, "预警中心");
        });
    }

    private void request() {
        // The request body is the JSON {"wxid": openid}. commitDataEncode returns a list whose
        // item 1 is sent as "a" and item 0 as "b".
        String openid = Sputils.get("openid", "");
        JSONObject jsData = new JSONObject();
        jsData.put("wxid", openid);
        List<String> data = Utils.commitDataEncode(this, jsData.toJSONString());
        commitRequest(data);
    }

    private void commitRequest(List<String> data) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // Removes the platform line separators that the encoded strings may contain before they go
        // into the form.
        builder.add("a", data.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", data.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken",""))
                .url(Constant.verification)
                .post(body)
                .build();
        Call call = client.newCall(request);
        // Callbacks run on an OkHttp worker thread, so toasts go through runOnUiThread and the
        // result goes through EventBus to the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    // A timeout gets its own message; any other failure gets a general one.
                    if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException) {
                        runOnUiThread(() -> Xtoastutils.info("网络请求超时，请检查网络连接"));
                    } else {
                        runOnUiThread(() -> Xtoastutils.info("请求失败，请稍后重试"));
                    }
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    // The body can be read only once, so it is parsed a single time here.
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    Log.d("注册完成", "onResponse: " + jsonObject);
                    // "a" holds the RSA-wrapped key used to decrypt the AES payload in "b"
                    String a = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    // Unlike "a", "b" is also trimmed before decryption.
                    String b = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(a);
                    String result = Aes.desEncrypt(b, aesKey).trim();
                    // If parsing or decryption throws, nothing is posted and the three fields stay
                    // null.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_PAGE, result));
                } catch (Exception err) {
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel messageEvent) {
        switch (messageEvent.getType()) {
            case REFRESH_PAGE:
                String content = messageEvent.getContent();
                LogUtils.dTag("日志", content);
                JSONObject extract = JSON.parseObject(content);
                // The code is compared as a string, so both a number 200 and the text "200" match.
                if (String.valueOf(extract.get("code")).equals("200")) {
                    // "content" holds JSON of its own, so it is parsed again from its string form.
                    JSONObject contentObj = JSON.parseObject(extract.get("content").toString());
                    reviewer = contentObj.getString("reviewer");
                    qrCode = contentObj.getString("qrCode");
                    phone = contentObj.getString("phone");
                }
                break;
        }
    }

    private void showDialog(String content) {
        // The dialog cannot be cancelled from outside; only its two buttons close it.
        new AlertDialog(this).builder()
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMsg(content)
                .setPositiveButton("去首页", v -> {
                    // On confirm, this screen finishes, IntentUtils picks the next activity, and
                    // home and certification-status refresh events are posted.
                    finish();
                    IntentUtils.activitychoose(CertificationCompleteActivity.this);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_HOME));
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_CERSTATUS));

                }).setNegativeButton("取消", v -> {
        }).show();

    }

    @Override
    public void onBackPressed() {
        // The back press only opens the dialog and never calls super, so the back press never
        // closes the screen on its own.
        showDialog("您确定放弃快速认证\n方式吗，要回首页吗");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same dialog as the title bar and onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog("您确定放弃快速认证\n方式吗，要回首页吗");
        }
        return false;
    }
}
