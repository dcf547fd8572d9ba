/*
 * Binds a ZZApi subclass to the shared image upload endpoint path.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 图片上传
 */
class ImageUploadApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/shared/upload/image"
    }
}
