/*
 * Feeds an AdapterView with TaskInfo rows showing name, count, start time and a duration that
 * DateUtil.celTwoDate works out from the start and end times. The adapter keeps its own list. The
 * constructor copies the given items, and addItems replaces all of them and triggers a redraw.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalderix.police.DB.model.TaskInfo;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class JzTaskListAdapter extends BaseAdapter {
    private Context ctx;
    private LayoutInflater inflater;
    private  List<TaskInfo> list = new ArrayList<>();
    public JzTaskListAdapter(Context ctx,List<TaskInfo> list) {
        this.ctx = ctx;
        inflater = LayoutInflater.from(ctx);
        // Because the items are copied, later changes to the caller's list are not shown until
        // addItems is called.
        this.list.addAll(list);
    }
    /**
     * Replaces rather than appends: the old items are cleared before the new ones are added.
     */
    public void addItems(List<TaskInfo> item) {
        this.list.clear();
        this.list.addAll(item);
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
        // The position doubles as the id, so ids are not stable across addItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and looks up its four text views.
        View v = inflater.inflate(R.layout.item_jz_task_layout,null);
        TextView task_name = (TextView)v.findViewById(R.id.task_name);
        TextView task_jz_num = (TextView)v.findViewById(R.id.task_jz_num);
        TextView task_time = (TextView)v.findViewById(R.id.task_time);
        TextView task_total_time = (TextView)v.findViewById(R.id.task_total_time);
        TaskInfo item = list.get(position);
        // For object values, String.valueOf shows a null as the text "null" instead of throwing.
        task_name.setText(String.valueOf(item.getName()));
        task_jz_num.setText(String.valueOf(item.getJzNum()));
        task_time.setText(String.valueOf(item.getStartTime()));
        task_total_time.setText(DateUtil.celTwoDate(item.getStartTime(),item.getEndTime()));
        return v;
    }
}
