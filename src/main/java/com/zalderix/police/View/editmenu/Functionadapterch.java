/*
 * Adapter for an editable function menu that shows one flat list in which title rows head groups
 * of function rows, each with an icon, a name and a toggle button. setData supplies the list and
 * the current selection, and rebuilds FragmentHomeLast.mSelectorList, the static list of selected
 * names. onBindViewHolder reads that list to restore each button, and the click handler updates it
 * together with selData. getselData hands the selection back with one "更多" entry appended.
 */
package com.zalderix.police.View.editmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.Fragment.FragmentHomeLast;
import com.zalderix.police.R;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;

import java.util.ArrayList;
import java.util.List;

public class Functionadapterch extends RecyclerView.Adapter {
    private OnItemAddListener listener;
    /**
     * Flat list of title and function rows. getItemViewType, getItemCount and onBindViewHolder
     * index into it, and setData replaces it.
     */
    private List<FunctionItem> data = new ArrayList<>();
    private boolean isNotRefresh;
    /**
     * Selected function items. getselData returns this same list object, so later toggles show up
     * in a list a caller already holds.
     */
    private List<FunctionItem> selData = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * offlineLogin preference, read once when the adapter is built (default true). It decides
     * between bundled icons and loading imageUrl for the whole adapter's life.
     */
    boolean flag ;

    public Functionadapterch(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        flag =  Sputils.get("offlineLogin", true);
    }

    public void setNotRefresh(boolean notRefresh) {
        isNotRefresh = notRefresh;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 builds a title holder, anything else a function
        // holder.
        if (viewType == 0) {
            return new TitleViewHolder(inflater.inflate(R.layout.layout_function_text, parent, false));
        } else {
            return new FunctionViewHolder(inflater.inflate(R.layout.layout_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            TitleViewHolder h = (TitleViewHolder) holder;
            h.text.setText(data.get(position).name);
        } else {
            final FunctionViewHolder h = (FunctionViewHolder) holder;
            final FunctionItem item = data.get(position);
            LogUtils.eTag("aasdasdasda", item.name + "");
            // The button state comes from the shared name list rather than from selData, so a
            // recycled holder shows the right state for its new row. The tag mirrors that state
            // for the click handler.
            if(FragmentHomeLast.mSelectorList.contains(item.name)){
                h.btn.setSelected(true);
                h.btn.setTag("selector");
            }else{
                h.btn.setSelected(false);
                h.btn.setTag("unSelector");
            }
            // Offline, only the three built-in names get a bundled icon; any other name leaves
            // whatever image the recycled view already had.
            if(flag){
                switch (item.name) {
                    case "手持侦码":
                        h.iv.setImageResource(R.mipmap.sczma);
                        break;
                    case "WIFI探针":
                        h.iv.setImageResource(R.mipmap.wftzhen);
                        break;
                    case "5G路测":
                        h.iv.setImageResource(R.mipmap.gluce);
                        break;
                }
            }else{
                // Online, the icon is fetched from item.imageUrl, with menuload shown while
                // loading and on failure. DATA caching keeps the downloaded source on disk.
                RequestOptions options = new RequestOptions().centerCrop()

                        .placeholder(R.mipmap.menuload)

                        .error(R.mipmap.menuload)

                        .priority(Priority.HIGH)

                        .diskCacheStrategy(DiskCacheStrategy.DATA);

                Glide.with(context).load(item.imageUrl).apply(options).into(h.iv);
            }
            h.text.setText(item.name);
            h.btn.setOnClickListener(view -> {
                // Login state is read again at click time, so a mode change after construction
                // affects this check but not the icon choice made with the field flag.
                Boolean flag =  Sputils.get("offlineLogin", true);
                Boolean isLogin = Sputils.get("isLogin",false);
                // Online and logged in, a toggle needs a network. With none, or with APN type 0, a
                // toast is shown and the button state stays as it was.
                if(!flag & isLogin){
                    if(!NetWorkUtils.isky(context)|| NetWorkUtils.getapntype(context)==0){
                        Xtoastutils.info("网络已断开，请检查！");
                        return;
                    }
                }

                FunctionItem item1 = data.get(position);
                if (h.btn.getTag().equals("unSelector")) {  //未选中 --> 选中
                    h.btn.setImageResource(R.mipmap.sel_check);
                    // The item is added only if selData does not already contain it, so a repeat
                    // toggle does not duplicate it.
                    if (!selData.contains(item1)) {
                        selData.add(item1);
                        FragmentHomeLast.mSelectorList.add(item1.name);
                        h.btn.setTag("selector");
                    }
                    h.btn.setSelected(true);
                } else if (h.btn.getTag().equals("selector")) {   //选中 --> 未选中
                    h.btn.setImageResource(R.mipmap.sel_nor);
                    // Removes every entry with the same name. Stepping i back after each removal
                    // makes the element that shifted into slot i get checked too, e.g. matches at
                    // 0 and 1 are both removed.
                    for(int i =0;i<selData.size();i++)
                    {
                        if(selData.get(i).name.equals(item1.name)){
                            selData.remove(i);
                            i--;
                        }
                    }

                    // remove(Object) drops a single occurrence of the name from the shared list.
                    if(FragmentHomeLast.mSelectorList.contains(item1.name)){
                        FragmentHomeLast.mSelectorList.remove(item1.name);
                    }
                    h.btn.setTag("unSelector");
                    h.btn.setSelected(false);
                }
            });
        }
        LogUtils.iTag("菜单测试事实上", "适配器操作后"+selData);
    }

    //更多必定在最后一个位置
    public List<FunctionItem> getselData() {
        // Stripping every earlier "更多" first means repeated calls still leave exactly one. This
        // mutates selData and returns it.
        for(int i = 0; i< selData.size(); i++){
            if("更多".equals(selData.get(i).name)){
                selData.remove(i);
                i--;
            }
        }
        selData.add(new FunctionItem("更多",false,"更多","#86c751",null));
        return selData;
    }

    /**
     * Keeps the given lists themselves and rebuilds mSelectorList from selData's names before a
     * full refresh. If selData is null, the loop throws; the exception is caught and mSelectorList
     * is left empty.
     */
    public void setData(List<FunctionItem> data, List<FunctionItem> selData) {
        this.selData = selData;
        this.data = data;
        FragmentHomeLast. mSelectorList.clear();
        try {
            for(FunctionItem f : selData){
                FragmentHomeLast.mSelectorList.add(f.name);
            }
        }catch (Exception e)
        {

        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Titles map to 0 and everything else to 1. onCreateViewHolder and onBindViewHolder branch
        // on these two values.
        return data.get(position).isTitle ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        public TitleViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }

    private class FunctionViewHolder extends RecyclerView.ViewHolder {
        private SquareRelativeLayout item;
        private ImageView iv;
        private TextView text;
        private ImageView  btn;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            iv = itemView.findViewById(com.zalderix.safety.R.id.iv);
            text = itemView.findViewById(R.id.text);
            btn = itemView.findViewById(R.id.btn);
        }
    }

    public void setOnItemAddListener(OnItemAddListener listener) {
        this.listener = listener;
    }

    /**
     * Callback type stored by setOnItemAddListener; add receives one item and returns a boolean.
     */
    public interface OnItemAddListener {
        boolean add(FunctionItem item);
    }
}
