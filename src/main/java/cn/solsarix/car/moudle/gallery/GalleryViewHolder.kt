/*
 * Holds a gallery card's view and looks up its img_item ImageView once, so binding code can reach
 * it directly.
 */
package cn.solsarix.car.moudle.gallery

import android.view.View
import android.widget.ImageView
import cn.solsarix.car.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GalleryViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var imageView: ImageView? = null

    init {
        imageView = itemView.findViewById(R.id.img_item)
    }
}
