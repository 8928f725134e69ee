/*
 * Shows one kind of record list, address book, call records or SMS records, chosen by recordType,
 * from a fastjson array of objects. The ViewHolder constructor reads the adapter's recordType and
 * shows only the matching one of three section layouts in each inflated row. onBindViewHolder then
 * fills that section's text views from keys of the object at the position, and shows the section
 * header and its divider only on the first row. For SMS rows a tap opens a dialog with the number
 * and content. recordType is set only in the constructor, so every row uses the same section.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.R;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.poplayouts.RecordType;

public class SubRecordsRecyAdapter extends RecyclerView.Adapter<SubRecordsRecyAdapter.ViewHolder> {
    /**
     * Each element is cast to JSONObject when bound, so a non-object element throws
     * ClassCastException; getItemCount reads its size, so it must not be null.
     */
    private JSONArray mList;
    private Context context;//context
    /**
     * Compared with RecordType getIndex values; a value matching none of the three leaves the
     * sections as the layout inflates them and binds no text.
     */
    private int recordType;
    public SubRecordsRecyAdapter(JSONArray mList, Context context, int recordType) {
        this.mList = mList;
        this.context = context;
        this.recordType = recordType;
    }



    @NonNull
    @Override
    public SubRecordsRecyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets its layout params.
        View item_view = LayoutInflater.from(context).inflate(R.layout.sub_record_recy_item, parent, false);
        return new ViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubRecordsRecyAdapter.ViewHolder holder, int position) {
        // A null element casts to null and skips the text updates below, so the row keeps the text
        // it had before; the header visibility is still set.
        JSONObject jsonObject = (JSONObject) mList.get(position);
        if (recordType == RecordType.addressBook.getIndex()){
            // Header and divider are set both ways on every bind because holders are reused:
            // position 0 gets VISIBLE, and the same holder rebound at position 5 gets GONE.
            holder.title.setVisibility(position == 0?View.VISIBLE:View.GONE);
            holder.view1.setVisibility(position == 0?View.VISIBLE:View.GONE);
            if (jsonObject != null){
                // fastjson getString returns null for a missing key, and TextView shows null text
                // as empty.
                String name = jsonObject.getString("name");
                String telephone = jsonObject.getString("telephone");
                holder.name.setText(name);
                holder.phone.setText(telephone);
            }
        }else if (recordType == RecordType.callRecords.getIndex()){
            holder.callTitle.setVisibility(position == 0?View.VISIBLE:View.GONE);
            holder.view2.setVisibility(position == 0?View.VISIBLE:View.GONE);
            if (jsonObject != null){
                String telephone = jsonObject.getString("telephone");
                String call_time = jsonObject.getString("call_time");
                // duration and call_type are shown as the raw strings from the record, with no
                // formatting or lookup.
                String duration = jsonObject.getString("duration");
                String call_type = jsonObject.getString("call_type");
                holder.callPhone.setText(telephone);
                holder.callTime.setText(call_time);
                holder.callDuration.setText(duration);
                holder.callType.setText(call_type);
            }

        }else if (recordType == RecordType.smsRecords.getIndex()){
            holder.smsTitle.setVisibility(position == 0?View.VISIBLE:View.GONE);
            holder.view3.setVisibility(position == 0?View.VISIBLE:View.GONE);
            if (jsonObject != null){
                String opposite_phone = jsonObject.getString("opposite_phone");
                String send_time = jsonObject.getString("send_time");
                String message_type = jsonObject.getString("message_type");
                //要获取content参数
                String content = jsonObject.getString("content");
                holder.smsPhone.setText(opposite_phone);
                holder.smsTime.setText(send_time);
                holder.smsType.setText(message_type);
                holder.smsContent.setText(content);
                //点击监听 显示详情
                holder.smsClickLayout.setOnClickListener(v -> new AlertDialogs(context).showSmsDialog1(opposite_phone,content));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Not static, so its constructor can read the enclosing adapter's recordType.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title)
        LinearLayout title;
        @BindView(R.id.contentLayout)
        LinearLayout contentLayout;
        @BindView(R.id.lac)
        TextView name;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.arfcn)
        TextView phone;
        @BindView(R.id.lacTitle)
        TextView lacTitle;
        @BindView(R.id.callBookLayout)
        ConstraintLayout callBookLayout;

        //通话记录
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.callTitle)
        LinearLayout callTitle;
        @BindView(R.id.callPhone)
        TextView callPhone;
        @BindView(R.id.callTime)
        TextView callTime;
        @BindView(R.id.callDuration)
        TextView callDuration;
        @BindView(R.id.callType)
        TextView callType;
        @BindView(R.id.callRecordsLayout)
        ConstraintLayout callRecordsLayout;


        //短信记录
        @BindView(R.id.view3)
        View view3;
        @BindView(R.id.smsTitle)
        LinearLayout smsTitle;
        @BindView(R.id.smsClickLayout)
        LinearLayout smsClickLayout;
        @BindView(R.id.smsPhone)
        TextView smsPhone;
        @BindView(R.id.smsTime)
        TextView smsTime;
        @BindView(R.id.smsType)
        TextView smsType;
        @BindView(R.id.smsContent)
        TextView smsContent;
        @BindView(R.id.smsRecordsLayout)
        ConstraintLayout smsRecordsLayout;
        public ViewHolder(@NonNull View view) {
            super(view);
            // Must come before the visibility switch below, because the three section layouts are
            // null until bound.
            ButterKnife.bind(this,view);
            // Runs once per holder rather than per bind, which works only because recordType is
            // not changed after the adapter is built.
            if (recordType == RecordType.addressBook.getIndex()){
                callBookLayout.setVisibility(View.VISIBLE);
                callRecordsLayout.setVisibility(View.GONE);
                smsRecordsLayout.setVisibility(View.GONE);
            }else if (recordType == RecordType.callRecords.getIndex()){
                callBookLayout.setVisibility(View.GONE);
                callRecordsLayout.setVisibility(View.VISIBLE);
                smsRecordsLayout.setVisibility(View.GONE);
            }else if (recordType == RecordType.smsRecords.getIndex()){
                callBookLayout.setVisibility(View.GONE);
                callRecordsLayout.setVisibility(View.GONE);
                smsRecordsLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
