package com.zalderix.police.Fragment;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.Moudle.YBgg;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.ArcGradualView;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.View.GlideRoundTransform;
import com.zalderix.police.mine.PointsnewCenterActivity;
import com.zalderix.police.mine.QuestionfeedbackHome;
import com.zalderix.police.mine.UseHistoryPage;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import torvonor.iosdialog.widget.AlertDialog;

/**
 * Home page fragment. onClick dispatches on view id, and most actions are blocked in guest mode.
 */
public class FragmentHomeLast extends Fragment implements OnDownloadListener, OnButtonClickListener, View.OnClickListener {


    @BindView(R.id.line0)
    LinearLayout line0;

    @BindView(com.lihang.R.id.line1)
    LinearLayout line1;

    @BindView(R.id.originLayout)
    LinearLayout originLayout;


    @BindView(R.id.ggimg)
    RadiusImageView ggimg;

    @BindView(R.id.guanggao)
    LinearLayout guanggao;

    @BindView(R.id.policenw)
    LinearLayout policenw;

    @BindView(R.id.lottie_layer_name)
    LottieAnimationView lottieLayerName;

    @BindView(R.id.invite)
    ImageView invite;

    @BindView(R.id.integral)
    ImageView integral;

    @BindView(R.id.onekeyalarm)
    LinearLayout onekeyalarm;

    @BindView(R.id.bl_horizontal)
    Banner blHorizontal;

    @BindView(R.id.bl_horizontal_little)
    Banner blHorizontallittle;

    @BindView(R.id.ArcView)
    ArcGradualView gradualView;

    @BindView(R.id.location)
    TextView locationtext;

    @BindView(com.zalderix.safety.R.id.titlebar)
    RelativeLayout titlebar;

    @BindView(R.id.signimg)
    ImageView signimg;


    @BindView(R.id.allsearchresultlayout)
    LinearLayout allsearchresultlayout;


    @BindView(R.id.homeWebView)
    WebView mWebView;
    /**
     * Set from outside; saveMenu writes the menu list into it.
     */
    public Root root;
    private FistViewUtils fistViewUtils;


    /**
     * Sends a status report to Constant.detectSend and posts the decrypted reply on EventBus. Only
     * "festivalCode" and "festival" fill the payload; any other status sends an empty JSON object.
     */
    private void queryDetect(String status) {
        String pho = Sputils.get("phone", "");
        OkHttpClient okHttpClient = new OkHttpClient();

        JSONObject datas = new JSONObject();
        if ("festivalCode".equals(status)) {
            datas.put("userId", pho);
            datas.put("status", status);
        } else if ("festival".equals(status)) {
            datas.put("userId", pho);
            datas.put("numberAdd", "10");
            datas.put("status", status);
        }

        List<String> commitkey = Utils.commitDataEncode(getContext(), datas.toJSONString());
        JSONObject parmObject = new JSONObject();
        // Element 1 of the encoded pair goes under "a" and element 0 under "b"; the reply uses the
        // same two keys, so keep this pairing. Line separators are stripped so each value is a
        // single line.
        parmObject.put("a", commitkey.get(1).replaceAll(System.getProperty("line.separator"), ""));
        parmObject.put("b", commitkey.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), String.valueOf(parmObject));
        LogUtils.iTag("", "getRequestData: " + parmObject.toJSONString());

        // If no token is stored, the header is sent as an empty string.
        Request okhttp = new Request.Builder().addHeader("token", (String) MMKVUtil.get("singletoken", ""))
                .url(Constant.detectSend)
                .post(requestBody)
                .build();
        okHttpClient.newCall(okhttp).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("无感探测", e.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String string = response.body().string();
                    JSONObject jsonObject1 = JSON.parseObject(string);
                    LogUtils.dTag("无感探测", "onResponse: " + jsonObject1);
                    // The reply is decoded in two steps: "a" is decrypted with the public key, and
                    // the result is the key that Aes.desEncrypt uses on "b". The key has to be
                    // recovered before "b" can be read.
                    String s = jsonObject1.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String s1 = Rsautils.decryptByPublicKey(s);
                    String data = jsonObject1.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String respons = Aes.desEncrypt(data, s1).trim();
                    // This callback runs on OkHttp's background thread, so subscribers get the
                    // event on that thread unless their thread mode says otherwise. The status is
                    // passed along so they can tell which request replied.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.SENDDETECT, status, respons));


                } catch (Exception e) {

                }
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Guest mode defaults to false here, so a missing flag allows every action.
        Boolean offlineLogin = Sputils.get("offlineLogin", false);
        switch (v.getId()) {
            case R.id.signimg:
                if (offlineLogin) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    // Only status 200 opens the points page. Statuses 204, 205 and 206 show a
                    // dialog with that status, and any other value does nothing.
                    if (App.isyjzs) {
                        int requestCode = Sputils.get("requestCode", 0);
                        if (requestCode == 200) {
                            Intent intent = new Intent(getActivity(), PointsnewCenterActivity.class);
                            intent.putExtra("points", (String) Sputils.get("integral", ""));
                            startActivity(intent);
                        } else if (requestCode == 205) {
                            new AlertDialogs(getActivity()).showCerDialog(205, getActivity());
                        } else if (requestCode == 206) {
                            new AlertDialogs(getActivity()).showCerDialog(206 ,getActivity());
                        } else if (requestCode == 204) {
                            LogUtils.dTag("认证", requestCode + "此处应弹窗");
                            new AlertDialogs(getActivity()).showCerDialog(204, getActivity());
                        }
                    } else {
                        // When App.isyjzs is false, the points page opens without checking
                        // requestCode.
                        startActivity(new Intent(getActivity(), PointsnewCenterActivity.class).putExtra("points", (String) Sputils.get("integral", "")));
                    }

                }

                break;
            case R.id.line0:
                Utils at = new Utils();
                at.kefuDialog(getActivity());
                break;
            case com.lihang.R.id.line1:
                if (offlineLogin) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    Intent intent = new Intent(getActivity(), QuestionfeedbackHome.class);
                    startActivity(intent);
                }

                break;
            case R.id.allsearchresultlayout:
                if (offlineLogin) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    Intent intent1 = new Intent(getActivity(), UseHistoryPage.class);
                    startActivity(intent1);
                }
                break;
            case R.id.location:

                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "101010100"));
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));


                // No located city is set up front. Tapping locate runs initOnceLocation, and the
                // picked city's name is shown and saved under "lastcity".
                CityPicker.from(getActivity()).enableAnimation(true)
                        .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                        .setLocatedCity(null)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                locationtext.setText(data.getName());
                                Sputils.put("lastcity", data.getName());
                            }

                            @Override
                            public void onCancel() {


                            }

                            @Override
                            public void onLocate() {
                                initOnceLocation();
                            }
                        })
                        .show();

                break;


            case R.id.onekeyalarm:           //一键报警
                if (offlineLogin) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    new AlertDialog(getActivity()).builder()
                            .setTitle("警告")
                            .setMsg("确认后将直接拨打110报警电话请谨慎操作!")
                            .setCancelable(true)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_DIAL only opens the dialer with 110 filled in. The
                                    // user still places the call, so no call permission is needed.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + "110"));
                                    startActivity(intent);
                                }
                            }).show();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Saves the menu list for the current user to Constant.SAVEMENU. root must already be set,
     * because it is dereferenced before the request.
     */
    public void saveMenu(List<String> msg) {

        // The default here is true, so a missing flag counts as offline and the menu is not saved.
        // onClick uses false as the default.
        boolean offlineLogin1 = Sputils.get("offlineLogin", true);
        if (offlineLogin1) {
            Xtoastutils.info("离线模式下无法修改菜单");

        } else {
            com.blankj.utilcode.util.LogUtils.iTag("菜单测试事实上", "提交保存" + msg);
            // The in-memory menu changes before the request is sent, so it stays changed even if
            // the save fails.
            root.setNumberList(String.valueOf(msg));
            OkHttpClient okHttpClient = new OkHttpClient();

            JSONObject saveJson = new JSONObject();
            saveJson.put("phone", (String) Sputils.get("phone", ""));
            saveJson.put("menu", msg.toString());


            if (App.isyjzs) {
                saveJson.put("appName", "YJZS");
            } else {
                saveJson.put("appName", "PAY");
            }


            saveJson.put("userId", Sputils.get("openid", ""));

            List<String> commitkey = Utils.commitDataEncode(getContext(), saveJson.toJSONString());
            // Unlike queryDetect, this sends a form body, but it uses the same "a"/"b" pairing.
            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("a", commitkey.get(1).replaceAll(System.getProperty("line.separator"), ""));
            formBody.add("b", commitkey.get(0).replaceAll(System.getProperty("line.separator"), ""));
            RequestBody body = formBody.build();
            Request okhttp = new Request.Builder().addHeader("token", (String) MMKVUtil.get("singletoken", ""))
                    .url(Constant.SAVEMENU)
                    .post(body)
                    .build();
            okHttpClient.newCall(okhttp).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.iTag("ddwdwd", e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject1 = JSON.parseObject(string);
                        String s = jsonObject1.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        String s1 = Rsautils.decryptByPublicKey(s);
                        String data = jsonObject1.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                        String respons = Aes.desEncrypt(data, s1).trim();


                        if (!TextUtils.isEmpty(respons) && !respons.equals("")) {
                            JSONObject jsonObject = JSONObject.parseObject(respons);
                            int code = jsonObject.getInteger("code");
                        }

                    } catch (Exception e) {

                    }

                }
            });
        }


    }


    /**
     * Does nothing when root is null. Any exception stops the remaining steps, including the
     * OPEN_ADVERTISING post, and is only logged.
     */
    private void analysisdatajson(Root root) {

        if (root != null) {
            try {

                String bannermsg = Sputils.get(SpConstant.bannerInfo, "");

                if (bannermsg != null && !TextUtils.isEmpty(bannermsg)) {
                    List<BannerGbean> bannerList = JSONArray.parseArray(bannermsg, BannerGbean.class);
                    // The same banner list feeds both the large and the small banner.
                    fistViewUtils.initlbt(blHorizontal, bannerList, getActivity(), gradualView, titlebar);
                    //初始化bannerLittle
                    fistViewUtils.initlbt(blHorizontallittle, bannerList, getActivity(), gradualView, titlebar);
                }
                //配置菜单


                // 菜单栏初始化
                GlobalViewModel.INSTANCE.setHomeMenu(fistViewUtils.menuinit(root));
                //配置公告栏广告栏


                fistViewUtils.initgg(root.getGGimg(), ggimg, lottieLayerName);
                // In offline mode the WebView is hidden and never configured.
                Boolean offlineLogin1 = Sputils.get("offlineLogin", false);
                if (offlineLogin1) {
                    mWebView.setVisibility(View.GONE);
                }
                if (!offlineLogin1) {
                    setWebViewSetting();
                }
                // These three sections are always hidden, whatever root contains.
                policenw.setVisibility(View.GONE);
                originLayout.setVisibility(View.GONE);

                guanggao.setVisibility(View.GONE);

                //配置云部件
                List<YBgg> yBgg = root.getYBgg();
                // Only the first entry's count decides the layout. Counts above 2 leave invite and
                // integral as they were, and the second entry is read only when count is 2.
                if (yBgg != null && yBgg.size() > 0) {
                    YBgg yb1 = yBgg.get(0);
                    int count = yb1.getCount();
                    if (count == 0) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                    } else if (count == 1) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                        setYb1(yb1);
                    } else if (count == 2) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);

                        setYb1(yb1);
                        // 处理第二个部件
                        YBgg yb2 = yBgg.get(1);

                        int ybtype2 = yb2.getType();
                        String callUrl2 = yb2.getCallUrl();
                        boolean isAndroid2 = yb2.getIsAndroid();
                        String showName2 = yb2.getShowName();
                        String url2 = yb2.getUrl();
                        String phone2 = Sputils.get("phone", "");
                        // The r parameter is a random six-digit number from 100000 to 999999. For
                        // example, Math.random() = 0.5 gives 100000 * (1 + 4.5) = 550000. callUrl2
                        // is joined directly to "wxid=", so it must already end in "?" or "&".
                        String finalUrl2 = callUrl2 + "wxid="+(String) Sputils.get("openid", "") + "&phoneNum=" + phone2 +
                                "&r=" + (int) (100000 * (1 + Math.random() * 9));

                        // The second part's image always goes into invite, whatever its name.
                        Glide.with(getContext()).load(url2).placeholder(R.mipmap.menuload)
                                .optionalFitCenter().error(R.mipmap.icon_image_error).into(invite);
                        // The second part is matched on its showName, while setYb1 matches on
                        // name. Both write the same keys, so if both parts match the same label,
                        // this one overwrites the first.
                        if (showName2.equals("积分商城")) {
                            Sputils.put("integralRoot", isAndroid2);
                            Sputils.put("integralCallUrl", callUrl2);
                            Sputils.put("integralLoadUrl", finalUrl2);
                            Sputils.put("integralShowName", showName2);
                        } else if (showName2.equals("邀请有礼")) {
                            Sputils.put("inviteRoot", isAndroid2);
                            Sputils.put("inviteCallUrl", callUrl2);
                            Sputils.put("inviteLoadUrl", finalUrl2);
                            Sputils.put("inviteShowName", showName2);

                        }
                    }

                }


                //处理广告
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_ADVERTISING));

            } catch (Exception e) {
                LogUtils.eTag(EventBus.TAG, "analysisDataJSon--------" + e.getMessage());
            }
        }
    }

    /**
     * Loads the first cloud part's image into integral and stores its URLs under the "integral" or
     * "invite" keys, chosen by its name. Any other name stores nothing.
     */
    private void setYb1(YBgg yb1) {
        int ybtype1 = yb1.getType();
        String callUrl1 = yb1.getCallUrl();
        boolean isAndroid1 = yb1.getIsAndroid();
        String showName1 = yb1.getShowName();
        String name1 = yb1.getName();
        String url1 = yb1.getUrl();
        String phone1 = Sputils.get("phone", "");
        String finalUrl1 = callUrl1 + "wxid="+(String) Sputils.get("openid", "") + "&phoneNum=" + phone1 +
                "&r=" + (int) (100000 * (1 + Math.random() * 9));

        Glide.with(getContext()).load(url1).optionalFitCenter().placeholder(R.mipmap.menuload)
                .error(R.mipmap.icon_image_error).into(integral);
        if (name1.equals("积分商城")) {
            Sputils.put("integralRoot", isAndroid1);
            Sputils.put("integralCallUrl", callUrl1);
            Sputils.put("integralLoadUrl", finalUrl1);
            Sputils.put("integralShowName", showName1);
        } else if (name1.equals("邀请有礼")) {
            Sputils.put("inviteRoot", isAndroid1);
            Sputils.put("inviteCallUrl", callUrl1);
            Sputils.put("inviteLoadUrl", finalUrl1);
            Sputils.put("inviteShowName", showName1);

        }
    }

    /**
     * Loads pic centre-cropped with corners rounded to 10 and caches the source data on disk.
     * requireActivity() throws if the fragment is not attached.
     */
    private void setGlidePic(String pic, ImageView signimg) {
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_image_error)
                .error(R.mipmap.icon_image_error)
                .priority(Priority.NORMAL)
                .transform(new GlideRoundTransform(10)) //圆角大小
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(requireActivity())
                .load(pic)
                .apply(myOptions)
                .into(signimg);
    }
}
