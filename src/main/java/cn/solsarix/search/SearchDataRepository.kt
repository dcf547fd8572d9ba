/*
 * Loads the topic list and pages through keyword search results on the IO dispatcher, wrapping
 * each API call in getApiResult. pageNumber is shared state: refresh sets it to 1 and query
 * advances it before each request.
 */
package cn.solsarix.search

import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.network.data.BaseRepository2
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.search.bean.SearchResult
import cn.solsarix.search.bean.SearchType
import cn.solsarix.search.bean.ThemeResult
import cn.solsarix.search.net.ApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchDataRepository : BaseRepository2() {
    /**
     * Read once on first use and then cached; it is 0 when no user id is available.
     */
    internal val userId by lazy { UserManager.getUserId() ?: 0 }

    suspend fun getTopicList(): BaseResult<ThemeResult> = withContext(Dispatchers.IO) {
        getApiResult { ApiFactory.instance.appApi.getTheme() }
    }

    var pageNumber = 1

    suspend fun query(
        key: String,
        type: String
    ): BaseResult<SearchResult> =
        run {
            // Advances before sending. After a refresh asks for page 1, the next two queries ask
            // for pages 2 and 3.
            pageNumber += 1
            toNet(key, type)
        }

    internal suspend fun toNet(
        key: String,
        type: String
    ): BaseResult<SearchResult> = withContext(Dispatchers.IO) {
        getApiResult {
            val map = HashMap<String, Any>()
            map["searchKeyWord"] = key
            map["type"] = type
            map["pageIndex"] = pageNumber
            // ALL searches ask for 6 items per page, and every other type asks for 20.
            map["pageSize"] = if (type == SearchType.ALL.name) 6 else 20
            map["userId"] = userId
            ApiFactory.instance.appApi.searchByKeyword(
                GsonUtil.mapToRequestBody(map)
            )
        }
    }

    suspend fun refresh(key: String, type: String): BaseResult<SearchResult> =
        run {
            pageNumber = 1
            toNet(key, type)
        }

}
