/*
 * Shows a vehicle's health-check history as a single page and lets the user delete records in a
 * selection mode. VolumeInstructListApi loads the rows using the parameters from getParams_2.
 * getListData unwraps the response, and ExamAdapter renders the rows and holds the selection flag
 * and the chosen records. The 整理 button calls changeRight, which flips that flag and swaps the
 * title widgets for the 删除 and 全选 buttons. Back press flips the flag back. Deleting sends the
 * chosen records' ids to VolumeInstructDeleteApi and, on success, drops them from the adapter.
 */
package cn.solsarix.vehicle.manager

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.elbedor.ui.activity.ZZListActivity2
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.helper.HandlerHelper
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi2
import cn.solsarix.R
import cn.solsarix.car.utils.CarManager
import cn.solsarix.entity.VolumeHistoryRespEntity
import cn.solsarix.entity.VolumeRecordEntity
import cn.solsarix.event.DelVolumeListReq
import cn.solsarix.vehicle.manager.api.VolumeInstructDeleteApi
import cn.solsarix.vehicle.manager.api.VolumeInstructListApi

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils

class VehicleExamListActivity : ZZListActivity2<VolumeRecordEntity>() {

    /**
     * Both buttons are built in onCreate and added to the title bar's function layout. They stay
     * hidden except while the adapter is in selection mode.
     */
    lateinit var deleteTextView: TextView
    lateinit var allTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("体检历史")
        //设置分隔线
        val decoration = CommonItemDecoration.createVertical(
            Color.parseColor("#ECECEC"),
            decorationView = object : CommonItemDecoration.DecorationView {
                // Skips the divider under the last row. With 5 items, lines are drawn below
                // positions 0 to 3 only.
                override fun needDrawLine(position: Int): Boolean {
                    return position != adapter!!.itemCount - 1
                }
            }
        )
        binding.listLayout.lvNormalList.addItemDecoration(decoration)

        //整理按钮
        val functionTextView = getFunctionTextView()
        functionTextView.text = "整理"
        functionTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@VehicleExamListActivity.changeRight()
            }
        })

        //删除与全选按钮
        deleteTextView = TextView(this)
        allTextView = TextView(this)
        val textColor = ColorUtils.getColor(R.color.text_black)
        deleteTextView.text = "删除"
        allTextView.text = "全选"
        deleteTextView.setTextColor(textColor)
        allTextView.setTextColor(textColor)
        deleteTextView.setBackgroundResource(R.drawable.shape_gray_button_stroke_r30)
        allTextView.setBackgroundResource(R.drawable.shape_gray_button_stroke_r30)
        deleteTextView.gravity = Gravity.CENTER
        allTextView.gravity = Gravity.CENTER
        // Both buttons start GONE. changeRight is the only place that shows them.
        deleteTextView.visibility = View.GONE
        allTextView.visibility = View.GONE
        //删除事件
        deleteTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val adapter = adapter as ExamAdapter
                // Deleting with nothing selected only shows a hint and sends no request.
                if (adapter!!.selectList.isEmpty()) {
                    ZZToast.showInfo("请先选择需要删除的记录")
                    return
                }
                deleteList()
            }
        })
        //选所有事件
        allTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val adapter = adapter as ExamAdapter
                // Toggles between all and none. With 3 rows, 3 selected clears the selection,
                // while 2 selected becomes all 3. The list is cleared before addAll so no record
                // is added twice.
                if (adapter.selectList.size == adapter!!.itemCount) {
                    adapter!!.selectList.clear()
                } else {
                    adapter!!.selectList.clear()
                    adapter.selectList.addAll(adapter!!.list ?: ArrayList())
                }
                // A full refresh is needed because every row's checked state may have changed.
                adapter.notifyDataSetChanged()
            }
        })

        val lParams = LinearLayout.LayoutParams(
                SizeUtils.dp2px(80f), SizeUtils.dp2px(27f)
        )
        val rParams = LinearLayout.LayoutParams(
            SizeUtils.dp2px(80f), SizeUtils.dp2px(27f)
        )
        // Only the right-hand button gets margins, which gives spacing between the two buttons and
        // from the edge.
        rParams.marginStart = SizeUtils.dp2px(20f)
        rParams.marginEnd = SizeUtils.dp2px(20f)
        val titleLayout = rootBinding.titleLayout.functionLayout
        titleLayout.addView(deleteTextView, lParams)
        titleLayout.addView(allTextView, rParams)
        // Load-more is off because getParams_2 already asks for everything in one page.
        binding.listLayout.listViewRefresh.setEnableLoadMore(false)
    }

    /**
     * Flips selection mode and redraws every row. The two button groups are kept mutually
     * exclusive: the title text and 整理 are shown only when delete and select-all are hidden, and
     * the reverse.
     */
    private fun changeRight(){
        val adapter = adapter as ExamAdapter
        adapter!!.isCheckState = !adapter.isCheckState
        adapter.notifyDataSetChanged()
        val functionTextView = getFunctionTextView()
        if (adapter.isCheckState){
            deleteTextView.visibility = View.VISIBLE
            allTextView.visibility = View.VISIBLE
            functionTextView.visibility = View.GONE
            rootBinding.titleLayout.titleTextView.visibility = View.GONE
        }else{
            deleteTextView.visibility = View.GONE
            allTextView.visibility = View.GONE
            functionTextView.visibility = View.VISIBLE
            rootBinding.titleLayout.titleTextView.visibility = View.VISIBLE
        }
    }

    //删除列表
    private fun deleteList() {
        val adapter = adapter as ExamAdapter
        // Each selected record contributes its diagnosisResultId, in selection order. A record
        // without an id adds a null entry.
        val deleteList: MutableList<String?> = adapter!!.selectList.map { it.diagnosisResultId }.toMutableList();
        netController.showLoading()
        //删除体检历史选择
        val deleteExamRequest = DelVolumeListReq()
        deleteExamRequest.volumeIds = deleteList;

        VolumeInstructDeleteApi().request(this, deleteExamRequest, object : IApiResult {

            override fun failed(
                reason: String,
                message: String?,
                data: ZZData?
            ) {
                netController.dismissLoading()
                // Failures are routed to the shared handler. The reason string is parsed as an
                // integer into what, and the message goes into obj.
                val obtain: Message? = Message.obtain()
                obtain!!.what = reason.toInt()
                obtain.obj = message
                HandlerHelper.parserOtherMessage(this@VehicleExamListActivity, obtain, data)
            }

            override fun succeed(message: String?, data: ZZData?) {
                netController.dismissLoading()
                //直接删除界面上已选择的条目即可
                ZZToast.showOk(message)
                // The list is updated locally without reloading. Every selected record is removed
                // from the adapter, then the selection is emptied so the next delete starts fresh.
                // Selection mode itself stays on.
                for (listEntity in adapter!!.selectList) {
                    this@VehicleExamListActivity.adapter?.remove(listEntity)
                }
                adapter!!.selectList.clear()
            }

        })
    }

    /**
     * Always requests page 1 with size 999, scoped to the current car's VIN and cloud user id.
     */
    override fun getParams_2(): MutableMap<String, String> {
        val map: MutableMap<String, String> = mutableMapOf<String, String>()
        map.put("vin", CarManager.getVin())
        map.put("userId", CarManager.getCloudUserId())
        map.put("current", "1")
        map.put("size", "999")
        return map
    }

    override fun getZZListApi(): ZZListApi2 {
        return VolumeInstructListApi()
    }

    override fun getZZAdapter(): ZZAdapter<VolumeRecordEntity> {
        return ExamAdapter()
    }

    /**
     * Returns an empty list when data is null or carries no records.
     */
    override fun getListData(data: ZZData?): MutableList<VolumeRecordEntity> {
        return data?.getDataObject(VolumeHistoryRespEntity::class.java)?.records?.toMutableList() ?: mutableListOf()
    }

    /**
     * While in selection mode, back leaves that mode instead of closing the screen.
     */
    override fun onBackPressed() {
        if (adapter is ExamAdapter){
            val adapter = adapter as ExamAdapter

            if (adapter!!.isCheckState){
                this.changeRight()
                return
            }
        }
        super.onBackPressed()
    }

}
