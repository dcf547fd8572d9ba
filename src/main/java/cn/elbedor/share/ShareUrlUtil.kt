/*
 * Builds landing-page links by appending a page path and query parameter to
 * BaseEnvironment.H5_HOST, e.g. getArticleUrl(42) gives H5_HOST +
 * "/pub/landing-page/post.html?id=42".
 */
package cn.elbedor.share

import cn.solsarix.environment.BaseEnvironment
import com.blankj.utilcode.util.EncodeUtils
import kotlin.jvm.JvmStatic

object ShareUrlUtil {

    @JvmStatic
    fun getArticleUrl(id: Int): String {
        return BaseEnvironment.H5_HOST + "/pub/landing-page/post.html?id=" + id
    }

    fun getTopicUrl(name: String): String {
        // The topic name is URL-encoded because it is free text that may contain spaces, Chinese
        // characters or reserved symbols.
        return BaseEnvironment.H5_HOST + "/pub/landing-page/topic.html?name=" + EncodeUtils.urlEncode(name)
    }

    fun getActivityUrl(id: Int): String {
        return BaseEnvironment.H5_HOST + "/pub/landing-page/activity.html?id=" + id
    }

    fun getCarConfigUrl(productCode: String, values: String): String {
        return BaseEnvironment.H5_HOST + "/pub/landing-page/wish.html?productCode=$productCode&values=$values"
    }

    fun getCarOwnerUrl(userId: Int): String {
        return BaseEnvironment.H5_HOST + "/pub/landing-page/car-owner.html?userId=$userId"
    }

    fun getActivityImageUrl(id: Int): String {
        return BaseEnvironment.H5_HOST + "/pub/landing-page/album.html?id=" + id
    }

    fun getVideoUrl(id: Int): String {
        return BaseEnvironment.H5_HOST + "/pub/landing-page/video.html?videoId=" + id
    }
}
