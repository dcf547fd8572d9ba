/*
 * Adapter for share platforms: every view type inflates item_share and binds through ShareHolder,
 * so all rows use one layout.
 */
package cn.elbedor.share

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import com.elbedor.R

class ShareAdapter : ZZAdapter<SharePlatform>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<SharePlatform> {
        return ShareHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_share
    }

}
