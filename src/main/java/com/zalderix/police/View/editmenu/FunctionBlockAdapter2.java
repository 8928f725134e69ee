/*
 * Shows function icons only, in a compact layout, and lets a touch helper reorder them by
 * exchanging the dragged entry with the target entry. The shared list is changed in place, and
 * RecyclerView gets one or two move notices so its view order matches the swap. Tapping any icon
 * posts a HIDE_MENU event over EventBus. There is no add or remove path.
 */
package com.zalderix.police.View.editmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunctionBlockAdapter2 extends RecyclerView.Adapter<FunctionBlockAdapter2.ViewHolder> implements ItemTouchHelperAdapter {
    private Context context;
    private List<FunctionItem> data = new ArrayList<>();
    private LayoutInflater inflater;

    public FunctionBlockAdapter2(Context context, List<FunctionItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.layout_grid_item2, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the icon is bound, because this layout shows no label.
        FunctionItem item = data.get(position);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.menuload)
                .error(R.mipmap.menuload)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context).load(item.imageUrl).apply(options).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int toPosition) {
        // A move that names a position at or past the end of the list is ignored, and the list
        // stays unchanged.
        if (fromPosition < data.size() && toPosition < data.size()) {
            // This exchanges just the two entries, unlike an adjacent-swap walk, so the items in
            // between keep their places.
            Collections.swap(data, fromPosition, toPosition);
            this.notifyItemMoved(fromPosition, toPosition);
            // One move notice is enough to describe a swap of neighbours. A longer swap needs a
            // second notice to send the displaced item back to the old slot. For example, from 1
            // to 4 in [A,B,C,D,E] the data becomes [A,E,C,D,B]. move(1,4) gives views A,C,D,E,B,
            // and then move(3,1) gives A,E,C,D,B.
            if (Math.abs(fromPosition - toPosition) > 1) {
                this.notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
            }
        }
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        // The held icon shrinks to 80% during a drag, and onItemClear restores it.
        holder.itemView.setScaleX(0.8f);
        holder.itemView.setScaleY(0.8f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.0f);
        holder.itemView.setScaleY(1.0f);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private LinearLayout item;

        public ViewHolder(View view) {
            super(view);
            iv = view.findViewById(com.zalderix.safety.R.id.iv);
            item = view.findViewById(R.id.layout);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every tap posts the same HIDE_MENU event, whichever icon was hit.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.HIDE_MENU));
                }
            });
        }
    }
}
