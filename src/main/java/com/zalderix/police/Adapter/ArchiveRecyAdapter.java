package com.zalderix.police.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.Moudle.ManagerResponseBean;
import com.zalderix.police.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The archive list of ArchiveManagerActivity: name, phone, person type and the count of unread
 * warnings. A tap on the row opens the record; a tap on the unread count opens its warnings.
 */
public class ArchiveRecyAdapter extends RecyclerView.Adapter<ArchiveRecyAdapter.ViewHolder> {
    private final Context context;
    private final List<ManagerResponseBean.DataBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnNoReadClickListener mOnNoReadClickListener;

    public interface OnItemClickListener {
        void onItemClicked(View view, int position, ManagerResponseBean.DataBean item);
    }

    public interface OnNoReadClickListener {
        void OnClick(View view, int position, ManagerResponseBean.DataBean item);
    }

    public ArchiveRecyAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnNoReadClickListener(OnNoReadClickListener onNoReadClickListener) {
        this.mOnNoReadClickListener = onNoReadClickListener;
    }

    public void clearAdapter() {
        mList.clear();
        notifyDataSetChanged();
    }

    /** Shows the given rows (the caller's whole accumulated list). */
    public void upDataAdapter(List<ManagerResponseBean.DataBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_archive_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ManagerResponseBean.DataBean item = mList.get(position);
        holder.item_layout.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#ffffff" : "#efefef"));
        holder.name.setText(item.getSname());
        holder.phone.setText(item.getPhone());
        holder.type.setText(item.getType());
        holder.warn.setText(String.valueOf(item.getReadCount()));
        holder.warn.setOnClickListener(v -> {
            if (mOnNoReadClickListener != null) {
                mOnNoReadClickListener.OnClick(v, position, item);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClicked(v, position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, phone, warn, type;
        LinearLayout item_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
            warn = itemView.findViewById(R.id.warn);
            type = itemView.findViewById(R.id.type);
            item_layout = itemView.findViewById(R.id.item_background);
        }
    }
}
