package cn.solsarix.entity

import cn.elbedor.ui.view.BannerLayout
import cn.elbedor.zzkit.ImageUrlUtil

/**
 * A banner picture; type and value tell BannerClickUtil what a tap opens.
 */
class BannerEntity : BannerLayout.Banner {
    var imageKey: String? = null
    var type: Int? = null
    var value: String? = null

    override fun getLogo(): String = ImageUrlUtil.getImageUrl(imageKey)

    /**
     * Gives an empty string when no value is sent, because the override returns a non-null String.
     */
    override fun getLinked(): String = value ?: ""

    /**
     * 0 means there is no local drawable resource.
     */
    override fun getLocRes(): Int = 0
}
