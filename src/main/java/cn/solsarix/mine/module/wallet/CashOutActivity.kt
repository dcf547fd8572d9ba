/*
 * Collects a payee's name, identity document, phone number and payout account, then submits a
 * cash-out request for the amount in the launching intent's "price" extra. initViews makes the
 * account-type radio group show only the chosen channel's fields and attaches two TextPickers.
 * initData observes the config LiveData, which fills those pickers and identityMap and hides
 * unsupported channels, then starts the config load and observes the submit result. confirmIt
 * checks the fields in order, stops at the first problem with a toast, and sends the built
 * entity's params map through WalletViewModel; a loading dialog spans each request.
 */
package cn.solsarix.mine.module.wallet

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.view.TextPicker
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.mine.R
import cn.solsarix.mine.data.entity.CashOutRequestEntity
import cn.solsarix.mine.databinding.MineActivityCashOutBinding
import cn.solsarix.mine.module.wallet.data.WalletViewModel
import com.blankj.utilcode.util.RegexUtils

class CashOutActivity : BaseActivity() {

    /**
     * Assigned in getContentView and read by every other method, so nothing may touch it before
     * that runs.
     */
    private lateinit var viewBinding: MineActivityCashOutBinding
    /**
     * Rebuilt on every confirmIt call, so account fields from an earlier attempt on another
     * channel are not carried into a new request.
     */
    private lateinit var postBean: CashOutRequestEntity
    /**
     * Holds identity type code to display name, filled from the config; the picker shows only the
     * names, and getIdentityTypeByIdentityName maps the chosen name back to its code.
     */
    private val identityMap = mutableMapOf<String, String>()
    private lateinit var identityPicker: TextPicker
    private lateinit var bankPicker: TextPicker

    /**
     * Created on first access and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[WalletViewModel::class.java]
    }

    override fun getContentView(): View {
        viewBinding = MineActivityCashOutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("提现")
        viewBinding.txtCashOutPrice.text = "¥" + intent.getStringExtra("price")

        // Hides every channel-specific row first and then reveals only the checked channel's rows,
        // so switching never leaves the previous channel's inputs visible.
        viewBinding.radioGroup.setOnCheckedChangeListener { _, id ->
            viewBinding.layoutBankNum.visibility = View.GONE
            viewBinding.dividerBankNum.visibility = View.GONE

            viewBinding.layoutAlipayNum.visibility = View.GONE
            viewBinding.dividerAlipayNum.visibility = View.GONE

            viewBinding.layoutBankName.visibility = View.GONE
            viewBinding.layoutBankName.visibility = View.GONE
            viewBinding.dividerBankName.visibility = View.GONE


            if (id == R.id.radio_bank) {
                viewBinding.layoutBankName.visibility = View.VISIBLE
                viewBinding.layoutBankNum.visibility = View.VISIBLE
                viewBinding.dividerBankName.visibility = View.VISIBLE
                viewBinding.dividerBankNum.visibility = View.VISIBLE
            } else if (id == R.id.radio_alipay) {
                viewBinding.layoutAlipayNum.visibility = View.VISIBLE
                viewBinding.dividerAlipayNum.visibility = View.VISIBLE
            } else if (id == R.id.radio_wechat) {

            }
        }

        identityPicker = TextPicker(this)
        identityPicker.setOnComplete(object : TextPicker.OnComplete {
            // The chosen name becomes the label text, which confirmIt later reads back and
            // converts to a code.
            override fun onComplete(complete: Int, option: String) {
                viewBinding.txtCardType.text = option
            }
        })
        viewBinding.txtCardType.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                identityPicker.show()
            }
        })

        bankPicker = TextPicker(this)
        bankPicker.setOnComplete(object : TextPicker.OnComplete {
            override fun onComplete(complete: Int, option: String) {
                viewBinding.txtBankName.text = option
            }
        })
        viewBinding.txtBankName.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                bankPicker.show()
            }
        })

        viewBinding.btnCommit.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                confirmIt()
            }
        })
    }

    override fun initData() {
        viewModel.cashOutConfigLiveData.observe(this, Observer {
            when (it) {
                is BaseResult.Success -> {
                    val data = it.data
                    if (data != null) {
                        // Picker options follow the map's iteration order. If two codes share one
                        // name, the reverse lookup returns whichever comes first.
                        data.identityType?.let { map ->
                            identityMap.putAll(map)
                            val names = mutableListOf<String>()
                            for ((_, v) in map) {
                                names.add(v)
                            }
                            identityPicker.setOptions(names.toTypedArray())
                        }
                        data.accountBank?.let { names ->
                            bankPicker.setOptions(names.toTypedArray())
                        }
                        // Only the bank and Alipay radios are toggled here, based on whether their
                        // labels appear in the config list; any other child keeps its current
                        // visibility.
                        data.accountType?.let { names ->
                            viewBinding.radioBank.visibility =
                                if (names.contains("银行卡")) View.VISIBLE else View.GONE
                            viewBinding.radioAlipay.visibility =
                                if (names.contains("支付宝")) View.VISIBLE else View.GONE

                            // Select the first account type that is still shown
                            for (v in viewBinding.radioGroup.children) {
                                if (v.visibility == View.VISIBLE) {
                                    (v as RadioButton).isChecked = true
                                    break
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
            // Runs for every result, success or not, closing the dialog opened just before
            // getCashOutConfig.
            dismissAllDialog()
        })

        // This dialog is closed by the config observer above once a result arrives.
        showLoadingDialog()
        viewModel.getCashOutConfig()

        viewModel.requestRebateLiveData.observe(this, Observer {
            when (it) {
                is BaseResult.Success -> {
                    val data = it.data
                    if (data != null) {
                        // Only this exact code counts as success; the form closes and the success
                        // screen opens, and any other code keeps the user on the form.
                        if (data.code == "000000") {
                            finish()
                            startActivity(
                                Intent(
                                    this@CashOutActivity,
                                    CashOutSucceedActivity::class.java
                                )
                            )
                        } else {
                            ZZToast.showError("申请提现失败：")
                        }
                    } else {
                        ZZToast.showError("申请提现失败：")
                    }
                }

                else -> {
                    // Any non-Success result shows the error message carried by the result, if
                    // present.
                    ZZToast.showError("申请提现失败：" + it.error?.errMsg)
                }
            }

            dismissAllDialog()
        })
    }

    /**
     * Checks run in a fixed order with an early return, so the user sees one missing field at a
     * time. The phone must also pass RegexUtils.isMobileSimple.
     */
    private fun confirmIt() {
        val name = viewBinding.editName.text
        if (TextUtils.isEmpty(name)) {
            ZZToast.showInfo("请填写姓名")
            return
        }
        val cardType = viewBinding.txtCardType.text
        if (TextUtils.isEmpty(cardType)) {
            ZZToast.showInfo("请选择证件类型")
            return
        }
        val identityNum = viewBinding.editIdentityNum.text
        if (TextUtils.isEmpty(identityNum)) {
            ZZToast.showInfo("请填写证件号码")
            return
        }
        val phoneNum = viewBinding.editMobilePhone.text
        if (TextUtils.isEmpty(phoneNum)) {
            ZZToast.showInfo("请填写手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phoneNum)) {
            ZZToast.showInfo("请填写正确的手机号")
            return
        }

        postBean = CashOutRequestEntity()
        postBean.name = name.toString()
        // The label text is converted to a code, and a name not in identityMap falls back to the
        // default code.
        postBean.identityType = getIdentityTypeByIdentityName(cardType.toString())
        postBean.identityCode = identityNum.toString()
        // Uses the same extra that was displayed at the top, sending "0" when it is missing.
        postBean.labourFee = intent.getStringExtra("price") ?: "0"
        postBean.mobile = phoneNum.toString()

        // These checks run after postBean is partly filled. A failed check returns without sending
        // it, and the next call starts from a new entity.
        if (viewBinding.radioBank.isChecked) {
            val bankName = viewBinding.txtBankName.text
            if (TextUtils.isEmpty(bankName)) {
                ZZToast.showInfo("请选择提现银行")
                return
            }
            postBean.accountBank = bankName.toString()
            val bankNum = viewBinding.editBankNum.text
            if (TextUtils.isEmpty(bankNum)) {
                ZZToast.showInfo("请填写银行卡号")
                return
            }
            postBean.accountNo = bankNum.toString()
        }
        if (viewBinding.radioAlipay.isChecked) {
            // For Alipay the bank field carries the channel label instead of a bank name.
            postBean.accountBank = "支付宝"
            val alipayNum = viewBinding.editAlipayNum.text
            if (TextUtils.isEmpty(alipayNum)) {
                ZZToast.showInfo("请填写支付宝账号")
                return
            }
            postBean.accountNo = alipayNum.toString()
        }

        showLoadingDialog()
        // The dialog shown here is dismissed by the requestRebateLiveData observer in initData.
        viewModel.requestRebate(postBean.paramsMap)
    }

    // Looks up the identity type code for a display name, "06" when unknown
    private fun getIdentityTypeByIdentityName(name: String): String {
        // Linear scan returning the first key whose value equals the name. For example, with {"01"
        // to "A"}, "A" gives "01" and "B" gives the fallback.
        for ((key, value) in identityMap) {
            if (value == name) {
                return key
            }
        }
        return "06"
    }

}
