/*
 * Shows diagnosis status entries with the item_exam_status layout and binds each one through
 * InspectListHolder. There is one view type, and viewType is ignored.
 */
package cn.solsarix.vehicle.manager

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.entity.DiagnosisResultStatusEntity

class InspectListAdapter: ZZAdapter<DiagnosisResultStatusEntity>() {
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<DiagnosisResultStatusEntity> {
        return InspectListHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_exam_status
    }
}
