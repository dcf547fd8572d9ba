/*
 * A generic list screen: subclasses supply the API, the adapter, the request params and a parser,
 * and this class connects them to a RecyclerView inside a pull-to-refresh layout. The first load
 * happens in onLazyLoad. After that, pulling down calls refresh and pulling up calls loadMore, and
 * both go through netController.getListData with a first-page flag. Results arrive in
 * onSuccessListener, or as LIST_OK messages in parserMessage, and either replace or append adapter
 * rows depending on listApi.isUpdate. onNetFinish then stops the refresh indicators.
 */
package cn.elbedor.ui.fragment

import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi

import com.elbedor.R
import com.elbedor.databinding.LayoutListNormalBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import org.json.JSONException

/**
 * 通用的列表界面Fragment
 */
abstract class ZZListFragment<T : Any> : ZZMainFragment<LayoutListNormalBinding>() {
    protected var listApi: ZZListApi? = null
    protected var adapter: ZZAdapter<T>? = null
    private var alwaysRefresh = false
    protected open fun getLayoutId(): Int {
        return R.layout.layout_list_normal
    }

    /**
     * A new LinearLayoutManager is made on each read, so it should be read only once, as initView
     * does.
     */
    protected open val recyclerLayoutManager: RecyclerView.LayoutManager?
        protected get() = LinearLayoutManager(activity)

    protected fun setLoadMoreEnable(enable: Boolean) {
        binding.listViewRefresh.setEnableLoadMore(enable)
    }

    protected fun setAlwaysRefresh(alwaysRefresh: Boolean) {
        this.alwaysRefresh = alwaysRefresh
    }

    override fun onCreateThenInit() {
        setContentView(getLayoutId())
        initView()
    }

    override fun onLazyLoad() {
        netController.showLoading()
        refresh()
    }

    /**
     * This must run before refresh or loadMore, because both dereference listApi with !!. The
     * empty view starts hidden and is handed to the adapter to show.
     */
    private fun initView() {
        listApi = zZListApi
        adapter = zZAdapter
        handler = AsyncMessageHandler(this)
        binding.empty.llNoData.visibility = View.GONE
        binding.lvNormalList.setLayoutManager(recyclerLayoutManager)
        binding.lvNormalList.setAdapter(adapter)
        adapter?.setEmpty(binding.empty.llNoData)
        binding.listViewRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
    }

    protected open fun refresh() {
        if (isNetControllerInit()) {
            // true asks for the list from the start and loadMore passes false; if the controller
            // is not initialized, no request is made.
            netController.getListData(listApi!!, params, onSuccessListener, true)
        }
    }

    protected fun loadMore() {
        if (isNetControllerInit()) {
            netController.getListData(listApi!!, params, onSuccessListener, false)
        }
    }

    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        // Both indicators are finished whichever request ended, so neither spinner is left
        // running.
        binding.listViewRefresh.finishRefresh()
        binding.listViewRefresh.finishLoadMore()
    }

    private var onSuccessListener: OnSuccessListener = object : OnSuccessListener {
        override fun succeed(message: String?, data: ZZData?) {
            // A parse failure such as a JSONException is printed, and the adapter keeps its
            // current rows.
            try {
                val list = getListData(data)
                // The API's isUpdate flag, not which method started the request, chooses between
                // replacing the rows and appending them.
                if (listApi!!.isUpdate) {
                    adapter?.setList(list)
                } else {
                    adapter?.addList(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun parserMessage(msg: Message) {
        super.parserMessage(msg)
        when (msg.what) {
            LIST_OK -> {
                var obj = msg.obj
                // A null payload becomes an empty list, so with isUpdate true the list is cleared.
                // The cast below is unchecked.
                if (obj == null) {
                    obj = ArrayList<T>()
                }
                val list = obj as ArrayList<T>
                if (listApi!!.isUpdate) {
                    adapter?.setList(list)
                } else {
                    adapter?.addList(list)
                }
            }
            // arg1 carries the position to remove. Any other code, UPDATE_ITEM included, only
            // redraws every row.
            REMOVE_ITEM -> adapter?.remove(msg.arg1)
            else -> adapter?.notifyDataSetChanged()
        }
    }

    protected abstract val zZListApi: ZZListApi?
    protected abstract val zZAdapter: ZZAdapter<T>?

    /**
     * 获取刷新及加载更多需要的参数
     *
     * @return 参数
     */
    protected abstract val params: Map<String, String>

    /**
     * 解析获取ListData,子类继承
     */
    @Throws(JSONException::class)
    protected abstract fun getListData(data: ZZData?): ArrayList<T>
    /**
     * Message what codes that parserMessage tests.
     */
    companion object {
        protected const val LIST_OK = 100
        protected const val REMOVE_ITEM = 101
        protected const val UPDATE_ITEM = 102
    }
}
