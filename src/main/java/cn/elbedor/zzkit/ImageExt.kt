package cn.elbedor.zzkit

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * The full address of an image key on the image host, in the default style.
 */
fun getImageUrl(path: String?): String = ImageUrlUtil.getImageUrl(path)

/**
 * Loads the image at url into this view, showing the placeholder while loading or on failure.
 */
fun ImageView.display(url: String?, @DrawableRes placeholder: Int) {
    ZZWebImage.display(this, url, placeholder)
}
