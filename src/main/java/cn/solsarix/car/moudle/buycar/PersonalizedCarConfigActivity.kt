/*
 * Runs a two-page car configuration flow, with an exterior page and an interior page in a
 * ViewPager2 that only the buttons can move. initData requests the version detail for the intent's
 * product code through CarConfigViewModel and seeds that model's request map with product code,
 * version name and price. The finish button opens CarConfigPreviewActivity with request code 1220,
 * passing the request map, config map, loaded detail and any order. onActivityResult either closes
 * this screen with is_back or returns to the page the preview asks for.
 */
package cn.solsarix.car.moudle.buycar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.data.CarConfigViewModel
import cn.solsarix.car.databinding.CarPersonalizedConfigActivityLayoutBinding
import cn.solsarix.car.entity.OrderDetailEntity
import cn.solsarix.car.moudle.buycar.entity.CarConfigEntity
import cn.solsarix.car.utils.ServiceOperationPopup

class PersonalizedCarConfigActivity : BaseActivity() {
    private var servicePopup: ServiceOperationPopup? = null
    private lateinit var viewBinding: CarPersonalizedConfigActivityLayoutBinding
    private val viewModel: CarConfigViewModel by lazy {
        ViewModelProvider(this).get(CarConfigViewModel::class.java)
    }

    private var orderDetail: OrderDetailEntity? = null
    /**
     * Set only from a preview result. While true, the finish button opens the preview from either
     * page.
     */
    var fromPreview: Boolean = false

    /****车详情中的最小单元数据*/
    private var versionDetail: CarConfigEntity? = null
    override fun getContentView(): View {
        viewBinding = CarPersonalizedConfigActivityLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        hideTitleBar()
        // With no "sn" extra, orderDetail stays null and is left out of the preview bundle.
        if (intent != null && intent.hasExtra("sn")) {
            orderDetail =
                intent.getSerializableExtra("sn") as OrderDetailEntity
        }
        this.servicePopup = ServiceOperationPopup(this)
        // List order fixes page indexes: 0 is exterior and 1 is interior. The button handlers
        // compare currentItem with 1.
        val fragmentData = arrayListOf<BasePersonalizedFragment<*>>()
        fragmentData.add(exteriorFragment)
        fragmentData.add(interiorFragment)

        viewBinding.viewPager.apply {
            // Swiping is off, so pages change only through the finish and back buttons.
            this.isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewBinding.txtBtnFinish.text = if (position == 1) "完成配置" else "下一步"
                }
            })
            adapter = PageAdapter(this@PersonalizedCarConfigActivity, fragmentData)
        }

        viewBinding.btnClose.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                finish()
            }
        })

        viewBinding.btnRobot.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                servicePopup?.show(v)
            }
        })

        viewBinding.txtBtnFinish.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {

                // Example: on page 0 with fromPreview false, a tap moves to page 1. On page 1, or
                // on any page once the preview returned from_preview true, a tap opens the
                // preview.
                if (viewBinding.viewPager.currentItem == 1 || fromPreview) {
                    startActivityForResult(Intent(
                        this@PersonalizedCarConfigActivity,
                        CarConfigPreviewActivity::class.java
                    ).apply {
                        val bundle = Bundle()
                        bundle.putSerializable("data_map", viewModel.carRequestMap)

                        //配置的数据
                        bundle.putSerializable("config_map", viewModel.carConfigMap)

                        // Null until the detail request succeeds.
                        bundle.putSerializable("full_data", versionDetail)
                        if(orderDetail != null) bundle.putSerializable("sn",orderDetail)
                        putExtras(bundle)
                    }, 1220)
                } else {
                    viewBinding.viewPager.setCurrentItem(1, false)
                }

            }
        })

        viewBinding.btnBack.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                // Back steps from page 1 to page 0, and closes the screen from page 0.
                if (viewBinding.viewPager.currentItem == 1) {
                    viewBinding.viewPager.setCurrentItem(0, false)
                } else finish()
            }
        })
    }

    override fun initData() {
        viewModel.sf5DetailLiveData.observe(this, { data ->
            dismissAllDialog()
            when (data) {
                is BaseResult.Success -> {
                    //请求成功了
                    versionDetail = data.data
                    // Finish is disabled only when the colour config reports isExtEnable("ALL")
                    // false. A missing config leaves it enabled.
                    viewBinding.txtBtnFinish.isEnabled =
                        (CustomValue.getAll?.carColorConfig?.isExtEnable("ALL") ?: true)
                }
                is BaseResult.Error -> {
                    //请求失败了，提示msg
                    val msg = data.error?.errMsg ?: "网络异常，请确认网络良好后重试"
                    ZZToast.showError(msg)
                }
            }
        })
        showLoadingDialog()
        val productCode = intent.getStringExtra("productCode")
        // A missing product code sends an empty string to the request, while the map below still
        // stores null.
        viewModel.getSf5Detail(productCode ?: "")
        viewModel.carRequestMap.map["productCode"] = productCode
        viewModel.carRequestMap.map["versionName"] = intent.getStringExtra("versionName")
        viewModel.carRequestMap.map["price"] = intent.getStringExtra("price")

        viewBinding.txtPrice.text = intent.getStringExtra("price")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result with data from the preview launch is handled. Anything else leaves the
        // screen as it is.
        if (requestCode == 1220 && resultCode == RESULT_OK && data != null) {
            // is_back is passed up: this screen returns OK with is_back to its own caller and
            // closes.
            if (data.getBooleanExtra("is_back", false)) {
                val intent = Intent()
                intent.putExtra("is_back", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                fromPreview = data.getBooleanExtra("from_preview", false)
                // Defaults to page 0 when the extra is absent.
                val currentSelect = data.getIntExtra("current_select", 0)
                viewBinding.viewPager.setCurrentItem(currentSelect, false)

                // The label changes only when the preview reports from_preview. Otherwise the page
                // callback sets it.
                if (fromPreview) {
                    viewBinding.txtBtnFinish.text = "完成更改"
                }
            }
        }
    }

    /**
     * Each page is created once with the activity, and the adapter hands back these same
     * instances.
     */
    private val exteriorFragment: ExteriorFragment = ExteriorFragment()
    private val interiorFragment: InteriorFragment = InteriorFragment()


    /**
     * Serves a fixed fragment list by position. The page count is the list size, here 2.
     */
    inner class PageAdapter(
        activity: FragmentActivity,
        val data: List<Fragment>
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = data.size

        override fun createFragment(position: Int): Fragment = data[position]

    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
    }
}
