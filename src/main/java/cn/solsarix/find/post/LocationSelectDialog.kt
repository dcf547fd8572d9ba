/*
 * A bottom-sheet picker for choosing a nearby or searched location. The constructor builds the
 * sheet, the adapter and the click handlers. show stores the caller's BDLocation and opens the
 * sheet. The first onStart with an empty list loads places near that location's coordinates.
 * Pressing Enter in the search box reloads the list by keyword instead. Tapping a row passes its
 * LocationEntity to the select listener, and "no show address" passes null; both then dismiss.
 */
package cn.solsarix.find.post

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
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.LocationListApi
import cn.solsarix.entity.LocationEntity

import com.baidu.location.BDLocation
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class LocationSelectDialog(context: Context, private val netController: NetController) {

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var adapter: LocationAdapter? = null
    private var selectListener: OnLocationSelectListener? = null
    private var location: BDLocation? = null

    /**
     * This runs before maxHeight, listApi and canLoadMore below are initialised. initView only
     * reads them inside callbacks that fire after construction.
     */
    init {
        initView(context)
    }
    //动态更改选择器高度
    private var maxHeight = 450


    //设置选择回调
    fun setSelectListener(selectListener: OnLocationSelectListener?) {
        this.selectListener = selectListener
    }

    //设置自定义高度
    fun setMaxHeight(maxHeight:Int) {
        // The value is in dp. It is read in the dialog's onCreate, which runs on the first show,
        // so it must be set before that.
        this.maxHeight = maxHeight
    }

    private val listApi = LocationListApi()
    private var canLoadMore = true

    private fun initView(context: Context) {
        bottomSheetDialog = object : BottomSheetDialog(context, R.style.Translucent_NoTitle) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                //window控制位置
                val window = this.window
                //设置为自定义高度
                val height = SizeUtils.dp2px(maxHeight.toFloat())
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    // 这里是位置显示在底部
                    window.setGravity(Gravity.BOTTOM)
                    val layoutParams = window.attributes
                    layoutParams.dimAmount = 0.5f
                    window.attributes = layoutParams
                    // A ColorDrawable with no colour is transparent, so only the inflated layout's
                    // own background shows.
                    window.setBackgroundDrawable(ColorDrawable())
                }
                //直接显示弹出层的控件
                val behavior = behavior
                // The peek height equals the window height, so the collapsed state already shows
                // the whole sheet.
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                behavior.setPeekHeight(height, true)
            }

            //底部弹出层显示时初始化数据
            override fun onStart() {
                super.onStart()
                // onStart runs on every show. Loading only while the adapter is empty means
                // reopening keeps the previous results, including a search.
                if (adapter != null && adapter!!.isEmpty()) {
                    getTopicList(true)
                }
            }
        }
        val sheet = View.inflate(context, R.layout.dialog_topic_adress_select, null)
        bottomSheetDialog!!.setContentView(sheet)
        // The sheet's container is cleared to transparent so it does not paint over the layout's
        // background.
        val parent = sheet.parent
        if (parent != null) {
            (parent as View).setBackgroundColor(Color.TRANSPARENT)
        }
        adapter = LocationAdapter()
        adapter!!.setMOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                if (selectListener != null) {
                    // The adapter holds only LocationEntity rows, which is why the item is cast.
                    selectListener!!.onLocationSelect(adapter.getItem(position) as LocationEntity)
                }
                if (bottomSheetDialog != null) {
                    bottomSheetDialog!!.dismiss()
                }
            }

            override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {}
        })
        sheet.findViewById<View>(R.id.cancel_button).setOnClickListener {
            if (bottomSheetDialog != null) {
                bottomSheetDialog!!.dismiss()
            }
        }
        sheet.findViewById<View>(R.id.no_show_address).setOnClickListener {
            if (selectListener != null) {
                // Null tells the listener that no address should be shown.
                selectListener!!.onLocationSelect(null)
            }
            if (bottomSheetDialog != null) {
                bottomSheetDialog!!.dismiss()
            }
        }
        val searchEditText = sheet.findViewById<View>(R.id.search_editText) as EditText
        searchEditText.hint = "搜索地址"
        searchEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_DOWN) {
                // Returning true consumes Enter on an empty field, so no request is made.
                if (ZZUtil.checkInputIsEmpty(v as EditText)) {
                    return@setOnKeyListener true
                }
                getTopicList(true, searchEditText.text.toString())
            }
            // Other keys, key-up events and a started search all return false, so the EditText
            // still handles them normally.
            false
        }

        val recyclerView = sheet.findViewById<View>(R.id.rv_content) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Each row draws a #F1F1F1 divider inset 20dp on both sides.
        recyclerView.addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#F1F1F1"), 0, object : CommonItemDecoration.DecorationView {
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
        bottomSheetDialog!!.dismissWithAnimation = true
        bottomSheetDialog!!.setCancelable(true)
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)
    }

    /**
     * The first list load reads this location's coordinates, so it is stored before the sheet
     * appears.
     */
    fun show(location: BDLocation) {
        this.location = location
        bottomSheetDialog!!.show()
    }

    /**
     * When the keyword is null or empty, the request sends only lng and lat from the stored
     * location. Otherwise it sends only keyword, so a search of "park" is not limited to the
     * coordinates.
     */
    private fun getTopicList(isUpdate: Boolean, keyword: String? = null) {
        if (!isUpdate) {
            canLoadMore = false
        }
        val params = HashMap<String, String>()
        if (ZZValidator.isEmpty(keyword)) {
            params["lng"] = location!!.longitude.toString()
            params["lat"] = location!!.latitude.toString()
        } else {
            params["keyword"] = keyword!!
        }
        // isUpdate is passed through to NetController unchanged.
        netController.getListData(listApi, params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val entities = data?.getDataList(LocationEntity::class.java)
                // The parsed list replaces the adapter's contents instead of being appended to
                // them.
                adapter!!.list = entities
            }
        }, isUpdate)
    }

}
