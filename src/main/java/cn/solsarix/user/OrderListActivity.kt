/*
 * Builds the three fragments once per activity instance and serves them from a
 * FragmentPagerAdapter. The tab titles are given in the same order as fragmentList.
 */
package cn.solsarix.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.solsarix.R
import cn.solsarix.databinding.ActivityOrderListBinding
import cn.solsarix.mall.moudle.order.ShopOrderFragment
import cn.solsarix.service.module.orderlies.InstallStationOrderFragment

/**
 * 我的订单: the car orders, the home pile installation orders and the mall orders, one tab each;
 * "select_index" picks the tab shown first.
 */
class OrderListActivity : ZZTitleActivity<ActivityOrderListBinding>() {

    /**
     * The order here must match the titles passed to setViewPager below.
     */
    private val fragmentList: List<Fragment> = listOf(CarOrderListFragment(), InstallStationOrderFragment(), ShopOrderFragment.getFragment(R.mipmap.icon_empty_no_order))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        setTitleText("我的订单")
        // Only the shown page's fragment is resumed; the others are held at STARTED.
        binding.orderViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragmentList.size
            override fun getItem(position: Int) = fragmentList[position]
        }
        binding.orderTabLayout.setViewPager(binding.orderViewPager, arrayOf("整车订单", "充电桩订单", "商城订单"))
        // ViewPager clamps the index, so a value outside 0..2 lands on the first or last tab.
        binding.orderViewPager.currentItem = intent.getIntExtra("select_index", 0)
    }
}
