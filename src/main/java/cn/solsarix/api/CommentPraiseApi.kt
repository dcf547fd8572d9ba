/*
 * A ZZApi request that supplies only the path for liking a comment.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CommentPraiseApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/comment/like"
    }
}
