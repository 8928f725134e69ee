/*
 * Shows paged RoomItem rows in a RecyclerView and diffs them by id and content. Each row animates
 * the first time it reaches a new lower position. Clicks go to a SearchViewAdapter listener unless
 * the global network flag is false. setData replaces the contents with a fixed PagingData snapshot
 * and keeps a copy in dataList, which getAllData returns. Data given straight to submitData does
 * not change dataList.
 */
package com.zalderix.walkietalkie.mainpage.source

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.widget.CustomAnimation
import com.zalderix.walkietalkie.mainpage.adapter.SearchViewAdapter
import com.zalderix.walkietalkie.mainpage.bean.RoomItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomAdapter : PagingDataAdapter<RoomItem, RoomViewHolder>(diffCallback) {
    companion object {
        /**
         * Items with the same id count as the same row, and areContentsTheSame uses RoomItem
         * equality, so the row is rebound whenever equals reports a difference.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<RoomItem>() {
            override fun areItemsTheSame(oldItem: RoomItem, newItem: RoomItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RoomItem, newItem: RoomItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var onItemClick: SearchViewAdapter.OnItemClickListener? = null
    private var isDataEmpty = false

    /**
     * This is the highest layout position animated so far, and -1 lets position 0 animate on first
     * bind. Nothing here resets it.
     */
    private var mLastPosition = -1

    fun setOnItemClickListener(listener: SearchViewAdapter.OnItemClickListener) {
        this.onItemClick = listener
    }

    private var dataList: List<RoomItem> = listOf()

    suspend fun setData(data: List<RoomItem>) {
        // Moves to Main so that the dataList write and submitData both happen on the UI thread.
        withContext(Dispatchers.Main) {
            dataList = data
            val pagingData = PagingData.from(data)
            submitData(pagingData)
        }
    }

    fun getAllData(): List<RoomItem> {
        return dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_search_item, parent, false)
        return RoomViewHolder(view)
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        // getItem can return null for a placeholder that has not loaded yet; that case shows the
        // holder's empty state instead.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
            holder.itemView.setOnClickListener {
                // The click is blocked with a toast to check the network only when the flag is
                // explicitly false; a null value lets it through.
                if (GlobalViewModel.netWortListen.value == false) {
                    GlobalFun.Toast("请检查网络是否正常！")
                    return@setOnClickListener
                }
                // Reads the position when the click happens, because items may have moved since
                // bind; NO_POSITION means the holder was removed or is waiting for layout.
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick?.onItemClick(item, currentPosition)
            }
            // Example: after positions 0 to 5 animate, mLastPosition is 5; scrolling back to 3
            // plays nothing, while binding 6 animates and stores 6.
            if (holder.layoutPosition > mLastPosition) {
                CustomAnimation.animator(holder.itemView).start()
                mLastPosition = holder.layoutPosition
            }
        } else {
            holder.showEmptyState()
        }
    }

    fun getItemAtPosition(position: Int): RoomItem? {
        return getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id is only a type tag, because onCreateViewHolder ignores viewType and always
        // inflates the search item layout.
        return if (isDataEmpty) {
            R.layout.loading_view
        } else {
            R.layout.fragment_search_item
        }
    }

    // 设置数据为空时的状态
    fun setEmptyState(isEmpty: Boolean) {
        // Rebinds every row, because the flag changes the view type of all items at once.
        this.isDataEmpty = isEmpty
        notifyDataSetChanged() // 刷新整个视图
    }
}
