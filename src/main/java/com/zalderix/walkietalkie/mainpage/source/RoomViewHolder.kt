package com.zalderix.walkietalkie.mainpage.source

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.bean.RoomItem

/** One row of RoomAdapter's paged room list (fragment_search_item). */
class RoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val roomName: TextView = view.findViewById(R.id.room_name)
    private val roomNum: TextView = view.findViewById(R.id.room_num)
    private val roomCount: TextView = view.findViewById(R.id.room_count)
    private val avatarIcon: LottieAnimationView = view.findViewById(R.id.iv_avatar)

    /** Name, channel name and head-count; the icon marks the room the user is in now. */
    fun bind(item: RoomItem) {
        roomName.text = item.name
        roomNum.text = item.anothername
        roomCount.text = item.roomnum ?: "0"
        avatarIcon.visibility =
            if (GlobalViewModel.currentRoomid == item.id) View.VISIBLE else View.INVISIBLE
    }

    /** A placeholder row (no room loaded yet): blank texts and no icon. */
    fun showEmptyState() {
        roomName.text = ""
        roomNum.text = ""
        roomCount.text = ""
        avatarIcon.visibility = View.INVISIBLE
    }
}
