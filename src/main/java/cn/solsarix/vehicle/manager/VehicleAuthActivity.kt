/*
 * Collects a vehicle owner's real-name details and two ID photos, then hands them to face
 * verification. The vehicle's VIN arrives in the intent extra that openActivity writes. Clicks go
 * through onClick to the ID-type picker, the photo chooser, or the checks in next. Chosen photos
 * come back as TResult events over EventBus, which is registered in onCreate and unregistered in
 * onDestroy, and fill fontPhoto and backPhoto. Once every check passes and the record-audio
 * permission is held, createParams builds the form map, and FaceVerifyActivity opens with it and
 * both photo paths.
 */
package cn.solsarix.vehicle.manager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cn.elbedor.ui.activity.TResult
import cn.elbedor.ui.activity.ZZChooseActivity
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.ui.view.TextPicker
import cn.elbedor.zzkit.ZZDevice
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.car.entity.VehicleInfoRespEntity
import cn.solsarix.databinding.ActivityVehicleAuthBinding
import cn.solsarix.entity.UserIdTypeRespEntity
import cn.solsarix.vehicle.manager.api.VehicleIdTypeApi

import com.blankj.utilcode.util.RegexUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VehicleAuthActivity : ZZTitleActivity<ActivityVehicleAuthBinding>(), View.OnClickListener{

    var mCurrentVin:String? = null
    var idTypeList:List<UserIdTypeRespEntity>? = null
    var idTypePicker: TextPicker? = null
    /**
     * Server value of the chosen ID type, set only by the picker callback; next will not continue
     * while it is empty.
     */
    var certificateCode:String? = null

    /**
     * Local paths of the front and back photos, set by onPhotoSelect; next requires both to be
     * non-null before any launch path uses them with !!.
     */
    private var fontPhoto:String? = null
    private var backPhoto:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_auth)
        setTitleText("实名认证")
        // Registration lets onPhotoSelect receive chooser results; onDestroy undoes it.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView(){
        // Reads the entity that openActivity stored under "vehicle_info"; only its vin is kept.
        val vehicleInfo = intent?.getSerializableExtra("vehicle_info") as VehicleInfoRespEntity
        mCurrentVin = vehicleInfo.vin

        binding.idTypeTextView.setOnClickListener(this)
        binding.frontLayout.setOnClickListener(this)
        binding.backLayout.setOnClickListener(this)
        binding.commitTextView.setOnClickListener(this)
    }

    companion object{
        fun openActivity(context: Context, info: VehicleInfoRespEntity){
            val intent = Intent(context, VehicleAuthActivity::class.java)
            intent.putExtra("vehicle_info", info)
            context.startActivity(intent)
        }

        /**
         * AUTH_PHOTO tags this screen's chooser requests so onPhotoSelect ignores other TResult
         * events; TYPE_PHOTO_FRONT and TYPE_PHOTO_BACK travel as the position and pick which side
         * a result fills.
         */
        const val AUTH_PHOTO = 300
        const val TYPE_PHOTO_FRONT = 1
        const val TYPE_PHOTO_BACK = 2
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.id_type_textView -> {
                showIdTypeList()
            }
            R.id.front_layout -> {
                getIdCardPhoto(TYPE_PHOTO_FRONT)
            }
            R.id.back_layout -> {
                getIdCardPhoto(TYPE_PHOTO_BACK)
            }
            R.id.commit_textView -> {
                next()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, ID type, ID number,
     * email, front photo, back photo. An empty email passes, and a non-empty one must satisfy
     * RegexUtils.isEmail; address and phone are not checked.
     */
    private fun next(){
        if(TextUtils.isEmpty(binding.nameEditText.text.toString())){
            ZZToast.showInfo("请输入姓名")
            return
        }

        if(ZZValidator.isEmpty(certificateCode)){
            ZZToast.showInfo("请选择证件类型")
            return
        }

        if(TextUtils.isEmpty(binding.idNumEditText.text.toString())){
            ZZToast.showInfo("请输入证件号码")
            return
        }

        val email = binding.emailEditText.text.toString()
        if(!TextUtils.isEmpty(email) && !RegexUtils.isEmail(email)){
            ZZToast.showInfo("请输入正确的邮箱格式")
            return
        }

        if(fontPhoto == null){
            ZZToast.showInfo("请添加证件正面照")
            return
        }

        if(backPhoto == null){
            ZZToast.showInfo("请添加证件背面照")
            return
        }

        checkRecordAudioPermission()
    }

    /**
     * Gender is "M" when the male button is checked, otherwise "F". A null VIN or type code is
     * sent as an empty string, and linkedMapOf keeps the keys in insertion order.
     */
    private fun createParams():Map<String, String>{
        val map = linkedMapOf<String, String>()
        map["vin"] = mCurrentVin?:""
        map["deviceID"] = ZZDevice.getUuid()
        map["username"] = binding.nameEditText.text.toString()
        map["gender"] = if(binding.maleRadioButton.isChecked) "M" else "F"
        map["ownercerttype"] = certificateCode?:""
        map["ownercertid"] = binding.idNumEditText.text.toString()
        map["ownercertaddr"] = binding.addressEditText.text.toString()
        map["servnumber"] = binding.contactPhoneEditText.text.toString()
        map["email"] = binding.emailEditText.text.toString()

        return map
    }

    private fun getIdCardPhoto(type:Int){
        // Asks for one image, cropped to 1014 by 679 and compressed with the argument 300; type
        // comes back as TResult.position.
        ZZChooseActivity.builder(this, AUTH_PHOTO, type)
            .imageCount(1)
            .needCrop(true, 1014, 679)
            .needCompress(true, 300)
            .start()
    }

    /**
     * 证件类型列表
     * */
    private fun showIdTypeList(){
        // The first call fetches the list from VehicleIdTypeApi and builds the picker from the
        // entry names; later calls reuse the cached picker without a request. If the response has
        // no list, idTypeList stays null and the next tap fetches again.
        if(idTypeList == null){
            netController.getData(VehicleIdTypeApi(), null, object : OnSuccessListener{
                override fun succeed(message: String?, data: ZZData?) {
                    idTypeList = data?.getDataList(UserIdTypeRespEntity::class.java)
                    idTypeList?.let {
                        idTypePicker = TextPicker(this@VehicleAuthActivity, it.map {
                            it.name
                        }.toTypedArray())
                        idTypePicker!!.onComplete = object : TextPicker.OnComplete{
                            override fun onComplete(position: Int, option: String) {
                                binding.idTypeTextView.text = option
                                // The picker's names were mapped from idTypeList in the same
                                // order, so position selects the matching entry's value.
                                certificateCode = idTypeList!![position].getVal()
                            }
                        }
                        idTypePicker!!.show()
                    }

                }
            })
        }else{
            idTypePicker?.show()
        }
    }

    /**
     * 检查录制视频的权限
     * */
    private fun checkRecordAudioPermission(){
        // Below Android M the code skips the runtime check and opens face verification at once.
        // Otherwise, a missing RECORD_AUDIO grant leads to a request with code 200, and
        // onRequestPermissionsResult takes over.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            val permissionAudio = arrayOf(Manifest.permission.RECORD_AUDIO)
            for (permission in permissionAudio) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissionAudio, 200)
                }else{
                    FaceVerifyActivity.openActivity(this, createParams(), fontPhoto!!, backPhoto!!)
                }
            }
        }else{
            FaceVerifyActivity.openActivity(this, createParams(), fontPhoto!!, backPhoto!!)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 200) {
                // The first granted entry opens face verification and returns; each denied entry
                // before it shows a toast. With only RECORD_AUDIO requested, the result is one
                // launch or one toast.
                permissions.forEachIndexed { index, _ ->
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        FaceVerifyActivity.openActivity(this, createParams(), fontPhoto!!, backPhoto!!)
                        return
                    }
                    ZZToast.showInfo("你还没有开启录制视频的权限")
                }
            }
        }
    }

    @Subscribe
    fun onPhotoSelect(tResult: TResult){
        // Only results tagged AUTH_PHOTO are used; the first path in imagePaths is kept, shown,
        // and the placeholder text hidden.
        if(tResult.type == AUTH_PHOTO){
            when (tResult.position) {
                TYPE_PHOTO_FRONT -> {
                    fontPhoto = tResult.imagePaths!![0]
                    ZZWebImage.display(binding.frontImageView, fontPhoto)
                    binding.frontTextView.visibility = View.GONE
                }
                TYPE_PHOTO_BACK -> {
                    backPhoto = tResult.imagePaths!![0]
                    ZZWebImage.display(binding.backImageView, backPhoto)
                    binding.backTextView.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        // Back asks for confirmation first; only the "确定" button runs the normal back handling and
        // leaves.
        ZZDialogUtil.showMessageDialog(this, "", "是否退出实名认证?", "确定", object : ZZDialog.OnClickListener{
            override fun onClick(view: View) {
                super@VehicleAuthActivity.onBackPressed()
            }
        }, "取消")
    }
}
