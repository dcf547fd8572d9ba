/*
 * Fills AuditCommentFailActivity.sysMsg from its intent. inject asks ARouter for a
 * SerializationService and parses the KEY_SYS_MSG string extra back into a SystemMessageEntity,
 * which reverses launch's withObject. Without that service it only logs, sysMsg stays null, and
 * initViews then shows an error toast and finishes.
 */
package cn.solsarix.message

import android.util.Log

import cn.solsarix.entity.SystemMessageEntity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuditCommentFailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // Throws ClassCastException if handed any other target.
        val substitute = target as AuditCommentFailActivity
        if (service != null) {
            substitute.sysMsg = service.parseObject(substitute.intent.getStringExtra("KEY_SYS_MSG"), object : TypeWrapper<SystemMessageEntity>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'sysMsg' in class 'AuditCommentFailActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
