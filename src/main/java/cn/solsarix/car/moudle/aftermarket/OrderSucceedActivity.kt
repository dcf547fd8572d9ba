/*
 * Confirms a successful booking by showing its number, store and time from intent extras; the OK
 * button closes the screen.
 */
package cn.solsarix.car.moudle.aftermarket

import android.view.View
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.car.databinding.CarOrderSucceedActivityBinding

class OrderSucceedActivity : BaseActivity() {


    private lateinit var viewBinding: CarOrderSucceedActivityBinding

    override fun getContentView(): View {
        viewBinding = CarOrderSucceedActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("预约成功")
        viewBinding.btnOk.setOnClickListener { finish() }
        val intent = intent
        // Each value comes from its string extra with a label in front. A missing extra is null,
        // which string concatenation renders as the text null.
        viewBinding.txtOrderNum.text = "预约单号：" + intent.getStringExtra("order_num")
        viewBinding.txtShopName.text = "预约门店：" + intent.getStringExtra("shop_name")
        viewBinding.txtOrderTime.text = "预约时间：" + intent.getStringExtra("order_time")
    }
}
