/*
 * A ZZListApi request that supplies only the path for searching car stories.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class CarStoryListApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/community/app/post/search-car-stories"
    }
}
