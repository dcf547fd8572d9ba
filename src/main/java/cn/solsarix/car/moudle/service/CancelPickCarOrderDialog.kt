/*
 * Shows a dialog that collects a reason and asks the server to cancel one door-to-door car pickup
 * order. The secondary constructor passes in the order number and host activity. onCreate then
 * re-reads them from the arguments and the hosting activity, so a recreated dialog still works.
 * Confirming runs submitCancel, which checks the reason, shows the host's loading dialog and calls
 * ServiceOrderViewModel.cancelPickCar. The observer set up in initView handles the LiveData
 * result: on success it notifies the listener and closes the dialog, and on error it shows a
 * toast. show() needs an instance built with the secondary constructor, because it reads act.
 */
package cn.solsarix.car.moudle.service

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.activity.ZZBaseActivity
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.data.ServiceOrderViewModel
import cn.solsarix.car.databinding.CarPickCarOrderCancelDialogBinding

/**
 * 上门取车订单取消dialog
 */
class CancelPickCarOrderDialog() :DialogFragment(){

    /**
     * Set by the secondary constructor, then overwritten in onCreate from the arguments, falling
     * back to "" if the key is absent.
     */
    private var orderNum = ""
    /**
     * lateinit, so reading it before the secondary constructor or onCreate has run throws; show()
     * relies on the constructor having set it.
     */
    private lateinit var act: ZZBaseActivity
    // Not kept in the arguments: a dialog the system recreates has none, so its host is not told.
    var listener: PickCarOrderCancelListener? = null

    constructor(orderNum: String, act: ZZBaseActivity, listener: PickCarOrderCancelListener?) : this() {
        // The order number rides in the arguments, so a dialog recreated after rotation or a
        // process restore still cancels the same order.
        arguments = Bundle().apply { putString("orderNum", orderNum) }
        this.orderNum = orderNum
        this.act = act
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the secondary constructor is skipped, so both fields are restored here;
        // the cast throws ClassCastException if the host activity is not a ZZBaseActivity.
        orderNum = requireArguments().getString("orderNum", "")
        act = requireActivity() as ZZBaseActivity
    }

    private lateinit var viewBinding: CarPickCarOrderCancelDialogBinding

    /**
     * Scoped to this fragment, so each dialog instance gets its own ViewModel and its own cancel
     * LiveData.
     */
    private val viewModel: ServiceOrderViewModel by lazy {
        ViewModelProvider(this).get(
            ServiceOrderViewModel::class.java)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = CarPickCarOrderCancelDialogBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the default dialog window background with a fully transparent color.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        initView()
    }

    private fun initView() {
        //取消预约的结果
        viewModel.cancelPickCarLiveData.observe(this,
            object : Observer<BaseResult<Any>> {
                override fun onChanged(baseServiceOrderResult: BaseResult<Any>?) {
                    when (baseServiceOrderResult) {
                        is BaseResult.Success<Any> -> {
                            listener?.onCancel()
                            this@CancelPickCarOrderDialog.dismissAllowingStateLoss()
                        }
                        is BaseResult.Error -> {
                            ZZToast.showInfo(baseServiceOrderResult.error?.errMsg)
                        }
                        else -> {}
                    }
                    // Runs after every delivered result, success or error, to pair with the
                    // showLoadingDialog call in submitCancel.
                    act.dismissAllDialog()
                }
            })

        viewBinding.btnConfirmCancel.setOnClickListener(object: OnShakeClickListener() {
            override fun onControlClick(view: View) {
                submitCancel()
            }
        })
    }

    private fun submitCancel() {
        // Whitespace-only input such as "   " trims to empty and is rejected with a toast before
        // any loading dialog or request.
        val reason = viewBinding.editReason.text.toString()
        if (TextUtils.isEmpty(reason.trim())){
            ZZToast.showInfo("请描述取消订单原因")
            return
        }

        act.showLoadingDialog()
        // The text is read again and trimmed, so "  late  " is sent as "late".
        viewModel.cancelPickCar(orderNum, viewBinding.editReason.text.toString().trim())
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are applied here, once the dialog's window exists, rather than when
        // the view is created.
        fullScreenDialog()
    }

    /*
 fullScreenDialog Dialog全屏
  */
    private fun fullScreenDialog() {
        val window = dialog?.window
        if (null != window) {
            // Zeroed decor padding lets the MATCH_PARENT width reach the screen edges; the height
            // wraps the content and the dialog sits centered.
            window.decorView.setPadding(0, 0, 0, 0)
            val wlAttributes = window.attributes
            wlAttributes.width = WindowManager.LayoutParams.MATCH_PARENT
            wlAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            wlAttributes.gravity = Gravity.CENTER
            window.attributes = wlAttributes
        }
    }

    fun show() {
        // Builds a fresh instance from this one's fields; the instance that show() is called on is
        // never added to a fragment manager itself.
        val dialog = CancelPickCarOrderDialog(orderNum,act,listener)
        val lifecycle: Lifecycle = act.lifecycle
        val currentState: Lifecycle.State = lifecycle.getCurrentState()

        val manager: FragmentManager = act.supportFragmentManager
        // When the activity is not resumed, a manual commitAllowingStateLoss avoids the state-loss
        // exception that DialogFragment.show can throw after onSaveInstanceState; both paths use
        // the tag "cancel_dialog".
        if (currentState != Lifecycle.State.RESUMED) {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(dialog, "cancel_dialog")
            transaction.commitAllowingStateLoss()
        } else {
            dialog.show(manager, "cancel_dialog")

        }
    }
}
