/*
 * Declares the main page's server operations: search, room listing, login, room passwords,
 * verification, update checks and labels. Every call but the paged listing is a suspend function
 * that hands back a Flow, so a caller first suspends to get the Flow and then collects it to get
 * the reply.
 */
package com.zalderix.walkietalkie.mainpage.repository

import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

/**
 * Each call delivers its result as a Flow. The four key/content calls (sendMSG, verifyCode,
 * hxgverifyCode, checkImei) emit CodeBackBean; all others emit BaseResponse.
 */
interface MainPageInterface {
    /**
     * Unlike the paged listing below, these calls suspend, then return a one-off response stream.
     */
    suspend fun searchText(text:String, state:String): Flow<BaseResponse>
    suspend fun findAllRoom(): Flow<BaseResponse>
    /** All rooms, 10 a page, starting at [page]. */
    fun finAdllByFlow(page: Int): Flow<PagingData<RoomItem>>
    suspend fun loginAndCreate(phone:String,tx:String): Flow<BaseResponse>
    suspend fun jsAndDestoryAllRoom(userid:String): Flow<BaseResponse>
    /**
     * roomid is a Long here and in checkUser, but updateLabel takes it as a String, so callers
     * must convert it to match each signature.
     */
    suspend fun checkPassWord(pd:String,roomid:Long,tempName:String,type:Int): Flow<BaseResponse>
    suspend fun sendMSG(key:String, content:String) : Flow<CodeBackBean>
    suspend fun verifyCode(key:String, content:String) : Flow<CodeBackBean>
    suspend fun hxgverifyCode(key:String,content:String):Flow<CodeBackBean>
    suspend fun checkUser(userid:String,roomid:Long):Flow<BaseResponse>
    suspend fun checkImei(key: String,content: String):Flow<CodeBackBean>
    suspend fun checkUpdate(vcode:Int,phone:String):Flow<BaseResponse>
    suspend fun mergeRequests(phone:String):Flow<BaseResponse>
    suspend fun updateLabel(phone:String,roomid:String,label:String):Flow<BaseResponse>
    /**
     * This is the only call that takes a url instead of identifiers.
     */
    suspend fun shotdownother(url: String):Flow<BaseResponse>
}
