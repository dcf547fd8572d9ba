/*
 * Shows trip rows using one layout, car_item_list_record, and RecordHolder for every view type.
 * getPosition finds a row by start time so that route images can be attached to rows after
 * loading.
 */
package cn.solsarix.car.record

import android.view.View

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.car.R

class RecordListAdapter : ZZAdapter<RecordInfoBean>() {

    override fun getViewHolderByViewType(
        view: View,
        viewType: Int
    ): ZZViewHolder<RecordInfoBean> {
        return RecordHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.car_item_list_record
    }

    /**
     * Scans the whole list and returns the last index whose startTime equals time, or -1 when no
     * row matches or the list is null.
     */
    fun getPosition(time: Long): Int {
        var position = -1
        list?.forEachIndexed { index, recordInfoBean ->
            if (recordInfoBean.startTime == time) {
                position = index
            }
        }
        return position
    }

}
