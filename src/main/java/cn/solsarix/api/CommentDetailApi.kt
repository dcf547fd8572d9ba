/*
 * A ZZApi request that supplies only the path of a comment's details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CommentDetailApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/comment/get-details-data"
    }
}
