/*
 * Lists RoomItem rows in a RecyclerView over a mutable list, with one placeholder row when the
 * list is empty and an empty layout is set. Each normal row shows room text, a horizontal pile of
 * images through SameItemImageAdapter, and state icons driven by GlobalViewModel. Taps and long
 * presses go to separately registered listeners, but only while GlobalViewModel.netWortListen is
 * not false; otherwise a toast is shown. Callers can swap the whole list with setData or drop one
 * item with removeData.
 */
package com.zalderix.walkietalkie.mainpage.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.bean.RoomItem

class TalkRecyclerViewAdapter(private var dataList: MutableList<RoomItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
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

    fun getAllData(): MutableList<RoomItem> {
        return dataList
    }

    fun setData(newDataList: MutableList<RoomItem>) {
        dataList = newDataList
        notifyDataSetChanged()
    }
    /**
     * Removes the first equal item from the list held here, which is the same object given to
     * setData or the constructor; if it is absent nothing changes. No notify call is made here, so
     * rows stay as shown until the caller notifies the adapter.
     */
    fun removeData(item: RoomItem) {
        dataList.remove(item)
    }

    // 设置条目点击监听
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }
    fun setOnLongItemClickListener(listener: OnItemLongClickListener) {
        onItemLongClickListener = listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(emptyViewLayout ?: R.layout.pointsmall_empty2, parent, false)
                EmptyViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_room_item, parent, false)
                MyViewHolder(parent.context, view)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != VIEW_TYPE_EMPTY) {
            val roomItem = dataList[position]
            (holder as MyViewHolder).bind(roomItem)
            holder.itemView.setOnClickListener {
                // Only an explicit false blocks the tap; a null network value lets it through to
                // the listener.
                if (GlobalViewModel.netWortListen.value == false) {
                    GlobalFun.Toast("请检查网络是否正常！")
                } else {
                    onItemClickListener?.onItemClick(roomItem, position)
                }
            }
            holder.itemView.setOnLongClickListener {
                if (GlobalViewModel.netWortListen.value == false) {
                    GlobalFun.Toast("请检查网络是否正常！")
                } else {
                    onItemLongClickListener?.onItemLongClick(roomItem, position)
                }
                // Returning true marks the long press as handled in both branches, so no ordinary
                // click follows it.
                true
            }
            // Tracks only the highest layout position bound so far; binding positions 0, 1, 2 and
            // then 1 again leaves it at 2.
            if (holder.layoutPosition > mLastPosition) {
                mLastPosition = holder.layoutPosition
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
    /**
     * Starts at -1 so that binding the first row, position 0, raises it.
     */
    private var mLastPosition = -1
    inner class MyViewHolder(private var act: Context, private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(item: RoomItem) {
            // 绑定数据到视图的函数
            // 绑定数据到视图
            val room_name = view.findViewById<TextView>(com.zalderix.safety.R.id.room_name)
            room_name.text = item.name
            val room_num = view.findViewById<TextView>(R.id.room_num)
            room_num.text = item.anothername
            val room_count = view.findViewById<TextView>(R.id.room_count_item)
            room_count.text = item.roomnum?.toString() ?:"0"

            // 获取自定义视图组件
            val avatarIcon = view.findViewById<LottieAnimationView>(R.id.iv_avatar)
            val roomstate = view.findViewById<ImageView>(R.id.roomstate)
            // A new layout manager is set on every bind, with the holder's own context (the screen
            // the list is in). stackFromEnd fills the horizontal avatar row from its end.
            val layoutManager =
                LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
            val pile_avert_view = view.findViewById<RecyclerView>(R.id.pile_avert_view)
            layoutManager.stackFromEnd = true
            pile_avert_view.layoutManager = layoutManager
            // A null images list hides the avatar row. A non-null one gets a new
            // SameItemImageAdapter on every bind, and the cast requires the holder's context to be
            // an Activity.
            if (item.images != null) {
                pile_avert_view.visibility = View.VISIBLE
                pile_avert_view?.adapter = item.images?.let {
                    SameItemImageAdapter(
                        act as Activity, it)
                }
            } else {
                pile_avert_view.visibility = View.GONE
            }

            view.findViewById<TextView>(R.id.share).setOnClickListener {
            }
            // The state icon shows only for the room held in GlobalViewModel.roomItem and only
            // when leaveTheRoom is not false: for that room, true or null shows it and false hides
            // it, while every other room hides it.
            if (GlobalViewModel.roomItem.value?.id.equals(item.id)) {
                if (GlobalViewModel.leaveTheRoom.value == false) {
                    roomstate.visibility = View.GONE
                } else {
                    roomstate.visibility = View.VISIBLE
                }
            } else {
                roomstate.visibility = View.GONE

            }
            // The animated icon shows only when the item's type equals "1"; any other value leaves
            // it INVISIBLE, so it still takes its space in the row.
            if (item.type.equals("1")) {
                avatarIcon.visibility = View.VISIBLE
            } else {
                avatarIcon.visibility = View.INVISIBLE
            }
        }
    }


    interface OnItemClickListener {
        fun onItemClick(item: RoomItem, position: Int)
    }
    interface OnItemLongClickListener {
        fun onItemLongClick(item: RoomItem, position: Int)
    }


    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
