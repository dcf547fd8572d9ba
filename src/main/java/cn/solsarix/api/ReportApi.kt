/*
 * Binds a ZZApi subclass to the abuse report endpoint and defines numeric codes for what is
 * reported.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 *  举报接口
 */

class ReportApi : ZZApi() {
    /**
     * The reported target is coded as 1 for a post, 2 for a comment and 3 for a user.
     */
    enum class Type(val type:Int){
        POST(1),
        COMMENT(2),
        USER(3),
    }
    override fun getPath(): String? {
        return "/api/user/app/abuse/submit"
    }

}
