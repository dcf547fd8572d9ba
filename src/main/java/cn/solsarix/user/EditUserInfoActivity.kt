/*
 * Loads the user's profile into an edit form and saves the edited fields back to the server.
 * onCreate registers with EventBus, wires the views and requests the profile; a successful
 * response fills the form and then fetches the province/city list, which builds the picker adapter
 * and turns the stored city code into a displayed name. Saving validates the form, uploads a newly
 * chosen avatar to obtain an image key when there is one, then sends every field with that key and
 * closes the screen. userInfo gates all clicks and carries the city code the picker edits, while
 * avatarPath is set only by the EventBus subscriber.
 */
package cn.solsarix.user

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.elbedor.bean.UserEntity
import cn.elbedor.ui.activity.TResult
import cn.elbedor.ui.activity.ZZChooseActivity
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.view.AddressAdapter
import cn.elbedor.ui.view.AddressPicker
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.ZZData
import cn.qqtheme.framework.picker.DatePicker
import cn.solsarix.R
import cn.solsarix.api.ImageUploadApi
import cn.solsarix.api.ProvinceCityApi
import cn.solsarix.api.UserProfileApi
import cn.solsarix.api.UserProfileUpdateApi
import cn.solsarix.databinding.ActivityEditUserInfoBinding
import cn.solsarix.entity.AreaEntity
import cn.solsarix.util.ScoreType
import cn.solsarix.util.ScoreUtil
import cn.solsarix.vehicle.NetAddressAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import java.util.Calendar

class EditUserInfoActivity : ZZTitleActivity<ActivityEditUserInfoBinding>(),
    View.OnClickListener,
    DatePicker.OnYearMonthDayPickListener, AddressPicker.OnDatePickListener {

    override fun needShowTopDivider() = false

    /**
     * Local path of an avatar chosen on this screen; when non-empty, saving uploads it first
     * instead of reusing the profile's existing image key.
     */
    var avatarPath: String? = null

    var birthdayPicker: DatePicker? = null

    var addressPicker: AddressPicker? = null

    var addressAdapter: NetAddressAdapter? = null

    /**
     * Stays null until the profile request succeeds, and onClick ignores every click until then.
     */
    var userInfo: UserEntity? = null

    /**
     * Provinces with their cities as children, as returned by ProvinceCityApi; used both for the
     * picker and for turning a city code into a name.
     */
    var areaList: List<AreaEntity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_user_info)
        // Registration is needed for onAvatarSelect to receive TResult events, and onDestroy
        // removes it again.
        EventBus.getDefault().register(this)
        initView()
        getUserProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        setTitleText("编辑资料")
        // The title bar's function text view is restyled as the save button; its clicks reach the
        // function_textView branch of onClick.
        getFunctionTextView().apply {
            val params = layoutParams
            params.height = SizeUtils.dp2px(27f)
            layoutParams = params
            text = "保存"
            setBackgroundResource(R.drawable.shape_orange_button_b2)
            SizeUtils.dp2px(16f).apply {
                setPadding(this, 0, this, 0)
            }
            setTextColor(Color.WHITE)
            setTextSize(14f)
            setOnClickListener(this@EditUserInfoActivity)
        }
        binding.apply {
            this.avatarImageView.apply {
                setOnClickListener {
                    // Asks for one image cropped to 300 by 300; onAvatarSelect, the EventBus
                    // subscriber for TResult, stores and shows the chosen path.
                    ZZChooseActivity
                        .builder(this@EditUserInfoActivity, 1)
                        .imageCount(1)
                        .needCrop(true, 300, 300)
                        .start()
                }
            }
            nicknameEditText.setMaxLength(15)
            birthdayTextView.setOnClickListener(this@EditUserInfoActivity)
            cityTextView.setOnClickListener(this@EditUserInfoActivity)
        }
    }

    override fun onClick(v: View?) {
        userInfo ?: return
        when (v?.id) {
            R.id.function_textView -> {
                // Saving needs either a new avatar or an image key already on the profile, so past
                // this check at least one of them is non-empty.
                if (ZZValidator.isEmpty(avatarPath) && ZZValidator.isEmpty(userInfo?.imageKey)) {
                    ZZToast.showInfo("请选择头像图片")
                    return
                }
                if (ZZUtil.checkInputIsEmpty(binding.nicknameEditText)) {
                    ZZToast.showInfo("请输入昵称")
                    return
                }
                if (ZZValidator.isNotEmpty(avatarPath)) {
                    uploadAvatar()
                } else {
                    // With no new avatar, the earlier check guarantees the profile's image key is
                    // non-empty, so the stored key is resent unchanged.
                    updateInfo(userInfo?.imageKey!!)
                }
            }
            R.id.birthday_textView -> {
                if (birthdayPicker == null) {
                    birthdayPicker = DatePicker(this).apply {
                        // The picker is built once and reused, so its range ends on the day it was
                        // first opened; Calendar months start at 0, so January (0) becomes 1.
                        setRangeStart(1900, 1, 1)
                        val today = Calendar.getInstance()
                        setRangeEnd(
                            today.get(Calendar.YEAR),
                            today.get(Calendar.MONTH) + 1,
                            today.get(Calendar.DAY_OF_MONTH)
                        )
                        setSelectedItem(2000, 1, 1)
                        setOnDatePickListener(this@EditUserInfoActivity)
                        val mBlack = ColorUtils.getColor(R.color.black68)
                        setCancelTextColor(mBlack)
                        val mYellow = Color.parseColor("#FF8928")
                        setTextColor(mYellow, mBlack)
                        setDividerColor(ColorUtils.getColor(R.color.black6c))
                        setSubmitTextColor(mYellow)
                        setLabelTextColor(mYellow)
                    }
                }
                birthdayPicker?.show()
            }
            R.id.city_textView -> {
                // When the area list has not loaded yet, a tap only starts the fetch and does not
                // open the picker, so the user has to tap again once the list is there.
                if (ZZValidator.isNotEmpty(areaList)) {
                    if (addressPicker == null) {
                        addressPicker = AddressPicker(this, addressAdapter as AddressAdapter<AreaEntity>)
                        addressPicker?.setOnDatePickListener(object : AddressPicker.OnProvinceCityPickListener {
                            override fun onAddressPicked(province: String, city: String) {
                                if (ZZValidator.isEmpty(province) || ZZValidator.isEmpty(city)) {
                                    ZZToast.showInfo("暂不支持该城市，请选择其他城市")
                                    return
                                }
                                // Placeholder city names of municipalities fall back to the province name
                                binding.cityTextView.text =
                                    if (ZZValidator.isEmpty(city)
                                        || city == "直辖市"
                                        || city == "县"
                                        || city == "市辖区"
                                    ) province
                                    else city
                                // The picked names are turned back into a code through the
                                // adapter, province first and then city; if the lookup yields null
                                // an empty code is stored and later sent as cityCode.
                                userInfo?.cityCode =
                                    addressAdapter?.getCityByName(addressAdapter?.getProvinceByName(province) ?: "", city) ?: ""
                            }
                        })
                    }
                    addressPicker?.show()
                } else {
                    getProvinceAndCity()
                }
            }
        }
    }

    @Subscribe
    fun onAvatarSelect(result: TResult) {
        // Only the first returned path is used, matching the single-image request made from the
        // avatar view.
        avatarPath = result.imagePaths!![0]
        ZZWebImage.display(binding.avatarImageView, avatarPath)
    }


    private fun uploadAvatar() {
        netController.uploadFile(
            api = ImageUploadApi(),
            map = null,
            fileKey = "files",
            filePaths = arrayListOf(avatarPath!!),
            onSuccessListener = object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    // The upload response holds a "value" array whose first element is taken as
                    // the new image key.
                    val list: JSONArray? = data?.getJSONArray("value")
                    val imageKey: String? = list?.get(0)?.toString()
                    if (ZZValidator.isEmpty(imageKey)) {
                        ZZToast.showError("图片上传失败")
                        return
                    }
                    updateInfo(imageKey!!)
                    // The reward call runs right after the profile update request starts, without
                    // waiting for that request's result.
                    ScoreUtil.firstReward(ScoreType.FIRST_SET_AVATAR)
                }

            }
        )
    }

    private fun updateInfo(imageKey: String) {
        // A LinkedHashMap keeps the fields in the order they are put in.
        val map = LinkedHashMap<String, String>().apply {
            this["nickname"] = binding.nicknameEditText.text.toString()
            this["signature"] = binding.signatureEditText.text.toString()
            // The male button gives "1" and any other state gives "2", the same value updateView
            // reads back as female.
            this["gender"] = if (binding.maleRadioButton.isChecked) "1" else "2"
            // Sends whatever the view shows: the profile date formatted as yyyy/MM/dd, the
            // picker's year, month and day joined by slashes, or an empty string.
            this["birthday"] = binding.birthdayTextView.text.toString()
            // Holds the profile's code unless the city picker replaced it, and falls back to an
            // empty string when null.
            this["cityCode"] = userInfo?.cityCode ?: ""
            this["imageKey"] = imageKey
        }
        netController.getData(
            api = UserProfileUpdateApi(),
            map = map,
            onSuccessListener = object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    ZZToast.showOk(msg)
                    finish()
                }
            }
        )
    }

    private fun getUserProfile() {
        netController.getData(
            api = UserProfileApi(),
            map = null,
            onSuccessListener = object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    this@EditUserInfoActivity.userInfo = data?.getDataObject(UserEntity::class.java)
                    updateView()
                }
            }
        )
    }

    /**
     * The trailing Unit makes let yield Unit, so the function returns Unit when a profile exists
     * and null otherwise.
     */
    private fun updateView() = userInfo?.let {
        ZZWebImage.display(binding.avatarImageView, ImageUrlUtil.getImageUrl(it.imageKey), R.mipmap.icon_default_avatar)
        binding.nicknameEditText.setText(it.nickname)
        binding.signatureEditText.setText(it.signature)
        // Only the female button is set here, checked for gender 2 and unchecked for any other
        // value.
        binding.femaleRadioButton.isChecked = it.gender == 2
        // A null or zero birthday is shown as empty text, so nothing from the profile is
        // formatted.
        if ((it.birthday ?: 0L) == 0L) {
            binding.birthdayTextView.text = ""
        } else {
            binding.birthdayTextView.text = ZZDate.getTime("yyyy/MM/dd", it.birthday!!)
        }
        // A single space is shown when a city code exists and empty text otherwise;
        // getProvinceAndCity later replaces it with the resolved name.
        binding.cityTextView.text = if (it.cityCode == null) "" else " "
        getProvinceAndCity()
        Unit
    }

    /**
     * Receives the date chosen in birthdayPicker and shows it as year/month/day.
     */
    override fun onDatePicked(year: String?, month: String?, day: String?) {
        binding.birthdayTextView.text = "$year/$month/$day"
    }

    private fun getProvinceAndCity() {
        netController.getData(
            api = ProvinceCityApi(),
            map = null,
            onSuccessListener = object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    // When the response has no list, the return happens before the assignment, so
                    // areaList and the adapter keep their previous values.
                    areaList = data?.getDataList(AreaEntity::class.java) ?: return
                    addressAdapter = NetAddressAdapter(areaList!!)
                    // Without a stored city code the adapter is still built, but the city text is
                    // left as it is.
                    if (userInfo?.cityCode == null) return
                    // All provinces' cities are flattened and the first one whose code matches the
                    // profile is taken; its province is then found by checking which children list
                    // contains it. For example, code X matching a city under province P gives
                    // cityEntity for X and provinceEntity P.
                    val cityEntity = areaList?.let {
                        it.flatMap {
                            it.children?.filter {
                                it.code == userInfo?.cityCode
                            } ?: listOf()
                        }
                    }?.firstOrNull()
                    val provinceEntity = areaList?.filter {
                        it.children?.contains(cityEntity) ?: false
                    }?.firstOrNull()

                    val province = provinceEntity?.name
                    val city = cityEntity?.name
                    binding.cityTextView.text =
                        if (ZZValidator.isEmpty(city) || city == "直辖市" || city == "县" || city == "市辖区")
                            province else city
                }

            }
        )
    }

}
