/*
 * Shows a list of warning or location records, held as a fastjson array, as RecyclerView rows, and
 * sends follow-up requests when a row is tapped. The flag field chooses the record shape: false
 * reads warning keys such as tableName, warnType and warnContent, while true reads sname, content,
 * phone and time. Tapping the phone offers copy or dial. Tapping the see label first posts a read
 * request, then opens SensitiveMapsActivity directly, resolves a warning address first, or queries
 * the latest location. Each map launch passes its markers as a JSON string extra named makeArray.
 */
package com.zalderix.police.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.zalderix.police.Activity.SensitiveMapsActivity;
import com.zalderix.police.Moudle.SignState;
import com.zalderix.police.Moudle.WarnLocation;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.demon.utils.Utils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.HttpCallBack;
import com.zalderix.police.okhttp.HttpHelper;
import com.zalderix.police.okhttp.LogUtil;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import torvonor.iosdialog.widget.ActionSheetDialog;

public class SensitiveRecyAdapter extends RecyclerView.Adapter<SensitiveRecyAdapter.ViewHolder> {
    /**
     * Host activity, used to inflate rows, load images, start activities and post work to the UI
     * thread.
     */
    private Activity context;
    /**
     * Backing rows. Each element is cast to JSONObject in onBindViewHolder, and setRead changes
     * its readFlag in place.
     */
    private JSONArray mList;
    /**
     * Chooses which keys a row is read from and which read endpoint setRead posts to. It is false
     * until setFlag is called.
     */
    private boolean flag;

    /**
     * Every row is redrawn, so the list should already hold records of the matching shape, because
     * the two modes read different keys.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }
    /**
     * Empties the stored array in place, so any other holder of the same array reference also sees
     * it empty, then redraws.
     */
    public void clearList(){
        mList.clear();
        notifyDataSetChanged();
    }
    /**
     * Stores the array reference as given. Later changes the caller makes to it appear after a
     * notify call.
     */
    public SensitiveRecyAdapter(Activity context, JSONArray mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recy_sensitive_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject jsonObject = (JSONObject) mList.get(position);
        // The image key depends on the mode: sensitiveHeadImage for warning rows, img otherwise.
        // Glide shows the placeholder while loading and the error image on failure.
        String image =jsonObject.getString(flag == false ? "sensitiveHeadImage" :"img");
        Glide.with(context)
                .load(image)
                .placeholder(R.mipmap.menuload)
                .error(R.mipmap.icon_image_error)
                .into(holder.image);
        // Both stay null in the flag-true mode. warnContent is later copied into gatherContent for
        // the click handler.
        String tableName = null;
        String warnContent = null;
        if (flag == false) {
            tableName = jsonObject.getString("tableName");
           // Rows from the zd_warn_record table carry a warnContent that is itself a JSON object
           // with m, c and t fields, which are spliced into the title.
           if( tableName!=null && !TextUtils.isEmpty(tableName)&&tableName.equals("zd_warn_record")){
               warnContent = jsonObject.getString("warnContent");
               if (!TextUtils.isEmpty(warnContent)){
                   JSONObject json = JSON.parseObject(warnContent);
                   String m = json.getString("m");
                   String c = json.getString("c");
                   String t = json.getString("t");
                   Log.i("hhhhhhhhhhhhhhhh", "onBindViewHolder: "+m+c+t);
                   // String concatenation turns a missing m, c or t into the text null, so the
                   // title still renders.
                   SpanUtils.with(holder.itemTitle).append("目标"+m+"和"+c+"人于"+t+"聚集了")
                           .setForegroundColor(context.getResources().getColor(R.color.text_color_blue))
                           .create();
               } else {
                   holder.itemTitle.setText("");
               }
               // Prefixing with an empty string hands setText a String; a missing value shows as
               // the text null.
               holder.itemCall.setText("" + jsonObject.getString("warnPhone"));
               holder.itemTime.setText("" + jsonObject.getString("intime"));
               holder.see.setText("查看聚集位置");
               // The table name is stored on the see view so the click handler can tell this
               // branch apart from the other warning branch.
               holder.see.setTag(R.id.tag_first, tableName);
           }else {
               // The first space-separated token of warnName becomes the name; "A B" gives "A". An
               // empty or null warnName leaves name null.
               String warnName = jsonObject.getString("warnName");
               String name=null;
               if (!TextUtils.isEmpty(warnName)){
                   String[] split = warnName.split(" ");
                   // A warnName made only of spaces splits into an empty array, and this check
                   // guards that case.
                   if (split.length>0){
                      name = split[0];
                   }
               }
               warnContent = jsonObject.getString("warnContent");
               LogUtils.e("*************","warnContent == " + warnContent);
               String warnType  = jsonObject.getString("warnType");
               // Without warnType the raw warnContent becomes the whole title.
               if (warnType==null){
                   SpanUtils.with(holder.itemTitle)
                           .setForegroundColor(context.getResources().getColor(R.color.text_color_333))
                           .append(warnContent)
                           .setForegroundColor(context.getResources().getColor(R.color.text_color_blue))
                           .create();
               }else {
                   // ytName is the area text after the first marker in warnContent, up to any next
                   // marker. For "X管控区Y", split gives [X, Y], so ytName is Y, and it is blanked if
                   // Y holds any digit. Content with neither marker, or with nothing after the
                   // marker, ends in the catch and leaves ytName empty.
                   String ytName = "";
                   try {
                       if (!TextUtils.isEmpty(warnContent)) {
                           String[] split = null;
                           // The first marker is tested before the second, so content holding both
                           // is split on the first.
                           if (warnContent.contains("管控区")) {
                               split = warnContent.split("管控区");
                           } else if (warnContent.contains("区域")) {
                               split = warnContent.split("区域");
                           }
                           if (split.length > 0) {
                               ytName = split[1];
                               if (containDigit(ytName)){
                                   ytName="";
                               }
                           }
                       }
                   }catch (Exception e){
                       // any malformed content leaves the area name empty
                   }

                   // The title is the name followed by an entry or exit label. A warnType of i
                   // picks the entry label and any other value picks the exit label, each followed
                   // by ytName.
                   SpanUtils.with(holder.itemTitle)
                           .append(name)
                           .setForegroundColor(context.getResources().getColor(R.color.text_color_333))
                           .append(warnType.equals("i")?"入区预警" + ytName :"出区预警" + ytName)
                           .setForegroundColor(context.getResources().getColor(R.color.text_color_blue))
                           .create();
               }

               holder.itemCall.setText("" + jsonObject.getString("warnPhone"));
               holder.itemTime.setText("" + jsonObject.getString("intime"));
               holder.see.setText("查看预警位置");
               // In this branch tableName is whatever the row holds, possibly null, and the click
               // handler treats anything but zd_warn_record as a coordinate lookup.
               holder.see.setTag(R.id.tag_first, tableName);
           }
        } else {
            // In the flag-true mode the title is sname plus a space, then content. No tag is set
            // here because this mode's click path never reads it.
            String content = jsonObject.getString("content");
            SpanUtils.with(holder.itemTitle)
                    .append(jsonObject.getString("sname") + " ")
                    .setForegroundColor(context.getResources().getColor(R.color.text_color_333))
                    .append("" + content)
                    .setForegroundColor(context.getResources().getColor(R.color.text_color_blue))
                    .create();
            holder.itemCall.setText("" + jsonObject.getString("phone"));
            holder.itemTime.setText("" + jsonObject.getString("time"));
            holder.see.setText("查看当前位置");
        }
        // The dialog items read itemCall's shown text, so they act on whatever number this row
        // currently displays.
        holder.itemCall.setOnClickListener(v -> {
            new ActionSheetDialog(context)
                    .builder()
                    .setTitle("请选择操作")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("复制手机号", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the displayed text through the platform clipboard service,
                            // then confirms with a success toast.
                            cmb.setText(holder.itemCall.getText());
                            Xtoastutils.success("复制成功");
                        }
                    })
                    .addSheetItem("拨打" + holder.itemCall.getText(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onClick(int which) {
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + holder.itemCall.getText()));
                            context.startActivity(intent);

                        }
                    }).show();
        });
        // readFlag 0 shows the unread badge and any other value hides it. A successful setRead
        // changes it to 1.
        int readFlag = Integer.valueOf(jsonObject.getInteger("readFlag"));
        holder.read.setVisibility(readFlag == 0 ? View.VISIBLE :View.GONE);
        // warnContent is reassigned above, so the lambda needs this single-assignment copy.
        String gatherContent = warnContent;
        // A tap always sends setRead first. Its request runs at the same time as any location
        // request started below and does not wait for it.
        holder.see.setOnClickListener(v -> {
            try {
                setRead(jsonObject.getString("id"), holder,flag,jsonObject);
                String sensitiveId = jsonObject.getString("sensitiveId");
                int frequency = 0;
                // A row without sensitiveId only shows a toast and opens nothing, even though
                // setRead has already been sent.
                if (sensitiveId != null && !sensitiveId.isEmpty()) {
                    if (flag == false) {
                        String tag = (String) holder.see.getTag(R.id.tag_first);
                        // frequency defaults to 0 and is read only in flag-false mode, so
                        // psotPosition always receives 0.
                        if (jsonObject.containsKey("frequency")) {
                            frequency = jsonObject.getInteger("frequency");
                        }
                        // zd_warn_record rows open the map straight away with intentFlag
                        // makeMakerJJ and the raw warnContent JSON as makeArray. Other warning
                        // rows first resolve an address from their current coordinates.
                        if(tag!=null && tag.equals("zd_warn_record")){
                            Intent intent = new Intent(context, SensitiveMapsActivity.class);
                            intent.putExtra("intentFlag", "makeMakerJJ").putExtra("makeArray", gatherContent).putExtra("frequency", frequency);
                            context.startActivity(intent);
                        }else {
                            String currentLocationLon = jsonObject.getString("currentLocationLon");
                            String currentLocationLat = jsonObject.getString("currentLocationLat");
                            psotWranPosition(currentLocationLon,currentLocationLat,jsonObject);
                        }
                    } else {
                        psotPosition(sensitiveId, holder, frequency);
                    }
                } else {
                    // Click handlers already run on the UI thread, so runOnUiThread runs this
                    // toast at once.
                    context.runOnUiThread(() -> {
                        Xtoastutils.info("无目标人员id，无法查看");
                    });
                }
            } catch (Exception e) {


            }

        });
    }
    /**
     * Returns true at the first ASCII '0' to '9' character, so "B2" gives true and "" gives false.
     * Other Unicode digits are not counted, and a null argument throws.
     */
    public static boolean containDigit(String string) {
        boolean flag = false;
        for (int i = 0; i < string.length(); ++i) {
            char c = string.charAt(i);
            if (c >= '0' && c <= '9') {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Posts sensitiveId with locationType 1 to the location query URL, sending the stored token as
     * a header. On code 200 with rows, it opens the map with those rows as makeArray, the given
     * frequency and isShow false.
     */
    private void psotPosition(String sensitiveId, ViewHolder holder, int frequency) {
        // startTime is captured so the response handler can log the elapsed milliseconds.
        long startTime = System.currentTimeMillis();
        LogUtils.iTag("时间", "" + startTime);
        LogUtils.iTag("psotPosition", "url == " + Constant.queryLocation);
        LogUtils.iTag("psotPosition", "sensitiveId == " + sensitiveId +  " locationType ==1");
        // Each call builds its own OkHttpClient rather than sharing one.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("sensitiveId", sensitiveId)
                .add("locationType", String.valueOf(1))

                .build();
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.queryLocation)
                .post(body)
                .build();
        // enqueue runs the request on OkHttp's dispatcher threads, so the callbacks arrive off the
        // UI thread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged and the user sees no message.
                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                long endTime = System.currentTimeMillis();
                LogUtils.iTag("时间", "" + endTime);

                LogUtils.iTag("时间", "" + (endTime - startTime));
                try {
                    // The body is read once here, on the callback thread, and the resulting string
                    // is captured for the UI runnable.
                    String res = response.body().string();
                    LogUtils.iTag("res== ", res);
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                SignState signState = JSONObject.parseObject(res, SignState.class);
                                // Only code 200 with at least one row opens the map. A 200 with an
                                // empty list shows nothing, and any other code shows the
                                // no-address toast.
                                if (signState.getCode() == 200) {
                                    List<SignState.DataBean> data = signState.getData();
                                    if (data.size() > 0) {
                                        LogUtils.e("地址查询", "  ------------ " + JSON.toJSONString(signState.getData().get(0)));
                                        // The beans are serialised back into a fastjson array so
                                        // they can travel as one string extra.
                                        JSONArray arr = JSONArray.parseArray(JSON.toJSONString(data));
                                        if (arr.size() != 0) {
                                            // The badge is hidden locally without waiting for
                                            // setRead's result.
                                            holder.read.setVisibility(View.GONE);
                                            context.startActivity(
                                                    new Intent(context, SensitiveMapsActivity.class)
                                                            .putExtra("intentFlag", "makeMaker")
                                                            .putExtra("makeArray", arr.toString())
                                                            .putExtra("frequency", frequency)
                                                            .putExtra("isShow",false)
                                            );
                                        } else {
                                            Xtoastutils.info("无法获取地址信息");
                                        }
                                    }
                                } else {
                                    Xtoastutils.info("无法获取地址信息");
                                }
                            } catch (Exception e) {
                                // A parse failure shows both an Xtoastutils error and a platform
                                // Toast.
                                LogUtils.e("地址查询", "  ------------ err ==  " + e.getMessage());
                                Xtoastutils.error("查询失败");
                                Toast.makeText(context, "查询失败", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Resolves an address for the warning's current coordinates through HttpHelper with request
     * code 203. It then builds one marker from the row and that address and opens the map with
     * isShow true. Exceptions thrown while starting the request show a failure toast.
     */
    private void psotWranPosition(String currentLocationLon, String currentLocationLat, JSONObject jsonObject) {
        LogUtils.eTag("psotWranPosition", "psotWranPosition---");
        try {
            // fastjson getString returns null for a missing key, so either coordinate can be null
            // here.
            Map<String, Object> params = new HashMap<>(16);
            params.put("warnLon", currentLocationLon);
            params.put("warnLat", currentLocationLat);
            String url = Constant.getWranLocation;

            LogUtils.eTag("psotWranPosition", "psotWranPosition--- url == " + url);
            HttpHelper.doPostParms(context, 203, url, params, WarnLocation.class, new HttpCallBack<WarnLocation>() {
                @Override
                public void onSuccess(int backValue, String json, WarnLocation dataBeans) {
                    LogUtils.eTag("psotWranPosition", "JSON---" + json);
                    LogUtils.eTag("psotWranPosition", dataBeans.getCode() + "----" + dataBeans.getMsg());
                    if (dataBeans.getCode() == 200) {
                        String address = "";
                        // A null warnAddress leaves the address as an empty string rather than
                        // null.
                        if (null != dataBeans.getData().getWarnAddress()) {
                            address = dataBeans.getData().getWarnAddress();
                        }
                        // Several keys are renamed for the map screen: sourceType becomes
                        // sourcetype, warnName becomes sname and currentLocationTime becomes
                        // gpstime.
                        JSONObject object = new JSONObject();
                        object.put("sourcetype", jsonObject.getString("sourceType"));
                        object.put("longitude", currentLocationLon);
                        object.put("latitude", currentLocationLat);
                        object.put("sname", jsonObject.getString("warnName"));
                        object.put("address", address);
                        object.put("gpstime", jsonObject.getString("currentLocationTime"));
                        // frequency falls back to 0 when the row has no such key.
                        object.put("frequency", jsonObject.containsKey("frequency")?jsonObject.getInteger("frequency"):0);
                        object.put("geomType", jsonObject.getString("geomType"));
                        // intime is written inside its own try, so a failure there still lets geom
                        // and radius be added.
                        try {
                            object.put("intime", jsonObject.getString("intime"));
                        }catch (Exception e){

                        }

                        object.put("geom", jsonObject.getString("geom"));
                        object.put("radius", jsonObject.getString("radius"));
                        // The single marker is wrapped in an array so makeArray has the same array
                        // form as the other launches.
                        JSONArray arr = new JSONArray();
                        arr.add(object);
                        context.startActivity(
                                new Intent(context, SensitiveMapsActivity.class)
                                        .putExtra("intentFlag", "makeMaker")
                                        .putExtra("makeArray", arr.toString())
                                        .putExtra("isShow", true)
                        );
                    } else {
                        Xtoastutils.error("查询失败");
                    }
                }

                @Override
                public void onError(int backValue, String err) {
                    LogUtils.eTag("******", err+"-----"+ backValue);
                    Xtoastutils.error("系统繁忙");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Xtoastutils.error("查询失败");
        }
    }

    /**
     * Posts the same coordinates with a raw OkHttp request and the stored token. If the reply
     * holds code 200 and a non-empty warnAddress, it opens the map with one marker built like
     * psotWranPosition's, without frequency and with isShow true.
     */
    private void psotWranPosition2(String currentLocationLon, String currentLocationLat, JSONObject jsonObject) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("warnLon", currentLocationLon)
                .add("warnLat", currentLocationLat)
                .build();
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.getWranLocation)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = null;
                            LogUtil.e("onResponse"," body == " + response.body().string());
                            try {
                                object = JSON.parseObject(response.body().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (response.body().string().contains("200")) {
                                String data = object.getString("data");
                                LogUtil.e("onResponse", "33333333333333 ");
                                if (!TextUtils.isEmpty(data)) {
                                    context.runOnUiThread(() -> {
                                        String warnAddress = JSON.parseObject(data).getString("warnAddress");
                                        if (warnAddress != null) {
                                            if (!TextUtils.isEmpty(warnAddress) && !warnAddress.equals("")) {
                                                LogUtil.e("onResponse", "444444444444444444 " + data);
                                                JSONObject obj = new JSONObject();

                                                obj.put("sourcetype", jsonObject.getString("sourceType"));
                                                obj.put("longitude", currentLocationLon);
                                                obj.put("latitude", currentLocationLat);
                                                obj.put("sname", jsonObject.getString("warnName"));
                                                obj.put("address", warnAddress);
                                                obj.put("gpstime", jsonObject.getString("currentLocationTime"));
                                                obj.put("geomType", jsonObject.getString("geomType"));
                                                try {
                                                    obj.put("intime", jsonObject.getString("intime"));
                                                }catch (Exception e){

                                                }
                                                obj.put("geom", jsonObject.getString("geom"));
                                                obj.put("radius", jsonObject.getString("radius"));
                                                JSONArray arr = new JSONArray();
                                                arr.add(obj);

                                                context.startActivity(
                                                        new Intent(context, SensitiveMapsActivity.class)
                                                                .putExtra("intentFlag", "makeMaker")
                                                                .putExtra("makeArray", arr.toString())
                                                                .putExtra("isShow", true)
                                                );
                                            }
                                        } else {
                                            LogUtil.e("onResponse", "5555555555555555555555 ");
                                            context.runOnUiThread(() -> {
                                                Xtoastutils.info("无法获取地址信息");
                                            });
                                        }
                                    });
                                }
                            } else {
                                // A reply without 200 shows the no-address info toast on the UI
                                // thread.
                                LogUtil.e("onResponse", "6666666666666666666666 ");
                                context.runOnUiThread(() -> {
                                    Xtoastutils.info("无法获取地址信息");
                                });
                            }
                        }catch (Exception e){
                            LogUtil.e("onResponse", " err = "+ e.getMessage());
                        }
                    }
                });

            }
        });
    }

    /**
     * Marks the row read on the server. In warning mode it posts id, plus tableName when present,
     * to setRead; otherwise it posts the id under ids to setRead1. The URL follows the adapter's
     * field and the form fields follow the parameter, and onBindViewHolder passes the field, so
     * the two agree.
     */
    private void setRead(String id, ViewHolder holder,boolean flag,JSONObject jsonObject) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        if (!flag){
            builder.add("id", id);
            if (jsonObject.getString("tableName") != null) {
                builder.add("tableName", jsonObject.getString("tableName"));
            }
        }else {
            builder.add("ids", id);
        }
        RequestBody build = builder.build();

        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(!this.flag?Constant.setRead:Constant.setRead1)
                .post(build)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // If the body cannot be read, object stays null. The exception that follows is
                    // swallowed like any other, so neither UI branch runs.
                    JSONObject object = null;
                    try {
                        object = JSON.parseObject(response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A response code of 200 marks the row read, so its badge stays hidden when
                    // rows are redrawn. Any other code shows it again.
                    int code = object.getInteger("code");
                    // The result is applied on the UI thread because notifyDataSetChanged and
                    // changes to views must run there.
                    context.runOnUiThread(() -> {
                        if (code == 200) {
                            jsonObject.put("readFlag", 1);
                            // notifyDataSetChanged redraws every row, not only the one that was
                            // tapped.
                            notifyDataSetChanged();
                        } else {
                            holder.read.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // mList must not be null, because the constructor stores it without a check.
        return mList.size();
    }

    /**
     * Inner class whose fields are package-private so the generated
     * SensitiveRecyAdapter$ViewHolder_ViewBinding can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.itemCallIv)
        ImageView itemCallIv;
        @BindView(R.id.itemTitle)
        TextView itemTitle;
        @BindView(R.id.itemCall)
        TextView itemCall;
        @BindView(R.id.itemTime)
        TextView itemTime;
        @BindView(R.id.see)
        TextView see;
        @BindView(R.id.read)
        TextView read;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind builds the generated binding, which fills the fields above by id
            // and throws if any view is missing. The Unbinder it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
