/*
 * Wraps the main page's network calls as cold flows that run their request on the IO dispatcher.
 * Most calls go through the constructor-supplied service via executeRequest and add
 * App.appDetailInfo.dJusertype as a parameter. The code and IMEI calls instead use lazily built
 * services with their own base paths. mergeRequests chains two requests: it reads the user's
 * rooms, asks for images by room id, merges both into RoomItem objects, and clears the global
 * loading flag on every outcome. Paged room listing comes from finAdllByFlow.
 */
package com.zalderix.walkietalkie.mainpage.repository

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalderix.police.App
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.net.KtRetrofit
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean
import com.zalderix.walkietalkie.mainpage.bean.ImageResult
import com.zalderix.walkietalkie.mainpage.bean.MyRoomAndJoined
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.net.MainPageService
import com.zalderix.walkietalkie.mainpage.source.RoomPagingSource
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.transform

class MainPageImpl(private val service: MainPageService) : MainPageInterface {

    /**
     * Built on first use only; hxgverifyCode is its sole caller in this class.
     */
    private val hxgloginService by lazy {
        KtRetrofit.initConfig(Constant.SIGNHOST + "/hxgLogin/").getService(MainPageService::class.java)
    }

    /**
     * Shared by sendMSG, verifyCode and checkImei, all under the /login/ path of
     * Constant.SIGNHOST.
     */
    private val yjService by lazy {
        KtRetrofit.initConfig(Constant.SIGNHOST + "/login/").getService(MainPageService::class.java)
    }

    private val hxgService by lazy {
        KtRetrofit.initConfig("https://walkie-server.example:19735/xa2023/rel/").getService(MainPageService::class.java)
    }

    /**
     * 登录
     */
    override suspend fun loginAndCreate(phone: String, tx: String): Flow<BaseResponse> {
        return executeRequest {
            // If both app flags are false, the literal text "null" is sent as the pet name;
            // otherwise the stored petname is read, falling back to "petname".
            val petName = if (!App.isyjzs && !App.isPAY) "null" else App.mmkv.getString("petname", "petname")
            service.loginAndCreate(phone, petName!!, App.appDetailInfo.dJusertype, tx)
        }
    }

    /**
     * 使其他人下线
     */
    override suspend fun shotdownother(url: String): Flow<BaseResponse> {
        // Behaves like executeRequest: a single emit, with the service call run on the IO
        // dispatcher.
        return flow {
            emit(service.shotdownother())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取已加入或管理的房间的房间id列表的状态信息
     */
    override suspend fun mergeRequests(phone: String): Flow<BaseResponse> {
        // transform runs once per emission of the room-list flow, which emits one reply, so this
        // block emits one BaseResponse whose data is either a List<RoomItem> or error details.
        return getMyRoomAndJoined(phone).transform { myRoomip ->
            try {
                if (myRoomip.code == 200) {
                    // Data text shorter than 3 characters, such as "[]", is treated as no rooms
                    // joined: the one reply carries an empty room list.
                    if (myRoomip.data.toString().length < 3) {
                        GlobalViewModel.setLoading(false)
                        emit(BaseResponse(200, listOf<RoomItem>(), "您当前还未加入任何房间！"))
                        return@transform
                    }
                    // The data field is re-serialised with toString and parsed as a JSON array, so
                    // it must render as valid JSON.
                    val myRoomAndJoinedList: List<MyRoomAndJoined> =
                        Gson().fromJson<List<MyRoomAndJoined>>(myRoomip.data.toString(),
                            object : TypeToken<List<MyRoomAndJoined>>() {}.type)
                    // Rooms without an id are left out of the list sent to the server.
                    val idList = myRoomAndJoinedList.mapNotNull { it.id?.toLong() }
                    if (idList.isNotEmpty()) {
                        // The global room state is only replaced when at least one id exists, but
                        // the image request below is still sent with an empty list.
                        GlobalViewModel.sethomeRommItemState(idList)
                    }
                    val myRoomAndJoinedUserInfo =
                        getMyRoomAndJoinedUserInfo(idList).single()
                    // createtime goes through GlobalFun.changeTime; a room with a null createtime
                    // throws here and the whole result becomes the 500 error reply. The images
                    // slot starts as null.
                    val changedList = myRoomAndJoinedList.map {
                        RoomItem(
                            it.id,
                            it.name,
                            GlobalFun.changeTime(it.createtime!!),
                            it.type,
                            it.owner,
                            it.password,
                            it.ownerid,
                            it.anothername,
                            null,
                            it.roomnum,
                            it.onlinenum,
                            it.role,
                            it.voicehis,
                            it.roomtype
                        )
                    }
                    // If the image request does not return 200, the rooms are still emitted with
                    // images left null.
                    if (myRoomAndJoinedUserInfo.code == 200) {
                        val fromJson =
                            GsonUtils.fromJson<List<ImageResult>>(
                                myRoomAndJoinedUserInfo.data.toString(),
                                object : TypeToken<List<ImageResult>>() {}.type)
                        for (room in changedList) {
                            val imageList = ArrayList<String>()
                            // Ids are matched as strings. For example, with rooms "5" and "7" and
                            // one ImageResult with id 5, room 5 ends with a one-entry list and
                            // room 7 with an empty one. If the parsed list is null or empty,
                            // images stays null.
                            fromJson?.forEach { imageResult ->
                                if (imageResult.id.toString() == room.id) {
                                    imageList.add(imageResult.images.toString())
                                }
                                room.images = imageList.toList()
                            }
                        }
                    }
                    // Every path out of this block, the catch included, resets the loading flag
                    // before emitting.
                    GlobalViewModel.setLoading(false)
                    emit(BaseResponse(200, changedList, "查询成功"))

                } else {
                    GlobalViewModel.setLoading(false)
                    emit(BaseResponse(500, myRoomip, "查询失败，请稍后再试"))
                }
            } catch (e: Exception) {
                GlobalViewModel.setLoading(false)
                emit(BaseResponse(500, e.message, "查询失败，请稍后再试"))
            }
        }
    }

    /**
     * The returned flow is cold: apiCall runs again for each collector, on the IO dispatcher. Its
     * exceptions reach the collector.
     */
    private suspend fun <T : BaseResponse> executeRequest(apiCall: suspend () -> T): Flow<T> {
        return flow {
            emit(apiCall())
        }.flowOn(Dispatchers.IO)
    }


    override suspend fun updateLabel(phone: String, roomid: String, label: String): Flow<BaseResponse> {
        return executeRequest {
            service.updateLabel(phone, roomid, label)
        }
    }

    suspend fun getMyRoomAndJoined(phone: String): Flow<BaseResponse> {
        return executeRequest {
            // The two literal 1 arguments are sent on every call alongside the phone and user
            // type.
            service.getMyRoomAndJoined(phone, 1, 1, App.appDetailInfo.dJusertype)
        }
    }

    suspend fun getMyRoomAndJoinedUserInfo(list: List<Long>): Flow<BaseResponse> {
        return executeRequest {
            service.getMyRoomAndJoinedUserInfo(list, App.appDetailInfo.dJusertype)
        }
    }

    override suspend fun checkUser(userid: String, roomid: Long): Flow<BaseResponse> {
        return executeRequest {
            service.checkUser(userid, roomid, App.appDetailInfo.dJusertype)
        }
    }

    override suspend fun checkPassWord(
        pd: String,
        roomid: Long,
        tempName: String,
        type: Int,
    ): Flow<BaseResponse> {
        return executeRequest {
            service.checkPassWord(pd, roomid, tempName, type, App.appDetailInfo.dJusertype)
        }
    }

    // 检查更新
    override suspend fun checkUpdate(vcode: Int, phone: String): Flow<BaseResponse>{
        return executeRequest {
            // The literal "1" is always sent with the version code and phone.
            service.checkUpdate(vcode,phone,"1",App.appDetailInfo.dJusertype)
        }
    }

    override suspend fun searchText(
        text: String,
        state: String,
    ): Flow<BaseResponse> {
        return executeRequest {
            // The phone comes from GlobalFun.phone rather than from a parameter.
            service.searchText(text, state, GlobalFun.phone, App.appDetailInfo.dJusertype)
        }
    }

    override suspend fun jsAndDestoryAllRoom(userid: String): Flow<BaseResponse> {
        return executeRequest {
            service.jsAndDestoryAllRoom(userid, App.appDetailInfo.dJusertype)
        }
    }

    override suspend fun findAllRoom(): Flow<BaseResponse> {
        return executeRequest {
            service.findAllRoom(App.appDetailInfo.dJusertype)
        }
    }

    /**
     * Pages hold up to 10 items; the pager builds a new RoomPagingSource from the shared service
     * and the given page whenever it needs one.
     */
    override fun finAdllByFlow(page: Int): Flow<PagingData<RoomItem>> =
        Pager(PagingConfig(pageSize = 10)) { RoomPagingSource(service, page) }.flow

    override suspend fun hxgverifyCode(key: String, content: String): Flow<CodeBackBean> {
        return flow {
            // The raw reply is passed through GlobalFun.decodeYZM before being emitted.
            emit(GlobalFun.decodeYZM(hxgloginService.hxgverifyCode(key, content)))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun sendMSG(key: String, content: String): Flow<CodeBackBean> {
        return flow {
            // Emitted as returned, with no decoding step, unlike verifyCode and checkImei.
            emit(yjService.sendMsg(key, content))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun verifyCode(key: String, content: String): Flow<CodeBackBean> {
        return flow {
            emit(GlobalFun.decodeYZM(yjService.verifyCode(key, content)))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun checkImei(key: String, content: String): Flow<CodeBackBean> {
        return flow {
            // The reply is decoded with GlobalFun.decodeCheckImei rather than decodeYZM.
            emit(GlobalFun.decodeCheckImei(yjService.checkImei(key, content)))
        }.flowOn(Dispatchers.IO)
    }


}
