/*
 * A ZZApi request that supplies only the path for submitting a comment.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CommentReplyApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/comment/submit"
    }
}
