/*
 * Shows a list screen of ActivityImageEntity items fetched through ActivityImageListApi with no
 * extra request parameters, and tapping an item opens ActivityImageDetailActivity for that item's
 * id.
 */
package cn.solsarix.find.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.api.ActivityImageListApi
import cn.solsarix.entity.ActivityImageEntity

class ActivityAppreciateListActivity : ZZListActivity<ActivityImageEntity>(), OnItemClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("活动鉴赏")
        adapter?.setMOnItemClickListener(this)
        alwaysRefresh = true
        rootBinding.topDivider.setBackgroundColor(Color.TRANSPARENT)
    }


    override fun getParams_2(): Map<String, String> {
        return mutableMapOf()
    }

    override fun getZZListApi(): ZZListApi? {
        return ActivityImageListApi()
    }

    override fun getZZAdapter(): ZZAdapter<ActivityImageEntity>? {
        return ActivityImageAdapter()
    }

    override fun getListData(data: ZZData?): ArrayList<ActivityImageEntity>? {
        // Items are read from the array under the "list" key; a null response yields null rather
        // than an empty list.
        return data?.getDataList("list", ActivityImageEntity::class.java)
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // The cast assumes every adapter item is an ActivityImageEntity, and id!! throws if the
        // tapped item has no id.
        with(adapter.getItem(position) as ActivityImageEntity){
            ActivityImageDetailActivity.openActivity(this@ActivityAppreciateListActivity,id!!)
        }
    }
}
