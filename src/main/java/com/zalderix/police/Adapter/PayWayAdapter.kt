package com.zalderix.police.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.zalderix.police.R

class PayWayAdapter(val mList: JSONArray?, var context: Context):RecyclerView.Adapter<PayWayAdapter.ViewHolder>()  {

    var onItemClickListner:OnItemClickListner? = null
    /**
     * -5 matches no adapter position, so no item is highlighted until a caller sets mPosition and
     * rebinds.
     */
    var mPosition:Int? = -5
    interface OnItemClickListner{
        fun onItemClick(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_recy_pay_number, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var data = mList?.get(position) as JSONObject;
        // For example, money 30 and integral 100 display as "￥30元" and "100积分".
        holder.itemContent.text = "￥"+data.get("money")+"元"
        holder.title.text = "${data.get("integral")}积分"

        holder.itemView.setOnClickListener {
            if (null !=onItemClickListner){
                // This is the position captured at bind time.
                onItemClickListner?.onItemClick(position)
            }
        }

        // Highlight the currently selected item
        if (null != mPosition && position == mPosition!!){

            // Both branches set the background and both text colours, because a recycled view
            // keeps whatever state its last bind left.
            holder.itemView.background = context.getDrawable(R.drawable.edittext_bg_biue_fill)
            holder.itemContent.setTextColor(context.getColor(R.color.text_color_white))
            holder.title.setTextColor(context.getColor(R.color.text_color_white))
        }else{
            holder.itemView.background = context.getDrawable(R.drawable.edittext_bg_gray_fill)
            holder.itemContent.setTextColor(context.getColor(R.color.text_color_666))
            holder.title.setTextColor(context.getColor(R.color.text_color_666))
        }
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

        var title: TextView = itemView.findViewById(R.id.itemTv)
        var itemContent: TextView = itemView.findViewById(R.id.itemContent)


    }

    companion object{

    }
}
