/*
 * A ZZApi subclass whose one member, getPath, returns a constant string.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class CarStoryDetailApi : ZZApi() {
    override fun getPath(): String {
       return ""
    }
}
