/*
 * Shows a read-only grid of function tiles. Entries named with "更多" act as a link to root
 * navigation, and all others open a function. Whether icons come from bundled resources or from
 * each item's URL is fixed by the offlineLogin setting, which is read once in the constructor. A
 * tap reads the label currently shown on the tile and posts an EventBus event, and for ordinary
 * tiles it also records the item in use history through Sputils. setData swaps in a whole new list
 * and redraws it.
 */
package com.zalderix.police.View.editmenu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunctionBlockAdapter3 extends RecyclerView.Adapter<FunctionBlockAdapter3.ViewHolder> {
    private Context context;
    public List<FunctionItem> data;

    private LayoutInflater inflater;
    private OnItemRemoveListener listener;

    /**
     * True selects bundled icons. It defaults to true when offlineLogin has never been saved, and
     * this instance does not see later changes to the setting.
     */
    boolean flag = false;

    public FunctionBlockAdapter3(Context context, List<FunctionItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        flag = Sputils.get("offlineLogin", true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.layout_grid_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FunctionItem item = data.get(position);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.menuload)
                .error(R.mipmap.menuload)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);


        // Ordinary entries take this branch. A null name, or one containing "更多", falls to the
        // else branch with the blue category icon.
        if (item.name!=null&&!item.name.contains("更多")) {
            if (flag) {
                // offline login: use bundled icons for the known entries
                Glide.with(context).clear(holder.iv);
                switch (item.name) {
                    case "5G路测":
                        holder.iv.setImageResource(R.mipmap.gluce);
                        break;
                    case "手持侦码":
                        holder.iv.setImageResource(R.mipmap.sczma);
                        break;
                    case "WIFI探针":
                        holder.iv.setImageResource(R.mipmap.wftzhen);
                        break;
                    // Names without a bundled icon show the same placeholder that is used while
                    // loading.
                    default:
                        holder.iv.setImageResource(R.mipmap.menuload);
                        break;
                }
          } else {
                Glide.with(context).load(item.imageUrl).apply(options).into(holder.iv);
            }
            // The label prefers the MenuList show name, so the tile text can differ from
            // item.name.
            holder.text.setText(item.menuList == null ? item.name : item.menuList.getShowName());
            // Only this one name gets the badge. Every other tile hides it explicitly, because
            // holders are recycled.
            if (item.name.equals("手机状态查询")){
                holder.newShape.setVisibility(View.VISIBLE);
            }else {
                holder.newShape.setVisibility(View.GONE);
            }
        } else {
            Glide.with(context).load(R.mipmap.ic_category_blue).apply(options).into(holder.iv);
            holder.text.setText(item.name);
            holder.newShape.setVisibility(View.GONE);
        }
        holder.item.setOnClickListener(v -> {
            // The branch is decided by the label text rather than item.name, and that text is what
            // travels in the OPENMENU event, so listeners receive a MenuList show name when one
            // exists.
            String text = holder.text.getText().toString();
            if (!text.contains("更多")) {
                if (!App.isShow) {
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPENMENU, text));
                }
                // History is saved even while App.isShow stops the open event from being posted.
                Sputils.saveUseHistoryList(item);
                Log.e("你当前使用了这个功能", item.name);

            } else {
                // Tiles whose label contains "更多" post ROOTNAV instead and are not saved to
                // history.
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.ROOTNAV));
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Replaces the list reference rather than copying it, then redraws every tile. After this,
     * changes to the old list no longer reach this adapter.
     */
    public void setData(List<FunctionItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<FunctionItem> getData() {
        return data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView text;
        private TextView newShape;
        private ConstraintLayout item;

        public ViewHolder(View view) {
            super(view);
            iv = view.findViewById(com.zalderix.safety.R.id.iv);
            text = view.findViewById(R.id.text);
            newShape = view.findViewById(R.id.new_year);
            item = view.findViewById(R.id.item);

        }
    }

    public interface OnItemRemoveListener {
        public void remove(FunctionItem item);
    }

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.listener = listener;
    }

}
