/*
 * A ZZApi request that supplies only the path for submitting feedback.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FeedbackApi : ZZApi() {
    override fun getPath(): String {
       return "/api/shared/app/feedback/submit"
    }
}
