/*
 * Shows the car gallery screen: a rotating 360-degree exterior view whose image set follows a
 * colour radio group, and below it a list of image groups fetched through CarViewModel. initViews
 * places the title bar under the status bar, connects the list adapter and buttons, then sets up
 * the colour selector. initData attaches the LiveData observer and then shows a loading dialog and
 * starts the request. The observer turns a successful result into rows for CarGalleryAdapter and
 * closes the dialog on any result.
 */
package cn.solsarix.car.moudle.gallery

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.StatusBarUtil
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarGalleryActivityBinding
import cn.solsarix.car.entity.GalleryImageEntity
import cn.solsarix.car.moudle.buycar.CarInteriorVrActivity
import cn.solsarix.car.utils.CarConstants
import cn.solsarix.car.utils.CarExteriorName

class CarGalleryActivity : BaseActivity() {

    private lateinit var viewBinding: CarGalleryActivityBinding
    private val map360 = CarConstants.exteriorMap360
    private val adapter = CarGalleryAdapter()
    private val viewModel: CarViewModel by lazy {
        ViewModelProvider(this).get(CarViewModel::class.java)
    }

    override fun getContentView(): View {
        viewBinding = CarGalleryActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        hideTitleBar()
        (viewBinding.titleBar.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            UIUtils.getStatusBarHeight(this@CarGalleryActivity)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.btnBack.setOnClickListener {
            finish()
        }
        viewBinding.btnInterior.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                startActivity(Intent(this@CarGalleryActivity, CarInteriorVrActivity::class.java))
            }
        })
        init360()
    }

    private fun init360() {
        // The listener is registered before any button is checked, so that checking blue at the
        // end of this method runs it and loads the first image set.
        viewBinding.groupColor.setOnCheckedChangeListener { _, id ->
            viewBinding.rotateView.getController().loadImageList(
                when (id) {
                    viewBinding.btnCarBlue.id -> {
                        map360[CarExteriorName.BLUE.value]
                    }

                    viewBinding.btnCarGray.id -> {
                        map360[CarExteriorName.GRAY.value]
                    }

                    viewBinding.btnCarBlack.id -> {
                        map360[CarExteriorName.BLACK.value]
                    }

                    viewBinding.btnCarWhite.id -> {
                        map360[CarExteriorName.WHITE.value]
                    }

                    else -> {
                        map360[CarExteriorName.BLUE.value]
                    }
                }, false
            )
        }
        viewBinding.btnCarBlue.isChecked = true
    }

    override fun initData() {
        viewModel.carGalleryLiveData.observe(this) { it ->
            if (it is BaseResult.Success) {
                // Each non-empty group (outers, inners, others) becomes one row in this order; a
                // null or empty group is skipped rather than shown as an empty row.
                val list = mutableListOf<List<GalleryImageEntity>>()
                it.data?.let { data ->
                    data.outers?.takeIf { it.isNotEmpty() }?.let { list.add(it) }
                    data.inners?.takeIf { it.isNotEmpty() }?.let { list.add(it) }
                    data.others?.takeIf { it.isNotEmpty() }?.let { list.add(it) }
                }
                adapter.setList(list)
            }
            // The dialog is dismissed for every result, including failures, so it never stays open
            // after the request ends.
            dismissAllDialog()
        }
        // The dialog goes up only after the observer is registered, so the observer is in place to
        // close it when the result arrives.
        showLoadingDialog()
        viewModel.getCarGallery()
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarWithoutFitsSystem(this@CarGalleryActivity)
    }
}
