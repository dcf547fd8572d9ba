/*
 * A ZZListApi request that supplies only the path for searching videos.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class FindVideoListApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/community/app/video/search"
    }
}
