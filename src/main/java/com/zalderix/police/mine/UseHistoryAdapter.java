/*
 * Lists previously used functions from a FunctionItem list, each row showing an icon, the name,
 * and a usage text taken from the item's background field. When the stored offlineLogin flag is
 * set, icons come from bundled resources. Otherwise Glide loads them from the item's imageUrl. The
 * adapter holds the caller's list until reload replaces it with a copy, and row taps are passed by
 * position to an OnItemClickListener.
 */
package com.zalderix.police.mine;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.View.editmenu.FunctionItem;

import java.util.ArrayList;
import java.util.List;

public class UseHistoryAdapter extends RecyclerView.Adapter<UseHistoryAdapter.ViewHolder> {

    private List<FunctionItem> functionItemList;
    private Activity context;
    private UseHistoryAdapter.OnItemClickListener onItemClickListener;
    private UseHistoryAdapter.OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(UseHistoryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(UseHistoryAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * The list is kept by reference, so clearlist before any reload also empties the list the
     * caller holds. Its size is read at once, so a null list throws here.
     */
    public UseHistoryAdapter(Activity context, List<FunctionItem> functionItemList) {
        this.context = context;
        this.functionItemList = functionItemList;
        Log.e("adapterlog", functionItemList.size() + "");
        LogUtils.i("adaptersize", functionItemList.size() + "");
    }

    public void clearlist() {
        functionItemList.clear();
        notifyDataSetChanged();
    }

    /**
     * After this call the adapter's list is a new ArrayList, separate from both the argument and
     * the list passed to the constructor.
     */
    public void reload(List<FunctionItem> functionItemListval) {
        functionItemList = new ArrayList<>();
        functionItemList.addAll(functionItemListval);
        notifyDataSetChanged();
    }

    @Override
    public UseHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attach set to false, so the parent's layout params apply and RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_usehistoryitem, viewGroup, false);
        UseHistoryAdapter.ViewHolder myviewholder = new UseHistoryAdapter.ViewHolder(view);
        return myviewholder;

    }

    @Override
    public void onBindViewHolder(final UseHistoryAdapter.ViewHolder holder, final int position) {
        LogUtils.i("adaptersize", functionItemList.size() + "" + position);
        Log.e("adapterlog", position + "");
        // Fetched by the same position that the click handler below reports back to the listener.
        final FunctionItem fanction = functionItemList.get(position);
        // Rows with a null name, or a name containing this text, show only the error label and
        // return. Icon, time and click listener are cleared so nothing from a recycled row remains.
        // The null check must stay ahead of the switch below, because a switch on a null String
        // throws.
        if (fanction.name == null||fanction.name.contains("更多")){
            holder.functionname.setText("加载错误");
            // Clearing through Glide cancels any load still pending for this view, so a late image
            // for the row's previous item cannot land on the error row.
            Glide.with(context).clear(holder.functionicon);
            holder.functionicon.setImageDrawable(null);
            holder.usetime.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The flag defaults to true when nothing is stored, so rows use bundled icons until false
        // is saved.
        boolean isOffline = Sputils.get("offlineLogin", true);
        if (isOffline){
            // Only these three names get a bundled icon. Any other name falls to default and shows
            // the generic history icon.
            switch (fanction.name){
                case "WIFI探针":
                    holder.functionicon.setImageResource(R.mipmap.wftzhen);
                    break;
                case "手持侦码":
                    holder.functionicon.setImageResource(R.mipmap.sczma);
                    break;
                case "5G路测":
                    holder.functionicon.setImageResource(R.mipmap.gluce);
                    break;
                default:
                    holder.functionicon.setImageResource(R.drawable.historyuseicon);
                    break;
            }
        }else {
            // Glide shows the placeholder until imageUrl loads. Starting a new request into the
            // view replaces any earlier one made for the recycled row.
            Glide.with(context).load(fanction.imageUrl).placeholder(R.drawable.historyuseicon).into(holder.functionicon);
        }
        // Set after either icon branch, overwriting the error text a recycled row may still carry.
        holder.functionname.setText(fanction.name);
        holder.usetime.setText(fanction.background);
        // Set again on each normal bind, which restores the click handling the error branch
        // removed when that row is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onitemclick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows instead of failing.
        if (functionItemList == null) {
            Log.e("adapterlog", "qfbcBeanList == null");
            return 0;
        } else {
            Log.e("adapterlog", functionItemList.size() + "");
            return functionItemList.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }  //将一个列表项的位置传入getItenId(),会得到该列表项的ID，在此函数中我们返回该位置本身

    public interface OnItemClickListener {
        void onitemclick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onitemlongclick(View view, int position);
    }

    /**
     * Of these views, onBindViewHolder writes only functionicon, functionname and usetime. The
     * others are looked up and left as the layout defines them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout statelayout;
        LinearLayout layout1;
        TextView title1;
        TextView content1;
        LinearLayout layout2;
        TextView title2;
        TextView content2;
        LinearLayout layout3;
        TextView title3;
        TextView content3;
        ImageView functionicon;
        TextView functionname;
        TextView time;
        TextView usetime;

        public ViewHolder(View view) {
            super(view);
            statelayout = (LinearLayout) view.findViewById(R.id.questionstate);
            layout1 = (LinearLayout) view.findViewById(R.id.layout1);
            title1 = (TextView) view.findViewById(R.id.title1);
            content1 = (TextView) view.findViewById(R.id.content1);
            layout2 = (LinearLayout) view.findViewById(R.id.layout2);
            title2 = (TextView) view.findViewById(R.id.title2);
            content2 = (TextView) view.findViewById(R.id.content2);
            layout3 = (LinearLayout) view.findViewById(R.id.layout3);
            title3 = (TextView) view.findViewById(R.id.title3);
            content3 = (TextView) view.findViewById(R.id.content3);
            functionicon = (ImageView) view.findViewById(R.id.functionicon);
            functionname = (TextView) view.findViewById(R.id.functionname);
            usetime = (TextView) view.findViewById(R.id.usetime);
        }
    }
}
