/*
 * Shows cities from a JSON array as tappable rows, each displaying the item's "name" string. A tap
 * reports the row index to the registered listener. setmPosition marks one index, which is drawn
 * in blue while every other row is drawn dark grey, and it rebinds all rows so the old highlight
 * clears.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.R;

public class CityPickerAdapter extends RecyclerView.Adapter<CityPickerAdapter.ViewHolder> {
    private Context context;
    private JSONArray mList;
    public OnCityClickListener onCityClickListener;
    /**
     * Starts at -5, which is never a row index, so nothing is highlighted until setmPosition is
     * called.
     */
    private int mPosition = -5;

    public CityPickerAdapter(Context context, JSONArray list) {
        this.context = context;
        this.mList = list;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // A full refresh rebinds both the previously highlighted row and the new one with the
        // right colour.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_city_item,
                viewGroup, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Each element must be a JSONObject, or the cast throws.
        JSONObject item = (JSONObject) mList.get(i);
        viewHolder.itemName.setText(item.getString("name"));
        viewHolder.itemName.setOnClickListener(v -> {
            if (onCityClickListener != null) {
                // The listener receives the position this row had when it was bound.
                onCityClickListener.onCityClickListener(i);
            }
        });
        // The colour is set in both branches because holders are recycled and would otherwise keep
        // a stale highlight.
        if (mPosition == i) {
            viewHolder.itemName.setTextColor(context.getResources().getColor(R.color.text_color_blue));
        } else {
            viewHolder.itemName.setTextColor(context.getResources().getColor(R.color.text_color_333));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemName)
        TextView itemName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCityClickListener {
        void onCityClickListener(int pos);
    }
}
