/*
 * Builds full media URLs by putting BaseEnvironment.IMAGE_HOST before a path; image URLs also get
 * an OSS process-style query naming one of the style constants below. Avatars use a fixed small
 * style and videos get no style.
 */
package cn.elbedor.zzkit

import cn.solsarix.environment.BaseEnvironment

object ImageUrlUtil {

    const val CAR_HOME = "full"
    const val EXPERIENCE_HOME = "app_car_center"
    const val EXPERIENCE_HOME_AVATAR = "app_car_kefu"


    const val HOME_BANNER = "app_home_banner"
    const val POST_IMAGE_ONE = "app_post_one"
    const val POST_IMAGE_TWO = "app_post_two"
    const val POST_IMAGE_THREE = "app_post_three"
    const val FIND_ARTICLE_MAIN = "app_post_main"// 发现主页
    const val FIND_TOPIC_MAIN = "app_topic_main"// 话题主页
    const val PUBLISH_IMAGE_EDIT = "app_post_edit"


    private const val STYLE_KEY = "?x-oss-process=style/"

    private const val NORMAL_SMALL = "s100x100"

    @JvmStatic
    fun getImageUrl(path: String?, style: String = CAR_HOME): String {
        // A null path is added as the text "null", so style "full" would give IMAGE_HOST +
        // "null?x-oss-process=style/full".
        return BaseEnvironment.IMAGE_HOST + path + STYLE_KEY + style
    }

    @JvmStatic
    fun getAvatarUrl(path: String?): String {
        return getImageUrl(path, NORMAL_SMALL)
    }

    @JvmStatic
    fun getVideoUrl(path: String?): String {
        return BaseEnvironment.IMAGE_HOST + path
    }
}
