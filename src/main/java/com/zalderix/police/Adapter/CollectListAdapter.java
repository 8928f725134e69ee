/*
 * ListView adapter that shows each WifiInfoJz as a row with its MAC and its name. It works on its
 * own list: the constructor copies the given items into it, and addItems swaps the contents and
 * then asks the list to redraw.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.R;

import java.util.ArrayList;
import java.util.List;

public class CollectListAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private Context ctx;
    private List<WifiInfoJz>  list=new ArrayList<>();


    public CollectListAdapter(Context ctx, List<WifiInfoJz> list) {
        super();
        this.ctx = ctx;
        inflater = LayoutInflater.from(ctx);
        // Copies the elements, so later changes to the caller's list don't show until addItems is
        // called.
        this.list.addAll(list);
    }

    public void addItems(List<WifiInfoJz> li) {
        list.clear();
        list.addAll(li);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        convertView = inflater.inflate(R.layout.item_collect_task_layout,null);
        TextView task_name = (TextView)convertView.findViewById(R.id.task_name);
        TextView task_state = (TextView)convertView.findViewById(R.id.name);
        WifiInfoJz p = list.get(position);
        task_name.setText("Mac:"+p.getMac());
        task_state.setText("名称:"+ p.getName());
        return convertView;
    }

}
