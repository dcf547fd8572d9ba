/*
 * Shows topics fetched through the given NetController in a bottom sheet and passes the tapped
 * topic to selectListener before dismissing. The whole view is built in the constructor, while the
 * window size and peek height are applied in onCreate. onStart refreshes only while the adapter is
 * empty. Enter in the search field refreshes with the typed keyword, and scrolling to the end
 * requests the next page. getTopicList shares searchKeyword and canLoadMore across these paths, so
 * pages follow the latest search and scroll loads wait for the pending page.
 */
package cn.solsarix.find.topic

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.TopicListApi
import cn.solsarix.entity.TopicEntity
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.EditText

class TopicSelectDialog(context: Context, private val netController: NetController) {

    private val listApi = TopicListApi()

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var adapter: TopicAdapter? = null

    /**
     * 话题选择回调
     */
    var selectListener: OnTopicSelectListener? = null
    /**
     * Height in dp, read only in onCreate, so set it before the first show; the default 450 at a
     * density of 2 gives a 900 px window.
     */
    var maxHeight = 450

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        bottomSheetDialog = object : BottomSheetDialog(context, R.style.Translucent_NoTitle) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                val window = window

                // Holds the pixel value of maxHeight and serves as both the window height and the
                // peek height, so the collapsed sheet already shows at full size.
                val maxHeightDp = SizeUtils.dp2px(maxHeight.toFloat())
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeightDp)
                    window.setGravity(Gravity.BOTTOM)
                    val attributes = window.attributes
                    // 背景暗度
                    attributes.dimAmount = 0.5f
                    window.attributes = attributes
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                behavior.apply {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    setPeekHeight(maxHeightDp, true)
                }
            }

            // Fetches only when the adapter is empty, so reopening keeps earlier results; this
            // refresh passes no keyword, which clears any stored search.
            override fun onStart() {
                super.onStart()
                if (adapter != null) {
                    if (adapter!!.isEmpty()) {
                        getTopicList(true)
                    }
                }
            }
        }
        val view = View.inflate(context, R.layout.dialog_topic_select, null)
        bottomSheetDialog!!.setContentView(view)
        // The sheet wraps the content in a parent view; making that parent transparent leaves only
        // the layout's own background visible.
        val parent = view.parent
        (parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        adapter = TopicAdapter().apply {
            setMOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                    if (selectListener != null) {
                        // The tapped item goes to the listener only when one is set; the sheet
                        // dismisses either way.
                        val item = adapter.getItem(position) as TopicEntity?
                        selectListener?.onTopicSelect(item!!)
                    }
                    bottomSheetDialog?.dismiss()
                }

                override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {

                }
            })

        }

        view.findViewById<View>(R.id.cancel_button).setOnClickListener { bottomSheetDialog?.dismiss() }
        val searchEditText = view.findViewById<EditText>(R.id.search_editText)
        searchEditText.hint = "搜索全部话题"
        // Acts on Enter only at ACTION_DOWN: empty input consumes the key with no request,
        // otherwise a refresh runs with the typed text and false lets the event continue.
        searchEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                    if (ZZUtil.checkInputIsEmpty(v as EditText)) {
                        return@setOnKeyListener true
                    }
                    getTopicList(true, searchEditText.text.toString())
                }
            }
            false
        }


        val recyclerView: RecyclerView = view.findViewById(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Adds a #DADADA divider for every row, inset 20 dp on each side.
        recyclerView.addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#DADADA"), 0, object : CommonItemDecoration.DecorationView {
            private val padding = SizeUtils.dp2px(20f)
            override fun getPaddingLeft(position: Int): Int {
                return padding
            }

            override fun getPaddingRight(position: Int): Int {
                return padding
            }

            override fun needDrawLine(position: Int): Boolean {
                return true
            }
        }))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skipped while a page request is pending or after a page came back empty.
                if (!canLoadMore) {
                    return
                }
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager

                    val totalItem = manager.itemCount
                    val lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition()
                    // Loads when the last fully visible row is the last item; with an empty list
                    // both sides are -1 (NO_POSITION), so a load is requested too.
                    if (lastVisiblePosition == manager.itemCount - 1) {
                        getTopicList(false)
                    } else if (totalItem > 1) {
                        if (lastVisiblePosition == totalItem - 1) {
                            getTopicList(false)
                        }
                    } else {
                        getTopicList(false)
                    }
                }
            }
        })

        bottomSheetDialog!!.setDismissWithAnimation(true)
        bottomSheetDialog!!.setCancelable(true)
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)
    }

    fun show() {
        bottomSheetDialog!!.show()
    }

    private var canLoadMore = true

    private var searchKeyword: String? = null

    fun isShow(): Boolean {
        return bottomSheetDialog!!.isShowing
    }

    fun finishLoad() {
    }

    /**
     * isUpdate true refreshes from the start, false fetches the next page; the same flag is handed
     * to getListData.
     */
    private fun getTopicList(isUpdate: Boolean, keyword: String? = null) {
        // Page loads clear the flag; a successful refresh sets it again.
        if (!isUpdate) {
            canLoadMore = false
        }
        val map: MutableMap<String, String> = HashMap()
        // A refresh keeps its keyword and scroll loads reuse it, so pages match the current search.
        if (isUpdate) {
            searchKeyword = keyword
        }
        val query = searchKeyword
        // A blank keyword sends no keyword parameter and returns the unfiltered list; for example,
        // the null keyword from onStart clears a previous search.
        if (ZZValidator.isNotEmpty(query)) {
            map["keyword"] = query!!
        }

        //通过接口请求数据
        this.netController.getListData(listApi, map, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val list = data?.getDataList("list", TopicEntity::class.java)
                // Branches on listApi.isUpdate, not the captured parameter: a refresh replaces the
                // list and re-enables paging, while a page appends and keeps paging only if it
                // returned items.
                if (listApi.isUpdate) {
                    adapter!!.list = list
                    canLoadMore = true
                } else {
                    adapter!!.addList(list)
                    canLoadMore = ZZValidator.isNotEmpty(list)
                }

            }
        }, isUpdate)
    }

}
