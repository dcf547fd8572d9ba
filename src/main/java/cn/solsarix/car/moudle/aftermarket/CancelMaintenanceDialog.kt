/*
 * Shows a confirmation dialog that asks for a reason and then cancels one maintenance order. The
 * order number lives in the fragment arguments, and the host activity is taken from the fragment's
 * activity, so both survive recreation. Submitting checks the reason and shows the activity's
 * loading dialog before calling CarViewModel. The LiveData observer then closes the loading
 * dialog. On success it notifies the listener and dismisses itself. show() puts a fresh copy of
 * this dialog into the activity's fragment manager, so it works only on an instance built with the
 * three-argument constructor.
 */
package cn.solsarix.car.moudle.aftermarket

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.BroadcastUtils
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarMaintenanceCancelDialogBinding
import cn.solsarix.car.moudle.aftermarket.entity.MarketCloudBaseEntity
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * 取消预约维保单-弹窗
 */
class CancelMaintenanceDialog() :
    DialogFragment() {

    /**
     * This is empty until the three-argument constructor or onCreate sets it.
     */
    private var orderNum = ""
    /**
     * show() reads this before any onCreate has run. Calling it on an instance made with the
     * no-argument constructor throws, because the property is not yet initialized.
     */
    private lateinit var act: BaseActivity
    // Not kept in the arguments: a dialog the system recreates has none, so its host is not told.
    var listener: OrderCancelListener? = null

    constructor(orderNum: String, act: BaseActivity, listener: OrderCancelListener?) : this() {
        // The order number rides in the arguments, so a dialog recreated after rotation or a
        // process restore still cancels the same order.
        arguments = Bundle().apply { putString("orderNum", orderNum) }
        this.orderNum = orderNum
        this.act = act
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are re-read so a recreated dialog gets the order number back. The host
        // activity must be a BaseActivity, or the cast throws.
        orderNum = requireArguments().getString("orderNum", "")
        act = requireActivity() as BaseActivity
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(CarViewModel::class.java)
    }
    private lateinit var viewBinding: CarMaintenanceCancelDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = CarMaintenanceCancelDialogBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window background is made transparent so only the layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {

        // Every branch calls act.dismissAllDialog(), which closes the loading dialog that
        // submitCancel opened.
        viewModel.cancelMaintenanceLiveData.observe(this, Observer {
            when (it) {
                is BaseResult.Success -> {
                    val result = it.data
                    if (result != null) {
                        val baseEntity = GsonUtils.fromJson<MarketCloudBaseEntity<Any>>(
                            result.toString(),
                            object :
                                TypeToken<MarketCloudBaseEntity<Any>>() {}.type
                        )
                        // A successful cancel notifies the listener first.
                        // dismissAllowingStateLoss then avoids a throw if the activity has already
                        // saved its state.
                        if (baseEntity.success == true) {
                            listener?.onCancel()
                            dismissAllowingStateLoss()
                        } else {
                            // A "401" also broadcasts the logout action. Every failure leaves the
                            // dialog open and toasts the server message.
                            if (baseEntity.msgCode == "401"){
                                BroadcastUtils.sendBroadcast(
                                    BaseApplication.INSTANCE,
                                    Intent().setAction("${BaseApplication.INSTANCE.packageName}.user.logout")
                                )
                            }
                            ZZToast.showError("err: ${baseEntity.msg}")
                        }
                    }
                    act.dismissAllDialog()
                }
                else -> {
                    act.dismissAllDialog()
                }
            }
        })

        viewBinding.btnConfirmCancel.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                submitCancel()
            }
        })
    }

    private fun submitCancel() {
        // The reason is trimmed. A blank reason only shows the prompt and sends no request.
        if (TextUtils.isEmpty(viewBinding.editReason.text.toString().trim())) {
            ZZToast.showInfo("请描述取消订单原因")
        } else {
            act.showLoadingDialog()
            viewModel.cancelMaintenanceOrder(
                orderNum,
                viewBinding.editReason.text.toString().trim()
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the full-width sizing is applied again on each
        // start.
        fullScreenDialog()
    }

    private fun fullScreenDialog() {
        val window = dialog?.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            // The dialog spans the full width, takes only the height its content needs, and sits
            // centred.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
        }
    }

    fun show() {
        // A new instance is built with the same order number, activity and listener, and this
        // instance itself is never attached.
        val dialogFragment = CancelMaintenanceDialog(orderNum, act, listener)
        val lifecycle = act.lifecycle
        val currentState = lifecycle.currentState
        val fragmentManager = act.supportFragmentManager
        if (currentState !== Lifecycle.State.RESUMED) {
            //不在前台时通过事务添加，并使用 commitAllowingStateLoss 提交
            fragmentManager.beginTransaction()
                .add(dialogFragment, "cancel_dialog")
                .commitAllowingStateLoss()
        } else {
            // When the activity is resumed, the normal show call is used under the same
            // "cancel_dialog" tag.
            dialogFragment.show(fragmentManager, "cancel_dialog")
        }
    }
}
