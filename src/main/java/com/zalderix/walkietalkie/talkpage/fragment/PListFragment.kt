/*
 * Shows the member list of the current room in a RecyclerView and keeps it in step with
 * LiveEventBus events and reloads. A full load asks TalkViewModel.getRoomUserInfo for
 * currentRoomId, parses the JSON rows on the IO dispatcher, orders them with paixu, then sets them
 * in the adapter and publishes them with GlobalViewModel.setplistBeans on the main thread. Bus
 * events change rows in place (status, jystate, removal), and status changes are re-sorted through
 * resort. For a manager, taps on the mic or kick icon post a request event after a confirm dialog.
 * currentRoomId is read from LoginUtils.roomid, falling back to the mmkv "roomid" key, both in
 * onCreate and on each online resume.
 */
package com.zalderix.walkietalkie.talkpage.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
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

/*
* 在线列表
* */
class PListFragment : BaseFragment() {
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var rvList: RecyclerView
    lateinit var mAdapter: PlistAdapter

    /**
     * Kept as text; refresh and the Refresh_UserList_item handler parse it with toLongOrNull, so
     * an empty or non-numeric id loads nothing.
     */
    var currentRoomId = ""
    private val viewModel by viewModel<TalkViewModel>()

    /**
     * Makes the first onResume after creation skip refresh; every later resume while the network
     * flag is not false reloads the list.
     */
    var isFirstResume = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LoginUtils.roomid wins when non-empty; otherwise the stored "roomid" string is used, or
        // "" if none is stored.
        currentRoomId = if(!TextUtils.isEmpty(LoginUtils.roomid)) {
            LoginUtils.roomid
        }else{
            "${App.mmkv.getString("roomid","")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(container?.context).inflate(R.layout.fragment_p_list, container, false)
        rvList = view.findViewById(R.id.rv_list)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        initAdapter()
        initRefreshLayout()
        rvList.layoutManager = LinearLayoutManager(context)
        // Reloads the list each time observeKt reports a GlobalViewModel.userInfo change.
        observeKt(GlobalViewModel.userInfo){
            refresh()
        }
        // Payload is "phone,status", e.g. "abc,0" removes the row for phone abc, while "abc,2"
        // only re-sorts the list.
        LiveEventBus.get<String>("PlistBean_out").observe(viewLifecycleOwner, object :Observer<String>{
            override fun onChanged(t: String) {
                val split = t.split(",")
                update(split[0],split[1].toInt())
            }
        })
        // 禁言
        LiveEventBus.get<EventData>("jy_back").observe(viewLifecycleOwner, object :Observer<EventData>{
            override fun onChanged(t: EventData) {
                // message2 is matched against each row's phone and index is the new jystate; every
                // match redraws the whole list, and an index of 0 for the user's own phone also
                // shows the unmute toast.
                val phoneORall = t.message2
                val index = t.index
                for (bean in mAdapter.allData) {
                    if(phoneORall == "${bean.phone}"){
                        bean.jystate = index
                        mAdapter.notifyDataSetChanged()
                        if(index == 0 && phoneORall == GlobalFun.phone){
                            ToastUtils.showLong("您已被解除禁言！")
                        }
                    }
                }
            }
        })


        // Only rows whose jystate is not 1 are touched, and they are only ever set to 0. "clean"
        // resets all of them; any other value resets rows whose phone appears in it, and rows
        // whose phone does not appear only when the value is in neither currentReceiveSpeackPhone
        // nor currentSpeackPhone.
        LiveEventBus.get<String>("RefreshRoomSpeackState").observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String) {
                LogUtils.e("sdgsgrwasdadasf","***********"+t)
                mAdapter.allData.forEachIndexed { index, bean ->
                    if(t == "clean"){
                        if(bean.jystate!=1){
                            // Each reset row gets its own 100 ms delayed runnable on the main
                            // looper, so the redraws land after the loop finishes.
                            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                                bean.jystate = 0
                                mAdapter.notifyItemChanged(index)
                            }, 100);
                        }
                    }else{
                        if(!t.contains(bean.phone.toString()) && bean.jystate != 1){
                            if(!GlobalViewModel.currentReceiveSpeackPhone.value!!.contains(t) && !GlobalViewModel.currentSpeackPhone.value!!.contains(t)){
                                bean.jystate = 0
                                mAdapter.notifyItemChanged(index)
                            }
                        }else if(bean.jystate!=1){
                            bean.jystate = 0
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }

            }
        })


        return view
    }

    override fun onResume() {
        super.onResume()
        // Only an explicit false skips the work; a null network flag is treated as online and the
        // room id is re-read.
        if(GlobalViewModel.netWortListen.value == false){
            GlobalFun.Toast("请检查网络是否正常！")
        }else{
            currentRoomId = if(!TextUtils.isEmpty(LoginUtils.roomid)) {
                LoginUtils.roomid
            }else{
                "${App.mmkv.getString("roomid","")}"
            }



            if(isFirstResume){
                isFirstResume = false
            }else{
                refresh()
            }


        }



    }


    /**
     * Status 0 removes the phone's row, if present, from a copy and publishes the copy; any other
     * status changes no bean here and only re-sorts the current rows.
     */
    private fun update(phone: String, status: Int) {
        val allData = mAdapter.allData
        val findIndex = allData.indexOfFirst {
            it.phone == phone
        }
        if(status == 0){
            val rows = mAdapter.allData.toMutableList()
            // the phone may not be in the list
            if(findIndex >= 0){
                rows.removeAt(findIndex)
            }
            mAdapter.setData(rows)
            GlobalViewModel.setplistBeans(rows)
        }else{

            resort()


        }
    }

    private fun initAdapter() {
        mAdapter = PlistAdapter(ArrayList())
        rvList.adapter = mAdapter
        // With no item animator, the frequent notifyItemChanged calls redraw rows without change
        // animations.
        rvList.itemAnimator = null
        // Acts only when isManger is true; a null or false value ignores the tap. A row with
        // jystate 1 is offered an unmute (Prohibition_secure), any other row a mute (Prohibition);
        // the event carries the room id twice, the row index and the item.
        mAdapter.setOnListener(object : PlistAdapter.OnMicImgOnClickListener{
            override fun onClick(item: PlistBean?, index: Int) {
                GlobalViewModel.isManger.value?.let {
                    if(it){
                        if(item?.jystate == 1){
                            GlobalFun.dialog("温馨提示","您确定要解除禁言吗?","",null,{
                                val message = EventData(currentRoomId,currentRoomId,index,item)
                                LiveEventBus.get<EventData>("Prohibition_secure").post(message)
                            },{}).show(activity?.supportFragmentManager)
                        }else{
                            val message = EventData(currentRoomId,currentRoomId,index,item!!)
                            GlobalFun.dialog("温馨提示","您确定禁言该用户吗?","",null,{
                                item?.let {
                                    LiveEventBus.get<EventData>("Prohibition").post(message)
                                }

                            },{}).show(activity?.supportFragmentManager)
                        }
                    }
                }


            }

        })
        // Kick is offered only to a manager and only for rows with status 2; the confirmed request
        // is posted as "phone,roomid".
        mAdapter.setOnListener(object : PlistAdapter.OnGetOutOnClickListener{
            override fun onClick(item: PlistBean?, index: Int) {
                GlobalViewModel.isManger.value?.let {
                    if(it){
                        if(item?.status == 2){
                            val roomid = currentRoomId

                            roomid.let {
                                GlobalFun.dialog("温馨提示","您确定将此用户踢出房间吗?","(踢出后无法再次进入房间)",null,{
                                    LiveEventBus.get<String>("Kick_out_of_the_room_1007").post(item.phone + "," + roomid)

                                },{}).show(activity?.supportFragmentManager)
                            }
                        }
                    }
                }
            }
        })

        // The loading layout is shown as the adapter's empty view while no rows are set, and only
        // when a context is present.
        context?.let {
            mAdapter.setEmptyViewLayout(R.layout.loading_view)
        }


        // The spinner starts on; refresh turns it off once a load has been launched.
        refreshLayout.isRefreshing = true



        // The payload is ignored; any event schedules one reload 1000 ms later on
        // HandlerAction.HANDLER.
        LiveEventBus.get<String>("Refresh_UserList")
            .observe(viewLifecycleOwner, object : Observer<String> {
                override fun onChanged(t: String) {
                    HandlerAction.HANDLER.postDelayed(Runnable {
                        refresh()
                    },1000)
                }

            })

        LiveEventBus.get<String>("Refresh_UserList_item").observe(viewLifecycleOwner, object :
            Observer<String> {
            override fun onChanged(t: String) {
                val split = t.split(",")
                // Maps the action after the comma to a status: "in" gives 2, "getout" gives 0, and
                // "out" or any other word gives 1.
                val state = when (split[1]) {
                    "out" -> {
                        1
                    }
                    "in" -> {
                        2
                    }
                    "getout" -> {
                        0
                    }
                    else -> {
                        1
                    }
                }
                var matches = mAdapter.allData.filter {
                    it.phone == split[0]
                }
                // A phone not yet in the list triggers a full reload instead of a row update.
                if (matches.size == 0){
                    currentRoomId.toLongOrNull()?.let { getRoomUserInfo(it) }
                }else{
                    mAdapter.allData.forEachIndexed { index, plistBean ->
                        if (plistBean.phone == split[0]){
                            plistBean.status = state
                            // State 0 only refreshes the row at that index. The bean itself stays
                            // in allData with status 0.
                            if(state == 0){
                                mAdapter.notifyItemChanged(index)
                            }else{
                                resort()
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Sorts the current rows again with paixu and shows and publishes them. It runs as a coroutine
     * on the main thread, after the caller's own pass over the rows.
     */
    private fun resort() {
        // lifecycleScope runs on the main dispatcher, so the sort, the adapter update and the
        // publish happen after the calling handler returns; each call from a loop launches its own
        // pass.
        lifecycleScope.launch {
            val sorted = paixu(mAdapter.allData)
            mAdapter.setData2(sorted)
            mAdapter.notifyDataSetChanged()
            GlobalViewModel.setplistBeans(sorted)
        }
    }

    /**
     * A currentRoomId that is not a numeric id skips the load. The spinner is
     * stopped as soon as the load is launched, not when data arrives.
     */
    internal fun refresh(){
        currentRoomId.toLongOrNull()?.let {
            getRoomUserInfo(it)
        }
        refreshLayout.isRefreshing = false
    }

    private fun initRefreshLayout() {
        // Sets the colour of the pull-to-refresh spinner.
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })

        Log.e("sadrewyytutis","initRefreshLayout")
    }



    private fun getRoomUserInfo(roomid:Long){
        try {
            // Waits until the lifecycle is at least CREATED before collecting; collectLatest
            // cancels the work for an emission still in progress when a newer one arrives.
            lifecycleScope.launchWhenCreated() {
                viewModel.getRoomUserInfo(roomid).collectLatest() {
                    try {
                        withContext(Dispatchers.IO){
                            // it.data is turned into text and parsed as a JSON array; each
                            // object's fields are copied into one PlistBean in array order.
                            val members = JSON.parseArray("${it.data}")
                            val arrayList:ArrayList<PlistBean> = ArrayList()
                            val size = members.size
                            for (index in 0 until size) {
                                val jsonObject = members.getJSONObject(index)
                                val id = jsonObject.getInteger("id")
                                val ptname = jsonObject.getString("ptname")
                                val phone = jsonObject.getString("phone")
                                val imagesrc = jsonObject.getString("imagesrc")
                                val sex = jsonObject.getInteger("sex")
                                val role = jsonObject.getInteger("role")
                                val status = jsonObject.getInteger("status")
                                val joindata = jsonObject.getLong("joindata")
                                val jystate = jsonObject.getInteger("jystate")
                                // A missing label becomes "" so the bean never holds a null label.
                                val label = jsonObject.getString("label")?: ""
                                val plistBean = PlistBean(id, ptname, phone, imagesrc, sex, role, status, joindata,jystate,label)
                                arrayList.add(plistBean)

                            }
                            val sorted = paixu(arrayList)
                            // Adapter and shared state are updated back on the main thread; a
                            // parse error skips this and leaves the old rows shown.
                            withContext(Dispatchers.Main){
                                mAdapter.setData(sorted)
                                GlobalViewModel.setplistBeans(sorted)
                            }
                        }

                    }catch (e :Exception){
                        // Errors inside the collected block are only logged; the outer try around
                        // the launch cannot see them, as they occur inside the coroutine.
                        LogUtils.e("sdasfafergfas","-----**"+e.message)
                    }

                }
            }
        }catch (e : Exception){
            e.message
        }

    }
    /**
     * Marks the user's own row (phone equal to GlobalFun.phone) as status 2, changing that bean in
     * the caller's list, then returns a new list: role 3 with status 2, then role 2 with status 2,
     * then role 0 with status 2, then all the rest. Each group keeps input order, e.g. [A r0 s2, B
     * r3 s1, C r3 s2, D r2 s2] becomes [C, D, A, B].
     */
    fun paixu(items:List<PlistBean>): List<PlistBean> {
        val firstOrNull = items.stream().filter { it.phone == GlobalFun.phone }.findFirst().orElse(null)
        firstOrNull?.status = 2
        val mutableList = items.toMutableList()
        val role3Status2 = mutableList.filter { it.role == 3 &&it.status == 2 }
        val role2Status2 = mutableList.filter { it.role == 2 &&it.status == 2 }
        val role0Status2 = mutableList.filter { it.role == 0 &&it.status == 2 }
        // The exact complement of the three groups above, so every input row appears exactly once
        // in the result.
        val remaining = mutableList.filter {
            (it.role != 3 || it.status != 2) &&
                    (it.role != 2 || it.status != 2) &&
                    (it.role != 0 || it.status != 2)
        }
        val arrayList = ArrayList<PlistBean>()
        arrayList.addAll(role3Status2)
        arrayList.addAll(role2Status2)
        arrayList.addAll(role0Status2)
        arrayList.addAll(remaining)

        return arrayList
    }
}
