/*
 * Lists catalogue articles that match a keyword within one book. The list API, adapter and request
 * params come from the overridden properties, the response is turned into CatalogueArticleEntity
 * rows, and tapping a row opens its detail screen. A caller sets keyword and then calls
 * searchRefresh to reload.
 */
package cn.solsarix.support

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.fragment.ZZListFragment
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.api.CatalogueSearchApi
import cn.solsarix.entity.CatalogueArticleEntity
import com.blankj.utilcode.util.SizeUtils
import com.elbedor.databinding.LayoutListNormalBinding

class CatalogueSearchFragment : ZZListFragment<CatalogueArticleEntity>() ,
    OnItemClickListener {

    /**
     * Read from the arguments in onCreate; a missing bookId is sent as 0.
     */
    var bookId : Int? = null
    /**
     * Set from outside the fragment; a null keyword is sent as an empty string.
     */
    var keyword : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments present but no "bookId" key, getInt yields 0; with no arguments at all,
        // bookId stays null.
        bookId = arguments?.getInt("bookId")
    }

    /**
     * Built anew on each read, so the current bookId and keyword go into each request.
     */
    override val params: Map<String, String>
        get() {

        return mutableMapOf<String,String>().apply {
            put("bookId", (bookId ?: 0).toString())
            put("keyword", keyword ?: "")
        }
    }

    override fun onCreateThenInit() {
        super.onCreateThenInit()
        (binding as LayoutListNormalBinding).lvNormalList.addItemDecoration(
            CommonItemDecoration.createVertical(
                Color.parseColor("#E8E8E8"),
                decorationView = object :CommonItemDecoration.DecorationView {
                    // Every divider is inset by 20dp on both sides, whatever the row position.
                    val padding = SizeUtils.dp2px(20f)
                    override fun getPaddingLeft(position: Int): Int {
                        return padding
                    }

                    override fun getPaddingRight(position: Int): Int {
                        return padding
                    }
                }))
        // Registered after the base setup; if no adapter exists yet, no click listener is
        // attached.
        adapter?.setMOnItemClickListener(this)
    }

    override val zZListApi: ZZListApi?
        get() {
        return CatalogueSearchApi()
    }

    override val zZAdapter: ZZAdapter<CatalogueArticleEntity>?
        get() {
        return CatalogueSearchAdapter()
    }

    override fun getListData(data: ZZData?): ArrayList<CatalogueArticleEntity> {
        // A null response gives an empty list rather than null.
        return data?.getDataList(CatalogueArticleEntity::class.java) ?: ArrayList()
    }

    fun searchRefresh() {
        // Re-runs the list load so that a newly set keyword takes effect.
        refresh()
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val entity = adapter.getItem(position) as CatalogueArticleEntity
        // A missing article id is passed as 0.
        UserHelperDetailActivity.openActivity(requireContext(), entity.id?:0)
    }
}
