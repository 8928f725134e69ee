/*
 * Builds the profile page: it shows the signed-in user's name, organisation, role, masked phone
 * and avatar, and wires rows to the privacy pages, the customer-service dialer, the update check,
 * account switching and avatar change. onCreateView binds the views and registers with EventBus.
 * onViewCreated hides the rows that get no handler here, fills the user info and observes
 * GlobalViewModel's user info to redraw the avatar and name. onResume refreshes texts from the
 * LoginUtils statics while the network flag is true. Answers from other screens and requests
 * arrive as EventBusModel events on the main thread and update App.mmkv and the views;
 * onDestroyView undoes the binding and the registration.
 */
package com.zalderix.walkietalkie.talkpage.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.lcw.library.imagepicker.ImagePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalderix.police.Activity.AboutActivity;
import com.zalderix.police.Activity.HxgUserRegisterActivity;
import com.zalderix.police.Activity.SettingActivity;
import com.zalderix.police.App;
import com.zalderix.police.Moudle.UpdateInfo;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.FileProvider;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.walletpage.ui.ContactUsActivity;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.mainpage.bean.UserInfo;
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torvonor.iosdialog.widget.AlertDialog;

public class FragmentNewMore extends Fragment {
    @BindView(R.id.tv_in_days)
    TextView daysIn;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.layout1)
    LinearLayout sharelayout;//分享
    @BindView(R.id.textlayout)
    LinearLayout textlayout;
    @BindView(com.zalderix.safety.R.id.compayName)
    TextView compayName;
    @BindView(com.zalderix.safety.R.id.kefuphone)
    TextView kefuphone;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.yhxy)
    TextView yhxy;
    @BindView(R.id.versiontext)
    TextView versiontext;
    @BindView(R.id.gongsi)
    TextView gongsi;
    @BindView(R.id.schooltext)
    TextView schooltext;
    @BindView(R.id.roletext)
    TextView roletext;
    @BindView(R.id.userzone)
    SuperTextView userzone;
    @BindView(R.id.hxgaboutus)
    LinearLayout hxgaboutus;
    @BindView(R.id.addressmg)
    SuperTextView addressmg;
    @BindView(com.zalderix.safety.R.id.getPhoto)
    RadiusImageView getPhoto;
    @BindView(R.id.showname)
    TextView showname;
    @BindView(R.id.user_wallet)
    SuperTextView userMoney;
    @BindView(R.id.jfsc)
    SuperTextView jfsc;//积分商城
    @BindView(R.id.yhxx)
    SuperTextView yhxx;
    @BindView(R.id.cjwt)
    SuperTextView cjwt;
    @BindView(R.id.szzx)
    SuperTextView szzx;
    @BindView(R.id.yjzx)
    SuperTextView yjzx;
    @BindView(R.id.zhaq)
    SuperTextView zhaq;//账号安全
    @BindView(R.id.preInfo)
    SuperTextView preInfo;
    @BindView(R.id.about)
    SuperTextView about;//关于我们
    @BindView(R.id.statusShape)
    TextView statusShape;
    @BindView(R.id.statusShapeTips)
    TextView statusShapeTips;
    @BindView(R.id.myorder)
    SuperTextView myorder;//我的订单
    @BindView(R.id.releaseVip)
    LinearLayout releaseVip;
    @BindView(R.id.jumpVip)
    LinearLayout jumpVip;
    @BindView(R.id.point_card)
    TextView point_card;
    @BindView(R.id.point_po)
    TextView point_in;//累计积分
    @BindView(R.id.point_yue)
    TextView point_yue;
    @BindView(R.id.signRecyLayout)
    ConstraintLayout signRecyLayout;//今日签到
    @BindView(R.id.sign_img)
    ImageView signImg;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.signLayout)
    LinearLayout signLayout;
    @BindView(R.id.tips4)
    TextView vipType;
    @BindView(R.id.vipImageType)
    ImageView vipImageType;
    @BindView(R.id.vipTipsLayout)
    ConstraintLayout vipTipsLayout;//会员advertisement
    @BindView(R.id.point_pay_layout)
    ConstraintLayout pointPayLayout;
    @BindView(R.id.btn_loginout)
    TextView Button;
    @BindView(R.id.tcrj)
    SuperTextView tcrj;//退出程序切换账号
    @BindView(R.id.uerInfoLayout)
    LinearLayout uerInfoLayout;
    @BindView(R.id.changeschool)
    LinearLayout changeschool;//更改学校
    @BindView(R.id.changerole)
    LinearLayout changerole;//更改角色
    @BindView(R.id.next)
    LinearLayout next;
    @BindView(R.id.invite)
    SuperTextView invite;
    @BindView(R.id.invite_pro)
    SuperTextView invitePro;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay3)
    LinearLayout lay3;
    @BindView(R.id.kf_call)
    LinearLayout tvCall;
    @BindView(R.id.proEndTime)
    TextView proEndTime;
    /**
     * Today's entry from the last SIGNINFO answer; it is static, so it outlives this fragment's
     * view and is shared with any other reader of the class.
     */
    public static JSONObject signjsonbean;
    private TalkViewModel talkViewModel;
    private String finalIntergral;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pagemine, container, false);
        // The returned Unbinder is kept so onDestroyView can release these bindings; after that
        // every @BindView field points at nothing.
        unbinder = ButterKnife.bind(this, v);
        // Paired with the unregister in onDestroyView, so each new view registers exactly once;
        // EventBus rejects a subscriber that is already registered.
        EventBus.getDefault().register(this);
        // Used only by SELECT_PHOTO_tx events to upload a newly chosen avatar.
        talkViewModel = GlobalFun.INSTANCE.getTalkViewModel();
        compayName.setText("Example Co., Ltd.");
        kefuphone.setText("12345678901");
        gongsi.setText("Copyright © 2019 Example. All Rights Reserved.");
        // The version label is read from the installed package each time the view is built.
        versiontext.setText(Utils.getVersionName(getActivity()));
        schooltext.setText(LoginUtils.orgName);
        roletext.setText(LoginUtils.label);
        // Privacy policy and user agreement open as web pages through Utils.goWeb, with null for
        // its last argument.
        yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.goWeb(getActivity(), Constant.PRIVACY_POLICY_URL, null);
            }
        });
        yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.goWeb(getActivity(), Constant.USER_PRIVACY_URL, null);
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission result only chooses whether an explanation dialog comes first;
                // both paths end by opening the dialer.
                boolean permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
                if (permission) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number is taken from the label text, so the dialer always gets the
                    // number that is shown.
                    Uri uri = Uri.parse("tel:" + kefuphone.getText());
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    final AlertDialog callPermissionDialog = new AlertDialog(getActivity());
                    callPermissionDialog.builder()
                            .setTitle("温馨提示")
                            .setMsg("拨打客服电话需要您授予拨打电话权限!")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancelling only dismisses the dialog after repeating the
                                    // number in a toast.
                                    ToastUtils.showShort("您可以手动拨打" + kefuphone.getText() + "客服电话！");
                                    callPermissionDialog.dialogcancle();
                                }
                            })
                            .setPositiveButton("我已知晓", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_DIAL only opens the dialer, so it needs no
                                    // permission.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri uri = Uri.parse("tel:" + kefuphone.getText());
                                    intent.setData(uri);
                                    startActivity(intent);
                                    callPermissionDialog.dialogcancle();
                                }
                            })
                            .show();
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update check runs only when both network helpers agree that a connection
                // exists; any exception from the request is logged under the devlog tag, not
                // shown.
                if (NetWorkUtils.isky(getActivity()) && NetWorkUtils.getapntype(getActivity()) != NetWorkUtils.NONE) {
                    try {
                        // Its answer comes back as UPDATE2 or TOAST events, handled in
                        // onEventMainThread.
                        new LoginUtils().postupdate1(getActivity(), "update");
                    } catch (Exception e) {
                        LogUtils.eTag("devlog", e.getMessage());
                    }
                } else {
                    Xtoastutils.toast("请先检查网络是否通畅！");
                }
            }
        });
        changeschool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag comes from shared LiveData, so it reflects the last network state
                // posted anywhere in the app.
                Boolean value = GlobalViewModel.INSTANCE.getNetWortListen().getValue();
                if (!value) {
                    GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                    return;
                }
                // Changing school and changing role both open the same registration screen.
                startActivity(new Intent(getActivity(), HxgUserRegisterActivity.class));
            }
        });
        changerole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean value = GlobalViewModel.INSTANCE.getNetWortListen().getValue();
                if (!value) {
                    GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                    return;
                }
                startActivity(new Intent(getActivity(), HxgUserRegisterActivity.class));
            }
        });
        Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout passes true and the phone from GlobalFun; the tcrj row passes false and
                // this page's userPhone.
                new AlertDialogs(getActivity()).changeUser(getActivity(), true, GlobalFun.INSTANCE.getPhone());
            }
        });
        hxgaboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Utils.isFastClick drops repeated taps, so a double tap opens only one screen.
                if (Utils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
            }
        });
        return v;
    }

    /**
     * The last code seen in a GETCERFICATIONSTATUS answer; it is also saved in mmkv under
     * requestCode.
     */
    private int certificateCode;
    private Boolean isViewCreated = false;
    /**
     * Set once text has been enlarged for the current view and cleared in onDestroyView, so each
     * new view is enlarged once again.
     */
    private boolean textEnlarged = false;
    private String userPhone;
    private String userName;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is the same layout state that REFRESHVIPINFO restores: the sign-in and VIP areas
        // stay hidden and the points area stays shown.
        signRecyLayout.setVisibility(View.GONE);
        vipTipsLayout.setVisibility(View.GONE);
        pointPayLayout.setVisibility(View.VISIBLE);
        setting.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
        // pagemine also holds the police screen's rows; those this page gives no handler stay hidden
        for (View row : new View[]{zhaq, szzx, cjwt, userMoney, myorder, jfsc, addressmg, invite, invitePro, userzone,
                signTv, releaseVip, view.findViewById(R.id.open_vip_tv)}) {
            row.setVisibility(View.GONE);
        }
        setUserInfo();
        // A locally stored avatar path, when there is one, is drawn at once; the observer below
        // replaces it when user info arrives.
        String path = App.mmkv.getString("touPic", null);
        String tx = App.mmkv.getString("touxiang", "");
        LogUtils.e("sdgdalkjfasds", tx + "=====");
        if (path != null) {
            LogUtils.e("sdgdalkjfasds", path);
            Glide.with(getActivity())
                    .load(path)
                    .placeholder(R.mipmap.icon_profile_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .thumbnail(0.1f)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .into(getPhoto);
        }

        isViewCreated = true;
        setSuperTextViewClick();
        // Tied to the view's lifecycle, so the observer is removed in onDestroyView and a
        // recreated view adds a fresh one.
        GlobalViewModel.INSTANCE.getUserInfo().observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                LogUtils.e("333333aweqaMainAcddtivity", userInfo.getPtname() + " **onChanged*1*" + userInfo.getImagesrc());
                Glide.with(getContext())
                        .load(userInfo.getImagesrc())
                        .placeholder(R.mipmap.icon_profile_default)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .thumbnail(0.1f)
                        .signature(new ObjectKey(userInfo.getUpdatetime()))
                        .into(getPhoto);
                // The name comes from LoginUtils, not from the UserInfo that triggered the update.
                showname.setText(LoginUtils.userName);
            }
        });
    }

    /**
     * It hides the phone line unless a usable number exists and masks it; onViewCreated and each
     * GETCERFICATIONSTATUS answer call it.
     */
    private void setUserInfo() {
        daysIn.setVisibility(View.GONE);
        sharelayout.setVisibility(View.VISIBLE);
        userPhone = LoginUtils.userPhone;
        try {
            // Only numbers of 11 or more characters are shown, so both substrings stay in range.
            if (!TextUtils.isEmpty(userPhone) && userPhone.length() > 10) {
                daysIn.setVisibility(View.VISIBLE);
                // Example: 12345678901 becomes 123****8901, keeping the first three and everything
                // from index 7 on.
                String maskedPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7);
                daysIn.setText(maskedPhone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        statusShape.setVisibility(View.GONE);
        statusShapeTips.setVisibility(View.GONE);
        yjzx.setVisibility(View.GONE);
        // The right-hand text of the account-security row is cleared.
        zhaq.setRightString("");
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Everything below is skipped while the network flag is false, so the texts keep the
            // values from the last online resume.
            Boolean value = GlobalViewModel.INSTANCE.getNetWortListen().getValue();
            if (!value) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            // Both stored integral values are reset to "0" on every online resume.
            App.mmkv.putString("integral", "0");
            App.mmkv.putString("integralqq", "0");
            jfsc.setRightString("");
            roletext.setText(LoginUtils.label);
            schooltext.setText(LoginUtils.orgName);
            showname.setText(LoginUtils.userName);
            userPhone = LoginUtils.userPhone;
            // No length check here; any exception in this block ends the update silently, leaving
            // the enlargement below undone.
            String maskedPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7);
            daysIn.setText(maskedPhone);
            if (App.mmkv.getBoolean("old", false) && !textEnlarged) {
                // Sizes are raised from the current size, so this runs once per view to add 4sp
                // to every text in the layout.
                textEnlarged = true;
                adjustTextSize(textlayout, 4);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The walk goes depth first over the tree: each TextView grows by add sp and each ViewGroup
     * passes add on to every child.
     */
    private void adjustTextSize(View view, float add) {
        if (view == null) return;

        if (view instanceof TextView) {
            TextView textView = (TextView) view;


            Resources resources = getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float pxSize = textView.getTextSize();
            // Example: with scaledDensity 3, a 14sp text is 42px; 42 + 4 × 3 = 54px, which is set
            // back as 18sp, one call adding exactly add sp.
            float adjustedSize = pxSize + (add * metrics.scaledDensity);
            // 将调整后的大小转换回 sp 单位
            float sp = adjustedSize / metrics.scaledDensity;
            // 设置调整后的字体大小
            textView.setTextSize(sp);
        }

        // A view can be both a TextView and a ViewGroup; both branches then run.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                adjustTextSize(childView, add);
            }
        }
    }

    /**
     * Given to the image picker as its preselected paths.
     */
    private ArrayList<String> mImagePaths;
    private Unbinder unbinder;

    /**
     * It only calls super; visibility changes do nothing else here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Every EventBusModel posted anywhere arrives here on the main thread while the view exists;
     * types not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        String content;
        switch (event.getType()) {
            // The content is the chosen avatar; it is uploaded together with the stored petname
            // and label.
            case SELECT_PHOTO_tx:
                content = event.getContent();
                if (content != null) {
                    String petname = App.mmkv.getString("petname", "");
                    String label = App.mmkv.getString("label", "");
                    talkViewModel.updateImg(content, petname, requireContext(), label);
                }
                break;
            // A camera request opens the camera or asks for its permission.
            case PHOTO:
                checkPermissionAndCamera();
                break;
            // Only sets the shared Utils.changeHead flag; reading it is left to other code.
            case SET_PHOTO:
                Utils.changeHead = true;
                break;
            case SELECT_PHOTO:
                // A single-image picker with no camera tile, started from the hosting activity
                // with REQUEST_SELECT_IMAGES_CODE.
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
            // The content is the raw login-status JSON; it is stored whole, and its code picks how
            // the shown user name is built.
            case GETCERFICATIONSTATUS:
                content = event.getContent();
                App.mmkv.putString("loginData", content);
                JSONObject reslut = JSON.parseObject(content);
                int resultCode = reslut.getInteger("code");
                App.mmkv.putInt("requestCode", resultCode);
                LogUtils.e("certificateCode", resultCode + "");
                certificateCode = resultCode;
                userPhone = GlobalFun.INSTANCE.getPhone();
                userName = GlobalFun.INSTANCE.getPtName();
                // On 200 the real name is published with VIP info; on 204 to 206 a masked phone is
                // published instead; any other code publishes no name.
                switch (certificateCode) {
                    case 200:
                        App.UserName = userName;
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GETUSERNAME, App.UserName));
                        Utils.getVipInfo(reslut);
                        break;
                    case 204:
                    case 205:
                    case 206://返回打码的手机号
                        // Needs a phone of at least 7 characters, e.g. 12345678901 becomes
                        // 123****8901.
                        String maskedPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7);
                        App.UserName = maskedPhone;
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GETUSERNAME, App.UserName));
                        break;
                }
                // Phone and openid are stored whatever the code, and then the header is redrawn.
                String wxId = reslut.getString("wxid");
                App.mmkv.putString("phone", userPhone);
                App.mmkv.putString("openid", wxId);
                setUserInfo();
                LogUtils.dTag("碎片3", "setUserInfo:" + "GETCERFICATIONSTATUS " + certificateCode);
                break;

            case REFRESH_CERSTATUS:
                LogUtils.iTag("刷新认证状态", "onEventMainThread: +刷新认证状态");
                break;
            // Only a code of 200 with a non-empty content string is handled; its data array is
            // taken as one entry per weekday.
            case SIGNINFO:
                content = event.getContent();
                LogUtils.iTag("签到信息s", content);
                JSONObject json = JSON.parseObject(content);
                int code = json.getInteger("code");
                String data = json.getString("content");
                if (code == 200 && !TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    String tmwReward = jsonObject.getString("tmwReward");
                    Integer totalSignIn = jsonObject.getInteger("totalSignIn");
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array != null && array.size() > 0) {
                        Calendar calendar = Calendar.getInstance();
                        Date now = new Date();
                        calendar.setTime(now);
                        // 周一为0，周日为6
                        int currentDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                        calendar.getFirstDayOfWeek();
                        // Example: on Wednesday DAY_OF_WEEK is 4, giving 3 and then 2; on Sunday
                        // it is 1, giving 0, then -1, which wraps to 6.
                        currentDay--;
                        if (currentDay < 0) {
                            currentDay = 6;
                        }
                        boolean signSata = App.mmkv.getBoolean("formattedDate", false);
                        LogUtils.iTag("时间", currentDay + "");
                        // The array needs an entry at today's index, so at least 7 entries cover
                        // every day.
                        JSONObject sign = (JSONObject) array.get(currentDay);
                        FragmentNewMore.signjsonbean = sign;
                        boolean isSignInToday = sign.getBooleanValue("signIn");
                        boolean canSignIn = sign.getBooleanValue("canSignIn");
                        // Signed in shows 查看更多 and sets the shared sign flag; not yet signed but
                        // allowed shows 立即签到; otherwise the text is left as it was.
                        if (isSignInToday) {
                            signTv.setText("查看更多");
                            Utils.setsigntoday(true);
                        } else {
                            if (canSignIn) {
                                signTv.setText("立即签到");
                            }
                        }
                    }
                }
                break;
            // These views are set to the same state onViewCreated gives them.
            case REFRESHVIPINFO:
                //更改vip状态后  重新布局样式
                signRecyLayout.setVisibility(View.GONE);
                vipTipsLayout.setVisibility(View.GONE);
                pointPayLayout.setVisibility(View.VISIBLE);
                break;
            // The answers to 检查更新 (LoginUtils.postupdate1), heard while this page is shown: the
            // about screens it opens answer their own check while they cover it.
            case UPDATE2:
                if (isResumed()) {
                    // The newest release first, as a one-element JSON array.
                    AboutActivity.startUpdate(requireContext(), JSON.parseArray(event.getContent(), UpdateInfo.class).get(0));
                }
                break;
            // Toasts from the update check are shown only while this page is resumed.
            case TOAST:
                if (isResumed()) {
                    Xtoastutils.info(event.getContent());
                }
                break;
        }
    }

    /**
     * It wires the SuperTextView rows and the avatar; onViewCreated calls it once for each view.
     */
    private void setSuperTextViewClick() {
        yhxx.setOnSuperTextViewClickListener(superTextView -> {
            Boolean value = GlobalViewModel.INSTANCE.getNetWortListen().getValue();
            if (!value) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            startActivity(new Intent(getActivity(), HxgUserRegisterActivity.class));
        });
        // isFastClick guards each of these rows against double taps.
        tcrj.setOnSuperTextViewClickListener(superTextView -> {
            if (Utils.isFastClick()) {
                return;
            }
            new AlertDialogs(getActivity()).changeUser(getActivity(), false, userPhone);
        });
        about.setOnSuperTextViewClickListener(superTextView -> {
            if (Utils.isFastClick()) {
                return;
            }
            startActivity(new Intent(getActivity(), ContactUsActivity.class));
        });
        // The avatar can only be changed online; it needs storage read, storage write and camera
        // permission together.
        getPhoto.setOnClickListener(view -> {
            Boolean value = GlobalViewModel.INSTANCE.getNetWortListen().getValue();
            if (!value) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            if (Utils.isFastClick()) {
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(requireActivity());
            boolean writePermission = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean readPermission = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean cameraPermission = rxPermissions.isGranted(Manifest.permission.CAMERA);
            // With all three granted the photo dialog opens directly; otherwise an explanation is
            // shown first and StoragePermissionRequest asks for them.
            if (writePermission && readPermission && cameraPermission) {
                new AlertDialogs(getActivity()).changePhoto();
            } else {
                GlobalFun.INSTANCE.description(requireContext(), R.raw.storage, null, "为了让您能够轻松地上传并保存新的头像，我们的应用需要访问您的相机和存储空间！", new StoragePermissionRequest(this), null);
            }
        });
    }

    /**
     * Request codes for the picker and for the camera permission; the camera itself is started
     * with 100.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1123;
    private static final int REQUEST_SELECT_IMAGES_CODE = 123;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 18;

    /**
     * The setting and share icons are hidden in onViewCreated, so this runs only if something
     * shows them again.
     */
    @OnClick({R.id.setting, R.id.share})
    public void onViewClicked(View view) {
        Boolean value = GlobalViewModel.INSTANCE.getNetWortListen().getValue();
        if (!value) {
            GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
            return;
        }
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            case R.id.share://分享
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The first true app flag picks the share text; if none is set, the chooser opens
                // with no text.
                if (App.isyjzs) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, Constant.shareapk);
                } else if (App.isPAY) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, Constant.shareapkP);
                } else if (App.isPOSTHOSE) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, Constant.shareapkPayin);
                }
                startActivity(Intent.createChooser(shareIntent, "分享"));
                break;
        }
    }

    /**
     * With camera permission it starts the camera writing into a fresh file; without it, it asks
     * for the permission on the activity, so neither result comes back to this fragment.
     */
    private void checkPermissionAndCamera() {
        int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            //有调起相机拍照。
            File outputImage = new File(getActivity().getFilesDir().getAbsolutePath() + "/", "output_image.jpg");
            try {
                // Deleting and recreating the file leaves an empty target, so an earlier photo is
                // never read back by mistake.
                if (outputImage.exists()) {
                    outputImage.delete();
                }
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                App.imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", outputImage);
            } else {
                App.imageUri = Uri.fromFile(outputImage);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //指定图片输出地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, App.imageUri);
            // The URI is kept in App.imageUri because the result goes to the activity, which needs
            // it to find the photo.
            getActivity().startActivityForResult(intent, 100);
        } else {
            //没有权限。
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{
                            Manifest.permission.CAMERA
                    }, PERMISSION_CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Order matters: views are unbound and the flag reset before unregistering, and with the
     * unregister no more events reach the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        textEnlarged = false;
        //取消 订阅
        EventBus.getDefault().unregister(this);
    }
}
