/*
 * Shows JSON records as RecyclerView rows in one of two modes chosen by flag. With flag set, a row
 * reads img, sname, content, phone and time; otherwise it reads warning keys such as warnName,
 * warnContent, warnType, warnPhone and intime. onBindViewHolder fills each row and wires two taps:
 * the phone text opens an action sheet to copy or dial, and the "see" label first posts a read
 * mark through setRead, then fetches a location with psotPosition or psotWranPosition and opens
 * SensitiveMapsActivity with a marker array. All three requests finish on OkHttp threads and
 * change views or records only from a posted UI runnable.
 */
package com.zalderix.police.Adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.zalderix.police.Activity.SensitiveMapsActivity;
import com.zalderix.police.Moudle.SignState;
import com.zalderix.police.Moudle.TogetherBean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import torvonor.iosdialog.widget.ActionSheetDialog;

public class SensitiveOnePersionRecyAdapter extends RecyclerView.Adapter<SensitiveOnePersionRecyAdapter.ViewHolder> {

    public OnItemClickListener onItemClickListener;
    /**
     * Each element is read back as a JSONObject by position. The constructor replaces this empty
     * array with the caller's array, so changes here are visible to the caller.
     */
    private JSONArray list = new JSONArray();
    private Activity context;
    /**
     * Selects the row mode for binding, button texts and which request the "see" tap sends.
     */
    private boolean flag;
    private String userPhone = "";

    public SensitiveOnePersionRecyAdapter(Activity context,
                                          JSONArray list,
                                          boolean flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }

    /**
     * Every row is rebound because the keys read, the title layout and the button texts all depend
     * on flag.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }


    /***
     * 清除集合
     */
    public void clearList() {
        // Empties the same array object the constructor received, then tells RecyclerView to drop
        // all rows.
        list.clear();
        notifyDataSetChanged();
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    @Override
    public SensitiveOnePersionRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.layout_recy_sensitive_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns true at the first ASCII digit, char codes 48 to 57 ('0' to '9'). For example, "ab3"
     * stops at index 2 and gives true, while "" gives false. Digits outside that ASCII range are
     * not counted.
     */
    public static boolean containDigit(String s) {
        boolean containDigit = false;
        for (int i = 0; i < s.length(); ++i) {
            if (s.charAt(i) >= 48 && s.charAt(i) <= 57) {
                containDigit = true;
                break;
            }
        }
        return containDigit;
    }

    @Override
    public void onBindViewHolder(final SensitiveOnePersionRecyAdapter.ViewHolder holder, int position) {
        // The cast expects every element to be a JSONObject.
        JSONObject jsonObject = (JSONObject) list.get(position);
        Log.e("SensitiveAdapter", list.size() + "  ***  " + position);
        // Picks the image key by mode. Glide shows the placeholder while loading and the error
        // image if the load fails.
        String url =
                flag ? jsonObject.getString("img") :
                        jsonObject.getString("sensitiveHeadImage");

        Glide.with(context).load(url).placeholder(R.mipmap.menuload).error(R.mipmap.icon_image_error).into(holder.image);
        String tableName = jsonObject.getString("tableName");
        String sname = null;
        // Warning mode: sname is the first space-separated word of warnName. For example, "A B"
        // gives "A". A non-empty warnName always yields at least one part.
        if (!flag) {
            String warnName = jsonObject.getString("warnName");
            if (!TextUtils.isEmpty(warnName)) {
                String[] split = warnName.split(" ");
                if (split.length > 0) {
                    sname = split[0];
                }
            }
            String warnContent = jsonObject.getString("warnContent");
            LogUtils.e("*************", "warnContent == " + warnContent);
            String warnType = jsonObject.getString("warnType");

            // Gathering records hold JSON in warnContent. It is parsed into a TogetherBean and its
            // three values are joined into one sentence.
            if ("zd_warn_record".equals(tableName)) {
                TogetherBean togetherBean = GsonUtils.fromJson(warnContent, TogetherBean.class);
                String alertMsg = "目标" + togetherBean.getM() + "和" + togetherBean.getC() + "人于" + togetherBean.getT() + "聚集了";
                SpanUtils.with(holder.itemTitle)
                        .setForegroundColor(context.getResources().getColor(R.color.text_color_333))
                        .append(alertMsg)
                        .setForegroundColor(context.getResources().getColor(R.color.text_color_blue))
                        .create();

            } else {
                // With no warnType, the raw warnContent is shown as the title.
                if (warnType == null) {
                    SpanUtils.with(holder.itemTitle)
                            .setForegroundColor(context.getResources().getColor(R.color.text_color_333))
                            .append(warnContent)
                            .setForegroundColor(context.getResources().getColor(R.color.text_color_blue))
                            .create();
                } else {
                    // parkName is the text after the first area marker found. For example,
                    // "X<marker>Y" splits to ["X","Y"] and gives "Y". If "Y" contains a digit, it
                    // is blanked. Any exception in this block leaves parkName as "".
                    String parkName = "";
                    try {
                        String[] arr = null;
                        if (!TextUtils.isEmpty(warnContent)) {
                            if (warnContent.contains("管控区")) {
                                arr = warnContent.split("管控区");
                            } else if (warnContent.contains("区域")) {
                                arr = warnContent.split("区域");
                            }
                            if (arr.length > 0) {
                                parkName = arr[1];
                                if (containDigit(parkName)) {

                                    parkName = "";
                                }
                            } else {

                                parkName = "";
                            }
                        } else {
                            parkName = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A warnType of "i" selects the entry-warning label and any other value
                    // selects the exit label. The park name is appended to the label, after the
                    // person's name.
                    SpanUtils.with(holder.itemTitle)
                            .append(sname)
                            .setForegroundColor(context.getResources().getColor(R.color.text_color_333))
                            .append(warnType.equals("i") ? "入区预警" + parkName : "出区预警" + parkName)
                            .setForegroundColor(context.getResources().getColor(R.color.text_color_blue))
                            .create();
                }
            }
        } else {
            // List mode: the title is sname, a space, then content.
            SpanUtils.with(holder.itemTitle)
                    .append(jsonObject.getString("sname") + " ")
                    .setForegroundColor(context.getResources().getColor(R.color.text_color_333))
                    .append("" + jsonObject.getString("content"))
                    .setForegroundColor(context.getResources().getColor(R.color.text_color_blue))
                    .create();
        }


        // The call icon shows only in warning mode. The phone and time texts come from the mode's
        // own keys.
        holder.itemCallIv.setVisibility(flag ? View.GONE : View.VISIBLE);
        holder.itemCall.setText(flag ? jsonObject.getString("phone") + "" : jsonObject.getString("warnPhone") + "");
        holder.itemTime.setText(flag ? jsonObject.getString("time") + "" : jsonObject.getString("intime") + "");


        // Gathering records get their own button text in either mode. Other records get a text
        // chosen by mode.
        if ("zd_warn_record".equals(tableName)) {
            holder.see.setText("查看聚集位置");
            
        } else {
            holder.see.setText(flag ? "查看当前位置" : "查看预警区域");
        }

        // isFastClick drops taps that come too soon after the previous one.
        holder.itemCall.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                return;
            }
            new ActionSheetDialog(context)
                    .builder()
                    .setTitle("请选择操作")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("复制手机号", ActionSheetDialog.SheetItemColor.Blue, (which) ->
                    {
                        // Copies exactly the phone text shown in the row.
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(holder.itemCall.getText());
                        Xtoastutils.success("复制成功");
                    })
                    .addSheetItem("拨打" + holder.itemCall.getText(), ActionSheetDialog.SheetItemColor.Blue, (which) ->
                    {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + holder.itemCall.getText());
                        intent.setData(data);
                        context.startActivity(intent);

                    })
                    .show();
        });


        // A readFlag of 0 shows the unread marker. setRead later sets it to 1 so rebinding hides
        // it.
        holder.read.setVisibility(jsonObject.getInteger("readFlag") == 0 ? View.VISIBLE : View.GONE);
        // setRead is sent before the sensitiveId check, so a tap marks the row read even when no
        // location can be shown.
        holder.see.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                return;
            }
            // Sends the record's own id to setRead, not its sensitiveId.
            setRead(jsonObject.getString("id"), holder, flag, jsonObject);

            String sensitiveId = jsonObject.getString("sensitiveId");
            if (sensitiveId == null || sensitiveId.isEmpty()) {
                Xtoastutils.info("无目标人员id，无法查看");
                return;
            } else {
                // Warning mode resolves the stored warning coordinates. List mode asks the server
                // for the target's location by sensitiveId.
                if (!flag) {
                    psotWranPosition(jsonObject.getString("currentLocationLon"), jsonObject.getString("currentLocationLat"), jsonObject);
                } else {
                    psotPosition(sensitiveId, holder);
                }
            }
        });

    }


    /**
     * Posts lon/lat and expects JSON with code and data, where data holds warnAddress. On code 200
     * with a non-empty address, it builds one marker object from the record and opens the map with
     * isShow true.
     */
    private void psotWranPosition(String lon, String lat, JSONObject jsonObject) {
        OkHttpClient client = new OkHttpClient();

        FormBody body = new FormBody.Builder()
                .add("warnLon", lon)
                .add("warnLat", lat)
                .build();

        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.getWranLocation)
                .post(body)
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp thread. A failure is only
        // logged, with no message to the user.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject result = null;
                    try {
                        // The response body can be read only once, so it is parsed into result
                        // straight away.
                        result = JSON.parseObject(response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Any code other than 200, or an empty data string, ends in the "no address"
                    // message.
                    if (result.getInteger("code") == 200) {
                        String dataJson = result.getString("data");
                        if (!TextUtils.isEmpty(dataJson)) {
                            // Starting an activity and showing toasts happen on the UI thread.
                            context.runOnUiThread(() -> {
                                String warnAddress = JSON.parseObject(dataJson).getString("warnAddress");

                                if (warnAddress != null) {
                                    if (!TextUtils.isEmpty(warnAddress) && !"".equals(warnAddress)) {

                                        // Copies record fields under the map screen's key names:
                                        // sourceType becomes sourcetype, tableName becomes table,
                                        // warnContent becomes content, warnName becomes sname, and
                                        // currentLocationTime becomes gpstime. lon and lat become
                                        // longitude and latitude.
                                        JSONObject jsonObject1 = new JSONObject();
                                        jsonObject1.put("sourcetype", jsonObject.getString("sourceType"));
                                        jsonObject1.put("longitude", lon);
                                        jsonObject1.put("latitude", lat);
                                        jsonObject1.put("table", jsonObject.getString("tableName"));
                                        jsonObject1.put("content", jsonObject.getString("warnContent"));
                                        jsonObject1.put("sname", jsonObject.getString("warnName"));
                                        jsonObject1.put("address", warnAddress);
                                        jsonObject1.put("gpstime", jsonObject.getString("currentLocationTime"));

                                        jsonObject1.put("geomType", jsonObject.getString("geomType"));
                                        // intime is copied inside its own try, so a failure there
                                        // does not stop the geom and radius copy.
                                        try {
                                            jsonObject1.put("intime", jsonObject.getString("intime"));
                                        } catch (Exception ignored) {
                                        }


                                        jsonObject1.put("geom", jsonObject.getString("geom"));
                                        jsonObject1.put("radius", jsonObject.getString("radius"));

                                        JSONArray jsonArray = new JSONArray();
                                        jsonArray.add(jsonObject1);
                                        // The marker goes in a one-element array, passed as a JSON
                                        // string extra with intentFlag "makeMaker".
                                        context.startActivity(new Intent(context, SensitiveMapsActivity.class).putExtra("intentFlag", "makeMaker").putExtra("makeArray", jsonArray.toString()).putExtra("isShow", true));

                                    }
                                } else {
                                    context.runOnUiThread(() -> {
                                        Xtoastutils.info("无法获取地址信息");
                                    });
                                }
                            });
                        }
                    } else {
                        context.runOnUiThread(() -> {
                            Xtoastutils.info("无法获取地址信息");
                        });
                    }


                } catch (Exception ignored) {
                    // Any exception while handling the response shows the failure toast on the UI
                    // thread.
                    context.runOnUiThread(() -> Xtoastutils.error("查询失败"));
                }

            }
        });
    }


    /**
     * Queries the location for sensitiveId with locationType fixed at 1. It logs the time from
     * building the request to getting the response.
     */
    private void psotPosition(String sensitiveId, ViewHolder holder) {
        long startTime = System.currentTimeMillis();
        LogUtils.iTag("时间", "" + startTime);
        OkHttpClient client = new OkHttpClient();

        FormBody body = new FormBody.Builder()
                .add("sensitiveId", sensitiveId)
                .add("locationType", String.valueOf(1))
                .build();

        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.queryLocation)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                long endTime = System.currentTimeMillis();
                LogUtils.iTag("时间", "" + endTime);
                // Logs the elapsed milliseconds. For example, a start of 1000 and an end of 1350
                // logs 350.
                LogUtils.iTag("时间", "" + (endTime - startTime));
                try {
                    // The body is read on the OkHttp thread. Parsing and view work then move to
                    // the UI thread.
                    String res = response.body().string();
                    LogUtils.iTag("res== ", res);

                    com.zalderix.police.demon.utils.Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Maps the response onto SignState, which exposes a code and a
                                // list of DataBean entries.
                                SignState signState = JSONObject.parseObject(res, SignState.class);
                                // Logs the whole data list before the code check.
                                LogUtils.e("地址查询", "  ------------ " + JSON.toJSONString(signState.getData()));
                                if (signState.getCode() == 200) {
                                    List<SignState.DataBean> data = signState.getData();
                                    if (data.size() > 0) {
                                        // The typed list goes through a JSON string round trip to
                                        // become a JSONArray. This lets it be passed as one string
                                        // extra, with isShow false.
                                        String json = JSON.toJSONString(data);
                                        JSONArray jsonArray = JSONArray.parseArray(json);
                                        if (jsonArray.size() != 0) {
                                            // Hides the unread marker right away, before the map
                                            // opens, without waiting for setRead.
                                            holder.read.setVisibility(View.GONE);
                                            context.startActivity(new Intent(context, SensitiveMapsActivity.class).putExtra("intentFlag", "makeMaker").putExtra("makeArray", jsonArray.toString()).putExtra("isShow", false));
                                        } else {
                                            // Every failing check below shows the same "no
                                            // address" message. A parsing exception shows the
                                            // failure toast instead.
                                            Xtoastutils.info("无法获取地址信息");
                                        }
                                    } else {
                                        Xtoastutils.info("无法获取地址信息");
                                    }
                                } else {
                                    Xtoastutils.info("无法获取地址信息");
                                }
                            } catch (Exception e) {
                                Xtoastutils.error("查询失败");
                                LogUtils.e("地址查询", "  ------------ err ==  " + e.getMessage());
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
     * Warning mode sends id and tableName, list mode sends ids. The body depends on the flag
     * parameter and the endpoint on the field this.flag. onBindViewHolder passes the field, so
     * both pick the same mode there.
     */
    private void setRead(String sensitiveId, ViewHolder holder, boolean flag, JSONObject jsonObject) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        if (!flag) {
            builder.add("id", sensitiveId);
            builder.add("tableName", jsonObject.getString("tableName"));
        } else {
            builder.add("ids", sensitiveId);
        }

        FormBody body = builder.build();
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(!this.flag ? Constant.setRead : Constant.setRead1)
                .post(body)
                .build();
        // Only a code of 200 changes the row. A network failure is logged and leaves the marker as
        // it was.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject result = null;
                    try {
                        result = JSON.parseObject(response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // views may only be changed on the main thread
                    if (result.getInteger("code") == 200) {
                        context.runOnUiThread(() -> {
                            // Writes readFlag into the shared record so the next bind hides the
                            // marker. The full notify rebinds every row.
                            jsonObject.put("readFlag", 1);
                            notifyDataSetChanged();
                        });
                    } else {
                        // Any other code shows the unread marker again, which psotPosition may
                        // already have hidden.
                        context.runOnUiThread(() -> holder.read.setVisibility(View.VISIBLE));

                    }

                } catch (Exception ignored) {
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // Row count follows the backing array, including its state after clearList.
        return list.size();
    }

    /**
     * Holds one row's views. ButterKnife fills them through the generated binding class.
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fails with an exception if the inflated layout lacks any of the annotated
            // ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
