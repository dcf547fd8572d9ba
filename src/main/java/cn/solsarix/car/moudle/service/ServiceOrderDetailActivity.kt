/*
 * Displays the details of one pickup service order and lets the user cancel it. initViews reads
 * the order number from the intent extra that openActivity writes. initData then observes
 * ServiceOrderViewModel.serviceOrderList before requesting the list for that number through
 * getOrderDetail. updateView renders only the first returned entity. A successful cancel in
 * CancelPickCarOrderDialog calls back into getOrderDetail, so the same observer redraws the page
 * with the new status.
 */
package cn.solsarix.car.moudle.service

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.data.ServiceOrderViewModel
import cn.solsarix.car.databinding.CarActivityServiceOrderDetailBinding
import cn.solsarix.car.entity.ServiceOrderEntity

/**
 * 预约上门取车服务订单详情
 */
class ServiceOrderDetailActivity : BaseActivity() {

    lateinit var pickUpOrder: String
    lateinit var binding: CarActivityServiceOrderDetailBinding

    //viewModel 延迟加载
    private val viewModel: ServiceOrderViewModel by lazy {
        ViewModelProvider(this).get(
            ServiceOrderViewModel::class.java)
    }

    override fun initViews() {
        setActivityTitle("我的订单")
        // A missing extra leaves pickUpOrder as "", which is still passed to the list request.
        pickUpOrder = intent?.getStringExtra("pickUpOrder") ?: ""

        binding.btnCancelOrder.setOnClickListener(object :OnShakeClickListener() {
            override fun onControlClick(view: View) {
                CancelPickCarOrderDialog(pickUpOrder,
                    this@ServiceOrderDetailActivity, object : PickCarOrderCancelListener{
                    override fun onCancel() {
                        // Fetches the order again so the status text and cancel button reflect the
                        // cancellation.
                        getOrderDetail()
                    }
                }).show()
            }
        })
    }

    override fun initData() {
        //订单列表
        viewModel.serviceOrderList.observe(this, object : Observer<BaseResult<List<ServiceOrderEntity>>>{
            override fun onChanged(baseServiceOrderListResult: BaseResult<List<ServiceOrderEntity>>?) {
                when (baseServiceOrderListResult) {
                    is BaseResult.Success<List<ServiceOrderEntity>> -> {
                        // An empty or null list, or any non-Success result, leaves the page
                        // unchanged; when several entries arrive, only index 0 is shown.
                        if (ZZValidator.isNotEmpty(baseServiceOrderListResult.data)) {
                            updateView(baseServiceOrderListResult.data!![0])
                        }
                    }
                    else -> {}
                }
            }
        })

        getOrderDetail()
    }

    private fun updateView(detail: ServiceOrderEntity) {

        binding.serviceCityTextView.text = detail.dealerCityName
        binding.serviceStoreTextView.text = detail.dealerName
        binding.userNameTextView.text = detail.userName
        binding.userPhoneTextView.text = detail.userPhone
        binding.counselorTextView.text = detail.advisiorName
        binding.counselorPhoneTextView.text = detail.advisiorPhone
        // Recomputed on every update, so the button disappears once showCancelBtn returns false
        // after a refresh.
        binding.btnCancelOrder.visibility = if (detail.showCancelBtn()) View.VISIBLE else View.GONE
        if (detail.showServicePanel()){
            binding.layoutServicePanel.visibility = View.VISIBLE
        }
        // Runs after the showServicePanel check, so it wins: an advisor name of "  " and a null
        // phone both count as empty and hide the panel even when showServicePanel is true.
        if (ZZValidator.isEmpty(detail.advisiorName?.trim() ?: "") && ZZValidator.isEmpty(detail.advisiorPhone?.trim() ?: "")){
            binding.layoutServicePanel.visibility = View.GONE
        }

        binding.orderNumberTextView.text = detail.pickUpOrder
        binding.pickAddressTextView.text = detail.address
        binding.appointmentTimeTextView.text = detail.appointmentDate
        binding.orderTimeTextView.text = detail.ceoCreateTime

        binding.orderStatusTextView.text = detail.appOrderStatus
    }

    override fun getContentView(): View {
        binding = CarActivityServiceOrderDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    fun getOrderDetail() {
        viewModel.getServiceOrderList(pickUpOrder)
    }

    companion object {
        /**
         * The extra key must match the one read in initViews.
         */
        fun openActivity(context: Context, pickUpOrder: String) {
            val intent = Intent(context, ServiceOrderDetailActivity::class.java)
            intent.putExtra("pickUpOrder", pickUpOrder)
            context.startActivity(intent)
        }
    }
}
