/*
 * Shows a bottom-sheet picker of friends that the caller opens with show() and hears from through
 * OnFriendSelectListener. The constructor builds the dialog, list and search box at once. The
 * sheet height is read from maxHeight only when the dialog is first created on show, so
 * setMaxHeight must come before the first show. Whenever the sheet starts with an empty list, and
 * whenever Enter is pressed in the search box, getFriendList asks NetController for users matching
 * the typed keyword and either replaces or appends the adapter's rows. Tapping a row passes that
 * user to the listener and closes the sheet.
 */
package cn.solsarix.friend

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.UserListApi
import cn.solsarix.entity.SimpleUserEntity

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.HashMap

/**
 * 选择好友Dialog
 */
class FriendSelectDialog(context: Context, private val netController: NetController) {

    //最大高度 dp
    private var maxHeight = 450
    /**
     * Created once in initView and never replaced, so the !! uses on it below hold after
     * construction.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var adapter: FriendAdapter? = null
    private val listApi = UserListApi()
    private var canLoadMore = true
    private var selectListener: OnFriendSelectListener? = null
    /**
     * Public and nullable because it is looked up by id in the inflated layout; if that view is
     * absent it stays null, and getFriendList then searches with an empty keyword.
     */
    var searchEditText: EditText? = null

    init {
        initView(context)
    }

    fun setSelectListener(selectListener: OnFriendSelectListener?) {
        this.selectListener = selectListener
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    private fun initView(context: Context) {
        bottomSheetDialog = object : BottomSheetDialog(context, R.style.Translucent_NoTitle) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                val window = window
                // Converts dp to pixels by screen density; for example, the default 450 dp at
                // density 2.0 gives 900 px, used for both the window height and the peek height.
                val displayHeight = SizeUtils.dp2px(maxHeight.toFloat())
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, displayHeight)
                    window.setGravity(Gravity.BOTTOM)
                    val params = window.attributes
                    params.dimAmount = 0.5f
                    window.attributes = params
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // A peek height equal to the window height makes the collapsed state already show
                // the whole sheet, so it opens at full size rather than partly peeking; true
                // animates the change.
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                behavior.setPeekHeight(displayHeight, true)
            }

            override fun onStart() {
                super.onStart()
                // Fetches only while the list is empty, so reopening after a successful load keeps
                // the earlier results instead of reloading.
                if (adapter != null && adapter?.isEmpty() == true) {
                    getFriendList()
                }
            }
        }
        val contentView = View.inflate(context, R.layout.dialog_topic_select, null)
        bottomSheetDialog!!.setContentView(contentView)
        // The dialog wraps the content in its own sheet container; clearing that parent's
        // background lets the layout's background show through the transparent window.
        val view = contentView.parent as View?
        view?.setBackgroundColor(Color.TRANSPARENT)
        adapter = FriendAdapter()
        adapter!!.setMOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                if (selectListener != null) {
                    // The click's adapter parameter is the FriendAdapter, so the item is cast to
                    // SimpleUserEntity; the sheet closes whether or not a listener is set.
                    selectListener!!.onFriendSelect(adapter.getItem(position) as SimpleUserEntity)
                }
                bottomSheetDialog?.dismiss()
            }

            override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {

            }
        })
        contentView.findViewById<View>(R.id.cancel_button).setOnClickListener { bottomSheetDialog?.dismiss() }
        searchEditText = contentView.findViewById<EditText?>(R.id.search_editText)
        if (null != searchEditText) {
            // Enter on key-down runs a search with the current text; returning false lets the
            // EditText still handle the key itself.
            searchEditText!!.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_DOWN) {
                    getFriendList()
                }
                return@setOnKeyListener false
            }
        }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        // Draws a #DADADA divider under every row, inset 20 dp on both sides.
        recyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(Color.parseColor("#DADADA"), 0, object : CommonItemDecoration.DecorationView {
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
            })
        )
        // Dismissing slides the sheet down, and the back key and touches outside the sheet also
        // close it.
        bottomSheetDialog!!.setDismissWithAnimation(true)
        //点击空白处是否关闭弹窗
        bottomSheetDialog!!.setCancelable(true)
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)
    }

    fun show() {
        bottomSheetDialog!!.show()
    }

    private fun getFriendList() {
        val map: MutableMap<String, String> = HashMap()
        // A null text yields an empty keyword, so the request always carries the keyword key.
        val keyword: CharSequence = if (null != searchEditText?.text) searchEditText?.text!! else ""

        map["keyword"] = keyword.toString()
        netController.getListData(listApi, map, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val friendEntities: List<SimpleUserEntity>? = data?.getDataList(
                        SimpleUserEntity::class.java
                )
                // When the API reports an update the rows are replaced; otherwise the page is
                // appended, and an empty page sets canLoadMore to false.
                if (listApi.isUpdate) {
                    adapter?.setList(friendEntities?.toMutableList())
                } else {
                    adapter?.addList(friendEntities)
                    canLoadMore = ZZValidator.isNotEmpty(friendEntities)
                }
                // The keyboard is hidden only when results exist, so an empty search leaves it
                // open for another try.
                if (adapter != null && !adapter!!.isEmpty()) {
                    if (searchEditText != null) KeyboardUtils.hideSoftInput(searchEditText!!)
                }
            }
        }, true)
    }

}
