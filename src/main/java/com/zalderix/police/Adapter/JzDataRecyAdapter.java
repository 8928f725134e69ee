/*
 * Shows either cell records (JzInfo) or Wi-Fi records (WifiInfoJz) in one RecyclerView, never both
 * at once. Each update method copies the given list into the adapter's own list, sets the static
 * isJz mode flag and redraws. onBindViewHolder and getItemCount then read only the list for the
 * current mode. Every row inflates the same layout, which holds a cell section and a Wi-Fi
 * section, and binding shows one and hides the other.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.R;

import java.util.ArrayList;
import java.util.List;

public class JzDataRecyAdapter extends RecyclerView.Adapter<JzDataRecyAdapter.ViewHolder> {
    /**
     * Updates clear and refill these lists, so the adapter never holds the caller's list. The list
     * of the inactive mode keeps its last contents.
     */
    private List<JzInfo> jzInfos = new ArrayList<>();
    private List<WifiInfoJz> wifiInfoJzs = new ArrayList<>();
    private Context context;
    /**
     * Static, so the mode set through one instance applies to every instance of this adapter; it
     * starts in cell mode.
     */
    private static boolean isJz = true;


    public JzDataRecyAdapter(Context context){
        this.context = context;
    }
    /**
     * Passing an empty list shows no rows, because getItemCount then returns zero.
     */
    public void upDataAdapterJz(List<JzInfo> jzInfos){
        isJz = true;
        this.jzInfos.clear();
        this.jzInfos.addAll(jzInfos);
        notifyDataSetChanged();
    }

    public void upDataAdapterWifi(List<WifiInfoJz> wifiInfoJzs){
        isJz = false;
        this.wifiInfoJzs.clear();
        this.wifiInfoJzs.addAll(wifiInfoJzs);
        notifyDataSetChanged();
    }


    /**
     * Holds the views of both sections of item_jz_recycle, each looked up once by id when the
     * holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView lac;
        TextView ci;
        TextView sid;
        TextView nid;
        TextView bid;
        TextView operator;
        TextView strength;
        TextView frequency;
        TextView pci;
        TextView jd;
        TextView wd;
        TextView time;
        LinearLayout noDx3;
        LinearLayout dx3;
        LinearLayout jz;
        LinearLayout wifi;
        ImageView operatorImg;

        // wifi
        TextView macWifi;
        TextView nameWifi;
        TextView strengthWifi;
        TextView jdWifi;
        TextView wdWifi;
        TextView timeWifi;
        ImageView wifiImg;

        public ViewHolder(View itemView) {
            super(itemView);
            lac = itemView.findViewById(R.id.jz_lac);
            ci = itemView.findViewById(R.id.jz_ci);
            sid = itemView.findViewById(R.id.jz_sid);
            nid = itemView.findViewById(R.id.jz_nid);
            bid = itemView.findViewById(R.id.jz_bid);
            noDx3 = itemView.findViewById(R.id.no_dx3);
            dx3 = itemView.findViewById(R.id.dx3);
            operator = itemView.findViewById(R.id.jz_operator);
            strength = itemView.findViewById(R.id.jz_strength);
            frequency = itemView.findViewById(R.id.jz_fre);
            pci = itemView.findViewById(R.id.jz_pci);
            jd = itemView.findViewById(R.id.jz_jd);
            wd = itemView.findViewById(R.id.jz_wd);
            time = itemView.findViewById(R.id.jz_insert_time);
            operatorImg = itemView.findViewById(R.id.jz_operator_img);
            jz = itemView.findViewById(R.id.jz_jz_layout);
            wifi = itemView.findViewById(R.id.jz_wifi_layout);

            macWifi = itemView.findViewById(R.id.wifi_mac);
            nameWifi = itemView.findViewById(R.id.wifi_name);
            strengthWifi = itemView.findViewById(R.id.wifi_strength);
            jdWifi = itemView.findViewById(R.id.wifi_jd);
            wdWifi = itemView.findViewById(R.id.wifi_wd);
            timeWifi = itemView.findViewById(R.id.wifi_insert_time);
            wifiImg = itemView.findViewById(R.id.wifi_img);
        }
    }
    /**
     * One layout serves both modes, so there is a single view type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jz_recycle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isJz){
            holder.jz.setVisibility(View.VISIBLE);
            holder.wifi.setVisibility(View.GONE);
            // Binding is skipped while the list is empty; otherwise position indexes the current
            // mode's list.
            if (jzInfos.size() > 0){
                JzInfo jzInfo=jzInfos.get(position);
                // An empty bid chooses the no_dx3 group and shows lac and cid in the lac and ci
                // fields. A non-empty bid chooses the dx3 group and puts the same lac and cid
                // values in the sid and nid fields, plus bid. For example, a bid of "" fills lac
                // and ci, while a bid of "12" fills sid, nid and bid.
                if (TextUtils.isEmpty(jzInfo.getBid())){
                    holder.noDx3.setVisibility(View.VISIBLE);
                    holder.dx3.setVisibility(View.GONE);
                    holder.lac.setText(jzInfo.getLac());
                    holder.ci.setText(jzInfo.getCid());
                }else {
                    holder.noDx3.setVisibility(View.GONE);
                    holder.dx3.setVisibility(View.VISIBLE);
                    holder.sid.setText(jzInfo.getLac());
                    holder.nid.setText(jzInfo.getCid());
                    holder.bid.setText(jzInfo.getBid());
                }

                holder.operator.setText(jzInfo.getOperator());
                holder.strength.setText(jzInfo.getStrength());
                holder.frequency.setText(jzInfo.getFrequency());
                holder.pci.setText(jzInfo.getPci());
                String long_Str = String.valueOf(jzInfo.getLon());
                String lat = String.valueOf(jzInfo.getLat());
                holder.jd.setText(long_Str);
                holder.wd.setText(lat);
                holder.time.setText(jzInfo.getInsertTime());

                // The icon is chosen by a substring of the operator name, and the first match
                // wins. When none matches, the image is cleared.
                if (jzInfo.getOperator().contains("移动")){
                    holder.operatorImg.setImageDrawable(context.getDrawable(R.mipmap.icon_operator_cmcc));
                }else if (jzInfo.getOperator().contains("联通")){
                    holder.operatorImg.setImageDrawable(context.getDrawable(R.mipmap.icon_operator_unicom));
                }else if (jzInfo.getOperator().contains("电信")){
                    holder.operatorImg.setImageDrawable(context.getDrawable(R.mipmap.icon_operator_telec));
                }else if (jzInfo.getOperator().contains("广电")){
                    holder.operatorImg.setImageDrawable(context.getDrawable(R.mipmap.guangdian));
                }else {
                    holder.operatorImg.setImageDrawable(null);
                }
            }
        }else {
            // Wi-Fi rows have no operator choice; the icon is always the wftzhen drawable.
            holder.wifi.setVisibility(View.VISIBLE);
            holder.jz.setVisibility(View.GONE);
            if (wifiInfoJzs.size() > 0){
                WifiInfoJz wifiInfoJz = wifiInfoJzs.get(position);
                holder.macWifi.setText(wifiInfoJz.getMac());
                holder.nameWifi.setText(wifiInfoJz.getName());
                holder.strengthWifi.setText(wifiInfoJz.getStrength());
                String long_Str = String.valueOf(wifiInfoJz.getLon());
                String lat = String.valueOf(wifiInfoJz.getLat());
                holder.jdWifi.setText(long_Str);
                holder.wdWifi.setText(lat);
                holder.timeWifi.setText(wifiInfoJz.getInsertTime());
                holder.wifiImg.setImageDrawable(context.getDrawable(R.mipmap.wftzhen));
            }
        }
    }

    @Override
    public int getItemCount() {
        int size;

        // The count follows the mode flag, so it matches the list onBindViewHolder reads.
        if (isJz){
            size = jzInfos.size();
        }else {
            size = wifiInfoJzs.size();
        }
        return size;
    }
}
