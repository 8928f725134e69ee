/*
 * Shows a flat list of FunctionItem entries as a mix of section titles and function tiles,
 * choosing the row layout from each item's isTitle flag. While binding, a tile whose name matches
 * any entry in the selected list is marked selected, and its corner button shows either a selected
 * or an add icon. Tapping the add button asks the registered OnItemAddListener to accept the item,
 * and only a true reply marks it and redraws the whole list. The global App.isShow flag switches
 * between showing that button and letting tile taps and long presses post EventBus events.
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
import com.zalderix.police.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunctionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FunctionItem> data = new ArrayList<>();
    private List<FunctionItem> selData = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemAddListener listener;

    public FunctionAdapter(Context context, List<FunctionItem> data, List<FunctionItem> selData) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.selData = selData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a title row, and every other type gets the grid tile layout, matching the
        // two values getItemViewType returns.
        return viewType == 0 ? new TitleViewHolder(inflater.inflate(R.layout.layout_function_text, parent, false)) : new FunctionViewHolder(inflater.inflate(R.layout.layout_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            ((TitleViewHolder) holder).text.setText(data.get(position).name);
        } else {
            FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
            final FunctionItem item = data.get(position);
            //检测提供选中的数据包含当前条目，选中当前条目
            for (FunctionItem sel : selData) {
                // Items match by name only, and this adapter only ever sets the flag to true, so a
                // selection stays in place across rebinds.
                if (sel.name.equals(item.name)) {
                    item.setSelect(true);
                }
            }

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.menuload)
                    .error(R.mipmap.menuload)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
                    Glide.with(context).load(item.imageUrl).apply(options).into(viewHolder.iv);
            viewHolder.text.setText(item.name);

            //获取添加按钮设置状态
            viewHolder.btn.setImageResource(item.isSelect ? R.mipmap.ic_block_selected : R.mipmap.ic_block_add);
            viewHolder.btn.setOnClickListener(view -> {
                FunctionItem item1 = data.get(position);
                // Items already selected are ignored, and nothing happens without a listener. The
                // listener's return value decides whether the add takes effect.
                if (!item1.isSelect && listener != null) {
                    if (listener.add(item1)) {
                        item1.setSelect(true);
                        // A full refresh rebinds every tile, so this one redraws with the selected
                        // icon.
                        notifyDataSetChanged();
                    }
                }
            });

            // While App.isShow is set the button is shown. Otherwise it is set to GONE, so it
            // takes no layout space rather than just being invisible.
            if(App.isShow){
                viewHolder.btn.setVisibility(View.VISIBLE);
            }else {
                viewHolder.btn.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Titles map to 0 and everything else to 1, and both onCreateViewHolder and
        // onBindViewHolder rely on these two values.
        return data.get(position).isTitle ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class FunctionViewHolder extends RecyclerView.ViewHolder {
        private com.zalderix.police.View.editmenu.SquareRelativeLayout item;
        private ImageView iv;
        private TextView text;
        private ImageView btn;

        public FunctionViewHolder(final View view) {
            super(view);
            item = view.findViewById(R.id.item);
            iv = view.findViewById(com.zalderix.safety.R.id.iv);
            text = view.findViewById(R.id.text);
            btn = view.findViewById(R.id.btn);
            item.setOnClickListener(view1 -> {
                // A tap opens a menu only when App.isShow is not set and Utils.isFastClick reports
                // false. The event carries the tile's visible label text, not the item itself.
                if(!App.isShow && !Utils.isFastClick()){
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

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        public TitleViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
        }
    }

    /**
     * Returning true accepts the item, and the adapter then marks it selected and refreshes.
     * Returning false leaves it unchanged.
     */
    public interface OnItemAddListener {
        public boolean add(FunctionItem item);
    }

    public void setOnItemAddListener(OnItemAddListener listener) {
        this.listener = listener;
    }
}
