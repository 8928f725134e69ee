/*
 * Shows query history grouped by day. Each outer row has a date header built from checkTime and
 * weekDay and a nested RecyclerView. That list's rows come from the group's data field, a JSON
 * string parsed into a JSONArray and handed to a new JdHistoryItemRecyAdapter. The batch flag set
 * here is passed down to each child adapter on bind, and the child's map clicks are forwarded to
 * OnItemClickListener. When a child's last row is deleted, the group's header is hidden.
 */
package com.zalderix.police.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

public class JdRecyAdapter extends RecyclerView.Adapter<JdRecyAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Activity context;
    private JSONArray list;
    private Boolean isBatchClick = false;

    /**
     * The array is kept by reference, so later changes to it appear only after a notify call.
     */
    public JdRecyAdapter(Activity context, JSONArray list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rebinding every group builds each child adapter again with the new batch flag.
     */
    public void setBatchClick(Boolean batchClick) {
        isBatchClick = batchClick;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recy_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each element must be a JSONObject, or the cast throws; a null element is skipped.
        JSONObject jsonObject = (JSONObject) list.get(position);
        if (jsonObject != null) {
            String date = jsonObject.getString("checkTime")
                    + "  " + jsonObject.getString("weekDay");
            String data = jsonObject.getString("data");
            holder.date.setText(date);
            holder.date.setVisibility(View.VISIBLE);
            // Clearing the adapter first stops a recycled holder from still showing the previous
            // group's rows.
            holder.recyclerView.setAdapter(null);
            if (data != null && !TextUtils.isEmpty(data)) {
                // A new child adapter is made on every bind. If "data" is missing or empty, the
                // nested list is left without an adapter.
                JSONArray dateList = JSONArray.parseArray(data);
                if (dateList != null && dateList.size() > 0) {
                    JdHistoryItemRecyAdapter adapter = new JdHistoryItemRecyAdapter(context);
                    adapter.setList(dateList);
                    // The cache size equals the row count, so every child row view is kept instead
                    // of recycled.
                    holder.recyclerView.setItemViewCacheSize(dateList.size());
                    holder.recyclerView.setAdapter(adapter);
                    adapter.setBatchClick(isBatchClick);
                    adapter.notifyDataSetChanged();
                    adapter.setOnGoMapClickListener(((resultList, type) -> {
                        if (onItemClickListener != null){
                            onItemClickListener.onItemClickListener(resultList, type);
                        }
                    }));
                    // The header is hidden as soon as the child list is empty. HINDSHOW is posted
                    // only if this adapter's own list of groups is empty, not the child list.
                    adapter.setOnDeleteItemListener(() -> {
                        holder.date.setVisibility(View.GONE);
                        if (list.size() == 0){
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.HINDSHOW));
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.date)
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder gets its own LinearLayoutManager once; it lays rows out vertically by
            // default.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
        }
    }
}
