/*
 * Turns a delimited string of image keys into the ImageInfo list that the nine-grid base adapter
 * takes. Each key gets a thumbnail URL and a full-size URL.
 */
package cn.solsarix.user

import android.content.Context
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridViewAdapter

class NineImageAdapter(context: Context, imageKeys: String?, hasVideo: Boolean) : NineGridViewAdapter(context, stringToImageInfo(imageKeys, hasVideo)) {

    companion object {
        /**
         * A null or empty string gives an empty list. If the split itself yields null, the result
         * is null.
         */
        fun stringToImageInfo(imageKeys: String?, hasVideo: Boolean): List<ImageInfo>? {
            if (ZZValidator.isEmpty(imageKeys)) return emptyList()
            val list = ZZUtil.string2ListWithSpit(imageKeys)
            return list?.mapIndexed { index: Int, s: String? ->
                val info = ImageInfo()
                info.thumbnailUrl = ImageUrlUtil.getImageUrl(s, "app_post_one")
                info.bigImageUrl = ImageUrlUtil.getImageUrl(s, "full")
                // only the first image carries the video marker
                if (index == 0) info.hasVideo = hasVideo
                info
            }
        }
    }
}
