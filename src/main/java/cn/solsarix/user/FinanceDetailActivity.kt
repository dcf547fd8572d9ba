/*
 * Shows the detail of one finance inquiry, chosen by an inquiry number passed in the launching
 * Intent. openActivity stores the number under the "inquiryNo" extra, and onCreate then reads it
 * back and sets the title. It then requests the detail with the stored user's cloud token. The
 * success callback parses a FinanceEntity and fills the bound views from it.
 */
package cn.solsarix.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ZZConfig
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.FinanceDetailApi
import cn.solsarix.databinding.ActivityFinanceDetailBinding
import cn.solsarix.entity.FinanceEntity

class FinanceDetailActivity : ZZTitleActivity<ActivityFinanceDetailBinding>() {

    companion object {
        /**
         * Starts this screen from any Context. The "inquiryNo" key must match the key that
         * initView reads back.
         */
        fun openActivity(context: Context, inquiryNo: String) {
            val intent = Intent(context, FinanceDetailActivity::class.java)
            intent.putExtra("inquiryNo", inquiryNo)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null if the extra is absent, and the request then sends an empty string.
     */
    var inquiryNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finance_detail)
        initView()
    }

    private fun initView() {
        inquiryNo = intent?.getStringExtra("inquiryNo")
        setTitleText("贷款资质详情")
        getFinanceDetail()
    }

    /**
     * A null entity leaves every view as it was.
     */
    private fun updateView(finance: FinanceEntity?) {
        finance?.let {
            binding.run {
                nameTextView.text = it.customerName
                phoneTextView.text = it.customerPhone
                loanBankTextView.text = it.sourceName ?: "东风汽车财务有限公司"    //  贷款机构
                trialOrderTextView.text = it.inquiryNo
                // A missing creation time falls back to the current time, so the field shows today's
                // date instead of staying blank; a missing assessment time leaves its field blank.
                applyTimeTextView.text = ZZDate.getYearMonDay(it.creationTime?:System.currentTimeMillis())
                assessTimeTextView.text = it.inquiryAdoptTime?.let { t -> ZZDate.getYearMonDay(t) } ?: ""

                // Codes 10 and 20 get their own labels. Any other code, including null, shows the
                // third label.
                inquiryStatusTextView.text = when(it.inquiryStatus) {
                    10 -> "不符合"
                    20 -> "符合"
                    else -> "审核中"
                }

                // The address is ZZConfig.HOST followed directly by qrCodeUrl, with no separator
                // added between them.
                val url = "${ZZConfig.HOST}${it.qrCodeUrl}"
                ZZWebImage.display(imgQrCode, url)
            }
        }
    }

    private fun getFinanceDetail(){
        val params = mutableMapOf<String, String>()
        // Missing values are sent as empty strings instead of being left out of the map.
        params["inquiryNo"] = inquiryNo ?: ""
        params["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        netController.getData(FinanceDetailApi(), params, object : OnSuccessListener{

            // Only a success listener is registered, so the views change only when this callback
            // runs.
            override fun succeed(message: String?, data: ZZData?) {
                val entity = data?.getDataObject(FinanceEntity::class.java)
                updateView(entity)
            }
        })
    }
}
