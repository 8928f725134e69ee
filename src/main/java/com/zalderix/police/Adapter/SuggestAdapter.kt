/*
 * Shows a fixed set of task rows in which the position alone decides the content; the list is used
 * only for its size. Row 0 is the first-time classroom-video task. Its done state is persisted
 * under "onlineClick", and tapping the row sets that flag and opens a web screen for the stored
 * openid. Row 1 opens the invite screen. Positions beyond 1 get no content or click handler from
 * onBindViewHolder.
 */
package com.zalderix.police.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalderix.police.Activity.AccountsSafeActivity
import com.zalderix.police.Activity.MyInviteActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.okhttp.Constant

/**
 * The strings in mList are never read; only the count matters.
 */
class SuggestAdapter(
    private val mList: ArrayList<String>,
    private var context: Context
) :
    RecyclerView.Adapter<SuggestAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_recy_suggest, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (position) {
            0 -> {
                // The flag defaults to false; the cast assumes Sputils returns a Boolean for this
                // key.
                var onlineClick = Sputils.get("onlineClick", false) as Boolean
                holder.complete.setTextColor(
                    context.getColor(
                        if (onlineClick) {
                            R.color.text_color_333
                        } else {
                            R.color.text_color_white
                        }
                    )
                )
                holder.complete.setBackgroundDrawable(
                    context.getDrawable(
                        if (onlineClick) {
                            R.drawable.edittext_bg_biue_fill4
                        } else {
                            R.drawable.edittext_bg_biue_fill2
                        }
                    )
                )
                holder.complete.setText(
                    if (onlineClick) {
                        "已完成"
                    } else {
                        "去完成"
                    }
                )
                // This makes only the button view non-clickable. The click listener set below is
                // on itemView, so tapping the row still runs after the task is done.
                holder.complete.isClickable = !onlineClick
                holder.itemIv.setImageResource(R.mipmap.study_icon)
                holder.title.setText("首次观看云警大课堂视频")
                // The tap first persists the flag and restyles the button so the row reads as
                // done, then opens AccountsSafeActivity. The URL is built by appending the stored
                // openid, which defaults to an empty string, to Constant.yjdjt.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Sputils.put("onlineClick", true)
                        holder.complete.setText("已完成")
                        holder.complete.setBackgroundDrawable(context.resources.getDrawable(R.drawable.edittext_bg_biue_fill4))
                        holder.complete.setTextColor(context.getColor(R.color.text_color_333))
                        var swJson: String? = Sputils.get("openid", "")
                        context.startActivity(
                            Intent(context, AccountsSafeActivity::class.java).putExtra(
                                "key_url",
                                Constant.yjdjt + swJson
                            )
                        )
                    }
                })
            }
            1 -> {

                // Only the icon, title and click are set for this row.
                holder.itemIv.setImageResource(R.mipmap.invite_icon1)
                holder.title.setText("邀请好友赚积分")
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        context.startActivity(
                            Intent(
                                context,
                                MyInviteActivity::class.java
                            )
                        )
                    }
                })
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The iv and complete ids come from com.zalderix.safety.R, while title and price come from
         * com.zalderix.police.R. All four must exist in layout_recy_suggest.
         */
        val itemIv: ImageView = itemView.findViewById(com.zalderix.safety.R.id.iv)
        val title: TextView = itemView.findViewById(R.id.title)
        val price: TextView = itemView.findViewById(R.id.price)
        val complete: TextView = itemView.findViewById(com.zalderix.safety.R.id.complete)
    }
}
