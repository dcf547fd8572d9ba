package cn.elbedor.zzkit

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 网络图片加载（Glide）：地址、资源，可带占位图或加载完成的监听。
 */
object ZZWebImage {

    @JvmStatic
    fun display(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    fun display(imageView: ImageView, @DrawableRes res: Int) {
        Glide.with(imageView).load(res).into(imageView)
    }

    /**
     * The placeholder shows while loading and stays when the address is empty or fails.
     */
    @JvmStatic
    fun display(imageView: ImageView, url: String?, @DrawableRes placeholder: Int) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    fun display(imageView: ImageView, url: String?, options: RequestOptions) {
        Glide.with(imageView).load(url).apply(options).into(imageView)
    }

    /**
     * The listener hears the loaded drawable, or null when loading failed.
     */
    @JvmStatic
    fun display(imageView: ImageView, url: String?, listener: ImageLoadingListener) {
        Glide.with(imageView).load(url).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.setImageDrawable(resource)
                listener.end(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.end(null)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }
        })
    }

    interface ImageLoadingListener {
        fun end(drawable: Drawable?) {}
    }
}
