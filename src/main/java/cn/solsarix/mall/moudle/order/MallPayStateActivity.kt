/*
 * Shows the result screen after a points payment for the order in the sn extra. Either button
 * starts HomeActivity by class name with position set to mall and closes this screen; the detail
 * button also opens that order's detail.
 */
package cn.solsarix.mall.moudle.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.mall.databinding.MallActivityPayStateBinding

import com.blankj.utilcode.util.ActivityUtils

class MallPayStateActivity : BaseActivity() {
    lateinit var binding: MallActivityPayStateBinding
    /**
     * Assigned from the intent in initData; if the extra is missing the screen finishes before it
     * is set.
     */
    lateinit var sn: String

    override fun getContentView(): View {
        binding = MallActivityPayStateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        setActivityTitle("收银台")

        binding.payTextView.setOnClickListener {
            val data = Bundle()
            data.putString("position", "mall")
            ActivityUtils.startActivity(data, packageName, "cn.solsarix.home.HomeActivity")
            finish()
        }

        binding.watchDetailTextView.setOnClickListener {
            val data = Bundle()
            data.putString("position", "mall")
            // Home is started first and the order detail right after, from the same tap.
            ActivityUtils.startActivity(data, packageName, "cn.solsarix.home.HomeActivity")

            MallOrderDetailActivity.openActivity(it.context, sn)
            finish()
        }
    }

    override fun initData() {
        intent?.getStringExtra("sn")?.let {
            sn = it
        } ?: return finish()

        binding.orderNumberTextView.text = "订单号: $sn"
    }

    companion object {
        fun openActivity(context: Context, sn: String) {
            context.startActivity(Intent(context, MallPayStateActivity::class.java).apply {
                putExtra("sn", sn)
            })
        }
    }
}
