/*
 * Turns a list of ExperienceEntity items into rows that use the item_test_drive_store layout. The
 * adapter supplies one layout id and creates a TestStoreHolder for each row. The holder binds its
 * views once in initView and fills them with the name and address in updateView. Every row gets
 * side padding of 20dp and bottom padding of 16dp. Only the first row drops its top padding.
 */
package cn.solsarix.vehicle

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.databinding.ItemTestDriveStoreBinding
import cn.solsarix.entity.CityInfoEntity
import cn.solsarix.entity.ExperienceEntity

import com.blankj.utilcode.util.SizeUtils

/**
 * Describe: 体验店数据适配器
 */
class TestStoreAdapter : ZZAdapter<ExperienceEntity>() {
    var cityInfoEntity: CityInfoEntity? = null

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<ExperienceEntity> {
        return TestStoreHolder(view)
    }

    /**
     * viewType is ignored, so every row shares one layout and one holder type.
     */
    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_test_drive_store
    }

    inner class TestStoreHolder(itemView: View) : ZZViewHolder<ExperienceEntity>(itemView) {
        lateinit var binding: ItemTestDriveStoreBinding
        /**
         * binding is lateinit; updateView reads it, so initView must have run on this view first.
         */
        override fun initView(view: View) {
            binding = ItemTestDriveStoreBinding.bind(view)
        }

        /**
         * If t is null, the safe calls set both texts to null, which clears rows that are reused.
         */
        override fun updateView(position: Int, t: ExperienceEntity?) {
            binding.nameTextView.text = t?.name
            binding.locationTextView.text = t?.address

            // dp2px scales by screen density, so at density 2 the value of 20dp becomes 40px.
            val margin20dp = SizeUtils.dp2px(20f)
            val margin16dp = SizeUtils.dp2px(16f)

            // Padding is set again on every bind because holders get reused. Position 0 gets a top
            // padding of 0 and every other position gets 16dp, so a row moved away from index 0
            // regains its gap.
            binding.getRoot().setPadding(
                margin20dp,
                if (position == 0) 0 else margin16dp,
                margin20dp,
                margin16dp
            )
        }
    }
}
