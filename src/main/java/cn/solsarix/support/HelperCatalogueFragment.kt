/*
 * Lists the catalogue entries of one book through the shared list fragment base. The book id comes
 * from the fragment arguments and is sent as the only request parameter to the catalogue API. Rows
 * are drawn by the catalogue adapter with a light vertical divider, and loading starts as soon as
 * the base finishes setup.
 */
package cn.solsarix.support

import android.graphics.Color
import android.os.Bundle
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.fragment.ZZListFragment
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.api.CatalogueApi
import cn.solsarix.entity.CatalogueEntity

class HelperCatalogueFragment : ZZListFragment<CatalogueEntity>() {

    var bookId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments this stays null.
        bookId = arguments?.getInt("bookId")
    }

    override fun onCreateThenInit() {
        super.onCreateThenInit()
        binding.lvNormalList.addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#E8E8E8")))
        // Starts the first load right after the list view is prepared.
        onFragmentRefresh()
    }

    override val params: Map<String, String>
        get() {
        return mutableMapOf<String, String>().apply {
            // A null id is sent as "0"; id 12 becomes {"bookId": "12"}.
            this["bookId"] = (bookId ?: 0).toString()
        }
    }

    override val zZListApi: ZZListApi?
        get() {
        return CatalogueApi()
    }

    override val zZAdapter: ZZAdapter<CatalogueEntity>?
        get() {
        return CatalogueAdapter()
    }

    override fun getListData(zzData: ZZData?): ArrayList<CatalogueEntity> {
        // A null response yields an empty list.
        return zzData?.getDataList(CatalogueEntity::class.java) ?: ArrayList()
    }
}
