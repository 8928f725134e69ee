package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.CountDownTimerUtils;
import com.zalderix.police.Utils.DateUtil;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.okhttp.Constant;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录: phone number with a password, or with an SMS code ("其他登录方式" and "忘记密码" switch to
 * the code). The agreement box must be ticked. The result comes back from LoginUtils.startlogin as
 * LOGIN_RESULT / LOGIN_RESULT_F; a login is stored where SplashActivity reads it for the next start
 * (App.mmkv) and where the police screens read the profile (Sputils), then the talk login goes on
 * as after the code login (the guard-post registration first, for a phone without one) and opens
 * MainActivity.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_input_account)
    EditText mAccountView;
    @BindView(R.id.iv_clear_account)
    ImageView mClearAccountView;
    @BindView(R.id.et_input_password)
    EditText mPasswordView;
    @BindView(R.id.tv_upper)
    CheckBox tvUpper;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.login_read_and_apply)
    TextView loginReadAndApply;
    @BindView(R.id.tv_terms_of_service)
    TextView mTermsView;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.ll_terms_of_service_layout)
    LinearLayout mTermsLayout;
    @BindView(R.id.btn_login)
    Button next;
    @BindView(R.id.bt_countdown1)
    Button getyzm;
    @BindView(R.id.imgtittle)
    ImageView imgtittle;
    @BindView(R.id.imgu)
    ImageView imgu;
    @BindView(R.id.logoblew)
    RelativeLayout logoblew;
    @BindView(R.id.sour)
    ImageView sour;
    @BindView(R.id.passlayout)
    RelativeLayout passlayout;
    @BindView(R.id.qtdlfs)
    TextView qtdlfs;
    @BindView(R.id.layout_for_test)
    XUILinearLayout layoutForTest;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.register)
    TextView register;

    /** True while the second field takes the SMS code instead of the password. */
    private boolean codeMode = false;
    /** Built when a code is asked for, started once the server has sent it. */
    private CountDownTimerUtils mCountDownTimerUtils;
    /** The reply of the login under way (handed to the guard-post registration). */
    private String allData;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAccountView.setText(App.mmkv.getString("phone", ""));
        showMode();
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListener() {
        // 显示密码
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPasswordView.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            mPasswordView.setSelection(mPasswordView.getText().length());
        });
        // the talk login's answer for a logged-in phone without a guard-post registration: it is
        // asked for it, as on the code login's screen
        LiveEventBus.get("gotoChatPage", String.class).observe(this, s -> {
            Intent intent = new Intent(this, HxgUserRegisterActivity.class);
            intent.putExtra("allData", allData);
            App.mmkv.putBoolean("isLogin", false);
            startActivity(intent);
            finish();
        });
    }

    @OnClick({R.id.iv_clear_account, R.id.tv_terms_of_service, R.id.yszc, R.id.btn_login, R.id.bt_countdown1,
            R.id.qtdlfs, R.id.register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_account:
                mAccountView.setText("");
                break;
            case R.id.tv_terms_of_service:
                Utils.goWeb(context, Constant.USER_PRIVACY_URL, null);
                break;
            case R.id.yszc:
                Utils.goWeb(context, Constant.PRIVACY_POLICY_URL, null);
                break;
            case R.id.btn_login:
                if (Utils.isFastClick()) {
                    Xtoastutils.info("点击太快了，慢慢点吧");
                    return;
                }
                if (tvUpper.isChecked()) {
                    judgeLogin();
                } else {
                    new AlertDialogs(this).showCerDialog1(true, "未同意用户协议，无法登录");
                }
                break;
            case R.id.bt_countdown1:
                judgeInput();
                break;
            case R.id.qtdlfs:
                codeMode = !codeMode;
                showMode();
                break;
            case R.id.tv_forget_password:
                // Without the password the account logs in with an SMS code.
                codeMode = true;
                showMode();
                Xtoastutils.info("请使用手机验证码登录");
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /** Shows the password row or the SMS-code row. */
    private void showMode() {
        mPasswordView.setText("");
        if (codeMode) {
            mPasswordView.setHint("请输入验证码");
            mPasswordView.setInputType(InputType.TYPE_CLASS_NUMBER);
            checkbox.setVisibility(View.GONE);
            getyzm.setVisibility(View.VISIBLE);
            qtdlfs.setText("密码登录");
        } else {
            mPasswordView.setHint("请输入密码");
            mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            checkbox.setChecked(false);
            checkbox.setVisibility(View.VISIBLE);
            getyzm.setVisibility(View.GONE);
            qtdlfs.setText("验证码登录");
        }
    }

    private void judgeLogin() {
        String phone = mAccountView.getText().toString().trim();
        String psd = mPasswordView.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Xtoastutils.error("请输入手机号");
            return;
        }
        if (phone.length() != 11) {
            Xtoastutils.info("手机号不合法");
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            Xtoastutils.error(codeMode ? "请输入验证码" : "请输入密码");
            return;
        }
        if (!NetWorkUtils.isky(context) || NetWorkUtils.getapntype(context) == 0) {
            Xtoastutils.info("网络已断开，请检查！");
            return;
        }
        waitDialog.show();
        LoginUtils.startlogin(this, Utils.dataencode(this, phone, psd, "login"), 1);
    }

    /**
     * 校验手机号并请求短信验证码
     */
    private void judgeInput() {
        String phone = mAccountView.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Xtoastutils.error("请输入手机号");
            return;
        }
        if (phone.length() != 11 || !RegexUtils.isMobileSimple(phone)) {
            Xtoastutils.error("请输入有效的手机号");
            return;
        }
        if (Utils.isFastClick()) {
            Xtoastutils.info("请勿频繁点击");
            return;
        }
        if (!NetWorkUtils.isky(this)) {
            Xtoastutils.error("网络不可用！");
            return;
        }
        waitDialog.show();
        mCountDownTimerUtils = new CountDownTimerUtils(this, getyzm, 60000, 1000);
        postRequest(phone);
    }

    /**
     * 请求发送短信验证码 (type "1": login)
     */
    private void postRequest(String phone) {
        List<String> strings = Utils.sendSms(this, phone, null, "1");
        FormBody formBody = new FormBody.Builder()
                .add("a", strings.get(1).replaceAll(System.getProperty("line.separator"), ""))
                .add("b", strings.get(0).replaceAll(System.getProperty("line.separator"), ""))
                .build();
        Request request = new Request.Builder()
                .addHeader("token", App.mmkv.getString("singletoken", ""))
                .url(Constant.SENDSMS)
                .post(formBody)
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    dismissWait();
                    Xtoastutils.error("发送失败，请稍后重试");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    String a = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String b = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String plainJson = Aes.desEncrypt(b, Rsautils.decryptByPublicKey(a)).trim();
                    LogUtils.iTag("发送验证码", plainJson);
                    JSONObject result = JSON.parseObject(plainJson);
                    runOnUiThread(() -> {
                        dismissWait();
                        if (result.getIntValue("code") == 200) {
                            Xtoastutils.success("验证码已发送，请注意查收");
                            mCountDownTimerUtils.start();
                        } else {
                            Xtoastutils.error("" + result.getString("msg"));
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(() -> {
                        dismissWait();
                        Xtoastutils.error("发送失败，请稍后重试");
                    });
                }
            }
        });
    }

    private void dismissWait() {
        new Handler().postDelayed(() -> {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            default:
                break;
            case LOGIN_RESULT_F:
                dismissWait();
                Xtoastutils.error(event.getContent());
                break;
            case LOGIN_RESULT: {
                dismissWait();
                String content = event.getContent();
                JSONObject data = JSON.parseObject(content);
                int code = data.getIntValue("code");
                if (code == 200 || code == 204 || code == 205 || code == 206) {
                    // 200: certified; 204/205/206: not certified yet (offline mode).
                    saveLogin(data, code);
                    // as after the code login: the talk login (MainViewModel.loginDj) opens the main
                    // screen; a phone without a guard-post registration is asked for it first
                    allData = content;
                    LoginUtils.hxglogin(this);
                } else if (code == 202) {
                    Xtoastutils.error(codeMode ? "验证码错误" : "账号或密码错误");
                } else if (code == 199) {
                    Xtoastutils.error("解析出现错误");
                } else {
                    Xtoastutils.error("请求失败，请稍后重试");
                }
            }
            break;
        }
    }

    /**
     * Keeps the login (LoginUtils.keepLogin) and, as SplashActivity does, an uncertified account's
     * phone as userPhone and petname, plus what its next start reads back (yzm_time, isLogin; the
     * password is not kept; the device id is kept by Utils.dataencode, the token "singletoken" by
     * LoginUtils).
     */
    private void saveLogin(JSONObject data, int code) {
        String phone = data.getString("phone");
        LoginUtils.keepLogin(this, data, code);
        if (code != 200) {
            App.mmkv.putString("userPhone", phone);
            App.mmkv.putString("petname", phone);
        }
        putCallUrl(data.getString("menu"));
        App.mmkv.putString("yzm_time", DateUtil.parseDate2(new Date()));
        App.mmkv.putBoolean("isLogin", true);
    }

    /**
     * The menu's pop-up ("Tcgg") and start-up advert ("kjgg"), as SplashActivity.putCallUrl keeps
     * them; WelcomeActivity shows the advert on the next start.
     */
    private void putCallUrl(String menu) {
        try {
            if (!TextUtils.isEmpty(menu)) {
                JSONObject menuResultJSON = JSON.parseObject(menu);
                String newYearUrl = menuResultJSON.getString("Tcgg");
                if (!TextUtils.isEmpty(newYearUrl)) {
                    JSONArray backUrl = JSON.parseArray(newYearUrl);
                    if (backUrl != null && backUrl.size() > 0) {
                        JSONObject newYearUrl1 = JSON.parseObject(String.valueOf(backUrl.get(0)));
                        App.mmkv.putString("newyearurl", newYearUrl1.getString("callUrl"));
                    }
                }
                String kjgg = menuResultJSON.getString("kjgg");
                if (!TextUtils.isEmpty(kjgg)) {
                    JSONObject KJObject = JSONObject.parseObject(kjgg);
                    if (KJObject != null) {
                        App.mmkv.putString("openAppImg", KJObject.get("url").toString());
                        App.mmkv.putString("available", KJObject.get("available").toString());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
