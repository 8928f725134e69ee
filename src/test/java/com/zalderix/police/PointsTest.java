package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.MyInviteActivity;
import com.zalderix.police.Activity.OrderInfoActivity;
import com.zalderix.police.Activity.PayActivity;
import com.zalderix.police.Activity.PaySuccessActivity;
import com.zalderix.police.Activity.TaskRecodeActivity;
import com.zalderix.police.Activity.pointsmall.PointsMallHistorypage;
import com.zalderix.police.Activity.pointsmall.PointsWebviewpage;
import com.zalderix.police.Activity.pointsmall.Pointsmallapplypage;
import com.zalderix.police.Activity.pointsmall.PointsmalllistFragment;
import com.zalderix.police.Activity.pointsmall.Pointsmallpage;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.mine.PointsnewCenterActivity;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.wxapi.WXEntryActivity;
import com.zalderix.police.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.MineRoutes;
import server.PointsRoutes;
import server.StandInServer;

/** Points centre and daily sign-in, top-up paid through WeChat, task and charge records, exchanges in both histories. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = StandIn.server();
        StandIn.freshEventBus();
    }

    @After
    public void close() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(app, cls), cls);
    }

    /** The next screen the app started of the class (earlier ones dropped), or null. */
    private Intent started(Class<?> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        StandIn.await(() -> {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** A registered account whose login the app keeps, as the login screen stores it; a certified one passed review first. */
    private void account(String phone, boolean certified) throws Exception {
        call(Constant.SENDSMS, Utils.sendSms(null, phone, null, "2"));
        JSONObject login = call(Constant.REGISTER, Utils.registerDataEncode(null, phone, server.lastCode(phone), "register"));
        if (certified) {
            App.mmkv.putString("singletoken", login.getString("token"));
            JSONObject cert = new JSONObject();
            for (String key : new String[]{"name", "unit", "position", "area", "policeType"}) {
                cert.put(key, "甲");
            }
            cert.put("pictures", "[\"/upload/id.png\"]");
            assertEquals(200, call(Constant.renzheng, Utils.commitDataEncode(app, cert.toJSONString())).getIntValue("code"));
            assertTrue(MineRoutes.review(server, phone, true, ""));
            call(Constant.SENDSMS, Utils.sendSms(null, phone, null, "1"));
            login = call(Constant.LOGIN, Utils.dataencode(app, phone, server.lastCode(phone), "login"));
        }
        Sputils.put("phone", phone);
        Sputils.put("requestStatus", phone);
        Sputils.put("openid", login.getString("wxid"));
        Sputils.put("finalresult", login.getString("menu"));
        Sputils.put("requestCode", login.getIntValue("code"));
        Sputils.put("offlineLogin", false);
        App.mmkv.putString("singletoken", login.getString("token"));
    }

    private static JSONObject call(String url, List<String> ab) throws Exception {
        FormBody body = new FormBody.Builder().add("a", ab.get(1)).add("b", ab.get(0)).build();
        Request request = new Request.Builder().url(url).addHeader("token", App.mmkv.getString("singletoken", "")).post(body).build();
        JSONObject sealed = JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        return JSON.parseObject(Aes.desEncrypt(sealed.getString("b").trim(), Rsautils.decryptByPublicKey(sealed.getString("a"))).trim());
    }

    /** WeChat answering the app: the reply as the WeChat SDK hands it to the app's entry activity. */
    private Intent fromWeChat(String entry, BaseResp resp) throws InterruptedException {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi." + entry;
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(args.targetClassName, intent.getComponent().getClassName());
        return intent;
    }

    /** Lays the list out on the test screen (its flat page leaves it no room) and gives its row. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the button of the open dialog that reads text. */
    private static void tap(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theDailySignInAddsTodaysPointsOnceAndShowsInTheTaskRecords() throws Exception {
        String phone = "13800000081";
        account(phone, true);
        PointsRoutes.putSignRewards(server, 5, 5, 5, 5, 5, 5, 5);

        // the "mine" tab of a certified login offers today's sign-in, which opens the points centre
        MainActivity main = open(new Intent(app, MainActivity.class).putExtra("finalresult", Sputils.get("finalresult", "")), MainActivity.class);
        main.findViewById(R.id.more).performClick();
        TextView offer = main.findViewById(R.id.signTv);
        assertTrue(StandIn.await(() -> "立即签到".contentEquals(offer.getText()) && Sputils.get("requestCode", 0) == 200));
        Thread.sleep(1100);
        offer.performClick();
        PointsnewCenterActivity centre = open(started(PointsnewCenterActivity.class), PointsnewCenterActivity.class);
        RecyclerView week = centre.findViewById(R.id.signRecy);
        assertTrue("no sign-in week", StandIn.await(() -> week.getAdapter() != null && week.getAdapter().getItemCount() == 7));

        Button sign = centre.findViewById(R.id.btn_sign);
        sign.performClick();
        assertTrue(StandIn.await(() -> "已签到".contentEquals(sign.getText())));
        assertEquals(5, PointsRoutes.balance(server, phone));
        TextView number = centre.findViewById(R.id.number);
        assertTrue(StandIn.await(() -> "5".contentEquals(number.getText())));
        sign.performClick();
        assertTrue(StandIn.await(() -> "今日已签到.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(5, PointsRoutes.balance(server, phone));

        // the tasks' links: inviting friends, and the task records, where the sign-in is listed and can be deleted
        centre.findViewById(R.id.complete1).performClick();
        assertNotNull(started(MyInviteActivity.class));
        centre.findViewById(R.id.pointsRecode).performClick();
        TaskRecodeActivity records = open(started(TaskRecodeActivity.class), TaskRecodeActivity.class);
        View entry = row(records.findViewById(R.id.recyclerview), 0);
        assertEquals("+5 积分", ((TextView) entry.findViewById(R.id.itemPrice)).getText().toString());
        entry.findViewById(com.zalderix.safety.R.id.delete).performClick();
        tap("确定");
        RecyclerView list = records.findViewById(R.id.recyclerview);
        assertTrue(StandIn.await(() -> list.getAdapter().getItemCount() == 0));
        assertTrue(call(Constant.taskRecoder, Utils.commitDataEncode(app, "{\"userId\":\"" + Sputils.get("openid", "") + "\",\"page\":\"1\",\"pageSize\":\"10\"}"))
                .getString("content").equals("[]"));
    }

    @Test
    public void aTopUpThatWeChatReportsPaidCountsOnlyOnceTheOrderIsPaidThenShowsItsOrderAndChargeRecord() throws Exception {
        String phone = "13800000082";
        account(phone, false);
        PointsRoutes.putPayRules(server, 30, 300);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        PayActivity pay = open(PayActivity.class);
        RecyclerView packages = pay.findViewById(R.id.payList);
        assertTrue(StandIn.await(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 1));
        // a sum of one's own: its points at the packages' rate
        ((EditText) pay.findViewById(R.id.editText)).setText("50");
        ((CheckBox) pay.findViewById(R.id.weChatPay)).setChecked(true);
        pay.findViewById(R.id.pay).performClick();
        assertTrue(StandIn.await(() -> PointsRoutes.payOrders(server, phone).size() == 1));
        String orderId = PointsRoutes.payOrders(server, phone).getJSONObject(0).getString("orderId");

        // WeChat says paid, but the server was told of no payment: no success
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.extData = orderId;
        open(fromWeChat("WXPayEntryActivity", resp), WXPayEntryActivity.class);
        assertNull(started(PaySuccessActivity.class));
        assertEquals(0, PointsRoutes.balance(server, phone));

        // the payment side reports the order paid: the points arrive and WeChat's report leads to the success page
        assertTrue(PointsRoutes.paid(server, orderId));
        assertEquals(500, PointsRoutes.balance(server, phone));
        open(fromWeChat("WXPayEntryActivity", resp), WXPayEntryActivity.class);
        Intent success = started(PaySuccessActivity.class);
        assertNotNull("no success page", success);
        open(success, PaySuccessActivity.class).findViewById(R.id.order).performClick();
        OrderInfoActivity info = open(started(OrderInfoActivity.class), OrderInfoActivity.class);
        TextView money = info.findViewById(R.id.money);
        assertTrue(StandIn.await(() -> "50.00".contentEquals(money.getText())));
        assertEquals(orderId, ((TextView) info.findViewById(R.id.count)).getText().toString());

        pay.findViewById(R.id.payRecode).performClick();
        TaskRecodeActivity charges = open(started(TaskRecodeActivity.class), TaskRecodeActivity.class);
        View charge = row(charges.findViewById(R.id.recyclerview), 0);
        assertEquals("-50.00 元", ((TextView) charge.findViewById(R.id.itemPrice)).getText().toString());

        // an order of the 30 package whose client claims more points: paid, it brings the package's
        JSONObject forged = call(Constant.preparePay, Utils.commitDataEncode(app, "{\"userId\":\"" + Sputils.get("openid", "") + "\",\"amount\":\"99999\",\"totalFee\":3000}"));
        assertTrue(PointsRoutes.paid(server, JSON.parseObject(forged.getString("content")).getString("orderId")));
        assertEquals(800, PointsRoutes.balance(server, phone));
    }

    @Test
    public void anExchangeFromTheListLowersTheBalanceAndShowsInTheExchangeHistoryAndTheLedger() throws Exception {
        String phone = "13800000083";
        account(phone, false);
        PointsRoutes.grant(server, phone, 100, "每日签到");
        PointsRoutes.putProduct(server, "v1", "话费充值", 20, 10, "2");
        Pointsmallpage mall = open(Pointsmallpage.class);
        assertTrue(StandIn.await(() -> "100".contentEquals(((TextView) mall.findViewById(R.id.pointsnumber)).getText())));
        View product = row(list(mall, "积分商城"), 0);
        ((EditText) product.findViewById(R.id.setTimes)).setText("3");
        product.findViewById(R.id.exchange).performClick();
        tap("确定");
        assertTrue(StandIn.await(() -> PointsRoutes.balance(server, phone) == 40));

        Pointsmallpage after = open(started(Pointsmallpage.class), Pointsmallpage.class);
        View order = row(list(after, "兑换记录"), 0);
        assertEquals("3次", ((TextView) order.findViewById(R.id.changeTimes)).getText().toString());
        View spent = row(open(PointsMallHistorypage.class).findViewById(R.id.notice_list_recycle), 0);
        assertTrue(find(spent, "- 60") != null);
    }

    @Test
    public void anExchangeThroughTheAddressFormLowersTheBalanceOneBeyondItIsRefusedAndTheOrderShowsTheProductsPage() throws Exception {
        String phone = "13800000084";
        account(phone, false);
        PointsRoutes.grant(server, phone, 100, "每日签到");
        PointsRoutes.putProduct(server, "p1", "警用手电", 60, 5);
        Pointsmallpage mall = open(Pointsmallpage.class);
        assertTrue(StandIn.await(() -> "100".contentEquals(((TextView) mall.findViewById(R.id.pointsnumber)).getText())));
        row(list(mall, "积分商城"), 0).findViewById(R.id.exchange).performClick();
        // goods sent to an address: the address form
        Pointsmallapplypage form = open(started(Pointsmallapplypage.class), Pointsmallapplypage.class);
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        ((EditText) form.findViewById(R.id.telephone)).setText(phone);
        ((EditText) form.findViewById(R.id.alladdress)).setText("东岗路1号");
        form.findViewById(R.id.choseaddress).performClick();
        for (int level = 0; level < 3; level++) {   // province, city, district
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        form.findViewById(R.id.applybt).performClick();
        tap("确定");
        assertTrue(StandIn.await(() -> PointsRoutes.balance(server, phone) == 40));

        // the next form has the address kept; the balance no longer covers the product
        Pointsmallpage after = open(started(Pointsmallpage.class), Pointsmallpage.class);
        row(list(after, "积分商城"), 0).findViewById(R.id.exchange).performClick();
        Pointsmallapplypage again = open(started(Pointsmallapplypage.class), Pointsmallapplypage.class);
        assertTrue(StandIn.await(() -> "东岗路1号".contentEquals(((EditText) again.findViewById(R.id.alladdress)).getText())));
        again.findViewById(R.id.applybt).performClick();
        tap("确定");
        assertTrue(StandIn.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(40, PointsRoutes.balance(server, phone));

        // the order's details: the product's page for that order
        row(list(after, "兑换记录"), 0).findViewById(R.id.exchange).performClick();
        PointsWebviewpage detail = open(started(PointsWebviewpage.class), PointsWebviewpage.class);
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.pointswebview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constant.HOST + "/web/page?orderId="));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the QR picture's real pixels
    public void aFriendSignedUpThroughTheInviteLinkIsListedAndOnceCertifiedBringsBothTheirPoints() throws Exception {
        String phone = "13800000085";
        String friend = "13800000086";
        account(phone, true);
        String inviter = Sputils.get("openid", "");
        MyInviteActivity invite = open(MyInviteActivity.class);
        TabLayout tabs = invite.findViewById(R.id.tab_layout);
        assertTrue(StandIn.await(() -> tabs.getTabCount() == 2));
        // a tap on 立即邀请: the invitation dialog shows the invite link as a QR picture, which the friend scans
        Thread.sleep(1100);
        invite.findViewById(R.id.nowInvite).performClick();
        View[] shown = new View[1];
        assertTrue("no invite picture", StandIn.await(() -> (shown[0] = TalkBase.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                view -> view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)) != null));
        android.graphics.Bitmap[] picture = {((BitmapDrawable) ((ImageView) shown[0]).getDrawable()).getBitmap()};
        int[] pixels = new int[picture[0].getWidth() * picture[0].getHeight()];
        picture[0].getPixels(pixels, 0, picture[0].getWidth(), 0, 0, picture[0].getWidth(), picture[0].getHeight());
        String link = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(picture[0].getWidth(), picture[0].getHeight(), pixels)))).getText();
        // the friend's browser opens the link, asks for a code and signs up
        OkHttpClient browser = new OkHttpClient();
        // 活动规则 shows the rules page the invitation list names: the points each side gets
        Thread.sleep(1100);
        invite.findViewById(R.id.ruleIv).performClick();
        WebView rulePage = (WebView) TalkBase.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), view -> view instanceof WebView);
        String rules = shadowOf(rulePage).getLastLoadedUrl();
        assertTrue(browser.newCall(new Request.Builder().url(rules).build()).execute().body().string().contains("您得20积分，好友得10积分"));
        assertTrue(browser.newCall(new Request.Builder().url(link).build()).execute().body().string().contains("获取验证码"));
        String page = link.substring(0, link.indexOf('?'));
        browser.newCall(new Request.Builder().url(page + "/code").post(new FormBody.Builder().add("phone", friend).build()).build()).execute().close();
        FormBody signUp = new FormBody.Builder().add("inviteId", link.substring(link.indexOf('=') + 1)).add("phone", friend).add("yzm", server.lastCode(friend)).build();
        assertEquals(200, JSON.parseObject(browser.newCall(new Request.Builder().url(page + "/register").post(signUp).build()).execute().body().string()).getIntValue("code"));
        TabLayout listed = open(MyInviteActivity.class).findViewById(R.id.tab_layout);
        assertTrue(StandIn.await(() -> listed.getTabCount() == 2));
        assertEquals("已完成/0", String.valueOf(listed.getTabAt(0).getText()));
        assertEquals("已邀请/1", String.valueOf(listed.getTabAt(1).getText()));
        // the friend completes certification: the invitation is completed and both get the shipped points
        account(friend, true);
        assertEquals(10, PointsRoutes.balance(server, friend));
        assertEquals(20, PointsRoutes.balance(server, phone));
        Sputils.put("openid", inviter);
        TabLayout completed = open(MyInviteActivity.class).findViewById(R.id.tab_layout);
        assertTrue(StandIn.await(() -> completed.getTabCount() == 2));
        assertEquals("已完成/1", String.valueOf(completed.getTabAt(0).getText()));
    }

    @Test
    public void weChatsReplyToTheEntryScreenClosesIt() throws Exception {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{}";
        assertTrue(open(fromWeChat("WXEntryActivity", resp), WXEntryActivity.class).isFinishing());
    }

    /** The list of the mall page's tab ("积分商城" products, "兑换记录" exchange history). */
    private static RecyclerView list(Pointsmallpage page, String tab) throws InterruptedException {
        View[] view = new View[1];
        StandIn.await(() -> {
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof PointsmalllistFragment && tab.equals(fragment.getArguments().getString("label"))) {
                    view[0] = fragment.getView();
                }
            }
            return view[0] != null;
        });
        return view[0].findViewById(R.id.notice_list_recycle);
    }
}
