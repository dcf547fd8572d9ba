/*
 * Lists the user-manual sections on top of ZZListActivity. The base class asks this activity for
 * request params (none), the API, the adapter and how to parse the response. The activity then
 * styles the list and turns a row tap into opening that section's catalogue.
 */
package cn.solsarix.support

import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.api.HelperListApi
import cn.solsarix.entity.SupportHelperEntity

import com.blankj.utilcode.util.SizeUtils
import com.elbedor.databinding.ActivityListNormalBinding

/**
 * 用户手册列表
 */
class UserHelperListActivity: ZZListActivity<SupportHelperEntity>(), OnItemClickListener {
    /**
     * No extra request parameters are added.
     */
    override fun getParams_2(): MutableMap<String, String> = LinkedHashMap()

    override fun getZZListApi(): ZZListApi = HelperListApi()

    override fun getZZAdapter(): ZZAdapter<SupportHelperEntity> = HelperAdapter()

    /**
     * A null response yields null rather than an empty list.
     */
    override fun getListData(data: ZZData?): ArrayList<SupportHelperEntity>? = data?.getDataList(SupportHelperEntity::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("用户手册")
        binding.listLayout.listContent.setPadding(0, SizeUtils.dp2px(5f),0,0)
        binding.listLayout.listContent.setBackgroundColor(Color.parseColor("#F4F8F9"))
        binding.listLayout.listViewRefresh.setBackgroundColor(Color.WHITE)
        // Makes this activity the item-click receiver; if the adapter is null, rows have no click
        // handling.
        adapter?.apply {
            setMOnItemClickListener(this@UserHelperListActivity)
        }

    }
    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        adapter.getItem(position)?.let {
            it as SupportHelperEntity
            // A null id falls back to 0, and a null name falls back to the default title "用户手册".
            HelperCatalogueActivity.openActivity(this, it.id ?: 0, it.name ?: "用户手册")
        }
    }
}
