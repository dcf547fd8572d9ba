/*
 * Fills AuditPostFailActivity.sysMsg by parsing the KEY_SYS_MSG string extra with ARouter's
 * SerializationService into a SystemMessageEntity, which reverses launch's withObject.
 * TypeWrapper's anonymous subclass keeps the generic type for parseObject. Without the service it
 * only logs, sysMsg stays null, and initViews then requests the post with an empty postId.
 */
package cn.solsarix.message

import android.util.Log

import cn.solsarix.entity.SystemMessageEntity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuditPostFailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute = target as AuditPostFailActivity
        if (service != null) {
            substitute.sysMsg = service.parseObject(substitute.intent.getStringExtra("KEY_SYS_MSG"), object : TypeWrapper<SystemMessageEntity>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'sysMsg' in class 'AuditPostFailActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
