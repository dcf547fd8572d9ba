/*
 * Rebuilds a LinearLayout's children from a user's badge list, inflating one item per badge. Each
 * item shows an image loaded from the badge's image key and the badge name as text. Items wrap
 * their width at a fixed 18 dp height, with a 4 dp left margin on every item but the first.
 */
package cn.solsarix.util

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.entity.UserBadgeEntity
import com.blankj.utilcode.util.SizeUtils

object UserBadgeUtil {
    fun showBadges(layout: LinearLayout, userBadges:List<UserBadgeEntity>?){
        // The layout is cleared first so repeated calls on the same layout do not stack badges; a
        // null or empty list leaves it empty.
        layout.removeAllViews()
        if(ZZValidator.isEmpty(userBadges)){
            return
        }

        userBadges!!.forEachIndexed{ index, item ->
            val inflate = LayoutInflater.from(layout.context)

            // The item is inflated without attaching, so addView below can apply its own layout
            // params.
            val view = inflate.inflate(R.layout.item_user_badge, layout, false)
            ZZWebImage.display(view.findViewById<ImageView>(R.id.badge_imageView), ImageUrlUtil.getImageUrl(item.imageKey), object: ZZWebImage.ImageLoadingListener{})
            view.findViewById<TextView>(R.id.badge_textView).text = item.name

            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(18f))
            if (index > 0){
                layoutParams.leftMargin = SizeUtils.dp2px(4f)
            }
            layout.addView(view, layoutParams)
        }
    }
}
