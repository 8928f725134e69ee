/*
 * Drives the account ("mine") page: it inflates pagemine, binds its rows with ButterKnife and
 * fills them from values kept in Sputils and MMKV, such as the guest flag, membership flags,
 * certification code and points. Network work runs off the main thread and comes back in two ways.
 * Sign-in info is posted as an EventBus event to onEventMainThread, while points and address
 * results are applied through runOnUiThread. onEventMainThread is the hub for all incoming events:
 * certification status, sign-in data, photo selection and membership refreshes. The
 * certificateCode field is shared by setUserInfo, setCode and goCenter, and it stays 0 until a
 * GETCERFICATIONSTATUS event arrives. The EventBus registration made in onCreateView is released
 * in onDestroyView.
 */
package com.zalderix.police.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import com.zalderix.police.Activity.AboutActivity;
import com.zalderix.police.Activity.AccountsSafeActivity;
import com.zalderix.police.Activity.CertificationStep4Activity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.SettingActivity;
import com.zalderix.police.Activity.WxH5Activity;
import com.zalderix.police.Activity.pointsmall.BasePointsNetworkinterface;
import com.zalderix.police.Activity.pointsmall.PointsNetworkutil;
import com.zalderix.police.Adapter.SignRecyAdapter;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.zalderix.walkietalkie.mainpage.bean.UserInfo;
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentNewMore extends Fragment {
    /**
     * Request code for the single-image picker launched in the SELECT_PHOTO event case.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 123;
    private ArrayList<String> mImagePaths;
    /**
     * Camera permission request code, 0x12 or 18. It is passed to
     * ActivityCompat.requestPermissions with the activity, so the grant result goes to the
     * activity's callback, not this fragment's.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 0x00000012;
    @BindView(R.id.about)
    SuperTextView about;
    @BindView(R.id.addressmg)
    SuperTextView addressmg;
    @BindView(R.id.cjwt)
    SuperTextView cjwt;
    @BindView(R.id.getPhoto)
    RadiusImageView getPhoto;
    @BindView(R.id.szzx)
    SuperTextView szzx;
    @BindView(R.id.tcrj)
    SuperTextView tcrj;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.showname)
    TextView showname;
    @BindView(R.id.zhaq)
    SuperTextView zhaq;
    @BindView(R.id.img_realname)
    ImageView realname;
    @BindView(R.id.myorder)
    SuperTextView myorder;
    @BindView(R.id.jfsc)
    SuperTextView jfsc;
    @BindView(R.id.invite)
    SuperTextView invite;
    @BindView(R.id.yjzx)
    SuperTextView yjzx;
    @BindView(R.id.statusShape)
    TextView statusShape;
    @BindView(R.id.statusShapeTips)
    TextView statusShapeTips;
    @BindView(R.id.tips4)
    TextView vipType;
    @BindView(R.id.proEndTime)
    TextView proEndTime;
    @BindView(R.id.vipImageType)
    ImageView vipImageType;
    @BindView(R.id.preInfo)
    SuperTextView preInfo;
    @BindView(R.id.open_vip_tv)
    TextView open_vip_tv;
    @BindView(R.id.signRecyLayout)
    ConstraintLayout signRecyLayout;
    @BindView(R.id.vipTipsLayout)
    ConstraintLayout vipTipsLayout;
    @BindView(R.id.jumpVip)
    LinearLayout jumpVip;
    @BindView(R.id.releaseVip)
    LinearLayout releaseVip;
    @BindView(R.id.uerInfoLayout)
    LinearLayout uerInfoLayout;
    /**
     * Static, so every instance shares it. The sign button stores today's entry from the sign-in
     * data array here just before it opens the points center.
     */
    public static JSONObject signjsonbean;
    private SignRecyAdapter signRecyAdapter;
    /**
     * Certification result code from the last GETCERFICATIONSTATUS event: 200, 204, 205, 206 or
     * 201 are handled. It is 0 until that event arrives, and goCenter overwrites it with the
     * stored requestCode.
     */
    private int certificateCode;
    private String userName;
    private String userPhone;
    /**
     * Latest points value from getcodenumber, kept as a string. It is passed to
     * PointsnewCenterActivity and is null until the first successful points reply.
     */
    private String finalIntergral;

    private Unbinder unbinder;
    private Boolean isViewCreated = false;
    @BindView(R.id.signLayout)
    LinearLayout signLayout;
    @BindView(R.id.signTv)
    TextView signTv;
    public BaseDialog waitDialog;
    private TalkViewModel talkViewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The third argument is false, so the inflater does not attach the view to container. The
        // fragment manager attaches the returned view itself.
        View mRootView = inflater.inflate(R.layout.pagemine, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Registers before the sign-in request below is sent, so the SIGNINFO event it posts has a
        // subscriber. onDestroyView unregisters, which keeps each register paired with one
        // unregister.
        EventBus.getDefault().register(this);
        Handler handler = new Handler();
        Runnable runnable = () -> {
            Utils utils = new Utils();
            utils.getHistoryList(getContext());
        };
        // A zero delay still defers the history load. Handler() uses the current thread's looper,
        // so the runnable runs after onCreateView and the rest of the current message have
        // finished.
        handler.postDelayed(runnable, 0);
        getSignInfoQuest();
        initWaitDialog();
        // Kept for the SELECT_PHOTO_tx event, which hands the picked avatar path to this view
        // model.
        talkViewModel = GlobalFun.INSTANCE.getTalkViewModel();
        return mRootView;
    }
    /**
     * Builds one loading dialog and ties it to the global loading LiveData. Each true value shows
     * the dialog and each false value dismisses it, for as long as the view lifecycle is active.
     */
    private void initWaitDialog() {
        waitDialog = new WaitDialog.Builder(getContext()).setMessage(getString(R.string.common_loading)).create();
        GlobalViewModel.INSTANCE.getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    waitDialog.show();
                } else {
                    waitDialog.dismiss();
                }
            }
        });
    }
    /**
     * Guest layout. It shows the guest label in place of a name and hides the certification badge,
     * address, order, invite and membership rows. It leaves the exit row visible.
     */
    private void setOffLine() {
        realname.setVisibility(View.GONE);
        showname.setVisibility(View.VISIBLE);
        showname.setText("游客");
        zhaq.setVisibility(View.GONE);
        statusShape.setVisibility(View.GONE);
        statusShapeTips.setVisibility(View.GONE);
        addressmg.setVisibility(View.GONE);
        myorder.setVisibility(View.GONE);
        tcrj.setVisibility(View.VISIBLE);
        invite.setVisibility(View.GONE);
        signRecyLayout.setVisibility(View.GONE);
        vipTipsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views and the wait dialog already exist.
        super.onViewCreated(view, savedInstanceState);
        // pagemine also holds the room screen's rows; those this page gives no handler stay hidden
        for (int id : new int[]{R.id.yhxx, R.id.user_wallet, R.id.invite_pro, R.id.userzone, R.id.yszc, R.id.yhxy, R.id.kf_call,
                R.id.next, R.id.changeschool, R.id.changerole, R.id.btn_loginout, R.id.hxgaboutus, R.id.open_vip_tv}) {
            view.findViewById(id).setVisibility(View.GONE);
        }
        // Runs before any GETCERFICATIONSTATUS event, so certificateCode is still 0 here. That
        // value matches none of the status branches unless App.isyjzs is false. The event handler
        // calls setUserInfo again once the real code is known.
        setUserInfo();
        // The page asks for the certification state it shows, as its twin FragmentMore does.
        checkCerStatus();
        isViewCreated = true;
        // Click handlers are attached on every view creation, because a recreated view brings
        // fresh widget instances.
        setSuperTextViewClick();
        setVip();
        // Whenever the global user info changes, the avatar and display name are reloaded. The
        // default profile icon shows while Glide loads the image.
        GlobalViewModel.INSTANCE.getUserInfo().observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                Log.e("333333aweqaMainAcddtivity", "**onChanged*1*"+userInfo.getImagesrc());
                Glide.with(getContext()).load(userInfo.getImagesrc()).placeholder(R.mipmap.icon_profile_default).into(getPhoto);
                showname.setText(userInfo.getPtname());
            }
        });
    }

    /**
     * Picks the membership banner from the stored flags. Both flags set, or only isPro, gives the
     * PRO badge with the PRO end date. Only isJzPro gives the VIP badge, the upgrade row and the
     * jzEndTime date. Neither flag shows the join prompt in vipTipsLayout.
     */
    private void setVip() {
        // Only a stored level of "6" reveals the preInfo row. Its click opens step 4 of
        // certification with intentFlag set to prepolice.
        if (Sputils.get("level","").equals("6")){
            preInfo.setVisibility(View.VISIBLE);
            preInfo.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), CertificationStep4Activity.class).putExtra("intentFlag","prepolice"));
            });
        }
        Boolean isPro = Sputils.get(SpConstant.isPro,false);
        Boolean isJzPro = Sputils.get(SpConstant.isJzPro,false);
        String proEndTime = Sputils.get(SpConstant.proEndTime,"");
        String jzEndTime = Sputils.get(SpConstant.jzEndTime,"");
        // The bitwise & and ! operators work on the unboxed booleans. For example, isPro=true with
        // isJzPro=false fails the first two tests and reaches the else branch, which shows the PRO
        // badge.
        if (isPro & isJzPro){
            signRecyLayout.setVisibility(View.VISIBLE);
            vipTipsLayout.setVisibility(View.GONE);
            vipImageType.setImageResource(R.mipmap.pro_vip);
            releaseVip.setVisibility(View.GONE);
            vipType.setText("PRO会员");
            setTime(proEndTime);
        }else if (!isPro&!isJzPro){
            signRecyLayout.setVisibility(View.GONE);
            vipTipsLayout.setVisibility(View.VISIBLE);
        }else {
            signRecyLayout.setVisibility(View.VISIBLE);
            vipTipsLayout.setVisibility(View.GONE);
            if (isPro){
                vipImageType.setImageResource(R.mipmap.pro_vip);
                releaseVip.setVisibility(View.GONE);
                vipType.setText("PRO会员");
                setTime(proEndTime);
            }else {
                if (isJzPro){
                    vipImageType.setImageResource(R.mipmap.yin_vip);
                    releaseVip.setVisibility(View.VISIBLE);
                    vipType.setText("VIP 会员");
                    setTime(jzEndTime);
                }
            }
        }
        // Applied last, so when App.isyjzs is false both membership areas are hidden whatever the
        // flags chose above.
        if (!App.isyjzs){
            signRecyLayout.setVisibility(View.GONE);
            vipTipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the stored date and formats it again with the same pattern. An empty string skips
     * everything, and text that fails to parse only prints the stack trace and leaves the label as
     * it was.
     */
    private void setTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = simpleDateFormat.parse(time);
                String endTime = simpleDateFormat.format(date.getTime());
                proEndTime.setText("有效期至：" + endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    //获取认证状态
    private void checkCerStatus() {
        // The value stored under "requestStatus" is passed to the encoder as the phone for the
        // "confirm" request.
        String phone = Sputils.get("requestStatus", "");
        List<String> registerData = Utils.registerDataEncode(getActivity(), phone, null, "confirm");
        LoginUtils.getRegisterStatus(getActivity(), registerData);
        Log.e("变大变大", "getStatus2");
    }

    /**
     * Renders the header from certificateCode. Each status code sets the badge's text and colour
     * drawable, and 200 shows the real-name icon instead of the badge. When App.isyjzs is false,
     * the final block hides the badge and icon whatever the code is.
     */
    private void setUserInfo() {
        if (Sputils.get("offlineLogin", false)){
            setOffLine();
        }else {
            invite.setVisibility(View.VISIBLE);
            String phone =  GlobalFun.INSTANCE.getPhone();
            String phone1 ="";
            // The null test comes first, so TextUtils.isEmpty and substring only run on a real
            // string.
            if (phone!=null&&!TextUtils.isEmpty(phone)){
                // Keeps the first three characters and everything from index 7 onward. For
                // example, "12345678901" becomes "123****8901".
                phone1 = phone.substring(0, 3) + "****" + phone.substring(7);
            }
            try {
                LogUtils.dTag("碎片3", "setUserInfo:onViewCreated "+certificateCode);
                if (certificateCode == 204) {
                    statusShape.setVisibility(View.VISIBLE);
                    statusShapeTips.setVisibility(View.VISIBLE);
                    statusShape.setText("未认证");
                    statusShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dot_blue));
                    zhaq.setRightTvDrawableRight(null);
                    realname.setVisibility(View.GONE);
                } else if (certificateCode == 205) {
                    statusShape.setVisibility(View.VISIBLE);
                    statusShapeTips.setVisibility(View.VISIBLE);
                    statusShape.setText("认证中");
                    statusShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_orange_cer));
                    zhaq.setRightTvDrawableRight(null);
                    realname.setVisibility(View.GONE);
                } else if (certificateCode == 206) {
                    statusShape.setVisibility(View.VISIBLE);
                    statusShapeTips.setVisibility(View.VISIBLE);
                    statusShape.setText("认证失败");
                    statusShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_red_cer));
                    zhaq.setRightTvDrawableRight(null);
                    realname.setVisibility(View.GONE);
                } else if ((certificateCode == 200)||(!App.isyjzs)) {
                    statusShape.setVisibility(View.GONE);
                    statusShapeTips.setVisibility(View.GONE);
                    realname.setVisibility(View.VISIBLE);
                    if (!Sputils.get("offlineLogin", false)) {
                        getcodenumber();
                        if (certificateCode != 200){
                            // isPhoneNumber needs a non-null string. Any exception here falls into
                            // the catch below, and the App.isyjzs block that follows still runs.
                            if (isPhoneNumber(userPhone)){
                                userName = userPhone.substring(0, 3) + "****" + userPhone.substring(7);
                            }else {
                                userName = userPhone;
                            }
                        }
                    }
                } else if (certificateCode == 201) {
                    // Code 201 only shows an error toast and changes no views.
                    Xtoastutils.info("后台报错了，稍后重试");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!App.isyjzs){
                statusShape.setVisibility(View.GONE);
                statusShapeTips.setVisibility(View.GONE);
                realname.setVisibility(View.GONE);
                zhaq.setRightString("");
            }
        }
    }

    /**
     * String.matches must cover the whole string, so this accepts exactly 11 digits starting with
     * 1. For example, "12345678901" passes and "1234567890" fails. The argument must not be null.
     */
    public static boolean isPhoneNumber(String str) {
        // 中国大陆手机号码正则表达式
        String regex = "1\\d{10}";
        // 使用正则表达式匹配
        return str.matches(regex);
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each time the page resumes, points are reloaded for a logged-in user. A guest gets a
            // stored integral of "0" and a blank points row. Any exception is swallowed.
            if (!Sputils.get("offlineLogin", false)) {
                getcodenumber();
            } else {
                Sputils.put("integral", "0");
                jfsc.setRightString("");
            }
        }catch (Exception e){

        }
    }

    /**
     * Clears the points text first, then writes it only when certificateCode is 0 or 200. For
     * example, with code 205 and points "120" the row stays blank. The text is HTML, with the
     * number in a red font tag.
     */
    private void setCode(String mintegral) {
        if (jfsc != null) {
            jfsc.setRightString("");
            if (certificateCode == 0) {
                jfsc.setRightString(Html.fromHtml("可用积分" + "<font color = \"#ff0000\">" + mintegral + "</font>"));
            } else if (certificateCode == 200) {
                jfsc.setRightString(Html.fromHtml("可用积分" + "<font color = \"#ff0000\">" + mintegral + "</font>"));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //刷新签到信息
            getSignInfoQuest();
        }
    }

    /**
     * Posts an empty parameter map, encoded by PointsNetworkutil, to the points endpoint.
     */
    public void getcodenumber() {
        HashMap<String, String> stringMap = new HashMap<>();
        PointsNetworkutil.startpost(getContext(), PointsNetworkutil.dataencode(getContext(), stringMap, true), Constant.getpointnumber, new BasePointsNetworkinterface() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                super.onSuccess(map);
                String mintegral = "";
                if (map != null && !map.isEmpty()) {
                    // Reads the "integral" entry with toString. An empty or null map leaves the
                    // empty string, which is still stored and shown.
                    mintegral = map.get("integral").toString();
                }
                if (mintegral != null) {
                    finalIntergral = mintegral;
                    // The reply may come off the main thread, so the save and the label update are
                    // posted through MainActivity's single instance to its UI thread.
                    MainActivity.getInstance().runOnUiThread(() -> {
                        Sputils.put("integral", finalIntergral);
                        setCode(finalIntergral);
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                LogUtils.dTag("失败了这个时候解析", error);
            }
        });
    }

    /**
     * Asks for the user's sign-in calendar. The reply is decrypted and posted as a SIGNINFO event
     * rather than applied directly, so the views are updated on the main thread by
     * onEventMainThread.
     */
    private void getSignInfoQuest() {

        OkHttpClient okHttpClient = new OkHttpClient();
        JSONObject tokendo = new JSONObject();
        tokendo.put("userId", Sputils.get("openid", ""));
        String activityDate = "2021-9-19 00:00:00";
        String activityEndData = "2021-10-10 23:59:59";
        long activityStart = TimeUtils.string2Millis(activityDate);
        long activityEnd = TimeUtils.string2Millis(activityEndData);
        long nowMills = TimeUtils.getNowMills();
        // Inside the fixed activity window the national-day activity name is sent. Outside it, the
        // 7-day sign-in name is sent. signNow makes the same choice, so both requests name the
        // same activity.
        if (nowMills >= activityStart && nowMills <= activityEnd) {
            tokendo.put("activityName", "国庆签到");
        } else {
            tokendo.put("activityName", "7天签到");
        }
        List<String> list = Utils.commitDataEncode(getContext(), tokendo.toJSONString());
        FormBody.Builder formBuilder = new FormBody.Builder();//创建表单请求体
        // The encoder's second element goes in field a and its first in field b. Line separators
        // are stripped so each value stays on one line in the form.
        formBuilder.add("a", (list.get(1)).replaceAll(System.getProperty("line.separator"), ""));
        formBuilder.add("b", (list.get(0)).replaceAll(System.getProperty("line.separator"), ""));
        FormBody formBody = formBuilder.build();
        // Every request carries the token stored in MMKV under "singletoken". The empty string is
        // sent when none is stored.
        Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.signInfo).post(formBody).build();//创建Request 对象
        Call call = okHttpClient.newCall(request);//发送请求获取响应
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.body().string());//对象转Json
                    String a = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    //用a解出的密钥对b进行AES解密
                    String b = Aes.desEncrypt(jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), ""), Rsautils.decryptByPublicKey(a)).trim();
                    // OkHttp calls onResponse on a background thread. The MAIN thread mode of the
                    // subscriber moves handling of this event onto the UI thread.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.SIGNINFO, b));
                } catch (Exception e) {

                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventMainThread(EventBusModel typeContent) {
        switch (typeContent.getType()) {
            case PHOTO:
                checkPermissionAndCamera();
                break;
            case SET_PHOTO:
                Utils.changeHead = true;
                break;
            case GETCERFICATIONSTATUS:
                String dataJson = typeContent.getContent();
                // The raw reply is saved as loginData and the code as requestCode. The sign button
                // and goCenter read requestCode back later, not this field.
                Sputils.put("loginData", dataJson);
                JSONObject certificationBean = JSON.parseObject(dataJson);
                certificateCode = certificationBean.getInteger("code");
                Sputils.put("requestCode", certificateCode);
                Log.e("certificateCode", "" + certificateCode);
                userPhone = GlobalFun.INSTANCE.getPhone();
                userName = GlobalFun.INSTANCE.getPtName();
                // Only code 200 uses the platform name and loads VIP info. Codes 204 to 206
                // publish a masked phone as the user name instead, and other codes publish
                // nothing.
                switch (certificateCode) {
                    case 200:
                        App.UserName = userName;
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GETUSERNAME, userName));
                        Utils.getVipInfo(certificationBean);
                        break;
                    case 204:
                    case 205:
                    case 206:
                        // Sets App.UserName and the posted name to the same masked value. For
                        // example, "12345678901" becomes "123****8901".
                        String maskedName = App.UserName = userPhone.substring(0, 3) + "****" + userPhone.substring(7);
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GETUSERNAME, maskedName));
                        break;
                }
                String userWxId = certificationBean.getString("wxid");
                Sputils.put("phone", userPhone);
                Sputils.put("openid", userWxId);
                // the walkie-talkie's avatar and nickname calls read it from App.mmkv
                App.mmkv.putString("openid", userWxId);
                // Re-renders the header now that certificateCode holds the real status instead of
                // 0.
                setUserInfo();
                LogUtils.dTag("碎片3", "setUserInfo:GETCERFICATIONSTATUS "+certificateCode);
                break;
            case REFRESH_CERSTATUS:
                LogUtils.iTag("刷新认证状态", "onEventMainThread: +刷新认证状态");
                break;
            case SIGNINFO:
                String typeContentContent = typeContent.getContent();
                LogUtils.iTag("签到信息s", typeContentContent);
                JSONObject rib = JSON.parseObject(typeContentContent);
                int code = rib.getInteger("code");
                String content = rib.getString("content");
                // The sign-in card is only updated when the outer code is 200 and the content
                // string is non-empty. Inside it, content is JSON holding totalSignIn, tmwReward
                // and the day array.
                if (code == 200 && !TextUtils.isEmpty(content)) {
                    JSONObject contentrib = JSON.parseObject(content);
                    String tmwReward = contentrib.getString("tmwReward");
                    Integer sumSign = contentrib.getInteger("totalSignIn");
                    JSONArray signDays = contentrib.getJSONArray("data");
                    if (signDays != null && signDays.size() > 0) {
                        int day = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            LocalDate now = LocalDate.now( ZoneId.of( "Asia/Shanghai" ) ) ;
                            DayOfWeek dayOfWeek = now.getDayOfWeek();
                            // DayOfWeek ordinals run from 0 for Monday to 6 for Sunday, so on a
                            // Wednesday entry 2 of the array is read. Below API 26 the index stays
                            // 0.
                            day = dayOfWeek.ordinal();
                        }
                        LogUtils.iTag("时间", "" + day);
                        JSONObject signobj = (JSONObject) signDays.get(day);
                        Boolean signIn = signobj.getBooleanValue("signIn");
                        Boolean canSignIn = signobj.getBooleanValue("canSignIn");
                        // Already signed gives "view more". Not signed but allowed gives "sign
                        // now". Any other combination leaves the button text unchanged.
                        if (signIn) {
                            signTv.setText("查看更多");
                        } else {
                            if (canSignIn) {
                                signTv.setText("立即签到");
                            }
                        }
                    }

                    // The listener captures signDays, so each SIGNINFO event replaces it with a
                    // handler bound to the latest array.
                    signTv.setOnClickListener(v -> {
                        if (Sputils.get("offlineLogin", false)) {
                            Xtoastutils.info("游客模式下无法使用此功能");
                            return;
                        }
                        // Uses the stored requestCode, because a guest or uncertified user must be
                        // stopped even if certificateCode in this instance is stale. Codes other
                        // than 200 show the certification dialog for that code.
                        int certificationCode = Sputils.get("requestCode", 0);
                        if (certificationCode == 200) {
                            int daysub = 0;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                LocalDate now = LocalDate.now(ZoneId.of("Asia/Shanghai"));
                                DayOfWeek dayOfWeek = now.getDayOfWeek();
                                daysub = dayOfWeek.ordinal();
                            }
                            signjsonbean = (JSONObject) signDays.get(daysub);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // goCenter(true) opens PointsnewCenterActivity with the current
                                // points. On API levels below 26 the entry is still stored but
                                // nothing opens.
                                goCenter(true);
                            }
                        } else {
                            new AlertDialogs(getActivity()).showCerDialog(certificationCode, getActivity());
                        }
                    });
                }
                break;
            case SIGNSUCCESS:
                //签到成功后刷新
                getSignInfoQuest();
                getcodenumber();
                break;
            // Opens the single-image picker without camera or video, seeded with mImagePaths.
            case SELECT_PHOTO:
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(false)
                        .showImage(true)
                        .showVideo(false)
                        .setMaxCount(1)
                        .setImagePaths(mImagePaths)
                        .setImageLoader(new GlideLoader())
                        .start(getActivity(), REQUEST_SELECT_IMAGES_CODE);
                break;
            // The event content is the chosen image path, and a null path is ignored.
            case SELECT_PHOTO_tx:
                String imgpath = typeContent.getContent();
                if (imgpath != null)
                    talkViewModel.updateImg(imgpath,requireContext());
                break;
            case REFRESHVIPINFO:
                setVip();
                break;
        }
    }

    //签到
    private void signNow(String type, String value, JSONObject bean) {
        // Stops with a toast when the network check fails or the APN type is 0. Otherwise it sends
        // the same encrypted form as getSignInfoQuest to the sign endpoint.
        if (!NetWorkUtils.isky(getActivity()) || NetWorkUtils.getapntype(getActivity()) == 0) {
            Xtoastutils.info("网络已断开，请检查！");
        } else {
            OkHttpClient okHttpClient = new OkHttpClient();
            JSONObject tokendo = new JSONObject();
            tokendo.put("userId", Sputils.get("openid", ""));
            String activityDate = "2021-9-19 00:00:00";
            String activityEndData = "2021-10-10 23:59:59";
            long activityStart = TimeUtils.string2Millis(activityDate);
            long activityEnd = TimeUtils.string2Millis(activityEndData);
            long nowMills = TimeUtils.getNowMills();
            if (nowMills >= activityStart && nowMills <= activityEnd) {
                tokendo.put("activityName", "国庆签到");
            } else {
                tokendo.put("activityName", "7天签到");
            }
            List<String> list = Utils.commitDataEncode(getContext(), tokendo.toJSONString());
            FormBody.Builder formBuilder = new FormBody.Builder();//创建表单请求体
            formBuilder.add("a", (list.get(1)).replaceAll(System.getProperty("line.separator"), ""));
            formBuilder.add("b", (list.get(0)).replaceAll(System.getProperty("line.separator"), ""));
            FormBody formBody = formBuilder.build();
            Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.sign).post(formBody).build();//创建Request 对象
            Call call = okHttpClient.newCall(request);//发送请求获取响应
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {
                        // getActivity() may be null once the fragment is detached; the surrounding
                        // try absorbs the resulting exception. A timeout gets its own message;
                        // any other failure gets a general one.
                        getActivity().runOnUiThread(() -> {
                            // A timeout is recognised whether OkHttp throws it directly or wraps
                            // it as the cause.
                            if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException) {
                                Xtoastutils.info("网络请求超时，请检查网络连接");
                            } else {
                                Xtoastutils.info("请求失败，请稍后重试)");
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response.body().string());//对象转Json
                        String a = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        //用a解出的密钥对b进行AES解密
                        String b = Aes.desEncrypt(jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), ""), Rsautils.decryptByPublicKey(a)).trim();
                        getActivity().runOnUiThread(() -> {
                            JSONObject rib = JSON.parseObject(b);
                            String msg = rib.getString("msg");
                            // On code 200 the button switches to "view more", the completion
                            // dialog shows value, type and bean, and points are reloaded. Any
                            // other code toasts the server's msg, and a null msg appears as the
                            // text "null".
                            if (rib.getInteger("code") == 200) {
                                signTv.setText("查看更多");
                                AlertDialogs alertDialogs = new AlertDialogs(getActivity());
                                alertDialogs.showSignCompile(value, type, bean);
                                getcodenumber();
                            } else {
                                Xtoastutils.info(msg + "");
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * OnClick监听
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.share, R.id.setting})
    public void onViewClicked(View view) {
        // A fast repeated tap is dropped before either button acts.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.setting:
                if (Sputils.get("offlineLogin", false)) {
                    Xtoastutils.info("离线登录下不可设置");
                    return;
                }
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // EXTRA_TEXT starts as shareapkP. When App.isyjzs is true, the second putExtra
                // replaces it with shareapk, because an extra key holds one value.
                intent.putExtra(Intent.EXTRA_TEXT, Constant.shareapkP);
                if (App.isyjzs) {
                    intent.putExtra(Intent.EXTRA_TEXT, Constant.shareapk);
                }
                startActivity(Intent.createChooser(intent, "分享"));
                break;
            default:
                break;
        }
    }

    private void setSuperTextViewClick() {
        addressmg.setOnSuperTextViewClickListener(view -> {
            if (Sputils.get("offlineLogin", false)) {
                Xtoastutils.info("游客模式下不可设置");
            } else {
                getaddressInfo();
            }
        });
        // This is the only row here opened without a guest check or fast-click guard, and it is
        // hidden in guest mode by setOffLine.
        zhaq.setOnSuperTextViewClickListener(view -> startActivity(new Intent(getActivity(), AccountsSafeActivity.class)));
        szzx.setOnSuperTextViewClickListener(view -> {
            if (Utils.isFastClick()) {
                return;
            }
            if (Sputils.get("offlineLogin", false)) {
                Xtoastutils.info("游客模式下不可设置");
                return;
            }
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
        tcrj.setOnSuperTextViewClickListener(view -> {
            if (Utils.isFastClick()) {
                return;
            }
            // userPhone is filled only by a GETCERFICATIONSTATUS event, so before one arrives the
            // dialog receives null.
            new AlertDialogs(getActivity()).changeUser(getActivity(), false,userPhone);

        });
        cjwt.setOnSuperTextViewClickListener(view -> {
            if (Utils.isFastClick()) {
                return;
            }
            if (Sputils.get("offlineLogin", false)) {
                Xtoastutils.info("游客模式下无法使用此功能");
                return;
            }
            try {
                if (Sputils.get("offlineLogin", false)) {
                    Xtoastutils.info("请登录个人账号后进行问题反馈");
                    return;
                }
                startActivity(new Intent(getActivity(),QuestionfeedbackHome.class));
            } catch (Exception e) {
                LogUtils.eTag("留言版", "action OPEN_WEB_tooken :  url= " + e.getMessage());
            }

        });
        myorder.setOnSuperTextViewClickListener(view -> {
            if (Utils.isFastClick()) {
                return;
            }
            if (Sputils.get("offlineLogin", false)) {
                Xtoastutils.info("游客模式下无法使用此功能");
                return;
            }
            // Turns the points-mall URL into the order page by replacing every "#/" with
            // "#/order/". For example, "base#/index" becomes "base#/order/index". A missing URL
            // shows an error toast.
            String jumpurl = Sputils.get("integralLoadUrl","");
            if (!TextUtils.isEmpty(jumpurl)){
                jumpurl = jumpurl.replace("#/", "#/order/");
                Utils.goWeb(getActivity(),jumpurl,"我的订单");
            }else {
                Xtoastutils.info("数据异常请稍后再试");
            }
        });
        about.setOnSuperTextViewClickListener(view -> {
            if (Utils.isFastClick()) {
                return;
            }
            startActivity(new Intent(getActivity(), AboutActivity.class));
        });
        jfsc.setOnSuperTextViewClickListener(view -> {
            goCenter(false);
        });
        getPhoto.setOnClickListener(view -> {
            if (Utils.isFastClick()) {
                return;
            }
            if (Sputils.get("offlineLogin", false)) {
                Xtoastutils.info("游客不参与头像设置");
                return;
            }
            new AlertDialogs(getActivity()).changePhoto();
        });
        // With inviteRoot set, the call URL is handed to SpConstant.jumpIntent. Otherwise the web
        // page opens only when both its URL and title are stored. Either missing value gives the
        // parameter error toast.
        invite.setOnSuperTextViewClickListener(view -> {
            Boolean inviteRoot = Sputils.get("inviteRoot", false);
            String inviteCallUrl = Sputils.get("inviteCallUrl", "");
            String url = Sputils.get("inviteLoadUrl", "");
            String showName = Sputils.get("inviteShowName", "");
            if (inviteRoot){
                if (!inviteCallUrl.isEmpty()){
                    SpConstant.jumpIntent(getActivity(),inviteCallUrl);
                }else {
                    Xtoastutils.info("参数异常，请稍后重试");
                }
            }else {
                if (!TextUtils.isEmpty(url)&&!TextUtils.isEmpty(showName)){
                    Utils.goWeb(getContext(),url,showName);
                }else {
                    Xtoastutils.info("参数异常，请稍后重试");
                }
            }
        });
        // The four membership views share one handler, which reads the tapped view's id to choose
        // the URL and title.
        signRecyLayout.setOnClickListener(view -> goToVip(view));
        releaseVip.setOnClickListener(view -> goToVip(view));
        jumpVip.setOnClickListener(view -> goToVip(view));
        vipTipsLayout.setOnClickListener(view -> goToVip(view));
        yjzx.setOnSuperTextViewClickListener(view -> {
            if (Sputils.get("offlineLogin", false)) {
                Xtoastutils.info("游客模式下无法修改设置");
                return;
            }
            String openId = Sputils.get("openid","");
            String level = Sputils.get("level","0");
            LogUtils.iTag("预警中心",Constant.warningCenter+openId);
            Utils.goWeb(getContext(),Constant.warningCenter+openId,"预警中心");
        });
    }

    /**
     * Builds the membership web URL from the stored openid and phone. For example, openid "abc"
     * and phone "123" give VIPINFO + "?wxid=abc&phone=123".
     */
    private void goToVip(View view) {
        Boolean isPro = Sputils.get(SpConstant.isPro,false);
        Boolean isJzPro = Sputils.get(SpConstant.isJzPro,false);
        String openId = Sputils.get("openid","");
        String phone = Sputils.get("phone","");
        String webUrl = Constant.VIPINFO + "?wxid="+openId+"&phone="+phone;
        LogUtils.iTag("kaitonghuiyuandi",openId,phone);
        String title = "开通会员";
        switch (view.getId()){
            case R.id.signRecyLayout:
                // Tapping the member card shows "member details" if either membership flag is set,
                // and "open membership" otherwise.
                if (isPro||isJzPro){
                    title = "会员详情";
                }
                break;
            case R.id.releaseVip:
                // The upgrade row adds goPro=1 and uses the upgrade title. jumpVip and
                // vipTipsLayout keep the default URL and title.
                webUrl = Constant.VIPINFO + "?wxid="+openId+"&phone="+phone+"&goPro=1";
                title = "升级会员";
                break;
        }
        getContext().startActivity(new Intent(getActivity(), WxH5Activity.class).putExtra("key_url", webUrl).putExtra("key_name", title));
    }

    /**
     * 积分中心
     */
    private void goCenter(boolean gosign) {
        // Opens the points center when allowed. Guests only get a toast. When App.isyjzs is false,
        // the points page opens for any certification code.
        if (Utils.isFastClick()) {
            return;
        }
        if (!Sputils.get("offlineLogin", false)) {
            if (App.isyjzs){
                LogUtils.dTag("认证","" + certificateCode + Utils.checkRZ);
                // Refreshes certificateCode from the stored requestCode before deciding. Code 200
                // opens the points page, or the center given by Utils.gotoCenter when gosign is
                // false. Codes 204 to 206 show their dialog, and any other code, such as 0, does
                // nothing.
                certificateCode = Sputils.get("requestCode",0);
                if (certificateCode == 200) {
                    if (gosign) {
                        startActivity(new Intent(getActivity(), PointsnewCenterActivity.class).putExtra("points", finalIntergral));
                    } else {
                        Utils.gotoCenter(getActivity());
                    }
                } else if (certificateCode == 205) {
                    new AlertDialogs(getActivity()).showCerDialog(205, getActivity());
                } else if (certificateCode == 206) {
                    new AlertDialogs(getActivity()).showCerDialog(206, getActivity());
                } else if (certificateCode == 204) {
                    LogUtils.dTag("认证",certificateCode+"此处应弹窗");
                    new AlertDialogs(getActivity()).showCerDialog(204, getActivity());
                }
            }else {
                startActivity(new Intent(getActivity(), PointsnewCenterActivity.class).putExtra("points", finalIntergral));
            }

        } else {
            Xtoastutils.info("游客模式下无法使用，请登录");
        }
    }

    /**
     * 获取地址信息
     */
    private void getaddressInfo() {
        //显示等待框
        waitDialog.show();
        // Appends the stored openid directly to the address endpoint and sends a GET request with
        // the same token header.
        String url = Constant.addressUrl + (String) Sputils.get("openid", "");
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(url).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                getActivity().runOnUiThread(() -> {
                    waitDialog.dismiss();
                    Xtoastutils.info("获取数据失败请稍后再试。");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The dialog is dismissed before the body is read, so it closes on success, on
                    // every error branch and when an exception is thrown.
                    waitDialog.dismiss();
                    String respondata = response.body().string();
                    LogUtils.iTag("fanhuisaoma", "地址消息" + respondata);
                    // An empty body, null JSON, a missing code, a code other than 200 or a missing
                    // data key all end in the same failure toast from errorback.
                    if (respondata.equals("") || respondata.isEmpty()) {
                        errorback();
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(respondata);
                    if (jsonObject == null) {
                        errorback();
                        return;
                    }

                    if (jsonObject.containsKey("code")) {
                        if (jsonObject.getInteger("code") == 200) {
                            if (jsonObject.containsKey("data")) {
                                String address = jsonObject.getString("data");
                                // An empty data string prompts the user to add an address and
                                // opens the address editor with no address. A data key whose value
                                // is null passes the outer test but not the equals test, so
                                // nothing happens.
                                if (address == null || TextUtils.isEmpty(address)) {
                                    if ("".equals(address)) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Xtoastutils.info("请添加收货地址。");
                                                editaddress( null);
                                            }
                                        });
                                    }
                                } else {
                                    // A non-empty address is stored (the address key, not the
                                    // home notices' key) before AddressMng opens.
                                    Sputils.put(SpConstant.addressInfo,address);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(getActivity(), AddressMng.class));
                                        }
                                    });
                                }
                            } else {
                                errorback();
                            }
                        } else {
                            errorback();
                        }
                    } else {
                        errorback();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorback();
                }
            }
        });
    }

    /**
     * Rewrites the points-mall URL into its address page. For example, "base#/index?x=1" becomes
     * "base#/order/address?x=1&from=app&addr=" when adr is null. A non-null adr is appended after
     * addr= as it is.
     */
    private void editaddress(String adr) {
        String jumpurl = Sputils.get("integralLoadUrl","");
        if (!TextUtils.isEmpty(jumpurl)){
            jumpurl = (jumpurl.replace("#/index","#/order/address"))+"&from=app";
            if (adr!=null){
                jumpurl  = jumpurl+"&addr="+adr;
            }else {
                jumpurl  = jumpurl+"&addr="+"";
            }
            Utils.goWeb(getActivity(),jumpurl,"地址管理");
        }else {
            Xtoastutils.info("数据异常请稍后再试");
        }
    }

    /**
     * Shows the failure toast on the UI thread, because it is called from the OkHttp callback
     * thread.
     */
    private void errorback() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Xtoastutils.info("获取数据失败请稍后再试。");
            }
        });
    }


    /**
     * With camera permission already granted, the photo is taken at once. Otherwise permission is
     * requested, and no photo is taken in this call.
     */
    private void checkPermissionAndCamera() {
        int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            //有调起相机拍照。
            Utils mut = new Utils();
            mut.takePhoto(getActivity());
        } else {
            //没有权限，申请权限。
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the ButterKnife views and removes the EventBus subscriber registered in
        // onCreateView. After this, events no longer reach the released views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
