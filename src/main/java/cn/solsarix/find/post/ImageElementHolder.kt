/*
 * Binds one image row of the article body. It finds content_imageView once in initView, and on
 * each bind loads the ImageElement's value into it through ZZWebImage. The load uses 8dp rounded
 * corners and a default placeholder.
 */
package cn.solsarix.find.post

import android.view.View
import android.widget.ImageView

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.entity.ArticleDetailEntity

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ImageElementHolder(itemView: View) : ZZViewHolder<ArticleDetailEntity>(itemView) {

    /**
     * Null until initView runs. The bind below dereferences it with !!, so the layout must contain
     * content_imageView.
     */
    var imageView : ImageView ?= null

    override fun initView(view: View) {
        imageView = view.findViewById(R.id.content_imageView)
    }

    override fun updateView(position: Int, t: ArticleDetailEntity?) {
        ZZUtil.log("position: $position")
        // Rebuilt on every bind. RoundedCornersTransformation takes an 8dp radius and a margin of
        // 0.
        val options = RequestOptions.bitmapTransform(RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))
                .placeholder(R.mipmap.icon_default_big)
        if(t is ImageElement) {
            // Items that are not ImageElement load nothing, leaving the previous image in a
            // recycled row.
            ZZWebImage.display(imageView!!, t.value, options)
        }
    }
}
