/*
 * Shows one install order passed in as a Serializable extra. launch puts the order into the
 * intent, and initViews reads it back. initViews fills the order title, the car owner text and the
 * car image, then adds one title/content row per booked field.
 */
package cn.solsarix.service.module.orderlies

import android.content.Intent
import android.view.View
import cn.elbedor.zzkit.ImageUrlUtil
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.service.R
import cn.solsarix.service.data.entity.InstallStationOrderEntity
import cn.solsarix.service.databinding.ServiceInstallStationOrderDetailActivityBinding
import cn.solsarix.service.databinding.ServiceItemInstallStationDetailBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/**
 * 安装桩订单详情: the car order a home pile install was booked for and what was booked.
 */
class InstallStationOrderDetailActivity : BaseActivity() {
    companion object {
        private const val KEY_ORDER = "KEY_INSTALL_STATION_ORDER"

        fun launch(item: InstallStationOrderEntity) {
            val intent = Intent(Utils.getApp(), InstallStationOrderDetailActivity::class.java)
            intent.putExtra(KEY_ORDER, item)
            ActivityUtils.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ServiceInstallStationOrderDetailActivityBinding

    override fun getContentView(): View {
        viewBinding = ServiceInstallStationOrderDetailActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("订单详情")
        // A missing or wrong-typed extra leaves the screen with only its title.
        val item = intent.getSerializableExtra(KEY_ORDER) as? InstallStationOrderEntity ?: return
        // Null fields show as empty text rather than "null".
        viewBinding.txtBigOrderTitle.text = "大定单号：${item.vehiclecode ?: ""}"
        viewBinding.txtCarOwner.text = "车主：${item.carBuyerName ?: ""}\n外饰：${item.exteriorColour ?: ""}\n内饰：${item.interiorColour ?: ""}"
        ImageLoader.loadFitCenterImage(this, viewBinding.imgCar, ImageUrlUtil.getImageUrl(item.imageUrl),
            R.drawable.service_icon_install_station_default_car)
        // linkedMapOf keeps insertion order, so the rows appear in the order listed here.
        linkedMapOf(
            "订单类型" to item.ordertype,
            "订单状态" to item.state,
            "订单时间" to item.ordertime,
            "联系人" to item.username,
            "联系电话" to item.userphone,
            "安装地址" to item.address
        ).forEach { (title, content) ->
            val row = ServiceItemInstallStationDetailBinding.inflate(layoutInflater, viewBinding.layoutItemContainer, true)
            // The inflate call above has already attached the row to layoutItemContainer, so only
            // its texts are set here.
            row.txtTitle.text = title
            row.txtContent.text = content ?: ""
        }
    }
}
