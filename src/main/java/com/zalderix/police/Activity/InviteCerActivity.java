/*
 * Shows a user's certification status, chosen from the integer intent extra "cerStatus", and lets
 * them start or restart certification. For status 206 it asks the server why the certification was
 * refused, using an asynchronous OkHttp GET request while a wait dialog is shown. It then fills in
 * the reason and time on the main thread. The button opens CertificationStep1Activity, the
 * protocol text opens the privacy web page, and each resume re-runs the login check. The views are
 * bound through ButterKnife's @BindView fields.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InviteCerActivity extends BaseActivity {

    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.certificationStatus)
    TextView certificationStatus;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(com.zalderix.safety.R.id.complete)
    Button complete;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(com.zalderix.safety.R.id.tips1)
    TextView tips1;

    /**
     * Read once from the intent in initView and not changed afterwards.
     */
    private int cerStatus;
    /**
     * Only assigned in the 206 branch, which is also the only path that calls getRefuse.
     */
    private BaseDialog waitDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(false);
        // Defaults to 0 when the extra is absent, which matches no branch below, so the layout's
        // own texts and button state stay as they are.
        cerStatus = getIntent().getIntExtra("cerStatus", 0);
        if (cerStatus == 205) {
            certificationStatus.setText("认证中");
            complete.setText("等待审核");
            complete.setBackgroundDrawable(getResources().getDrawable(R.mipmap.btn_click));
            certificationStatus.setTextColor(getResources().getColor(R.color.black));
            // Disabled so the button cannot be used to start certification again while this status
            // is shown.
            complete.setEnabled(false);
        } else if (cerStatus == 206) {
            // 认证被拒绝，查询失败原因
            waitDialog = new WaitDialog.Builder(this).setMessage("状态查询中，请稍候...").create();;
            // The dialog is built on the line above because getRefuse shows it immediately.
            getRefuse();
        } else if (cerStatus == 204) {
            certificationStatus.setText("未认证");
            complete.setText("开始认证");
            complete.setEnabled(true);
        }
    }

    /**
     * Sends a GET to Constant.verifyReason with userId set from the stored "openid" and a "token"
     * header read from MMKV "singletoken". The request is enqueued, so both callbacks run on an
     * OkHttp background thread and must move to the UI thread before touching views or the dialog.
     */
    private void getRefuse() {
        waitDialog.show();
        OkHttpClient client = new OkHttpClient();
        String openid = Sputils.get("openid", "");
        Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken","")).url(Constant.verifyReason + "?userId=" + openid).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the dialog is only dismissed: no message is shown and the
                // status views keep their layout values.
                InviteCerActivity.this.runOnUiThread(() -> {
                    // The Handler is created inside the runOnUiThread lambda, so it binds to the
                    // main looper and the delayed dismiss also runs on the UI thread.
                    new Handler().postDelayed(() -> {
                        waitDialog.dismiss();
                    }, 500);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any exception here, including reading the body or invalid JSON, is handled
                    // by the catch block below.
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    // getInteger returns null when "code" is missing, which the null check further
                    // down relies on.
                    Integer code = jsonObject.getInteger("code");
                    LogUtils.iTag("审核失败原因", jsonObject.toJSONString());
                    InviteCerActivity.this.runOnUiThread(() -> {
                        new Handler().postDelayed(() -> {
                           waitDialog.dismiss();
                        }, 500);
                        // A 200 response with empty "data" leaves every view unchanged and shows
                        // no toast.
                        if (code != null && code == 200) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // "data" is read as a string and parsed a second time to reach its
                                // fields.
                                JSONObject obj = JSON.parseObject(data);
                                String reason = obj.getString("reason");
                                String intime = obj.getString("intime");
                                // Qualified with the outer class because the local String named
                                // reason hides the field.
                                InviteCerActivity.this.reason.setVisibility(View.VISIBLE);
                                certificationStatus.setText("认证失败");
                                certificationStatus.setTextColor(getResources().getColor(R.color.red));
                                complete.setText("重新认证");
                                complete.setEnabled(true);
                                InviteCerActivity.this.reason.setText("失败原因：" + reason);
                                tips1.setText("时间:" + intime);
                            }
                        } else {
                            Xtoastutils.info("未查询到具体信息");
                        }
                    });
                } catch (Exception e) {
                    // Uses the same delayed dismiss as the other paths, followed by the generic
                    // "not found" toast.
                    InviteCerActivity.this.runOnUiThread(() -> {
                        new Handler().postDelayed(() -> {
                            waitDialog.dismiss();
                        }, 500);
                        Xtoastutils.info("未查询到具体信息");
                    });

                }
            }
        });
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_invate_cer;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including when returning from the certification screens.
        Utils.checkIsloginUser(this,false);
    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(view -> finish());
        // Opens step 1 no matter which status is shown; while the button is disabled for status
        // 205, no click reaches this listener.
        complete.setOnClickListener(view -> startActivity(new Intent(this, CertificationStep1Activity.class)));
        protocol.setOnClickListener(view -> {
            Utils.goWeb(context, Constant.USER_PRIVACY_URL, null);
        });
    }
}
