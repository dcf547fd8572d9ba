/*
 * A ZZListApi request that supplies only the path of the album comments list.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class ActivityImageCommentListApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/community/app/album/get-comments-list"
    }
}
