/*
 * Base screen for a paged list. initView runs from onCreate. It takes the API and adapter from the
 * subclass and wires the RecyclerView and the pull-to-refresh layout. Pull-down calls refresh and
 * pull-up calls loadMore. Both send getParams_2 through netController.getListData2 and differ only
 * in the last flag. The success listener converts the reply with getListData and posts it as
 * LIST_OK. parserMessage then replaces or extends the adapter list depending on listApi.isUpdate,
 * and onNetFinish stops both spinners.
 */
package cn.elbedor.ui.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.helper.HandlerHelper
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi2
import com.elbedor.R
import com.elbedor.databinding.ActivityListNormalBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONException

/**
 * 列表 activity 基类
 */
abstract class ZZListActivity2<T : Any> : ZZTitleActivity<ActivityListNormalBinding>() {
    protected var adapter: ZZAdapter<T>? = null
    private var listApi: ZZListApi2? = null
    /**
     * When true, onStart reloads every time the screen becomes visible, not only while the adapter
     * is empty.
     */
    protected var alwaysRefresh: Boolean = false

    protected open fun getLayoutId(): Int {
        return R.layout.activity_list_normal
    }

    protected open fun getRecyclerLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    protected fun setLoadMoreEnable(enable: Boolean) {
        binding.listLayout.listViewRefresh.setEnableLoadMore(enable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }

    protected fun setContentBackgroundColor(color: Int) {
        binding.listLayout.listContent.setBackgroundColor(color)
    }

    override fun onStart() {
        super.onStart()
        // onCreate runs initView first, so adapter is set here. For example, returning to a filled
        // list with alwaysRefresh false skips the reload, while with it true the loading dialog
        // shows and refresh runs.
        if ((adapter!!.isEmpty() || alwaysRefresh) && listApi != null) {
            showLoadingDialog()
            refresh()
        }
    }


    private fun initView() {
        listApi = getZZListApi()
        adapter = getZZAdapter()
        // Replaces the handler that ZZMainActivity.onCreate created with a new AsyncMessageHandler
        // bound to this activity.
        handler = AsyncMessageHandler(this)
        binding.listLayout.empty.llNoData.visibility = View.GONE
        binding.listLayout.lvNormalList.layoutManager = getRecyclerLayoutManager()
        binding.listLayout.lvNormalList.adapter = adapter
        adapter!!.setEmpty(binding.listLayout.empty.llNoData)
        binding.listLayout.listViewRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
    }

    protected fun refresh() {
        // Copied to a local so the smart cast to non-null holds. Passing true marks a refresh,
        // while loadMore passes false.
        val listApi = this.listApi
        if (listApi != null) {
            netController.getListData2(listApi, getParams_2(), onSuccessListener, true)
        }
    }

    protected fun loadMore() {
        val listApi = this.listApi
        if (listApi != null) {
            netController.getListData2(listApi, getParams_2(), onSuccessListener, false)
        }
    }

    /**
     * If getListData throws, the error is only printed and list stays null. It is still posted,
     * and parserMessage turns a null obj into an empty list.
     */
    private var onSuccessListener: OnSuccessListener = object : OnSuccessListener {
        override fun succeed(message: String?, data: ZZData?) {
            var list: List<T>? = null
            try {
                list = getListData(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            HandlerHelper.handleSuccessMessage(handler, LIST_OK, list)
        }
    }

    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        // Both indicators are stopped whichever request finished, so one override serves refresh
        // and load-more.
        binding.listLayout.listViewRefresh.finishRefresh()
        binding.listLayout.listViewRefresh.finishLoadMore()
    }

    override fun parserMessage(msg: Message) {
        super.parserMessage(msg)
        when (msg.what) {
            LIST_OK -> {
                val list: ArrayList<T>?
                val o = msg.obj
                // A null obj, as after a failed parse, becomes an empty list. An update then
                // clears the adapter, while an append adds nothing.
                list = if (o == null)
                    ArrayList()
                else
                    ArrayList(o as List<T>)
                if (listApi!!.isUpdate) {
                    if (adapter != null) {
                        adapter!!.setList(list)
                    }

                } else {
                    if (adapter != null) {
                        adapter!!.addList(list!!)
                    }

                }

            }
            REMOVE_ITEM -> {
                if (adapter != null) {
                    // arg1 carries the position of the item to remove.
                    adapter!!.remove(msg.arg1)
                }

            }
            else -> if (adapter != null) adapter!!.notifyDataSetChanged()
        }


    }

    protected abstract fun getZZListApi(): ZZListApi2

    protected abstract fun getZZAdapter(): ZZAdapter<T>

    protected abstract fun getParams_2(): Map<String, String>

    @Throws(JSONException::class)
    protected abstract fun getListData(data: ZZData?): List<T>

    companion object {
        // Message codes for handler. UPDATE_ITEM, like any other unmatched code, falls to the else
        // branch of parserMessage, which only calls notifyDataSetChanged.
        protected const val LIST_OK = 100
        protected const val REMOVE_ITEM = 101
        protected const val UPDATE_ITEM = 102
    }
}
