/*
 * Fills each banner page by loading the image for that page's string model into the page's logo
 * ImageView.
 */
package cn.solsarix.find.activity

import android.view.View
import android.widget.ImageView

import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R

import com.github.belvirel.tkbanner.TKBanner

class ImageBannerAdapter : TKBanner.Adapter<String> {
    override fun fillBannerItem(banner: TKBanner, view: View, model: String, position: Int) {
        // The page layout must contain an ImageView with id iv_banner_logo, or this cast throws.
        ZZWebImage.display(
            view.findViewById<View>(R.id.iv_banner_logo) as ImageView,
            ImageUrlUtil.getImageUrl(model)
        )
    }
}
