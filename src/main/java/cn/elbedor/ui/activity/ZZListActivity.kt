/*
 * Base activity for a refreshable list. Subclasses supply the API, the request params, the adapter
 * and a parser for the response. initView wires up the adapter, the handler and the
 * refresh/load-more listener, and onStart starts the first refresh. Each response is parsed in
 * onSuccessListener and posted to the handler as LIST_OK. parserMessage then replaces or appends
 * the adapter data, and onNetFinish stops both spinners.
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
import cn.elbedor.zzkit.zzapi.ZZListApi

import com.elbedor.R
import com.elbedor.databinding.ActivityListNormalBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 简单的列表页面封装
 */
abstract class ZZListActivity<T : Any> : ZZTitleActivity<ActivityListNormalBinding>() {
    /**
     * Left null, it makes onStart, refresh and loadMore skip the request without any error.
     */
    protected var listApi: ZZListApi? = null
    protected var adapter: ZZAdapter<T>? = null
    //刷新请求每次都会重新加载数据(默认：count = 0 时重新加载数据)
    protected var alwaysRefresh: Boolean = false

    protected open fun getLayoutId(): Int {
        return R.layout.activity_list_normal
    }
    protected open fun getRecyclerLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * 设置loadMore开启状态
     */
    protected fun setLoadMoreEnable(enable:Boolean){
        binding.listLayout.listViewRefresh.setEnableLoadMore(enable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }
    /**
     * 设置列表背景颜色
     */
    protected fun setContentBackgroundColor(backgroundColor:Int){
        binding.listLayout.listContent.setBackgroundColor(backgroundColor)
    }

    override fun onStart() {
        super.onStart()
        // Uses the non-null assertion, so a null getZZAdapter throws here. On returning to the
        // page, data is reloaded only while the list is empty, unless alwaysRefresh is set.
        if (adapter!!.getDataCount() == 0||alwaysRefresh) {
            if(listApi!=null){
                netController.showLoading()
                refresh()
            }
        }
    }

    //这里的handler是为了解析 ListApi 的返回值
    private var onSuccessListener: OnSuccessListener = object : OnSuccessListener{
        // A parse exception is only printed, so LIST_OK is still posted with a null list, which
        // parserMessage treats as an empty one.
        override fun succeed(message: String?, data: ZZData?) {
            var list:ArrayList<T>?= null
            try {
                list=getListData(data)
            }catch (e:Exception){
                e.printStackTrace()
            }
            HandlerHelper.handleSuccessMessage(handler,LIST_OK,list)
        }
    }

    /**
     * 必须实现的 ListApi
     */
    protected abstract fun getZZListApi(): ZZListApi?
    protected abstract fun getParams_2(): Map<String, String>
    protected abstract fun getZZAdapter(): ZZAdapter<T>?
    protected abstract fun getListData(data: ZZData?): ArrayList<T>?

    private fun initView() {
        listApi= getZZListApi()
        adapter= getZZAdapter()

        // Must be assigned before any request, because onSuccessListener posts its result to this
        // handler.
        handler = AsyncMessageHandler(this)
        binding.listLayout.empty.llNoData.visibility=View.GONE

        binding.listLayout.lvNormalList.layoutManager= getRecyclerLayoutManager()
        binding.listLayout.lvNormalList.adapter=adapter
        // The adapter receives the empty-state view, which starts hidden at the line above.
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


    /**
     * refresh and loadMore differ only in the boolean passed to getListData; whether results
     * replace or append is decided later by listApi.isUpdate.
     */
    protected open fun refresh() {
        val listApi = this.listApi
        if(listApi!=null){
            netController.getListData(listApi, getParams_2(), onSuccessListener, true)
        }
    }


    protected fun loadMore() {
        val listApi = this.listApi
        if(listApi!=null) {
            netController.getListData(listApi, getParams_2(), onSuccessListener, false)
        }
    }


    /**
     * Both finish calls run after every request, so whichever spinner is active stops.
     */
    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        binding.listLayout.listViewRefresh.finishRefresh()
        binding.listLayout.listViewRefresh.finishLoadMore()
    }

    override fun parserMessage(msg: Message) {
        super.parserMessage(msg)
        when (msg.what) {
            LIST_OK -> {
                var list:ArrayList<T> = msg.obj as ArrayList<T>?:ArrayList<T>()
                // isUpdate true replaces the adapter contents and false appends, so an empty
                // refresh result clears the list when isUpdate is true.
                if(listApi!!.isUpdate){
                    adapter?.setList(list)
                }else{
                    adapter?.addList(list)
                }
            }
            // REMOVE_ITEM carries the adapter position in arg1; any other code, UPDATE_ITEM
            // included, only redraws the list.
            REMOVE_ITEM -> adapter?.remove(msg.arg1)
            else -> adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Message codes for the handler; subclasses can post them to the same handler to drive
         * parserMessage.
         */
        protected const val LIST_OK = 100
        protected const val REMOVE_ITEM = 101
        protected const val UPDATE_ITEM = 102
    }
}
