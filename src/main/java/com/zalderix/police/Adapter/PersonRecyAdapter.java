package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.R;

/** The persons a geo-fence rule can be set for (sname and phone); a tap hands the row's position on. */
public class PersonRecyAdapter extends RecyclerView.Adapter<PersonRecyAdapter.ViewHolder> {
    private final Context context;
    private final JSONArray mList;
    private PoiSearchRecyAdapter.OnItemClickListener onItemClickListener;

    public PersonRecyAdapter(Context context, JSONArray list) {
        this.context = context;
        this.mList = list;
    }

    public PoiSearchRecyAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(PoiSearchRecyAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_city_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject item = (JSONObject) mList.get(position);
        holder.itemName.setText(item.getString("sname") + " " + item.getString("phone"));
        holder.itemName.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView itemName;

        ViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemName);
        }
    }
}
