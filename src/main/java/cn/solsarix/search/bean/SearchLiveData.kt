/*
 * Holds a mixed list of row models, typed only by their shared BaseCustomViewModel base, plus
 * moreFlag.
 */
package cn.solsarix.search.bean

import cn.solsarix.baselibrary.base.BaseCustomViewModel

data class SearchLiveData(
    val list: List<BaseCustomViewModel>,
    val moreFlag: Int
)
