/*
 * Shows RoomItem rows in a RecyclerView, with one placeholder row when the list is empty and an
 * empty layout has been set. getItemCount and getItemViewType use the same test, so the
 * placeholder only appears as position 0, and onBindViewHolder skips binding it. Rows show name,
 * anothername and roomnum, show an animated icon on the row whose id matches
 * GlobalViewModel.currentRoomid, and pass taps to the listener set through setOnItemClickListener.
 */
package com.zalderix.walkietalkie.mainpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.bean.RoomItem

class SearchViewAdapter(private var dataList: List<RoomItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Until this is called, an empty list gives zero rows and no placeholder; a full
     * notifyDataSetChanged is used because the row count can switch between 0 and 1.
     */
    fun setEmptyViewLayout(layoutId: Int) {
        emptyViewLayout = layoutId
        notifyDataSetChanged() // 通知适配器数据已更改
    }
    private var emptyViewLayout: Int? = null

    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_EMPTY = 1
    }



    fun getItem(index: Int): RoomItem {
        return dataList[index]
    }

    fun getAllData(): List<RoomItem> {
        return dataList
    }

    /**
     * Keeps the given list reference instead of copying it, then redraws every row; later changes
     * the caller makes to that same list are not shown until another notify call.
     */
    fun setData(newDataList: List<RoomItem>) {
        dataList = newDataList
        notifyDataSetChanged()
    }

    // 设置条目点击监听
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(emptyViewLayout ?: R.layout.fragment_search_item, parent, false)
                EmptyViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_search_item, parent, false)
                MyViewHolder(parent.context, view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != VIEW_TYPE_EMPTY) {
            val roomItem = dataList[position]
            (holder as MyViewHolder).bind(roomItem)
            // The listener is read when the tap happens, not at bind time, so a listener set after
            // binding still receives taps; the position passed is the one captured at bind time.
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(roomItem, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (dataList.isEmpty() && emptyViewLayout != null) {
            1 // 当数据列表为空且设置了空视图虚拟样式ID时，返回 1
        } else {
            dataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList.isEmpty() && emptyViewLayout != null) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    inner class MyViewHolder(private var act: Context, private val view: View) :
        RecyclerView.ViewHolder(view) {
        // 绑定数据到视图的函数
        fun bind(item: RoomItem) {
            // 绑定数据到视图
            val room_name = view.findViewById<TextView>(com.zalderix.safety.R.id.room_name)
            room_name.text = item.name
            val room_num = view.findViewById<TextView>(R.id.room_num)
            room_num.text = item.anothername
            val room_count = view.findViewById<TextView>(R.id.room_count)
            room_count.text = item.roomnum?:"0"
            // 获取自定义视图组件
            val avatarIcon = view.findViewById<LottieAnimationView>(R.id.iv_avatar)
            // Visibility is set in both branches because recycled holders keep their last value; a
            // row that showed the icon and is rebound for another room must hide it again.
            if (GlobalViewModel.currentRoomid == item.id) {
                avatarIcon.visibility = View.VISIBLE
            } else {
                avatarIcon.visibility = View.INVISIBLE
            }
        }
    }


    interface OnItemClickListener {
        fun onItemClick(item: RoomItem, position: Int)
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
