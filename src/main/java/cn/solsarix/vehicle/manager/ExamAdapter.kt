/*
 * Lists exam records in two modes chosen by isCheckState. In selection mode, a tap toggles the
 * record in selectList and redraws that row. Otherwise, a tap opens the detail screen for the
 * record. ExamHolder reads both fields each time it binds, so rows only show a mode change once
 * the caller refreshes them.
 */
package cn.solsarix.vehicle.manager

import android.view.View
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.databinding.ItemExamListBinding
import cn.solsarix.entity.VolumeRecordEntity

class ExamAdapter: ZZAdapter<VolumeRecordEntity>() {
    var isCheckState: Boolean = false
    /**
     * Membership is checked with contains and remove, so it relies on VolumeRecordEntity equality.
     * A record is only added when it is absent, which prevents duplicates. The adapter never
     * clears this list.
     */
    var selectList: MutableList<VolumeRecordEntity> = mutableListOf()
    init {
        // The click handler is installed at construction, so it covers every row.
        this.mOnItemClickListener = object : OnItemClickListener{
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                // The cast assumes the item at this position is a VolumeRecordEntity.
                val entity = adapter.getItem(position) as VolumeRecordEntity
                if (isCheckState){
                    if (selectList.contains(entity) ) {
                        selectList.remove(entity)
                    } else {
                        selectList.add(entity)
                    }
                    // Redrawing only this row re-runs updateView, which sets the checkbox from
                    // selectList.
                    notifyItemChanged(position)
                }else{
                    // 打开详情
                    VehicleExamDetailActivity.openActivity(view.context,entity)
                }
            }
        }
    }
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<VolumeRecordEntity> {
        return ExamHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_exam_list
    }

    inner class ExamHolder(itemView: View) :
        ZZViewHolder<VolumeRecordEntity>(itemView) {
        lateinit var binding: ItemExamListBinding

        override fun initView(view: View) {
            binding = ItemExamListBinding.bind(view)
        }

        override fun updateView(position: Int, t: VolumeRecordEntity?) {
            if (t == null) return
            binding.timeTextView.text = t.createTime
            if (isCheckState){
                // Passing 0 for all four drawables removes the trailing arrow while the checkbox
                // is shown.
                binding.timeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                binding.checkbox.visibility = View.VISIBLE
                binding.checkbox.isChecked = selectList.contains(t)
            }else{
                // In normal mode, the arrow sits at the end and the checkbox is GONE, so it takes
                // no space.
                binding.timeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.icon_user_next_arrow,0)
                binding.checkbox.visibility = View.GONE
            }
        }
    }

}
