/*
 * Declares the Retrofit endpoints for the main page as suspend functions, so callers must invoke
 * them from a coroutine. Most are POST requests that send every argument as a query parameter and
 * no body; huXueGangInfo alone sends a JSON body. Responses are parsed into three types:
 * CodeBackBean for the a/b key-content calls, RoomListResponse for the paged room list, and
 * BaseResponse for the rest.
 */
package com.zalderix.walkietalkie.mainpage.net

import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean
import com.zalderix.walkietalkie.mainpage.bean.HuXueGangInfoRequest
import com.zalderix.walkietalkie.mainpage.source.RoomListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MainPageService {
    /**
     * The a and b query parameters carry a key and content pair; sendMsg, verifyCode and
     * hxgverifyCode take the same two-string shape and also return CodeBackBean.
     */
    @POST("GetDeviceId")
    suspend fun checkImei(
        @Query("a") key: String,
        @Query("b") content: String
    ): CodeBackBean

    @POST("SendVerifiCode")
    suspend fun sendMsg(
        @Query("a") key: String,
        @Query("b") content: String
    ): CodeBackBean

    @POST("2897")
    suspend fun verifyCode(
        @Query("a") key: String,
        @Query("b") content: String
    ): CodeBackBean

    @POST("MipaiUpdate")
    suspend fun checkUpdate(
        @Query("vcode") vcode: Int,
        @Query("phone") phone: String,
        @Query("type") type: String,
        @Query("usertype") usertype: Int,
    ): BaseResponse

    /**
     * 创建或者登录
     */
    @POST("loginAndCreate")
    suspend fun loginAndCreate(
        @Query("phone") phone: String,
        @Query("yjzsName") yjzsName: String,
        @Query("usertype") usertype: Int,
        @Query("tx") tx: String,
    ): BaseResponse

    @POST("checkUser")
    suspend fun checkUser(
        @Query("userid") userid: String,
        @Query("roomid") roomid: Long,
        @Query("usertype") usertype: Int,
    ): BaseResponse

    @POST("checkPassWord")
    suspend fun checkPassWord(
        @Query("password") password: String,
        @Query("roomid") roomid: Long,
        @Query("tempName") tempName: String,
        @Query("type") type: Int,
        @Query("roomtype") roomtype: Int,
    ): BaseResponse

    /**
     * 查询所有房间
     */
    @POST("getAllRoom")
    suspend fun findAllRoom(@Query("roomtype") roomtype: Int): BaseResponse

    /**
     * Same path and roomtype as findAllRoom, but adds page and size and is parsed into
     * RoomListResponse rather than BaseResponse.
     */
    @POST("getAllRoom")
    suspend fun findAllRoom2(
        @Query("roomtype") roomtype: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): RoomListResponse

    /**
     * 获取个人创建的和加入的房间
     */
    @POST("getMyRoomAndJoined")
    suspend fun getMyRoomAndJoined(
        @Query("ownerid") ownerid: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("usertype") usertype: Int
    ): BaseResponse

    /**
     * 获取个人创建的和加入的房间详情
     */
    @POST("getMyRoomAndJoinedUserInfo")
    suspend fun getMyRoomAndJoinedUserInfo(
        @Query("roomids") roomids: List<Long>,
        @Query("usertype") usertype: Int
    ): BaseResponse

    /**
     * 查询房间
     */
    @POST("searchText")
    suspend fun searchText(
        @Query("text") text: String,
        @Query("state") state: String,
        @Query("phone") phone: String,
        @Query("roomtype") roomtype: Int
    ): BaseResponse

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping the manage/
     * prefix from the base URL; it is the only GET here and takes no parameters.
     */
    @GET("/shotdownother")
    suspend fun shotdownother(): BaseResponse

    /**
     * Content-Type defaults to application/json and request is sent as the body through the
     * Retrofit instance's converter; the path has no leading slash, so it stays under manage/.
     */
    @POST("hxg/login")
    suspend fun huXueGangInfo(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: HuXueGangInfoRequest
    ): BaseResponse

    @POST("jsAndDestoryAllRoom")
    suspend fun jsAndDestoryAllRoom(
        @Query("userid") userid: String,
        @Query("roomtype") roomtype: Int
    ): BaseResponse

    /**
     * 更新标签
     */
    @POST("updateLabel")
    suspend fun updateLabel(
        @Query("roomid") roomid: String,
        @Query("phone") phone: String,
        @Query("label") label: String
    ): BaseResponse
    /**
     * Numeric path segment like verifyCode's, with the same a/b query pair.
     */
    @POST("1000")
    suspend fun hxgverifyCode(
        @Query("a") key: String,
        @Query("b") content: String
    ): CodeBackBean
}
