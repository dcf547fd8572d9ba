/*
 * Collects a test-drive request (phone, optional name, province and city, and a chosen store),
 * submits it, and on success opens the success screen and closes itself. The province list is
 * fetched once into addressAdapter and addressPicker. The city picker, the store-screen result and
 * the location lookup all write the shared provinceCode, cityCode and cityName fields, and
 * testDrive later reads them, so whichever source wrote last wins. A keyboard height provider
 * lifts the edit panel above the soft keyboard while the activity is resumed, and a looping
 * background video plays until destroy.
 */
package cn.solsarix.vehicle

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.InputFilter
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import cn.elbedor.ui.activity.controller.OnFailedListener
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.view.AddressPicker
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.KeyboardHeightObserver
import cn.elbedor.zzkit.KeyboardHeightProvider
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.qqtheme.framework.picker.DatePicker
import cn.solsarix.CarApplication
import cn.solsarix.api.CustomValueApi
import cn.solsarix.api.ProvinceCityApi
import cn.solsarix.api.TestDriveApi
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.R
import cn.solsarix.car.databinding.CarActivityTestDriveBinding
import cn.solsarix.entity.AreaEntity
import cn.solsarix.entity.CityInfoEntity
import cn.solsarix.entity.ExperienceEntity
import cn.solsarix.entity.LotteryEntryEntity
import cn.solsarix.find.ActivityWebActivity
import cn.solsarix.home.OnCityInfoCallback
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.OneKeyUtil
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.SpanUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.m7.imkfsdk.utils.RegexUtils
import java.util.LinkedHashMap

/**
 * Implements KeyboardHeightObserver so the provider created in initViews can report keyboard
 * height changes back to onKeyboardHeightChanged.
 */
class TestDriveActivity : BaseActivity(), KeyboardHeightObserver {
    lateinit var viewBinding : CarActivityTestDriveBinding

    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var adPlayer: SimpleExoPlayer? = null

    override fun getContentView(): View {
        viewBinding = CarActivityTestDriveBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    var addressAdapter : NetAddressAdapter? = null
    var addressPicker : AddressPicker? = null
    var datePicker : DatePicker? = null

    /**
     * The picker, the store result and getDefaultCity all write these fields; cityCode and
     * cityName are also passed to the store screen as its starting city.
     */
    var provinceCode:String? = null
    var cityCode :String? = null
    var cityName :String? = null
    override fun setStatusBar() {
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
    }

    /**
     * Set only from the store screen's result; its dealerCode is the only store value sent with
     * the request.
     */
    var storeInfo: ExperienceEntity? = null
    var lotteryEntry: LotteryEntryEntity? = null

    //软键盘弹出后监听器
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        println("onKeyboardHeightChanged in pixels: $height")
        // A positive height animates the panel's bottom margin from 0 to height minus 36dp over
        // 200 ms. For example, an 800px keyboard at density 3 gives 800 - 108 = 692px. Focus is
        // read before the animation and restored after the next layout, so the name field keeps
        // focus if it had it, and any other case ends with focus on the phone field.
        if(height > 0){
            val params = viewBinding.editPanel.layoutParams as ConstraintLayout.LayoutParams
            val distance = height - UIUtils.dip2px(this, 36f)
            val valueAnimator = ValueAnimator.ofFloat(0f,1f)
            valueAnimator.duration = 200
            val hasFocus = viewBinding.editName.hasFocus()
            valueAnimator.addUpdateListener {
                val value = it.animatedValue as Float
                params.bottomMargin = (distance*value).toInt()
                viewBinding.editPanel.layoutParams = params
            }
            valueAnimator.start()

            viewBinding.constraintLayout.post { 
                if(hasFocus){
                    viewBinding.editName.requestFocus()
                }else{
                    viewBinding.editPhone.requestFocus()
                }
            }
        }else{
            // When the keyboard closes, the margin drops back to 0 at once, without animation.
            val params = viewBinding.editPanel.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = 0
            viewBinding.editPanel.layoutParams = params
        }
    }
    /**
     * AndroidX requires activity-result launchers to be registered before the activity is started,
     * so registration happens in initViews rather than in the click handler.
     */
    private var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    override fun initViews() {
        hideTitleBar()
        keyboardHeightProvider = KeyboardHeightProvider(this)
        viewBinding.constraintLayout.post { 
            keyboardHeightProvider?.start()
        }

        val params = viewBinding.layoutTitlePanel.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = UIUtils.getStatusBarHeight(this)
        viewBinding.layoutTitlePanel.layoutParams = params

        viewBinding.btnBack.setOnClickListener {
            finish()
        }
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // If addressAdapter is still null (the province list is not loaded or came back
                // empty), only the store name is shown, and the province and city fields keep
                // their old values.
                if (null != it.data) {
                    //填写体验店信息
                    storeInfo = it.data!!.getSerializableExtra("store") as ExperienceEntity
                    viewBinding.editShop.text = storeInfo?.getName()

                    if (null == addressAdapter) {
                        return@registerForActivityResult
                    }
                    // cityCode is overwritten before the province lookup, so if no province
                    // matches, cityCode changes while provinceCode and the city text keep their
                    // previous values.
                    cityCode = storeInfo!!.cityCode
                    //根据城市编码获取省、市信息
                    val provinceEntity = addressAdapter!!.getProvinceInfo(cityCode?:"")
                    if (provinceEntity != null) {
                        provinceCode = provinceEntity.code
                        val cityEntity: AreaEntity? =
                            provinceEntity.children?.firstOrNull({ it.code == cityCode })
                        var city = cityEntity?.name
                        // If the city name is empty or is one of the three listed names, only the
                        // province name is shown and it becomes cityName. Otherwise the text reads
                        // "Province-City".
                        viewBinding.editCity.text = if (!ZZValidator.isEmpty(city)
                            && city != "直辖市" && city != "县" && city != "市辖区"
                        ) {
                            cityName = city
                            "${provinceEntity.getName()}-${city}"
                        }else{
                            cityName = provinceEntity.name
                            provinceEntity.name
                        }
                    }
                }
            }
        // The click span with an empty handler only colours the asterisk red; tapping it does
        // nothing.
        viewBinding.txtPhone.text = SpanUtils.with(viewBinding.txtPhone)
            .append("手 机 号").append("*")
            .setClickSpan(Color.parseColor("#FF3938"), false) {

            }
            .append("：")
            .create()

        viewBinding.editShop.setOnClickListener {
            val intent = Intent(this, TestDriveStoreActivity1::class.java)
            intent.putExtra("city_code", cityCode)
            intent.putExtra("city_name", cityName)
            registerForActivityResult?.launch(intent)
        }

        // The video comes from a raw resource and loops forever; onDestroy releases the player.
        adPlayer = SimpleExoPlayer.Builder(this).build()
        adPlayer!!.repeatMode = Player.REPEAT_MODE_ALL
        adPlayer!!.setMediaItem(MediaItem.fromUri(Uri.parse("android.resource://$packageName/${R.raw.test_drive_bg_dance}")))
        adPlayer!!.prepare()
        adPlayer!!.play()
        viewBinding.playerAdView.player = adPlayer

        // Shows the picker, first fetching the province list if it has not been built yet.
        viewBinding.editCity.setOnClickListener {
            getProvinceAndCity(true)
        }


        viewBinding.btnCommit.setOnClickListener {
            if (!checkParam()) {
                return@setOnClickListener
            }
            testDrive()
        }
        val user = UserManager.getUser()
        // Pre-fills the phone field from the logged-in user; with no user the field stays empty.
        viewBinding.editPhone.setText(user?.getPhone())
        // The filter tests only the inserted text. Returning "" drops that whole chunk (an entire
        // paste, not just the bad characters), while null keeps the input as typed.
        viewBinding.editName.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                if (!RegexUtils.isValidNoNumUserName(source.toString())) "" else null
            }
        )

        // Logged-in users open a web page whose URL has their token formatted in; everyone else is
        // sent to login. isLotteryOpen controls whether this view is visible.
        viewBinding.txtDriverTestGift.setOnClickListener {
            if (ZZUserHelper.isLogin()) {
                ActivityWebActivity.openActivity(it.context,String.format(H5UrlUtil.TEST_DRIVING_LOTTERY_ACTIVITY, UserManager.getUser()?.token))
            } else{
                OneKeyUtil.startToLogin(it.context)
            }
        }
    }

    /**
     * Loads the province list without showing the picker, fills the city from location, and asks
     * whether the lottery link should appear.
     */
    override fun initData() {
        getProvinceAndCity(false)
        getDefaultCity()
        isLotteryOpen()
    }

    /**
     * The observer is attached only while the activity is resumed, so keyboard callbacks never
     * reach a paused activity's layout.
     */
    override fun onPause() {
        super.onPause()
        keyboardHeightProvider?.setKeyboardHeightObserver(null)
    }

    /**
     * Releases the player and closes the keyboard provider; both were created in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        adPlayer?.release()
        keyboardHeightProvider?.close()
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider?.setKeyboardHeightObserver(this@TestDriveActivity)
    }

    /**
     * Holds the located city. Only its name is copied into cityName; no code is taken from it.
     */
    var cityInfo: CityInfoEntity? = null

    private fun testDrive() {
        // Name, provinceCode and cityCode are added only when non-empty, and phone is always sent.
        // A selected store without a dealerCode sends an empty dealerCode.
        val params = LinkedHashMap<String, String>()

        if (!ZZValidator.isEmpty(viewBinding.editName.getText().toString())) {
            params["name"] = viewBinding.editName.getText().toString()
        }
        params["phone"] = viewBinding.editPhone.getText().toString()
        if (!provinceCode.isNullOrEmpty()) {
            params["provinceCode"] = provinceCode!!
        }
        if (!cityCode.isNullOrEmpty()) {
            params["cityCode"] = cityCode!!
        }
        if(storeInfo != null ){
            params["dealerCode"] = storeInfo!!.dealerCode ?: ""
        }
        // Success records the event, opens the success screen and finishes this one. Failure only
        // records the event with its message.
        netController.getData(TestDriveApi(), params, OnSuccessListener { message, zzData ->
            UmengEventUtil.eventObject(StatEvent.试驾信息输入, true, message ?: "")
            startActivity(Intent(this, TestDriveSuccessActivity::class.java))
            finish()
        }, OnFailedListener { message, zzData -> UmengEventUtil.eventObject(StatEvent.试驾信息输入, false, message ?: "") })
    }

    /**
     * Phone must be non-empty and at least 11 characters; only length is checked, so a
     * 12-character entry passes. Name is optional and is matched against the regex only when
     * filled in.
     */
    private fun checkParam(): Boolean {
        if (ZZValidator.isEmpty(viewBinding.editPhone.getText().toString())) {
            ZZToast.showInfo("请输入手机号")
            return false
        }
        if (viewBinding.editPhone.getText().toString().length < 11) {
            ZZToast.showInfo("请输入正确的手机号")
            return false
        }
        if (!ZZValidator.isEmpty(viewBinding.editName.getText().toString())) {
            if (!RegexUtils.isValidNoNumUserName(viewBinding.editName.getText().toString())) {
                ZZToast.showInfo("请填写正确姓名")
                return false
            }
        }
        return true
    }


    //获取省市列表，needShowPicker 为 true 时弹出选择器
    private fun getProvinceAndCity(needShowPicker: Boolean) {
        // Once the picker exists, later calls never refetch. If the fetch returns an empty list,
        // addressPicker stays null, so the next call fetches again.
        if (addressPicker != null) {
            if (needShowPicker) {
                addressPicker!!.show()
            }
            return
        }
        netController.getData(ProvinceCityApi(), null, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val provinceList = data?.getDataList(AreaEntity::class.java)
                if (ZZValidator.isNotEmpty(provinceList)) {
                    addressAdapter = NetAddressAdapter(provinceList!!)
                    addressPicker = AddressPicker(this@TestDriveActivity, addressAdapter!!)
                    addressPicker!!.setOnDatePickListener(object : AddressPicker.OnProvinceCityPickListener {
                        override fun onAddressPicked(province: String, city: String) {
                            // An empty province or city is rejected with a toast, and the
                            // displayed text and codes stay unchanged.
                            if (ZZValidator.isEmpty(province) || ZZValidator.isEmpty(city)) {
                                ZZToast.showInfo("暂不支持该城市，请选择其他城市")
                                return
                            }

                            run {
                                viewBinding.editCity.text =
                                    if (!ZZValidator.isEmpty(city)
                                        && city != "直辖市" && city != "县" && city != "市辖区"
                                    ) {
                                        cityName = city
                                        "${province}-${city}"
                                    }else{
                                        cityName=province
                                        province
                                    }
                            }
                            // Codes are looked up by display name. An unknown province yields "",
                            // and the city lookup then runs with that empty province code.
                            provinceCode = addressAdapter?.getProvinceByName(province) ?: ""
                            cityCode =
                                addressAdapter?.getCityByName(provinceCode ?: "", city) ?: ""

                        }
                    })
                    if (needShowPicker) {
                        addressPicker!!.show()
                    }
                }
            }

        }, null, needShowPicker)
    }

    //获取定位城市
    private fun getDefaultCity() {
        // Starts locating only when the application has no cached city. The callback stores
        // cityInfo and cityName but does not change editCity.
        if (CarApplication.INSTANCE?.locationManager?.cityInfoEntity == null) {
            CarApplication.INSTANCE?.locationManager?.startLocate(this, netController, object : OnCityInfoCallback {
                override fun onCityInfo(bdLocation: BDLocation, cityInfo: CityInfoEntity?) {
                    this@TestDriveActivity.cityInfo = cityInfo
                    cityName = cityInfo?.cityName
                }
            })
        } else if (cityInfo == null) {
            cityInfo = CarApplication.INSTANCE?.locationManager?.cityInfoEntity
            cityName = cityInfo?.cityName


        }
        // Sets the text from cityInfo as it stands when this method runs, which is null while
        // location is still in progress.
        viewBinding.editCity.text = cityInfo?.cityName
    }

    private fun isLotteryOpen(){
        val params = mutableMapOf<String, String>()
        params["name"] = "tryDrivingShowLottery20210915"
        // Asks for one named custom value. The link is shown only when the returned string equals
        // "show". Null data leaves visibility unchanged, and failures are ignored.
        netController.getNoAgencyData(CustomValueApi(), params, object:IApiResult{
            override fun succeed(message: String?, data: ZZData?) {
                data?.getDataString()?.apply {
                    viewBinding.txtDriverTestGift.visibility = if(this == "show"){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }
            }

            override fun failed(reason: String, message: String?, data: ZZData?) {
            }

        },false)
    }
}
