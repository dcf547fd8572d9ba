/*
 * Shows an upgrade-order dialog that forwards each tap to an optional UpgradeOrderListener. The
 * store and hand-over pickers are shown only when no store info or hand-over shop was passed in.
 * The upgrade button sends a pay-way code, and the dialog stays open unless the listener accepts
 * it. Without a listener, only the close button does anything.
 */
package cn.solsarix.user

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.R
import cn.solsarix.databinding.DialogSmallToBigStoreBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class UpgradeOrderDialog(context: Context, var storeInfo: String?, var handOverShop: String?) : Dialog(context, R.style.Translucent_HALF), View.OnClickListener {

    var upgradeListener: UpgradeOrderListener? = null
    var binding: DialogSmallToBigStoreBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogSmallToBigStoreBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The dialog is the screen width minus 80dp. For example, a 1080px screen at 3x density
        // gives 1080 − 240 = 840px.
        window?.attributes?.width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(80f)

        binding!!.apply {
            this.closeImageView.setOnClickListener(this@UpgradeOrderDialog)
            this.storeTextView.setOnClickListener(this@UpgradeOrderDialog)
            this.upgradeTextView.setOnClickListener(this@UpgradeOrderDialog)
            this.handOverTextView.setOnClickListener(this@UpgradeOrderDialog)
            // 仅当没有指定店铺时，才需要显示“选择店铺”UI
            this.storeTextView.visibility = if (ZZValidator.isEmpty(storeInfo)) View.VISIBLE else View.GONE
            // 当没有指定的交车店时才可以进行选择操作
            this.handOverTextView.visibility = if (!ZZValidator.isEmpty(handOverShop)) View.GONE else View.VISIBLE
        }

        // The listener is read when the show event fires, so it may be assigned after construction
        // as long as that happens before show().
        setOnShowListener {
            this.upgradeListener?.onDialogShow()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_imageView -> {
                dismiss()
            }
            R.id.store_textView -> {
                upgradeListener?.selectStore()
            }
            R.id.hand_over_textView -> {
                upgradeListener?.selectHandOverShop()
            }
            R.id.upgrade_textView -> {
                upgradeListener?.let {
                    // The code is "1" when the full radio button is checked and "2" otherwise,
                    // including when binding is null.
                    val payWay = if (binding?.fullRadioButton?.isChecked == true) {
                        "1"
                    } else {
                        "2"
                    }
                    // A false result keeps the dialog open so the user can change the choice and
                    // try again.
                    if (it.upgrade(payWay)) {
                        dismiss()
                    }
                }
            }
        }
    }

}
