/*
 * Banner adapter that fills each page by loading the model's image key into the page's
 * logo_imageView; the banner and position arguments are not used.
 */
package cn.solsarix.find.activity

import android.view.View
import android.widget.ImageView

import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.entity.ActivityImageBannerEntity

import com.github.belvirel.tkbanner.TKBanner

class AppreciateAdapter : TKBanner.Adapter<ActivityImageBannerEntity> {

    override fun fillBannerItem(
        banner: TKBanner,
        view: View,
        model: ActivityImageBannerEntity,
        position: Int
    ) {
        // The page view must contain logo_imageView.
        ZZWebImage.display(
            view.findViewById<ImageView>(R.id.logo_imageView),
            ImageUrlUtil.getImageUrl(model.imageKey)
        )
    }
}
