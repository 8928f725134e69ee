/*
 * Declares the talk page's data operations as suspend functions that each return a Flow, so a
 * caller starts one from a coroutine and then collects the response it emits. Most operations
 * yield BaseResponse, while the two avatar uploads, userInfo and hxguserInfo, yield
 * BaseResponseImg. The signatures match endpoints in TalkService but often carry fewer or renamed
 * arguments, so an implementing class has to supply the rest before it calls the service.
 */
package com.zalderix.walkietalkie.talkpage.repository

import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.net.BaseResponseImg
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.http.Part

/**
 * An implementation has to map the arguments that differ from TalkService: deleteMyRoomAndJoined
 * takes only roomid although the endpoint also needs userid and type, openVoiceHis takes type and
 * roomid where the endpoint needs phone, voicehis and roomtype, and createMyRoom and mergeRequests
 * take no arguments at all.
 */
interface TalkInterface {

    //上报用户状态离开房间
    suspend fun getOutTheRoomOffline(
        roomid: Long,
        userid: String,
        index: Int
    ): Flow<BaseResponse>

    //删除我创建或加入的房间
    suspend fun deleteMyRoomAndJoined(
        roomid: Long,
    ): Flow<BaseResponse>

    //获取历史语音消息的开启状态
    suspend fun getVoiceHisState(
        roomids: String,
    ): Flow<BaseResponse>

    //获取历史语音消息
    suspend fun getVoiceHis(
        roomids: String,
        page: Int,
        pageSize: Int,
    ): Flow<BaseResponse>

    //开启或关闭历史聊天记录
    suspend fun openVoiceHis(
        type: Int,
        roomid: Long,
    ): Flow<BaseResponse>

    //创建房间
    suspend fun createRoom(
        roomName: String,
        type: String,
        key: String,
        phone: String,
        ptname: String,
    ): Flow<BaseResponse>

    //将我退出房间与此时需要退出的房间关闭
    suspend fun jsAndDestoryAllRoom(
        userid: String,
    ): Flow<BaseResponse>

    //创建用户信息
    suspend fun createUser2(
        phone: String,
        sex: Int,
        petname: String,
    ): Flow<BaseResponse>

    //根据房间号获取房间内用户信息
    suspend fun getRoomUserInfo(
        roomid: Long,
    ): Flow<BaseResponse>


    //查询群列表
    suspend fun searchText(
        text: String,
    ): Flow<BaseResponse>

    //自动创建我的房间
    suspend fun createMyRoom(): Flow<BaseResponse>

    //合并请求
    suspend fun mergeRequests(): Flow<BaseResponse>

    //上传头像
    suspend fun userInfo(
        @Part image: MultipartBody.Part,
        userId: String,
        appName: String,
    ): Flow<BaseResponseImg>

    //更新用户头像信息
    suspend fun updateUserTxImage(
        phone: String,
        touPic: String,
        petname: String,
        label: String,
    ): Flow<BaseResponse>

    //更新用户信息
    suspend fun updateUser(
        phone: String,
        sex: Int,
        petname: String,
    ): Flow<BaseResponse>

    //上传头像到环信
    suspend fun hxguserInfo(
        @Part avatar: MultipartBody.Part,
        phoneNum: String,
    ): Flow<BaseResponseImg>

    //更新用户昵称
    suspend fun userInfo1(
        userId: String,
        appName: String,
        nickname: String,
    ): Flow<BaseResponse>
}
