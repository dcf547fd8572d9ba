/*
 * Fills AgreementDetailActivity's two fields from its intent extras during ARouter injection.
 */
package cn.solsarix.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AgreementDetailActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AgreementDetailActivity
        // The default argument and the elvis both fall back to the current value, so a missing key
        // or bundle never clears the field.
        substitute.rightTitle = substitute.intent.extras?.getString("key_right_title", substitute.rightTitle) ?: substitute.rightTitle
        substitute.rightDesc = substitute.intent.extras?.getString("key_right_desc", substitute.rightDesc) ?: substitute.rightDesc
    }
}
