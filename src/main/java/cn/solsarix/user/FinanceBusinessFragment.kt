/*
 * Configures a single-page list of finance applications with pull-to-refresh only: load-more is
 * turned off, and the screen has a white background and its own empty-state image and text. The
 * base list fragment is given the user's cloud token as its only parameter, FinanceListApi as the
 * API and FinanceAdapter as the adapter. Responses are parsed into FinanceEntity rows.
 */
package cn.solsarix.user

import android.graphics.Color

import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.fragment.ZZListFragment
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.R
import cn.solsarix.api.FinanceListApi
import cn.solsarix.entity.FinanceEntity

class FinanceBusinessFragment : ZZListFragment<FinanceEntity>() {

    override fun onCreateThenInit() {
        super.onCreateThenInit()
        setAlwaysRefresh(true)
        binding.root.setBackgroundColor(Color.WHITE)
        binding.empty.ivEmptyHint.setImageResource(R.mipmap.icon_empty_no_order)
        binding.empty.tvEmptyHint.text = "暂无订单"
        binding.listViewRefresh.setEnableLoadMore(false)
    }

    override val params: Map<String, String>
        get() {
        //云端token
        val token = UserManager.getUser()?.cloudToken?:""
        // With no logged-in user or no token, an empty token is still sent.
        return mutableMapOf("cloudToken" to token)
    }

    override val zZListApi: ZZListApi?
        get() {
        return FinanceListApi()
    }

    override val zZAdapter: ZZAdapter<FinanceEntity>?
        get() {
        return FinanceAdapter()
    }

    override fun getListData(zzData: ZZData?): ArrayList<FinanceEntity> {
        // A null response yields an empty list rather than null.
        return zzData?.getDataList(FinanceEntity::class.java) ?: ArrayList()
    }
}
