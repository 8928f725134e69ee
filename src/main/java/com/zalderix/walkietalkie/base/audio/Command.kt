/*
 * Builds the binary messages for each walkie-talkie protocol command and returns them as byte
 * arrays. Every builder creates a fresh UdpTurnMsg, puts its command code in field a, fills the
 * rest from its arguments and from shared global state, then hands the result to
 * AudioRecordClient.encode. The shared state includes the current room in GlobalViewModel, the
 * local phone and nickname from GlobalFun, LoginUtils.label and App.appDetailInfo. voice is the
 * exception: it sets no code, marks the message for forwarding and carries Opus audio bytes.
 * Callers should populate that global state before building, because missing room data is sent as
 * nulls or defaults.
 */
package com.zalderix.walkietalkie.base.audio

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.zalderix.police.App
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.bean.PlistBean
import com.zalderix.walkietalkie.mainpage.bean.RoomItem

object Command {
    fun c1000(channel: String,type:String): ByteArray {
        LogUtils.e("上麦状态查询","-------------------")
        // Read once, so every room field below comes from the same snapshot even if the live value
        // changes meanwhile.
        val roomItem: RoomItem? = GlobalViewModel.roomItem.value
        val udpTurnMsg = UdpTurnMsg()
        udpTurnMsg.a = "1000"
         udpTurnMsg.r = type
        udpTurnMsg.channel = channel
         udpTurnMsg.deviceID = GlobalFun.getPhone()
        udpTurnMsg.petname = GlobalFun.getPtName()
        // The account field carries the app version name, not a user account.
        udpTurnMsg.account = AppUtils.getAppVersionName()
        udpTurnMsg.lastchannel = channel
        udpTurnMsg.label = LoginUtils.label
        udpTurnMsg.owner = roomItem?.owner
        udpTurnMsg.ownerid= roomItem?.ownerid
        udpTurnMsg.roomid = roomItem?.id
        udpTurnMsg.roomname =  roomItem?.name
        udpTurnMsg.roomothid = roomItem?.anothername
        // With no current room the role is sent as 0.
        udpTurnMsg.role = roomItem?.role ?: 0
        return AudioRecordClient.encode(udpTurnMsg)
    }


    fun c1001(item: RoomItem): ByteArray {
        val udpTurnMsg = UdpTurnMsg()
        udpTurnMsg.a = "1001"
        udpTurnMsg.deviceID = GlobalFun.getPhone()
        udpTurnMsg.channel = item.id.toString()
        udpTurnMsg.petname = GlobalFun.getPtName()
        udpTurnMsg.account = AppUtils.getAppVersionName()
        udpTurnMsg.lastchannel = App.lastChannel
        udpTurnMsg.owner = item.owner
        udpTurnMsg.ownerid = item.ownerid
        udpTurnMsg.label = LoginUtils.label
        udpTurnMsg.roomid = item.id
        udpTurnMsg.roomname = item.name
        udpTurnMsg.roomothid = item.anothername
        // The role is 2 when the local phone matches the room's ownerid, otherwise 0.
        udpTurnMsg.role = if (GlobalFun.getPhone() == item.ownerid) 2 else 0
        udpTurnMsg.r = App.appDetailInfo.dJusertype.toString()
        LogUtils.e("ddsddsgotoLogIn","--发送1001-${JSON.toJSONString(udpTurnMsg)}")
        return AudioRecordClient.encode(udpTurnMsg)
    }

    fun c1002(plistBean: PlistBean,index: Int,roomid:String): ByteArray {

        val udpTurnMsg = UdpTurnMsg()
        udpTurnMsg.a = "1002"
        udpTurnMsg.channel = roomid
        // Identity fields come from the given member, not from the local device, so this command
        // describes another participant.
        udpTurnMsg.deviceID = plistBean.phone
        udpTurnMsg.petname = plistBean.ptname
        udpTurnMsg.r = index.toString()
        return AudioRecordClient.encode(udpTurnMsg)
    }

    fun c1003(plistBean: PlistBean,index: Int,roomid:String): ByteArray {
        // Same layout as c1002; only the code in field a differs.
        val udpTurnMsg = UdpTurnMsg()
        udpTurnMsg.a = "1003"
        udpTurnMsg.channel = roomid
        udpTurnMsg.deviceID = plistBean.phone
        udpTurnMsg.petname = plistBean.ptname
        udpTurnMsg.r = index.toString()
        return AudioRecordClient.encode(udpTurnMsg)
    }

    fun c1005(channel:String?): ByteArray {

                    // A missing, NaN or infinite coordinate becomes "-".
                    val latitude = GlobalViewModel.latLng.value?.latitude?.takeIf { (it.isNaN() == false && it.isFinite() == true) }?.toString() ?: "-"
                    val longitude = GlobalViewModel.latLng.value?.longitude?.takeIf { (it.isNaN() == false && it.isFinite() == true) }?.toString() ?: "-"
                    // Double.toString switches to exponent form for small values, for example
                    // 0.00001 gives "1.0E-5". The letter check turns that into "-", so a missing
                    // longitude with latitude 31.2 gives "31.2,-".
                    val latlon = (if (containsLetter(latitude)) "-" else latitude) + "," +
                            (if (containsLetter(longitude)) "-" else longitude)

        val roomItemData = GlobalViewModel.roomItem
        var channelStr = channel

                    if( GlobalViewModel.leaveTheRoom.value==false) channelStr = "2147483647"
                    if(channelStr.equals("Alreadyexists")) {
                        channelStr =  GlobalViewModel.currentRoomid
                        LogUtils.e("当前房间号1",channelStr+"")
                    }
                    if(channelStr.equals("Alreadyexists")) {
                        LogUtils.e("当前房间号2", GlobalViewModel.roomItem.value!!.id+"")
                    }

                    val udpTurnMsg = UdpTurnMsg()
                    udpTurnMsg.a = "1005"
                    // "2147483647" stands in when there is no current room
                    udpTurnMsg.channel = roomItemData.value?.id ?: "2147483647"
                    udpTurnMsg.petname = GlobalFun.getPtName()
                    udpTurnMsg.roomname =  roomItemData.value?.name
                    udpTurnMsg.roomid = roomItemData.value?.id ?: "2147483647"
                    udpTurnMsg.roomothid = roomItemData.value?.anothername
                    udpTurnMsg.owner = roomItemData.value?.owner
                    udpTurnMsg.ownerid = roomItemData.value?.ownerid
                    udpTurnMsg.latlon = latlon
                    udpTurnMsg.deviceID = GlobalFun.getPhone()
                    udpTurnMsg.label = LoginUtils.label
                    // The r field always holds the string "true" for this command.
                    udpTurnMsg.r = true.toString()
                    return AudioRecordClient.encode(udpTurnMsg)

    }

    fun c2000(): ByteArray {
        val udpTurnMsg = UdpTurnMsg()
        udpTurnMsg.a = "2000"
        // Gson writes a null state as the text "null".
        udpTurnMsg.r = Gson().toJson(GlobalViewModel.homeRommItemState.value)
        return AudioRecordClient.encode(udpTurnMsg)
    }

    fun c1007(channel:String,tagerId:String): ByteArray {
        val udpTurnMsg = UdpTurnMsg()
        udpTurnMsg.a = "1007"
        udpTurnMsg.channel = channel
        // The target's id, not the local phone, goes in deviceID.
        udpTurnMsg.deviceID =  tagerId
        return AudioRecordClient.encode(udpTurnMsg)
    }


    fun c1008(channel:String): ByteArray {
        val udpTurnMsg = UdpTurnMsg()
        udpTurnMsg.a = "1008"
        udpTurnMsg.deviceID = GlobalFun.getPhone()
        udpTurnMsg.channel = channel
        return AudioRecordClient.encode(udpTurnMsg)
    }

    fun c1011(roomid:String,type:String?): ByteArray {
        val udpTurnMsg = UdpTurnMsg()
        udpTurnMsg.a = "1011"
        udpTurnMsg.channel = roomid
        udpTurnMsg.petname = GlobalFun.getPtName()
        udpTurnMsg.deviceID = GlobalFun.getPhone()
        udpTurnMsg.r = type
        // The user type goes in number, while r carries the caller's type, which may be null.
        udpTurnMsg.number = App.appDetailInfo.dJusertype.toString()
        return AudioRecordClient.encode(udpTurnMsg)
    }

    @Throws(Exception::class)
    fun voice(roomid:String,opus:ByteArray): ByteArray {
        val udpTurnMsg = UdpTurnMsg()
        udpTurnMsg.forward = true
         // Sender details are packed positionally into f as phone, room id, nickname and user
         // type, joined by commas, for example "138...,42,Ann,1".
         udpTurnMsg.f = GlobalFun.getPhone() + "," + roomid + "," + GlobalFun.getPtName() +","+App.appDetailInfo.dJusertype
        udpTurnMsg.byts = opus
        return AudioRecordClient.encode(udpTurnMsg)
    }

    fun containsLetter(input: String): Boolean {
        // Any ASCII letter counts, which also catches exponent forms such as "1.0E-5".
        val pattern = "[a-zA-Z]".toRegex()
        return pattern.containsMatchIn(input)
    }

      fun c1012(phone:String,ptname:String,roomid: String,type:Int): ByteArray {
        val udpTurnMsg = UdpTurnMsg()
        udpTurnMsg.a = "1012"
        udpTurnMsg.channel = roomid
        udpTurnMsg.deviceID =phone
        udpTurnMsg.petname = ptname
        // The integer type is sent as its decimal string in r.
        udpTurnMsg.r = type.toString()
        return AudioRecordClient.encode(udpTurnMsg)
    }
}
