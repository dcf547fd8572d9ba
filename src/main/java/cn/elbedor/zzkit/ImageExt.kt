package cn.elbedor.zzkit

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Loads the image at url into this view, showing the placeholder while loading or on failure.
 */
fun ImageView.display(url: String?, @DrawableRes placeholder: Int) {
    ZZWebImage.display(this, url, placeholder)
}
