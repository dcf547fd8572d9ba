/*
 * A ZZApi request that supplies only the path for the video compression upload.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FileUploadCompressApi : ZZApi() {
    override fun getPath(): String {
       return "/api/shared/upload/compress-video"
    }
}
