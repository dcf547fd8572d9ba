/*
 * Fills a ChargePayActivity's four order fields from the extras of the intent that started it. The
 * extras are looked up by the activity's own key constants. ARouter calls inject with the activity
 * as the target.
 */
package cn.solsarix.service

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChargePayActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  /**
   * Copies the four order extras into the fields; a missing extra keeps the field's value.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException when target is not a ChargePayActivity.
    val substitute = target as ChargePayActivity
    // An intent without extras leaves every field untouched.
    val extras = substitute.intent.extras ?: return
    // Bundle.getString with a default also returns the current value when the key holds null or a
    // value of another type.
    substitute.orderTotalMoney = extras.getString(ChargePayActivity.KEY_ORDER_TOTAL_MONEY, substitute.orderTotalMoney)
    substitute.orderOperatorId = extras.getString(ChargePayActivity.KEY_ORDER_OPERATOR_ID, substitute.orderOperatorId)
    substitute.startChargeSeq = extras.getString(ChargePayActivity.KEY_ORDER_START_CHARGE_SEQ, substitute.startChargeSeq)
    substitute.orderOperatorName = extras.getString(ChargePayActivity.KEY_ORDER_OPERATOR_NAME, substitute.orderOperatorName)
  }
}
