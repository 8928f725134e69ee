/*
 * Drives the profile tab: it shows the certification badge, masked phone or real name, avatar,
 * membership tier and expiry, points balance and the weekly sign-in button, and wires each menu
 * row to an activity, web page or dialog. Results come in two ways. Status and sign-in responses
 * arrive as EventBus events in onEventMainThread, which updates the shared fields certificateCode,
 * userPhone and userName and then redraws the views. The points request writes its result back
 * through MainActivity's UI thread. Flags kept through Sputils (offlineLogin, requestCode, openid,
 * level, membership keys) are read again by most click handlers, so their current values decide
 * what each row does. ButterKnife binding and EventBus registration start in onCreateView and must
 * be released in onDestroyView.
 */
package com.zalderix.police.Fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import com.zalderix.police.Activity.AboutActivity;
import com.zalderix.police.Activity.AccountsSafeActivity;
import com.zalderix.police.Activity.CertificationStep4Activity;
import com.zalderix.police.Activity.HistoryApksActivity;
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
import com.zalderix.police.mine.PointsnewCenterActivity;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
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

/**
 * Refreshes start from three places: onCreateView, onResume (once the view exists) and
 * setUserVisibleHint. The status and sign-info requests can therefore run several times per visit,
 * and each result just redraws the same views.
 */
public class FragmentMore extends Fragment {

    @BindView(R.id.open_vip_tv)
    TextView open_vip_tv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.signLayout)
    LinearLayout signLayout;
    @BindView(R.id.zhaq)
    SuperTextView zhaq;
    @BindView(R.id.yjzx)
    SuperTextView yjzx;
    @BindView(R.id.szzx)
    SuperTextView szzx;
    @BindView(R.id.tcrj)
    SuperTextView tcrj;
    @BindView(R.id.cjwt)
    SuperTextView cjwt;
    @BindView(R.id.about)
    SuperTextView about;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.getPhoto)
    RadiusImageView getPhoto;
    @BindView(R.id.showname)
    TextView showname;
    @BindView(R.id.img_realname)
    ImageView realname;
    @BindView(R.id.statusShape)
    TextView statusShape;
    @BindView(R.id.statusShapeTips)
    TextView statusShapeTips;
    @BindView(R.id.jfsc)
    SuperTextView jfsc;
    @BindView(R.id.historyapk)
    SuperTextView historyapk;
    @BindView(R.id.preInfo)
    SuperTextView preInfo;
    @BindView(R.id.cipPicLayout)
    LinearLayout cipPicLayout;
    @BindView(R.id.invite)
    SuperTextView invite;
    /**
     * Holds the tier label that setVip writes.
     */
    @BindView(R.id.tips4)
    TextView vipType;
    @BindView(R.id.vipTipsLayout)
    ConstraintLayout vipTipsLayout;
    @BindView(R.id.jumpVip)
    LinearLayout jumpVip;
    @BindView(R.id.releaseVip)
    LinearLayout releaseVip;
    @BindView(R.id.uerInfoLayout)
    LinearLayout uerInfoLayout;

    @BindView(R.id.signRecyLayout)
    ConstraintLayout signRecyLayout;

    @BindView(R.id.vipImageType)
    ImageView vipImageType;

    /**
     * Receives the expiry text written by setTime. Inside setVip a local String of the same name
     * hides this field.
     */
    @BindView(R.id.proEndTime)
    TextView proEndTime;

    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can release the bindings.
     */
    private Unbinder unbinder;

    /**
     * Stays 0 until the first GETCERFICATIONSTATUS event arrives. After that it holds the server
     * code (200, 201, 204, 205 or 206), which setUserInfo, setCode and goCenter branch on.
     */
    private int certificateCode;
    /**
     * Both are taken from the status response. The phone is masked for display when certification
     * is not complete, and the tcrj row passes it to the switch-user dialog.
     */
    private String userPhone, userName;
    /**
     * Set once onViewCreated has run, so onResume only re-requests status when the views exist.
     */
    private Boolean isViewCreated = false;
    private SignRecyAdapter signRecyAdapter;

    /**
     * Holds the last points value received. It is written on the UI thread in getcodenumber and
     * passed to the points center, and stays null until a request succeeds.
     */
    private String finalIntergral;

    /**
     * The picker is started with getActivity(), so the selection result for this code goes to the
     * activity, not to this fragment.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 123;
    private ArrayList<String> mImagePaths;
    /**
     * 相机权限
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 0x00000012;

    /**
     * Inflates page3, binds views and registers for events before any request is sent, so the
     * replies, which come back as events, have a subscriber.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page3, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // A zero delay still posts the history fetch to the end of the main looper's queue, so it
        // runs after the view has been returned and attached instead of inside onCreateView.
        new Handler().postDelayed(() -> {
            new Utils().getHistoryList(getContext());
        }, 0);
        // Starts the status request and the avatar load. The status answer comes back later as an
        // event.
        getStatus();
        getSignInfoQuest();
        return view;
    }

    /**
     * Guest mode is set by the offlineLogin flag. It shows a fixed guest name and hides the
     * certification badge, the account-safety row, the invite row and the membership picture area,
     * while keeping the switch-user row visible. Logged-in users only get the invite row turned on
     * here.
     */
    private void setOffLine() {
        if (Sputils.get("offlineLogin", false)) {
            realname.setVisibility(View.GONE);
            showname.setVisibility(View.VISIBLE);
            showname.setText("游客");
            zhaq.setVisibility(View.GONE);
            statusShape.setVisibility(View.GONE);
            statusShapeTips.setVisibility(View.GONE);
            tcrj.setVisibility(View.VISIBLE);
            invite.setVisibility(View.GONE);
            cipPicLayout.setVisibility(View.GONE);
        } else {
            invite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setUserInfo runs with whatever certificateCode holds at this moment, which is 0 on a first
     * visit, so the real badge appears only when the status event calls setUserInfo again.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUserInfo();
        checkCerStatus();
        isViewCreated = true;
        setSuperTextViewClick();
        setVip();
    }

    /**
     * Chooses one of three membership layouts from the isPro and isJzPro flags. Both true or only
     * isPro shows the PRO picture with proEndTime. Only isJzPro shows the VIP picture, the upgrade
     * link and jzEndTime. Neither flag hides the member card and shows the join prompt instead.
     */
    private void setVip() {
        // A stored level of "6" adds the preInfo row, which opens CertificationStep4Activity with
        // intentFlag "prepolice". Other levels leave the row as laid out.
        if (((String) Sputils.get("level", "")).equals("6")) {
            preInfo.setVisibility(View.VISIBLE);
            preInfo.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), CertificationStep4Activity.class).putExtra("intentFlag", "prepolice"));
            });
        }

        Boolean cip = Sputils.get(SpConstant.isPro, false);
        Boolean cip2 = Sputils.get(SpConstant.isJzPro, false);
        // This local hides the proEndTime TextView field. setTime still writes the field, because
        // it resolves the name outside this method.
        String proEndTime = Sputils.get(SpConstant.proEndTime, "");
        String jzEndTime = Sputils.get(SpConstant.jzEndTime, "");
        //同时是黄金会员和pro会员时，按PRO显示
        if (cip & cip2) {
            signRecyLayout.setVisibility(View.VISIBLE);
            vipTipsLayout.setVisibility(View.GONE);
            vipImageType.setImageResource(R.mipmap.pro_vip);
            releaseVip.setVisibility(View.INVISIBLE);
            vipType.setText("PRO会员");
            setTime(proEndTime);
            return;
        }
        // Returns before any click or time text is set, so an earlier expiry text is left as it
        // was when membership lapses.
        if (!cip & !cip2) {
            signRecyLayout.setVisibility(View.GONE);
            vipTipsLayout.setVisibility(View.VISIBLE);
            return;
        }
        // From here on exactly one flag is true, so one of the two branches below always runs.
        signRecyLayout.setVisibility(View.VISIBLE);
        vipTipsLayout.setVisibility(View.GONE);
        if (cip) {
            vipImageType.setImageResource(R.mipmap.pro_vip);
            releaseVip.setVisibility(View.INVISIBLE);
            vipType.setText("PRO会员");
            setTime(proEndTime);
        } else if (cip2) {
            vipImageType.setImageResource(R.mipmap.yin_vip);
            releaseVip.setVisibility(View.VISIBLE);
            vipType.setText("VIP 会员");
            setTime(jzEndTime);
        }

    }

    /**
     * Parses the stored expiry with yyyy-MM-dd and formats it back with the same pattern, so the
     * label keeps only the date part. SimpleDateFormat.parse ignores any time that follows the
     * date. An empty value leaves the label untouched, and an unparseable value only prints the
     * stack trace.
     */
    private void setTime(String endPrice) {
        if (!TextUtils.isEmpty(endPrice)) {
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            try {
                Date date = f.parse(endPrice);
                long number = date.getTime();
                String endTime = f.format(number);
                proEndTime.setText("有效期至：" + endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same request as the first half of getStatus, keyed by the phone stored under
     * requestStatus. The answer is not returned here; it is expected back as a
     * GETCERFICATIONSTATUS event.
     */
    private void checkCerStatus() {
        String phone = Sputils.get("requestStatus", "");
        List<String> result = Utils.registerDataEncode(getActivity(), phone, null, "confirm");
        LoginUtils.getRegisterStatus(getActivity(), result);
    }

    /**
     * Redraws the badge, the account-safety hint and the display name from certificateCode. 204
     * means not certified (blue), 205 means in review (orange), 206 means failed (red), and all
     * three show the masked phone. 200 shows the real-name icon and the name. 201 only shows a
     * server-error toast. Any other code, including the initial 0, changes nothing before
     * setOffLine.
     */
    private void setUserInfo() {
        String phone = Sputils.get("phone", "");
        if (phone != null && !TextUtils.isEmpty(phone)) {
            // Keeps the first three and last characters from index 7, for example 12345678901
            // becomes 123****8901. The phone must have at least seven characters.
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        try {
            LogUtils.dTag("碎片3", "setUserInfo:onViewCreated " + certificateCode);
            if (certificateCode == 204) {
                statusShape.setVisibility(View.VISIBLE);
                statusShapeTips.setVisibility(View.VISIBLE);
                statusShape.setText("未认证");
                statusShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dot_blue));
                zhaq.setRightTvDrawableRight(null);
                zhaq.setRightString("去认证");
                showname.setText(phone);
                realname.setVisibility(View.GONE);
            } else if (certificateCode == 205) {
                statusShape.setVisibility(View.VISIBLE);
                statusShapeTips.setVisibility(View.VISIBLE);
                statusShape.setText("认证中");
                statusShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_orange_cer));
                zhaq.setRightTvDrawableRight(null);
                zhaq.setRightString("认证中");
                showname.setText(phone);
                realname.setVisibility(View.GONE);
            } else if (certificateCode == 206) {
                statusShape.setVisibility(View.VISIBLE);
                statusShapeTips.setVisibility(View.VISIBLE);
                statusShape.setText("认证失败");
                statusShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_red_cer));
                zhaq.setRightTvDrawableRight(null);
                zhaq.setRightString("认证失败，重新认证");
                showname.setText(phone);
                realname.setVisibility(View.GONE);
            } else if (certificateCode == 200) {
                statusShape.setVisibility(View.GONE);
                statusShapeTips.setVisibility(View.GONE);
                realname.setVisibility(View.VISIBLE);
                showname.setVisibility(View.VISIBLE);
                zhaq.setRightString("已认证");
                // Certified users first get the default profile picture. getStatus may later
                // replace it with the remote avatar.
                Glide.with(getContext()).load(R.mipmap.icon_profile_default).into(getPhoto);
                // In guest mode the points request is skipped and setOffLine below overrides the
                // name.
                if (!Sputils.get("offlineLogin", false)) {
                    getcodenumber();
                    showname.setText(userName);
                    if (certificateCode != 200) {
                        userName = userPhone.substring(0, 3) + "****" + userPhone.substring(7);
                        showname.setText(userName);
                    }
                }
            } else if (certificateCode == 201) {
                Xtoastutils.info("后台报错了，稍后重试");
            }
            // Runs after every branch so guest mode always wins over the status-based layout.
            setOffLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only refreshes status after the view exists. Points are fetched for logged-in users. Guests
     * get a stored balance of "0" and an empty points label. Any exception is swallowed so a
     * resume never crashes here.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (isViewCreated) {
                getStatus();
            }
            if (!Sputils.get("offlineLogin", false)) {
                getcodenumber();
            } else {
                Sputils.put("integral", "0");
                jfsc.setRightString("");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the label first and then shows the balance only when certificateCode is 0 (status not
     * known yet) or 200 (certified). For 204, 205 or 206 the label stays empty.
     */
    private void setCode(String finalIntergral) {
        if (jfsc != null) {
            jfsc.setRightString("");
            if (certificateCode == 0) {
                jfsc.setRightString(Html.fromHtml("可用积分<font color = \"#ff0000\">" + finalIntergral + "</font>"));
            } else if (certificateCode == 200) {
                jfsc.setRightString(Html.fromHtml("可用积分<font color = \"#ff0000\">" + finalIntergral + "</font>"));
            }
        }
    }


    /**
     * Pager-style hosts call this when the tab becomes visible. Each time it re-sends both the
     * status request and the sign-info request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            getStatus();
            getSignInfoQuest();
        }

    }

    /**
     * Sends the certification status request, whose reply arrives as an event. It also loads the
     * avatar URL from GlobalFun's user info, showing the default picture until Glide finishes. An
     * empty URL leaves the current picture.
     */
    private void getStatus() {
        String phone = Sputils.get("requestStatus", "");
        List<String> result = Utils.registerDataEncode(getActivity(), phone, null, "confirm");
        LoginUtils.getRegisterStatus(getActivity(), result);
        String imagesrc = GlobalFun.INSTANCE.getUserInfo().getImagesrc();
        Log.e("333333aweqaMainAcddtivity", "**3**" + imagesrc);
        if (!TextUtils.isEmpty(imagesrc)) {
            Glide.with(getContext()).load(imagesrc).placeholder(R.mipmap.defult).into(getPhoto);
        }
    }


    //获取积分
    public void getcodenumber() {
        // Fetches the points balance through PointsNetworkutil with an empty parameter map. The
        // success callback stores the value in Sputils and the label on MainActivity's UI thread,
        // because the callback is not tied to the main thread.
        String currentName = Constant.getpointnumber;
        HashMap<String, String> map = new HashMap<>(16);
        List<String> bodyString = PointsNetworkutil.dataencode(getContext(), map, true);

        PointsNetworkutil.startpost(getContext(), bodyString, currentName, new BasePointsNetworkinterface() {
            @Override
            public void onSuccess(Map<String, Object> entity) {
                super.onSuccess(entity);
                String integral = "";
                // A null or empty reply map leaves integral as the empty string, which is still
                // stored and shown as an empty balance.
                if (entity != null && !entity.isEmpty()) {
                    integral = entity.get("integral").toString() + "";
                }
                if (integral != null) {
                    finalIntergral = integral;
                    // Posting through MainActivity's instance means the update runs even if this
                    // fragment's activity reference is unavailable. setCode guards against a
                    // released jfsc.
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
     * Requests this week's sign-in data for the stored openid. The reply is decrypted and reposted
     * as a SIGNINFO event, so all view work happens in onEventMainThread on the main thread.
     */
    private void getSignInfoQuest() {
        final OkHttpClient[] client = {new OkHttpClient()};
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", Sputils.get("openid", ""));
        // The activity name depends on the clock. Inside the fixed window the holiday sign-in
        // activity name is sent, and outside it the seven-day one. signNow uses the same rule so
        // both requests name the same activity.
        long stringTomillis = TimeUtils.string2Millis("2021-9-19 00:00:00");
        long stringTomillis2 = TimeUtils.string2Millis("2021-10-10 23:59:59");
        long millis = TimeUtils.getNowMills();
        if (millis >= stringTomillis && millis <= stringTomillis2) {
            jsonObject.put("activityName", "国庆签到");
        } else {
            jsonObject.put("activityName", "7天签到");
        }
        String json = jsonObject.toJSONString();
        // commitDataEncode returns two encoded parts. Index 1 is sent as form field a and index 0
        // as field b, each with line separators removed so the values go through as single-line
        // form fields.
        List<String> result = Utils.commitDataEncode(getContext(), json);
        String token = MMKVUtil.get("singletoken", "");
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("a", result.get(1).replaceAll(System.getProperty("line.separator"), ""));
        formBody.add("b", result.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody body = formBody.build();
        Request request = new Request.Builder()
                .addHeader("token", token)
                .url(Constant.signInfo)
                .post(body)
                .build();

        // enqueue runs the call on OkHttp's thread pool, so the callbacks below must not touch
        // views directly.
        client[0].newCall(request).enqueue(new Callback() {

            // A failed sign-info request is ignored, which leaves the sign button with its
            // previous text and listener.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Field a is decrypted with the RSA public key to get the AES key. That key is
                    // then used with Aes.desEncrypt on field b to produce the plain JSON, which is
                    // trimmed before it is posted.
                    JSONObject object = JSON.parseObject(response.body().string());
                    String akey = object.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String bvalue = object.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(akey);
                    String decrypted = Aes.desEncrypt(bvalue, aesKey).trim();
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.SIGNINFO, decrypted));
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Handles every EventBusModel on the main thread. Only the listed types do something, and any
     * other type falls through the switch unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel model) {
        switch (model.getType()) {

            // Takes a photo when the camera permission is held, and otherwise asks for it.
            case PHOTO:
                checkPermissionAndCamera();
                break;
            case SET_PHOTO:
                Utils.changeHead = true;
                try {
                    // Sleeps for half a second on the main thread before reading the avatar bitmap
                    // from Sputils. A missing bitmap yields the default null, which sets no image.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Bitmap touxiang = Sputils.getBitmap("touxiang", null);
                getPhoto.setImageBitmap(touxiang);
                break;
            // Opens a single-image picker with no camera tile and no videos. The activity receives
            // the result under REQUEST_SELECT_IMAGES_CODE.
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
            case GETCERFICATIONSTATUS:

                // The raw status JSON is stored under loginData and its code under requestCode, so
                // click handlers such as the sign button can check certification without this
                // fragment's fields.
                String result = model.getContent();
                Sputils.put("loginData", result);
                JSONObject object = JSON.parseObject(result);
                int code = object.getInteger("code");
                Sputils.put("requestCode", code);
                certificateCode = code;
                userPhone = object.getString("phone");
                userName = object.getString("name");
                switch (certificateCode) {
                    case 204:
                    case 205:
                    case 206:
                        // Unfinished certification publishes the masked phone as the app-wide user
                        // name, while code 200 below publishes the real name. The phone must be at
                        // least seven characters for the masking.
                        String finalPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7);
                        App.UserName = finalPhone;
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GETUSERNAME, finalPhone));
                        break;
                    case 200:
                        App.UserName = userName;
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GETUSERNAME, userName));
                        //设置vip信息
                        Utils.getVipInfo(object);
                        break;
                }
                // The phone and wxid are saved for every code. Later requests that read openid,
                // such as the sign-in and membership links, use this value.
                String openid = object.getString("wxid");
                Sputils.put("phone", userPhone);
                Sputils.put("openid", openid);
                // Redraws the badge now that certificateCode holds the real value.
                setUserInfo();
                LogUtils.dTag("碎片3", "setUserInfo:GETCERFICATIONSTATUS " + certificateCode);
                break;
            // Lets other screens ask for a fresh status after certification changes.
            case REFRESH_CERSTATUS:
                LogUtils.iTag("刷新认证状态", "onEventMainThread: +刷新认证状态");
                getStatus();
                break;
            case SIGNINFO:
                String contentSign = model.getContent();
                LogUtils.iTag("签到信息s", contentSign);
                JSONObject signObject = JSON.parseObject(contentSign);
                // A non-200 code or empty content leaves the sign button with its previous text
                // and click listener.
                int getCode = signObject.getInteger("code");
                String getContent = signObject.getString("content");
                if (getCode == 200 && !TextUtils.isEmpty(getContent)) {
                    JSONObject contentObject = JSON.parseObject(getContent);
                    contentObject.getString("tmwReward");
                    contentObject.getInteger("totalSignIn");
                    // data is expected to hold one entry per weekday, starting with Monday.
                    JSONArray jsonArray = contentObject.getJSONArray("data");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        LocalDate now = LocalDate.now(ZoneId.of("Asia/Shanghai"));
                        DayOfWeek dayOfWeek = now.getDayOfWeek();
                        // DayOfWeek.ordinal() counts from MONDAY as 0 up to SUNDAY as 6, so a
                        // Wednesday in Shanghai time reads index 2 of data. The array must
                        // therefore have at least seven entries.
                        int value = dayOfWeek.ordinal();
                        LogUtils.iTag("时间", "" + value);
                        JSONObject object1 = (JSONObject) jsonArray.get(value);
                        Boolean signIn = object1.getBooleanValue("signIn");
                        Boolean canSignIn = object1.getBooleanValue("canSignIn");
                        // Signed today shows the view-more label. Otherwise, if signing is
                        // allowed, it shows the sign-now label. If neither holds, the text is left
                        // as it was.
                        if (signIn) {
                            signTv.setText("查看更多");
                        } else if (canSignIn) {
                            signTv.setText("立即签到");
                        }
                    }
                    // The label text itself is the state this listener checks, so it must stay
                    // equal to the strings set above and in signNow.
                    signTv.setOnClickListener(v -> {
                        if (Sputils.get("offlineLogin", false)) {
                            Xtoastutils.info("游客模式下无法使用此功能");
                            return;
                        }
                        // Uses the stored requestCode, not certificateCode, so the check matches
                        // the last status reply even if the fragment was recreated. Any code other
                        // than 200 opens the certification dialog for that code.
                        int signCode = Sputils.get("requestCode", 0);
                        if (signCode == 200) {
                            if (signTv.getText().equals("立即签到")) {
                                LocalDate now2 = LocalDate.now(ZoneId.of("Asia/Shanghai"));
                                DayOfWeek dayOfWeek2 = now2.getDayOfWeek();
                                int value2 = dayOfWeek2.ordinal();
                                // The weekday is read again at click time, so a button left open
                                // past midnight signs against the new day's entry and its reward
                                // and amount.
                                JSONObject object2 = (JSONObject) jsonArray.get(value2);
                                String signFlag = object2.getString("reward");
                                String amount = object2.getString("amount");
                                signNow(signFlag, amount, object2);
                            } else if (signTv.getText().equals("查看更多")) {
                                goCenter(true);
                            }
                        } else {
                            new AlertDialogs(getActivity()).showCerDialog(signCode, getActivity());
                        }
                    });

                }
                break;
            // After a successful sign-in both the weekly data and the points balance are reloaded.
            case SIGNSUCCESS:  //签到成功之后，刷新签到信息和积分信息
                getSignInfoQuest();
                getcodenumber();
                break;
            // Sent when membership flags change, so the card redraws from Sputils.
            case REFRESHVIPINFO:
                setVip();
                break;
        }
    }

    /**
     * Sends the sign-in request for today with the same encrypted body and activity-name rule as
     * getSignInfoQuest, but to Constant.sign. signFlag and getAmount come from today's data entry
     * and are shown in the success dialog.
     */
    private void signNow(String signFlag, String getAmount, JSONObject amountObject) {
        // If there is no connection or the network type reads 0, the request is not sent and a
        // toast is shown.
        if (!NetWorkUtils.isky(getActivity()) || NetWorkUtils.getapntype(getActivity()) == 0) {
            Xtoastutils.info("网络已断开，请检查！");
            return;
        }
        final OkHttpClient[] client = {new OkHttpClient()};
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", Sputils.get("openid", ""));
        long stringTomillis = TimeUtils.string2Millis("2021-9-19 00:00:00");
        long stringTomillis2 = TimeUtils.string2Millis("2021-10-10 23:59:59");
        long millis = TimeUtils.getNowMills();
        if (millis >= stringTomillis && millis <= stringTomillis2) {
            jsonObject.put("activityName", "国庆签到");
        } else {
            jsonObject.put("activityName", "7天签到");
        }
        String json = jsonObject.toJSONString();
        List<String> result = Utils.commitDataEncode(getContext(), json);
        String token = MMKVUtil.get("singletoken", "");
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("a", result.get(1).replaceAll(System.getProperty("line.separator"), ""));
        formBody.add("b", result.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody body = formBody.build();
        Request request = new Request.Builder()
                .addHeader("token", token)
                .url(Constant.sign)
                .post(body)
                .build();

        // Both callbacks run on an OkHttp thread and switch to the activity's UI thread before
        // touching views or showing toasts.
        client[0].newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // getActivity() returns null once the fragment is detached. The surrounding catch
                // keeps that from crashing the OkHttp thread.
                try {
                    getActivity().runOnUiThread(() -> {
                        // A timeout gets its own message; any other failure gets a general one.
                        if (e instanceof SocketTimeoutException
                                || (e != null && e.getCause() instanceof SocketTimeoutException)) {
                            Xtoastutils.info("网络请求超时，请检查网络连接");
                        } else {
                            Xtoastutils.info("请求失败，请稍后重试)");
                        }

                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Decryption happens on the network thread. Only parsing and the view updates
                    // run inside runOnUiThread.
                    JSONObject object = JSON.parseObject(response.body().string());
                    String akey = object.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String bvalue = object.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(akey);
                    String decrypted = Aes.desEncrypt(bvalue, aesKey).trim();
                    getActivity().runOnUiThread(() -> {
                        // signTv becomes null after onDestroyView unbinds the views, so a late
                        // reply just stops here.
                        if (signTv == null) {
                            return;
                        }
                        JSONObject jsonObject1 = JSON.parseObject(decrypted);
                        String msg = jsonObject1.getString("msg");
                        int code = jsonObject1.getInteger("code");
                        // On success the label changes at once so a second tap opens the points
                        // center, and the balance is refreshed. Any other code shows the server
                        // message, with "null" appearing if msg is missing.
                        if (code == 200) {
                            signTv.setText("查看更多");
                            new AlertDialogs(getActivity()).showSignCompile(getAmount, signFlag, amountObject);
                            getcodenumber();
                        } else {
                            Xtoastutils.info(msg + "");
                        }
                    });

                } catch (Exception e) {
                    // A bad or unreadable reply shows the general failure toast, and a missing
                    // activity is caught so the network thread is not affected.
                    e.printStackTrace();
                    try {
                        getActivity().runOnUiThread(() -> Xtoastutils.info("请求失败，请稍后重试"));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Most rows ignore taps that come too quickly after the last one (Utils.isFastClick) and
     * refuse guests by checking offlineLogin. zhaq, jfsc, invite and the membership areas skip the
     * fast-click check here, although jfsc gets it inside goCenter.
     */
    private void setSuperTextViewClick() {
        zhaq.setOnSuperTextViewClickListener(sb -> {
            startActivity(new Intent(getActivity(), AccountsSafeActivity.class));
        });
        szzx.setOnSuperTextViewClickListener(sb -> {
            if (Utils.isFastClick()) return;
            if (Sputils.get("offlineLogin", false)) {
                Xtoastutils.info("游客模式下不可设置");
                return;
            }
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
        // Passes the phone from the last status reply. It is null if no status event has arrived
        // yet.
        tcrj.setOnSuperTextViewClickListener(sb -> {
            if (Utils.isFastClick()) return;
            new AlertDialogs(getActivity()).changeUser(getActivity(), false, userPhone);
        });
        cjwt.setOnSuperTextViewClickListener(sb -> {
            if (Utils.isFastClick()) return;
            try {
                if (Sputils.get("offlineLogin", false)) {
                    Xtoastutils.info("请登录个人账号后进行问题反馈");
                    return;
                }
                // The message-board URL is built from the stored openid and name. Setting and
                // function types are fixed, and a random r is added.
                String userName = Sputils.get("openid", "");
                String userTruename = Sputils.get("name", "");
                // 产生100000-999999的随机数
                int r = (int) ((Math.random() * 9 + 1) * 100000);
                // r is a six-digit number between 100000 and 999999. For example, a random value
                // of 0.5 gives (0.5 * 9 + 1) * 100000 = 550000.
                String url = Constant.lyb + userName + "&user=" + userTruename + "&setType=05&functionType=03&r=" + r;
                LogUtils.eTag("留言版", "action OPEN_WEB_tooken :  url= " + url);
                Utils.goWeb(getActivity(), Uri.parse(url).toString(), "常见问题");
            } catch (Exception e) {
                LogUtils.eTag("留言版", "action OPEN_WEB_tooken :  url= " + e.getMessage());
            }
        });
        about.setOnSuperTextViewClickListener(sb -> {
            if (Utils.isFastClick()) return;
            startActivity(new Intent(getActivity(), AboutActivity.class));
        });
        // Opens the points center through goCenter(false), which applies the same guest and
        // certification checks as the sign button.
        jfsc.setOnSuperTextViewClickListener(sb -> {
            goCenter(false);
        });
        historyapk.setOnSuperTextViewClickListener(sb -> {
            if (Utils.isFastClick()) return;
            if (Sputils.get("offlineLogin", false)) {
                Xtoastutils.info("登录以后可查看历史版本");
                return;
            }
            // Opens the history list only when a stored historyVersions value exists. Otherwise
            // the tap does nothing.
            if (!StringUtils.isEmpty(Sputils.get("historyVersions", ""))) {
                startActivity(new Intent(getActivity(), HistoryApksActivity.class));
            }
        });
        getPhoto.setOnClickListener(sb -> {
            if (Utils.isFastClick()) return;
            if (Sputils.get("offlineLogin", false)) {
                Xtoastutils.info("游客不参与头像设置");
                return;
            }
            new AlertDialogs(getActivity()).changePhoto();
        });


        // With inviteRoot set, the stored call URL goes to SpConstant.jumpIntent. Without it, the
        // load URL opens in a web page titled by the show name. A missing value on either path
        // shows a parameter-error toast.
        invite.setOnSuperTextViewClickListener(sb -> {
            Boolean inviteRoot = Sputils.get("inviteRoot", false);
            String inviteCallUrl = Sputils.get("inviteCallUrl", "");
            String inviteLoadUrl = Sputils.get("inviteLoadUrl", "");
            String inviteShowName = Sputils.get("inviteShowName", "");
            if (inviteRoot) {
                if (!inviteCallUrl.isEmpty()) {
                    SpConstant.jumpIntent(getActivity(), inviteCallUrl);
                } else {
                    Xtoastutils.info("参数异常，请稍后重试");
                }
            } else if (!TextUtils.isEmpty(inviteLoadUrl) && !TextUtils.isEmpty(inviteShowName)) {
                Utils.goWeb(getContext(), inviteLoadUrl, inviteShowName);
            } else {
                Xtoastutils.info("参数异常，请稍后重试");
            }
        });

        // All four membership areas share goToVip, which branches on the tapped view's id to pick
        // the title and URL.
        signRecyLayout.setOnClickListener(v -> {
            goToVip(v);
        });
        releaseVip.setOnClickListener(v -> {
            goToVip(v);
        });
        jumpVip.setOnClickListener(v -> {
            goToVip(v);
        });

        vipTipsLayout.setOnClickListener(v -> {
            goToVip(v);
        });
        // Opens the warning-center page with the stored openid appended, for logged-in users only.
        yjzx.setOnSuperTextViewClickListener(sb -> {
            if (Sputils.get("offlineLogin", false)) {
                Xtoastutils.info("游客模式下无法修改设置");
                return;
            }
            //预警中心
            String openID = Sputils.get("openid", "");
            String level = Sputils.get("level", "0");
            LogUtils.iTag("预警中心", Constant.warningCenter + openID);
            Utils.goWeb(getContext(), Constant.warningCenter + openID, "预警中心");
        });
    }

    /**
     * Builds the membership page URL from the stored openid and phone and opens it in
     * WxH5Activity. The member card is titled member details when either flag is set. The upgrade
     * link adds goPro=1. jumpVip and vipTipsLayout keep the open-membership title and the plain
     * URL.
     */
    private void goToVip(View v) {
        String title = "开通会员";
        Boolean cip = Sputils.get(SpConstant.isPro, false);
        Boolean cip2 = Sputils.get(SpConstant.isJzPro, false);
        String openID = Sputils.get("openid", "");
        String phone = Sputils.get("phone", "");
        String url = Constant.VIPINFO + "?wxid=" + openID + "&phone=" + phone;
        LogUtils.iTag("kaitonghuiyuandi", openID, phone);
        switch (v.getId()) {
            case R.id.signRecyLayout:
                if (cip || cip2) {
                    title = "会员详情";
                }
                break;
            case R.id.releaseVip:
                url = Constant.VIPINFO + "?wxid=" + openID + "&phone=" + phone + "&goPro=1";
                title = "升级会员";
                break;
        }
        getContext().startActivity(new Intent(getActivity(), WxH5Activity.class).putExtra("key_url", url).putExtra("key_name", title));
    }

    /**
     * body set to true opens PointsnewCenterActivity with the cached points, and false goes
     * through Utils.gotoCenter. Both need certificateCode 200. Codes 204, 205 and 206 show the
     * matching certification dialog. Any other code, including 0 before the status arrives, does
     * nothing.
     */
    private void goCenter(boolean body) {
        if (Utils.isFastClick()) return;
        if (!Sputils.get("offlineLogin", false)) {
            LogUtils.dTag("认证", "" + certificateCode + Utils.checkRZ);
            if (certificateCode == 200) {
                if (body) {
                    startActivity(new Intent(getActivity(), PointsnewCenterActivity.class).putExtra("points", finalIntergral));
                } else {
                    Utils.gotoCenter(getActivity());
                }
            } else if (certificateCode == 205) {
                new AlertDialogs(getActivity()).showCerDialog(205, getActivity());
            } else if (certificateCode == 206) {
                new AlertDialogs(getActivity()).showCerDialog(206, getActivity());
            } else {
                if (certificateCode == 204) {
                    LogUtils.dTag("认证", certificateCode + "此处应弹窗");
                    new AlertDialogs(getActivity()).showCerDialog(204, getActivity());
                }
            }
        } else {
            Xtoastutils.info("游客模式下无法使用，请登录");
        }
    }

    /**
     * ButterKnife routes taps on the settings and share icons here, after the fast-click check.
     */
    @OnClick({R.id.setting, R.id.share})
    public void onViewClicked(View view) {
        if (Utils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.setting:
                if (Sputils.get("offlineLogin", false)) {
                    Xtoastutils.info("离线登录下不可设置");
                    return;
                }
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // Shares Constant.shareapk as plain text through the system chooser.
            case R.id.share:
                //分享软件
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, Constant.shareapk);
                startActivity(Intent.createChooser(shareIntent, "分享"));
                break;
        }
    }

    /**
     * 检查权限并拍照。
     * 调用相机前先检查权限。
     */
    private void checkPermissionAndCamera() {
        // A granted camera permission takes the photo at once. Otherwise the request goes through
        // the activity, so the grant arrives in the activity's permission callback and the photo
        // is not taken by this call.
        int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            new Utils().takePhoto(getActivity());
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so late callbacks see null instead of views that are no longer
        // shown.
        unbinder.unbind();
        // This must pair with the register in onCreateView. EventBus throws if the same subscriber
        // registers twice, which would happen when the view is recreated.
        EventBus.getDefault().unregister(this);
    }
}
