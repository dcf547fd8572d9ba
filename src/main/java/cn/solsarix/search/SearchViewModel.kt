/*
 * Backs a search screen by keeping a comma-joined search history in ShareUtils, loading hot
 * topics, and turning query or refresh responses into one flat list of item view models published
 * through LiveData. query and refresh pass the response data to makerResult. makerResult walks the
 * video, user, post and activity sections in that order and calls subList on each to trim and
 * decorate the items. It then posts the combined list with a paging value. The history string
 * written by saveHistory is the one localHistory later splits on commas.
 */
package cn.solsarix.search

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.solsarix.baselibrary.base.BaseCustomViewModel
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.car.utils.ShareUtils
import cn.solsarix.search.bean.SearchLiveData
import cn.solsarix.search.bean.SearchResult
import cn.solsarix.search.bean.SearchType
import cn.solsarix.search.bean.ThemeResult
import cn.solsarix.search.view.ItemSearchLineViewModel
import cn.solsarix.search.view.ItemSearchMoreViewModel
import cn.solsarix.search.view.ItemTitleViewModel

import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {

    companion object {
        const val SEARCH_HISTORY = "search_history"
    }

    private val searchResponse: SearchDataRepository by lazy { SearchDataRepository() }
    private val _listData by lazy { MutableLiveData<List<String>>() }
    private val _topicList by lazy { MutableLiveData<ThemeResult?>() }
    private val _searchResult by lazy { MutableLiveData<SearchLiveData>() }
    val resultRespEntity: LiveData<SearchLiveData> = _searchResult
    val historyRespEntity: LiveData<List<String>> = _listData
    val topicListRespEntity: LiveData<ThemeResult?> = _topicList

    fun localHistory() {
        viewModelScope.launch {
            val histroy = ShareUtils.getInstance().getString(SEARCH_HISTORY, "")
            if (!TextUtils.isEmpty(histroy)) {
                // Splitting on commas recovers the entries joined by saveHistory, so the stored
                // "a,b" becomes ["a", "b"]; an empty stored string posts null instead of a list.
                _listData.value = histroy.split(",")
            } else {
                _listData.value = null
            }
        }
    }

    fun saveHistory(list: MutableList<String>?) {
        if (list == null) return
        // An empty list clears the stored history at once on the calling thread, while a null list
        // leaves the stored value unchanged.
        if (list.isEmpty()) {
            ShareUtils.getInstance().putString(SEARCH_HISTORY, "")
        } else {
            viewModelScope.launch {
                val builder = StringBuilder()
                for (data in list) {
                    builder.append(data)
                    builder.append(",")
                }
                builder.deleteCharAt(builder.length - 1).toString()
                ShareUtils.getInstance().putString(SEARCH_HISTORY, builder.toString())
            }
        }
    }

    fun getHotTopic() {
        viewModelScope.launch {
            // The posted value may be null, which the nullable LiveData type allows.
            _topicList.value = searchResponse.getTopicList().data
        }
    }

    fun query(key: String, type: String) {
        viewModelScope.launch {
            // query and refresh differ only in which repository call supplies the data. Both
            // rebuild the whole result list from scratch.
            makerResult(searchResponse.query(key, type).data, type)
        }
    }

    fun refresh(key: String, type: String) {
        viewModelScope.launch {
            makerResult(searchResponse.refresh(key,type).data, type)
        }
    }

    /**
     * Takes the first [size] items, optionally separated by line items, and appends
     * a trailing line (outside the "all" tab) and a "more" item when requested.
     */
    private fun subList(
        list: List<out BaseCustomViewModel>, size: Int, addLine: Boolean = true,
        hasMore: Boolean, position: Int = 0, type: String,
        result: (MutableList<BaseCustomViewModel>) -> Unit
    ) {
        val subList = mutableListOf<BaseCustomViewModel>()
        // size must lie between 0 and list.size or subList throws. makerResult passes either the
        // full size or a smaller cap.
        val source = if (size != list.size) list.subList(0, size) else list
        source.forEachIndexed { index, itemViewModel ->
            subList.add(itemViewModel)
            // Lines go only between items. With size 3 and addLine set, a line follows index 0 and
            // index 1 but not index 2.
            if (addLine && index < size - 1) {
                subList.add(ItemSearchLineViewModel())
            }
        }
        // Outside the "all" tab, a closing line also follows the last item whenever addLine is
        // set.
        if (type != SearchType.ALL.name && addLine) {
            subList.add(ItemSearchLineViewModel())
        }
        if (hasMore) {
            // position comes from makerResult, which passes 3 for videos, 1 for users, 2 for posts
            // and 4 for activities.
            subList.add(ItemSearchMoreViewModel(position))
        }
        result(subList)
    }

    private fun makerResult(searchResult: SearchResult?, type: String) {
        val result = mutableListOf<BaseCustomViewModel>()
        // Each non-empty section overwrites this, so it ends as the moreFlag of the last non-empty
        // section in the order video, user, post, activity.
        var lastPage = 0
        searchResult?.apply {
            videoInfo?.takeIf {
                !it.videoList.isNullOrEmpty()
            }?.apply {
                // takeIf above let only a non-empty list through
                val videoList = videoList!!
                var size = videoList.size
                // Only the "all" tab adds a title and caps the count. Five videos become three
                // plus a more item, while other tabs show every video with no title or more item.
                val hasMore = if (type == SearchType.ALL.name) {
                    result.add(ItemTitleViewModel("视频", false))
                    if (size > 3) {
                        size = 3
                        true
                    } else false

                } else false

                subList(videoList, size, true, hasMore, 3, type) {
                    result.addAll(it)
                }
                lastPage = moreFlag
            }

            userInfo?.takeIf {
                !it.userList.isNullOrEmpty()
            }?.apply {
                // takeIf above let only a non-empty list through
                val userList = userList!!
                var size = userList.size
                val hasMore = if (type == SearchType.ALL.name) {
                    // The second argument is true only when an earlier section already added items
                    // to result. The video title always passes false.
                    result.add(ItemTitleViewModel("用户", result.isNotEmpty()))
                    if (size > 5) {
                        size = 5
                        true
                    } else false

                } else false
                // Users pass addLine false, so no separator lines are added. In the "all" tab the
                // cap is five.
                subList(userList, size, false, hasMore, 1, type) {
                    result.addAll(it)
                }
                lastPage = moreFlag
            }

            postInfo?.takeIf {
                !it.postList.isNullOrEmpty()
            }?.apply {
                // takeIf above let only a non-empty list through
                val postList = postList!!
                var size = postList.size
                val hasMore = if (type == SearchType.ALL.name) {
                    result.add(ItemTitleViewModel("动态", result.isNotEmpty()))
                    if (size > 3) {
                        size = 3
                        true
                    } else false

                } else false
                // Posts use separator lines and a cap of three, as videos do.
                subList(postList, size, true, hasMore, 2, type) {
                    result.addAll(it)
                }
                lastPage = moreFlag
            }

            activityInfo?.takeIf {
                !it.activityList.isNullOrEmpty()
            }?.apply {
                // takeIf above let only a non-empty list through
                val activityList = activityList!!
                var size = activityList.size
                val hasMore = if (type == SearchType.ALL.name) {
                    result.add(ItemTitleViewModel("活动", result.isNotEmpty()))
                    // In the "all" tab activities are capped at two, again with no separator
                    // lines.
                    if (size > 2) {
                        size = 2
                        true
                    } else false

                } else false
                subList(activityList, size, false, hasMore, 4, type) {
                    result.addAll(it)
                }
                lastPage = moreFlag
            }
        }
        // the "all" tab never pages further
        _searchResult.value =
            SearchLiveData(result, if (type != SearchType.ALL.name) lastPage else 0)
    }
}
