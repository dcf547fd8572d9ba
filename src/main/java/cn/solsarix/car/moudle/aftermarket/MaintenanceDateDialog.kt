/*
 * Shows a bottom dialog that loads the reservable dates and time slots for one dealer and service
 * type, and hands the slot the user picks to a listener. initView registers an observer on the
 * view model and then requests the data. A successful reply is parsed from JSON into a list of
 * dates. buildListPage turns that list into one tab and one pager page per date, with each page a
 * MaintenanceDateFragment holding that date's slots. On confirm, the dialog asks the page
 * currently shown for its selected slot.
 */
package cn.solsarix.car.moudle.aftermarket

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.view.BottomDialogFragment
import cn.solsarix.baselibrary.view.LoadingStatus
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarMaintenanceDateDialogBinding
import cn.solsarix.car.moudle.aftermarket.entity.MarketCloudBaseEntity
import cn.solsarix.car.moudle.aftermarket.entity.OrderDateEntity
import cn.solsarix.car.moudle.aftermarket.entity.OrderDateItemEntity

import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayoutMediator

import com.google.gson.reflect.TypeToken

/**
 * The no-argument constructor is the one the system uses on recreation, so the fields are filled
 * again from the arguments in onCreate.
 */
class MaintenanceDateDialog() :BottomDialogFragment<CarMaintenanceDateDialogBinding>() {
    private var dealerCode = ""
    private var serviceType = 0
    // Not kept in the arguments: a dialog the system recreates has none, so its host is not told.
    var listener: DateSelectListener? = null

    constructor(dealerCode: String, serviceType: Int, act: FragmentActivity, listener: DateSelectListener?) : this() {
        // Dealer and service type ride in the arguments, so a recreated dialog asks for the same slots.
        arguments = Bundle().apply { putString("dealerCode", dealerCode); putInt("serviceType", serviceType) }
        this.dealerCode = dealerCode
        this.serviceType = serviceType
        this.act = act
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives an empty dealer code and service type 0.
        dealerCode = requireArguments().getString("dealerCode", "")
        serviceType = requireArguments().getInt("serviceType")
    }

    /**
     * The view model is scoped to this dialog and created on first use in initView.
     */
    private val viewModel: CarViewModel by lazy { ViewModelProvider(this).get(CarViewModel::class.java) }
    private var fragmentAdapter: FragmentAdapter?=null
    private var tabLayoutMediator:TabLayoutMediator?=null
    override fun initView() {
        viewBinding.btnConfirm.setOnClickListener {
            // The dialog is dismissed first, so the listener runs after the dismiss is requested.
            // Nothing is sent when no page has been created for the current position or its
            // fragment has no selection.
            dismissAllowingStateLoss()
            val item = fragmentAdapter?.fragmentList?.get(viewBinding.fragmentViewPager.currentItem)?.getSelectedEntity()
            item?.let {
                listener?.onSelect(it)
            }
        }
        viewModel.maintenanceDateLiveData.observe(this) {
            when (it) {
                is BaseResult.Success -> {
                    val any = it.data
                    if (any != null) {
                        // The reply is turned back into a string and parsed again. The anonymous
                        // TypeToken subclass keeps the generic list type, so Gson can build
                        // OrderDateEntity elements.
                        val entity: MarketCloudBaseEntity<List<OrderDateEntity>> = GsonUtils.fromJson(any.toString(), object : TypeToken<MarketCloudBaseEntity<List<OrderDateEntity>>>() {}.type)
                        val responseList = entity.resp
                        // A null or empty resp leaves the loading view up with a message, and no
                        // tabs or pages are built.
                        if (ZZValidator.isEmpty(responseList)) {
                            viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                            viewBinding.loadingView.setText("暂无可预约信息,请稍后再试")
                        } else {
                            viewBinding.loadingView.isVisible = false
                            // This branch is reached only when ZZValidator.isEmpty reports the
                            // list as non-empty.
                            buildListPage(responseList!!)
                        }
                    } else {
                        viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                        viewBinding.loadingView.setText("数据异常,请稍后再试")
                    }
                }

                else -> {
                    // When no error object is present, the toast reads "err： null".
                    ZZToast.showError("err： " + it.error?.errMsg)
                    viewBinding.loadingView.setStatus(LoadingStatus.ShowText)
                    viewBinding.loadingView.setText("网络异常,请稍后再试")
                }
            }
        }
        // The request is made on every initView, and its result arrives through the observer
        // above.
        viewModel.getMaintenanceDate(dealerCode,serviceType)
    }

    private fun buildListPage(data: List<OrderDateEntity>) {
        val dateList = ArrayList<String>()
        val list = ArrayList<List<OrderDateItemEntity>>()
        for (datum in data) {
            // A date with no periods adds neither a tab nor a page, so the tab and page counts
            // match.
            datum.reservationPeriod?.let {
                // A date that is null becomes an empty tab label.
                dateList.add(datum.reservationDate?:"")
                for (orderDateItemEntity in it) {
                    // Each slot is stamped with its parent date, so the single slot passed to the
                    // listener also carries its date.
                    orderDateItemEntity.date=datum.reservationDate
                }
                list.add(it)
            }
        }
        for (s in dateList) {
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(s))
        }
        fragmentAdapter = FragmentAdapter(list)
        viewBinding.fragmentViewPager.adapter = fragmentAdapter
        // Labels longer than five characters are shown without their first five characters
        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.fragmentViewPager, true, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = "${dateList[position].let { if(it.length>5) it.substring(5,it.length) else it }}"
        })
        tabLayoutMediator?.attach()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the mediator stops it from listening to the pager and adapter after the view
        // is gone.
        tabLayoutMediator?.detach()
    }
    override fun createViewBinding(): CarMaintenanceDateDialogBinding {
        return CarMaintenanceDateDialogBinding.inflate(layoutInflater)
    }

    override fun buildDialogTag(): String {
        return "DATE_DIALOG"
    }
    /**
     * Passing the dialog makes the pages child fragments of this dialog, tied to its lifecycle.
     */
    inner class FragmentAdapter(val data:List<List<OrderDateItemEntity>>) : FragmentStateAdapter(this@MaintenanceDateDialog) {
        /**
         * Pages are keyed by pager position, and a page created again for the same position
         * replaces the earlier entry. Only pages made by this adapter instance are recorded.
         */
        val fragmentList: MutableMap<Int,MaintenanceDateFragment> = LinkedHashMap()
        override fun getItemCount(): Int {
            return data.size
        }
        override fun createFragment(position: Int): MaintenanceDateFragment {
            val fragment = MaintenanceDateFragment(data[position])
            fragmentList[position]=fragment
            return fragment
        }
    }
    interface DateSelectListener{
        fun onSelect(selectItem:OrderDateItemEntity)
    }
}
