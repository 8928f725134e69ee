package com.zalderix.police.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/** Places found for the around query's address: name and address, the picked one highlighted. */
public class PoiSearchRecyAdapter extends RecyclerView.Adapter<PoiSearchRecyAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    private final List<PoiInfo> mList;
    private final Context context;
    private OnItemClickListener onItemClickListener;
    private int currentPosition = -1;

    public PoiSearchRecyAdapter(List<PoiInfo> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TextView address = new TextView(context);
        address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        address.setTextColor(Color.GRAY);
        row.addView(name);
        row.addView(address);
        return new ViewHolder(row, name, address);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiInfo info = mList.get(position);
        holder.name.setText(info.getName());
        holder.address.setText(TextUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
        holder.name.setTextColor(position == currentPosition ? Color.parseColor("#4462FF") : Color.BLACK);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        ViewHolder(LinearLayout itemView, TextView name, TextView address) {
            super(itemView);
            this.name = name;
            this.address = address;
        }
    }
}
