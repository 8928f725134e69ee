/*
 * Lists day groups from a fastjson array. Each row shows a check-time and weekday label and hosts
 * a nested JzHistoryItemRecyAdapter built from the row's "data" JSON text. The batch flag from
 * setBatchClick is handed to each nested adapter when a row binds. Nested go-to-map clicks are
 * passed on to the OnItemClickListener registered here. When a nested item reports a deletion, the
 * row hides its date, and if this adapter's array is empty an EventBus HINDSHOW event is posted.
 */
package com.zalderix.police.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

public class JzRecyAdapter extends RecyclerView.Adapter<JzRecyAdapter.ViewHolder>  {
    /**
     * Held by reference from the constructor, so this is the same array the caller owns.
     */
    private JSONArray mList;
    private Activity context;
    private OnItemClickListener onItemClickListener;
    /**
     * Applies to all rows, but only reaches nested adapters when a row is rebound.
     */
    private  Boolean isBatchClick = false;

    public JzRecyAdapter(Activity context,JSONArray mList) {
        this.context = context;
        this.mList = mList;


    }
    /**
     * Redraws every row so each nested adapter is rebuilt with the new flag.
     */
    public  void  setBatchClick(Boolean  isBatchClick){
        this.isBatchClick = isBatchClick;
        notifyDataSetChanged();
    }
    public  void  setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public JzRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_recy_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JzRecyAdapter.ViewHolder holder, int position) {
        // Each element is cast to JSONObject; a null element skips the rest of the binding.
        JSONObject  object = (JSONObject) mList.get(position);
        if (object !=null){
            //time
            String time = object.getString("checkTime")+"  "+object.getString("weekDay");
            String tag = object.getString("data");
            holder.date.setText(time);
            // Visibility and the nested adapter are reset first because holders are recycled. A
            // previous row may have hidden the date after a delete, or left its own nested list
            // behind.
            holder.date.setVisibility(View.VISIBLE);
            holder.recyclerView.setAdapter(null);
            // Returns when "data" is null or empty, so the row then shows only its date and an
            // empty nested list.
            if (!(tag!=null &&  !TextUtils.isEmpty(tag))){
                return ;
            }
            // "data" carries a JSON array as text, and parsing it yields the nested items.
            JSONArray array = JSONArray.parseArray(tag);

            if (array!=null  &&  array.size()>0){
                JzHistoryItemRecyAdapter  adapter = new JzHistoryItemRecyAdapter( context);
                adapter.setList(array);
                // Making the cache as large as the item count keeps every nested item view alive
                // instead of recycling it.
                holder.recyclerView.setItemViewCacheSize(array.size());
                holder.recyclerView.setAdapter(adapter);
                adapter.setBatchClick(isBatchClick);
                adapter.notifyDataSetChanged();
                // Passes the nested map click on unchanged; nothing happens when no listener has
                // been set.
                adapter.setOnGoMapClickListener( (jsonObject, eventBusConfig) ->{
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClickListener(jsonObject,eventBusConfig);
                    }
                });
                // mList is only read here, not changed, so HINDSHOW is posted only if some other
                // code has already emptied the shared array by the time a nested delete is
                // reported.
                adapter.setOnDeleteItemListener(() ->{
                    holder.date.setVisibility(View.GONE);
                    if (mList.size() == 0) {
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.HINDSHOW));
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner (non-static) so its constructor can use the adapter's context for the nested
     * LinearLayoutManager, which is set once per holder and kept across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.date)
        TextView date;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
        }
    }
}
