/*
 * Registers a user by phone number in two server round trips. Tapping getCode checks the number
 * and sends a "confirm" request. A CHECK_PHONE_NUM event with code 204 or 206 then leads
 * judgeInput to post an encrypted SMS request, and a 200 reply starts the countdown. Tapping
 * register with the agreement box ticked checks phone and code and sends a "register" request. A
 * REGISTER_RESULT event with 204, or 206 after the dialog is confirmed, stores the returned
 * profile through setIntent and opens CertificationActivity. waitDialog is shown before the
 * register and SMS requests and is hidden 500 ms after an answer.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.CountDownTimerUtils;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.demon.service.CoreService;
import com.zalderix.police.demon.utils.AppUtils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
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

import torvonor.iosdialog.widget.AlertDialog;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {


    /**
     * These view fields are filled by RegisterActivity_ViewBinding; they are set to null again by
     * its unbind.
     */
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.btn_register)
    Button register;
    @BindView(R.id.allowInfo)
    TextView allowInfo;
    @BindView(R.id.isAgree)
    TextView isAgree;
    /**
     * Agreement checkbox: btn_register goes on to judgeLogin only while it is ticked.
     */
    @BindView(R.id.tv_upper)
    CheckBox tvUpper;

    /**
     * Built in judgeInput just before each SMS request, with getCode, 60000 and 1000 as its
     * arguments. It is started only when that request returns code 200.
     */
    private CountDownTimerUtils mCountDownTimerUtils;


    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mobile.setFocusable(true);
        mobile.setFocusableInTouchMode(true);
        mobile.requestFocus();
        // Prefills the number kept under register_phone, which setIntent writes after a successful
        // result, so a returning user sees the last registered phone.
        String phone = Sputils.get("register_phone", "");
        mobile.setText(phone + "");
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListener() {

        code.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes: an empty code shows btn_click and any typed
                // character shows btn_canclick. The button stays clickable either way, so
                // judgeLogin repeats the empty check.
                if (s.length() == 0) {
                    register.setBackground(getResources().getDrawable(R.mipmap.btn_click));
                } else {
                    register.setBackground(getResources().getDrawable(R.mipmap.btn_canclick));
                }

            }
        });

    }


    @OnClick({R.id.getCode, R.id.btn_register, R.id.isAgree, R.id.allowInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                String phone = mobile.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Xtoastutils.info("请输入手机号");
                    return;
                }
                // Only the length is checked here, so "1380013800" (10 digits) is rejected but any
                // 11 characters pass. The RegexUtils check runs later in judgeInput, after the
                // server has answered.
                if (phone.length() != 11) {
                    Xtoastutils.info("手机号不合法");
                    return;
                }
                if (Utils.isFastClick()) {
                    Xtoastutils.info("请勿频繁点击");
                    return;
                }

                // Sends an empty code and num 2 with the "confirm" action. The SMS request in
                // postRequest is reached only when the CHECK_PHONE_NUM handler calls judgeInput.
                sendRequest(phone,"",2);
                break;
            case R.id.isAgree:
                Utils.goWeb(context, Constant.USER_PRIVACY_URL, null);
                break;
            case R.id.allowInfo:
                Utils.goWeb(context, Constant.PRIVACY_POLICY_URL, null);
                break;
            case R.id.btn_register:
                if (Utils.isFastClick()) {
                    Xtoastutils.info("点击太快了，慢慢点吧");
                    return;
                }
                // Without the ticked box nothing is sent; the dialog says registration needs the
                // user agreement.
                if (tvUpper.isChecked()) {
                    judgeLogin();
                } else {
                    new AlertDialogs(this).showCerDialog1(true, "未同意用户协议，无法注册");
                }

                break;
        }
    }

    /**
     * Checks in order: empty phone, empty code, then a length of 11. The first failure shows a
     * toast and returns. Input that passes goes to sendRegisterRequest with num 1, where the
     * getCode path uses 2.
     */
    private void judgeLogin() {
        String phone = mobile.getText().toString().trim();
        String yzm = code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Xtoastutils.error("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            Xtoastutils.error("请输入验证码");
            return;
        }

        if (phone.length() != 11) {
            Xtoastutils.info("手机号不合法");
            return;
        }

        sendRegisterRequest(phone,yzm,1);
    }

    /**
     * Uses the "confirm" action. Both checks must pass, with apnType 0 treated as no connection.
     * Unlike sendRegisterRequest it shows no wait dialog.
     */
    private void sendRequest(String phone, String yzm, int num) {
        if (NetWorkUtils.isky(context)) {
            int apnType = NetWorkUtils.getapntype(context);
            if (!(apnType == 0)) {
                List<String> registerData = Utils.registerDataEncode(this,phone,yzm,"confirm");
                LoginUtils.startRegister(this, registerData, num);
            } else {
                Xtoastutils.info("网络已断开，请检查！");
            }
        } else {
            Xtoastutils.info("网络已断开，请检查！");
        }
    }
    /**
     * Same network checks as sendRequest, but it uses the "register" action and shows waitDialog.
     * The event handler hides that dialog when any event arrives.
     */
    private void sendRegisterRequest(String phone, String yzm, int num) {
        if (NetWorkUtils.isky(context)) {
            int apnType = NetWorkUtils.getapntype(context);
            if (!(apnType == 0)) {
                waitDialog.show();
                List<String> registerData = Utils.registerDataEncode(this,phone,yzm,"register");
                LoginUtils.startRegister(this, registerData, num);
            } else {
                Xtoastutils.info("网络已断开，请检查！");
            }
        } else {
            Xtoastutils.info("网络已断开，请检查！");
        }
    }

    /**
     * 校验输入参数
     */
    private void judgeInput() {
        // Called only from the CHECK_PHONE_NUM handler. It checks the number again, adds the
        // RegexUtils.isMobileSimple test that the getCode click lacks, and requires a usable
        // network.
        String phone = mobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Xtoastutils.error("请输入手机号");
            return;
        }
        if (phone.length() != 11) {
            Xtoastutils.error("请输入有效的手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            Xtoastutils.error("请输入有效的手机号");
            return;
        }
        if (!NetWorkUtils.isky(this)) {
            Xtoastutils.error("网络不可用！");
            return;
        }
        waitDialog.show();
        // The timer must exist before postRequest runs, because its success path calls start() on
        // it. A new timer is made on each request.
        mCountDownTimerUtils = new CountDownTimerUtils(this, getCode, 60000, 1000);
        postRequest(phone);
    }


    /**
     * 请求发送短信验证码
     *
     * @param phone 手机号
     */
    private void postRequest(String phone) {
        // Utils.sendSms returns the encrypted pair: element 1 is posted as form field a and
        // element 0 as b. Platform line separators inside them are removed first.
        List<String> strings = Utils.sendSms(this, phone, null, "2");
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("a", strings.get(1).replaceAll(System.getProperty("line.separator"), ""));
        formBuilder.add("b", strings.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody formBody = formBuilder.build();
        // The request carries the token kept in MMKV under singletoken, with "" passed as the
        // default.
        Call call = client.newCall(new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.SENDSMS).post(formBody).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back off the main thread, so UI work goes through runOnUiThread.
                // The dialog is hidden 500 ms later, and only if it is still showing.
                runOnUiThread(() -> {
                    new Handler().postDelayed(() -> {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                    }, 500);
                    Xtoastutils.error("发送失败，请稍后重试");
                });

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String json = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(json);
                    // The reply mirrors the request. Field a is decrypted with
                    // Rsautils.decryptByPublicKey to give the AES key, and field b is passed with
                    // that key through Aes.desEncrypt to give the JSON result.
                    String a = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String b = jsonObject.getString("b");
                    b = b.trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(a);
                    String plainJson = Aes.desEncrypt(b, aesKey).trim();
                    LogUtils.iTag("发送验证码", plainJson);
                    runOnUiThread(() -> {
                        new Handler().postDelayed(() -> {
                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                        }, 500);
                        if (!TextUtils.isEmpty(plainJson)) {
                            if (!plainJson.equals("")) {
                                JSONObject result = JSON.parseObject(plainJson);
                                Integer code = result.getInteger("code");
                                String msg = result.getString("msg");
                                // Only code 200 starts the countdown; any other code shows the
                                // server's msg text.
                                if (code == 200) {
                                    Xtoastutils.success("验证码已发送，请注意查收");
                                    mCountDownTimerUtils.start();
                                } else {
                                    Xtoastutils.error("" + msg);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure while reading, parsing or decrypting the reply lands here,
                    // including a missing a or b field, and is reported like a network failure.
                    runOnUiThread(() -> {
                        new Handler().postDelayed(() -> {
                            Xtoastutils.error("发送失败，请稍后重试");
                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                        }, 500);

                    });
                }
            }
        });
    }


    /**
     * Gets results for both request kinds on the main thread. A showing waitDialog is hidden after
     * 500 ms, whatever the event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        if (waitDialog.isShowing()) {
            new Handler().postDelayed(() -> waitDialog.dismiss(), 500);
        }
        switch (eventBusModel.getType()) {
            case REGISTER_RESULT:
                //注册返回结果
                String loginResult = eventBusModel.getContent();
                JSONObject jsonObject = JSON.parseObject(loginResult);
                // Before branching, the code is stored as requestCode and the returned phone as
                // requestStatus.
                int code = jsonObject.getInteger("code");
                Sputils.put("requestCode", code);
                Sputils.put("requestStatus", jsonObject.getString("phone"));
                String content = (String) jsonObject.get("content");
                // Code 204 goes to setIntent, and so does 206 once the dialog's confirm button is
                // pressed. Codes 200, 205 and 199 only show a toast, and any other code shows the
                // server's content text.
                if (code == 204) {
                    //保存信息并进入认证页面
                    setIntent(jsonObject);
                } else if (code == 200) {
                    //用户已经注册过了
                    Xtoastutils.info("您已经注册过了，无需重复注册");
                } else if (code == 206) {
                    //用户认证未通过，弹窗
                    new AlertDialog(this).builder().setCancelable(true).setTitle("温馨提示")
                            .setMsg("您的认证失败了，您\n可以重新提交认证资料").setPositiveButton("重新认证", view -> setIntent(jsonObject)).setNegativeButton("取消",
                            view -> {

                            }).show();
                } else if (code == 205) {
                    //用户认证审核中
                    Xtoastutils.info("您的认证正在审核中，请耐心等待");
                } else if (code == 199) {
                    //解密失败
                    Xtoastutils.info("解密失败");
                } else {
                    Xtoastutils.info(content + "");
                }
                break;

            case CHECK_PHONE_NUM:
                //查询用户注册结果
                JSONObject json = JSON.parseObject(eventBusModel.getContent());
                Integer userCode = json.getInteger("code");
                // Codes 204 and 206 both lead to judgeInput, which sends the SMS request. Codes
                // 200 and 205 stop with a toast, and any other code reports a busy network.
                if (userCode == 204) {
                    judgeInput();
                } else if (userCode == 200) {
                    Xtoastutils.info("您已经注册过了，无需重复注册");
                } else if (userCode == 206) {
                    //用户认证未通过，重新获取验证码
                    judgeInput();
                } else if (userCode == 205) {
                    //用户认证审核中
                    Xtoastutils.info("您的认证正在审核中，请耐心等待");
                } else {
                    Xtoastutils.info("网络繁忙，请稍后重试");
                }
                break;
        }
    }

    /**
     * 保存用户信息并跳转认证页面
     *
     * @param jsonObject
     */
    private void setIntent(JSONObject jsonObject) {
        // Saves the result's name, phone, and wxid as openid, sf as role and menu as finalresult.
        // initView later reads register_phone from these.
        Utils.postDevice(this);
        Sputils.put("time", System.currentTimeMillis());
        //获取姓名、openid、身份、菜单、手机号
        String name = jsonObject.getString("name");
        String openid = jsonObject.getString("wxid");
        int sf = jsonObject.getInteger("sf");
        String menu = jsonObject.getString("menu");
        LogUtils.eTag(TAG, "menu.length------>" + menu.length());
        LogUtils.eTag(TAG, "menu------>" + menu);
        String phone = jsonObject.getString("phone");

        Sputils.put("role", sf);
        Sputils.put("name", name);
        Sputils.put("phone", phone);
        Sputils.put("openid", openid);
        Sputils.put("register_phone", phone);
        Sputils.put("finalresult", menu);
        // A non-empty queue is stored and broadcast with the phone under the LocatiopnBroadcast
        // action. Without one, a running CoreService is stopped.
        if (!StringUtils.isEmpty(jsonObject.getString("queue"))) {
            String queue = jsonObject.getString("queue");
            Sputils.put("queue", queue);
            Intent intent = new Intent();
            intent.setAction("com.zalderix.police.LocatiopnBroadcast");
            intent.putExtra("phone", phone);
            intent.putExtra("queue", queue);
            sendBroadcast(intent);

            LogUtils.eTag("jizhan", phone + "-**---##--" + queue);
        } else {
            if (AppUtils.isServiceRunning(getApplicationContext(), CoreService.class)) {
                Intent serviceIntent = new Intent(this, CoreService.class);
                stopService(serviceIntent);
            }
        }
        Date data = new Date();
        // loginTime is kept as yyyy-MM-dd HH:mm:ss text in the device time zone, beside the
        // millisecond time saved above.
        String da = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data);
        Sputils.put("loginTime", da);
        // the login kept as the police login keeps it (an uncertified account's talk name is its
        // phone until its guard-post registration names it), for the talk login 回首页 goes on to
        LoginUtils.keepLogin(this, jsonObject, jsonObject.getIntValue("code"));
        // The phone becomes the in-memory user phone and the MMKV petname. isLogin is set to true
        // before CertificationActivity opens.
        LoginUtils.userPhone = phone;
        App.mmkv.putString("petname", phone);
        App.mmkv.putBoolean("isLogin", true);
        startActivity(new Intent(RegisterActivity.this, CertificationActivity.class));

    }

}
