/*
 * A ZZListApi request that supplies only the path of the published album list.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class ActivityImageListApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/community/app/album/get-published-list"
    }
}
