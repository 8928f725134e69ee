/*
 * Shows captured Wi-Fi records in a RecyclerView: MAC, name, strength, longitude, latitude and
 * insert time. The adapter owns its list, and upDataAdapterWifi replaces the whole list and
 * triggers a redraw. Coordinates are cut to a fixed number of characters for display.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.R;

import java.util.ArrayList;
import java.util.List;

public class JzWifiDataRecyAdapter extends RecyclerView.Adapter<JzWifiDataRecyAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so nothing is shown until the first upDataAdapterWifi call.
     */
    private List<WifiInfoJz>wifiInfoJzs  = new ArrayList<>();
    public  JzWifiDataRecyAdapter(Context  ctx){
        this.context = ctx;
    }
    /**
     * Copies the items, so the caller can change its own list afterwards without affecting the
     * display until the next call.
     */
    public void upDataAdapterWifi(List<WifiInfoJz>  wifiInfoJzs){

        this.wifiInfoJzs.clear();
        this.wifiInfoJzs.addAll(wifiInfoJzs);
        notifyDataSetChanged();
    }
    @Override
    public JzWifiDataRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_jz_recycle_wifi, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JzWifiDataRecyAdapter.ViewHolder holder, int position) {
        // getItemCount already returns zero for an empty list, so this check only guards against a
        // bind with no data.
        if(wifiInfoJzs.size()>0 ){
            WifiInfoJz wifiInfoJz = wifiInfoJzs.get(position);

            holder.macWifi.setText(wifiInfoJz.getMac());
            holder.nameWifi.setText(wifiInfoJz.getName());
            holder.strengthWifi.setText(wifiInfoJz.getStrength());
            // Coordinates are cut by characters, not by decimal places, and are never rounded.
            // Longitude keeps 9 characters: 116.39748123 becomes "116.39748". Latitude keeps 8:
            // 39.9087123 becomes "39.90871". A minus sign counts toward the limit.
            String jdd = String.valueOf(wifiInfoJz.getLon());
            String wdd = String.valueOf(wifiInfoJz.getLat());
            String jdd_sub = jdd.length() > 9 ? jdd.substring(0, 9) : jdd;
            String wdd_sub = wdd.length() > 8 ? wdd.substring(0, 8) : wdd;
            holder.jdWifi.setText(jdd_sub);
            holder.wdWifi.setText(wdd_sub);

            holder.timeWifi.setText( wifiInfoJz.getInsertTime());

        }
    }

    @Override
    public int getItemCount() {
        return wifiInfoJzs.size();
    }

    /**
     * Caches the six text views found once per holder, so binding skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView macWifi,nameWifi,strengthWifi,jdWifi,wdWifi,timeWifi;
        public ViewHolder(View itemView) {
            super(itemView);
            macWifi = itemView.findViewById(R.id.wifi_mac);
            nameWifi = itemView.findViewById(R.id.wifi_name);
            strengthWifi =  itemView.findViewById(R.id.wifi_strength);
            jdWifi =  itemView.findViewById(R.id.wifi_jd);
            wdWifi =  itemView.findViewById(R.id.wifi_wd);
            timeWifi =  itemView.findViewById(R.id.wifi_insert_time);
        }
    }
}
