/*
 * Sends HTTP requests for a map of parameters and hands the parsed reply back on the Android main
 * thread. doPost sends the map as a JSON body, doPostParms as form fields and doGet as a query
 * string. Each checks connectivity, then runs a blocking call on an RxJava io thread through the
 * shared client from getInstance. getReponse and getReponseParms fold the outcome into a
 * JSONObject with "Response" and "message" keys, and doResult turns that into a callback. The
 * token, read from App.mmkv, and the SESSION cookie, kept in App.mmkv by the client's interceptor,
 * are shared by all requests.
 */
package com.zalderix.police.okhttp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalderix.police.App;
import com.zalderix.police.Utils.Xtoastutils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpHelper {
    /**
     * Shared by every doResult call, which parses replies into the caller's class.
     */
    private static Gson mGson = new Gson();
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built client.
     */
    private static volatile OkHttpClient instance = null;

    /**
     * Content type for the JSON bodies that getReponse posts.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * When offline this only shows a warning and returns, so httpCallBack is never called in that
     * case.
     */
    public static <T> void doPost(Context context, final int flag, final String url, final Map<String, Object> map, final Class<T> clazz, final HttpCallBack<T> httpCallBack) {
        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.warning("网络连接不可用,请检查网络是否连接");
            return;
        }
        LogUtil.i("iii","");
        // Built on the caller's thread before subscribing; a null or empty map gives "", which is
        // then posted as an empty JSON body.
        final String json = getJson(map);
        LogUtil.i("json", json);
        // subscribeOn moves the map step, and so the blocking request, onto an io thread;
        // observeOn delivers the result to doResult on the main thread.
        Observable.just(url)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        return getReponse(requestUrl, json,flag,false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jsonObject) {
                        doResult(jsonObject, httpCallBack, flag, clazz, url, json);
                    }
                });
    }

    /**
     * Same flow as doPost, but the map is sent as form fields by getReponseParms.
     */
    public static <T> void doPostParms(Context context, final int flag, final String url, final Map<String, Object> map, final Class<T> clazz, final HttpCallBack<T> httpCallBack) {
        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.warning("网络连接不可用,请检查网络是否连接");
            return;
        }
        LogUtil.i("iii","");
        // Here the JSON text is built only so that doResult can log it; it is not sent.
        final String json = getJson(map);
        LogUtil.i("json", json);
        Observable.just(url)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        return getReponseParms(requestUrl, map,flag);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jsonObject) {
                        doResult(jsonObject, httpCallBack, flag, clazz, url, json);
                    }
                });
    }

    /**
     * The map must not be null, because doGetJson iterates its keys.
     */
    public static <T> void doGet(Context context, final int flag, String url, final Map<String, Object> map, final Class<T> clazz, final HttpCallBack<T> httpCallBack) {
        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.warning("网络连接不可用,请检查网络是否连接");
            return;
        }
        LogUtil.i("iii","");
        // The query-string URL is both requested and passed to doResult for the log line.
        final String jUrl = doGetJson(url, map);
        LogUtil.i("json", jUrl);
        Observable.just(jUrl)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        // isGet selects a plain GET, so the empty json argument is ignored.
                        return getReponse(requestUrl, "",flag,true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jsonObject) {
                        doResult(jsonObject, httpCallBack, flag, clazz, jUrl, "");
                    }
                });
    }

    /**
     * 拼接GET请求参数到url
     */
    private static String doGetJson(String url, Map<String, Object> map) {
        StringBuilder uBuilder = new StringBuilder();
        // Null values are skipped and values are URL encoded, e.g. {a=1, b=null,
        // c=x} gives "a=1&c=x".
        for (String key : map.keySet()) {
            if (map.get(key) != null) {
                // The first pair starts the builder with no leading "&"; later pairs are appended
                // after one.
                if ("".equals(uBuilder.toString())) {
                    uBuilder = new StringBuilder(key + "=" + Uri.encode(String.valueOf(map.get(key))));
                } else {
                    uBuilder.append("&").append(key).append("=").append(Uri.encode(String.valueOf(map.get(key))));
                }
            }
        }
        // With an empty map, or one whose values are all null, the URL is returned with no "?".
        if (!TextUtils.isEmpty(uBuilder.toString())) {
            return url + "?" + uBuilder;
        } else {
            return url;
        }
    }

    /**
     * A null jsonObject produces neither a callback nor a log line. Both request methods return a
     * non-null object, so in practice a callback always follows.
     */
    private static <T> void doResult(JSONObject jsonObject, HttpCallBack<T> httpCallBack, int flag, Class<T> clazz, String url, String json) {
        if (jsonObject != null) {
            String rssult = "";
            try {
                // getString throws when the key is absent; rssult then stays "" and the error
                // branch below is taken.
                rssult = jsonObject.getString("Response");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(rssult)) {
                try {
                    // A non-empty reply is parsed into clazz with Gson. If the text does not fit
                    // clazz, the raw text is still delivered, with a null object.
                    httpCallBack.onSuccess(flag, rssult, mGson.fromJson(rssult, clazz));
                } catch (JsonSyntaxException e) {
                    httpCallBack.onSuccess(flag, rssult, null);
                    e.printStackTrace();
                }
            } else {
                try {
                    // The error flag is always 201, not the caller's flag. If "message" is absent,
                    // e.g. a 2xx reply with an empty body, the no-response text is reported.
                    httpCallBack.onError(201, jsonObject.get("message").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    httpCallBack.onError(201, "服务器无响应，请稍后重试！");
                }
            }
            // Logging happens after the callback has run.
            LogUtil.i("OkHttp--请求：", "Url->" + url + "\r\nJson->" + json);
            LogUtil.i("OkHttp--返回：", "Rssult->" + rssult);
        }
    }

    /**
     * Blocking form POST carrying the stored token header, tagged with flag. It must run off the
     * main thread, and it turns every exception into an error entry instead of throwing.
     */
    private static JSONObject getReponseParms(String url,Map<String,Object> map,int flag){
        JSONObject jsonObject = new JSONObject();
        try {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : map.keySet()) {
                // Each non-null value is sent as its string form; null values are skipped.
                if (map.get(key) != null) {
                    builder.add(key, String.valueOf(map.get(key)));
                }
            }
            FormBody build = builder.build();
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("token", App.mmkv.getString("singletoken", ""))
                    .post(build)
                    .tag(flag)
                    .build();

            // execute blocks until the reply or a timeout (20 seconds, see getInstance).
            okhttp3.Response response = getInstance().newCall(request).execute();
            if (response.isSuccessful()) {
                // string() reads the whole body and closes it.
                jsonObject.put("Response", response.body().string());
            } else {
                // The body of a non-2xx reply is never read, so it is closed here to free the
                // connection.
                response.close();
                jsonObject.put("Response", "");
                jsonObject.put("message", "请求失败，请检查网络！");
            }
        } catch (Exception e) {
            try {
                jsonObject.put("Response", "");
                // SocketTimeoutException is not a SocketException, so it needs its own check.
                // ConnectException is a SocketException, so it is tested inside that branch before
                // the general network message. Any other exception, such as an unknown host, gets
                // the no-response message.
                if (e instanceof SocketTimeoutException) {// 判断超时异常
                    jsonObject.put("message", "网络连接超时,请检查网络！");
                } else if (e instanceof SocketException) {
                    if (e instanceof ConnectException) {
                        jsonObject.put("message", "网络未连接，请检查网络！");
                    } else {
                        jsonObject.put("message", "网络错误，请检查网络！");
                    }
                } else {
                    jsonObject.put("message", "服务器无响应，请稍后重试！");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Builds a JSON POST, tagged with flag, or, when isGet is true, a plain GET with no tag. Both
     * carry the stored token header. Success and failure are reported in the same shape as in
     * getReponseParms.
     */
    private static JSONObject getReponse(String url, String json,int flag,boolean isGet) {
        JSONObject jsonObject = new JSONObject();
        Request.Builder builder = new Request.Builder();
        try {
            Request request;
            if (!isGet){
                // An empty json string still produces a POST, with an empty body.
                RequestBody requestBody = RequestBody.create(JSON, json);
                 request = builder.url(url).addHeader("token", App.mmkv.getString("singletoken", ""))
                        .post(requestBody)
                        .tag(flag)
                        .build();
            }else {
                 request = builder.addHeader("token", App.mmkv.getString("singletoken", "")).url(url).build();
            }

            // Blocking call; doPost and doGet run it on Schedulers.io.
            okhttp3.Response response = getInstance().newCall(request).execute();
            if (response.isSuccessful()) {
                jsonObject.put("Response", response.body().string());
            } else {
                // Closed unread for the same reason as in getReponseParms.
                response.close();
                jsonObject.put("Response", "");
                jsonObject.put("message", "请求失败，请检查网络！");
            }
        } catch (Exception e) {
            try {
                jsonObject.put("Response", "");
                // Same exception-to-message mapping as in getReponseParms.
                if (e instanceof SocketTimeoutException) {// 判断超时异常
                    jsonObject.put("message", "网络连接超时,请检查网络！");
                } else if (e instanceof SocketException) {
                    if (e instanceof ConnectException) {
                        jsonObject.put("message", "网络未连接，请检查网络！");
                    } else {
                        jsonObject.put("message", "网络错误，请检查网络！");
                    }
                } else {
                    jsonObject.put("message", "服务器无响应，请稍后重试！");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * 单例获取OKhttpClient管理唯一的OkHttpClient实例
     */
    public static OkHttpClient getInstance() {
        // The first check skips locking once the client exists; the second, inside the lock, stops
        // two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (OkHttpClient.class) {
                // retryOnConnectionFailure is set twice, and the later false is the value used.
                // All three timeouts are 20 seconds.
                if (instance == null)
                instance = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                // 获取request
                                Request request = chain.request();
                                // 带上保存的cookie重新构建request
                                Request.Builder builder = chain.request()
                                        .newBuilder()
                                        .addHeader("Cookie", App.mmkv.getString("cookie",""));
                                request = builder.build();
                                // Every request gets a Cookie header with the stored value, or an
                                // empty value if none is stored.
                                Response response = chain.proceed(request);
                                // 保存服务器返回的SESSION cookie
                                if(!response.headers("Set-Cookie").isEmpty()){
                                    // Each Set-Cookie header is cut at the first ";", and only
                                    // values starting with "SESSION" are stored. For example,
                                    // "SESSION=abc; Path=/" stores "SESSION=abc". A later SESSION
                                    // header overwrites an earlier one.
                                    for (String str : response.headers("Set-Cookie")) {
                                        LogUtil.e("OkHttp getInstance", "save Header");
                                        String cookie = str.split(";")[0];
                                        if(cookie.startsWith("SESSION")){
                                            App.mmkv.putString("cookie", cookie);
                                        }
                                    }
                                }
                                return response;
                            }
                        })
                        .retryOnConnectionFailure(false)
                        .build();
            }
        }
        return instance;
    }

    /**
     * 将参数列表写入json，同名参数或ArrayItem合并为数组
     */
    private static void params2Json(JSONObject json, List<KeyValue> paramList) throws JSONException {
        // Groups values by key in first-seen order and skips empty keys. A key with one plain
        // value is written as a scalar; a repeated key, or one from an ArrayItem, is written as an
        // array. For example, [a=x, b=y, b=z] gives {"a":x',"b":[y',z']}, where each value is
        // first converted by RequestParamsHelper.parsejsonobject.
        int size = paramList.size();
        Set<String> arrayItems = new HashSet<String>(size);
        Map<String, JSONArray> paramMap = new LinkedHashMap<String, JSONArray>(size);
        for (int i = 0; i < size; i++) {
            KeyValue item = paramList.get(i);
            String key = item.key;
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            JSONArray array = null;
            if (paramMap.containsKey(key)) {
                array = paramMap.get(key);
            } else {
                array = new JSONArray();
                paramMap.put(key, array);
            }
            array.put(RequestParamsHelper.parsejsonobject(item.value));
            if (item instanceof ArrayItem) {
                arrayItems.add(key);
            }
        }
        Iterator<Map.Entry<String, JSONArray>> it = paramMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, JSONArray> entry = it.next();
            String key = entry.getKey();
            JSONArray array = entry.getValue();
            // Because getJson and getJson2 build their lists from map keys, which are unique, and
            // add no ArrayItem, every key they pass ends up on the scalar branch.
            if (array.length() > 1 || arrayItems.contains(key)) {
                json.put(key, array);
            } else {
                // The single element is unwrapped so the value is not sent as a one-element array.
                json.put(key, array.get(0));
            }
        }
    }

    /**
     * 获取参数json字符串
     */
    private static String getJson(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        JSONObject json = new JSONObject();
        // Raw List, because params2Json takes a List of KeyValue.
        List paramList = new ArrayList();
        for (String key : params.keySet()) {
            paramList.add(new KeyValue(key, params.get(key)));
        }
        try {
            params2Json(json, paramList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If params2Json throws, the error is only printed and the fields written so far are
        // returned.
        return String.valueOf(json);
    }

    /**
     * 获取参数json字符串 :map转json
     */
    public static String getJson2(Map<String, String> params) {
        // Same as getJson for maps with String values.
        if (params == null || params.isEmpty()) {
            return "";
        }
        JSONObject json = new JSONObject();
        List paramList = new ArrayList();
        for (String key : params.keySet()) {
            paramList.add(new KeyValue(key, params.get(key)));
        }
        try {
            params2Json(json, paramList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(json);
    }

    /**
     * Marks a parameter to be written as a JSON array even when it has only one value.
     */
    public static final class ArrayItem extends KeyValue {

        public ArrayItem(String key, Object value) {
            super(key, value);
        }
    }
}
