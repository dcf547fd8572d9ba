/*
 * Builds shareable landing-page URLs for articles, topics, activities and car configurations. Only
 * the topic name is URL-encoded; ids are integers, and the car-config arguments are inserted as
 * given.
 */
package cn.solsarix.constant

import com.blankj.utilcode.util.EncodeUtils

object ShareUrlUtil {

    /**
     * 获取资讯连接
     */
    fun getArticleUrl(id: Int): String {
        return "http://adminapp.example/pub/landing-page/post.html?id=${id}"
    }

    /**
     * 获取话题连接
     */
    fun getTopicUrl(name: String): String {
        return "http://adminapp.example/pub/landing-page/topic.html?name=${EncodeUtils.urlEncode(name)}"
    }

    /**
     * 获取活动连接
     */
    fun getActivityUrl(id: Int): String {
        return "http://adminapp.example/pub/landing-page/activity.html?id=${id}"
    }

    /**
     * 获取说好配置连接
     */
    fun getCarConfigUrl(productCode: String, values: String): String {
        return "http://adminapp.example/pub/landing-page/wish.html?productCode=${
            productCode
        }&values=${values}"
    }
}
