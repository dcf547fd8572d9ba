/*
 * Lets the user pick an order-cancel reason from a fixed list, or type their own, and then sends
 * the cancel request. The adapter's selectIndex is the shared state: -1 means nothing is chosen,
 * and the last index is the free-text option. The click, focus and text listeners all write
 * selectIndex, and commit reads it. commit builds the reason string, and cancelOrder sends it to
 * the big or small cancel API according to isBig. The result page then opens, or, for a non-zero
 * failure code, the message goes to HandlerHelper.
 */
package cn.solsarix.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.view.EditTextWatcher
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.HandlerHelper
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.OrderCancelBigApi
import cn.solsarix.api.OrderCancelSmallApi
import cn.solsarix.databinding.ActivityOrderCancelReasonBinding
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils

/**
 * 订单取消原因
 */
class OrderCancelReasonActivity : ZZTitleActivity<ActivityOrderCancelReasonBinding>(),
    EditTextWatcher,
    OnItemClickListener {

    companion object {
        /**
         * Order matters: the last entry acts as the free-text option wherever code compares
         * selectIndex with itemCount - 1.
         */
        val REASON_LIST = arrayOf(
            "商品数量或款式需调整",
            "购买人信息填写错误",
            "有更优惠的购买方案",
            "商品缺货",
            "我不想买了",
            "其他原因"
        )

        /**
         * 打开页面
         */
        fun openActivity(context: Context, sn: String, isBig: Boolean, isPay: Boolean) {
            // The extra keys must match the ones read in initView.
            val intent = Intent(context, OrderCancelReasonActivity::class.java)
            intent.putExtra("sn", sn)
            intent.putExtra("isBig", isBig)
            intent.putExtra("isPay", isPay)
            context.startActivity(intent)
        }
    }

    /**
     * Set from the intent extras in initView; isBig and isPay become false when their extra is
     * absent.
     */
    var sn: String? = null
    var isBig: Boolean? = null
    var isPay: Boolean? = null
    var cancelReasonAdapter: CancelReasonAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_cancel_reason)
        initView()

    }

    private fun initView() {
        setTitleText("取消订单")
        // The extras are read before the adapter is built, so cancelOrder later sees the passed
        // values.
        intent?.let { intent ->
            sn = intent.getStringExtra("sn")
            isBig = intent.getBooleanExtra("isBig", false)
            isPay = intent.getBooleanExtra("isPay", false)
        }
        cancelReasonAdapter = CancelReasonAdapter()
        // Row taps are routed to this activity's onItemClick.
        cancelReasonAdapter?.mOnItemClickListener = this
        binding.reasonRecyclerView.adapter = cancelReasonAdapter
        val decoration = CommonItemDecoration.createVertical(
            Color.parseColor("#E6E6E6"),
            decorationView = object : CommonItemDecoration.DecorationView {
                // Computed once, so the same dp-to-px value is used as both left and right inset
                // for every row.
                val padding = SizeUtils.dp2px(20f)

                override fun getPaddingLeft(position: Int): Int {
                    return padding
                }

                override fun getPaddingRight(position: Int): Int {
                    return padding
                }

                override fun needDrawLine(position: Int): Boolean {
                    // No divider under the last row: with six reasons, positions 0 to 4 draw a
                    // line and 5 does not.
                    return position != (cancelReasonAdapter?.itemCount ?: 0) - 1
                }

            })
        binding.reasonRecyclerView.addItemDecoration(decoration)
        binding.reasonEditText.addTextChangedListener(this)
        binding.reasonEditText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    // Focus auto-selects the free-text row only when nothing is chosen yet; an
                    // existing pick is kept.
                    if (cancelReasonAdapter?.selectIndex == -1) {
                        binding.reasonCountTextView.visibility = View.VISIBLE
                        cancelReasonAdapter?.selectIndex =
                            (cancelReasonAdapter?.itemCount ?: 0) - 1
                        cancelReasonAdapter?.notifyDataSetChanged()
                    }
                }
            }

        }
        // Must run after the adapter is created, because getReasonList fills it through a
        // null-safe call.
        getReasonList()
        binding.commitTextView.setOnClickListener {
            commit()
        }
    }

    private fun getReasonList() {
        // Starts empty; mapTo then appends one bean per REASON_LIST entry, in the same order.
        val listNull: MutableList<CancelReasonBean> = listOf<CancelReasonBean>(
            //空
        ).toMutableList()
        val list = listNull.toMutableList()
        REASON_LIST.mapTo(list) {
            CancelReasonBean(it)
        }
        cancelReasonAdapter?.let {
            it.setList(list)
        }
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        cancelReasonAdapter?.selectIndex = position
        // The character counter is shown only while the last row is selected.
        binding.reasonCountTextView.visibility =
            if (position == adapter.itemCount - 1) View.VISIBLE else View.GONE
        cancelReasonAdapter?.notifyDataSetChanged()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Shows the box's current length over 200, for example "12/200".
        binding.reasonCountTextView.text = "${binding.reasonEditText.text.length}/200"
        // Typing forces the free-text row; clearing the box leaves the selection unchanged.
        if ((s?.length ?: 0) > 0) {
            cancelReasonAdapter?.selectIndex = (cancelReasonAdapter?.itemCount ?: 0) - 1
            cancelReasonAdapter?.notifyDataSetChanged()
        }
    }

    private fun commit() {
        // -1 means no row has been picked yet.
        if (cancelReasonAdapter?.selectIndex == -1) {
            ZZToast.showInfo("请选择取消订单的理由")
            return
        }
        if (cancelReasonAdapter?.selectIndex == (cancelReasonAdapter?.itemCount ?: 0) - 1
        ) {
            // With the free-text row selected, an empty box stops the submit here.
            if (ZZUtil.checkInputIsEmpty(binding.reasonEditText)) {
                return
            }
        }
        val adapter = cancelReasonAdapter?.getSelectReason()
        val etStr = binding.reasonEditText.text.toString()
        // The reason is the selected name, then ";" and the typed text if any. Text typed before
        // picking another row is still appended, for example "name;typed".
        val builder = StringBuilder()
        adapter?.let {
            builder.append(adapter.name)
        }
        if (ZZValidator.isNotEmpty(etStr)) {
            if (builder.isNotEmpty()) {
                builder.append(";")
            }
            builder.append(etStr)
        }
        val cancelReason: String = builder.toString()
        cancelOrder(cancelReason)
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(reason: String) {
        val params = mutableMapOf<String, String>()
        params["reason"] = reason
        // A missing sn or a missing user is sent as an empty string.
        params["sn"] = this.sn ?: ""
        params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""

        // A null isBig counts as false and uses the small-order API.
        val api = when (isBig == true) {
            true -> {
                OrderCancelBigApi()

            }

            false -> {
                OrderCancelSmallApi()
            }
        }
        netController.getNoAgencyData(api, params, object : IApiResult {
            override fun succeed(message: String?, data: ZZData?) {
                // The event is logged only on success, with the combined reason text.
                UmengEventUtil.eventObject(StatEvent.取消订单, reason)
                // 订单取消成功
                CancelResultActivity.openActivity(
                    this@OrderCancelReasonActivity,
                    true,
                    isPay == true,
                    message ?: "订单取消成功"
                )
                // Finishing removes this form, so back does not return to an already cancelled
                // order.
                finish()
            }

            override fun failed(
                reason: String,
                message: String?,
                data: ZZData?
            ) {
                // This reason parameter shadows the outer one and holds a result code. A non-zero
                // code is passed to HandlerHelper and the page stays open; only code 0 opens the
                // failure result.
                val code = reason.toInt()
                if (code != 0) {
                    val msg = Message.obtain()
                    msg.what = code
                    msg.obj = message
                    HandlerHelper.parserOtherMessage(
                        Utils.getApp(),
                        msg,
                        data
                    )
                } else {
                    // 订单取消失败
                    CancelResultActivity.openActivity(
                        this@OrderCancelReasonActivity,
                        false,
                        isPay == true,
                        message ?: "订单取消失败"
                    )
                    // Closed the same way as on success once the result page is open.
                    finish()
                }
            }

        })
    }
}
