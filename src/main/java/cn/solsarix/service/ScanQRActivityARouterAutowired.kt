/*
 * ARouter injector for ScanQRActivity. It copies the title and callback number from the intent
 * into the activity's fields, keeping their current values when the extras are missing.
 */
package cn.solsarix.service

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScanQRActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as ScanQRActivity
        val extras = activity.intent.extras
        activity.title = extras?.getString("SERVICE_KEY_TITLE", activity.title) ?: activity.title
        // A missing callback number leaves count at -1, which sends the scan text back through
        // setResult.
        activity.count = activity.intent.getIntExtra("SERVICE_KEY_CALLBACK_COUNT", activity.count)
    }
}
