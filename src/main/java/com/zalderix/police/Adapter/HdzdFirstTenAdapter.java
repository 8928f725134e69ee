/*
 * Shows a ranked list from a fastjson array, one row per JSON object: its 1-based rank,
 * counterparty account, trade frequency and trade amount. onCreateViewHolder inflates the row
 * layout, and the ViewHolder binds its four TextViews through ButterKnife. onBindViewHolder styles
 * the rank badge by position: ranks 1 to 3 each get their own drawable and text colour, and every
 * later rank gets gray. It then fills in the shortened name, the count and the formatted amount.
 * The rank comes from the adapter position, not from the data, so the array's order defines the
 * ranking.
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
import com.zalderix.police.R;

public class HdzdFirstTenAdapter extends RecyclerView.Adapter<HdzdFirstTenAdapter.ViewHolder> {

    private Activity context;
    private JSONArray mList;

    public HdzdFirstTenAdapter(Activity context, JSONArray mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public HdzdFirstTenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_hdzd_first_ten, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HdzdFirstTenAdapter.ViewHolder holder, int position) {
        JSONObject obj = (JSONObject) mList.get(position);
        if (obj != null) {
            // Positions start at 0, so the first item shows rank "1".
            int pos = position + 1;
            holder.inlist_num.setText(String.valueOf(pos));
            // Every branch sets both background and text colour, so a recycled holder never keeps
            // the styling of an earlier rank.
            if (pos == 1) {
                holder.inlist_num.setBackground(context.getResources().getDrawable(R.drawable.dot_yellow));
                holder.inlist_num.setTextColor(context.getResources().getColor(R.color.dot_yellow));
            } else if (pos == 2) {
                holder.inlist_num.setBackground(context.getResources().getDrawable(R.drawable.dot_blue_ss));
                holder.inlist_num.setTextColor(context.getResources().getColor(R.color.dot_blue));
            } else if (pos == 3) {
                holder.inlist_num.setBackground(context.getResources().getDrawable(R.drawable.dot_orrange));
                holder.inlist_num.setTextColor(context.getResources().getColor(R.color.dot_orrange));
            } else {
                holder.inlist_num.setBackground(context.getResources().getDrawable(R.drawable.dot_gray1));
                holder.inlist_num.setTextColor(context.getResources().getColor(R.color.dot_gray));
            }

            String name = obj.getString("dfAccount");
            String count = obj.getString("tradeFreq");
            String money = obj.getString("tradeAmount");
            String amounts = "";
            // Null, "0" and "0.00" skip formatting and leave amounts as "", so zero amounts show
            // blank. Other values are rounded to two decimals, so "3" becomes "3.00". Note that
            // "0.0" is not matched here and shows as "0.00".
            if (money != null && !money.equals("0") && !money.equals("0.00")) {
                double moneys = Double.parseDouble(money);
                amounts = String.format("%.2f", moneys);
            }

            String realName = TextUtils.isEmpty(name) ? "" : name;
            // Names of 13 or more characters are cut to their first 12 plus "...".
            if (realName.length() >= 13) {
                realName = realName.substring(0, 12) + "...";
            }

            holder.inlist_name.setText(realName);
            holder.inlist_count.setText(TextUtils.isEmpty(count) ? "" : count);
            // The raw money string only decides whether the field is blank. The text shown is
            // always the formatted amounts value.
            holder.inlist_money.setText(TextUtils.isEmpty(money) ? "" : amounts);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.inlist_num)
        TextView inlist_num;
        @BindView(R.id.inlist_name)
        TextView inlist_name;
        @BindView(R.id.inlist_count)
        TextView inlist_count;
        @BindView(R.id.inlist_money)
        TextView inlist_money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
