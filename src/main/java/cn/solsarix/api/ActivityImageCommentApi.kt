/*
 * A ZZApi request that supplies only the path for posting an album comment.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ActivityImageCommentApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/album/post-comment"
    }
}
