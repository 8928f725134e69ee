/*
 * Shows a searchable list of rooms and lets the user open or join one. On view creation it wires
 * the list to a RoomAdapter, starts paged loading from page 0, and reacts to the shared loading
 * and empty-page states in GlobalViewModel. Typing in the search box replaces the paged list with
 * search results, and clearing it reloads page 0. Tapping a room either reopens the current room,
 * or hands the room to another screen through the "search_join_room" event and closes the
 * activity, after a password check when required.
 */
package com.zalderix.walkietalkie.mainpage.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.widget.ClearEditText
import com.zalderix.walkietalkie.mainpage.adapter.SearchViewAdapter
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.source.RoomAdapter
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import com.zalderix.walkietalkie.talkpage.ui.RoomActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class JoinRoomFragment : BaseFragment() {

    val mainViewModel: MainViewModel by viewModel()

    internal var currentPage: Int = 0
    /**
     * Created in initAdapter; loadPage, the search callback and the click handler all use it, so
     * initAdapter must run before any of them.
     */
    internal lateinit var adapter: RoomAdapter


    private lateinit var rvList: RecyclerView
    private lateinit var empty: FrameLayout
    private var searchJob: Job? = null
    /**
     * Forces a full redraw each time the source refresh settles into NotLoading, so rows replaced
     * by setData or submitData show up.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates ->
        if (loadStates.source.refresh is LoadState.NotLoading) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflates with container's context; rvList must be bound before initAdapter assigns its
        // layout manager and adapter.
        val view = LayoutInflater.from(container?.context)
            .inflate(R.layout.fragment_join_room2, container, false)
        rvList = view.findViewById(R.id.rv_list)
        empty = view.findViewById(com.zalderix.safety.R.id.empty)
        // Loading true shows the wait dialog and anything else dismisses it; the paged collector
        // and the search error path turn loading off.
        observeKt(GlobalViewModel.loading) {
            if (it == true) {
                waitDialog?.show()
            } else {
                waitDialog?.dismiss()
            }
        }
        observeKt(GlobalViewModel.pageState) { isEmptyPage ->
            if (isEmptyPage == true) {
                // The empty view takes the root view's own visibility, so it shows only when the
                // fragment view itself is visible.
                empty.visibility = view.visibility
                rvList.visibility = View.GONE
            } else {
                empty.visibility = View.GONE
                rvList.visibility = View.VISIBLE
            }

        }
        initAdapter()
        initdatas(view)
        loadPage(0)
        return view
    }

    private fun initdatas(view: View) {
        view.findViewById<ClearEditText>(R.id.search_text)
            .addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each edit cancels the previous search, so only the latest query can reach the
                // adapter. Non-empty text searches, and empty text goes back to paged loading from
                // page 0.
                override fun afterTextChanged(s: Editable?) {
                    searchJob?.cancel()
                    if(s.toString().length > 0){
                        searchJob = lifecycleScope.launch {
                            try {
                                mainViewModel.searchText(s.toString()).onStart {
                                }.collectLatest {data->
                                    when(data.code){
                                        200->{
                                            val roomItems = data.data as List<RoomItem>
                                            adapter.setData(roomItems)
                                        }
                                        201->{
                                            ToastUtils.showLong("201！")
                                        }
                                        else ->{
                                            ToastUtils.showLong("暂无数据！")
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                GlobalViewModel.setLoading(false)
                                e.printStackTrace()
                            }
                        }
                    }else{
                        loadPage(0)
                    }
                }

            })
    }


    internal fun loadPage(page: Int) { //加载页
        lifecycleScope.launch {
            try {
                // collectLatest drops the work for an older PagingData when a newer one arrives.
                // Each emission clears the loading flag before it is submitted.
                mainViewModel.finAdllByFlow(page).onStart {
                }.collectLatest {data->
                    GlobalViewModel.setLoading(false)
                    adapter.submitData(data)
                }
            } catch (e: Exception) {
                // Rolls the page counter back after a failure, never below zero: 3 becomes 2, and
                // 0 stays 0.
                if (currentPage > 0)
                    currentPage -= 1
            }
        }
        // Removing before adding keeps exactly one registration, even though clearing the search
        // text calls loadPage repeatedly.
        adapter.removeLoadStateListener(loadStateListener)
        adapter.addLoadStateListener(loadStateListener)
    }


    private fun initAdapter() {
        adapter = RoomAdapter()
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = adapter
        adapter.setOnItemClickListener(object : SearchViewAdapter.OnItemClickListener {
            override fun onItemClick(item: RoomItem, position: Int) {
                val roomid = item.id
                // While leaveTheRoom is true, only the room matching currentRoomid can be opened
                // again, through RoomActivity with its id in "roomids"; every other room is
                // refused with a toast.
                if(GlobalViewModel.leaveTheRoom.value ==true){
                    if(roomid.equals(GlobalViewModel.currentRoomid)){
                        GlobalViewModel.setRoomItem(item)
                        val intent = Intent(activity, RoomActivity::class.java)
                        intent.putExtra("roomids",roomid)
                        startActivity(intent)
                    }else{
                        ToastUtils.showLong("请先退出其他房间后再进行操作")
                    }
                }else{
                    // Type "1" rooms first ask for a password of length 6 in a dialog and check it
                    // with the view model; only a true result posts the room and finishes the
                    // activity. Every other type is posted at once.
                    val itemAtPosition = adapter.getItemAtPosition(position)
                    if (itemAtPosition?.type == "1") {
                        val name = itemAtPosition?.name
                        GlobalFun.dialogJoinRoom(
                            6, name!!, "", "请输入房间密码"
                        ) {
                            val id = itemAtPosition.id
                            mainViewModel.checkPassWord(it, id!!.toLong(), "", 0) {
                                if (it) {
                                    LiveEventBus.get<Any>("search_join_room").post(itemAtPosition)
                                    activity?.finish()

                                } else {
                                    ToastUtils.showLong("密码错误！")
                                }
                            }
                        }.show(activity?.supportFragmentManager)
                    } else {
                        LiveEventBus.get<Any>("search_join_room").post(itemAtPosition)
                        activity?.finish()
                    }
                }
            }
        })
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
