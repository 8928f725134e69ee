/*
 * Shows the chosen functions as grid tiles that can be reordered by dragging and removed with a
 * delete button. As an ItemTouchHelperAdapter, it has a touch helper call onItemMove during a
 * drag, and onItemSelect and onItemClear around each drag to enlarge the held tile and then
 * restore it. Removal takes the item out of the shared list first, then reports it to the
 * OnItemRemoveListener and redraws everything. The global App.isShow flag decides whether the
 * delete buttons appear and whether tile taps and long presses post EventBus events.
 */
package com.zalderix.police.View.editmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunctionBlockAdapter extends RecyclerView.Adapter<FunctionBlockAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    private Context context;
    private List<FunctionItem> data = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemRemoveListener listener;

    public FunctionBlockAdapter(Context context, List<FunctionItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.layout_grid_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int index) {
        final FunctionItem item = data.get(index);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.menuload)
                .error(R.mipmap.menuload)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context).load(item.imageUrl).apply(options).into(holder.iv);
        holder.text.setText(item.name);
        holder.btn.setImageResource(R.mipmap.ic_block_delete);
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than at bind time, so it still names
                // the right item after drag moves have shifted the list.
                FunctionItem remove = data.remove(holder.getAdapterPosition());
                if (listener != null) {
                    // The listener is called after the item is already gone from this adapter's
                    // list.
                    listener.remove(remove);
                }
                FunctionBlockAdapter.this.notifyDataSetChanged();
            }
        });

        // Delete buttons appear only while App.isShow is set.
        if(App.isShow){
            holder.btn.setVisibility(View.VISIBLE);
        }else {
            holder.btn.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int toPosition) {
        // Walking with adjacent swaps slides the dragged item to its target and shifts each item
        // in between by one step. For example, moving from 1 to 3 in [A,B,C,D] gives [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        // Only the moved cell changes place, so the held cell keeps following the finger.
        this.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Swipe-to-dismiss has no effect in this adapter.
     */
    @Override
    public void onItemDismiss(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        // Scales the held tile to 120% for the drag, and onItemClear sets it back to 100%.
        holder.itemView.setScaleX(1.2f);
        holder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.0f);
        holder.itemView.setScaleY(1.0f);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView text;
        private ImageView btn;
        private com.zalderix.police.View.editmenu.SquareRelativeLayout item;

        public ViewHolder(View view) {
            super(view);
            iv = view.findViewById(com.zalderix.safety.R.id.iv);
            text = view.findViewById(R.id.text);
            btn = view.findViewById(R.id.btn);
            item = view.findViewById(R.id.item);
            item.setOnClickListener(view1 -> {
                // Taps and long presses post events only when App.isShow is not set, so they stay
                // quiet while the delete buttons are shown.
                if(!App.isShow){
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPENMENU, text.getText().toString()));
                }
            });
            item.setOnLongClickListener(view1 -> {
                if(!App.isShow){
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_MENU));
                }
                // Returning false reports the long press as not consumed.
                return false;
            });
        }
    }

    /**
     * Called with each item that the delete button removes, after the item has left the list.
     */
    public interface OnItemRemoveListener {
        public void remove(FunctionItem item);
    }

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.listener = listener;
    }
}
