/*
 * Wraps request parameters in a two-layer encrypted envelope, posts them to the points server,
 * then unwraps the reply and hands it to a BasePointsNetworkinterface. Callers first pass a
 * parameter map to dataencode, which adds the sign value, serialises the map to JSON and encrypts
 * it with a randomly picked key; that key is then encrypted too. The two-element list it returns
 * goes to startpost, which sends the parts as form fields a and b. startpost reverses the same
 * scheme on the reply and reports through the callback according to the reply's code field.
 */
package com.zalderix.police.Activity.pointsmall;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PointsNetworkutil {

    /**
     * Written into every outgoing map under "sign" by dataencode; as a public static, any
     * reassignment affects all later requests.
     */
    public static String sign = "YOUR_SIGN_KEY";


    /**
     * Mutates the caller's map, adding "sign" and, when isneeduserid is true, "userid" from the
     * stored openid. The list order is a contract with startpost: index 0 is the encrypted JSON,
     * index 1 the encrypted key.
     */
    public static List<String> dataencode(Context context, Map<String, String> map, boolean isneeduserid) {
        List<String> listdata = new ArrayList<>();
        if (isneeduserid){
            String openId = Sputils.get("openid", "");
            map.put("userid",openId);
            Log.d("wxid111111",openId);
        }
        map.put("sign", sign);
        JSON.toJSONString(map);

        String json = JSON.toJSONString(map);
        String str = UUID.randomUUID().toString().replace("-", "");
        String aesKey = "YOUR_AES_KEY_16B";
        // A UUID string without its four dashes is 32 characters, so i is 15 and nextInt yields 0
        // to 14; a start of 14 takes characters 14 to 29, which still fits.
        int i = str.length() - 17;
        if (i >= 0) {
            int aesKeyPoint = new Random().nextInt(i);
            aesKey = str.substring(aesKeyPoint, aesKeyPoint + 16);
        }
        //使用AES加密参数
        String b = Aes.encrypt(json, aesKey);
        //使用RSA加密AES密钥
        String a = Rsautils.encrypto(aesKey);
        listdata.add(b);
        listdata.add(a);
        return listdata;
    }


    /**
     * OkHttp runs these callbacks on a background thread, so implementations that touch views must
     * switch threads. If either connectivity check fails, onFailure runs at once on the caller's
     * thread.
     */
    public static void startpost(Context context, List<String> list, String url, final BasePointsNetworkinterface basePointsNetworkinterface) {
        if (NetWorkUtils.isky(context) && NetWorkUtils.getapntype(context) != 0) {
            OkHttpClient client = new OkHttpClient();
            // 创建一个FormBody.Builder
            FormBody.Builder builder = new FormBody.Builder();
            // Line separators are stripped from both strings; the key goes out as field a (index
            // 1), the payload as b (index 0).
            builder.add("a", list.get(1).replaceAll(System.getProperty("line.separator"), ""));
            builder.add("b", list.get(0).replaceAll(System.getProperty("line.separator"), ""));
            // 创建一个RequestBody(参数请求体)
            FormBody body = builder.build();
            Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(url).post(body).build();
            // 成功在回调信息中用response.body().string()获取服务器返回的JSON字符串
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    basePointsNetworkinterface.onFailure("请求失败，请稍后再试"+e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String dataobject;
                    JSONObject ja1;
                    try {
                        // Field a is passed through Rsautils.decryptByPublicKey to recover the key
                        // for field b; a missing field, non-JSON body or decryption error all
                        // reach the catch.
                        ja1 = JSON.parseObject(response.body().string());
                        String newPri = ja1.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        String decryptPri = Rsautils.decryptByPublicKey(newPri);
                        String string = ja1.getString("b");
                        String b2 = string.trim().replaceAll(System.getProperty("line.separator"), "");
                        dataobject = Aes.desEncrypt(b2, decryptPri).trim();
                    } catch (Exception e) {
                        // If parsing or decryption fails, the failure callback is called.
                        basePointsNetworkinterface.onFailure("请求失败，请稍后再试");
                        return;
                    }
                    Map responseReult;
                    String returnType;
                    try {
                        // A decrypted body without "code" makes get return null, and toString then
                        // throws.
                        responseReult = JSONObject.parseObject(dataobject);
                        returnType = responseReult.get("code").toString();
                    } catch (Exception e) {
                        basePointsNetworkinterface.onFailure("请求失败，请稍后再试");
                        return;
                    }
                    if (returnType != null) {
                        // Only 200 reaches onSuccess. Codes 199 and 201 to 204 call onFailure only
                        // when msg is present; any other code calls neither callback.
                        switch (returnType) {
                            case "200":
                                basePointsNetworkinterface.onSuccess(responseReult);
                                break;
                            case "201":
                            case "204":
                            case "202":
                            case "203":
                            case "199":
                                if (responseReult.get("msg") != null) {
                                    basePointsNetworkinterface.onFailure(responseReult.get("msg").toString());
                                }
                                break;
                        }
                    }
                }
            });
        } else {
            basePointsNetworkinterface.onFailure("网络已断开，请检查！");
        }
    }

}
