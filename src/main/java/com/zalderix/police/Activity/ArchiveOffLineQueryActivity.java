/*
 * Runs a check of one target person's phone and shows which phone permissions are on or off and
 * the phone's latest status, with the person given by intent extras. On creation it binds the
 * views, stamps the check time and calls getPhoneStateStep1. That method reads a permission map
 * from the server. If the map is empty and the server reports a subscription, getPhoneStateStep2
 * repeats the lookup with the same uuid. The query button reruns only the status lookup, and the
 * SMS button pairs sendSmsRequest with getSmsState in the same two-step way. Permission results
 * from every path go through dataValueInit into phonemsg, and one waitDialog is shared by all
 * requests.
 */
package com.zalderix.police.Activity;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.Moudle.MobileOnOffStateResponse;
import com.zalderix.police.Moudle.OffLinePermissionResponseBean;
import com.zalderix.police.Moudle.SmsRequest;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.HttpCallBack;
import com.zalderix.police.okhttp.HttpHelper;
import com.zalderix.police.okhttp.Httphelper2;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Screen holding the views and the identifiers of the person being checked; every request callback
 * writes its result back into these fields' views.
 */
public class ArchiveOffLineQueryActivity extends AppCompatActivity {
    private TextView useName;
    private TextView time;
    private TextView phonestate;
    private TextView phonepermission;
    private TextView phonemsg;
    private TextView phonevalue;
    private TextView gpsstate;
    private ButtonView buttonView;
    private ButtonView smsSend;
    /**
     * Log tag used for the LogUtils calls; some callbacks log under their own literal tags
     * instead.
     */
    private String TAG = "ArchiveOffLineQueryActivity";
    /**
     * One loading dialog reused by every request path; a two-step chain leaves it showing after
     * the first step so the second step can dismiss it.
     */
    public BaseDialog waitDialog;
    private TitleBar titlebar;
    /**
     * Set once from the intent in dataInit, then reused by the query button and by both URL
     * builders.
     */
    private String sensitiveId;
    private String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_off_line_query);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // viewInit must run before dataInit, because dataInit writes to the text views and its
        // first request shows waitDialog, which viewInit creates.
        viewInit();
        dataInit();
    }

    private void viewInit() {
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        smsSend = (ButtonView) findViewById(R.id.smsSend);
        // The SMS button starts out hidden, and within this class only its click listener refers
        // to it, so the SMS path can only run once the button is made visible.
        smsSend.setVisibility(View.GONE);
        smsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsRequest();
            }
        });
        phonevalue = (TextView)findViewById(R.id.phonevalue);
        gpsstate = (TextView)findViewById(R.id.gpsstate);
        useName = (TextView)findViewById(R.id.name);
        time = (TextView)findViewById(R.id.time);
        phonestate = (TextView) findViewById(R.id.phonestate);
        phonepermission = (TextView) findViewById(R.id.phonepermission);
        phonemsg = (TextView) findViewById(R.id.phonemsg);
        waitDialog =  new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
        buttonView = (ButtonView) findViewById(R.id.buttonView);
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the fields filled by dataInit; if the intent lacked "id" or "phone", null
                // values are sent as parameters.
                getPhoneOnOffState(sensitiveId,phone);
            }
        });
    }

    private void dataInit() {
        // getStringExtra returns null for a missing key, and string concatenation turns a missing
        // name into the text "null" on screen.
        sensitiveId = getIntent().getStringExtra("id");
        phone = getIntent().getStringExtra("phone");
        String name = getIntent().getStringExtra("name");
        useName.setText("目标人员: "+name);
        // The check time is the device clock when the screen opens; rerunning the status query
        // does not refresh it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        time.setText("检测时间: "+formatter.format(curDate));
        // The permission check starts as soon as the screen opens, without waiting for any user
        // action.
        getPhoneStateStep1(sensitiveId,phone);
    }

    private void sendSmsRequest() {
        LogUtils.eTag(TAG, "sendSmsRequest---");
        try {
            waitDialog.show();
            // params stays empty, because all query values are carried in the URL string built
            // below.
            HashMap<String, Object> params = new HashMap<>(16);
            // Sputils is read with "-1" as the fallback, so that value is sent when no stored
            // "userId" exists.
            String userId =  Sputils.get("userId", "-1");
            UUID uuid = UUID.randomUUID();
            // Strips the hyphens from a random UUID, so a 36-character UUID string becomes 32
            // characters. The same string is passed to getSmsState so that the follow-up request
            // carries the value sent here.
            String uuidStr= uuid.toString().replace("-","");
            String path = Constant.SENSITIVEHOST+"/mapAnalysis/msgDetectPermission?userId="+userId+"&uuid="+uuidStr+"&sensitiveId="+sensitiveId+"&sourceType="+"app"+"&sensitivePhone="+phone;
            LogUtils.eTag(TAG, "sendSmsRequest--- url == "+ path);
            Httphelper2.doGet(this, "", 203, path, params, SmsRequest.class, new HttpCallBack<SmsRequest>() {
                @Override
                public void onSuccess(int flag, String json, SmsRequest bean) {
                    LogUtils.eTag(TAG, "JSON---" + json);
                    // A code of 200 with the subscribe flag set hands off to getSmsState and keeps
                    // the dialog open for it. A 500 shows the server's own message, and any other
                    // code shows a generic failure.
                    if (bean.getCode() == 200) {
                        if (bean.getData().isMsgSubscribeFlag()) {
                            getSmsState(uuidStr);
                        } else {
                            Xtoastutils.error("短信查询失败");
                            waitDialog.dismiss();
                        }
                    } else if (bean.getCode() == 500) {
                        waitDialog.dismiss();
                        Xtoastutils.info(bean.getMsg());
                    } else {
                        Xtoastutils.error("短信查询失败");
                        waitDialog.dismiss();
                    }

                }

                @Override
                public void onError(int status, String errorMsg) {
                    LogUtils.eTag("******", errorMsg + "-----" + status);
                    waitDialog.dismiss();
                    Xtoastutils.error("短信查询失败");
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            waitDialog.dismiss();
        }
    }

    /**
     * Fetches the SMS check result directly with OkHttp instead of the Httphelper2 wrapper, using
     * a client built for this call with 30-second connect, read and write timeouts and no retry on
     * connection failure.
     */
    public void getSmsState(String uuid) {
        try {
            Log.e("getSmsState", "----> "+uuid);
            OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(false)
                    .connectTimeout(30000l, TimeUnit.MILLISECONDS)
                    .readTimeout(30000l, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000l, TimeUnit.MILLISECONDS)
                    .build();
            String postPath = Constant.SENSITIVEHOST+"/mapAnalysis/msgSubscribe?uuid="+uuid;
            Request request = new Request.Builder()
                    .addHeader("token", MMKVUtil.get("singletoken",""))
                    .url(postPath)
                    .get().build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("getSmsState onFailure  ",e.getMessage());
                    waitDialog.dismiss();
                    // OkHttp calls back on a worker thread; views must be touched on the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            phonemsg.setText("请求失败");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Log.e("getSmsState onResponse ","onResponse");
                    try {
                        //获取String
                        String body = response.body().string();
                        Log.e("getSmsState onResponse  ",body );
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // Drops everything before the first "{" so that only the JSON object is
                        // parsed. If the body has no "{", indexOf returns -1, substring throws,
                        // and the catch below shows "查询失败".
                        String json = body.substring(body.indexOf("{"),body.length());
                        Log.e("getSmsState onResponse",json );
                        waitDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Gson is given the raw HashMap class, so JSON booleans arrive as
                                // Boolean values. dataValueInit needs exactly that to label each
                                // entry.
                                Gson gson = new Gson();
                                Map map = new HashMap();
                                map = gson.fromJson(json, map.getClass());
                                dataValueInit(map);
                                Xtoastutils.success("查询成功");
                            }
                        });

                    } catch (Exception e) {
                        //超时异常在这里
                        Log.e("getSmsState onResponse err :","err == "+e.getMessage());
                        String errMsg = e.getMessage();
                        // A timeout is recognised only by the exception message containing
                        // "timeout". Any other exception, including a non-success HTTP status
                        // thrown above, shows the generic failure toast.
                        if (errMsg!=null && errMsg.contains("timeout")) {
                            Xtoastutils.error("查询超时");
                        } else {
                            Xtoastutils.error("查询失败");
                        }
                        waitDialog.dismiss();
                    }
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            Log.e("getSmsState  :  err ",e.getMessage());
            waitDialog.dismiss();
            Xtoastutils.error("请求失败");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, not only when it is first created.
        Utils.checkIsloginUser(this,false);
    }
    /**
     * Reruns only the phone status lookup and updates phonevalue; it does not touch the permission
     * list in phonemsg.
     */
    private void getPhoneOnOffState(String sensitiveId,String phone) {
        LogUtils.eTag(TAG, "getPhoneOnOffState---");
        try {
            waitDialog.show();
            // Unlike the GET requests, this lookup sends phone, userId and id as POST parameters
            // through HttpHelper.
            Map<String, Object> params = new HashMap<>(16);
            String userId =  Sputils.get("userId", "-1");
            params.put("phone", phone);
            params.put("userId", userId);
            params.put("id", sensitiveId);
            String path = Constant.SENSITIVEHOST+"/tanceLog/queryTanCeResult";
            LogUtils.eTag(TAG, "UpLoadData--- url == "+ path);
            HttpHelper.doPost(this, 203, path, params, MobileOnOffStateResponse.class, new HttpCallBack<MobileOnOffStateResponse>() {
                @Override
                public void onSuccess(int flag, String json, MobileOnOffStateResponse bean) {
                    LogUtils.eTag(TAG, "JSON---" + json);
                    waitDialog.dismiss();
                    if (bean.getCode() == 200) {
                        // A null result shows "暂无". Otherwise the result is followed by its time
                        // in parentheses, so a result "X" with time "T" shows "X(T)".
                        String text = bean.getData().getTanCeResult() == null?""+"暂无":bean.getData().getTanCeResult()+"("+bean.getData().getTanCeTime()+")";
                        phonevalue.setText(text);
                    }
                }
                @Override
                public void onError(int status, String errorMsg) {
                    LogUtils.eTag("******", errorMsg + "-----" + status);
                    waitDialog.dismiss();
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            waitDialog.dismiss();
        }
    }
    /**
     * First step of the permission check. It sends a fresh uuid with the user, target id and
     * phone, and either renders the permissions returned straight away or starts step 2 to fetch
     * them.
     */
    private void getPhoneStateStep1(String sensitiveId,String phone) {
        LogUtils.eTag(TAG, "getPhoneState1---");
        try {
            waitDialog.show();
            HashMap<String, Object> params = new HashMap<>(16);
            String userId =  Sputils.get("userId", "-1");
            UUID uuid = UUID.randomUUID();
            String uuidStr= uuid.toString().replace("-","");
            String path = Constant.SENSITIVEHOST+"/mapAnalysis/getDisconnectReason?userId="+userId+"&uuid="+uuidStr+"&sensitiveId="+sensitiveId+"&sourceType="+"app"+"&sensitivePhone="+phone;
            LogUtils.eTag(TAG, "getPhoneState--- url == "+ path);
            Httphelper2.doGet(this, "", 203, path, params, OffLinePermissionResponseBean.class, new HttpCallBack<OffLinePermissionResponseBean>() {
                @Override
                public void onSuccess(int flag, String json, OffLinePermissionResponseBean bean) {
                    LogUtils.eTag(TAG, "JSON---" + json);
                    if (bean.getCode() == 200) {
                        //如果权限为空,表示第一次没查询到
                        if (bean.getData().getPermisson().isEmpty()) {
                            if (bean.getData().isSubscribeFlag()) {
                                // waitDialog is not dismissed on this branch, because step 2
                                // dismisses it when its request finishes.
                                getPhoneStateStep2(uuidStr);
                            } else {
                                phonemsg.setText("检查权限请求失败");
                                waitDialog.dismiss();
                            }
                        } else {
                            dataValueInit(bean.getData().getPermisson());
                            waitDialog.dismiss();
                        }
                        // Runs for every 200 response, whichever permission branch was taken, so
                        // the status line is filled even while step 2 is still pending.
                        String text = bean.getData().getTanceStatus() == null?""+"暂无":bean.getData().getTanceStatus()+"("+bean.getData().getTanceTime() +")";
                        phonevalue.setText(text);
                    }
                }
                @Override
                public void onError(int status, String errorMsg) {
                    LogUtils.eTag("******", errorMsg + "-----" + status);
                    waitDialog.dismiss();
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            waitDialog.dismiss();
        }
    }

    /**
     * Second step of the permission check. It asks the server for the subscribed result using the
     * uuid from step 1, parses the reply as a map, and closes the dialog that step 1 left open.
     */
    private void getPhoneStateStep2(String uuidstr) {
        LogUtils.eTag(TAG, "getPhoneStateStep2---");
        try {
            HashMap<String, Object> params = new HashMap<>(16);
            String path = Constant.SENSITIVEHOST+"/mapAnalysis/subscribe?uuid="+uuidstr;
            LogUtils.eTag(TAG, "getPhoneStateStep2--- url == "+ path);
            // Object.class is passed as the bean type because only the raw string str is used
            // below.
            Httphelper2.doGet(this, "", 203, path, params, Object.class, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(int flag, String str, Object bean) {
                    LogUtils.eTag(TAG, "getPhoneStateStep2 JSON---" + str);
                    String json = str;
                    // Every occurrence of the literal "data:" is removed before parsing, so that
                    // what remains can be read by Gson as a flat name-to-Boolean map.
                    if (str.contains("data")) {
                         json = str.replace("data:","");
                    }
                    Gson gson = new Gson();
                    Map map = new HashMap();
                    map = gson.fromJson(json, map.getClass());
                    dataValueInit(map);
                    waitDialog.dismiss();
                }
                @Override
                public void onError(int status, String errorMsg) {
                    LogUtils.eTag("******", errorMsg + "-----" + status);
                    waitDialog.dismiss();
                    // An error in step 2 is reported to the user as a timeout, whatever the
                    // status.
                    phonemsg.setText("查询超时,请稍后再试");
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            waitDialog.dismiss();
        }
    }

    /**
     * Builds one line per map entry in the map's iteration order, so the numbering follows that
     * order and not any fixed ranking. For example, {A=true, B=false} in that order gives "①A :
     * 已开启\n②B : 未开启\n". An empty map leaves the buffer empty and shows "无异常权限".
     */
    private void dataValueInit(Map<String, Boolean> map) {
        String title="";
        try {
           StringBuffer sb =  new StringBuffer();
            int pos = 1;
            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                // Unboxing happens here, so a null value or a value that is not a Boolean throws.
                // The catch at the end then leaves phonemsg as it was.
                if(!entry.getValue()) {
                    if (pos == 1) {
                        title ="①"+entry.getKey()+" : "+"未开启"+"\n";
                        sb.append(title);
                    } else if (pos == 2) {
                        title ="②"+entry.getKey()+" : "+"未开启"+"\n";
                        sb.append(title);
                    } else if (pos == 3){
                        title ="③"+entry.getKey()+" : "+"未开启"+"\n";
                        sb.append(title);
                    } else if (pos == 4){
                        title ="④"+entry.getKey()+" : "+"未开启"+"\n";
                        sb.append(title);
                    } else if (pos == 5){
                        title ="⑤"+entry.getKey()+" : "+"未开启"+"\n";
                        sb.append(title);
                    } else if (pos == 6){
                        title ="⑥"+entry.getKey()+" : "+"未开启"+"\n";
                        sb.append(title);
                    } else if (pos == 7){
                        title ="⑦"+entry.getKey()+" : "+"未开启"+"\n";
                        sb.append(title);
                    } else if (pos == 8){
                        title ="⑧"+entry.getKey()+" : "+"未开启"+"\n";
                        sb.append(title);
                    } else if (pos == 9){
                        title ="⑨"+entry.getKey()+" : "+"未开启"+"\n";
                        sb.append(title);
                    } else if (pos == 10){
                        // The tenth line has no trailing newline. When there are fewer than ten
                        // entries, the last line keeps its "\n".
                        title ="⑩"+entry.getKey()+" : "+"未开启";
                        sb.append(title);
                    }
                } else {
                    if (pos == 1) {
                        title ="①"+entry.getKey()+" : "+"已开启"+"\n";
                        sb.append(title);
                    } else if (pos == 2) {
                        title ="②"+entry.getKey()+" : "+"已开启"+"\n";
                        sb.append(title);
                    } else if (pos == 3){
                        title ="③"+entry.getKey()+" : "+"已开启"+"\n";
                        sb.append(title);
                    } else if (pos == 4){
                        title ="④"+entry.getKey()+" : "+"已开启"+"\n";
                        sb.append(title);
                    } else if (pos == 5){
                        title ="⑤"+entry.getKey()+" : "+"已开启"+"\n";
                        sb.append(title);
                    } else if (pos == 6){
                        title ="⑥"+entry.getKey()+" : "+"已开启"+"\n";
                        sb.append(title);
                    } else if (pos == 7){
                        title ="⑦"+entry.getKey()+" : "+"已开启"+"\n";
                        sb.append(title);
                    } else if (pos == 8){
                        title ="⑧"+entry.getKey()+" : "+"已开启"+"\n";
                        sb.append(title);
                    } else if (pos == 9){
                        title ="⑨"+entry.getKey()+" : "+"已开启"+"\n";
                        sb.append(title);
                    } else if (pos == 10){
                        title ="⑩"+entry.getKey()+" : "+"已开启";
                        sb.append(title);
                    }
                }
                // pos advances for every entry, so entries after the tenth match no branch and add
                // nothing to the text.
                pos++;
            }
            // The buffer is empty only when the map had no entries, because every entry up to the
            // tenth appends a line whether it is on or off.
            if (sb.toString().length()==0) {
                phonemsg.setText("无异常权限");
            } else {
                phonemsg.setText( sb.toString());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }



}
