/*
 * Runs the invite-rewards screen. initDatas checks the network, builds a userid and sign payload,
 * encodes it with Utils.commitDataEncode and posts it. The reply's key field is decrypted with
 * Rsautils and then used with Aes on the body field; the resulting JSON is posted as an INVITELIST
 * event. onEventMainThread hands that JSON to initViewData, which fills the texts, saves several
 * values in Sputils and builds two pages that split the invites by state. The invite button
 * chooses a dialog from the stored requestCode, and the rule button opens the rule URL from the
 * last reply.
 */
package com.zalderix.police.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;
import com.zalderix.police.Adapter.InviteBean;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Fragment.AlreadyFragment;
import com.zalderix.police.Fragment.CompleteFragment;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.CustomViewPager;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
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

public class MyInviteActivity extends BaseActivity {


    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.nowInvite)
    ImageView nowInvite;
    @BindView(R.id.grandTotal)
    TextView grandTotal;
    @BindView(R.id.inviteInfo)
    TextView inviteInfo;
    @BindView(R.id.inviteInfo1)
    TextView inviteInfo1;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.zalderix.safety.R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.ruleIv)
    ImageView ruleIv;
    /**
     * These titles are replaced with the real counts in initViewData; getPageTitle reads whichever
     * array is current.
     */
    private String[] tabs = new String[]{"已完成/5", "已邀请/3"};


    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Filled only when a reply carries invitationInfo; the pager adapter reads it for both its
     * page count and its pages.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Stays null until a reply has been handled, so the rule dialog receives null if it is opened
     * earlier.
     */
    private String ruleUrl;
    /**
     * Created with the activity on the main thread, so posts from the OkHttp callbacks run on the
     * main thread.
     */
    private Handler handler = new Handler();
    private String appDetail;
    /**
     * Set from Sputils key requestCode, with 0 as the default, in onResume and again on each tap
     * of the invite button.
     */
    private Integer certificateCode;
    @BindView(R.id.inviteLayout)
    ConstraintLayout inviteLayout;

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(v -> finish());
        nowInvite.setOnClickListener(view -> {
            // Utils.isFastClick drops repeated taps before any dialog is built.
            if (Utils.isFastClick()) {
                return;
            }
            // Codes 204, 205 and 206 open the certificate dialog for that code, and 200 opens the
            // ad dialog. Any other value, including the default 0, does nothing. Without
            // App.isyjzs, only a toast is shown.
            if (App.isyjzs) {
                certificateCode = Sputils.get("requestCode", 0);
                if (certificateCode == 204) {
                    new AlertDialogs(this).showCerDialog(certificateCode, this);
                } else if (certificateCode == 205) {
                    new AlertDialogs(this).showCerDialog(certificateCode, this);
                } else if (certificateCode == 206) {
                    new AlertDialogs(this).showCerDialog(certificateCode, this);
                } else if (certificateCode == 200) {
                    new AlertDialogs(this).showAlertAdDialg();
                }
            } else {
                Xtoastutils.info("平安印的邀请弹框！！！");
            }

        });

        ruleIv.setOnClickListener(view -> {
            if (Utils.isFastClick()) {
                return;
            }
            // Passes the rule URL from the latest reply.
            new AlertDialogs(this).ruleDialog(ruleUrl);

        });
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_my_invite;
    }

    @Override
    protected void initDatas() {
        titlebar.setTitle("邀请有礼");
        requestinviteList();

    }

    /**
     * 接口请求  我的邀请
     */
    private void requestinviteList() {
        // The request goes out only if both network checks pass. Otherwise a toast is shown, and
        // no wait dialog and no request follow.
        if (NetWorkUtils.isky(this) && NetWorkUtils.getapntype(this) != 0) {
            JSONObject pram = new JSONObject();
            pram.put("userid", Sputils.get("openid", ""));
            pram.put("sign", "YOUR_SIGN_HERE");   //签名
            // commitRequest reads index 1 of this list as field a and index 0 as field b, so the
            // list needs at least two entries in that order.
            List<String> stringList = Utils.commitDataEncode(this, pram.toJSONString());
            waitDialog.show();
            commitRequest(stringList);
        } else {
            Xtoastutils.toast("请先检查网络是否通畅！");
        }
    }

    /**
     * 邀请的提交
     */
    private void commitRequest(List<String> list) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Line separators are stripped so that encoded text wrapped across lines is sent as one
        // line.
        formBuilder.add("a", list.get(1).replaceAll(System.getProperty("line.separator"), ""));
        formBuilder.add("b", list.get(0).replaceAll(System.getProperty("line.separator"), ""));

        FormBody body = formBuilder.build();//表单
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader("token", MMKVUtil.get("singletoken", ""));
        Request request = requestBuilder.url(Constant.inviteUrl).post(body).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    LogUtils.dTag("sasasdfsrgsrd+邀请", "onFailure:--------- ");
                    // On failure, the wait dialog is closed after 300 ms and nothing else is
                    // shown.
                    handler.postDelayed(() -> waitDialog.dismiss(), 300);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // Scheduled before parsing, so the wait dialog closes whether or not the
                    // decryption below succeeds.
                    handler.postDelayed(() -> waitDialog.dismiss(), 300);
                    JSONObject result = JSON.parseObject(response.body().string());
                    // The reply mirrors the request: field a holds the RSA-wrapped key and field b
                    // the AES ciphertext. Both are trimmed or stripped of line separators before
                    // they are used.
                    String encryResult = result.getString("a");
                    String content = result.getString("b");
                    String encrypyStr = encryResult.replaceAll(System.getProperty("line.separator"), "");
                    String cipherText = content.trim().replaceAll(System.getProperty("line.separator"), "");
                    // The key recovered here is the one Aes.desEncrypt uses to turn the body into
                    // plain JSON.
                    String aesKey = Rsautils.decryptByPublicKey(encrypyStr);
                    String plainJson = Aes.desEncrypt(cipherText, aesKey).trim();
                    LogUtils.eTag("sasasdfsrgsrc", aesKey);
                    LogUtils.eTag("sasasdfsrgsrd+邀请", plainJson);
                    // The decoded JSON reaches the main thread through EventBus. Any failure in
                    // this chain is logged and shown as a toast, and no event is posted.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.INVITELIST, plainJson));
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(() -> Xtoastutils.toast("数据加载失败，请稍后重试！"));
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel mk) {
        switch (mk.getType()) {
            // INVITELIST is the only type handled; any other event type passes through the switch
            // with no effect.
            case INVITELIST:
                JSONObject res = JSON.parseObject(mk.getContent());
                initViewData(res);
                break;
        }
    }

    /**
     * 初始化界面的数据
     */
    private void initViewData(JSONObject res) {
        try {
            // Every field is read as a string, so a missing key gives null rather than an
            // exception.
            String integral = res.getString("integral");
            String integral_now = res.getString("integral_now");
            String inviteCount = res.getString("inviteCount");
            String completeCount = res.getString("completeCount");
            String newIntegral = res.getString("newIntegral");
            String oldIntegral = res.getString("oldIntegral");
            String url = res.getString("url");
            String inviteId = res.getString("inviteId");
            ruleUrl = res.getString("activityRule");
            appDetail = res.getString("appDetail");
            // These four values are saved under Sputils keys so they can be read after this screen
            // closes.
            Sputils.put("appDetail", appDetail);
            Sputils.put("newIntegral", newIntegral);
            Sputils.put("codeUrl", url);
            Sputils.put("inviteCode", inviteId);
            String app;
            // Picks the app label that is shown inside the coloured invite text.
            if (App.isyjzs) {
                app = "云警助手APP";
            } else {
                app = "平安印APP";
            }
            // Builds one coloured line; with newIntegral 10 it reads 邀请好友安装, the app label,
            // 好友立得10积分, with the label and the number in yellow_tv and the rest in white.
            SpanUtils.with(inviteInfo)
                    .append("邀请好友安装").setForegroundColor(Color.WHITE)
                    .append(app).setForegroundColor(getResources().getColor(R.color.yellow_tv))
                    .append("好友立得").setForegroundColor(Color.WHITE)
                    .append("" + newIntegral).setForegroundColor(getResources().getColor(R.color.yellow_tv))
                    .append("积分").setForegroundColor(Color.WHITE)
                    .create();
            // With oldIntegral 5 this shows "您得5积分 " in white_yellow, followed by 多邀多得 in
            // yellow_tvs.
            SpanUtils.with(inviteInfo1).append("您得" + oldIntegral + "积分 ")
                    .setForegroundColor(getResources().getColor(R.color.white_yellow))
                    .append("多邀多得").setForegroundColor(getResources().getColor(R.color.yellow_tvs)).create();

            // An empty or missing total is shown as "0"; the same rule applies to today's figure.
            String mIntegral = TextUtils.isEmpty(integral) ? "0" : integral;
            String mIntegral_now = !TextUtils.isEmpty(integral_now) ? integral_now : "0";
            grandTotal.setText(mIntegral);
            today.setText(mIntegral_now);

            // With completeCount 3 and inviteCount 7, the titles become 已完成/3 and 已邀请/7.
            tabs = new String[]{"已完成/" + completeCount, "已邀请/" + inviteCount};
            for (String tab : tabs) {
                tabLayout.addTab(tabLayout.newTab().setText(tab));
            }

            String invitationInfo = res.getString("invitationInfo");
            if (!TextUtils.isEmpty(invitationInfo)) {
                List<InviteBean> inviteBeans = JSONArray.parseArray(invitationInfo, InviteBean.class);
                List<InviteBean> mList1 = new ArrayList<>();
                List<InviteBean> mList2 = new ArrayList<>();
                // An invite with state 2 goes to the completed list, and every other state goes to
                // the invited list; states 2, 1 and 2 give two completed entries and one invited
                // entry.
                for (int i = 0; i < inviteBeans.size(); i++) {
                    if (inviteBeans.get(i).getState() == 2) {
                        mList1.add(inviteBeans.get(i));
                    } else {
                        mList2.add(inviteBeans.get(i));
                    }
                }
                CompleteFragment fragment1 = new CompleteFragment();
                Bundle bundle = new Bundle();
                // Both fragments receive their list under the same key, mList.
                bundle.putSerializable("mList", (Serializable) mList1);
                fragment1.setArguments(bundle);

                AlreadyFragment fragment2 = new AlreadyFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("mList", (Serializable) mList2);
                fragment2.setArguments(bundle1);

                // The order must match tabs: index 0 is the completed page and index 1 the invited
                // page.
                mFragmentList.add(fragment1);
                mFragmentList.add(fragment2);

            }
            // With this behavior only the visible page reaches RESUMED. With an empty
            // invitationInfo the list stays empty and the pager has no pages.
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int i) {
                    return mFragmentList.get(i);
                }

                @Override
                public int getCount() {
                    return mFragmentList.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Positions are only 0 or 1, because the list holds either two fragments or
                    // none.
                    return tabs[position];
                }
            });
            // With autoRefresh false, the tabs are built once from the adapter's titles and are
            // not rebuilt if the adapter changes later.
            tabLayout.setupWithViewPager(viewPager, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API's resources held for this activity.
        UMShareAPI.get(this).release();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed here so that a code saved while another screen was open is seen on return.
        certificateCode = Sputils.get("requestCode", 0);
        Utils.checkIsloginUser(this, false);
    }

}
