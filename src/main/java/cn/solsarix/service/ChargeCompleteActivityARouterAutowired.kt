/*
 * Copies the KEY_CHARGE_SEQ and KEY_OPERATOR_ID extras from the activity's intent into its two
 * matching fields. When the extras bundle or a key is missing, the field keeps its current value.
 * It also looks up ARouter's SerializationService and holds it in a field.
 */
package cn.solsarix.service

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChargeCompleteActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ChargeCompleteActivity
    substitute.startChargeSeq =
        substitute.intent.extras?.getString("KEY_CHARGE_SEQ", substitute.startChargeSeq) 
            ?: substitute.startChargeSeq
    substitute.operatorId =
        substitute.intent.extras?.getString("KEY_OPERATOR_ID", substitute.operatorId) ?:
            substitute.operatorId
  }
}
