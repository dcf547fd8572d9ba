/*
 * A ZZListApi request that supplies the comment search path. Its companion holds four string type
 * codes, from "0" to "3".
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class CommentListApi : ZZListApi() {
    companion object {
        const val TYPE_POST = "0"
        const val TYPE_COMMENT = "1"
        const val TYPE_IMAGE = "2"
        const val TYPE_VIDEO = "3"
    }

    override fun getPath(): String {
       return "/api/community/app/comment/search"
    }
}
