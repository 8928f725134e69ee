/*
 * Shows the account-deletion screen. Its button opens a full-screen dialog, and one choice in that
 * dialog posts a deletion request carrying the stored openid and token. When the server answers
 * with code 200, the activity clears Sputils, finishes the activities in ActivityCollector and
 * opens LoginActivity. The OkHttp callback runs off the main thread and passes all view and dialog
 * work back through runOnUiThread. Each resume runs Utils.checkIsloginUser again.
 */
package com.zalderix.police.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoutActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.logo_id)
    ImageView logo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turns on the base class's EventBus registration flag, which the @Subscribe method below
        // needs in order to receive events.
        setRegisteredEventBus(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDatas() {
        initView();
    }


    /**
     * Called from initDatas, not from the initView(Bundle) override, so the bound fields are read
     * only after that lifecycle step.
     */
    private void initView() {
        title.setLeftClickListener(view -> finish());
        save.setOnClickListener(view -> {
            // A new dialog is built on every tap, and no field keeps a reference to it.
            Dialog dialog = new Dialog(context, R.style.AddDialog);
            View vv = LayoutInflater.from(context).inflate(R.layout.layout_dialog_exit, null, false);
            TextView tips1 = vv.findViewById(com.zalderix.safety.R.id.tips1);
            TextView inputPhone = vv.findViewById(R.id.inputPhone);
            TextView cancel = vv.findViewById(com.zalderix.safety.R.id.cancel);
            TextView confirm = vv.findViewById(com.zalderix.safety.R.id.confirm);
            TextView restart = vv.findViewById(R.id.restart);

            confirm.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
            // Only the two choice buttons stay visible; the restart button is hidden.
            restart.setVisibility(View.GONE);
            cancel.setText("去意已决");
            confirm.setText("继续使用");

            tips1.setText("即将注销账号，请您确认");
            inputPhone.setText("注销账号危险操作，注销后将永久清除账号数据，为防止误触，请确认是否继续？");
            confirm.setOnClickListener(v -> {
                dialog.dismiss();
            });

            // The view with id cancel carries the go-ahead label, so this listener starts the
            // deletion. logOut only enqueues the request, which lets the dialog close while the
            // wait dialog is showing.
            cancel.setOnClickListener(v -> {

                logOut();
                dialog.dismiss();
            });


            dialog.setContentView(vv);

            dialog.getWindow().setGravity(Gravity.CENTER);

            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // MATCH_PARENT on both sides, together with FLAG_FULLSCREEN below, makes the dialog
            // cover the whole screen.
            p.width = LinearLayout.LayoutParams.MATCH_PARENT;//宽度设置
            p.height = LinearLayout.LayoutParams.MATCH_PARENT;//高度设置

            dialog.getWindow().setAttributes(p);
            // Outside touches and the back key cannot close the dialog, so the user must pick one
            // of the two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.show();


        });
        // With App.isyjzs set, the logo is swapped for the launcher icon; otherwise the image from
        // the layout stays.
        if (App.isyjzs) {
            logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        }
    }


    /**
     * Posts the deletion request asynchronously. The wait dialog shows at once and is closed on
     * failure, or 500 ms after any response.
     */
    private void logOut() {
        waitDialog.show();
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        String openid = Sputils.get("openid", "");

        // The ids field is a JSON array holding one inner array with the openid twice; an openid
        // of abc is sent as [["abc","abc"]]. A missing openid gives two empty strings.
        List<String> userIds = new ArrayList<>();
        userIds.add(openid);
        userIds.add(openid);
        List<List<String>> array = new ArrayList<>();
        array.add(userIds);
        formBuilder.add("ids", JSONObject.toJSONString(array));

        FormBody body = formBuilder.build();//表单
        Request.Builder requestBuilder = new Request.Builder();
        // The token comes from MMKV key singletoken and is an empty string when nothing is stored.
        requestBuilder.addHeader("token", MMKVUtil.get("singletoken", ""));

        Request request = requestBuilder.url(Constant.LOGOUT).post(body).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                    // Dismissing on the UI thread, and only while the dialog is showing, keeps the
                    // failure path from touching views on the OkHttp thread.
                    runOnUiThread(() -> {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // The body is read on the callback thread because string() does I/O and can be
                    // read only once; only the resulting text is passed to the UI thread.
                    String result = response.body().string();
                    runOnUiThread(() -> {

                        // This Handler is created inside runOnUiThread, so the 500 ms dismissal
                        // runs on the main looper.
                        new Handler().postDelayed(() -> {
                            try {
                                if (waitDialog != null) {
                                    waitDialog.dismiss();
                                }
                            } catch (Exception e) {

                            }

                        }, 500);
                        // An empty body skips parsing, so no toast is shown and the local data is
                        // left alone.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject obj = JSON.parseObject(result);
                                // If code is absent, unboxing the Integer throws; the catch below
                                // handles it and no toast appears.
                                int code = obj.getInteger("code");
                                String content = obj.getString("content");
                                // Only 200 clears local data. Any other code leaves the user
                                // signed in but still shows the server's content text.
                                if (code == 200) {
                                    // Prefs are cleared before the activities are finished and the
                                    // login screen is started, so the login screen starts with
                                    // empty Sputils.
                                    Sputils.cleanAll();
                                    ActivityCollector.finishAll();
                                    startActivity(new Intent(LogoutActivity.this, LoginActivity.class));
                                }

                                // Concatenating with "" turns a missing content into the text
                                // "null" rather than throwing.
                                Xtoastutils.info("" + content);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_logout;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel mk) {
        switch (mk.getType()) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, with false as the second
        // argument.
        Utils.checkIsloginUser(this, false);
    }

}
