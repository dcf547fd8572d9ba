/*
 * Shows a summary of a chosen car configuration (version, price, and the exterior, interior and
 * wheel picks) built from data passed in the launching intent, and lets the user go back, reopen a
 * selection step or go on to order submission. initViews reads an optional order detail under "sn"
 * and wires the buttons; initData then unpacks "data_map", "config_map" and "full_data", fills the
 * views and, when no order detail arrived, posts the configuration as a wish-list entry through
 * CarConfigViewModel. Each exit sets an OK result whose extras tell the caller why the screen
 * closed, and submitOrder reuses the maps and selections stored by initData.
 */
package cn.solsarix.car.moudle.buycar

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.SerializableMap
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.data.CarConfigViewModel
import cn.solsarix.car.databinding.CarConfigPreviewActivityBinding
import cn.solsarix.car.entity.OrderDetailEntity
import cn.solsarix.car.moudle.buycar.entity.AttrDataEntity
import cn.solsarix.car.moudle.buycar.entity.CarConfigEntity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson

class CarConfigPreviewActivity : BaseActivity() {
    private lateinit var viewBinding: CarConfigPreviewActivityBinding

    /**
     * Created lazily on first access, which is the observe call in initData.
     */
    private val viewModel: CarConfigViewModel by lazy {
        ViewModelProvider(this).get(CarConfigViewModel::class.java)
    }
    /**
     * Set only when the intent carries "sn"; when present it suppresses the wish-list submission
     * and is forwarded to the order screen.
     */
    private var orderDetail: OrderDetailEntity? = null
    /**
     * Read for "versionName", "price" and "productCode"; submitWishCar also writes "configs" into
     * it.
     */
    private var dataMap: SerializableMap<Any>? = null
    /**
     * Read for the keys "exterior", "interior" and "wheel".
     */
    private var configMap: SerializableMap<AttrDataEntity>? = null
    private var fullData: CarConfigEntity? = null

    // 当前选中的外观配置
    private var exteriorAttr: AttrDataEntity? = null
    // 当前选中的内饰配置
    private var interiorAttr: AttrDataEntity? = null
    // 当前选中的轮毂配置
    private var wheelAttr: AttrDataEntity? = null

    override fun getContentView(): View {
        val inflate = CarConfigPreviewActivityBinding.inflate(layoutInflater)
        viewBinding = inflate
        return inflate.root
    }

    override fun initViews() {
        hideTitleBar()

        val intent = intent
        if (intent != null && intent.hasExtra("sn")) {
            orderDetail = intent.getSerializableExtra("sn") as OrderDetailEntity
        }

        viewBinding.btnBack.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // Returns OK with "is_back" so the caller can tell a plain return from a request
                // to change a selection.
                setResultOk()
                finish()
            }
        })

        viewBinding.btnSubmit.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                submitOrder()
            }
        })

        // 更改外观
        viewBinding.btnChangeExterior.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                val intent = Intent()
                // "from_preview" with "current_select" asks the caller to reopen its selection at
                // index 0.
                intent.putExtra("from_preview", true)
                intent.putExtra("current_select", 0)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        // 更改轮毂
        viewBinding.btnChangeWheel.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                val intent = Intent()
                intent.putExtra("from_preview", true)
                intent.putExtra("current_select", 0)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        // 更改内饰
        viewBinding.btnChangeInterior.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                val intent = Intent()
                intent.putExtra("from_preview", true)
                // The interior button asks the caller for index 1 instead of 0.
                intent.putExtra("current_select", 1)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun initData() {
        // The three casts run in order, so an exception stops at the first bad extra and leaves it
        // and the later fields null; the null-safe lets below then skip the views that depend on
        // them.
        try {
            dataMap = intent.getSerializableExtra("data_map") as SerializableMap<Any>
            configMap = intent.getSerializableExtra("config_map") as SerializableMap<AttrDataEntity>
            fullData = intent.getSerializableExtra("full_data") as CarConfigEntity
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 初始化数据
        dataMap?.map?.let {
            // A missing key is shown as the text "null", because toString is called on the
            // nullable map value.
            viewBinding.versionTextView.text = it["versionName"].toString()
            // A missing price falls back to 0, so the label reads "¥0".
            viewBinding.priceTextView.text = "¥${it["price"] ?: 0}"
        }

        configMap?.map?.let {
            try {
                // If this cast fails, exteriorAttr stays null and both exterior images are
                // requested with a null mainKey.
                exteriorAttr = it["exterior"] as AttrDataEntity
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 显示中间大图 - 使用外观图
            ZZWebImage.display(viewBinding.imgPreview, ImageGetUtils.getImageUrl(exteriorAttr?.mainKey), object : ZZWebImage.ImageLoadingListener {})

            // 显示外观预览
            ZZWebImage.display(viewBinding.imgExterior, ImageGetUtils.getImageUrl(exteriorAttr?.mainKey), object : ZZWebImage.ImageLoadingListener {})

            // 显示内饰预览
            if (it["interior"] != null) {
                // Interior and wheel are optional; when absent, their fields stay null and their
                // name views receive null text.
                interiorAttr = it["interior"] as AttrDataEntity
                ZZWebImage.display(viewBinding.imgInterior, ImageGetUtils.getImageUrl(interiorAttr?.mainKey), object : ZZWebImage.ImageLoadingListener {})
            }

            // 显示轮毂预览
            if (it["wheel"] != null) {
                wheelAttr = it["wheel"] as AttrDataEntity
                ZZWebImage.display(viewBinding.imgWheel, ImageGetUtils.getImageUrl(wheelAttr?.mainKey), object : ZZWebImage.ImageLoadingListener {})
            }

            // 显示外观/内饰/轮毂的名字
            viewBinding.txtExteriorName.text = exteriorAttr?.attrValue
            viewBinding.txtInteriorName.text = interiorAttr?.attrValue
            viewBinding.txtWheelName.text = wheelAttr?.attrValue
        }

        //监听添加心愿单结果
        viewModel.submitWishCarLiveData.observe(this, { result ->
            if (result is BaseResult.Success<*>) {
                // Only the success case is handled; any other result is ignored without feedback.
                ZZToast.showOk("添加心愿单成功")
            }
        })

        // orderDetail为空时才提交心愿单
        if (orderDetail == null) {
            submitWishCar()
        }
    }

    private fun submitOrder() {
        // Does nothing unless both maps were read in initData.
        if (dataMap !== null && configMap !== null) {
            // 特色配置
            val features = ArrayList<String>()
            configMap!!.map["exterior"]?.attrValue
            // 外观
            features.add(exteriorAttr?.attrValue  ?: "")
            // 轮毂
            features.add(wheelAttr?.attrValue  ?: "")
            // 内饰
            features.add(interiorAttr?.attrValue  ?: "")

            // skuCode comes from the full data and the three selections, empty when no matching
            // SKU is returned; logo is the exterior main key.
            ARouter.getInstance().build("/app/vehicle/submitOrder")
                .withString("versionName", dataMap!!.map["versionName"].toString())
                .withString("productCode", dataMap!!.map["productCode"].toString())
                .withString(
                    "skuCode",
                    CarConfigEntity.getPurchaseSkuData(
                        fullData,
                        exteriorAttr,
                        interiorAttr,
                        wheelAttr
                    )?.skuCode ?: ""
                )
                .withString("logo", exteriorAttr?.mainKey ?: "")
                .withStringArrayList("features", features)
                .withSerializable("sn", orderDetail).navigation()
        }
    }

    private fun submitWishCar() {
        // Collects every selected attribute in the map's iteration order, sent as one JSON array
        // string.
        val configList = ArrayList<AttrDataEntity>()
        configMap?.map?.forEach {
            configList.add(it.value)
        }
        dataMap?.let {
            // Writes into dataMap's own map, so a later submitOrder reads the same map with
            // "configs" added.
            it.map["configs"] = Gson().toJson(configList)
            viewModel.submitWishCar(it.map)
        }
    }

    /**
     * Only sets the result; the back listener calls finish afterwards.
     */
    override fun setResultOk() {
        val intent = Intent()
        intent.putExtra("is_back", true)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
    }
}
