/*
 * Wraps Glide loads into an ImageView with a placeholder and an optional shape transformation.
 * Each method first returns silently on a null context, so the view keeps its current content. It
 * then builds one request chain from the context and starts it with into(imageView).
 */
package cn.solsarix.baselibrary.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elbedor.R

object ImageLoader {
    /**
     * 加载原始图片
     */
    fun loadImage(
        context: Context?,
        imageView: ImageView,
        imageUrl: String?,
        placeholderId: Int = 0,
    ) {
        // No request is made and nothing is cleared, so an earlier load into this view may still
        // finish.
        if (context == null) return
        Glide
            .with(context)
            .load(imageUrl)
            .placeholder(placeholderId)
            .into(imageView)
    }

    /**
     * 加载带圆角图片
     */
    fun loadCornerImage(
        context: Context?,
        imageView: ImageView,
        imageUrl: String?,
        corners: Float,
        placeHolder: Int = 0,
    ) {
        if (context == null) return
        // RoundedCorners takes a pixel radius, so corners is passed through UIUtils.dip2px first.
        val radius = UIUtils.dip2px(context, corners)

        Glide.with(context)
            .load(imageUrl)
            .placeholder(placeHolder)
            .transform(RoundedCorners(radius))
            .into(imageView)
    }

    /**
     * 加载带圆角图片
     */
    fun loadCornerImageCenterCrop(
        context: Context?,
        imageView: ImageView,
        imageUrl: String?,
        corners: Float,
        placeHolder: Int = 0,
    ) {
        if (context == null) return
        val radius = UIUtils.dip2px(context, corners)

        Glide.with(context)
            .load(imageUrl)
            .placeholder(placeHolder)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
            .into(imageView)
    }

    /**
     * 加载FitCenter图片
     */
    fun loadFitCenterImage(
        context: Context?,
        imageView: ImageView,
        imageUrl: String?,
        placeHolder: Int = R.mipmap.icon_default_big,
    ) {
        if (context == null) return
        // FitCenter scales the whole image to fit inside the view, and icon_default_big shows
        // while loading unless another placeholder is given.
        Glide.with(context).load(imageUrl).placeholder(placeHolder).transform(
            FitCenter(),
        ).into(imageView)
    }

    fun loadCircleImage(
        context: Context?,
        imageView: ImageView,
        imageUrl: String?,
        placeHolder: Int = 0,
    ) {
        if (context == null) return
        Glide.with(context).load(imageUrl).placeholder(placeHolder).transform(CircleCrop()).into(
            imageView,
        )
    }

    /**
     * Loads a drawable resource id rather than a URL, cropped to a circle.
     */
    fun loadCircleImage(
        context: Context?,
        imageView: ImageView,
        imageId: Int = 0,
        placeHolder: Int = 0,
    ) {
        if (context == null) return
        Glide.with(context).load(imageId).placeholder(placeHolder).transform(CircleCrop()).into(
            imageView,
        )
    }

    fun loadCircleImage(
        context: Context?,
        imageView: ImageView,
        imageUrl: String?,
        cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE,
        placeHolder: Int = 0,
        errorId: Int = 0,
    ) {
        // errorId shows when the load fails. The default DiskCacheStrategy.NONE keeps the image
        // out of the disk cache, so each load fetches it again.
        if (context == null) return
        Glide
            .with(context)
            .load(imageUrl)
            .placeholder(placeHolder)
            .error(errorId)
            .transform(CircleCrop())
            .diskCacheStrategy(cacheStrategy)
            .into(imageView)
    }

    fun clear(context: Context?, imageView: ImageView) {
        if (context == null) return
        // Cancels any pending load for the view and releases the resource Glide holds for it.
        Glide.with(context).clear(imageView)
    }
}
