/*
 * A ZZApi request that supplies only the path of a community post's details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class ArticleDetailApi : ZZApi() {
    override fun getPath(): String {
       return "/api/community/app/post/get-details-data"
    }
}
