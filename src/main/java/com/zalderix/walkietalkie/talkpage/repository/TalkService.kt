/*
 * Declares the talk page's HTTP endpoints for Retrofit, which builds the implementation from these
 * annotations and resolves each relative path against its configured base URL. Every call is a
 * POST whose arguments travel in the query string, except the two @Multipart avatar uploads, which
 * also send the image as a form part. Because the functions suspend and return BaseResponse or
 * BaseResponseImg directly, an HTTP failure is thrown in the calling coroutine rather than
 * returned. The avatar upload and the nickname update share the userInfo path. In
 * getMyRoomAndJoinedUserInfo, the List<Long> is sent as one roomids parameter per element, so [3,
 * 7] becomes roomids=3&roomids=7.
 */
package com.zalderix.walkietalkie.talkpage.repository

import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.net.BaseResponseImg
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * @describe 对讲页面网络请求API
 */
interface TalkService {

    //上传头像到环信
    @Multipart
    @POST("avatar")
    suspend fun hxguserInfo(
        @Part avatar: MultipartBody.Part,
        @Query("phoneNum") phoneNum: String
    ): BaseResponseImg

    @POST("updateStatus")
    suspend fun getOutTheRoomOffline(
        @Query("roomid") roomid: Long,
        @Query("userid") userid: String,
        @Query("type") type: Int
    ): BaseResponse

    /**
     * Unlike the TalkInterface method of the same name, this call also needs userid and type, so
     * the code that wraps it has to supply both.
     */
    @POST("deleteMyRoomAndJoined")
    suspend fun deleteMyRoomAndJoined(
        @Query("roomid") roomid: Long,
        @Query("userid") userid: String,
        @Query("type") type: Int,
    ): BaseResponse

    /**
     * roomid is a String here, unlike the Long room ids elsewhere, and Retrofit URL-encodes it as
     * given; paging uses page and pageSize, whereas getMyRoomAndJoined names its size parameter
     * size.
     */
    @POST("getVoiceHistory")
    suspend fun getVoiceHis(
        @Query("roomid") roomid: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse

    //开启或关闭历史聊天记录
    @POST("changeVoiceHistory")
    suspend fun openVoiceHis(
        @Query("roomid") roomid: Long,
        @Query("phone") phone: String,
        @Query("voicehis") voicehis: Int,
        @Query("roomtype") roomtype: Int,
    ): BaseResponse

    /**
     * Takes the same String roomid as getVoiceHis, so both voice-history calls can be given the
     * same value; the TalkInterface counterpart passes it under the name roomids.
     */
    @POST("getVoiceHisState")
    suspend fun getVoiceHisState(
        @Query("roomid") roomid: String,
    ): BaseResponse

    //创建用户信息
    @POST("createUser2")
    suspend fun createUser(
        @Query("phone") phone: String,
        @Query("ptname") ptname: String,
        @Query("sex") sex: Int,
        @Query("usertype") usertype: Int,
    ): BaseResponse

    //创建房间
    @POST("createRoomPay")
    suspend fun createRoomPay(
        @Query("name") name: String,
        @Query("password") password: String,
        @Query("type") type: String,
        @Query("owner") owner: String,
        @Query("ownerid") ownerid: String,
        @Query("roomtype") roomtype: Int,
        @Query("ptname") ptname: String,
    ): BaseResponse

    //将我退出房间与此时需要退出的房间关闭
    @POST("jsAndDestoryAllRoom")
    suspend fun jsAndDestoryAllRoom(
        @Query("userid") userid: String,
        @Query("roomtype") roomtype: Int,
    ): BaseResponse

    //自动创建我的房间
    @POST("autoCreateRoom")
    suspend fun creatmyroom(
        @Query("phone") phone: String,
        @Query("ptname") ptname: String,
        @Query("roomtype") roomtype: Int,
    ): BaseResponse

    //根据房间号获取房间内用户信息
    @POST("getRoomUserInfo")
    suspend fun getRoomUserInfo(
        @Query("roomid") roomid: Long,

        @Query("type") type: Int,
    ): BaseResponse

    //查询群列表
    @POST("searchText")
    suspend fun searchText(
        @Query("text") text: String,

        @Query("roomtype") roomtype: Int,
    ): BaseResponse

    //查询我创建的房间加上我加入的房间
    @POST("getMyRoomAndJoined")
    suspend fun getMyRoomAndJoined(
        @Query("ownerid") ownerid: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("usertype") usertype: Int,
    ): BaseResponse

    //查询房间内的用户信息
    @POST("getMyRoomAndJoinedUserInfo")
    suspend fun getMyRoomAndJoinedUserInfo(
        @Query("roomids") roomids: List<Long>,
        @Query("usertype") usertype: Int,
    ): BaseResponse

    //上传头像
    @Multipart
    @POST("userInfo")
    suspend fun userInfo(
        @Part touxiang: MultipartBody.Part,
        @Query("userId") userId: String,
        @Query("appName") appName: String,
    ): BaseResponseImg

    //更新用户昵称
    @POST("userInfo")
    suspend fun userInfo1(
        @Query("userId") userId: String,
        @Query("appName") appName: String,
        @Query("nickname") nickname: String,
    ): BaseResponse

    //更新用户头像信息
    @POST("updateUserTxImage")
    suspend fun updateUserTxImage(
        @Query("phone") phone: String,
        @Query("touPic") touPic: String,
        @Query("ptName") ptName: String,
        @Query("usertype") usertype: Int,
        @Query("label") label: String,
    ): BaseResponse

    //更新用户信息
    @POST("updateUser")
    suspend fun updateUser(
        @Query("phone") phone: String,
        @Query("ptname") ptname: String,
        @Query("sex") sex: Int,
        @Query("usertype") usertype: Int,
    ): BaseResponse
}
