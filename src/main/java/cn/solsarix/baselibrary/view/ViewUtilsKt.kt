/*
 * Small view helpers: two visibility toggles, a data-binding inflate that runs a block on the new
 * binding, and an image URL builder.
 */
package cn.solsarix.baselibrary.view

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.elbedor.zzkit.ImageUrlUtil

fun View.show(){
    this.visibility = View.VISIBLE
}

fun View.gone(){
    this.visibility = View.GONE
}

inline fun <reified T : ViewDataBinding> createView(@LayoutRes id : Int ,layoutInflater: LayoutInflater , action : T.() -> Unit ){
    // Inflates with no parent and without attaching, so the root is not added to any view tree
    // here.
    DataBindingUtil.inflate<T>(layoutInflater , id ,null , false ).action()
}

/**
 * @param [style] 所需要的图片规格，默认拿原图
 */
fun String.imageUrl(style: String = "full"): String = ImageUrlUtil.getImageUrl(this , style)
