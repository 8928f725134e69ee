/*
 * Shows the user's own and joined rooms in a swipe-to-refresh list, and sends each way of entering
 * a room (list tap, QR scan result, search event, the "onlypush" card) to joinRoom, which hands
 * the room to MainViewModel. List data comes from TalkViewModel.roomItemList after refresh calls
 * getMyRoomAndJoined, and from the LiveEventBus events "roomItem" and "updata_RoomCount"; each
 * replaces the adapter contents through setData. GlobalViewModel holds the shared state. On the
 * list and card paths, leaveTheRoom and currentRoomid let the user re-enter only the room they are
 * already in. The companion's currentRoomItem keeps the room most recently chosen here.
 */
package com.zalderix.walkietalkie.mainpage.fragment

import android.Manifest
import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.View.MyTitleBar
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.HandlerAction
import com.zalderix.walkietalkie.base.utils.JoinRoomCallback
import com.zalderix.walkietalkie.base.widget.ClearEditText
import com.zalderix.walkietalkie.mainpage.AllRoomActivity
import com.zalderix.walkietalkie.mainpage.adapter.TalkRecyclerViewAdapter
import com.zalderix.walkietalkie.mainpage.bean.RoomCount
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomListFragment : BaseFragment() {
    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and outlives the view.
         * The search event, scan result, card click and list tap each set it before calling
         * joinRoom.
         */
        var currentRoomItem: RoomItem? = null
    }

    private lateinit var refreshLayout: SwipeRefreshLayout

    /**
     * Becomes true the first time the permission explanation is shown. After that,
     * askpushpermission only shows a toast for as long as this fragment instance exists.
     */
    private var ispushpermission: Boolean = false
    private lateinit var blurView: ConstraintLayout

    private val talkViewModel: TalkViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModel()
    private lateinit var talkscan: LinearLayout
    private lateinit var cardView1ImgState: ImageView
    private lateinit var homePageSpeacker: TextView
    private lateinit var homePageRoomName: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view =
            LayoutInflater.from(container?.context).inflate(R.layout.fragment_join_room, container, false)
        blurView = view.findViewById(R.id.blur_view)
        homePageRoomName = view.findViewById(R.id.home_page_room_name)
        homePageSpeacker = view.findViewById(R.id.home_page_speacker)
        cardView1ImgState = view.findViewById(R.id.card_view1_img_state)
        talkscan = view.findViewById(R.id.talkscan)
        title = view.findViewById(R.id.title)
        title.disableLeftView()
        rvList = view.findViewById(R.id.rv_list)
        // initAdapter also assigns refreshLayout, so it must run before initRefreshLayout.
        // Reversing the order would read an uninitialized lateinit property and throw.
        initAdapter(view)

        initRefreshLayout()
        //进入房间Loading
        observeKt(GlobalViewModel.loading) {
            // Only an explicit true shows the wait dialog. A false or null value dismisses it.
            if (it == true) {
                waitDialog?.show()
            } else {
                waitDialog?.dismiss()
            }
        }

        LiveEventBus.get<String>("RefreshRoomList").observe(this) {
            // "Refresh" reloads the list, "HomeCardDefault" resets the home card, and any other
            // string is ignored.
            when (it) {
                "Refresh" -> {
                   refresh()
                }

                "HomeCardDefault" -> {
                    // The reset is posted 100 ms later on the shared handler instead of running
                    // inside the event callback.
                    HandlerAction.HANDLER.postDelayed({
                        talkViewModel.setHomeCardDefault()
                    }, 100)
                }
            }
        }
        //查找房间或查找生成后点击加入房间
        LiveEventBus.get<RoomItem>("search_join_room").observe(this) {
            // This path sets both the companion's room and GlobalViewModel's room before joining,
            // and it skips the leaveTheRoom check used on the tap and card paths.
            currentRoomItem = it
            GlobalViewModel.setRoomItem(it)
            joinRoom(it)
        }

        LiveEventBus.get<List<RoomCount>>("updata_RoomCount").observe(this) {
            // The copy holds the same RoomItem objects, so roomnum is changed on the items
            // themselves. For example, counts [{rid "7", oCount 3}] against rooms "7" and "9" set
            // room 7's roomnum to "3" and leave room 9 as it was.
            val newdata = mAdapter.getAllData().toMutableList()
            for (roomItem in newdata) {
                // The first count whose rid equals the room id wins. A room with no matching count
                // is skipped by continue.
                val roomCount = it.stream().filter { count -> count.rid.equals(roomItem.id) }.findFirst().orElse(null) ?: continue
                roomItem.roomnum = roomCount.oCount.toString()
            }
            // When the adapter is empty nothing is set, so a count update never replaces the empty
            // view.
            if (newdata.isNotEmpty()) {
                mAdapter.setData(newdata)
            }
        }

        LiveEventBus.get<List<RoomItem>>("roomItem").observe(this) {
            // An empty list is ignored, so this event can add or replace rooms but never clear the
            // list.
            if (it.isNotEmpty()) {
                mAdapter.setData(it.toMutableList())
            }
        }
        LiveEventBus.get<String>("scanResult").observe(viewLifecycleOwner) {
            try {
                // Payloads containing "eqUrl" are skipped entirely by this observer.
                if (!it.contains("eqUrl")) {
                    // A scan is refused while in any room, even the room being scanned, unlike the
                    // tap path.
                    if (GlobalViewModel.leaveTheRoom.value == true) {
                        GlobalFun.Toast("请先退出当前房间再试")
                        return@observe
                    }
                    // Every '?' is removed, not only a leading one. "?{...}" becomes "{...}", and
                    // a '?' inside a value disappears as well.
                    val result = it.replace("?", "")
                    LogUtils.d("qrdata", result)
                    // A missing key, or a non-integer role, voicehis or roomtype, throws here. The
                    // catch below only logs the message.
                    val jsonObject = JSONObject(result)
                    val item = RoomItem(
                        jsonObject.getString("roomId"),
                        jsonObject.getString("roomName"),
                        jsonObject.getString("creatTi"),
                        jsonObject.getString("type"),
                        jsonObject.getString("owner"),
                        jsonObject.getString("pa"),
                        jsonObject.getString("ownerid"),
                        jsonObject.getString("roomothid"),
                        null,
                        jsonObject.getString("rNum"),
                        "",
                        jsonObject.getInt("role"),
                        jsonObject.getInt("voicehis"),
                        jsonObject.getInt("roomtype")
                    )
                    // The room is entered only when its roomtype equals
                    // App.appDetailInfo.dJusertype. Any other value shows a toast and does nothing
                    // else.
                    if (App.appDetailInfo.dJusertype == item.roomtype) {
                        currentRoomItem = item
                        item.id
                        joinRoom(item)
                    } else {
                        ToastUtils.showLong("请检查二维码是否正确！")
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("qrdata", e.message.toString())
            }
        }

        if (App.canpush) {
            view.findViewById<LinearLayout>(R.id.onlypush).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.onlypush).visibility = View.GONE

        }
        // askScan explains why the camera is needed. Once the user agrees, scanning starts through
        // the MainActivity singleton, so that instance must exist when the button is tapped.
        view.findViewById<LinearLayout>(R.id.talkscan).click {
            val activity = activity ?: return@click
            GlobalFun.askScan(
                activity, R.raw.scan,
                "扫一扫功能需要您授予相机权限才能正常运行！",
                Manifest.permission.CAMERA,
                onAgreeAction = {
                    MainActivity.getInstance().qrscan(this@RoomListFragment.activity)
                },
                onrefuseAction = {
                    GlobalFun.Toast("请赋予相机权限后再使用")
                }
            )
        }

        // 创建
        view.findViewById<LinearLayout>(R.id.onlypush).click {
            // Returns at once while a permission is missing. The permission request is
            // asynchronous, so the user has to tap again after granting.
            if (!askpushpermission()) return@click
            // The user's own room is read from MMKV as a JSON string. A missing or empty value
            // goes to the else branch, which asks TalkViewModel to create the room so that a later
            // tap can find it.
            val myRoomInfo = App.mmkv.getString("MyRoomInfo", "")
            if (!myRoomInfo.isNullOrEmpty()) {
                // fastjson parses the JSON into a map. toString() on a missing key yields the text
                // "null", not a Kotlin null.
                val mymap: MutableMap<String, Any?> =
                    JSON.parseObject(myRoomInfo, MutableMap::class.java) as MutableMap<String, Any?>
                // role, voicehis and roomtype must be stored as integers; the as Int casts throw
                // for a missing key or another number type.
                val item = RoomItem(
                    mymap["id"].toString(),
                    mymap["name"].toString(),
                    mymap["createtime"].toString(),
                    mymap["type"].toString(),
                    mymap["owner"].toString(),
                    mymap["password"].toString(),
                    mymap["ownerid"].toString(),
                    mymap["anothername"].toString(),
                    null,
                    "",
                    "",
                    mymap["role"] as Int,
                    mymap["voicehis"] as Int,
                    mymap["roomtype"] as Int
                )
                LogUtils.e("myroominfo", mymap["name"].toString())
                val id = item.id
                // While in a room, only that same room is accepted. The item is then stored in
                // GlobalViewModel without calling joinRoom.
                if (GlobalViewModel.leaveTheRoom.value == true) {
                    // 是否在房间内，只能退出之前的房间才能进入新的房间
                    if (id != GlobalViewModel.currentRoomid) {
                        ToastUtils.showLong("请先退出其他房间后再进行操作")
                        return@click
                    } else {
                        GlobalViewModel.setRoomItem(item)
                    }
                } else {
                    currentRoomItem = item
                    val roomInfo = currentRoomItem ?: return@click
                    val roomId = roomInfo.id
                    if (roomId != null) {
                        // For password rooms, an id already in GlobalFun.myjoinRoomId joins
                        // without a prompt. Every other password room gets the password dialog
                        // first.
                        if (roomInfo.type == "1") {
                            // 密码房
                            if (GlobalFun.myjoinRoomId.contains(roomId)) {
                                joinRoom(roomInfo)
                            } else {
                                GlobalFun.dialogJoinRoom(
                                    6,
                                    roomInfo.name!!,
                                    "",
                                    "请输入房间密码"
                                ) {
                                    // The typed password is checked against the room id converted
                                    // to Long. A non-numeric id makes toLong throw.
                                    mainViewModel.checkPassWord(
                                        it,
                                        roomId.toLong(),
                                        "",
                                        0
                                    ) { success ->
                                        if (success) {
                                            GlobalViewModel.setRoomItem(item)
                                            joinRoom(roomInfo)
                                        } else {
                                            ToastUtils.showLong("密码错误！")
                                            // Clears the global loading flag. The loading observer
                                            // above turns that into dismissing waitDialog.
                                            GlobalViewModel.setLoading(false)
                                        }
                                    }
                                }.show(this.activity?.supportFragmentManager)
                            }
                        } else {
                            joinRoom(roomInfo)
                        }
                    }
                }
            } else {
                GlobalFun.Toast("模块初始化异常，请稍后再试。")
                talkViewModel.createmyRoom()
            }
        }

        view.findViewById<ImageView>(R.id.card_view2).click {
        }
        //所有房间
        view.findViewById<ImageView>(R.id.card_view3).click {
            // AllRoomActivity is opened with "type" set to "0".
            val intent = Intent(activity, AllRoomActivity::class.java)
            intent.putExtra("type", "0")
            startActivity(intent)
        }
        view.findViewById<ClearEditText>(R.id.search_text).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Non-empty text starts a search with the scope "my". Clearing the field restores
                // talkViewModel.templist, but only when that list has items.
                if (s.toString().isNotEmpty()) {
                    mainViewModel.searchText(s.toString(), "my")
                } else {
                    val templist = talkViewModel.templist
                    // The cast needs templist to be a MutableList at runtime.
                    if (templist.isNotEmpty()) mAdapter.setData(templist as MutableList<RoomItem>)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        observeKt(talkViewModel.roomItemList) {
            // Every emission stops the refresh spinner, including null or empty lists, but only a
            // non-empty list replaces the adapter data.
            refreshLayout.isRefreshing = false
            if (it.isNullOrEmpty()) return@observeKt
            mAdapter.setData(it.toMutableList())

        }
        // Resets the card before observing homeCardInfo, so the first value seen is the default
        // card.
        talkViewModel.setHomeCardDefault()
        GlobalViewModel.homeCardInfo.observe(viewLifecycleOwner) { it ->
            LogUtils.e("sdasfaefawqw", "homeCardInfo.observeForever " + it.roomName + "," + it.speackState)
            if (it != null) {
                homePageRoomName.text = it.roomName
                homePageSpeacker.text = it.speackState
                // A null imgSrc falls back to the home_card1_xm mipmap.
                cardView1ImgState.setImageResource(it.imgSrc ?: R.mipmap.home_card1_xm)
            }
        }
        return view
    }


    private lateinit var rvList: RecyclerView
    private lateinit var title: MyTitleBar
    /**
     * Created when the fragment is constructed, not in onCreateView, so its data survives view
     * recreation. It starts with an empty list.
     */
    val mAdapter = TalkRecyclerViewAdapter(ArrayList())

    private fun initRefreshLayout() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // A pull gesture runs the same refresh used by onResume and the "Refresh" event.
        refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    private fun initAdapter(view: View) {
        rvList.layoutManager = LinearLayoutManager(context)
        // With no item animator, setData and removal changes appear without row animations.
        rvList.itemAnimator = null
        rvList.adapter = mAdapter
        refreshLayout = view.findViewById(R.id.refresh_layout)
        mAdapter.setOnLongItemClickListener(object :
            TalkRecyclerViewAdapter.OnItemLongClickListener {
            override fun onItemLongClick(item: RoomItem, position: Int) {
                val globalVariable = GlobalViewModel.globalVariable
                // Deleting is allowed only when GlobalViewModel.globalVariable is 1. Any other
                // value shows the network toast instead of the dialog.
                if (globalVariable == 1) {
                    GlobalFun.dialog(
                        title = "温馨提示",
                        msg = "您确定要移除房间并清楚相关信息吗?", positiveText = "确定", positiveAciton = {
                            LogUtils.e("sadasfaefwgs", JSON.toJSONString(item))
                            try {
                                    // A room with a null id does nothing after confirmation.
                                    item.id?.let {
                                        // Runs in the fragment's lifecycleScope and handles each
                                        // response from deleteMyRoomAndJoined. Only code 200
                                        // removes the row; any other code shows a failure toast.
                                        lifecycleScope.launch {
                                            talkViewModel.deleteMyRoomAndJoined(it.toLong())
                                                .collectLatest { response ->
                                                    if (response.code == 200) {

                                                        mAdapter.removeData(item)
                                                        // Every row is rebound: each row's click
                                                        // keeps the position it was bound at, and
                                                        // an emptied list shows its empty row.
                                                        mAdapter.notifyDataSetChanged()
                                                    } else {

                                                        GlobalFun.Toast("删除失败，请稍后再试！")
                                                    }

                                                }
                                        }
                                    }
                            } catch (e: Exception) {
                                e.message
                            }
                        }, negativeAciton = {
                        }).show(requireActivity().supportFragmentManager)
                } else {
                    GlobalFun.Toast("请检查网络是否正常！")
                }

            }
        })
        mAdapter.setOnItemClickListener(object : TalkRecyclerViewAdapter.OnItemClickListener {

            override fun onItemClick(item: RoomItem, position: Int) {
                val globalVariable = GlobalViewModel.globalVariable
                // Taps follow the same globalVariable == 1 rule as long-press deletion.
                if (globalVariable != 1) {
                    GlobalFun.Toast("请检查网络是否正常！")
                    return
                }
                val id = item.id
                // While in a room, tapping a different room is refused. Tapping the current room
                // only stores it in GlobalViewModel.
                if (GlobalViewModel.leaveTheRoom.value == true) {
                    // 是否在房间内，只能退出之前的房间才能进入新的房间
                    if (id != GlobalViewModel.currentRoomid) {
                        ToastUtils.showLong("请先退出其他房间后再进行操作")
                        return
                    } else {
                        GlobalViewModel.setRoomItem(item)
                        if (App.canpush) {
                            val intent = Intent(activity, PushTalkRoomActivity::class.java)
                        }
                    }
                } else {
                    // The room is read again from the adapter at the row's bound position, not
                    // taken from the item argument.
                    currentRoomItem = mAdapter.getItem(position)
                    val roomInfo = currentRoomItem ?: return
                    val roomId = roomInfo.id
                    if (roomId != null) {
                        if (roomInfo.type == "1") {
                            // 密码房
                            if (GlobalFun.myjoinRoomId.contains(roomId)) {
                                joinRoom(roomInfo)
                            } else {
                                // Any exception while building or showing the password dialog is
                                // caught here, including a null room name hitting !!, so the tap
                                // then has no effect.
                                try {
                                    GlobalFun.dialogJoinRoom(
                                        6,
                                        roomInfo.name!!,
                                        "",
                                        "请输入房间密码"
                                    ) {
                                        mainViewModel.checkPassWord(
                                            it,
                                            roomId.toLong(),
                                            "",
                                            0
                                        ) { success ->
                                            if (success) {
                                                GlobalViewModel.setRoomItem(item)
                                                joinRoom(roomInfo)
                                            } else {
                                                ToastUtils.showLong("密码错误！")
                                                GlobalViewModel.setLoading(false)
                                            }
                                        }
                                    }
                                        .show(this@RoomListFragment.activity?.supportFragmentManager)
                                } catch (e: Exception) {
                                    e.message
                                }
                            }
                        } else {
                            joinRoom(roomInfo)

                        }
                    }
                }

            }
        })
        // The empty-list layout is set only while the fragment has a context.
        if (context != null) {
            mAdapter.setEmptyViewLayout(R.layout.pointsmall_empty2)
        }

    }

    /**
     * Each resume resets the home card and reloads the list. One second later it posts an empty
     * string on "UpdateRoomNum2000".
     */
    override fun onResume() {
        super.onResume()
        LogUtils.e("sdasfaefawqw", "onResume")
        talkViewModel.setHomeCardDefault()
         refresh()
        HandlerAction.HANDLER.postDelayed({
            LiveEventBus.get<String>("UpdateRoomNum2000").post("")
        },1000)
    }

     internal fun refresh() {
        // Stops the spinner right away. The roomItemList observer stops it again when data
        // arrives.
        refreshLayout.isRefreshing = false
        LogUtils.e("sdasfaefawqw", "房间RefreshRoomList")
        talkViewModel.getMyRoomAndJoined()
    }

    /**
     * Returns true only when write storage, read storage and camera are all granted. RECORD_AUDIO
     * is requested below but not checked here. Every other case returns false, even if the user
     * later grants permissions in the dialog.
     */
    internal fun askpushpermission(): Boolean {
        val permissions = RxPermissions(requireActivity())
        val storage = permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val storage1 = permissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        val camera = permissions.isGranted(Manifest.permission.CAMERA)
        if (storage && storage1 && camera) return true
        if (!ispushpermission) {
            ispushpermission = true
            GlobalFun.description(
                requireActivity(), R.raw.storage, null,
                "为了让您能够使用本功能，我们的应用需要访问您的相机,麦克和存储空间！",
                {
                    permissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                    )
                        .subscribe { granted ->
                            if (!granted) {
                                GlobalFun.Toast("请允许权限，以便程序运行")
                            }
                        }
                }, null
            )
        } else {
            GlobalFun.Toast("请允许相机，mic及存储权限，以便程序运行")
        }
        return false
    }
    /**
     * Every entry path ends here. The room is passed to MainViewModel.joinRoom, and the success
     * callback does nothing in this fragment.
     */
    fun joinRoom(roomitem: RoomItem) {
        mainViewModel.joinRoom(roomitem, object : JoinRoomCallback{
            override fun onSuccess() {

            }

            override fun onFailure(message: String) {
                TODO("Not yet implemented")
            }
        })
    }

}
