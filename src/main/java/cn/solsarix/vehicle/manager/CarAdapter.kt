/*
 * Binds each vehicle entity into a list row showing its default flag, plate, certification state,
 * VIN and password kind, and forwards row taps to the optional managerListener. CarAdapter
 * supplies the single layout and holder. CarHolder binds its views once in initView and refills
 * them for each position in updateView.
 */
package cn.solsarix.vehicle.manager

import android.view.View
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.R
import cn.solsarix.car.entity.VehicleInfoRespEntity
import cn.solsarix.car.utils.CarManager
import cn.solsarix.databinding.ItemManagerVehicleBinding

class CarAdapter: ZZAdapter<VehicleInfoRespEntity>() {
    /**
     * Read with ?. only when a tap happens, so it can be set at any time. While it is null, taps
     * do nothing.
     */
    var managerListener: VehicleManagerListener? = null

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<VehicleInfoRespEntity> {
        return CarHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_manager_vehicle
    }

    inner class CarHolder(itemView: View) :
        ZZViewHolder<VehicleInfoRespEntity>(itemView) {
        lateinit var binding: ItemManagerVehicleBinding

        override fun initView(view: View) {
            binding = ItemManagerVehicleBinding.bind(view)
        }

        override fun updateView(position: Int, t: VehicleInfoRespEntity?) {
            if (t == null) {
                return
            }
            // Removing the old listener before isChecked is set keeps a recycled row from calling
            // setDefault while its checked state is being set in code. The listener is attached
            // again further down.
            binding.defaultRadioButton.setOnCheckedChangeListener(null)
            // The flag is compared as the string "1". Any other value, including null, shows an
            // unchecked button with an empty label.
            if (t.isDefault == "1") {
                binding.defaultRadioButton.text = "默认车辆"
                binding.defaultRadioButton.isChecked = true
            } else {
                binding.defaultRadioButton.text = ""
                binding.defaultRadioButton.isChecked = false
            }
            binding.licenseTextView.text =
                if (ZZValidator.isEmpty(t.plateNum)) "设置车牌号" else t.plateNum
            // Statuses "0" to "3" each get their own label. Any other value, including null, falls
            // back to the same label as "0".
            binding.auditStatusTextView.text = when (t.certificationStatus) {
                "0" -> "实名认证未认证"
                "1" -> "实名认证审核中"
                "2" -> "实名认证已认证"
                "3" -> "实名认证未通过"
                else -> "实名认证未认证"
            }
            binding.vinTextView.text = if (ZZValidator.isEmpty(t.vin)) "" else t.vin
            // 密码设置显示
            if (t.certificationStatus == "2") {  //认证成功才能操作
                // A passwordType of "2" shows the fingerprint or the numeric label, depending on
                // CarManager.getFingerByVin for this VIN. Any other type shows the "none" label.
                binding.passwordTypeTextView.text = if (t.passwordType == "2") {
                    if (CarManager.getFingerByVin(t.vin)) "指纹密码" else "数字密码"
                } else {
                    "无"
                }
            }

            // Only a change to checked calls setDefault. Unchecking does nothing, and other rows
            // are not changed here.
            binding.defaultRadioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    managerListener?.setDefault(t)
                }
            }
            // Each closure captures the t of this bind, so when the row is bound again its
            // handlers are replaced and point at the current item.
            binding.unbindTextView.setOnClickListener {
                managerListener?.unbind(t)
            }
            binding.licenseTextView.setOnClickListener {
                managerListener?.changeLicense(t)
            }
            binding.auditLayout.setOnClickListener {
                managerListener?.toAuth(t)
            }
            binding.passwordLayout.setOnClickListener {
                managerListener?.changePassword(t)
            }


        }
    }

}
