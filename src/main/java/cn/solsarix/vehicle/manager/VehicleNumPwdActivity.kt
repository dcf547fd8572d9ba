/*
 * Lets the user change a vehicle's six-digit numeric password. Save checks the old, new and
 * repeated entries in order and stops at the first problem with a toast. Only when all checks pass
 * is one change request sent, and a successful reply shows the server message and closes the
 * screen.
 */
package cn.solsarix.vehicle.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.utils.PasswordUtil
import cn.solsarix.databinding.ActivityVehicleNumPwdBinding
import cn.solsarix.vehicle.manager.api.ChangePasswordApi

class VehicleNumPwdActivity : ZZTitleActivity<ActivityVehicleNumPwdBinding>() {

  var vin: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_vehicle_num_pwd)
    setTitleText("修改数字密码")
    // Null when started without the extra; changePassword then falls back to the default VIN.
    vin = intent?.getStringExtra("vin")

    binding.saveTextView.setOnClickListener {
      updateCtrlPwd()
    }
  }

  private fun updateCtrlPwd() {
    // Each field is checked for emptiness and then minimum length, so 5 characters fail and 7
    // pass.
    var input = getOldInput()
    if (TextUtils.isEmpty(input)) {
      ZZToast.showInfo("请输入原密码")
      return
    } else if (input.length < 6) {
      ZZToast.showInfo("请输入6位数字密码")
      return
    }
    // input now holds the new password, so the match check below compares the repeat with it, not
    // with the old one.
    input = getNewInput()
    if (TextUtils.isEmpty(input)) {
      ZZToast.showInfo("请输入新密码")
      return
    } else if (input.length < 6) {
      ZZToast.showInfo("请输入6位数字密码")
      return
    }

    val input2 = getReNewInput()
    if (TextUtils.isEmpty(input2)) {
      ZZToast.showInfo("请再次输入新密码")
      return
    } else if (input2.length < 6) {
      ZZToast.showInfo("请再次输入6位数字密码")
      return
    }

    if (input2 != input) {
      ZZToast.showInfo("新密码填写不一致")
      return
    }
    changePassword()
  }

  private fun getOldInput(): String {
    // Trimming drops leading and trailing spaces and control characters, so " 123456 " counts as
    // six.
    return binding.oldPwdEditText.text.toString().trim { it <= ' ' }
  }

  private fun getNewInput(): String {
    return binding.newPwdEditText.text.toString().trim { it <= ' ' }
  }

  private fun getReNewInput(): String {
    return binding.repeatPwdEditText.text.toString().trim { it <= ' ' }
  }

  private fun changePassword() {
    val params = LinkedHashMap<String, String>()
    params["vin"] = vin ?: CarManager.getDefaultVin()
    val pwd = PasswordUtil.toPassword(getNewInput())
    val oldPwd = PasswordUtil.toPassword(getOldInput())
    params["oldPassword"] = oldPwd
    params["password"] = pwd
    // Both new-password slots get the same converted value because the entries already matched.
    params["rePassword"] = pwd
    params["passwordType"] = "2"
    params["userId"] = UserManager.getUserId().toString()
    netController.getData(
      ChangePasswordApi(),
      params,
      object : OnSuccessListener {
        override fun succeed(message: String?, data: ZZData?) {
          ZZToast.showOk(message)
          finish()
        }
      }
    )
  }

  companion object {

    /**
     * 车辆数字密码修改
     */
    @JvmStatic
    fun openActivity(context: Context, vin: String) {
      val intent = Intent(context, VehicleNumPwdActivity::class.java)
      intent.putExtra("vin", vin)
      context.startActivity(intent)
    }
  }
}
