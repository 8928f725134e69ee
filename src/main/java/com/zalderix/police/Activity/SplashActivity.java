/*
 * Routes the app's start. It shows a splash image, then, after three seconds or a tap on the skip
 * view, checks the saved 11-character phone with the server and sends the user to a login screen
 * or onward. The check posts the account encoded by Utils.dataencode and decrypts the reply with a
 * key recovered through Rsautils and then Aes. When the device id matches and a login flag is
 * saved, LoginUtils logs in again while the screen stays open for EventBus events.
 * onEventMainThread stores a LOGIN_RESULT profile and calls activitychoose, which, with a network,
 * starts the walkie login and waits on the LiveEventBus keys gotoChatPage and gotoLogIn.
 */
package com.zalderix.police.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.DateUtil;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.mainpage.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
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

public class SplashActivity extends Activity {
    private ImageView splashImage;
    private TextView jump;
    private String username;
    private String password;
    /**
     * Read once in initView; a successful login only moves on when DateUtil.getDaysFromNow on this
     * value returns zero or more.
     */
    private String yzmTime;
    /**
     * Counts setjump calls so that only the first one, from the timer or from the skip tap, does
     * any work.
     */
    private int jumpCount = 0;
    /** The main screen with this login's reply, for a phone the walkie login sends there ("gotoChatPage"). */
    private Intent mainIntent;
    /**
     * Runs when the walkie login answers on the gotoChatPage key. It relies on activitychoose
     * having set mainIntent before subscribing.
     */
    private final Observer<String> gotoChatPage = s -> {
        startActivity(mainIntent);
        finish();
    };
    /**
     * This opens LoginActivity through gotoLogin, not the login class that gotoLogIn() takes from
     * GlobalFun.
     */
    private final Observer<String> gotoLogIn = s -> gotoLogin();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        ActivityCollector.addActivity(this);
        // Registered here so onEventMainThread receives the login events; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        splashImage = findViewById(R.id.splashImage);
        jump = findViewById(R.id.jump);
        username = App.mmkv.getString("phone", "");
        password = App.mmkv.getString("psd", "");
        yzmTime = App.mmkv.getString("yzm_time", "");
        String userPhone = App.mmkv.getString("userPhone", "");
        String userToken = App.mmkv.getString("userId", "");

        // The Handler is bound to the main looper, so setjump runs on the UI thread three seconds
        // after creation, where jumpCount turns it into a no-op if a tap already ran it.
        new Handler().postDelayed(() -> setjump(), 3000);

        jump.setOnClickListener(v -> setjump());

        // The splash image depends on App flags: a URL from the launching intent's openImg extra,
        // or one of two bundled images. With no flag set, the layout's own image stays.
        String content = this.getIntent().getStringExtra("openImg");
        if (App.isyjzs) {
            // DATA caching keeps the downloaded source bytes on disk, and a failed load shows the
            // defult drawable.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.mipmap.defult);
            Glide.with(this)
                    .load(content)
                    .apply(options)
                    .into(splashImage);

        } else if (App.isPAY) {
            splashImage.setImageDrawable(getResources().getDrawable(R.mipmap.uoko_guide_background_1));
        } else if (App.isPOSTHOSE) {
            splashImage.setImageDrawable(getResources().getDrawable(R.mipmap.uoko_guide_background_1s));
        }
    }

    /**
     * 星安过度界面
     */
    private void setjump() {
        // Post-increment: the first call sees 0, continues and leaves 1; each later call sees 1 or
        // more and returns, so the timer and the skip button cannot both start a check.
        if (jumpCount++ > 0) {
            return;
        }
        // 判断保存的账号是否为11位手机号
        String accountNumber = App.mmkv.getString("phone", "");
        // StringUtils.isEmpty already covers the empty string. Only a value of exactly 11
        // characters is checked with the server; anything else goes straight to the login screen.
        if (!StringUtils.isEmpty(accountNumber) && !accountNumber.equals("") && (accountNumber.length() == 11)) {
            String url = Constant.CHECK_USER;
            // Only the account is passed here. Index 1 is sent as form field a and index 0 as b,
            // with platform line separators removed from the encoded text.
            List<String> result = Utils.dataencode(SplashActivity.this, accountNumber, null, null);

            // 创建请求对象
            OkHttpClient client = new OkHttpClient();
            // 创建post表单
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("a", result.get(1).replaceAll(System.getProperty("line.separator"), ""));
            formBuilder.add("b", result.get(0).replaceAll(System.getProperty("line.separator"), ""));
            FormBody body = formBuilder.build();
            // The stored singletoken goes in a token header; an empty string is sent when none was
            // saved.
            Request request = new Request.Builder()
                    .addHeader("token", App.mmkv.getString("singletoken", ""))
                    .url(url)
                    .post(body)
                    .build();
            // enqueue runs the call on an OkHttp worker thread, and both callbacks below run there
            // too.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Any network failure ends at the login screen.
                    gotoLogIn();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // 解析数据
                    try {
                        // The reply carries an encrypted key in a and an encrypted payload in b. A
                        // missing field, a bad key or bad JSON throws and is caught below.
                        JSONObject result = JSON.parseObject(response.body().string());
                        String rFirst = result.getString("a");
                        // 去除换行
                        String rFirstChange = rFirst.replaceAll(System.getProperty("line.separator"), "");
                        String rSecond = result.getString("b");
                        // 去除首尾空格
                        String rSecondTrim = rSecond.trim();
                        // 去除换行
                        String rSecondTrimChange = rSecondTrim.replaceAll(System.getProperty("line.separator"), "");
                        // 用rsa 解出密钥
                        String desKey = Rsautils.decryptByPublicKey(rFirstChange);
                        // 解密数据
                        String jsonString = Aes.desEncrypt(rSecondTrimChange, desKey);
                        JSONObject data = JSON.parseObject(jsonString.trim());
                        // A missing code throws on unboxing, and the catch turns that into the
                        // login screen.
                        if (200 == data.getInteger("code")) {
                            String deviceid = data.get("deviceId").toString();
                            String deviceid1 = App.mmkv.getString("deviceId", "");
                            // A device id that differs from the one saved locally sends the user
                            // to log in again with a restart extra.
                            if (!deviceid1.equals(deviceid)) {
                                // The Observable emits data only so that the subscriber runs on
                                // the Android main thread; the emitted value itself is not read.
                                Observable.create(new ObservableOnSubscribe() {
                                    @Override
                                    public void subscribe(ObservableEmitter e)
                                            throws Exception {
                                        e.onNext(data);
                                        e.onComplete();
                                    }
                                }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(o -> {
                                            Intent intent = new Intent(SplashActivity.this, GlobalFun.INSTANCE.loginClass());
                                            intent.putExtra("restart", "restart");
                                            startActivity(intent);
                                            finish();
                                        });
                            } else {
                                // With the login flag saved, the account is logged in again
                                // through LoginUtils. This branch does not finish the screen, so
                                // it stays registered for the EventBus events handled in
                                // onEventMainThread.
                                if (App.mmkv.getBoolean("isLogin", false)) {
                                    List<String> loginData = Utils.dataencode(SplashActivity.this, username, "", "restart");
                                    LoginUtils.startlogin(SplashActivity.this, loginData, 1);
                                } else {
                                    Intent intent = new Intent(SplashActivity.this, GlobalFun.INSTANCE.loginClass());
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            gotoLogIn();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        gotoLogIn();
                    }
                }
            });

        } else {
            gotoLogIn();
        }
    }

    /**
     * 跳转到登录页面
     */
    private void gotoLogIn() {
        // Opens whatever login class GlobalFun reports, unlike gotoLogin, which opens
        // LoginActivity.
        Intent intent = new Intent(this, GlobalFun.INSTANCE.loginClass());
        startActivity(intent);
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        // Types other than the two login results fall to default and are ignored; placing default
        // first does not change which case matches.
        switch (event.getType()) {
            default:
                break;
            // A failed login shows the event text as an error toast and returns to LoginActivity.
            case LOGIN_RESULT_F: {
                String content = event.getContent();
                Xtoastutils.error(content);
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
            break;
            case LOGIN_RESULT: {
                String content = event.getContent();
                JSONObject data = JSON.parseObject(content);
                int code = data.getInteger("code");
                // The code is saved in both Sputils and MMKV before branching, whatever the
                // outcome.
                Sputils.put("requestCode", code);
                App.mmkv.putInt("requestCode", code);
                String phone = data.getString("phone");
                // The phone is kept as requestStatus and register_phone for every code, failures
                // included.
                App.mmkv.putString("requestStatus", phone);
                App.mmkv.putString("register_phone", phone);
                // area is optional; a failure reading or storing it is ignored so the rest of the
                // handling goes on.
                try {
                    String area = data.getString("area");
                    App.mmkv.putString("area", area);
                } catch (Exception e) {

                }
                // 200 is an online login and 204 to 206 are offline mode; both continue. 202, 199
                // and any other code show a toast and return to LoginActivity.
                if (code == 200) {
                    String name = data.getString("name");
                    String openid = data.getString("wxid");
                    int role = data.getInteger("sf");
                    String menu = data.getString("menu");
                    String level = data.getString("level");
                    // A reply without level is stored as "0".
                    if (level == null) {
                        level = "0";
                    }
                    App.mmkv.putString("level", level);
                    // Saves the settings nested in the menu JSON (see putCallUrl) before the menu
                    // itself is kept as finalresult.
                    putCallUrl(menu);

                    String phones1 = data.getString("phone");
                    App.mmkv.putInt("role", role);
                    App.mmkv.putString("name", name);
                    App.mmkv.putString("openid", openid);
                    // Without a wxid, the phone number is stored as openid instead.
                    if (com.zalderix.police.demon.utils.StringUtils.isEmpty(openid)) {
                        App.mmkv.putString("openid", phones1);
                    }
                    App.mmkv.putString("phone", phones1);
                    App.mmkv.putString("userId", phones1);
                    App.mmkv.putString("register_phone", phones1);
                    App.mmkv.putString("finalresult", menu);
                    // A queue in the reply is saved and broadcast with the phone on the
                    // LocatiopnBroadcast action. With no queue, any earlier saved queue stays.
                    if (!StringUtils.isEmpty(data.getString("queue"))) {
                        String queue = data.getString("queue");
                        App.mmkv.putString("queue", queue);
                        Intent intent = new Intent();
                        intent.setAction("com.zalderix.police.LocatiopnBroadcast");
                        intent.putExtra("phone", phones1);
                        intent.putExtra("queue", queue);
                        sendBroadcast(intent);
                        LogUtils.eTag("jizhan", phones1 + "-**---##--" + queue);
                    }
                    Date date = new Date();
                    String time = DateUtil.parseDate2(date);
                    App.mmkv.putString("loginTime", time);
                    // The login only continues when getDaysFromNow(yzmTime) is zero or more;
                    // otherwise the user returns to LoginActivity.
                    if (DateUtil.getDaysFromNow(yzmTime) >= 0) {
                        activitychoose(menu, content);
                    } else {
                        gotoLogin();
                    }
                } else if (code == 202) {
                    Xtoastutils.error("账号或密码错误");
                    gotoLogin();
                } else if (code == 204 || code == 205 || code == 206) {
                    //离线模式
                    String level = data.getString("level");
                    if (level == null) {
                        level = "0";
                    }
                    App.mmkv.putString("level", level);
                    String openid = data.getString("wxid");
                    int role = data.getInteger("sf");
                    String menu = data.getString("menu");
                    putCallUrl(menu);
                    String phones1 = data.getString("phone");
                    App.mmkv.putString("userPhone", phones1);
                    App.mmkv.putString("userId", phones1);
                    App.mmkv.putString("petname", phones1);
                    App.mmkv.putInt("role", role);
                    App.mmkv.putString("name", "未认证");
                    App.mmkv.putString("openid", openid);
                    App.mmkv.putString("phone", phones1);
                    App.mmkv.putString("finalresult", menu);
                    String wlwg = LoginUtils.OFFLINE_QUEUE;
                    if (!StringUtils.isEmpty(wlwg)) {
                        String queue = wlwg;
                        App.mmkv.putString("queue", queue);
                        Intent intent = new Intent();
                        intent.setAction("com.zalderix.police.LocatiopnBroadcast");
                        intent.putExtra("phone", phones1);
                        intent.putExtra("queue", queue);
                        sendBroadcast(intent);
                        LogUtils.eTag("jizhan", phones1 + "-**---##--" + queue);
                    }
                    Date date = new Date();
                    String time = DateUtil.parseDate2(date);
                    App.mmkv.putString("loginTime", time);
                    if (DateUtil.getDaysFromNow(yzmTime) >= 0) {
                        activitychoose(menu, content);
                    } else {
                        gotoLogin();
                    }
                } else if (code == 199) {
                    Xtoastutils.error("解析出现错误");
                    gotoLogin();
                } else {
                    Xtoastutils.error("请求失败，请稍后重试");
                    gotoLogin();
                }
            }
            break;
        }

    }

    /**
     * Reads two nested settings from the menu JSON. The callUrl of the first Tcgg array element is
     * stored as newyearurl, and the url and available values of the kjgg object are stored as
     * openAppImg and available. Empty parts are skipped. Any exception, such as kjgg lacking url,
     * is swallowed, leaving the keys not yet written untouched.
     */
    private void putCallUrl(String menu) {
        try {
            if (!TextUtils.isEmpty(menu)) {
                JSONObject menuResultJSON = JSON.parseObject(menu);
                String newYearUrl = menuResultJSON.getString("Tcgg");
                if (!TextUtils.isEmpty(newYearUrl)) {
                    JSONArray backUrl = JSON.parseArray(newYearUrl);
                    if (backUrl != null && backUrl.size() > 0) {
                        // The element is serialised and parsed again to get a JSONObject, whatever
                        // type the array holds.
                        JSONObject newYearUrl1 = JSON.parseObject(String.valueOf(backUrl.get(0)));
                        String callUrl = newYearUrl1.getString("callUrl");
                        App.mmkv.putString("newyearurl", callUrl);
                    }
                }
                String kjgg = menuResultJSON.getString("kjgg");
                if (!TextUtils.isEmpty(kjgg)) {
                    JSONObject KJObject = JSONObject.parseObject(kjgg);
                    if (KJObject != null) {
                        String openAppImgUrl = KJObject.get("url").toString();
                        String openAppImgUrlType = KJObject.get("available").toString();
                        App.mmkv.putString("openAppImg", openAppImgUrl);
                        App.mmkv.putString("available", openAppImgUrlType);
                        LogUtils.dTag("开机广告", "后台返回" + openAppImgUrl + "是否显示" + openAppImgUrlType);
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Used by the LOGIN_RESULT handling and by the gotoLogIn observer.
     */
    private void gotoLogin() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * With the network available the walkie login goes on and opens MainActivity (the menu and the
     * full reply kept). Otherwise it shows a toast and opens LoginActivity. offlineLogin is cleared
     * in both cases.
     */
    private void activitychoose(String menu, String alldata) {
        // The police screens read the login profile from Sputils.
        for (String key : new String[]{"requestStatus", "register_phone", "area", "level", "name", "openid", "phone", "finalresult", "queue", "loginTime", "userId"}) {
            // Missing MMKV keys are copied as empty strings, and role defaults to 1, so Sputils
            // gets a value for each key.
            Sputils.put(key, App.mmkv.getString(key, ""));
        }
        Sputils.put("role", App.mmkv.getInt("role", 1));
        App.mmkv.putBoolean("offlineLogin", false);
        Sputils.put("offlineLogin", false);
        // 判断分发到哪个页面
        Intent intent = new Intent(this, MainActivity.class);
        if (NetWorkUtils.isky(this)) {
            intent.putExtra("finalresult", menu);
            intent.putExtra("allData", alldata);
            // The walkie session goes on as after the code login: MainViewModel.loginDj checks the
            // guard-post registration, and its talk login sets the user from its reply, joins the
            // room and opens the main screen; without a registration it answers "gotoChatPage".
            Sputils.put("loginData", alldata);
            // mainIntent must be set before the observers are added, since gotoChatPage starts it.
            mainIntent = intent;
            // observeForever is not tied to this screen's lifecycle, which is why onDestroy
            // removes both observers.
            LiveEventBus.get("gotoChatPage", String.class).observeForever(gotoChatPage);
            LiveEventBus.get("gotoLogIn", String.class).observeForever(gotoLogIn);
            GlobalFun.INSTANCE.getMainViewModel().loginDj(username, null, 0, App.mmkv.getString("touPic", ""), "", this);
            // Returns without finishing; the screen closes when one of the two observers fires.
            return;
        } else {
            Xtoastutils.error("网络不可用！");
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        // 添加动画
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        EventBus.getDefault().unregister(this);
        // Removing the forever observers keeps LiveEventBus from holding this finished screen and
        // starting activities from it.
        LiveEventBus.get("gotoChatPage", String.class).removeObserver(gotoChatPage);
        LiveEventBus.get("gotoLogIn", String.class).removeObserver(gotoLogIn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent session tracking pairs this call with the one in onPause.
        MobclickAgent.onResume(this);
        Utils.checkIsloginUsers(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the splash cannot be left while routing is pending.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
