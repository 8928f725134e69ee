/*
 * Lists neighbouring cell records from a fastjson array, one row per JSON object, with a column
 * header shown only above the first row. The cell identity column depends on the operator string.
 * When it contains 电信 and the record has a non-empty nid, the row shows lac, nid and ci under an
 * "sid,nid,bid" label; otherwise it shows lac and ci under "LAC,CI". The array is held by
 * reference, not copied.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.R;

public class NeightHoodRecyAdapter extends RecyclerView.Adapter<NeightHoodRecyAdapter.ViewHolder> {
    private JSONArray mList;
    /**
     * Must be non-null, because contains is called on it for every row.
     */
    private String  operator;
    private Context context;
    public NeightHoodRecyAdapter(JSONArray mList,Context context,String  operator) {
        this.mList = mList;
        this.context = context;
        this.operator  = operator;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.neighborhood_recy_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject  jsonObject = (JSONObject) mList.get(position);
        // Header and divider are set both ways because holders are recycled. Setting only VISIBLE
        // for position 0 would leave a header on any later row that reuses that holder.
        if (position==0){
            holder.title.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.VISIBLE);
        }else{
            holder.title.setVisibility(View.GONE);
            holder.view1.setVisibility(View.GONE);
        }
        if(operator.contains("电信")){
            String nid = jsonObject.getString("nid");
            // A nid that is null or empty falls back to the two-part LAC,CI form, even for this
            // operator.
            if(nid !=null && !TextUtils.isEmpty(nid)){
                holder.lacTitle.setText("sid,nid,bid");
                // Values are joined by commas, e.g. lac 13824, nid 5 and ci 2001 give
                // "13824,5,2001"; a missing key prints as "null".
                holder.lac.setText(jsonObject.getString("lac")+","+jsonObject.getString("nid")+","+jsonObject.getString("ci"));
            }else{
                holder.lacTitle.setText("LAC,CI");
                holder.lac.setText(jsonObject.getString("lac")+","+jsonObject.getString("ci"));
            }
        }else{
            holder.lacTitle.setText("LAC,CI");
            holder.lac.setText(jsonObject.getString("lac")+","+jsonObject.getString("ci"));
        }

        // A missing key gives null here, which the TextView shows as empty text.
        holder.arfcn.setText( jsonObject.getString("arfcn"));
        holder.pci.setText( jsonObject.getString("pci"));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lac)
        TextView lac;
        @BindView(R.id.arfcn)
        TextView arfcn;
        @BindView(R.id.pci)
        TextView pci;
        @BindView(R.id.title)
        LinearLayout  title;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.lacTitle)
        TextView lacTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
