/*
 * Fills AuditStatusActivity.sysMsg from its launching intent. It fetches ARouter's
 * SerializationService and parses the KEY_SYS_MSG string extra into a SystemMessageEntity. A
 * TypeWrapper subclass keeps the generic type available to the parser. Without a registered
 * service, it only logs an error and leaves the field unchanged.
 */
package cn.solsarix.message

import android.util.Log
import cn.solsarix.entity.SystemMessageEntity
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuditStatusActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AuditStatusActivity
    if (null != serializationService) {
      substitute.sysMsg = serializationService?.parseObject(substitute.intent.getStringExtra("KEY_SYS_MSG"), object : TypeWrapper<SystemMessageEntity>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'sysMsg' in class 'AuditStatusActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
