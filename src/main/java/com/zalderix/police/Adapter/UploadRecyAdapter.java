/*
 * Lists upload entries by name with single selection. mPosition holds the selected index, -1 for
 * none, and each bind marks only the row at that index as pressed, with its selector image
 * visible. Taps on a row go to the registered OnItemClick callback; the adapter never changes
 * mPosition itself, so the caller sets it through setPosition, which redraws the whole list.
 */
package com.zalderix.police.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.police.Moudle.UpLoadDataBean;
import com.zalderix.police.R;

import java.util.List;

public class UploadRecyAdapter extends RecyclerView.Adapter<UploadRecyAdapter.ViewHolder> {
    public static interface OnItemClick{
        void onItemClick(int position,String telePhoneNumber);
    }
    private OnItemClick onItemClick;
    private int mPosition = -1;

    public void setPosition(int position) {
        this.mPosition = position;
        // Rebinds every row, which clears the marks on the old selection and sets them on the new
        // one.
        notifyDataSetChanged();
    }

    private   List<UpLoadDataBean> data;
    private Activity activity;
    public UploadRecyAdapter(List<UpLoadDataBean> data,Activity activity){
        this.data = data;
        this.activity = activity;
    }
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(activity).inflate(R.layout.layout_police_item, parent, false);
        return new ViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (data != null&& data.size()>0){
            String name = data.get(position).getName();
            holder.result.setText(name);
        }

        // The listener is set again on each bind and captures this bind's position; it passes an
        // empty string as the number.
        holder.item.setOnClickListener(v -> {
            if (onItemClick != null){
                    onItemClick.onItemClick(position,"");
            }
        });
        // Both states are set on every bind so a reused holder that showed the selection clears
        // it; with mPosition 2 only row 2 is marked, with -1 none is.
        holder.item.setPressed(mPosition==position);
        holder.selectorIv.setVisibility(mPosition==position?View.VISIBLE:View.GONE);


    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.result)
        TextView result;
        @BindView(R.id.selectorIv)
        ImageView selectorIv;
        @BindView(R.id.item)
        ConstraintLayout item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
