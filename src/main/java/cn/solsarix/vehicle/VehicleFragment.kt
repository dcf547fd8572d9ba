/*
 * Drives the vehicle tab. A refresh fetches vehicle data, either directly or after the bound-car
 * list LiveData emits. Each parsed response swaps the top child fragment between control, wish and
 * no-car views, fills the banking and insurance entries from cached custom values, and then
 * resolves location to load nearby experience centers. canRefresh stops getData while a location
 * request is pending, and showLoading lets only the requests made before the first parsed response
 * pass true to netController. Each refresh also downloads a configuration JSON and stores it in
 * SPUtils.
 */
package cn.solsarix.vehicle

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.elbedor.ui.activity.ZZWebActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.CarApplication
import cn.solsarix.R
import cn.solsarix.api.CarDataApi
import cn.solsarix.api.CustomValueApi
import cn.solsarix.api.ExperienceSuggestListApi
import cn.solsarix.baselibrary.base.entity.CustomValueEntity
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.EncryptUtils
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.CarControlFragment
import cn.solsarix.car.CarExperiencingCenterActivity
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.car.entity.BindVehicleRespEntity
import cn.solsarix.car.utils.CarManager
import cn.solsarix.databinding.FragmentCarBinding
import cn.solsarix.entity.CityInfoEntity
import cn.solsarix.entity.ExperienceEntity
import cn.solsarix.entity.VehicleEntity
import cn.solsarix.environment.BaseEnvironment
import cn.solsarix.event.WishRefreshEvent
import cn.solsarix.home.OnCityInfoCallback
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.webview.InnerBrowser

import com.baidu.location.BDLocation
import com.gyf.immersionbar.ImmersionBar
import com.zzkit.paylibrary.WechatUtil

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson

import java.net.URLEncoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VehicleFragment : ZZMainFragment<FragmentCarBinding>(), View.OnClickListener {
    /**
     * Created lazily on first use in initView and scoped to this fragment, so it lives as long as
     * the fragment does.
     */
    private val carViewModel by lazy {
        ViewModelProvider(this).get(CarControlViewModel::class.java)
    }
    /**
     * Both instances are built once in initView and reused on every parsed getCarData response,
     * while the wish fragment is built anew each time.
     */
    private lateinit var hasCarFragment: CarControlFragment
    private lateinit var noCarFragment: VehicleNoCarFragment
    private var adapter: ExperienceAdapter? = null
    private var bdLocation: BDLocation? = null
    private var cityInfo: CityInfoEntity? = null
    /**
     * False from the start of a location request until its callback, so onFragmentRefresh skips
     * getData meanwhile; onStop sets it back to true, so a pending request cannot block refreshes
     * after the fragment returns.
     */
    private var canRefresh = true
    /**
     * Passed as the last argument of the getCarData request and set false after the first parsed
     * response, so only the requests before that pass true.
     */
    private var showLoading = true
    override fun onCreateThenInit() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(false).init()
        // Registration lets onWishRefresh receive WishRefreshEvent; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this)
        setContentView(R.layout.fragment_car)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        // Any emission, null or an empty result included, triggers getCarData, so outside UAT the
        // car data request always follows the bound-car list request.
        carViewModel.bindCarListLiveData.observe(this, object : Observer<BaseResult<BindVehicleRespEntity>?> {
            override fun onChanged(t: BaseResult<BindVehicleRespEntity>?) {
                getCarData()
            }
        })
        hasCarFragment = CarControlFragment()
        noCarFragment = VehicleNoCarFragment()
        binding.allExperienceTextView.setOnClickListener(this)
        adapter = ExperienceAdapter()
        binding.experienceRecyclerView.adapter = adapter
        binding.experienceRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.introduceLayout.setOnClickListener(this)
        binding.assessingLayout.setOnClickListener(this)
        binding.dTreeVr.setOnClickListener(this)
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        // getData is gated by canRefresh, but getCustomValue runs on every refresh.
        if (canRefresh) {
            getData()
        }
        getCustomValue()
    }

    override fun onStop() {
        super.onStop()
        canRefresh = true
    }

    @Subscribe
    fun onWishRefresh(event: WishRefreshEvent) {
        getData()
    }

    /**
     * 获取定位数据，定位数据不为null，否则进行定位
     * */
    private fun getCityInfo() {
        // With no cached city info a location request starts; otherwise the cached location is
        // reused at once. If INSTANCE or locationManager is null, the test is true and the safe
        // call skips startLocate, so canRefresh stays false until onStop.
        if (CarApplication.INSTANCE?.locationManager?.cityInfoEntity == null) {
            canRefresh = false
            CarApplication.INSTANCE?.locationManager?.startLocate(context, netController, object : OnCityInfoCallback {
                override fun onCityInfo(bdLocation: BDLocation, cityInfo: CityInfoEntity?) {
                    canRefresh = true
                    this@VehicleFragment.bdLocation = bdLocation
                    this@VehicleFragment.cityInfo = cityInfo
                    getExperienceList()
                }
            })
        } else {
            bdLocation = CarApplication.INSTANCE?.locationManager?.bdLocation
            cityInfo = CarApplication.INSTANCE?.locationManager?.cityInfoEntity
            getExperienceList()
        }
    }

    /**
     * 获取车辆数据
     * */
    private fun getData() {
        // In UAT the bound-car list request is skipped and car data is fetched directly.
        if (BaseEnvironment.IS_UAT) {
            getCarData()
        } else {
            carViewModel.getBindCarList()
        }
    }

    private fun getCarData() {
        netController.getData(CarDataApi(), null, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                data?.getDataObject(VehicleEntity::class.java)?.let {
                    val fragment = childFragmentManager.beginTransaction()
                    // The order of checks decides the view: a non-empty default VIN wins, then a
                    // non-null wish, then the no-car view. For example, VIN "" and wish null give
                    // noCarFragment with the response's sf5ImageKey.
                    val target = if (!TextUtils.isEmpty(CarManager.getDefaultVin())) hasCarFragment
                    else if (it.wish != null) VehicleWishFragment().apply {
                        val bundle = Bundle()
                        bundle.putSerializable("wish", it.wish)
                        arguments = bundle
                    }
                    else {
                        noCarFragment.sf5ImageKey = it.sf5ImageKey
                        noCarFragment
                    }
                    // commitAllowingStateLoss does not throw if the response arrives after state
                    // is saved, but the replacement may then be lost on restore.
                    fragment.replace(R.id.vehicle_top_layout, target, "vehicle")
                    fragment.commitAllowingStateLoss()
                    binding.bankingLayout.visibility = View.VISIBLE
                    initBankingAndInsure()
                    // Chaining here means the experience list loads only after a parsed vehicle
                    // response.
                    getCityInfo()
                    showLoading = false
                }
            }
        }, null, showLoading)
    }

    /**
     * 获取体验中心列表数据
     * */
    private fun getExperienceList() {
        val map = mutableMapOf<String, String>()
        // Sends an empty cityCode when the city is unknown; lat and lng are added only when a
        // location exists.
        map["cityCode"] = cityInfo?.cityCode ?: ""
        bdLocation?.let {
            map["lat"] = it.latitude.toString()
            map["lng"] = it.longitude.toString()
        }
        netController.getListData(ExperienceSuggestListApi(), map, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val list = data?.getDataList(ExperienceEntity::class.java)
                adapter?.setList(list)
                // The section is hidden when the list is null or empty.
                binding.experienceLayout.visibility = if (ZZValidator.isNotEmpty(list)) View.VISIBLE else View.GONE
            }
        }, true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.all_experience_textView -> {
                startActivity(Intent(requireContext(), CarExperiencingCenterActivity::class.java).also {
                    // These values come from the last location result and are null if none has
                    // arrived yet.
                    it.putExtra("cityCode", cityInfo?.cityCode)
                    it.putExtra("lat", bdLocation?.latitude)
                    it.putExtra("lng", bdLocation?.longitude)
                })
            }
            R.id.introduce_layout -> {
                activity?.let {
                    UmengEventUtil.eventObject(StatEvent.金融计算器入口)
                    InnerBrowser.loadUrl(it, H5UrlUtil.FINANCIAL_CALCULATOR)
                }
            }
            R.id.assessing_layout -> {
                activity?.let {
                    UmengEventUtil.eventObject(StatEvent.贷款资质评估入口)
                    WechatUtil.openMini(it, MINI_PATH)
                }
            }
            R.id.d_tree_vr -> {
                activity?.let {
                    InnerBrowser.loadUrl(it, getVr3DUrl())
                }
            }
            R.id.btn_see_detail -> {
                //跳转到SF5详情页面
                UmengEventUtil.eventObject(StatEvent.了解SF5详情)
                activity?.let {
                    // Skips opening the page when the host activity is already finishing or
                    // destroyed.
                    if (!it.isDestroyed && !it.isFinishing)
                        ZZWebActivity.startActivity(it, "SF5详情", "https://admin.vehicle-app.example/h5/sf5.html", "", null, "url")
                }
            }
            R.id.btn_test_drive -> {
                //跳转到预约试驾页面
                UmengEventUtil.eventObject(StatEvent.打开预约试驾页面, "车辆模块")
                UmengEventUtil.eventObject(StatEvent.点击预约试驾, "车辆模块")
                startActivity(Intent(requireContext(), TestDriveActivity::class.java))
            }
        }
    }

    /**
     * 资质评估H5的地址
     * */
    private fun getAssessingUrl(): String {
        // The user's phone is AES-encrypted and then URL-encoded into the thirdInfo query
        // parameter; with no user or phone, data is null.
        val data = UserManager.getUser()?.phone?.let {
            EncryptUtils.encryptByAES(it, "AES_KEY_PLACEHOLDER")
        }
        return "https://uat.partner-bank.example/car/index.html#/entryPage?thirdInfo=${URLEncoder.encode(data, "UTF-8")}"
    }

    /**
     * 3D vr的地址
     * */
    private fun getVr3DUrl(): String {
        var address = ""
        try {
            // Any exception while reading the config leaves the address empty.
            address = CustomValue.getAll?.h5url?.car3dVR ?: ""
        } catch (e: Exception) {
        }
        // A non-empty path such as "/vr" becomes H5_HOST + "/vr?titlebar_mode=2&full_screen=true";
        // an empty one is returned as "".
        return if (!ZZValidator.isEmpty(address)) BaseEnvironment.H5_HOST + address + "?titlebar_mode=2&full_screen=true"
        else address
    }

    private fun initBankingAndInsure() {
        try {
            // Reads the cached custom values; missing texts show as "", and exceptions are only
            // logged, so getCarData still goes on to getCityInfo.
            val car = CustomValue.get?.car
            val assessImage = car?.ziZhiImage
            val assessText = car?.ziZhiText

            val introduceImage = car?.calculatorsImage
            val introduceText = car?.calculatorsText

            binding.txtIntroduce.text = introduceText ?: ""
            binding.txtAssess.text = assessText ?: ""

            ImageLoader.loadCornerImageCenterCrop(requireContext(), binding.imgIntroduce, introduceImage, 4F, R.mipmap.icon_default_big)
            ImageLoader.loadCornerImageCenterCrop(requireContext(), binding.imgAssess, assessImage, 4F, R.mipmap.icon_default_big)
            val carInsureUrl = car?.carInsureUrl
            // The insurance row shows only when carInsureUrl is non-empty.
            binding.insureLayout.visibility = if (TextUtils.isEmpty(carInsureUrl)) View.GONE else View.VISIBLE
            // The listener captures the URL from this call and is set again on each parsed vehicle
            // response.
            binding.insureLayout.setOnClickListener(object : OnShakeClickListener() {
                override fun onControlClick(view: View) {
                    carInsureUrl?.let {
                        InnerBrowser.loadUrl(requireContext(), BaseEnvironment.H5_HOST + it)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCustomValue() {
        val param = mutableMapOf<String, String>()
        param.put("name", "appConfigure1")
        netController.getData(CustomValueApi(), param, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val entityStr = data?.getDataString()
                entityStr?.let {
                    try {
                        // Every newline and space is removed before parsing, including any inside
                        // values; the entity is then re-serialized and stored. A parse failure is
                        // logged and leaves the stored value unchanged.
                        val entity = Gson().fromJson(entityStr.replace("\n", "").replace(" ", ""), CustomValueEntity::class.java);
                        entity?.let {
                            SPUtils.getInstance().put("seres_custom_value", Gson().toJson(entity))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }, null, false)
    }

    companion object{
        /**
         * The path passed to WechatUtil.openMini when the assessment entry is clicked.
         */
        const val MINI_PATH = "pages/index/index?appId=1002&brandId=20001";
    }
}
