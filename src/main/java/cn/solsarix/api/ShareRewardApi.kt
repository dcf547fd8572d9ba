/*
 * Claims the daily share points for a post. The request carries the post id and the fixed share
 * text from ShareText.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi
import cn.solsarix.shareandpush.ShareText

/**
 * 分享奖励,该接口最后调用，拿到postId，作为参数调用
 */
class ShareRewardApi : ZZApi() {
    override fun getPath(): String = "/api/user/app/point/add-for-daily-share"

    companion object {
        /**
         * The result is not returned to the caller, because getReward returns nothing and passes
         * null as the second argument to request. linkedMapOf keeps the keys in order, with
         * content first and postId second.
         */
        fun getReward(postId: String) {
            val params = linkedMapOf<String, String>()
            params["content"] = ShareText.SHARE_DYNAMIC.txt
            params["postId"] = postId
            ShareRewardApi().request(params, null)
        }
    }
}
