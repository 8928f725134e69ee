/*
 * Shows saved location-query records as RecyclerView rows, each with longitude, latitude, query
 * time, address, a delete button and a map button. Rows come from a fastjson JSONArray passed in
 * through setList. In batch mode each row also shows a check image, and its state lives in the
 * static lists JdHistoryFragment.mJdSelectorList (ids) and mJdOptionList (row objects), so
 * selections survive rebinding. Delete asks for confirmation, then posts an encoded request on an
 * OkHttp background thread. It decodes the reply and, back on the UI thread, removes the row and
 * tells the delete listener when the list becomes empty.
 */
package com.zalderix.police.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalderix.police.Fragment.JdHistoryFragment;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.DoubleUtils;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import torvonor.iosdialog.widget.AlertDialog;

public class JdHistoryItemRecyAdapter extends RecyclerView.Adapter<JdHistoryItemRecyAdapter.ViewHolder> {

    private Activity context;
    private JSONArray list;
    /**
     * When true, every bound row shows its check image; changing it through setBatchClick rebinds
     * all rows.
     */
    private Boolean isBatchClick = false;
    private OnDeleteItemListener onDeleteItemListener;
    /**
     * Receives the row's JSON object when its map button is tapped; while it is null, taps do
     * nothing.
     */
    private OnGoMapClicklistener onGoMapClickListener;
    public JdHistoryItemRecyAdapter(Activity context) {
        this.context = context;
    }

    public void setBatchClick(Boolean batchClick) {
        isBatchClick = batchClick;
        notifyDataSetChanged();
    }

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    public void setOnGoMapClickListener(OnGoMapClicklistener onGoMapClickListener) {
        this.onGoMapClickListener = onGoMapClickListener;
    }

    /**
     * Only stores the array and sends no change notification. It must run before the adapter is
     * attached, because getItemCount and onBindViewHolder read list without a null check. A
     * successful delete later edits this same array in place.
     */
    public void setList(JSONArray list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_jd_history_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Reads lon, lat, address, intime and id from the row's JSON object and fills the holder. Any
     * exception in here, such as an element that is not a JSONObject or a coordinate that does not
     * parse as a number, is caught and dropped, and the row keeps whatever was set before the
     * failure.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list.size() > 0) {
            try {
                JSONObject jsonObject = (JSONObject) list.get(position);
                String longitude = jsonObject.getString("lon");
                String addressStr = jsonObject.getString("address");
                String latitude = jsonObject.getString("lat");
                String queryTimeStr = jsonObject.getString("intime");
                String id = jsonObject.getString("id");
                // The check image's tag, "selector" or "unSelector", records the row's state for
                // the click handler below. In batch mode the tag is reset from the shared id list
                // on every bind, so a recycled holder does not keep another row's state.
                if (isBatchClick){
                    holder.checkImage.setVisibility(View.VISIBLE);
                    if (JdHistoryFragment.mJdSelectorList.contains(id)){
                        holder.checkImage.setTag("selector");
                        holder.checkImage.setImageResource(R.mipmap.sel_check);
                    }else {
                        holder.checkImage.setTag("unSelector");
                        holder.checkImage.setImageResource(R.mipmap.sel_nor);
                    }
                }else {
                    holder.checkImage.setVisibility(View.GONE);
                }

                // Coordinates longer than eight characters are parsed and passed through
                // DoubleUtils.keepEightValue; shorter ones are shown as received. For example,
                // "116.3975" (eight characters) stays as it is, while "116.397481" is reformatted.
                if (longitude.length() > 8) {
                    longitude = DoubleUtils.keepEightValue(Double.parseDouble(longitude));
                }

                if (latitude.length() > 8) {
                    latitude = DoubleUtils.keepEightValue(Double.parseDouble(latitude));
                }
                setContent(longitude, holder.longitude, "经度: ");
                setContent(latitude, holder.latitude, "纬度: ");
                setContent(queryTimeStr, holder.queryTime, "查询时间: ");
                setContent(addressStr, holder.address, "详细地址: ");
                // The confirm button calls deleteItem with the id captured at bind time and this
                // adapter's list; the cancel button only closes the dialog.
                holder.delete.setOnClickListener(view -> {
                    new AlertDialog(context).builder()
                            .setTitle("温馨提示")
                            .setMsg("确定要删除该条数据吗")
                            .setNegativeButton("取消", v -> {

                            })
                            .setPositiveButton("确定", v -> {
                                deleteItem(id, holder, list);
                            }).show();
                });

                holder.gotoMap.setOnClickListener(view -> {
                    if (onGoMapClickListener != null) {
                        onGoMapClickListener.onGoMapClick(jsonObject, EventBusConfig.QUERYJD);
                    }
                });

                // The tag decides the toggle. From unSelector, the row object and its id are added
                // to the two shared lists; from selector, both are removed, so the lists change
                // together. Adding does not check for an existing entry.
                holder.checkImage.setOnClickListener(view -> {
                    if (holder.checkImage.getTag().equals("unSelector")){
                        holder.checkImage.setTag("selector");
                        holder.checkImage.setImageResource(R.mipmap.sel_check);
                        JdHistoryFragment.mJdOptionList.add(jsonObject);
                        JdHistoryFragment.mJdSelectorList.add(id);
                    }else if (holder.checkImage.getTag().equals("selector")){
                        holder.checkImage.setTag("unSelector");
                        holder.checkImage.setImageResource(R.mipmap.sel_nor);
                        if (JdHistoryFragment.mJdOptionList.contains(jsonObject)){
                            JdHistoryFragment.mJdOptionList.remove(jsonObject);
                        }

                        if (JdHistoryFragment.mJdSelectorList.contains(id)){
                            JdHistoryFragment.mJdSelectorList.remove(id);
                        }
                    }
                });

            } catch (Exception e) {

            }
        }
    }

    /**
     * Writes the prompt and the value into one TextView as styled text, the prompt in the 666 grey
     * colour and the value in black. Null or empty content is shown as "--".
     */
    private void setContent(String content, TextView textView, String prompt) {
        String contentStr = content;
        if (TextUtils.isEmpty(content)) {
            contentStr = "--";
        }
        SpanUtils.with(textView)
                .append("" + prompt)
                .setForegroundColor(context.getColor(R.color.text_color_666))
                .append(contentStr)
                .setForegroundColor(context.getColor(R.color.black))
                .create();
    }

    /**
     * 删除
     */
    private void deleteItem(String id, ViewHolder holder, JSONArray list) {
        OkHttpClient client = new OkHttpClient();
        JSONObject requestJsonObject = new JSONObject();
        requestJsonObject.put("name", "gps");
        requestJsonObject.put("id", id);
        List<String> requestAESCode = Utils.commitDataEncode(context,
                requestJsonObject.toJSONString());
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("a", requestAESCode.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", requestAESCode.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody requestBody = builder.build();
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.deleteHistory)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the main thread, so toasts go through runOnUiThread.
                // A timeout gets its own message; any other failure gets a general one.
                try {
                    context.runOnUiThread(() -> {
                        if (e instanceof SocketTimeoutException
                                || (e != null && e.getCause() instanceof SocketTimeoutException)) {
                            Xtoastutils.info("网络请求超时，请检查网络连接");
                        } else {
                            Xtoastutils.info("请求失败，请稍后重试)");
                        }
                    });
                } catch (Exception eee) {
                    eee.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Field a of the reply is decrypted with Rsautils.decryptByPublicKey, and the
                    // result is the key Aes.desEncrypt uses on field b to produce the plaintext
                    // JSON. Any error here, including an empty body or a failed decryption, is
                    // caught and dropped without a toast.
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    LogUtils.dTag("基站查询结果", "onResponse: " + jsonObject);
                    String key = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String value = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String decryptStr = Aes.desEncrypt(value, Rsautils.decryptByPublicKey(key)).trim();

                    // The reply is parsed and the list changed on the UI thread, since
                    // RecyclerView adapter data and notifications belong to the main thread.
                    context.runOnUiThread(() -> {
                                JSONObject object = JSON.parseObject(decryptStr);
                                if (object != null) {
                                    String code = object.getString("code");
                                    String msg = object.getString("msg");
                                    // Success is the string "200" in code; any other code shows
                                    // the server's msg, and a null parse result shows nothing.
                                    if (("200").equals(code)) {
                                        // The row is found by its id when the reply arrives. The
                                        // item is removed from the array this adapter shows.
                                        for (int i = 0; i < list.size(); i++) {
                                            Object item = list.get(i);
                                            if (item instanceof JSONObject
                                                    && TextUtils.equals(id, ((JSONObject) item).getString("id"))) {
                                                list.remove(i);
                                                break;
                                            }
                                        }
                                        notifyDataSetChanged();
                                        Xtoastutils.info("删除成功");
                                        // The delete listener is called only once the last row is
                                        // gone, so a parent can react to an empty group.
                                        if (list.size() == 0 && onDeleteItemListener != null) {
                                            onDeleteItemListener.onDeleteItemListener();
                                        }
                                    } else {
                                        Xtoastutils.info(msg);
                                    }
                                }
                            }
                    );
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // setList must have run first; a null list throws here.
        return list.size();
    }

    /**
     * ButterKnife.bind fills these fields through the generated
     * JdHistoryItemRecyAdapter$ViewHolder_ViewBinding, which assigns them directly and so needs
     * them non-private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.longitude)
        TextView longitude;
        @BindView(R.id.latitude)
        TextView latitude;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.queryTime)
        TextView queryTime;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.gotoMap)
        LinearLayout gotoMap;
        @BindView(R.id.mapType)
        TextView mapType;
        @BindView(com.zalderix.safety.R.id.delete)
        LinearLayout delete;
        @BindView(R.id.checkImage)
        ImageView checkImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
