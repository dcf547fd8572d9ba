/*
 * Holds a moreFlag value and a video search item list, which may be null.
 */
package cn.solsarix.search.bean

import cn.solsarix.search.view.ItemVideoViewModel

data class VideoInfo(val moreFlag: Int, val videoList: List<ItemVideoViewModel>?)
