/*
 * Adapter for a room's chat list of voice messages, mapping each ChatMessage's messageType 2 to 5
 * to its own row layout and using a placeholder row for an empty list or an unknown type. Data
 * changes re-sort the list by time and redraw every row with notifyDataSetChanged. Tapping a voice
 * bubble does three things: it stops the shared companion MediaPlayer, shrinks bubbles listed in
 * activeSendLayouts and activeReceivelayouts through GlobalFun.setanimator3, and records the
 * tapped bubble in one of those lists. It then passes a new player and both lists to
 * GlobalFun.playWavUrl. The "old" flag in App.mmkv chooses between two layout sets for voice rows.
 */
package com.zalderix.walkietalkie.talkpage.adapter

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.widget.CustomAnimation
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Every data change here redraws the whole list with notifyDataSetChanged, so the lint warning
 * about it is suppressed for the class.
 */
@SuppressLint("NotifyDataSetChanged")
class ChatAdapter(
    private var dataList: MutableList<ChatMessage>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Highest layout position that has already played the entry animation; it starts at -1 so row
     * 0 animates, and rows at or below it do not animate again when scrolled back into view.
     */
    private var mLastPosition = -1
    /**
     * While null, an empty list reports zero rows; once set, an empty list reports one placeholder
     * row inflated from this layout.
     */
    private var emptyViewLayout: Int? = null
    /**
     * Each entry is a one-pair map from a tapped send-side bubble to its width at tap time; this
     * adapter only appends to these lists and hands both to GlobalFun.playWavUrl.
     */
    val activeSendLayouts = mutableListOf<MutableMap<LinearLayout, Int>>()
    val activeReceivelayouts = mutableListOf<MutableMap<LinearLayout, Int>>()
    fun setEmptyViewLayout(layoutId: Int) {
        emptyViewLayout = layoutId
        notifyDataSetChanged()
    }

    /**
     * Companion state is shared by every ChatAdapter instance, so only one clip plays at a time
     * and the tap debounce applies across all lists.
     */
    companion object {
        /**
         * The view-type constants equal the messageType values 2 to 5, so getItemViewType maps
         * them one to one; 1 marks the placeholder row.
         */
        private const val VIEW_TYPE_EMPTY = 1
        private const val MESSAGE_TYPE_SENT_TEXT = 2
        private const val MESSAGE_TYPE_RECV_TEXT = 3
        private const val MESSAGE_TYPE_MSG_TEXT = 4
        private const val MESSAGE_TYPE_MSG2_TEXT = 5
        var currentPlayer: MediaPlayer? = null
        var lastClickTime: Long = 0
    }

    /**
     * Returns the current list object, but setData and saveData replace dataList with a newly
     * sorted list, so a list obtained earlier does not show later changes.
     */
    fun getAllData(): List<ChatMessage> {
        return dataList
    }

    /**
     * Clears in place, which also empties the constructor's list if it has not been replaced yet.
     */
    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * When the list is empty, position 0 is the placeholder and this call throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ChatMessage {
        return dataList[position]
    }

    /**
     * Reverses the caller's list in place, prepends it, then does a stable sort by time, so the
     * reversal only changes order among equal times: new [A(5), B(5)] with old [C(3)] becomes [B,
     * A, C], then [C, B, A].
     */
    fun setData(newDataList: MutableList<ChatMessage>) {
        newDataList.reverse()
        dataList.addAll(0, newDataList)
        dataList = dataList.sortedBy { it.time }.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Appends the message and re-sorts, so a message with an older time moves into its place by
     * time instead of staying at the end.
     */
    fun saveData(item: ChatMessage) {

        dataList.add(item)
        LogUtils.e("新消息头像", item.tx)
        dataList = dataList.sortedBy { it.time }.toMutableList()
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(item: ChatMessage, position: Int)
    }

    var mediaPlayer: MediaPlayer? = null
    /**
     * Only sent and received voice rows forward clicks to this listener; the two notice row types
     * ignore it.
     */
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * The sent view type inflates the item_chat_receive layouts and the received type inflates
     * item_chat_sent, and each holder looks up ids from the layout it actually gets. The "old"
     * flag selects the b variants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MESSAGE_TYPE_SENT_TEXT -> {
                if (App.mmkv.getBoolean("old", false)) {
                    val sentItemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_receiveb, parent, false)
                    MyViewHolderSENT(sentItemView)
                } else {
                    val sentItemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_receive, parent, false)
                    MyViewHolderSENT(sentItemView)
                }
            }
            MESSAGE_TYPE_RECV_TEXT -> {
                if (App.mmkv.getBoolean("old", false)) {
                    val receivedItemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_sentb, parent, false)
                    MyViewHolderRECV(receivedItemView)
                } else {
                    val receivedItemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_sent, parent, false)
                    MyViewHolderRECV(receivedItemView)
                }
            }

            MESSAGE_TYPE_MSG_TEXT -> {
                val msgItemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_msg, parent, false)
                MyViewHolderMSG(msgItemView)
            }

            MESSAGE_TYPE_MSG2_TEXT -> {
                val msg2ItemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_msg2, parent, false)
                MyViewHolderMSG2(msg2ItemView)
            }

            else -> {
                // Used for the empty-list row and for any unknown messageType; falls back to
                // loading_view while no empty layout is set.
                val emptyItemView =
                    LayoutInflater.from(parent.context).inflate(emptyViewLayout ?: R.layout.loading_view, parent, false)
                EmptyViewHolder(emptyItemView)
            }
        }
    }

    /**
     * Click lambdas capture position at bind time, and because every change rebinds all rows
     * through notifyDataSetChanged, the captured position matches the current list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            (holder as ChatAdapter.EmptyViewHolder).bind()
        } else if (getItemViewType(position) == MESSAGE_TYPE_SENT_TEXT) {
            val data = dataList[position]
            (holder as ChatAdapter.MyViewHolderSENT).bind(data)
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(data, position)
            }
        } else if (getItemViewType(position) == MESSAGE_TYPE_RECV_TEXT) {
            val data = dataList[position]
            (holder as ChatAdapter.MyViewHolderRECV).bind(data)
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(data, position)
            }
        } else if (getItemViewType(position) == MESSAGE_TYPE_MSG_TEXT) {
            val data = dataList[position]
            (holder as ChatAdapter.MyViewHolderMSG).bind(data)

        } else if (getItemViewType(position) == MESSAGE_TYPE_MSG2_TEXT) {
            val data = dataList[position]
            (holder as ChatAdapter.MyViewHolderMSG2).bind(data)

        }


        // Runs CustomAnimation only the first time a row reaches a new, higher position, for
        // example rows 0 to 7 on first display and later only rows beyond 7.
        if (holder.layoutPosition > mLastPosition) {
            CustomAnimation.animator(holder.itemView).start()
            mLastPosition = holder.layoutPosition
        }
    }


    /**
     * An empty list with no empty layout gives 0; with an empty layout set it gives 1.
     */
    override fun getItemCount(): Int {
        return if (dataList.isEmpty() && emptyViewLayout != null) {
            1
        } else {
            dataList.size
        }
    }

    /**
     * Checks for an empty list first so the placeholder position never indexes dataList.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList.isEmpty()) {
            VIEW_TYPE_EMPTY
        } else {
            when (dataList[position].messageType) {
                2 -> MESSAGE_TYPE_SENT_TEXT
                3 -> MESSAGE_TYPE_RECV_TEXT
                4 -> MESSAGE_TYPE_MSG_TEXT
                5 -> MESSAGE_TYPE_MSG2_TEXT
                else -> VIEW_TYPE_EMPTY // 处理其他情况的占位符布局
            }
        }
    }

    /**
     * A room with voicehis 0 shows the no-data text. Any other value, or no room at all, shows one
     * of two history prompts chosen by isOwner.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            val emptytxt = itemView.findViewById<TextView>(R.id.emptey_text)
            val type = GlobalViewModel.roomItem.value?.voicehis
            if (type != null && type == 0) {
                emptytxt.text = "暂无数据"
            } else {
                if (isOwner()) {
                    emptytxt.text = "您暂未开启语音历史，请在设置中开启!"
                } else {
                    emptytxt.text = "房主尚未开启历史记录"
                }
            }

        }
    }

    /**
     * The whole bind sits in try, so a missing view or a null time is logged and the remaining
     * fields keep whatever a recycled view showed before.
     */
    inner class MyViewHolderSENT(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ChatMessage) {
            try {
                val lable = view.findViewById<TextView>(R.id.lable)
                val receiveLayout = view.findViewById<LinearLayout>(R.id.receive_layout)
                val chattx = view.findViewById<RoundedImageView>(R.id.chat_tx)
                val content = view.findViewById<TextView>(R.id.content)
                val animation = view.findViewById<LottieAnimationView>(R.id.iv_avatar)
                val name = view.findViewById<TextView>(R.id.name)
                val time = view.findViewById<TextView>(R.id.time)
                val timelongo = view.findViewById<Chronometer>(R.id.timelongo)
                time.text = formatDate(item.time!!)
                // Tags the bubble with the message time, using the bubble's own id as the key.
                receiveLayout.setTag(R.id.receive_layout, item.time)


                if (item.title != null) {
                    // An exact mobile number is masked to its first 3 and last 4 digits, for
                    // example "13800001234" becomes "138****1234". A null title leaves the name
                    // view unchanged.
                    if (RegexUtils.isMobileExact((item.title!!))) {
                        val contentText = item.title!!
                        val prefix = contentText.substring(0, 3)
                        val suffix = contentText.substring(contentText.length - 4)
                        name.text = "$prefix****$suffix"
                    } else {
                        name.text = item.title
                    }
                }


                content.text = item.content
                // A literal "null" string from the data is shown as empty text.
                lable.text = item.label?.takeIf { it != "null" } ?: ""
                receiveLayout.setOnClickListener {
                    // Ignores taps on a holder that is no longer bound to an adapter position.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }
                    val currentTime = System.currentTimeMillis()
                    // Debounce is shared across both bubble types: a tap at 1000 ms after one at
                    // 500 ms (gap 500 < 600) only shows the toast.
                    if (currentTime - lastClickTime < 600) {
                        ToastUtils.showShort("请勿频繁点击！")
                        return@setOnClickListener
                    }
                    lastClickTime = currentTime
                    // The previous player is stopped and released only while it is still playing,
                    // and this bubble is passed to setanimator3 at the same time.
                    currentPlayer?.let { player ->
                        if (player.isPlaying) {
                            player.stop()
                            player.release()
                            GlobalFun.setanimator3(receiveLayout)
                        }
                    }
                    // 创建新的MediaPlayer实例并存储起来
                    currentPlayer = MediaPlayer()
                    // Any recorded bubble whose current width is not 216 (the same value passed to
                    // playWavUrl below) is passed to setanimator3 before the new clip starts.
                    activeSendLayouts.forEach { map ->
                        map.forEach { (layout, _) ->
                            // 使用layout对象，避免重复变量名冲突
                            if (layout.width != 216) {
                                GlobalFun.setanimator3(layout)
                            }
                        }
                    }

                    activeReceivelayouts.forEach { map ->
                        map.forEach { (layout, _) ->
                            // 使用layout对象，避免重复变量名冲突
                            if (layout.width != 216) {
                                GlobalFun.setanimator3(layout)
                            }
                        }
                    }

                    // Records this bubble with its width before playback, in the send-side list.
                    val playingLayoutWidth = mutableMapOf<LinearLayout, Int>()
                    playingLayoutWidth[receiveLayout] = receiveLayout.width
                    activeSendLayouts.add(playingLayoutWidth)
                    // Playback, bubble animation and the later handling of both lists happen
                    // inside GlobalFun.playWavUrl with the newly created player.
                    GlobalFun.playWavUrl(
                        item.voiceUrl,
                        receiveLayout,
                        216,
                        400,
                        currentPlayer!!,
                        activeSendLayouts,
                        activeReceivelayouts
                    )
                }
                // Glide is bound to the top activity, not the row's context, and load errors are
                // caught separately so the rest of the bind still counts as done.
                try {
                    Glide.with(ActivityUtils.getTopActivity()).load(item.tx)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .thumbnail(0.1f)
                        .placeholder(R.mipmap.my_defalut_tx)
                        .into(chattx)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Unlike the sent holder there is no outer try, so a null time throws out of this bind.
     */
    inner class MyViewHolderRECV(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ChatMessage) {
            val chattx = view.findViewById<RoundedImageView>(R.id.chat_tx)
            val content = view.findViewById<TextView>(R.id.content)
            val sendLayout = view.findViewById<LinearLayout>(R.id.send_layout)
            val animation = view.findViewById<LottieAnimationView>(R.id.iv_avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val lable = view.findViewById<TextView>(R.id.lable)
            val time = view.findViewById<TextView>(R.id.time)
            val timelongo = view.findViewById<Chronometer>(R.id.timelongo)
            time.text = formatDate(item.time!!)
            // Tags the bubble with the message time, using the bubble's own id as the key.
            sendLayout.setTag(R.id.send_layout, item.time)
            if (item.title != null) {
                if (RegexUtils.isMobileExact((item.title!!))) {
                    val contentText = item.title!!
                    val prefix = contentText.substring(0, 3)
                    val suffix = contentText.substring(contentText.length - 4)
                    name.text = "$prefix****$suffix"
                } else {
                    name.text = item.title
                }
            }

            content.text = item.content
            LogUtils.e("item.content", item.content)
            // The raw label is set first and replaced by the "null"-filtered label only if the
            // content, with "s" removed, parses as an integer. "12s" parses to 12, but non-numeric
            // content leaves the raw label, including a literal "null".
            lable.text = item.label
            try {
                LogUtils.e("item.content", item.content!!.replace("s", "").toInt())

                lable.text = item.label?.takeIf { it != "null" } ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            sendLayout.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime < 600) {
                    ToastUtils.showShort("请勿频繁点击！")
                    return@setOnClickListener
                }
                lastClickTime = currentTime
                // The old player is stopped and released only while playing; bubbles are then
                // reset before the new MediaPlayer is made, the reverse of the order in the sent
                // holder.
                currentPlayer?.let { player ->
                    if (player.isPlaying) {
                        player.stop()
                        player.release()
                        GlobalFun.setanimator3(sendLayout)
                    }
                }
                activeReceivelayouts.forEach { map ->
                    map.forEach { (layout, _) ->
                        // 使用layout对象，避免重复变量名冲突
                        if (layout.width != 216) {
                            GlobalFun.setanimator3(layout)
                        }
                    }
                }
                activeSendLayouts.forEach { map ->
                    map.forEach { (layout, _) ->
                        // 使用layout对象，避免重复变量名冲突
                        if (layout.width != 216) {
                            GlobalFun.setanimator3(layout)
                        }
                    }
                }
                // 创建新的MediaPlayer实例并存储起来
                currentPlayer = MediaPlayer()

                val playingLayoutWidth = mutableMapOf<LinearLayout, Int>()
                playingLayoutWidth[sendLayout] = sendLayout.width
                // Taps on received bubbles are recorded in activeReceivelayouts; both lists still
                // go to playWavUrl.
                activeReceivelayouts.add(playingLayoutWidth)
                GlobalFun.playWavUrl(
                    item.voiceUrl,
                    sendLayout,
                    216,
                    400,
                    currentPlayer!!,
                    activeSendLayouts,
                    activeReceivelayouts
                )
            }
            try {
                Glide.with(ActivityUtils.getTopActivity()).load(item.tx)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .thumbnail(0.1f)
                    .placeholder(R.mipmap.my_defalut_tx)
                    .into(chattx)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Builds a label for the message time: today gives "HH:mm:ss", yesterday and the day before
     * get a prefix word before that time, other dates in the current year give "MM-dd HH:mm:ss",
     * and older or later years give the full date. Formatting uses the device's default time zone
     * and locale.
     */
    fun formatDate(itemTime: Long): String {

        val date = Date(itemTime)

        val calendar = Calendar.getInstance()
        val itemCalendar = Calendar.getInstance().apply { time = date }

        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        val itemYear = itemCalendar.get(Calendar.YEAR)
        val itemMonth = itemCalendar.get(Calendar.MONTH)
        val itemDay = itemCalendar.get(Calendar.DAY_OF_MONTH)

        val sdf = SimpleDateFormat("HH:mm:ss")
        val sdfMonthDay = SimpleDateFormat("MM-dd HH:mm:ss")
        val sdfYearMonthDay = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        return if (currentYear == itemYear && currentMonth == itemMonth && currentDay == itemDay) {
            sdf.format(date)
        } else {
            // Calendar.add moves the current date back across month and year boundaries, so on
            // March 1 a February 28 message still matches yesterday.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val yesterdayYear = calendar.get(Calendar.YEAR)
            val yesterdayMonth = calendar.get(Calendar.MONTH)
            val yesterdayDay = calendar.get(Calendar.DAY_OF_MONTH)

            if (itemYear == yesterdayYear && itemMonth == yesterdayMonth && itemDay == yesterdayDay) {
                "昨天 ${sdf.format(date)}"
            } else {
                // Moves back one more day from yesterday, so the calendar now holds the day before
                // yesterday.
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val dayBeforeYesterdayYear = calendar.get(Calendar.YEAR)
                val dayBeforeYesterdayMonth = calendar.get(Calendar.MONTH)
                val dayBeforeYesterdayDay = calendar.get(Calendar.DAY_OF_MONTH)

                if (itemYear == dayBeforeYesterdayYear && itemMonth == dayBeforeYesterdayMonth && itemDay == dayBeforeYesterdayDay) {
                    "前天 ${sdf.format(date)}"
                } else {
                    // Future times in the current year also fall through to the month-day format.
                    if (currentYear == itemYear) {
                        sdfMonthDay.format(date)
                    } else {
                        sdfYearMonthDay.format(date)
                    }
                }
            }
        }
    }

    inner class MyViewHolderMSG(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * content must be non-null here: the !! throws and this holder has no try.
         */
        fun bind(item: ChatMessage) {
            val msgTime = view.findViewById<TextView>(R.id.msg_time)
            // Content with this text is shown as an empty time.
            if (!item.content!!.contains("1970/01/01 08:00:00")) {
                msgTime.text = item.content
                LogUtils.e("gggsffdsfsefsgs", item.content + ",,,,,,")
            } else {
                msgTime.text = ""
            }
        }
    }

    inner class MyViewHolderMSG2(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Shows title and content as they are; nulls clear both text views.
         */
        fun bind(item: ChatMessage) {
            val msgTitle = view.findViewById<TextView>(R.id.msg_title)
            val msgTime = view.findViewById<TextView>(R.id.msg_time)


            msgTitle.text = item.title

            msgTime.text = item.content

        }
    }

    /**
     * Uses Kotlin's String?.equals, so a missing room or a null ownerid counts as owner only when
     * GlobalFun.phone is also null.
     */
    fun isOwner(): Boolean {
        return GlobalViewModel.roomItem.value?.ownerid.equals(GlobalFun.phone)
    }
}
