/*
 * Binds a ZZListApi subclass to the post search endpoint. It also keeps string codes for the post
 * list type and the sort order.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

/**
 * 帖子
 */
class PostListApi() : ZZListApi() {
    override fun getPath(): String? {
        return "/api/community/app/post/search"
    }
    /**
     * The TYPE codes run from "0" to "4". The SORT codes reuse "0" and "1", so a value on its own
     * does not show which group it belongs to.
     */
    companion object{
        /**
         * 推荐
         */
        const val TYPE_RECOMMEND="0"
        /**
         * 最新
         */
        const val TYPE_NEWEST="1"
        /**
         * 关注
         */
        const val TYPE_FOCUS="2"
        /**
         * 话题
         */
        const val TYPE_TOPIC="3"
        /**
         * 活动
         */
        const val TYPE_ACTIVITY="4"

        /**
         * 热度
         */
        const val SORT_HOT="0"

        /**
         * 最新
         */
        const val SORT_NEWEST="1"
    }
}
