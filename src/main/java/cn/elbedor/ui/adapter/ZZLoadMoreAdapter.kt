/*
 * Extends ZZAdapter with an optional footer row that drives paged loading. When enabled, one extra
 * row after the data uses view type LOAD_MORE_VIEW. Its holder reads loadMoreState on each bind,
 * calls loadMoreListener and moves to LOADING, while a LoadMoreView implementation shows loading,
 * ended or no-more text. Setting or appending data sets the state to NORMAL or NO_MORE_DATA,
 * depending on whether the data was empty, and callers set LOAD_END themselves through
 * loadMoreState.
 */
package cn.elbedor.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.elbedor.zzkit.ZZValidator
import com.blankj.utilcode.util.SizeUtils
import com.elbedor.R
import com.scwang.smartrefresh.layout.internal.ProgressDrawable

abstract class ZZLoadMoreAdapter<T: Any>: ZZAdapter<T>() {
    /**
     * 是否开启加载更多
     */
    var loadMoreEnable = false
        set(loadMoreEnable) {
            // The field is assigned before the refresh, so if notifyDataSetChanged throws, the
            // exception is swallowed and the new flag still stands.
            try {
                field = loadMoreEnable
                notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }

    /**
     * 加载更多的状态(默认正常)
     */
    var loadMoreState: LoadMoreState = LoadMoreState.NORMAL

    /**
     * 加载更多的实现类
     */
    var loadMoreView: LoadMoreView = DefaultLoadMoreView()

    var loadMoreListener: LoadMoreListener? = null

    // Callers switch load-more and set its listener by the setter names.
    @JvmName("switchLoadMore")
    fun setLoadMoreEnable(enable: Boolean) { loadMoreEnable = enable }

    @JvmName("putLoadMoreListener")
    fun setLoadMoreListener(listener: LoadMoreListener?) { loadMoreListener = listener }

    companion object {
        /**
         * Footer view type; getOtherItemViewType must not return 8 for data rows, or they would
         * get a footer holder while load-more is on.
         */
        const val LOAD_MORE_VIEW = 8
    }

    final override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        // With no headers and no data nothing is shown, not even the footer.
        if (itemCount == 0) return 0
        return if (loadMoreEnable) itemCount + 1 else itemCount
    }

    override fun getItemViewTypeWithOutHeader(position: Int): Int {
        // position excludes headers, so the footer sits at data index getDataCount(): with 2
        // headers and 5 rows, adapter position 7 maps to 5 and gets this type.
        if (loadMoreEnable && position == getDataCount()) return LOAD_MORE_VIEW
        return getOtherItemViewType(position)
    }

    open fun getOtherItemViewType(position: Int) = 0

    override var list: MutableList<T>?
        get() = super.list
        set(value) {
            // The state is set before super.list refreshes the rows, so the footer bound in that
            // refresh sees it.
            loadMoreState = if (ZZValidator.isEmpty(value)) LoadMoreState.NO_MORE_DATA else LoadMoreState.NORMAL
            super.list = value
        }

    final override fun addList(list: List<T>?) {
        loadMoreState = if (ZZValidator.isNotEmpty(list)) {
            LoadMoreState.NORMAL
        } else {
            // An empty or null batch inserts no rows that would rebind the footer, so the footer
            // is updated here directly.
            loadMoreView.noMoreData()
            LoadMoreState.NO_MORE_DATA
        }
        super.addList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZZViewHolder<T> {
        // Checking loadMoreEnable keeps a data row of type 8 from becoming a footer while
        // load-more is off.
        return if (loadMoreEnable && viewType == LOAD_MORE_VIEW) {
            LoadMoreHolder(loadMoreView.getView(parent))
        }else{
            super.onCreateViewHolder(parent,viewType)
        }
    }

    /**
     * 加载更多的holder
     *
     */
    inner class LoadMoreHolder(itemView: View) : ZZViewHolder<T>(itemView){
        override fun initView(view: View) {
        }

        override fun updateView(position: Int, t: T?){
            when (loadMoreState) {
                LoadMoreState.NORMAL -> {
                    // The footer is bound at data index getDataCount(), so in NORMAL this test
                    // passes on every footer bind, and showing the footer starts a load.
                    if (position >= getDataCount() - 2) {
                        //加载更多
                        loadMoreState = LoadMoreState.LOADING
                        loadMoreView.onLoading()
                        // LOADING falls to the empty else branch, so rebinding the footer while a
                        // page loads does not call the listener again.
                        loadMoreListener?.onLoadMore()
                    }
                }
                LoadMoreState.LOAD_END -> {
                    loadMoreView.loadingEnd()
                    // Returns to NORMAL without loading on this bind; the next bind of the footer
                    // requests a page again.
                    loadMoreState = LoadMoreState.NORMAL
                    return
                }
                LoadMoreState.NO_MORE_DATA -> loadMoreView.noMoreData()
                else -> {}
            }
        }
    }

    /**
     * 默认的正在加载更多
     */
    inner class DefaultLoadMoreView:LoadMoreView{
        /**
         * The view fields hold the views from the latest getView call, so the state methods update
         * the most recently built footer; before any getView they only start or stop the drawable.
         */
        private val mProgressDrawable = ProgressDrawable()
        var loadingView:ImageView? = null
        var arrowView:ImageView? = null
        var contentText:TextView? = null

        @SuppressLint("SetTextI18n")
        override fun getView(parent: ViewGroup): View {
            val frameLayout = RelativeLayout(parent.context)
            frameLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val dp20 = SizeUtils.dp2px(20f)
            frameLayout.setPadding(0, dp20, 0, dp20)
            // With attachToRoot true, inflate returns the RelativeLayout root, so the padded
            // container is the returned view and the lookups below search inside it.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.srl_classics_footer, frameLayout, true)
            view.setBackgroundColor(Color.TRANSPARENT)
            arrowView = view.findViewById(R.id.srl_classics_arrow)
            // The arrow from the footer layout is hidden; only the spinner and the title are used.
            arrowView?.visibility = View.GONE
            loadingView = view.findViewById(R.id.srl_classics_progress)
            mProgressDrawable.setColor(-0x99999a)
            loadingView?.setImageDrawable(mProgressDrawable)
            contentText = view.findViewById(R.id.srl_classics_title)
            return view
        }

        @SuppressLint("SetTextI18n")
        override fun onLoading() {
            loadingView?.visibility = View.VISIBLE
            mProgressDrawable.start()
            contentText?.text = "正在加载..."
        }

        @SuppressLint("SetTextI18n")
        override fun loadingEnd() {
            loadingView?.visibility = View.GONE
            mProgressDrawable.stop()
            contentText?.text = "加载完成"
        }

        @SuppressLint("SetTextI18n")
        override fun noMoreData() {
            loadingView?.visibility = View.GONE
            mProgressDrawable.stop()
            contentText?.text = "没有更多了~"
        }
    }
}
