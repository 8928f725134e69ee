/*
 * Shows a member list in a RecyclerView, with one placeholder row when the list is empty and an
 * empty layout has been set. Data comes in through setData, which redraws, or setData2, which
 * removes duplicate phones without redrawing. getItemCount and getItemViewType test the same
 * empty-with-layout case, so onCreateViewHolder and onBindViewHolder pick the matching holder.
 * Each member row reads shared GlobalViewModel state (current speaker, receiving phones, manager
 * flag, network flag) to choose its icons and status text, and to decide whether kick and mic
 * clicks reach their listeners. Row, mic and kick clicks go to three separate listeners set by
 * callers.
 */
package com.zalderix.walkietalkie.talkpage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.makeramen.roundedimageview.RoundedImageView
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.bean.PlistBean

import java.util.Optional

class PlistAdapter(dataList: List<PlistBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is replaced as a whole by setData and setData2 and is never changed in place here.
     */
    private var dataList: List<PlistBean> = dataList // 数据集合
    /**
     * Holds the largest layoutPosition bound so far. It starts at -1 so that the first bound row,
     * position 0, raises it.
     */
    private var mLastPosition = -1

    /**
     * Reset to the current time by both setData methods.
     */
    private var keyImgLong: Long? = System.currentTimeMillis()

    // 空布局的资源ID
    private var emptyViewLayout: Int? = null

    /**
     * Once a layout is set, an empty list shows one placeholder row instead of none, so every row
     * is redrawn at once.
     */
    fun setEmptyViewLayout(layoutId: Int) {
        emptyViewLayout = layoutId
        notifyDataSetChanged()
    }

    // 获取所有数据
    val allData: List<PlistBean>
        get() = dataList

    // 按手机号查找成员
    fun getItem(phone: String): PlistBean? {
        // Returns the first member whose phone equals the argument, or null when none matches.
        val match: Optional<PlistBean> =
            dataList.stream().filter { x -> x.phone == phone }.findFirst() // 找出手机号匹配的数据
        return match.orElse(null)
    }

    /**
     * The index is not checked: a position outside dataList throws instead of returning null.
     */
    fun getItem(index: Int): PlistBean? {
        return dataList.get(index)
    }



    // 设置数据
    fun setData(newDataList: List<PlistBean>) {
        keyImgLong = System.currentTimeMillis()
        // Replaces the list reference and then redraws every row.
        dataList = newDataList

        notifyDataSetChanged()
    }

    // 按手机号去重后设置数据（不刷新列表）
    fun setData2(newDataList: List<PlistBean>) {
        keyImgLong = System.currentTimeMillis()
        // Keeps only the first entry for each phone, and only one entry whose phone is null. For
        // example, phones A, B, A become A, B.
        val set: HashSet<Any?> = HashSet<Any?>()
        val list: MutableList<PlistBean> = ArrayList<PlistBean>()
        newDataList.forEach {
            if (set.add(it.phone)) {
                list.add(it)
            }
        }
        // No notify call follows, so the RecyclerView shows the new rows only after the caller
        // refreshes it.
        dataList = list
    }

    companion object {
        // 定义显示空布局的常量
        private const val VIEW_TYPE_EMPTY = 1

        // 定义显示正常布局的常量
        private const val VIEW_TYPE_NORMAL = 0
    }

    // 点击事件的接口
    interface OnItemClickListener {
        fun onItemClick(item: PlistBean, position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null // 条目点击监听

    fun setOnItemClickListener(listener: OnItemClickListener) { // 设置条目点击监听
        onItemClickListener = listener
    }


    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder

        // The viewType comes from getItemViewType, and any type other than the empty one gets a
        // member row.
        when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val emptyView =
                    LayoutInflater.from(parent.context).inflate(
                        emptyViewLayout ?: R.layout.loading_view,
                        parent,
                        false
                    )
                holder = EmptyViewHolder(emptyView)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_room_plist_item, parent, false)
                holder = MyViewHolder(view)
            }
        }
        return holder
    }

    // 绑定ViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        when (viewType) {
            VIEW_TYPE_EMPTY -> {
                // 空视图无需绑定
            }

            VIEW_TYPE_NORMAL -> {
                // 绑定正常视图
                val item = dataList[position]
                // The cast holds because the normal type is returned only for a non-empty list or
                // one with no empty layout, and onCreateViewHolder builds MyViewHolder for it.
                holder as MyViewHolder
                holder.bind(item, position)
                // The click lambda captures the item and position of this bind and is replaced
                // each time a recycled holder is bound again.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(
                        item,
                        position
                    )
                }
                if (holder.layoutPosition > mLastPosition) {

                    mLastPosition = holder.layoutPosition
                }
            }
        }
    }

    // 获取Item数量
    override fun getItemCount(): Int {
        // An empty list with no empty layout gives a count of 0. After setEmptyViewLayout, an
        // empty list gives 1, the placeholder.
        return if (dataList.isEmpty() && emptyViewLayout != null) {
            1 // 显示一个空view
        } else {
            dataList.size
        }
    }

    // 获取Item类型
    override fun getItemViewType(position: Int): Int {
        // This must agree with getItemCount: the empty type is returned only in the same
        // empty-with-layout case, where position 0 is the placeholder.
        return if (dataList.isEmpty() && emptyViewLayout != null) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    // 定义ViewHolder的子类
    inner class EmptyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    // 定义ViewHolder的子类
    inner class MyViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {



        // 绑定ViewHolder
        @SuppressLint("ResourceAsColor")
        fun bind(item: PlistBean, position: Int) {
            // Any exception during binding is caught and logged. Views set before the failure keep
            // their new values, and the rest keep what this holder showed last.
            try {
                val plisttx = view.findViewById<RoundedImageView>(R.id.plist_tx) // 头像
                val username = view.findViewById<TextView>(R.id.user_name) // 成员帐号
                val micImg: ImageView = view.findViewById<ImageView>(R.id.mic_img) // 禁麦
                val speakstatetext: TextView = view.findViewById<TextView>(R.id.speakstatetext) // 发言
                val label: TextView = view.findViewById<TextView>(R.id.user_label)
                val state: ImageView = view.findViewById<ImageView>(R.id.state)
                val getOut: ImageView = view.findViewById<ImageView>(R.id.getout) // 踢出
                val ownerimg: ImageView = view.findViewById<ImageView>(R.id.ownerimg) // 房主图标
                val isOnline: TextView = view.findViewById<TextView>(R.id.isonline)
                // ownerimg is hidden in every branch. getOut is also hidden for role 2, and for
                // role 0 with status 2 when the manager flag is true.
                if (item.role == 2) {
                    ownerimg.visibility = View.GONE
                    getOut.visibility = View.GONE
                } else if (item.role == 0 && item.status == 2 && GlobalViewModel.isManger.value == true) {
                    getOut.visibility = View.GONE
                    ownerimg.visibility = View.GONE
                } else {
                    ownerimg.visibility = View.GONE
                }
                // The cache signature is the image URL string itself, or an empty string when
                // the member has no image URL.
                label.text = item.label
                // 设置头像
                Glide.with(ActivityUtils.getTopActivity())
                    .load(item.imagesrc)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //只缓存最终的图片
                    .thumbnail(0.1f) //设置缩略图（为原图的10%）
                    .placeholder(R.mipmap.my_defalut_tx).signature(ObjectKey(item.imagesrc ?: ""))
                    .into(plisttx)

                // 设置成员帐号

                username.text = item.ptname

                // Names longer than 11 characters are cut to 11 plus an ellipsis. For example, a
                // 14-character name shows its first 11 characters followed by "...".
                var name: String? = item.ptname
                val maxLength = 11
                if (!name.isNullOrEmpty() && name.length > maxLength) {
                    // 截取字符串前11个字符
                    name = name.substring(0, maxLength)

                    username.text = "${name}..."
                }
                // 根据发言状态决定麦克风的图标
                var jystate = item.jystate
                // Kotlin's nullable equals is case-sensitive here and treats two nulls as equal,
                // so a null current speaker matches a member whose phone is null.
                if (GlobalViewModel.currentSpeackPhone.value.equals(
                        item.phone,
                        ignoreCase = false
                    )
                ) {
                    // The member currently speaking or being received is shown in state 2. This
                    // selects the speaking icon and text without changing the shared item.
                    jystate=2
                } else {
                    // A null receiving list makes !! throw. The catch below logs it, and the mic,
                    // status and click views are left unchanged.
                    val receivingPhones=GlobalViewModel.currentReceiveSpeackPhone.value!!
                    // 判断是否正在接收该成员的语音
                    if (receivingPhones.contains(item.phone.toString())) {

                        jystate=2
                    }
                }

                // jystate 0 and 1 each have their own icon, and every other value, including the
                // forced 2, gets the third icon.
                val micImgR: Int =

                    when(jystate) {
                        0 -> R.mipmap.plist_speack_u
                        1 -> R.mipmap.plist_speack_n
                        else-> R.mipmap.plist_speack_s
                    }

                micImg.setImageResource(micImgR)
                // Status 2 selects the online icon, and any other value selects the other icon.
                val stateIcon: Int =
                    if (item.status == 2) R.mipmap.online else R.mipmap.dklianjie
                state.setImageResource(stateIcon)
                // Online members get blue text and others gray, with the words taken from jystate.
                // For example, status 2 with jystate 0 shows 在线, and status 1 with jystate 0 shows
                // 离线.
                if (stateIcon == R.mipmap.online) {
                    isOnline.text = if (jystate==0) "在线" else if (jystate==1) "禁言" else "正在讲话"

                   isOnline.setTextColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color. blue_3a9efb))
                } else {

                    isOnline.text = if (jystate==0) "离线" else if (jystate==1) "禁言" else "正在讲话"

                    isOnline.setTextColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color. gray_949494))
                }
                // When the manager flag is null this block is skipped, so the click handlers and
                // visibility from an earlier bind of this holder stay as they were.
                GlobalViewModel.isManger.value?.let { isManager ->
                    // 根据自己是否是管理员设置禁麦、踢人的点击事件
                    if (isManager) {
                        // 踢出
                        getOut.setOnClickListener {

                            // A false network flag stops the click and shows a toast. A true or
                            // null flag lets the click through to the listener.
                            if(GlobalViewModel.netWortListen.value==false){
                                GlobalFun.Toast("请检查网络是否正常！")
                                return@setOnClickListener
                            }
                            clickGetOutListener?.onClick(
                                item,
                                position
                            )
                        }
                        // 是否禁麦
                        micImg.setOnClickListener {
                            if(GlobalViewModel.netWortListen.value==false){
                                GlobalFun.Toast("请检查网络是否正常！")
                                return@setOnClickListener
                            }
                            clickListener?.onClick(
                                item,
                                position
                            )
                        }

                        if (item.role == 0&&item.status==2) {
                            // 值班人：踢出按钮隐藏，禁麦按钮显示
                            getOut.visibility = View.GONE
                            micImg.visibility =
                                View.VISIBLE
                        } else {
                            getOut.visibility = View.GONE
                        }
                        micImg.isClickable = false
                        micImg.isEnabled = false

                    } else {
                        // 普通用户
                        getOut.visibility = View.GONE
                        micImg.isClickable = false
                        micImg.isEnabled = false
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(
                    "sdasfafergfas",
                    "${e.message}"
                )
            }

        }


    }


    /**
     * The two setOnListener overloads differ only in their listener interface type, so each call
     * sets just its own listener.
     */
    fun setOnListener(listener: OnMicImgOnClickListener) {
        clickListener = listener
    }

    private var clickListener: OnMicImgOnClickListener? = null

    fun setOnListener(listener: OnGetOutOnClickListener) {
        clickGetOutListener = listener
    }

    private var clickGetOutListener: OnGetOutOnClickListener? = null

    // 自定义接口
    interface OnMicImgOnClickListener {
        fun onClick(item: PlistBean?, index: Int)
    }

    // 自定义接口
    interface OnGetOutOnClickListener {
        fun onClick(item: PlistBean?, index: Int)
    }


}
