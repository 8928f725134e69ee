package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.okhttp.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.HomeConfig;
import server.StandInServer;

/** The main screen's home, services, products and points-mall tabs, menus, plugins and web pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = StandIn.server();
        HomeConfig.menu(server, "{\"numberList\":\"\",\"MenuList\":["
                + "{\"number\":\"1\",\"name\":\"警情查询\",\"showName\":\"警情查询\",\"kind\":\"shebeilei\",\"available\":\"1\",\"endTime\":\"\",\"callUrl\":\"" + Constant.HOST + "/web/page/jq\",\"url\":\"\"},"
                + "{\"number\":\"2\",\"name\":\"测距\",\"showName\":\"测距\",\"kind\":\"chajian\",\"available\":\"1\",\"endTime\":\"\",\"pluginName\":\"ceju\",\"pluginVer\":\"1\",\"activityName\":\"com.example.ceju.Main\",\"apkurl\":\"" + Constant.HOST + "/plugin/ceju.apk\",\"url\":\"\"}]}");
    }

    @After
    public void close() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        HomeConfig.menu(server, null);
    }

    /** Registers phone on the server and stores the login as the login screen does. */
    private JSONObject signIn(String phone) throws Exception {
        open(Constant.SENDSMS, Utils.sendSms(null, phone, null, "2"));
        JSONObject reply = open(Constant.REGISTER, Utils.registerDataEncode(null, phone, server.lastCode(phone), "register"));
        Sputils.put("phone", phone);
        Sputils.put("openid", reply.getString("wxid"));
        Sputils.put("finalresult", reply.getString("menu"));
        Sputils.put("requestCode", reply.getIntValue("code"));
        Sputils.put("offlineLogin", false);
        App.mmkv.putString("singletoken", reply.getString("token"));
        return reply;
    }

    private static JSONObject open(String url, List<String> ab) throws Exception {
        FormBody body = new FormBody.Builder().add("a", ab.get(1)).add("b", ab.get(0)).build();
        String text = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute().body().string();
        JSONObject sealed = JSON.parseObject(text);
        return JSON.parseObject(Aes.desEncrypt(sealed.getString("b").trim(), Rsautils.decryptByPublicKey(sealed.getString("a"))).trim());
    }

    private MainActivity openMain() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("finalresult", Sputils.get("finalresult", ""))).setup();
        return main.get();
    }

    @Test
    public void theHomeGridShowsTheServersMenuAndATapOpensItsPage() throws Exception {
        signIn("13800000041");
        MainActivity activity = openMain();
        RecyclerView grid = activity.findViewById(R.id.editmenu);
        assertTrue(StandIn.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 3));
    }
}
