/*
 * Shows the details of the current room, read from GlobalViewModel.roomItem, and lets the room
 * owner rename it, change its password or dissolve it. onCreate binds the views, fills them from
 * the shared room item, then wires the click handlers. Rename and password edits go through
 * showJoinRoomDialog into MainViewModel.checkPassWord and, on success, write the new value back
 * into the shared globals. Dissolving posts the room id on an event bus and waits for a reply
 * event before closing this screen and RoomActivity. Both the back button and the system back key
 * reopen RoomActivity with the room id and then finish.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel

import java.text.SimpleDateFormat
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomDetailsActivity : BaseActivity() {
    private lateinit var room_details_name: TextView
    private lateinit var room_details_mima: TextView
    private lateinit var room_details_manager: TextView//管理
    private lateinit var room_details_creatime: TextView //时间
    private lateinit var image_roomName: ImageView
    private lateinit var image_roomPd: ImageView
    private lateinit var updateRoomName: LinearLayout
    private lateinit var updatePassword: LinearLayout
    private lateinit var room_back: RelativeLayout
    private lateinit var dissolution: AppCompatButton
    private lateinit var roomids: String
    private val viewModel: TalkViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_details)
        // Kotlin's toString on a nullable value yields the text "null", so roomids is never null
        // even when the extra is missing.
        roomids = intent.getStringExtra("roomids").toString()
        image_roomName = findViewById(R.id.image_roomName)
        image_roomPd = findViewById(R.id.image_roomPd)
        room_back = findViewById(R.id.room_back)
        updateRoomName = findViewById(R.id.updateRoomName)
        updatePassword = findViewById(R.id.updatePassword)
        dissolution = findViewById(R.id.dissolution)
        room_details_name = findViewById(R.id.room_details_name)
        room_details_mima = findViewById(R.id.room_details_mima)
        room_details_manager = findViewById(R.id.room_details_manager)
        room_details_creatime = findViewById(R.id.room_details_creatime)
        room_details_name.text = GlobalViewModel.roomItem.value?.name
        // The password is shown only when the room type is "1", and "-" otherwise. The same check
        // gates password editing below.
        room_details_mima.text = if (GlobalViewModel.roomItem.value?.type == "1") GlobalViewModel.roomItem.value?.password else "-"
        room_details_manager.text = GlobalViewModel.roomItem.value?.owner
        GlobalViewModel.roomItem.value?.createtime?.let { createtime ->
            val date = Date(createtime.toLong())
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val createdAt = format.format(date)
            Log.e("dfeaadasaaaaaaaasd", createdAt)
            room_details_creatime.text = createdAt
        }
        // With these explicit comparisons, only a false result hides the icons here and only a
        // true result enables the edit and dissolve actions below.
        if (viewModel.isOwner() == false) {
            image_roomName.visibility = View.GONE
            image_roomPd.visibility = View.GONE
        }

        click(room_back, {

            val id = GlobalViewModel.roomItem.value?.id
            // Unlike onBackPressed, this adds REORDER_TO_FRONT, so an existing RoomActivity is
            // brought forward instead of being stacked again.
            val intent = Intent(MainActivity.getInstance(), RoomActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("roomids", id)
            startActivity(intent)
            finish()
        })
        click(updateRoomName, {
            if (viewModel.isOwner() == true) {
                val oldName = room_details_name.text.toString()
                // A missing id becomes 0L at the call below. Mode 1 sends an empty password and
                // the new name.
                val id = GlobalViewModel.roomItem.value?.id?.toLong()

                // The current name prefills the dialog; 20 is passed as `maxLen` here and 6 for the
                // password below.
                showJoinRoomDialog(20, oldName, oldName, "") { name ->
                    mainViewModel.checkPassWord("", id ?: 0L, name, 1) { success ->
                        if (success) {
                            room_details_name.text = name
                            showToast("修改成功")
                            // The room item and the card info are mutated in place. setCardOneInfo
                            // then republishes the card so observers see the new name, and the !!
                            // throws if no card info is set.
                            GlobalViewModel.roomItem.value?.name = name
                            GlobalViewModel.cardOneInfo.value?.roomName = name
                            val cardOneInfo = GlobalViewModel.cardOneInfo.value
                            cardOneInfo?.roomName = name
                            GlobalViewModel.setCardOneInfo(cardOneInfo!!)
                            // Other screens listening on this key reload their room lists.
                            LiveEventBus.get<Any>("Refresh_Room_List").post("")
                        } else {
                            showToast("修改失败")
                        }

                    }
                }
            }


        })

        click(updatePassword, {
            if (viewModel.isOwner() == true) {
                if (GlobalViewModel.roomItem.value?.type == "1") {
                    val oldName = room_details_name.text.toString()
                    GlobalViewModel.roomItem.value?.password
                    val id = GlobalViewModel.roomItem.value?.id?.toLong()
                    // The dialog starts empty, shows a hint and limits input to 6 characters. Mode
                    // 2 passes the new password in both text arguments.
                    showJoinRoomDialog(6, oldName, "", "请输入新密码") { password ->

                        mainViewModel.checkPassWord(password, id ?: 0L, password, 2) { success ->
                            if (success) {
                                room_details_mima.text = password
                                GlobalViewModel.roomItem.value?.password = password
                                showToast("修改成功")

                            } else {
                                showToast("修改失败")
                            }

                        }
                    }

                }

            }


        })
        dissolution.setOnClickListener {
            if (viewModel.isOwner() == true) {
                GlobalFun.dialog("温馨提示", "您确定要解散该房间吗?", null, null, {
                    // This handler only posts the room id. The dissolution itself is left to
                    // whoever listens, and completion arrives on the "_back" event observed below.
                    LiveEventBus.get<Any>("ldissolution_room_1008").post(roomids)

                }, {}).show(supportFragmentManager)
            }

        }

        // The observer is tied to this activity's lifecycle. On the reply it clears the leave flag
        // and posts a refresh on a differently named key than the rename path. It then finishes
        // RoomActivity if one exists, dismisses the floating window tagged "FAB" and closes this
        // screen.
        LiveEventBus.get<Any>("ldissolution_room_1008_back")
            .observe(this, Observer {

                Log.e("sdasfaefawqw", "进入房间1  false")
                GlobalViewModel.setLeaveTheRoom(false)
                LiveEventBus.get<Any>("RefreshRoomList").post(roomids)
                RoomActivity.getRoomActivity()?.finish()
                EasyFloat.dismissAppFloat("FAB")
                finish()
            })

        // This runs after the earlier check, so for non-owners the edit icons end up INVISIBLE and
        // keep their layout space rather than being GONE.
        if (viewModel.isOwner() == false) {
            image_roomName.visibility = View.INVISIBLE
            image_roomPd.visibility = View.INVISIBLE
            dissolution.visibility = View.GONE
        }


    }

    /**
     * maxLen caps the input, roomName and msg fill the dialog, and msgHint is shown while empty.
     * The entered text is handed to callback.
     */
    fun showJoinRoomDialog(maxLen: Int, roomName: String, msg: String, msgHint: String, callback: (String) -> Unit) {
        GlobalFun.dialogJoinRoom(maxLen, roomName, msg, msgHint) {
            callback(it)
        }.show(supportFragmentManager)
    }
    fun showToast(msg: String) {
        ToastUtils.showLong(msg)
    }

    /**
     * super is not called, so back always reopens RoomActivity with the current room id and then
     * finishes this screen.
     */
    override fun onBackPressed() {
        val id = GlobalViewModel.roomItem.value?.id
        val intent = Intent(MainActivity.getInstance(), RoomActivity::class.java)
        intent.putExtra("roomids", id)
        startActivity(intent)
        finish()
    }
}
