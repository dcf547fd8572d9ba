/*
 * Builds image URLs as host, path and OSS style. For example, path "/a.jpg" with NORMAL_SMALL
 * gives IMAGE_HOST + "/a.jpg?x-oss-process=style/s100x100".
 */
package cn.solsarix.baselibrary.utils

import cn.solsarix.environment.BaseEnvironment

object ImageGetUtils {

    private const val CAR_HOME = "full"
    const val NORMAL_SMALL = "s100x100"

    private const val STYLE_KEY = "?x-oss-process=style/"

    /**
     * 普通图片获取地址
     */
    fun getImageUrl(path: String?, style: String? = CAR_HOME): String {
        // A null path or style is interpolated as the text "null".
        return "${BaseEnvironment.IMAGE_HOST}$path$STYLE_KEY$style"
    }
}
