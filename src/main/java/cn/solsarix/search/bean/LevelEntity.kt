/*
 * Describes one level entry whose resId can be changed after creation; getImage passes picUrl
 * through ImageUrlUtil.getImageUrl on every call rather than storing the result.
 */
package cn.solsarix.search.bean

import cn.elbedor.zzkit.ImageUrlUtil
import cn.solsarix.baselibrary.base.BaseCustomViewModel

data class LevelEntity(
    val level: String,
    val name: String,
    val picUrl: String,
    var resId: Int
) : BaseCustomViewModel() {


    fun getImage(): String {
        return ImageUrlUtil.getImageUrl(picUrl)
    }
}
