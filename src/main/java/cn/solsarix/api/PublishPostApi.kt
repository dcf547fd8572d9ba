/*
 * Binds a ZZApi subclass to the endpoint that submits a post.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 草稿箱-发布接口
 */
class PublishPostApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/community/app/post/submit"
    }
}
