/*
 * Shows a room's voice chat history as a paged RecyclerView with pull-to-refresh. onCreate and
 * onResume set the room id from LoginUtils, or from the stored "roomid" value when that is empty.
 * onCreateView binds the views, registers observers and starts the first refresh. A refresh shows
 * the spinner and, unless a load is already pending, asks TalkViewModel for the current page after
 * 500 ms. Results come back on LiveEventBus channels rather than as return values. "Voicehistorys"
 * delivers a page, "VoicehistorySetting" delivers a single message, and "VoicehistoryReSet" clears
 * the list and starts again from page 0.
 */
package com.zalderix.walkietalkie.talkpage.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.talkpage.adapter.ChatAdapter
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatHistoryFragment() : BaseFragment() {

    /**
     * Counts the non-empty history lists received since the last reset. It is the page index for
     * the next request, and reaching 1 triggers the first scroll to the bottom.
     */
    private var page = 0

    private lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var layoutManager: LinearLayoutManager

    private val mAdapter = ChatAdapter(arrayListOf())
    private lateinit var rvList : RecyclerView

    private val viewModel by viewModel<TalkViewModel>()

    /**
     * Blocks overlapping loadMore calls. It is cleared in getAllData right after getVoiceHis is
     * called, so it covers the 500 ms delay but not the wait for the response.
     */
    var isLoading = false

    private val pageSize = 20

    /**
     * Stays empty until onCreate resolves it. onResume refreshes it only while the network flag is
     * not false.
     */
    private var roomids = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(container?.context)
            .inflate(R.layout.fragment_chat_list, container, false)

        rvList = view.findViewById(R.id.rv_list)
        refreshLayout = view.findViewById(R.id.refresh_layout)

        initAdapter()
        initRefreshLayout()

        // Must follow initAdapter and initRefreshLayout, because refresh touches refreshLayout and
        // the observers must exist before any result is posted.
        refresh()

        return view
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomids = if (TextUtils.isEmpty(LoginUtils.roomid)) {
            "${App.mmkv.getString("roomid", "")}"
        } else LoginUtils.roomid

    }

    override fun onResume() {
        super.onResume()
        if (GlobalViewModel.netWortListen.value == false) {
            GlobalFun.Toast("请检查网络是否正常！")
            return
        }else{
            roomids = if (TextUtils.isEmpty(LoginUtils.roomid)) {
                "${App.mmkv.getString("roomid", "")}"} else LoginUtils.roomid }
    }

    private fun initAdapter() {

        layoutManager = LinearLayoutManager(context)
        rvList.layoutManager = layoutManager
        rvList.setItemViewCacheSize(pageSize)
        rvList.adapter = mAdapter
        mAdapter.setEmptyViewLayout(R.layout.loading_view)// 空数据显示
        // Every userInfo emission reloads the page at the current index.
        GlobalViewModel.userInfo.observeKt {

            refresh()
        }
        LiveEventBus.get<List<ChatMessage>>("Voicehistorys").observe(viewLifecycleOwner, object :
            Observer<List<ChatMessage>> {
            override fun onChanged(list: List<ChatMessage>) {
                refreshLayout.isRefreshing = false
                // An empty list stops the spinner but leaves page unchanged, so the next pull asks
                // for the same page again.
                if (list.size > 0) {

                    mAdapter.setData(list.toMutableList())
                    page++
                }

                // With a first non-empty result, page goes from 0 to 1 and the list scrolls to its
                // last item. Later pages bring page to 2 or more and do not scroll.
                if (page == 1) { // first in
                    layoutManager.smoothScrollToPosition(
                        rvList,
                        null,
                        mAdapter.itemCount - 1
                    )
                }

            }
        })
        LiveEventBus.get<ChatMessage>("VoicehistorySetting").observe(viewLifecycleOwner, object :
            Observer<ChatMessage> {
            override fun onChanged(mesg: ChatMessage) {
                mAdapter.saveData(mesg)
                layoutManager.smoothScrollToPosition(
                    rvList,
                    null,
                    mAdapter.itemCount - 1
                )
            }
        })
        LiveEventBus.get<String>("VoicehistoryReSet").observe(viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(s: String) {
                    LogUtils.e("ssss99roomid", "VoicehistoryReSet")
                    mAdapter.clearData()
                    // Resetting page to 0 makes the next request and the bottom scroll behave like
                    // a first open.
                    page = 0
                    refresh()
                }
            })
    }

    private fun loadMore() {
        if (isLoading) return
        isLoading = true
        // The page value is read when the delayed task runs, not when it is posted.
        Handler(Looper.getMainLooper()).postDelayed({
            getAllData(page, pageSize)
        }, 500)
    }

    private fun refresh() {
        refreshLayout.isRefreshing = true
        loadMore()
    }

    private fun initRefreshLayout() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })
    }

    fun getAllData(page: Int, pageSize: Int) {

        try {

            lifecycleScope.launch(Dispatchers.IO) {
                // getVoiceHis runs on the main thread despite the outer IO launch.
                launch(Dispatchers.Main) {
                    LogUtils.e("ssss99roomid", roomids)
                    viewModel.getVoiceHis(roomids, page, pageSize)
                    isLoading = false
                }
            }

        } catch (e: Exception) {
            e.message

            isLoading = false
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun ChatHistoryFragment() {}

}
