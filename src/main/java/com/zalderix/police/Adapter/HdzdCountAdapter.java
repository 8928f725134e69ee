/*
 * Shows a list of transactions from a fastjson array, one row per JSON object: serial number,
 * counterparty account, time, trade type, direction, payment type and amount. onCreateViewHolder
 * inflates the row layout, and ViewHolder's constructor binds its TextViews through ButterKnife.
 * onBindViewHolder then reads string fields from the object at that position, formats the time and
 * amount, shortens long account names and colours the direction label. The adapter keeps the array
 * it was given, so getItemCount and every bind read that same array.
 */
package com.zalderix.police.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderix.police.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HdzdCountAdapter extends RecyclerView.Adapter<HdzdCountAdapter.ViewHolder> {

    private Activity context;
    private JSONArray mList;

    public HdzdCountAdapter(Activity context, JSONArray mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public HdzdCountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_hdzd_count_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HdzdCountAdapter.ViewHolder holder, int position) {
        // Each element must be a JSONObject, or the cast throws. A null element is skipped, so a
        // recycled holder keeps whatever text it showed before.
        JSONObject object = (JSONObject) mList.get(position);
        if (object != null) {
            String tradeRunningNumber = object.getString("tradeRunningNumber");
            String dfAccount = object.getString("dfAccount");
            String tradeTime = object.getString("tradeTime");
            String tradeType = object.getString("tradeType");
            String outInType = object.getString("outInType");
            String payType = object.getString("payType");
            String tradeAmount = object.getString("tradeAmount");
            String tradeAmounts = "";
            // An empty or missing amount stays "". Any other value is parsed and rounded to two
            // decimals, so "12.5" becomes "12.50". String.format uses the default locale, so the
            // decimal separator follows the device.
            if(TextUtils.isEmpty(tradeAmount)){
            }else{
                double tradeAmountD = Double.parseDouble(tradeAmount);
                tradeAmounts = String.format("%.2f",tradeAmountD);
            }
            String formatTime = "";
            // TimeUtils.string2Date parses with its default pattern. If it returns null,
            // formatTime stays "". A parsed date is shown without seconds.
            if (!TextUtils.isEmpty(tradeTime)) {
                Date timeDate = TimeUtils.string2Date(tradeTime);
                if (timeDate != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    formatTime = format.format(timeDate);
                }
            }
            holder.jy_danhao.setText(TextUtils.isEmpty(tradeRunningNumber) ? "" : tradeRunningNumber);

            String realName = TextUtils.isEmpty(dfAccount) ? "" : dfAccount;
            // Names of ten or more characters are cut to their first nine plus "...". A
            // 12-character account shows 9 characters and the dots, and a 10-character one is
            // trimmed the same way.
            if(realName.length() >= 10){
                realName = realName.substring(0,9)+"...";
            }

            holder.jy_name.setText(realName);
            holder.jy_time.setText(TextUtils.isEmpty(tradeTime) ? "" : formatTime);
            holder.jy_type.setText(TextUtils.isEmpty(tradeType) ? "" : tradeType);
            holder.jy_type1.setText(TextUtils.isEmpty(outInType) ? "" : outInType);
            // The background is reset to green on every bind because holders are recycled. Without
            // this reset, a red background from an earlier expense row would stay on an income
            // row.
            holder.jy_type1.setBackground(context.getResources().getDrawable(R.drawable.new_add_grenn));
            // Only an outInType exactly equal to 支出 turns red. Any other value, including empty,
            // keeps green.
            if("支出".equals(outInType)){
                holder.jy_type1.setBackground(context.getResources().getDrawable(R.drawable.new_add_red));
            }
            holder.jy_object.setText(TextUtils.isEmpty(payType) ? "" : payType);
            holder.jy_money.setText(tradeAmounts);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the array passed in, so that array must not be null.
        return mList.size();
    }

    /**
     * The fields are package-private so the ButterKnife binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.jy_danhao)
        TextView jy_danhao;
        @BindView(R.id.jy_name)
        TextView jy_name;
        @BindView(R.id.jy_time)
        TextView jy_time;
        @BindView(R.id.jy_type)
        TextView jy_type;
        @BindView(R.id.jy_type1)
        TextView jy_type1;
        @BindView(R.id.jy_object)
        TextView jy_object;
        @BindView(R.id.jy_money)
        TextView jy_money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
