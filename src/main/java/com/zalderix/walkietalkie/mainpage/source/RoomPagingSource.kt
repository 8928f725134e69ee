/*
 * Loads pages of rooms from MainPageService for Paging, starting at indexPage when no key is
 * given. Each load turns the response's data field back into a RoomItem list with Gson. It also
 * reports through GlobalViewModel.setPageState whether page 0 came back empty. The returned keys
 * stop appending at the first empty page. Any exception, from the request or from parsing, becomes
 * LoadResult.Error.
 */
package com.zalderix.walkietalkie.mainpage.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.blankj.utilcode.util.LogUtils
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.net.MainPageService

class RoomPagingSource(private val apiService: MainPageService,private val indexPage : Int) : PagingSource<Int, RoomItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RoomItem> {
        return try {
            val page = params.key ?: indexPage  // 从 params.key 获取当前页码，如果为空则默认为 indexPage
            // Requests 10 rooms per page. A failed request becomes LoadResult.Error below.
            val data1 = apiService.findAllRoom2(App.appDetailInfo.dJusertype, page, 10)
            LogUtils.e("sddddddddeeeeeettttttt",data1.data.toString())

            val type = object : TypeToken<List<RoomItem>>() {}.type
            // Parsing depends on data's toString producing JSON that Gson accepts as a RoomItem
            // array; otherwise the load fails.
            val roomListItem = Gson().fromJson<List<RoomItem>>(data1.data.toString(), type)
            if (page == 0 && roomListItem.isEmpty()){
                GlobalViewModel.setPageState(true)
            }else{
                GlobalViewModel.setPageState(false)
            }
            // Example: page 2 with 10 rooms gives prevKey 1 and nextKey 3; page 0 has no prevKey,
            // and an empty page ends appending.
            LoadResult.Page(
                data = roomListItem,
                prevKey = if (page > 0) page -1 else null,
                nextKey = if (roomListItem.isNotEmpty()) page + 1 else null
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RoomItem>): Int? {
        // A null anchorPosition falls to the else branch, so refresh restarts one before the last
        // page's nextKey, which is null when that page was empty.
        return state.anchorPosition.let {
            if (it == 0) 0 // 在顶部时，返回 0 以便刷新
            else state.pages.lastOrNull()?.nextKey?.minus(1) // 否则返回最后一页的 nextKey - 1
        }
    }
}
