package cn.solsarix.car.record

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import cn.solsarix.car.R

import com.m7.imkfsdk.utils.GlideUtil

/**
 * Null or empty paths fall back to the default route drawable.
 */
@BindingAdapter("image")
fun setImage(view: ImageView, path: String?) {
    GlideUtil.loadImage(view.context, R.drawable.car_icon_path_def, path, view)
}
