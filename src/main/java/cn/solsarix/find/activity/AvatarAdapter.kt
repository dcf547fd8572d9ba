/*
 * Adapter of untyped items that maps every view type to AvatarHolder with the
 * item_apply_user_avatar layout.
 */
package cn.solsarix.find.activity

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R

class AvatarAdapter : ZZAdapter<Any>() {
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<Any> {
        return AvatarHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_apply_user_avatar
    }
}
