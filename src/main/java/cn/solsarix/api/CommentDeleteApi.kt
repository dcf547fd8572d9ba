/*
 * A ZZApi request that supplies only the path for deleting one's own comment.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CommentDeleteApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/comment/delete-mine"
    }
}
