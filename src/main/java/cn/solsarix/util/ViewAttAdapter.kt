/*
 * Data-binding adapters that let layouts load ImageView content through Glide and set a View's
 * selected state from attributes.
 */
package cn.solsarix.util

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import cn.solsarix.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlin.jvm.JvmStatic

object ViewAttAdapter {
    /**
     * Shared by every URL load through the "image" attribute, so each shows the big default icon
     * while loading.
     */
    val requestOptions = RequestOptions().placeholder(R.mipmap.icon_default_big)

    @JvmStatic
    @BindingAdapter("image")
    fun setImage(view: ImageView, path: String?) {
        // A load that throws is only logged, leaving the view as it was.
        try {
            Glide.with(view).load(path).apply(requestOptions).into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resource ids also go through Glide, but without the placeholder.
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun setImage(view: ImageView, res: Int) {
        try {
            Glide.with(view).load(res).into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
