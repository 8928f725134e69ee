/*
 * Shows cell-site history records from a fastjson JSONArray as RecyclerView rows and handles each
 * row's actions. onBindViewHolder reads a record's string fields, fills the labels, picks an icon
 * and label set from the operator, and wires handlers for folding, batch selection, opening on the
 * map and deleting. Batch selection lives in the static lists of JzHistoryFragment, which this
 * adapter shares with that fragment. The map and delete actions post encoded form fields a and b
 * with OkHttp, decode the a/b reply on the callback thread, and report through the listeners.
 */
package com.zalderix.police.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalderix.police.Fragment.JzHistoryFragment;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.DoubleUtils;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;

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

public class JzHistoryItemRecyAdapter extends RecyclerView.Adapter<JzHistoryItemRecyAdapter.ViewHolder> {
    /**
     * Rows shown by the adapter. setList keeps the caller's array itself, so deleteItem's removals
     * also change the array the caller holds.
     */
    private  JSONArray list;
    private  Activity context;
    private  OnGoMapClicklistener onGoMapClickListener;
    private  OnDeleteItemListener onDeleteItemListener;
    /**
     * Batch-selection mode. When it is true, every bound row shows its check image. A change takes
     * effect only when rows are bound again.
     */
    private Boolean isBatchClick=false;
    public JzHistoryItemRecyAdapter(Activity context) {
        // The wait dialog is built once here. updateItem shows it, and its callbacks dismiss it.
        waitDialog = new WaitDialog.Builder(context)
                .setMessage("正在更新数据，请稍候...")
                .create();
        this.context = context;
    }

    public void setBatchClick(Boolean batchClick) {
        isBatchClick = batchClick;
    }

    public  void  setOnDeleteItemListener(OnDeleteItemListener listener){
        this.onDeleteItemListener = listener;
    }

    public void setOnGoMapClickListener(OnGoMapClicklistener onGoMapClickListener) {
        this.onGoMapClickListener = onGoMapClickListener;
    }

    /**
     * Replaces the rows without notifying the RecyclerView, so refreshing the display is left to
     * the caller.
     */
    public void setList(JSONArray list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_jz_history_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty list binds nothing. The try around the body swallows any exception, so a bad
        // record leaves the row partly bound with values from its last use.
        if(list.size()>0){
            try{
                // Reset first because holders are reused. Only the eCGI and BSID branches below
                // make this view visible again.
                holder.ecgiBsid.setVisibility(View.GONE);
                // Every field is read with getString, so a missing key gives null. A null form
                // makes form.equals throw, and the catch then skips the rest of the bind.
                JSONObject bean = (JSONObject) list.get(position);
                String rsrq = bean.getString("rsrq");
                String form = bean.getString("form");
                String tableName = bean.getString("data_source");
                String lteEnb = bean.getString("lte_enb");
                String lacorsid = bean.getString("lacorsid");
                String pci = bean.getString("pci");
                String lon = bean.getString("lon");
                String cellorbid = bean.getString("cellorbid");
                String nid = bean.getString("nid");
                String mnc = bean.getString("mnc");
                String band = bean.getString("band");
                String sinr = bean.getString("sinr");
                String collectTime = bean.getString("collect_time");
                String address = bean.getString("address");
                String lat = bean.getString("lat");
                String rsrp = bean.getString("rsrp");
                String operator = bean.getString("operator");
                String largCellid = bean.getString("lte_cell");
                String id = bean.getString("id");
                String arfcn = bean.getString("arfcn");
                String radix = bean.getString("radix");

                // In batch mode, the check mark shows whether the record id is in
                // JzHistoryFragment.mJzSelectorList. The tag stores the same state for the click
                // handler below.
                if(isBatchClick){
                    holder.checkImage.setVisibility(View.VISIBLE);
                    if(JzHistoryFragment.mJzSelectorList.contains(id)){
                        holder.checkImage.setImageResource(R.mipmap.sel_check);
                        holder.checkImage.setTag("selector");
                    }else{
                        holder.checkImage.setImageResource(R.mipmap.sel_nor);
                        holder.checkImage.setTag("unSelector");
                    }
                }else{
                    holder.checkImage.setVisibility(View.GONE);
                }

                //查询制式 以及请求结果类型
                if(form.equals("LAC/CID")){
                    // form picks the block. LAC/CID shows normalLayout. eCGI and BSID hide it and
                    // show cellorbid with a matching prefix in ecgiBsid. Any other value leaves
                    // normalLayout as the reused holder had it.
                    holder.normalLayout.setVisibility(View.VISIBLE);
                    holder.ecgiBsid.setVisibility(View.GONE);
                }else if(form.equals("eCGI")){
                    holder.normalLayout.setVisibility(View.GONE);
                    holder.ecgiBsid.setVisibility(View.VISIBLE);
                    String id1 = TextUtils.isEmpty(cellorbid)?"--":cellorbid;
                    setTextConetnt(id1,holder.ecgiBsid,"ECGI:");
                }else if(form.equals("BSID")){
                    holder.normalLayout.setVisibility(View.GONE);
                    holder.ecgiBsid.setVisibility(View.VISIBLE);
                    String id1 = TextUtils.isEmpty(cellorbid)?"--":cellorbid;
                    setTextConetnt(id1,holder.ecgiBsid,"BSID:");
                }

                // collect_points holds a JSON array as a string. The row counts as having
                // collected data only if it parses to a non-empty array: "[]", null and "" all
                // give false. Text that is not an array makes parseArray throw, which ends the
                // bind.
                boolean hasJsCollect = true;
                String collectPoints = bean.getString("collect_points");
                if(!TextUtils.isEmpty(collectPoints)){
                    JSONArray collect = JSONArray.parseArray(collectPoints);
                    if(collect==null||collect.size()==0){
                        hasJsCollect = false;
                    }else{
                        hasJsCollect = true ;
                    }
                }else{
                    hasJsCollect = false;
                }
                // These follow hasJsCollect, but foldLayout is hidden again further down, so every
                // bind starts folded.
                holder.cjDate.setVisibility(hasJsCollect?View.VISIBLE:View.GONE );
                holder.dateTv.setVisibility(hasJsCollect?View.VISIBLE:View.GONE );
                holder.foldLayout.setVisibility(hasJsCollect?View.VISIBLE:View.GONE );

                TextView textView=new TextView(context);
                textView.setText(operator);
                Drawable drawable = null;
                // The operator decides the icon and the labels. The SID/NID/BID case uses three
                // fields: lacorsid, nid and cellorbid. Any other value leaves drawable null, so
                // the icon is cleared and the LAC/CID texts are not rewritten. A null operator
                // is treated like any other value.
                switch (operator==null?"":operator){
                    case "中国移动":
                        drawable = context.getResources().getDrawable(R.mipmap.mobile);
                        holder.bidTv.setVisibility(View.GONE);
                        setTextConetnt(lacorsid,holder.lacTv,"LAC: ");
                        setTextConetnt(cellorbid,holder.CidTv,"CID: ");
                        break;
                    case "中国联通":
                        drawable = context.getResources().getDrawable(R.mipmap.liantong);
                        holder.bidTv.setVisibility(View.GONE);
                        setTextConetnt(lacorsid,holder.lacTv,"LAC: ");
                        setTextConetnt(cellorbid,holder.CidTv,"CID: ");
                        break;
                    case "中国电信":
                        drawable = context.getResources().getDrawable(R.mipmap.dianxin);
                        holder.bidTv.setVisibility(View.VISIBLE);
                        setTextConetnt(lacorsid,holder.lacTv,"SID:");
                        setTextConetnt(nid,holder.CidTv,"NID:");
                        setTextConetnt(cellorbid,holder.bidTv,"BID:");
                        break;
                    case "中国广电":
                        drawable = context.getResources().getDrawable(R.mipmap.guangdian);
                        holder.bidTv.setVisibility(View.GONE);
                        setTextConetnt(lacorsid,holder.lacTv,"LAC: ");
                        setTextConetnt(cellorbid,holder.CidTv,"CID: ");
                        break;
                }
                holder.typeIv.setBackgroundDrawable(drawable);

                // An empty or null operator is shown as " -- ". This replacement runs after the
                // switch, so the switch still sees the raw value.
                operator = TextUtils.isEmpty(operator)?" -- ":operator;
                holder.typeTv.setText(operator);

                // Only strings longer than 8 characters go through DoubleUtils.keepEightValue;
                // shorter ones are shown as received. A value that does not parse as a double
                // is also shown as received.
                if(!TextUtils.isEmpty(lon)&&lon.length()>8){
                    try{ lon = DoubleUtils.keepEightValue(Double.valueOf(Double.parseDouble(lon))); }catch(NumberFormatException ignored){}
                }
                if(!TextUtils.isEmpty(lat)&&lat.length()>8){
                    try{ lat = DoubleUtils.keepEightValue(Double.parseDouble(lat)); }catch(NumberFormatException ignored){}
                }
                // Placeholders are set after the decimal formatting, so "--" is never parsed as a
                // number.
                lat = TextUtils.isEmpty(lat)?"--":lat;
                lon = TextUtils.isEmpty(lon)?"--":lon;
                address = TextUtils.isEmpty(address)?"--":address;
                holder.latitude.setText(lat);
                holder.longitude.setText(lon);
                holder.location.setText(address);
                collectTime = TextUtils.isEmpty(collectTime)?"--":collectTime;
                holder.cjDate.setText(collectTime);
                // Each bind resets the row to folded. arrowTv's text also records the state:
                // "hind" means folded and "open" means unfolded. The click handler reads that
                // text.
                holder.foldLayout.setVisibility(View.GONE);
                holder.arrowIv.setImageResource(R.mipmap.up_arrow);
                holder.arrowTv.setText("hind");



                // Copied into a final local so the click lambda can capture it.
                boolean finalHasJsCollect = hasJsCollect;
                // Toggles between the two arrowTv states. Without collected data, the handler only
                // shows a toast, and foldLayout stays hidden.
                holder.upArrow.setOnClickListener(view -> {
                    if(finalHasJsCollect){
                        if(holder.arrowTv.getText().equals("hind")){
                            holder.foldLayout.setVisibility(View.VISIBLE);
                            holder.arrowIv.setImageResource(R.mipmap.down_arrow);
                            holder.arrowTv.setText("open");
                        } else if(holder.arrowTv.getText().equals("open")){
                            holder.foldLayout.setVisibility(View.GONE);
                            holder.arrowIv.setImageResource(R.mipmap.up_arrow);
                            holder.arrowTv.setText("hind");
                        }
                    }else{
                        Xtoastutils.info("无实采数据，暂无更多信息");
                    }
                });

                // radix is joined to the suffix before the empty check, so a null radix shows as
                // the text "null" followed by the suffix, not " -- ".
                setTextConetnt( radix +"进制",holder.hex,"查询制式:");
                setTextConetnt(rsrp,holder.strength,"信号强度:");
                setTextConetnt(rsrq,holder.rsrq,"Rsrq:");
                setTextConetnt(sinr,holder.sinr,"Sinr:");
                setTextConetnt(arfcn,holder.pindian,"频点:");
                setTextConetnt(band,holder.pinduan,"频段:");
                setTextConetnt(pci,holder.pci,"Pci/Psc/Bsic:");



                // The remark line shows only when casrRemark is non-empty. The same value is
                // captured for the map handler, which passes it to updateItem.
                String casrRemark = bean.getString("casrRemark");
                if(!TextUtils.isEmpty(casrRemark)){
                    holder.notice.setVisibility(View.VISIBLE);
                    setTextConetnt(casrRemark,holder.notice,"备注:");
                }else{
                    holder.notice.setVisibility(View.GONE);
                }

                // Nothing happens unless a map listener is set. With a listener, updateItem first
                // refreshes this record from the server and then hands the result to the listener.
                holder.gotoMap.setOnClickListener(view -> {
                    if(onGoMapClickListener!=null){
                        LogUtils.iTag("当前备注",casrRemark);
                        updateItem(bean,casrRemark);
                    }
                });

                // Asks for confirmation. Only the positive button calls deleteItem, passing this
                // record's id and the list as it was when the row was bound.
                holder.delete.setOnClickListener(view -> new AlertDialog(context).builder()
                        .setTitle("温馨提示")
                        .setMsg("确定要删除该条数据吗")
                        .setNegativeButton("取消", view13 -> {
                        })
                        .setPositiveButton("确定", view12 -> deleteItem(id,holder,list)).show());

                // Each toggle adds or removes both the record object and its id in the shared
                // fragment lists, so the two lists stay in step. The tag set during bind decides
                // which way the toggle goes.
                holder.checkImage.setOnClickListener(v ->{
                    if(holder.checkImage.getTag().equals("unSelector")){
                        holder.checkImage.setTag("selector");
                        holder.checkImage.setImageResource(R.mipmap.sel_check);
                        JzHistoryFragment.mJzOptionList.add(bean);
                        JzHistoryFragment.mJzSelectorList.add(id);
                    }else if(holder.checkImage.getTag().equals("selector")){
                        holder.checkImage.setTag("unSelector");
                        holder.checkImage.setImageResource(R.mipmap.sel_nor);
                        if(JzHistoryFragment.mJzOptionList.contains(bean)) JzHistoryFragment.mJzOptionList.remove(bean) ;
                        if(JzHistoryFragment.mJzSelectorList.contains(id)) JzHistoryFragment.mJzSelectorList.remove(id);
                    }
                });
            }catch(Exception e){
            }
        }
    }


    /**
     * Builds a LAC/CID query from the record's operator and cell fields and posts it. The server's
     * fresh data, or the original record if the refresh fails, goes to onGoMapClickListener with
     * EventBusConfig.QUERYJZ.
     */
    private  void updateItem( JSONObject bean,String casrRemark){
        waitDialog.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        JSONObject params = new JSONObject();
        String openid = Sputils.get("openid", "");
        String operator = bean.getString("operator");
        String radix = bean.getString("radix");
        String logId = bean.getString("id");
        params.put("radix",radix);
        params.put("wxid",openid);
        params.put("logId",logId);
        params.put("form","LAC/CID");
        String lacorsid = bean.getString("lacorsid");
        String cellorbid = bean.getString("cellorbid");
        String nid = bean.getString("nid");
        // Example: lacorsid 1234 and cellorbid 5678 give baseStation "1234,5678". The third
        // operator case puts nid between them, as "1234,nid,5678". Any other operator sends a null
        // baseStation and no mnc, and a null operator throws before the dialog's request is sent.
        String baseStation = null;
        if(operator.equals("中国移动")){
            params.put("mnc","0");
            baseStation = lacorsid+","+cellorbid;
        }else if(operator.equals("中国联通")){
            params.put("mnc","1");
            baseStation = lacorsid+","+cellorbid;
        }else if(operator.equals("中国电信")){
            params.put("mnc","11");
            baseStation = lacorsid+","+nid+","+cellorbid;
        }else if(operator.equals("中国广电")){
            params.put("mnc","15");
            baseStation = lacorsid+","+cellorbid;
        }
        params.put("baseStation",baseStation);
        params.put("amount","1");

        // commitDataEncode returns a list whose element 1 is sent as form field a and element 0 as
        // field b. Line separators are removed from both before sending.
        List<String> encode = Utils.commitDataEncode(context,params.toJSONString());

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("a", encode.get(1).replaceAll(System.getProperty("line.separator"), ""));
        formBody.add("b",encode.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody body = formBody.build();

        // The token header comes from the MMKV key singletoken, and an empty string is sent if it
        // is unset.
        Request build = new Request.Builder().addHeader("token",MMKVUtil.get("singletoken",""))
                .url(Constant.jzQueryUpdata)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(build);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // On failure, this only dismisses the dialog and shows a toast for a timeout. The
                // map listener is not called, so nothing opens.
                try {
                    context.runOnUiThread(() -> {
                        if(waitDialog.isShowing()){ waitDialog.dismiss();}
                        if(e!=null){
                            if(e instanceof SocketTimeoutException){
                                Xtoastutils.info("网络请求超时，请检查网络连接");
                            }
                        }else{
                            Xtoastutils.info("请求失败，请稍后重试)");
                        }
                    });
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
            @Override
            public void onResponse(@NonNull Call call,@NonNull Response response) {
                try {
                    // Dismissing the dialog is posted to the UI thread, while parsing goes on here
                    // on the OkHttp callback thread.
                    context.runOnUiThread(() -> {
                        if(waitDialog.isShowing()){ waitDialog.dismiss();}
                    });
                    JSONObject result = JSON.parseObject(response.body().string());
                    LogUtils.dTag("基站查询结果","onResponse: " + result);
                    String encodeKey = result.getString("a");
                    String encodeResult = result.getString("b");
                    encodeKey =encodeKey.replaceAll(System.getProperty("line.separator"), "");
                    encodeResult =encodeResult.trim().replaceAll(System.getProperty("line.separator"), "");
                    // The reply's a field is passed through Rsautils.decryptByPublicKey, and the
                    // result is used with Aes.desEncrypt on b to get JSON text. Empty text ends
                    // the callback without calling the listener.
                    String plaintText = Aes.desEncrypt(encodeResult, Rsautils.decryptByPublicKey(encodeKey)).trim();
                    if(!TextUtils.isEmpty(plaintText)){
                        JSONObject content = JSON.parseObject(plaintText);
                        Integer code = content.getInteger("code");
                        // code is unboxed here, so a missing code throws and reaches the catch,
                        // which falls back to the original record.
                        if(code==200){
                            String data = content.getString("data");
                            if(!TextUtils.isEmpty(data)){
                                JSONObject data1 = JSON.parseObject(data);
                                // getBooleanValue gives false when success is missing, so that
                                // case uses the fallback branch.
                                Boolean success = data1.getBooleanValue("success");
                                if(success){
                                    // The remark is copied into the server data only when it is
                                    // non-empty, so the map receives the note shown on the row.
                                    if(!TextUtils.isEmpty(casrRemark)){
                                        data1.put("casrRemark",casrRemark);
                                        LogUtils.iTag("当前备注","传递时"+casrRemark);
                                    }
                                    // This call runs on the OkHttp callback thread, unlike the
                                    // fallback calls, which are posted to the UI thread.
                                    onGoMapClickListener.onGoMapClick(data1, EventBusConfig.QUERYJZ);
                                }else{
                                    context.runOnUiThread(() -> {
                                        Xtoastutils.info("数据更新失败,按原始数据展示");
                                        onGoMapClickListener.onGoMapClick(bean, EventBusConfig.QUERYJZ);
                                    });
                                }
                            }else{
                                context.runOnUiThread(() -> {
                                    Xtoastutils.info("数据更新失败,按原始数据展示");
                                    onGoMapClickListener.onGoMapClick(bean, EventBusConfig.QUERYJZ);
                                });
                            }
                        }else{
                            context.runOnUiThread(() -> {
                                Xtoastutils.info("数据更新失败,按原始数据展示");
                                onGoMapClickListener.onGoMapClick(bean, EventBusConfig.QUERYJZ);
                            });
                        }
                    }



                } catch (Exception exception) {
                    // Any exception while reading, decoding or parsing the reply shows a toast and
                    // sends the original record to the listener.
                    context.runOnUiThread(() -> {
                        Xtoastutils.info("数据更新失败,按原始数据展示");
                        onGoMapClickListener.onGoMapClick(bean, EventBusConfig.QUERYJZ);
                    });
                }
            }
        });

    }




    /**
     * Writes the title in grey and the value in black as one styled text. Empty or null data is
     * shown as " -- ". Example: ("", tv, "LAC: ") shows "LAC:  -- ".
     */
    private void setTextConetnt(String data,TextView target,String title){
        String content = TextUtils.isEmpty(data)?" -- ":data;
        SpanUtils.with(target)
                .append(""+title).setForegroundColor(context.getColor(R.color.text_color_666))
                .append(content).setForegroundColor(context.getColor(R.color.black))
                .create();
    }


    /**
     * Created in the constructor. Only updateItem shows it, and only updateItem's callbacks
     * dismiss it.
     */
    public BaseDialog waitDialog;
    /**
     * Asks the server to delete one record by id, with name set to base_station. On code 200, it
     * removes the record from list, refreshes all rows, and tells onDeleteItemListener when no
     * rows remain.
     */
    private void deleteItem(String id, ViewHolder holder, JSONArray list) {
        OkHttpClient okHttpClient = new OkHttpClient();
        JSONObject params = new JSONObject();
        params.put("name","base_station");
        params.put("id",id);

        // The request body is encoded the same way as in updateItem: element 1 goes to field a and
        // element 0 to field b.
        List<String> encode = Utils.commitDataEncode(context,params.toJSONString());

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("a", encode.get(1).replaceAll(System.getProperty("line.separator"), ""));
        formBody.add("b",encode.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody body = formBody.build();

        Request build = new Request.Builder().addHeader("token",MMKVUtil.get("singletoken",""))
                .url(Constant.deleteHistory)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(build);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    // A network failure only shows a toast. The row stays in the list.
                    context.runOnUiThread(() -> Xtoastutils.info("操作失败，稍后重试"));
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
            @Override
            public void onResponse(@NonNull Call call,@NonNull Response response) {
                try {
                    // The reply is decoded as in updateItem: a goes through Rsautils to give the
                    // value used with Aes.desEncrypt on b.
                    JSONObject result = JSON.parseObject(response.body().string());
                    LogUtils.dTag("基站查询结果","onResponse: " + result);
                    String encodeKey = result.getString("a");
                    String encodeResult = result.getString("b");
                    String mIV = Rsautils.decryptByPublicKey(encodeKey.replaceAll(System.getProperty("line.separator"), ""));
                    String valueData = Aes.desEncrypt(encodeResult.trim().replaceAll(System.getProperty("line.separator"), ""), mIV).trim();
                    context.runOnUiThread(() -> {
                        JSONObject data = JSON.parseObject(valueData);
                        if(data!=null){
                            // code is read as a string, so "200".equals matches whether the server
                            // sends the value as a number or as text.
                            String code = data.getString("code");
                            String msg = data.getString("msg");
                            if("200".equals(code)){
                                // The position is looked up by id when the response arrives, so
                                // it follows any move of the row since the click.
                                int position = -1;
                                for(int i=0;i<list.size();i++){
                                    if(id.equals(list.getJSONObject(i).getString("id"))){ position = i; break; }
                                }
                                if(position>=0) list.remove(position);
                                // Every row is rebound. If the id is no longer in the list,
                                // nothing is removed, but the success toast still shows.
                                notifyDataSetChanged();
                                Xtoastutils.info("删除成功");
                                // The delete listener fires only when this removal leaves the list
                                // empty.
                                if(list.size()==0){
                                    if(onDeleteItemListener!=null){
                                        onDeleteItemListener.onDeleteItemListener();
                                    }
                                }
                            }else{
                                // For any other code, the server's msg is shown as a toast and the
                                // list is left unchanged.
                                Xtoastutils.info(msg);
                            }
                        }
                    });

                } catch (Exception exception) {
                    context.runOnUiThread(() -> Xtoastutils.info("操作失败，稍后重试"));
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // list starts null, so setList must be called before the RecyclerView asks for the count.
        return list.size();
    }

    /**
     * Views are bound by ButterKnife. Some ids come from com.zalderix.safety.R, so the item layout
     * must contain those ids as well.
     */
    public class ViewHolder  extends RecyclerView.ViewHolder{

        @BindView(R.id.lacTv)
        TextView lacTv;
        @BindView(R.id.hex)
        TextView hex;
        @BindView(R.id.CidTv)
        TextView CidTv;
        @BindView(R.id.bidTv)
        TextView bidTv;
        @BindView(R.id.cjDate)
        TextView cjDate;
        @BindView(com.zalderix.safety.R.id.tips2)
        TextView dateTv;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.longitude)
        TextView longitude;
        @BindView(R.id.latitude)
        TextView latitude;
        @BindView(R.id.tips6)
        TextView strength;
        @BindView(R.id.tips7)
        TextView rsrq;
        @BindView(com.zalderix.safety.R.id.tips8)
        TextView sinr;
        @BindView(R.id.pindian)
        TextView pindian;
        @BindView(R.id.pinduan)
        TextView pinduan;
        @BindView(R.id.pci)
        TextView pci;
        @BindView(R.id.foldLayout)
        ConstraintLayout foldLayout;
        @BindView(R.id.gotoMap)
        LinearLayout gotoMap;
        @BindView(R.id.mapType)
        TextView mapType;
        @BindView(com.zalderix.safety.R.id.delete)
        LinearLayout delete;
        @BindView(R.id.arrowIv)
        ImageView arrowIv;
        @BindView(R.id.arrowTv)
        TextView arrowTv;
        @BindView(R.id.upArrow)
        LinearLayout upArrow;
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.typeIv)
        ImageView typeIv;
        @BindView(R.id.checkImage)
        ImageView checkImage;
        @BindView(R.id.ecgiBsid)
        TextView ecgiBsid;
        @BindView(R.id.notice)
        TextView notice;
        @BindView(R.id.normalLayout)
        ConstraintLayout normalLayout;


        /**
         * ButterKnife.bind fills the annotated fields above through the generated binding class,
         * so every id must exist in the inflated item layout.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
