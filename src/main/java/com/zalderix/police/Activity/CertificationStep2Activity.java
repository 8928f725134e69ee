/*
 * Second certification step: it collects the unit name, job and police type, and saves them to
 * Sputils before opening CertificationStep3Activity. Saved values are restored in initDatas, and a
 * police-type list is fetched once from the server in the background into policeTypeList. Tapping
 * the type label opens a selection dialog built from that list. Type names that arrive as EventBus
 * POSTPOLICETYPE events set the current type, and the "其他" choice switches to a free-text field
 * instead. policeTypeSt holds the current type and is the value that judgeData checks and stores.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertificationStep2Activity extends BaseActivity {

    /**
     * Unit name input, bound to the R.id.address view despite the field name.
     */
    @BindView(R.id.address)
    EditText department;
    /**
     * Job input, read by both getPoliceType and judgeData.
     */
    @BindView(R.id.spinner)
    EditText spinner;

    private String job;
    private String userName;
    private String userMobile;
    private String departmentStr;
    /**
     * The police type currently chosen or typed. The empty string means none, and judgeData
     * refuses to continue while it is empty. It starts as "" so the equals checks never meet null.
     */
    private String policeTypeSt="";
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.dot1)
    ImageView dot1;
    @BindView(R.id.dot2)
    ImageView dot2;
    @BindView(R.id.dot3)
    ImageView dot3;
    @BindView(R.id.dot4)
    ImageView dot34;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tips2)
    TextView tips2;
    @BindView(R.id.policeType)
    EditText policeType;
    @BindView(R.id.policeTypeT)
    TextView policeTypeT;

    //警种列表
    private JSONArray policeTypeList;

    /**
     * Kept so the previous watcher can be removed before a new one is added on each "其他" choice;
     * otherwise every such choice would stack another listener on the same field.
     */
    private TextWatcher policeTypeWatcher;



    @Override
    protected int initLayout() {
        return R.layout.activity_certification_step2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The true flag goes to BaseActivity. onEventMainThread depends on this activity being
        // registered on the default EventBus, and onDestroy undoes that registration.
        setRegisteredEventBus(true);
        // Marks the second progress dot as done and colours the first connecting line, showing
        // that step one is finished.
        dot2.setImageResource(R.mipmap.complete);
        line1.setBackgroundColor(getResources().getColor(R.color.line_blue));
    }

    @Override
    protected void initDatas() {
        String department=Sputils.get("department","");
        String job =Sputils.get("job","");

        //获取存储的警种
        String policetypeSt=Sputils.get("policeType","");

        this.department.setText(""+department);
        spinner.setText(""+job);

        // The fetch starts as soon as the screen loads, ahead of any tap on the type label that
        // needs the list.
        getPoliceData();

        policeTypeT.setText(""+policetypeSt);
        // A type saved on an earlier pass restores policeTypeSt, so judgeData accepts the form
        // without a new selection.
        if (!TextUtils.isEmpty(policetypeSt)){
            policeTypeSt=policetypeSt;
            LogUtils.iTag("警种信息",policeTypeSt);
        }

        //点击弹出警种选择框
        policeTypeT.setOnClickListener((view)->{
            //防止重复触发
            if (Utils.isFastClick()) return;

            //点击获取警种信息
            getPoliceType();

        });


        this.department.setFocusable(true);
        this.department.setFocusableInTouchMode(true);
        this.department.requestFocus();

    }

    //开始请求服务器数据
    private void getPoliceData() {
        //get请求获取服务器数据
        OkHttpClient okHttpClient = new OkHttpClient();
        // The request carries the token stored in MMKV under singletoken as a header.
        String url = Constant.getPoliceType;
        //创建请求
        Request request = new Request.Builder()
                .addHeader("token",MMKVUtil.get("singletoken",""))
                .url(url)
                .get()
                .build();
        //创建asynchttp对象，用newcall对象加入请求队列，进行异步请求
        Call call = okHttpClient.newCall(request);
        //执行请求
        call.enqueue(new Callback() {

            //请求失败
            @Override
            public void onFailure(Call call, IOException e) {
            }
            //请求成功
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This callback runs off the main thread, so the body is read and parsed here and
                // only the UI work is posted with runOnUiThread.
                String responses = response.body().string();
                JSONObject parsed;
                // Malformed JSON ends the callback with no UI change and leaves policeTypeList as
                // it was.
                try {
                    parsed = JSON.parseObject(responses);
                } catch (RuntimeException e) {
                    return;
                }
                if (parsed == null) return;
                final String json = parsed.toString();
                if (!TextUtils.isEmpty(json)) {
                    // The list assignment and the toast happen on the main thread, where
                    // getPoliceType also reads policeTypeList, so both touch the list from one
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject object = JSON.parseObject(json);
                            Integer code=object.getInteger("code");
                            String msg=object.getString("msg");
                            // Any code other than 200 shows the server's msg. Code 200 with empty
                            // data leaves the list unchanged.
                            if (code==200)
                            {
                                String data=object.getString("data");
                                if (!TextUtils.isEmpty(data))
                                {
                                    policeTypeList = JSON.parseArray(data);
                                }
                            }else {
                                Xtoastutils.info(""+msg);
                            }
                        }
                    });
                }
                LogUtils.iTag("第三季度日志",json);
            }
        });
    }

    private void getPoliceType() {
        // The unit and the job must both be filled before the type dialog opens, checked in that
        // order, so the user sees the first missing item.
        departmentStr = department.getText().toString().trim();

        if (TextUtils.isEmpty(departmentStr)){
            Xtoastutils.error("请先输入您的单位名称");
            return;
        }

        //输入单位之后再判断是否选择了职务
        job = spinner.getText().toString();
        if (TextUtils.isEmpty(job)){
            Xtoastutils.error("请先选择或者输入您的职务");
            return;
        }

        if (policeTypeList!=null&&policeTypeList.size()>0)
        {
            ArrayList<String> listPoliceType= new ArrayList<>();
            for (int i =0; i <policeTypeList.size(); i++) {
                // Elements become strings by concatenation, so a string element is shown as its
                // own text.
                listPoliceType.add(""+policeTypeList.get(i));
            }
            AlertDialogs alertDialogs=new AlertDialogs(this);
            alertDialogs.PoliceTypeDialog(this,listPoliceType);
        }else {
            Xtoastutils.info("获取警种信息失败，请退出页面重试");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel messageEvent) {

        switch (messageEvent.getType()) {
            case POSTPOLICETYPE:
                // This local name shadows the policeTypeT field, which is why the view is reached
                // through this.policeTypeT below.
                String policeTypeT = messageEvent.getContent();

                //选择出来的警种，添加如下
                if (!policeTypeT.equals("其他"))
                {
                    policeType.setVisibility(View.INVISIBLE);
                    this.policeTypeT.setVisibility(View.VISIBLE);
                    this.policeTypeT.setText(policeTypeT);
                    this.policeTypeSt=policeTypeT;
                }else {
                    Xtoastutils.info("请您手动输入所属警种");
                    // Choosing "其他" clears the current type, so next stays blocked until something
                    // is typed.
                    policeTypeSt="";
                    policeType.setVisibility(View.VISIBLE);
                    this.policeTypeT.setVisibility(View.GONE);
                    //监听输入信息
                    policeType.removeTextChangedListener(policeTypeWatcher);
                    policeType.addTextChangedListener(policeTypeWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Clearing the text switches back to selection mode: the type is
                            // reset, the label returns and the keyboard is hidden if it is open.
                            if (s.toString().equals(""))
                            {
                                policeTypeSt="";
                                policeType.setVisibility(View.INVISIBLE);

                                Xtoastutils.info("已切换到选择模式，请选择警种");
                                CertificationStep2Activity.this.policeTypeT.setVisibility(View.VISIBLE);
                                if (KeyboardUtils.isSoftInputVisible(CertificationStep2Activity.this)) {
                                    KeyboardUtils.hideSoftInput(CertificationStep2Activity.this);
                                }
                            }else {
                                //设置录入的所属警种
                                policeTypeSt=s.toString().trim();

                            }

                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        next.setOnClickListener((v)->{

            judgeData();

        });

        titlebar.setLeftClickListener((v)->{
            finish();
        });
    }


    private void judgeData() {
        // The same unit and job checks as getPoliceType, followed by the police-type check.
        departmentStr = department.getText().toString().trim();

        if (TextUtils.isEmpty(departmentStr)){
            Xtoastutils.error("请先输入您的单位名称");
            return;
        }

        //输入单位之后再判断是否选择了职务
        job = spinner.getText().toString();
        if (TextUtils.isEmpty(job)){
            Xtoastutils.error("请先选择或者输入您的职务");
            return;
        }

        LogUtils.iTag("警种信息",policeTypeSt);
        if (policeTypeSt.equals(""))
        {
            Xtoastutils.info("请完善所属警种信息");
        }else {
            // All three values are saved only once every check passes, and they are what initDatas
            // restores on a later visit.
            Sputils.put("department",departmentStr);
            Sputils.put("job",job);
            Sputils.put("policeType",policeTypeSt);
            startActivity(new Intent(this, CertificationStep3Activity.class));
        }




    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus so no further events reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
