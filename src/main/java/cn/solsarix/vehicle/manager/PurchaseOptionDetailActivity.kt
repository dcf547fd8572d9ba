/*
 * Shows one purchase option received from the caller, lets the user tick its SKUs with a running
 * price total, and hands the option back. onCreate runs initView first, which reads the option and
 * its code, sums prices of SKUs already marked checked and builds one row per SKU. It then runs
 * initWebView, then initData, which needs the code set earlier to request the option's detail and
 * render its description. Checkbox listeners edit the shared entity's tmpChecked flags and the
 * total in place. The add button returns that same edited entity as the result.
 */
package cn.solsarix.vehicle.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.TextView
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.PurchaseOptionDetailApi
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.databinding.ActivityPurchaseOptionDetailBinding
import cn.solsarix.entity.OptionDetailEntity
import cn.solsarix.entity.OptionEntity
import cn.solsarix.entity.OptionSkuListEntity
import java.io.Serializable

class PurchaseOptionDetailActivity : ZZTitleActivity<ActivityPurchaseOptionDetailBinding>() {

    /**
     * Its SKUs' tmpChecked flags are changed in place, and the object itself is returned in
     * setResultOK.
     */
    private var optionEntity: OptionEntity? = null
    private var productCode: String? = null

    private lateinit var webSettings: WebSettings

    /**
     * Sum of the prices of checked SKUs, changed only by += and -= steps, so it must start at zero
     * before getCurrentTotalPrice runs.
     */
    private var currentOptionTotalPrice = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_option_detail)
        initView()
        initWebView()
        initData()
    }

    private fun initView() {
        // A missing or differently typed "dataBean" extra makes this non-null cast throw.
        optionEntity = this.intent.getSerializableExtra("dataBean") as OptionEntity
        productCode = optionEntity?.code ?: ""
        getCurrentTotalPrice()
        setTitleText(optionEntity?.name ?: "")
        ZZWebImage.display(binding.imgOption, ImageUrlUtil.getImageUrl(optionEntity?.imageKey))
        var skuList: List<OptionSkuListEntity>? = optionEntity?.skuList
        // Old rows are cleared before one row per SKU is added.
        binding.layoutItemContainer.removeAllViews()
        if (skuList != null) {
            for (optionSkuListEntity in skuList) {
                binding.layoutItemContainer.addView(createOptionView(optionSkuListEntity))
            }
        }
        binding.btnAdd.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                setResultOK()
                finish()
            }
        })

        // 只有一个与配置同名的选项时不显示选项列表
        if (skuList != null && (skuList.size == 1 && skuList[0].name == optionEntity?.name)) {
            // Only the row container is hidden; the single row still exists and createOptionView
            // has already checked it.
            binding.layoutItemContainer.visibility = View.GONE
        }

    }

    /**
     * Null prices count as 0; for example, checked SKUs priced 100.0 and 50.5 raise a zero total
     * to 150.5.
     */
    private fun getCurrentTotalPrice() {
        optionEntity?.skuList?.forEach {
            if (it.tmpChecked == true) {
                currentOptionTotalPrice += it.price ?: 0.0
            }
        }
        updateTotalPrice(currentOptionTotalPrice)
    }

    private fun updateTotalPrice(price: Double) {
        currentOptionTotalPrice = price
        binding.txtTotalPrice.text = "¥ $currentOptionTotalPrice"
    }

    private fun initData() {
        val map = LinkedHashMap<String, String>()
        map["productCode"] = productCode ?: ""
        // The callback only covers success and takes the title from the detail response, replacing
        // the one set from the intent.
        netController.getData(PurchaseOptionDetailApi(), map, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val dataObject: OptionDetailEntity? = data?.getDataObject(OptionDetailEntity::class.java)
                setTitleText(dataObject?.name ?: "")
                // With a null base URL, the description is rendered with no page origin.
                binding.webView.loadDataWithBaseURL(null, getHtmlData(dataObject?.description ?: ""), "text/html", "UTF-8", null)
            }
        })
    }

    private fun getHtmlData(bodyHTML: String): String {
        // The !important width makes images in the description fit the screen width.
        return "<html><head><style>img{width:100% !important; width:auto; height: auto;}</style></head><body style='margin:0;padding:0'>$bodyHTML</body></html>"
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.isLongClickable = false
        webSettings = binding.webView.settings
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.javaScriptEnabled = true
        //支持通过JS打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        //开启DOM存储，用于H5的本地存储
        webSettings.domStorageEnabled = true

        //设置可以访问文件
        webSettings.allowFileAccess = true

        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 设置适应屏幕，只有一栏，让内容自动匹配
        webSettings.setAppCacheEnabled(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 允许http与https内容混合显示
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //关闭webview中缓存
        webSettings.builtInZoomControls = false //设置是否使用内置缩放
        webSettings.displayZoomControls = false //设置是否显示缩放按钮
        webSettings.setSupportZoom(false) //设置是否支持缩放

        //这段代码主要作用是取消滚动条
        //取消Vertical ScrollBar显示
        binding.webView.requestFocus()
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.setVerticalScrollbarOverlay(false)

        //取消Horizontal ScrollBar显示
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.setHorizontalScrollbarOverlay(false)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = WebChromeClient()

    }

    /**
     * Each row's listener keeps the total in step: with a total of 100.0, checking a 30.0 SKU
     * shows 130.0 and unchecking it gives 100.0 again.
     */
    private fun createOptionView(entity: OptionSkuListEntity): View {
        val mContext: Context = this.baseContext
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_purchase_car_option_second, null, false)
        val nameView = view.findViewById<TextView>(R.id.txt_item_option_name)
        val priceView = view.findViewById<TextView>(R.id.txt_option_price)
        val btnCheckBox = view.findViewById<CheckBox>(R.id.check_select)
        nameView.text = entity.name

        priceView.text = "¥ ${entity.price}"
        // This is set before the listener exists, so starting states don't change the total, which
        // getCurrentTotalPrice already counted.
        btnCheckBox.isChecked = entity.tmpChecked ?: false
        btnCheckBox.setOnCheckedChangeListener { _, checked ->
            entity.tmpChecked = checked
            if (checked) {
                currentOptionTotalPrice += entity.price ?: 0.0
                updateTotalPrice(currentOptionTotalPrice)
            } else {
                currentOptionTotalPrice -= entity.price ?: 0.0
                updateTotalPrice(currentOptionTotalPrice)
            }
        }

        // 只有一个选项时默认选中
        if (optionEntity?.skuList?.size == 1) {
            // This runs after the listener is attached, so an unchecked single SKU fires it,
            // becomes tmpChecked and adds its price; an already checked one causes no event.
            btnCheckBox.isChecked = true
        }
        return view
    }

    /**
     * Sends back the edited entity under "result_data" with RESULT_OK; the add button calls finish
     * right after.
     */
    fun setResultOK() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("result_data", optionEntity as Serializable)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
    }
}
