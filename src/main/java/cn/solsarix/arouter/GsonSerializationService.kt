package cn.solsarix.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * 序列化服务: withObject puts an object into the extras as JSON, and the Autowired injectors read it
 * back into the field's type.
 */
@Route(path = AppRouterPath.SERVICE_SERIALIZE_GSON)
class GsonSerializationService : SerializationService {
    private val gson = Gson()

    override fun <T> json2Object(input: String?, clazz: Class<T>?): T? = gson.fromJson(input, clazz)

    override fun object2Json(instance: Any?): String = gson.toJson(instance)

    override fun <T> parseObject(input: String?, clazz: Type?): T? = gson.fromJson(input, clazz)

    override fun init(context: Context?) {
    }
}
