/*
 * Reads the order number and operator id from the launch intent's extras into the matching fields
 * of a ChargeStatusActivity. It uses the same keys that ChargeStatusActivity.launch writes.
 */
package cn.solsarix.service

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChargeStatusActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val targetActivity = target as ChargeStatusActivity
        val extras: Bundle? = targetActivity.intent.extras
        // With no extras at all, or a missing key, the field keeps its current value, so the empty
        // defaults remain.
        if (null != extras) targetActivity.startChargeSeq =
            extras.getString(KEY_CHARGE_SEQ, targetActivity.startChargeSeq)
        if (null != extras) targetActivity.operatorId =
            extras.getString(KEY_OPERATOR_ID, targetActivity.operatorId)
    }
}
