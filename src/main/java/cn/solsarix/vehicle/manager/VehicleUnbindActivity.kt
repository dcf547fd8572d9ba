/*
 * Collects the owner's ID type, ID number and unbind reason for one vehicle, then submits an
 * unbind request. openActivity passes the vehicle entity as an extra, and initView reads its vin
 * and operator from it. Every click goes through onClick. The ID type list is fetched on the first
 * tap and kept, together with its picker. The reason picker is built from a string array. submit
 * validates the input, then requestUnbind sends it and closes the screen on success.
 */
package cn.solsarix.vehicle.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.view.TextPicker
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.car.entity.VehicleInfoRespEntity
import cn.solsarix.databinding.ActivityVehicleUnbindBinding
import cn.solsarix.entity.UserIdTypeRespEntity
import cn.solsarix.vehicle.manager.api.VehicleIdTypeApi
import cn.solsarix.vehicle.manager.api.VehicleUnbindApi
import com.blankj.utilcode.util.ColorUtils
import java.util.LinkedHashMap

/**
 * 车辆解绑
 */
class VehicleUnbindActivity : ZZTitleActivity<ActivityVehicleUnbindBinding>(), View.OnClickListener {

    companion object {
        /**
         * The extra key "vehicle_info" must match the key read in initView.
         */
        fun openActivity(context: Context, info: VehicleInfoRespEntity) {
            context.startActivity(Intent(context, VehicleUnbindActivity::class.java).apply {
                this.putExtra("vehicle_info", info)
            })
        }
    }

    /**
     * Set once in initView from the passed vehicle entity, and sent unchanged as the vin
     * parameter.
     */
    var mCurrentVin: String? = null
    var idTypeList: List<UserIdTypeRespEntity>? = null
    var idTypePicker: TextPicker? = null
    /**
     * Holds the `val` of the chosen ID type. It stays null until the user picks one in the ID type
     * picker.
     */
    var certificateCode: String? = null
    var reasonPicker: TextPicker? = null
    /**
     * Holds the reason code chosen in the reason picker, and stays null until a choice is made.
     */
    var reasonType: Int? = null
    var operator: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_unbind)
        initView()
    }


    private fun initView() {
        setTitleText("车辆解绑")
        // The non-null cast means the activity must be started with a "vehicle_info" extra, for
        // example through openActivity.
        val vehicleInfoRespEntity = intent?.getSerializableExtra("vehicle_info") as VehicleInfoRespEntity
        mCurrentVin = vehicleInfoRespEntity.vin
        operator = vehicleInfoRespEntity.operator
        getFunctionTextView().apply {
            setTextColor(ColorUtils.getColor(R.color.theme_blue))
            setText("提交")
            // The cast makes the title's function text view reuse onClick, where it is matched by
            // R.id.function_textView.
            this.setOnClickListener(this@VehicleUnbindActivity as View.OnClickListener)
        }
        binding.idTypeTextView.setOnClickListener(this)
        binding.unbindReasonTextView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.function_textView -> {
                // 判断输入内容是否完整
                submit()
            }
            R.id.id_type_textView -> { // 证件类型
                // 证件类型列表已加载则直接显示,否则网络请求
                getIdTypeList()
            }
            R.id.unbind_reason_textView -> { // 解绑原因
                // The picker is built on the first tap only. Later taps just show the same
                // instance.
                if (reasonPicker == null) {
                    resources?.getStringArray(R.array.unbind_reason)?.let { reasons ->
                        reasonPicker = TextPicker(this, reasons).apply {
                            this.setOnComplete(object : TextPicker.OnComplete {
                                override fun onComplete(index: Int, option: String) {
                                    binding.unbindReasonTextView.setText(option)
                                    // Maps the picker position to the reason code the server
                                    // receives. For example, the fourth option (index 3) gives 9,
                                    // not 4. Any other index leaves reasonType unchanged.
                                    when (index) {
                                        0 -> {
                                            reasonType = 1
                                        }
                                        1 -> {
                                            reasonType = 2
                                        }
                                        2 -> {
                                            reasonType = 3
                                        }
                                        3 -> {
                                            reasonType = 9
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
                reasonPicker?.show()
            }
        }
    }

    /**
     * 判断输入数据是否完整
     */
    private fun submit() {
        // Checks run in order, and only the first failing one shows a toast. A null reasonType
        // counts as 0, meaning not chosen. The description field is optional.
        when {
            ZZValidator.isEmpty(certificateCode) -> {
                ZZToast.showInfo("请选择证件类型")
            }
            ZZValidator.isEmpty(binding.idNumEditText.text.toString()) -> {
                ZZToast.showInfo("请输入证件号码")
            }
            (reasonType ?: 0) == 0 -> {
                ZZToast.showInfo("请选择解绑原因")
            }
            else -> {
                // 请求解绑接口
                requestUnbind()
            }
        }
    }


    private fun requestUnbind() {
        netController.getData(VehicleUnbindApi(), LinkedHashMap<String, String>().apply {
            // Null values fall back to empty strings. submit has already checked certificateCode
            // and reasonType before this call.
            this["vin"] = mCurrentVin ?: ""
            this["ownercerttype"] = certificateCode ?: ""
            this["ownercertid"] = binding.idNumEditText.text.toString()
            this["reason"] = "${reasonType ?: 9}" // 解绑原因
            this["description"] = binding.unbindDescribeEditText.text.toString()
            this["operator"] = operator ?: ""
        }, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                ZZToast.showOk(message)
                finish()
            }
        })
    }

    private fun getIdTypeList() {
        // A null idTypeList means no list has loaded yet, so each tap requests it again until a
        // successful response sets it.
        if (idTypeList == null) {
            netController.getData(VehicleIdTypeApi(), null, object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    idTypeList = data?.getDataList(UserIdTypeRespEntity::class.java)
                    idTypeList?.let {
                        // Picker labels come from each entity's name in list order, so the picked
                        // index maps back to the same entity's `val`.
                        idTypePicker = TextPicker(this@VehicleUnbindActivity, it.map { it.name }.toTypedArray())
                        idTypePicker!!.setOnComplete(object : TextPicker.OnComplete {
                            override fun onComplete(index: Int, option: String) {
                                binding.idTypeTextView.setText(option)
                                certificateCode = idTypeList!![index].`val`
                            }
                        })
                        idTypePicker!!.show()
                    }
                }
            })
        } else {
            // The list is already cached, so this only shows the existing picker.
            idTypePicker?.show()
        }
    }
}
