/*
 * Runs HTTP GET, PUT and form POST calls through one shared OkHttpClient, blocking on an RxJava io
 * thread and delivering results on the Android main thread. Each public do* method first checks
 * connectivity, then builds a query string (doGetJson) or a JSON string (getJson or Gson) from its
 * parameters. It hands that string to a getReponse overload, which never throws and instead
 * returns a small JSONObject holding "Response" and, on failure, "message". doResult reads that
 * object on the main thread and chooses HttpCallBack.onSuccess or onError. Every request carries
 * the stored token header, and PUT and POST requests are also tagged with the flag, which
 * cancelTag matches.
 */
package com.zalderix.police.okhttp;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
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
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Httphelper2 {

    /**
     * Content type used only for the PUT body in the three-argument getReponse.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The timeouts are in milliseconds and are read only when getInstance first builds the client,
     * so changing them after the first request has no effect.
     */
    public static int CONNECT_TIME = 20 * 1000;
    public static int READ_TIME = 20 * 1000;
    public static int WRITE_TIME = 20 * 1000;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built client to
     * other threads.
     */
    private static volatile OkHttpClient instance;
    /**
     * One Gson shared by doResult for parsing and by the List overload of doPost for serializing.
     */
    private static Gson mGson = new Gson();


    /**
     * PUT request with a JSON body.
     */
    private static JSONObject getReponse(String url, String json, int flag) {
        // The result always gets a "Response" key, and an empty string there means failure, which
        // is the signal doResult uses to call onError.
        JSONObject jsonObject = new JSONObject();
        Request.Builder builder = new Request.Builder();
        try {
            RequestBody body = RequestBody.create(JSON, json);
            // The token is read from mmkv on each call, so a newly stored token applies to the
            // next request. tag(flag) boxes the int to an Integer, which is what cancelTag must be
            // given to match it.
            Request request = builder.url(url).addHeader("token", App.mmkv.getString("singletoken", "")).put(body).tag(flag).build();
            // execute() blocks the calling thread, so callers run this method on Schedulers.io().
            Response response = Httphelper2.getInstance().newCall(request).execute();
            if (response.isSuccessful()) {
                // string() reads the whole body into memory and closes it.
                jsonObject.put("Response", response.body().string());
            } else {
                jsonObject.put("Response", "");
                jsonObject.put("message", "请求失败，请检查网络！");
                // The body is not read on a non-2xx status, so it is closed here to release the
                // connection.
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.iTag("网络请求错误", e.getMessage());
            try {
                jsonObject.put("Response", "");
                // SocketTimeoutException is not a SocketException, so it gets its own branch.
                // ConnectException is a SocketException, so it is tested inside that branch. Any
                // other exception, including parse errors from the form branch, falls through to
                // the generic message.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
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
     * GET request when isget is true, otherwise a form POST built from the JSON fields.
     */
    private static JSONObject getReponse(String url, String json, int flag,boolean isget) {
        JSONObject jsonObject = new JSONObject();
        Request.Builder builder = new Request.Builder();
        Request request;
        try {
            Response response;
                // Form POST: each top-level key of the JSON text becomes one form field. For
                // example, {"id":5,"name":"x"} is posted as id=5&name=x.
                if (!isget) {
                    FormBody.Builder pars = new FormBody.Builder();
                    com.alibaba.fastjson.JSONObject jsonObject2 = com.alibaba.fastjson.JSONObject.parseObject(json);
                    // When the text parses to null, the key set is empty and an empty form is
                    // posted. Text that is not a JSON object makes parseObject throw, and the
                    // catch below turns that into an error message.
                    Set<String> set = jsonObject2 == null ? new HashSet<String>() : jsonObject2.keySet();
                    Iterator<String> iterator = set.iterator();
                    String key;
                    while (iterator.hasNext()) {
                        key = iterator.next();
                        pars.add(key, jsonObject2.getString(key));
                    }
                    FormBody formBody = pars.build();
                    request = builder.url(url).addHeader("token", App.mmkv.getString("singletoken", "")).post(formBody).tag(flag).build();
                } else {
                    // The GET request has no body and no tag, so cancelTag cannot single it out by
                    // flag.
                    request = builder.addHeader("token", App.mmkv.getString("singletoken", "")).url(url).build();
                }
                response = Httphelper2.getInstance().newCall(request).execute();
                if (response.isSuccessful()) {
                    jsonObject.put("Response", response.body().string());
                } else {
                    jsonObject.put("Response", "");
                    jsonObject.put("message", "请求失败，请检查网络！");
                    // Closes the unread error body so the connection can be reused.
                    response.close();
                }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.iTag("网络请求错误", e.getMessage());
            try {
                jsonObject.put("Response", "");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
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
     * Sends a GET to url with parmars appended as a query string, and returns at once; the
     * callback runs later on the main thread. With no network it only shows a toast and never
     * calls the callback.
     */
    public static <T> void doGet(Context context, String message, final int flag, final String url, Map<String, Object> parmars, final Class<T> classOfT, final HttpCallBack<T> callBack) {

        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.error("网络连接不可用,请检查网络是否连接");
            return;
        }
        LogUtils.iTag("iii", "");
        // parmars must be non-null, because doGetJson iterates it directly.
        final String jUrl = doGetJson(url, parmars);
        LogUtils.iTag("json", jUrl);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);

        // subscribeOn moves the blocking getReponse call onto an io thread, and observeOn brings
        // its result back to the main thread before doResult runs.
        Observable.just(jUrl)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        // isget=true selects the GET branch, and the empty json argument is
                        // ignored there.
                        return getReponse(requestUrl, "", flag,true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject response) {
                        doResult(response, callBack, flag, classOfT, progressDialog, jUrl, "");
                    }
                });

    }

    /**
     * Sends parmars as a JSON body with PUT. A null or empty map becomes an empty body, because
     * getJson returns "".
     */
    public static <T> void doPut(Context context, String message, final int flag, final String url, Map<String, Object> parmars, final Class<T> classOfT, final HttpCallBack<T> callBack) {

        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.error("网络连接不可用,请检查网络是否连接");
            return;
        }
        LogUtils.iTag("iii", "");
        final String json = getJson(parmars);
        LogUtils.iTag("json", json);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);

        Observable.just(url)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        // The three-argument overload is the PUT path.
                        return getReponse(requestUrl, json, flag);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject response) {
                        // url and json are passed only so doResult can log them.
                        doResult(response, callBack, flag, classOfT, progressDialog, url, json);
                    }
                });

    }

    /**
     * Delegates to the Map overload that takes isJson, which posts parmars as form fields.
     */
    public static <T> void doPost(Context context, String message, final int flag, String url, Map<String, Object> parmars, final Class<T> classOfT, final HttpCallBack<T> callBack) {
        doPost(context, flag, url, parmars, false, classOfT, callBack);
    }

    /**
     * Posts parmars as form fields: getJson turns the map into JSON, and getReponse splits that
     * JSON back into top-level fields.
     */
    public static <T> void doPost2(Context context, final int flag, final String url, Map<String, Object> parmars
            , final Class<T> classOfT, final HttpCallBack<T> callBack) {
        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.error("网络连接不可用,请检查网络是否连接");
            return;
        }
        // Computed on the calling thread, before the work moves to the io thread.
        final String json = getJson(parmars);
        LogUtils.iTag("iii", "");
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("");

        Observable.just(url)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                       JSONObject jsonObject = getReponse(requestUrl, json, flag,false);
                        return jsonObject;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject response) {
                        doResult(response, callBack, flag, classOfT, progressDialog, url, json);
                    }
                });

    }
    /**
     * Posts jsonStr as form fields, one for each top-level key. If jsonStr is not a JSON object,
     * fastjson throws and the callback gets onError with the generic message.
     */
    public static <T> void doPost(Context context, final int flag, final String url, String jsonStr
            , final Class<T> classOfT, final HttpCallBack<T> callBack) {

        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.error("网络连接不可用,请检查网络是否连接");
            return;
        }
        LogUtils.iTag("iii", "");
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("提交中...请稍候");

        Observable.just(url)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        JSONObject jsonObject = getReponse(requestUrl, jsonStr, flag,false);
                        return jsonObject;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject response) {
                        doResult(response, callBack, flag, classOfT, progressDialog, url, jsonStr);
                    }
                });

    }

    /**
     * Same form POST flow as doPost2: the map goes through getJson and is then split back into
     * form fields by getReponse.
     */
    public static <T> void doPost(Context context, final int flag, final String url, Map<String, Object> parmars
            , boolean isJson, final Class<T> classOfT, final HttpCallBack<T> callBack) {

        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.error("网络连接不可用,请检查网络是否连接");
            return;
        }
        final String json = getJson(parmars);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("提交中...请稍候");

        Observable.just(url)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        return getReponse(requestUrl, json, flag,false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject response) {
                        doResult(response, callBack, flag, classOfT, progressDialog, url, json);
                    }
                });

    }

    /**
     * The list is serialized with Gson into a JSON array string, which is then sent down the
     * form-building path of getReponse.
     */
    public static <T> void doPost(Context context, final int flag, final String url, List list
            , final Class<T> classOfT, final HttpCallBack<T> callBack) {

        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.error("网络连接不可用,请检查网络是否连接");
            return;
        }
        final String json = mGson.toJson(list);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("提交中...请稍候");

        Observable.just(url)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        return getReponse(requestUrl, json, flag,false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject response) {
                        doResult(response, callBack, flag, classOfT, progressDialog, url, json);
                    }
                });

    }

    /**
     * The message argument is used as the base URL that parmars are appended to.
     */
    public static <T> void doGet(Context context, int flag, String message, Map<String, Object> parmars, final Class<T> classOfT, final HttpCallBack<T> callBack) {
        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.error("网络连接不可用,请检查网络是否连接");
            return;
        }
        LogUtils.iTag("iii", "");
        final String jUrl = doGetJson(message, parmars);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("提交中...请稍候");
        Observable.just(jUrl)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        return getReponse(requestUrl, "", flag,true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject response) {
                        doResult(response,
                                callBack, flag, classOfT, progressDialog, jUrl, "");
                    }
                });

    }

    /**
     * Runs the same GET flow as the doGet above, with message again used as the base URL.
     */
    public static <T> void dogetNoprogress(Context context, int flag, String message, Map<String, Object> parmars, final Class<T> classOfT, final HttpCallBack<T> callBack) {
        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.error("网络连接不可用,请检查网络是否连接");
            return;
        }
        final String jUrl = doGetJson(message, parmars);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("");
        Observable.just(jUrl)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        return getReponse(requestUrl, "", flag, true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject response) {
                        doResult(response,
                                callBack, flag, classOfT, progressDialog, jUrl, "");
                    }
                });

    }

    /**
     * Builds the same query URL and runs getReponse with isget fixed to true.
     */
    public static <T> void doGet(Context context, int flag, String message, Map<String, Object> parmars, boolean isget, final Class<T> classOfT, final HttpCallBack<T> callBack) {

        if (!NetUtil.isNetConnected(context)) {
            Xtoastutils.error("网络连接不可用,请检查网络是否连接");
            return;
        }
        LogUtils.iTag("iii", "");
        final String jUrl = doGetJson(message, parmars);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("提交中...请稍候");


        Observable.just(jUrl)
                .map(new Func1<String, JSONObject>() {
                    @Override
                    public JSONObject call(String requestUrl) {
                        return getReponse(requestUrl, "", flag, true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject response) {
                        doResult(response,
                                callBack, flag, classOfT, progressDialog, jUrl, "");
                    }
                });

    }

    /**
     * Builds "url?k=v&k2=v2" from entries with non-null values, using each value's toString,
     * URL-encoded. For {a=1, b=null, c=x} the result is "url?a=1&c=x", in the map's iteration
     * order. If every value is null the url is returned unchanged. A null map throws.
     */
    private static String doGetJson(String url, Map<String, Object> parmars) {
        // The empty string marks that no pair has been added yet, so the first pair gets no
        // leading "&".
        String urlString = "";
        for (String key : parmars.keySet()) {
            if (parmars.get(key) != null) {
                if ("".equals(urlString)) {
                    // Only values go through Uri.encode; keys are appended as given.
                    // String.valueOf turns a value such as Integer 1 into "1".
                    urlString = key + "=" + Uri.encode(String.valueOf(parmars.get(key)));
                } else {
                    urlString += "&" + key + "=" + Uri.encode(String.valueOf(parmars.get(key)));
                }
            }
        }
        if (!TextUtils.isEmpty(urlString)) {
            urlString = url + "?" + urlString;
        } else {
            urlString = url;
        }
        return urlString;
    }

    /**
     * Runs on the main thread. A "Response" of "true" gets no callback at all, a non-empty body
     * gets onSuccess, and an empty one gets onError.
     */
    private static <T> void doResult(JSONObject response, HttpCallBack<T> callBack, int flag, Class<T> classOfT, ProgressDialog progressDialog, String jUrl, String json) {
        if (response == null) {
            return;
        }
        LogUtils.e("@@@@@@@@@@", "response == " + response);
        String result = "";
        try {
            // If "Response" were missing, the JSONException is swallowed and result stays "",
            // which leads to the onError branch.
            result = response.getString("Response").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(result)) {
            try {
                // A body that is exactly the text true produces no callback, so callers waiting on
                // that reply get no notification.
                if ("true".equals(result)) {
                    //无需处理
                } else {
                    // When the body is not valid JSON for classOfT, the catch below still calls
                    // onSuccess with the raw string and a null model, so onSuccess must handle a
                    // null r.
                    T r = mGson.fromJson(result, classOfT);
                    callBack.onSuccess(flag, result, r);
                }
            } catch (JsonSyntaxException e) {
                callBack.onSuccess(flag, result, null);
                e.printStackTrace();
            }
        } else {
            try {
                // 201 is the fixed code for every failure. A 2xx reply with an empty body has
                // "Response":"" but no "message", so get() throws and the catch reports "get
                // message null".
                callBack.onError(201, response.get("message").toString());
            } catch (Exception e) {
                e.printStackTrace();
                callBack.onError(201, "get message null");
            }
        }
        // The URL and payload are logged after the callback has already run.
        LogUtils.iTag("OkHttp--请求：", "Url->" + jUrl + "\r\n" + "Json->" + json);
        LogUtils.iTag("OkHttp--返回：", "Rssult->" + result);
    }


    public static OkHttpClient getInstance() {
        if (instance == null) {
            // Locks on OkHttpClient.class, and the second null check keeps two threads from each
            // building a client.
            synchronized (OkHttpClient.class) {
                if (instance == null) {
                // retryOnConnectionFailure lets OkHttp silently retry some failed connections, so
                // a request may be attempted more than once.
                OkHttpClient.Builder builder = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                        .connectTimeout(CONNECT_TIME, TimeUnit.MILLISECONDS)
                        .readTimeout(READ_TIME, TimeUnit.MILLISECONDS)
                        .writeTimeout(WRITE_TIME, TimeUnit.MILLISECONDS);
                instance = builder.build();
                }
            }
        }
        return instance;
    }


    /**
     * Sends the last stored cookie with every request, logs the request headers and the elapsed
     * time, and saves any Set-Cookie value back to mmkv.
     */
    static class LogInterceptor implements Interceptor {
        private static final String TAG = "OkHttp";

        @Override
        public Response intercept(Chain chain) throws IOException {
            // With no cookie stored, an empty Cookie header is still added.
            String cookie = App.mmkv.getString("cookie", "");
            Request request = chain.request().newBuilder()
                    .addHeader("Cookie", cookie)
                    .build();
            Headers headerlist = request.headers();
            int size = headerlist.size();
            for (int index = 0; index < size; index++) {
                LogUtils.eTag(TAG, "request.headers()" + headerlist.name(index));
            }
            LogUtils.vTag(TAG, "request:" + request.toString());

            // The nanoTime difference is divided by 1e6 to give milliseconds. For example,
            // 12,345,678 ns is logged as 12.3ms.
            long t1 = System.nanoTime();
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            LogUtils.vTag(TAG, String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            // Each Set-Cookie header overwrites the same "cookie" key, so only the last one's
            // name=value pair is kept.
            if (!response.headers("Set-Cookie").isEmpty()) {
                List<String> list = new ArrayList<>();
                for (String s : response.headers("Set-Cookie")) {
                    list.add(s);
                    LogUtils.eTag("OkHttpClient", "save Header");
                    // Keeps only the part before the first ';'. For example, "SID=abc; Path=/;
                    // HttpOnly" is stored as "SID=abc".
                    String cookieSp = s.split(";")[0];
                    App.mmkv.putString("cookie", cookieSp);
                }
            }


            // The content type is captured before string() closes the body, so the rebuilt body
            // keeps it.
            MediaType mediaType = response.body().contentType();
            String content = response.body().string();
            LogUtils.iTag(TAG, "response body:" + content);
            // the body was consumed for logging, so hand a fresh copy on
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
    }

    /**
     * Marker type: params2Json writes a key given as an ArrayItem as a JSON array even when it has
     * a single value.
     */
    public static final class ArrayItem extends KeyValue {


        public ArrayItem(String key, Object value) {

            super(key, value);
        }
    }

    /**
     * Cancels queued and running calls whose tag equals the given one, so pass the Integer flag
     * used when the request was built. The tag must be non-null, because equals is called on it.
     */
    public static void cancelTag(Object tag) {
        for (Call call : getInstance().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (Call call : getInstance().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }

    /**
     * Cancels every queued and running call on the shared client, including calls started by other
     * screens, whatever their tag.
     */
    public static void cancelAllTag() {
        getInstance().dispatcher().cancelAll();
    }

    /**
     * Keys seen once become plain values, repeated keys or ArrayItem keys become JSON arrays.
     */
    private static void params2Json(JSONObject jsonObject, List<KeyValue> keyValues) throws JSONException {

        // The list size is only a capacity hint for these collections.
        Set<String> arraySet = new HashSet<>(keyValues.size());
        // LinkedHashMap keeps keys in first-seen order in the output.
        Map<String, JSONArray> jsonArrayMap = new LinkedHashMap<>(keyValues.size());

        for (int i = 0; i < keyValues.size(); i++) {
            KeyValue keyValue = keyValues.get(i);
            String key = keyValue.key;
            // Null or empty keys are dropped.
            if (TextUtils.isEmpty(key))
                continue;

            JSONArray jsonArray;
            if (jsonArrayMap.containsKey(key)) {
                jsonArray = jsonArrayMap.get(key);

            } else {
                jsonArray = new JSONArray();
                jsonArrayMap.put(key, jsonArray);

            }

            // Every value is first collected into an array, and the array is collapsed to a single
            // value below when it holds only one plain item.
            jsonArray.put(RequestParamsHelper.parsejsonobject(keyValue.value));

            if (keyValue instanceof ArrayItem) {
                arraySet.add(key);
            }
        }

        for (Map.Entry<String, JSONArray> entry : jsonArrayMap.entrySet()) {
            String key = entry.getKey();
            JSONArray array = entry.getValue();

            // For example, [a=1, a=2, b=3] becomes {"a":[1,2],"b":3}, and ArrayItem("c",4) becomes
            // "c":[4].
            if (array.length() > 1 || arraySet.contains(key)) {
                jsonObject.put(key, array);
            } else {
                // get(0) cannot fail, because an array is only created when a value is put into
                // it.
                jsonObject.put(key, array.get(0));
            }
        }

    }

    public static String getJson(Map<String, Object> parmars) {
        // A null or empty map returns "" rather than "{}", so PUT sends an empty body and the form
        // branch posts an empty form.
        if (parmars == null || parmars.isEmpty()) return "";
        JSONObject jj = new JSONObject();
        List<KeyValue> keyValues = new ArrayList<>();
        Set<String> strings = parmars.keySet();
        Iterator<String> iterator = strings.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Map keys are unique and these are plain KeyValue items, so from this path every key
            // ends up as a single value, never an array.
            KeyValue keyValue = new KeyValue(key, parmars.get(key));
            keyValues.add(keyValue);
        }
        try {
            params2Json(jj, keyValues);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jj);
    }

    public static <T> String list2Json(List<T> list) {
        // Uses org.json's wrapping of each element, not the shared Gson.
        String json = new JSONArray(list).toString();
        return json;
    }
}
