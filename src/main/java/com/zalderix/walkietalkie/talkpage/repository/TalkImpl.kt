/*
 * Implements the talk repository by wrapping each TalkService call in a single-value Flow that
 * runs on the IO dispatcher. Most calls go through the injected service, while the avatar and
 * nickname calls use two lazily built Retrofit services with their own base URLs. Many calls add
 * App.appDetailInfo.dJusertype, and some add the phone from GlobalFun, before sending.
 * mergeRequests chains two requests: it fetches the user's own and joined rooms, records their ids
 * in GlobalViewModel, then fetches the details for those ids and emits them as one response.
 */
package com.zalderix.walkietalkie.talkpage.repository

import android.annotation.SuppressLint
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalderix.police.App
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.net.BaseResponseImg
import com.zalderix.walkietalkie.base.net.KtRetrofit
import com.zalderix.walkietalkie.mainpage.bean.MyRoomAndJoined
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single
import okhttp3.MultipartBody

class TalkImpl(private val service: TalkService) : TalkInterface{

    /**
     * Built on first use against Constant.SIGNHOST plus "/app/", and used only by the two userInfo
     * calls.
     */
    private val yjService: TalkService by lazy {
        KtRetrofit.initConfig(Constant.SIGNHOST +"/app/").getService(
            TalkService::class.java)
    }

    /**
     * Built on first use against the walkie-talkie server's "rel/hxg/" base.
     */
    private val hxgService: TalkService by lazy {
        KtRetrofit.initConfig(App.appDetailInfo.baseURL + "rel/hxg/").getService(
            TalkService::class.java)
    }


    /**
     * Nothing is sent until the returned flow is collected; apiCall then runs on an IO thread
     * through flowOn, its one result is emitted, and any exception it throws reaches the
     * collector.
     */
    internal suspend fun <T: BaseResponse> executeRequest(apiCall: suspend () -> T): Flow<T>
    {
        return flow {
            emit(apiCall())
        }.flowOn(Dispatchers.IO)
    }
    /**
     * Same as executeRequest, but for calls whose response type is BaseResponseImg, such as the
     * avatar uploads.
     */
    internal suspend fun <T: BaseResponseImg> executeImgRequest(apiCall: suspend () -> T): Flow<T>
    {
        return flow {
            emit(apiCall())
        }.flowOn(Dispatchers.IO)
    }


    override suspend fun hxguserInfo(avatar: MultipartBody.Part, phoneNum: String): Flow<BaseResponseImg> {
        return executeImgRequest { hxgService.hxguserInfo(avatar,phoneNum) }
    }

    /**
     * The two userInfo calls go through yjService rather than the injected service.
     */
    override suspend fun userInfo(touxiang: MultipartBody.Part, userId: String, appName: String) = executeImgRequest { yjService.userInfo(touxiang,userId,appName) }
    override suspend fun userInfo1(userId: String, appName: String, nickname: String) = executeRequest { yjService.userInfo1(userId,appName,nickname) }


    override suspend fun createUser2(phone: String, sex:Int,petname: String) =
        executeRequest { service.createUser(phone,petname,sex, App.appDetailInfo.dJusertype) }

    override suspend fun updateUserTxImage(phone: String, touPic: String, petname: String, label: String) =
        executeRequest { service.updateUserTxImage(phone,touPic,petname, App.appDetailInfo.dJusertype,label) }

    override suspend fun updateUser(phone: String,sex:Int,petname: String,) =
        executeRequest { service.updateUser(phone,petname,sex, App.appDetailInfo.dJusertype) }


    /**
     * The phone comes from GlobalFun, and it is read only when the flow is collected, because the
     * lambda runs inside the flow builder.
     */
    override suspend fun openVoiceHis(type:Int,roomid:Long) =
        executeRequest { service.openVoiceHis(roomid, GlobalFun.phone,type, App.appDetailInfo.dJusertype) }
    override suspend fun getVoiceHis(roomids: String, page: Int, pageSize: Int) =
        executeRequest { service.getVoiceHis(roomids,page,pageSize) }
    override suspend fun getVoiceHisState(roomid: String) =
        executeRequest {
            service.getVoiceHisState(roomid)
        }


    override suspend fun createRoom(
        roomName: String,
        type: String,
        key: String,
        phone: String,
        ptname: String
    ) : Flow<BaseResponse> = executeRequest {
        // If getUserInfo returns null, the safe call gives null, and toString turns it into the
        // text "null", which is then sent.
        val userPtname = GlobalFun.getUserInfo()?.ptname.toString()
        service.createRoomPay(roomName, key, type, ptname, phone,App.appDetailInfo.dJusertype,userPtname)
    }
    override suspend fun createMyRoom() : Flow<BaseResponse> = executeRequest {
        service.creatmyroom(GlobalFun.phone,GlobalFun.getPtName(), App.appDetailInfo.dJusertype)
    }
    override suspend fun jsAndDestoryAllRoom(userid: String) : Flow<BaseResponse> = executeRequest {
        service.jsAndDestoryAllRoom(userid, App.appDetailInfo.dJusertype)
    }
    override suspend fun searchText(text: String) : Flow<BaseResponse> = executeRequest {
        service.searchText(text, App.appDetailInfo.dJusertype)
    }
    override suspend fun getOutTheRoomOffline(roomid:Long,userid: String,index:Int) : Flow<BaseResponse> = executeRequest {
        service.getOutTheRoomOffline(roomid, userid, 0)
    }


    /**
     * Internal and not part of TalkInterface; mergeRequests uses it as its first request.
     */
    @SuppressLint("CheckResult")
    internal suspend fun getMyRoomAndJoined() = executeRequest {
        service.getMyRoomAndJoined(GlobalFun.phone, 1,1, App.appDetailInfo.dJusertype)
    }
    override suspend fun deleteMyRoomAndJoined(roomid:Long) = executeRequest {
        service.deleteMyRoomAndJoined(roomid,GlobalFun.phone,App.appDetailInfo.dJusertype)
    }


    @SuppressLint("CheckResult")
    internal suspend fun getMyRoomAndJoinedUserInfo(list: List<Long>) = executeRequest {
        service.getMyRoomAndJoinedUserInfo(list, App.appDetailInfo.dJusertype)
    }
    override suspend fun getRoomUserInfo(roomid:Long) = executeRequest {
        service.getRoomUserInfo(roomid, App.appDetailInfo.dJusertype)
    }


    override suspend fun mergeRequests(): Flow<BaseResponse> {
        // Creating this flow sends nothing; the request goes out only when collect runs inside the
        // outer flow below.
        val getMyRoomAndJoined = getMyRoomAndJoined()
        return flow {
            getMyRoomAndJoined.collect { response ->
                when(response.code){
                    200 -> {
                        // A data string shorter than three characters, such as "[]" with two, is
                        // taken to mean no rooms, so this response is skipped and the merged flow
                        // finishes without emitting anything.
                        if(response.data.toString().length < 3) return@collect
                        val myRoomAndJoined = Gson().fromJson<List<MyRoomAndJoined>>(
                            response.data.toString(),
                            object : TypeToken<List<MyRoomAndJoined?>?>() {}.type
                        )
                        // 我的房间和已加入房间的 id
                        val roomIds = myRoomAndJoined.mapNotNull { it.id?.toLong() }
                        // Ids that are null are dropped by mapNotNull. The home state is updated
                        // only when at least one id remains, but the detail request below is sent
                        // even with an empty list.
                        if(!roomIds.isNullOrEmpty())
                            GlobalViewModel.sethomeRommItemState(roomIds)
                        try {
                            // single() throws unless the inner flow emits exactly one value. Any
                            // failure here, including the parse below, is printed and then passed
                            // on to the collector.
                            val getMyRoomAndJoinedUserInfo = getMyRoomAndJoinedUserInfo(roomIds).single()
                            // The detail response data is parsed again from its string form into
                            // RoomItem entries and wrapped in a new 200 response.
                            val jaCodeMap: List<RoomItem> = GsonUtils.fromJson(
                                getMyRoomAndJoinedUserInfo.data.toString(),
                                object : TypeToken<List<RoomItem?>?>() {}.type
                            )

                            emit(BaseResponse(200, jaCodeMap, "查询成功"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            throw e
                        }
                    }
                    // A 500 is logged and turned into a failure response; any other code emits
                    // nothing for that response.
                    500 ->{
                        LogUtils.e("getMyRoomAndJoined", response.message.toString())
                        emit(BaseResponse(500, "查询失败", "查询失败"))
                    }
                }
            }
        }
    }
}
