/*
 * Describes one activity row as an immutable record; extending BaseCustomViewModel lets it sit in
 * mixed lists such as SearchLiveData's.
 */
package cn.solsarix.search.bean

import cn.solsarix.baselibrary.base.BaseCustomViewModel

data class ItemActivityViewModel(
    val address: String,
    val endTime: String,
    val id: Int,
    val imageKey: String,
    val joinedUsers: Int,
    val likes: Int,
    val startTime: String,
    val title: String
) : BaseCustomViewModel()
