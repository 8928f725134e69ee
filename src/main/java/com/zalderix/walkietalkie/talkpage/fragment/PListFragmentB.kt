/*
 * Shows the member list of the current room and keeps it in step with room events. getRoomUserInfo
 * collects the flow from viewModel.getRoomUserInfo and parses the JSON array into PlistBean rows
 * on the IO dispatcher. paixu orders the rows, and they are passed to PlistAdapter and
 * GlobalViewModel.setplistBeans on the main thread. LiveEventBus channels then patch rows in
 * place, re-sort them or trigger a full reload. Manager taps on an item post mute, unmute or kick
 * events after a confirmation dialog. currentRoomId must parse as a Long before any load runs;
 * otherwise refresh does nothing but clear the spinner.
 */
package com.zalderix.walkietalkie.talkpage.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.EventData
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.HandlerAction
import com.zalderix.walkietalkie.mainpage.bean.PlistBean
import com.zalderix.walkietalkie.talkpage.adapter.PlistAdapter
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("NotifyDataSetChanged")
class PListFragmentB : BaseFragment() {

    lateinit var mAdapter: PlistAdapter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var rvList: RecyclerView
    /**
     * Stays empty until onCreate fills it, and is read again on every resume; mute, unmute and
     * kick events carry this value.
     */
    internal var currentRoomId = ""
    internal val viewModel: TalkViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LoginUtils.roomid wins when it is non-empty; otherwise the stored mmkv "roomid" is used,
        // with "" as its default.
        currentRoomId = if (TextUtils.isEmpty(LoginUtils.roomid)) {
            App.mmkv.getString("roomid","").toString()
        } else {
            LoginUtils.roomid
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            LayoutInflater.from(container?.context)
                .inflate(R.layout.fragment_p_list_big, container, false)
        // rvList must be assigned before initAdapter, which sets its adapter and item animator.
        rvList = view.findViewById(R.id.rv_list)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        initAdapter()
        initRefreshLayout()
        rvList.layoutManager = LinearLayoutManager(context)
        // Any change to the user info triggers a reload of the member list.
        observeKt(GlobalViewModel.userInfo) {
            refresh()
        }
        // Payload is "phone,type". For example "abc,0" removes the row for abc; any other number
        // only re-sorts the existing rows.
        LiveEventBus.get<String>("PlistBean_out").observe(viewLifecycleOwner) {
            val split = it.split(",")
            update(split[0], split[1].toInt())
        }

        // Every row whose phone matches gets the new jystate, with a full redraw per match; only
        // the user's own unmute shows a toast.
        LiveEventBus.get<EventData>("jy_back").observe(viewLifecycleOwner) {
            val message2 = it.message2// 用户 phone
            val index = it.index// 1 是禁言，0 是取消禁言
            for (item in mAdapter.allData) {
                if (message2 == item.phone.toString()) {
                    item.jystate = index
                    mAdapter.notifyDataSetChanged()
                    if (index == 0 && message2 == GlobalFun.phone) {
                        ToastUtils.showLong("您已被解除禁言！")
                    }
                }
            }

        }

        // "clean" resets every row not at jystate 1 to 0. Any other payload is matched against
        // each row's phone: rows contained in it reset at once, and the others reset only if the
        // payload is absent from both current speaking phone values.
        LiveEventBus.get<String>("RefreshRoomSpeackState").observe(viewLifecycleOwner) {
            LogUtils.e("sdgsgrwasdadasf", "***********"+it)
            mAdapter.allData.forEachIndexed { index, item ->
                if (it == "clean") {
                    if (item.jystate != 1) {
                        // Each qualifying row posts its own runnable, so the reset and redraw
                        // happen 100 ms later, outside this loop.
                        Handler(Looper.getMainLooper()).postDelayed({
                            item.jystate = 0
                            mAdapter.notifyItemChanged(index)
                        },100)
                    }
                } else {
                    if (it.contains(item.phone.toString())) {
                        if (item.jystate != 1) {
                            item.jystate = 0
                            mAdapter.notifyItemChanged(index)
                        }
                    } else {
                        if (item.jystate != 1) {
                            if (!GlobalViewModel.currentReceiveSpeackPhone.value!!.contains(it) && !GlobalViewModel.currentSpeackPhone.value!!.contains(
                                    it
                                )
                            ) {
                                item.jystate = 0
                                mAdapter.notifyItemChanged(index)

                            }
                        }


                    }

                }


            }
        }
        // Initial load; the refreshing spinner was switched on in initAdapter and is switched off
        // here.
        refresh()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Only an explicit false stops the reload; a null network value counts as connected. When
        // it stops, currentRoomId keeps its old value.
        if (GlobalViewModel.netWortListen.value == false) {
            GlobalFun.Toast("请检查网络是否正常！")
            return
        }
        currentRoomId = if (TextUtils.isEmpty(LoginUtils.roomid)) {
            App.mmkv.getString("roomid","").toString()
        } else {
            LoginUtils.roomid
        }
        refresh()
    }

    /**
     * type 0 removes the first row with that phone from a copy, then shows and publishes the copy;
     * if no row matches, the unchanged copy is still published. Any other type re-sorts.
     */
    private fun update(phone: String, type: Int) {
        val findIndex = mAdapter.allData.indexOfFirst { it.phone == phone }
        if (type == 0) {
            val rows = mAdapter.allData.toMutableList()
            if (findIndex >= 0) rows.removeAt(findIndex)
            mAdapter.setData(rows)
            GlobalViewModel.setplistBeans(rows)
        } else {
            resort()
        }
    }

    private fun initAdapter() {
        mAdapter = PlistAdapter(ArrayList())
        rvList.adapter = mAdapter
        // Without an item animator, the notifyItemChanged calls below redraw rows without change
        // animations.
        rvList.itemAnimator = null
        // The adapter takes two listeners of different interface types: one for the mic icon and
        // one for the kick icon.
        mAdapter.setOnListener(object : PlistAdapter.OnMicImgOnClickListener {
            override fun onClick(item: PlistBean?, index: Int) {
                // Taps from non-managers are ignored.
                if (GlobalViewModel.isManger.value == true) {
                    // 判断是否已禁言
                    if (item != null && item.jystate == 1) {
                        // A muted row (jystate 1) asks to lift the mute, and on confirm posts
                        // EventData(room, room, index, item) on "Prohibition_secure".
                        GlobalFun.dialog("温馨提示", "您确定要解除禁言吗?", "", null, {
                            val eventData = EventData(
                                currentRoomId,
                                currentRoomId,
                                index,
                                item
                            )
                            LiveEventBus.get<Any>("Prohibition_secure").post(eventData)
                        }, {}).show(activity?.supportFragmentManager)
                    } else {


                        // The event is built before the dialog opens, so it carries the index and
                        // item from the time of the tap.
                        val eventData = EventData(
                            currentRoomId,
                            currentRoomId,
                            index,
                            item!!
                        )
                        GlobalFun.dialog("温馨提示", "您确定禁言该用户吗?", "", null, {
                            if (item != null)
                                LiveEventBus.get<Any>("Prohibition").post(eventData)

                        }, {}).show(activity?.supportFragmentManager)
                    }
                }
            }
        })
        mAdapter.setOnListener(object : PlistAdapter.OnGetOutOnClickListener {
            override fun onClick(item: PlistBean?, index: Int) {
                if (GlobalViewModel.isManger.value == true) {
                    // Only rows with status 2 can be kicked. The "phone,roomId" payload uses the
                    // room id captured when the tap happens.
                    if (item != null && item.status == 2) {
                        val roomId = currentRoomId
                        GlobalFun.dialog(
                            "温馨提示",
                            "您确定将此用户踢出房间吗?",
                            "(踢出后无法再次进入房间)",
                            null,
                            {
                                LiveEventBus.get<Any>("Kick_out_of_the_room_1007")
                                    .post("${item.phone},$roomId")

                            },
                            {}).show(activity?.supportFragmentManager)
                    }
                }
            }
        })

        if (context != null) {
            // The loading layout acts as the empty view until the first data arrives.
            mAdapter.setEmptyViewLayout(R.layout.loading_view)
        }
        refreshLayout.isRefreshing = true
        // 刷新入会列表
        LiveEventBus.get<String>("Refresh_UserList").observe(viewLifecycleOwner,
            {
                // Reloads the whole list 1 second after each event; several events in that window
                // each schedule their own reload.
                HandlerAction.HANDLER.postDelayed({ refresh() }, 1000)
            })
        // 监听入会，更新item
        LiveEventBus.get<String>("Refresh_UserList_item").observe(viewLifecycleOwner) {

            val split = it.split(",")
            // Maps the action to a status: "in" gives 2, "getout" gives 0, and any other action
            // gives 1. For example "abc,in" sets status 2 on abc's row.
            val type = when (split[1]) {
                "in" -> 2
                "getout" -> 0
                else -> 1
            }
            // 查找当前allData中有无要找的成员
            val matches = mAdapter.allData.filter { it.phone == split[0] }
            // An unknown phone means the local list is stale, so the whole room is fetched again.
            if (matches.isEmpty()) {
                // 当为空时，刷新列表
                currentRoomId.toLongOrNull()?.let { getRoomUserInfo(it) }
                return@observe
            }
            mAdapter.allData.forEachIndexed { index, plistBean ->
                if (plistBean.phone == split[0]) {
                    plistBean.status = type
                    // 修改时更新
                    if (type == 0) {
                        mAdapter.notifyItemChanged(index)
                    } else {
                        resort()


                    }
                }
            }
        }

    }

    /**
     * Sorts the current rows again with paixu and shows and publishes them. It runs as a coroutine
     * on the main thread, after the caller's own pass over the rows.
     */
    private fun resort() {
        lifecycleScope.launch {
            // paixu also forces the user's own row to status 2 before ordering.
            val sortByRoleAndStatus = paixu(mAdapter.allData)
            mAdapter.setData2(sortByRoleAndStatus)
            mAdapter.notifyDataSetChanged()
            GlobalViewModel.setplistBeans(sortByRoleAndStatus)
        }
    }

    internal fun refresh() {
        // A room id that is empty or not numeric skips the load entirely.
        currentRoomId.toLongOrNull()?.let { getRoomUserInfo(it) }
        // The spinner is cleared as soon as the load is started, not when the data arrives.
        refreshLayout.isRefreshing = false
    }

    private fun initRefreshLayout() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        refreshLayout.setOnRefreshListener { refresh() }
    }

    /**
     * 获取成员列表
     */
    internal fun getRoomUserInfo(roomid: Long) {

        try {
            // collectLatest cancels the processing of an earlier emission when a newer one
            // arrives. The outer try only covers starting the coroutine, not errors inside it.
            lifecycleScope.launchWhenCreated {
                viewModel.getRoomUserInfo(roomid).collectLatest {
                    try {
                        withContext((Dispatchers.IO)) {
                            // The response data is expected as a JSON array of member objects; any
                            // parse or field error lands in the catch below and is only logged.
                            val members = JSON.parseArray(it.data.toString())
                            val beans = ArrayList<PlistBean>()
                            for (i in 0 until members.size) {
                                val json = members.getJSONObject(i)
                                val id = json.getInteger("id")
                                val ptname = json.getString("ptname")
                                val phone = json.getString("phone")
                                val imagesrc = json.getString("imagesrc")
                                val sex = json.getInteger("sex")
                                val role = json.getInteger("role")
                                val status = json.getInteger("status")
                                val joindata: Long = json.getLong("joindata")
                                val jystate: Int = json.getInteger("jystate")
                                // A missing label becomes "". The other fields are passed on as
                                // read.
                                val label: String = json.getString("label") ?: ""
                                val member: PlistBean = PlistBean(
                                    id,
                                    ptname,
                                    phone,
                                    imagesrc,
                                    sex,
                                    role,
                                    status,
                                    joindata,
                                    jystate,
                                    label
                                )
                                beans.add(member)
                            }
                            // Sorting happens off the main thread, while the adapter and
                            // GlobalViewModel updates switch back to Main.
                            val data = paixu(beans)
                            withContext((Dispatchers.Main)) {
                                mAdapter.setData(data)
                                GlobalViewModel.setplistBeans(data)
                            }

                        }
                    } catch (e: Exception) {
                        LogUtils.e("sdasfafergfas", "-----**"+e.message)
                        e.message
                    }
                }

            }

        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * First sets the user's own row to status 2, changing the shared object itself. Rows are then
     * ordered as role 3, role 2 and role 0 with status 2, followed by all others, each group
     * keeping its input order. For example [A role0/st2, B role3/st1, C role3/st2] becomes [C, A,
     * B].
     */
    fun paixu(items: List<PlistBean>): List<PlistBean> {
        // 先找到自己
        items.stream().filter { it.phone == GlobalFun.phone }.findFirst().orElse(null)?.status = 2
        val mutableList = items.toMutableList()

        // 提取 role = 3 且 status = 2 的用户
        val role3Status2 = mutableList.filter { it.role == 3 && it.status == 2 }

        // 提取 role = 2 且 status = 2 的用户
        val role2Status2 = mutableList.filter { it.role == 2 && it.status == 2 }

        // 提取 role = 0 且 status = 2 的用户
        val role0Status2 = mutableList.filter { it.role == 0 && it.status == 2 }

        // 列表部分：除去 role=0, role=2, role=3 且 status=2 的用户
        val remaining = mutableList.filter {
            !(it.role == 3 && it.status == 2) &&
                    !(it.role == 2 && it.status == 2) &&
                    !(it.role == 0 && it.status == 2)
        }

        // 合并结果
        return role3Status2 + role2Status2 + role0Status2 + remaining
    }

    fun PListFragment() {}
}
