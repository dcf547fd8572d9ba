/*
 * Shows a car's interior as a 360-degree panorama that the user can switch between interior colors
 * and front or back seats, and then act on it by booking a test drive, ordering, or finishing a
 * configuration. initViews reads the launch extras, wires the seat and color controls and starts
 * prefetching every panorama. The current color index plus the seat string together pick a URL
 * from CarConstants.interiorImageUrlMap, and that image is drawn into the panorama view. The
 * chosen color index is sent back to the caller when the screen finishes.
 */
package cn.solsarix.car.moudle.buycar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.SerializableMap
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.base.entity.ExteriorName
import cn.solsarix.baselibrary.base.entity.InteriorName
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.data.CarConfigViewModel
import cn.solsarix.car.databinding.CarInteriorVrActivityBinding
import cn.solsarix.car.moudle.buycar.entity.AttrDataEntity
import cn.solsarix.car.moudle.buycar.entity.CarConfigEntity
import cn.solsarix.car.moudle.buycar.entity.WishEntity
import cn.solsarix.car.utils.CarConstants
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 车内部预览页面
 */
class CarInteriorVrActivity : BaseActivity() {
    private lateinit var viewBinding : CarInteriorVrActivityBinding
    /**
     * Key into the outer level of CarConstants.interiorImageUrlMap (as a string) and the result
     * sent back on finish; 0, 1 and 2 match the three color buttons.
     */
    private var selectColorIndex = 0
    /**
     * Key into the inner level of interiorImageUrlMap; only "front" and "back" are ever assigned.
     */
    private var currentSeat : String = "front"
    /**
     * Holds the prefetch subscription so it is disposed in onDestroy.
     */
    private val disposableHelper = CompositeDisposable()
    private var currentSelectConfig : AttrDataEntity? = null
    private var currentExteriorConfig : AttrDataEntity? = null
    /**
     * Shared config map from the caller, keyed "interior" and "exterior"; the else branch of the
     * function button writes to it before passing it on.
     */
    private var currentConfigMap : MutableMap<String, AttrDataEntity>? = null
    /**
     * Picks the function button's label and action: 0 is test drive, 1 is order, any other value
     * is finish configuration.
     */
    private var fromPage : Int = 0
    private var wishEntity : WishEntity? = null

    private val viewModel : CarConfigViewModel by lazy { ViewModelProvider(this).get(CarConfigViewModel::class.java) }

    /**
     * TYPE_MONO treats each panorama as a single image shown to both eyes.
     */
    private var vrOption = VrPanoramaView.Options().apply { inputType = VrPanoramaView.Options.TYPE_MONO }

    override fun getContentView(): View {
        viewBinding = CarInteriorVrActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
    }

    override fun initViews() {
        hideTitleBar()
        // This starting index can be replaced in initRadioListener, which auto-selects the first
        // enabled color button.
        selectColorIndex = intent.getIntExtra("selectColorIndex",0)
        currentSeat = intent.getStringExtra("selectSeat") ?: "front"
        viewBinding.groupColor.visibility = if(intent.getBooleanExtra("hide_color",false)) View.GONE else View.VISIBLE
        fromPage = intent.getIntExtra("from_page",0)
        if(intent.hasExtra("wishEntity")){
            wishEntity = Gson().fromJson(intent.getStringExtra("wishEntity"),WishEntity::class.java)
        }
        if(intent.hasExtra("config_map")){
            // Unchecked cast; the extra must have been put as a SerializableMap of AttrDataEntity.
            val serializableData = intent.getSerializableExtra("config_map") as SerializableMap<AttrDataEntity>
            currentConfigMap = serializableData.map
            currentSelectConfig = currentConfigMap?.get("interior")
            currentExteriorConfig = currentConfigMap?.get("exterior")
        }
        // 返回按钮下移到状态栏下方
        viewBinding.btnBack.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Example: a 24px status bar and a 5dp offset of 15px give a 9px top margin.
            params.topMargin = UIUtils.getStatusBarHeight(this@CarInteriorVrActivity) - UIUtils.dip2px(context, 5.0f)
            layoutParams = params
            setOnClickListener { finish() }
        }
        // The loading dialog stays up until the prefetch in prepareImageSource completes.
        showLoadingDialog()
        // The color listener is set up before prepareImageSource runs, so selectColorIndex is
        // settled before the prefetch decides which image to display.
        initFunctionView()
        initVrView()
        initRadioListener()
        prepareImageSource()
    }

    override fun initData() {
        // Fires after bugNow requests the detail; the dialog is dismissed for every result, but
        // navigation happens only on success with non-null data.
        viewModel.sf5DetailLiveData.observe(this) {
            if(it is BaseResult.Success){
                val data = it.data
                if(data != null){
                    wishEntity?.run {
                        val featureList = arrayListOf<String>()
                        if(ZZValidator.isNotEmpty(this.configs)){
                            featureList.addAll(this.configs!!.map { it.attrValue ?: "" })
                        }
                        // Needs at least three configs, read as power (attrIndex 1), exterior (2)
                        // and interior (3), to resolve the SKU; with fewer, nothing happens.
                        if((this.configs?.size ?: 0) >= 3){
                            val powerAttr = this.configs?.firstOrNull { it.attrIndex == 1 }
                            val exteriorAttr = this.configs?.firstOrNull { it.attrIndex == 2 }
                            val interiorAttr = this.configs?.firstOrNull { it.attrIndex == 3 }
                            // If no SKU matches, an empty skuCode is still passed to the order
                            // page.
                            val skuEntity = CarConfigEntity.getPurchaseSkuData(data,powerAttr,exteriorAttr,interiorAttr)
                            ARouter.getInstance().build("/app/vehicle/submitOrder")
                                .withString("versionName",this.versionName)
                                .withString("productCode",this.productCode)
                                .withString("skuCode",skuEntity?.skuCode ?: "")
                                .withString("logo",this.carImageKey?:"")
                                .withStringArrayList("features", featureList)
                                .navigation()
                        }
                    }
                }
            }
            dismissAllDialog()
        }
    }

    /**
     * Does nothing without a wish entity or with an empty productCode; otherwise the result
     * arrives in the sf5DetailLiveData observer.
     */
    private fun bugNow(){
        wishEntity?.run {
            if(TextUtils.isEmpty(this.productCode)) return
            showLoadingDialog()
            viewModel.getSf5Detail(this.productCode!!)
        }
    }

    private fun initFunctionView(){
        viewBinding.txtFunction.text = when(fromPage){
            0 -> "预约试驾"
            1 -> "立即订购"
            else -> "完成配置"
        }
        viewBinding.txtFunction.setOnClickListener(object : OnShakeClickListener(){
            override fun onControlClick(view : View) {
                when(fromPage){
                    0 -> {
                        ARouter.getInstance().build("/app/vehicle/test").navigation()
                    }
                    1 -> {
                        bugNow()
                    }
                    else -> {
                        val intent = Intent(this@CarInteriorVrActivity, CarConfigPreviewActivity::class.java)
                        val bundle = Bundle()
                        val dm = this@CarInteriorVrActivity.intent
                        // The extras are passed on unchanged, except that config_map is rebuilt
                        // from the possibly updated currentConfigMap.
                        bundle.putSerializable("data_map",dm.getSerializableExtra("data_map"))
                        // Requires the launch intent to carry full_data as a CarConfigEntity.
                        val fullData = dm.getSerializableExtra("full_data") as CarConfigEntity
                        // Takes the attrIndex 2 entries and picks the one at the selected color;
                        // for example, index 1 yields the second such entry, or null if there are
                        // fewer than two.
                        val selectConfig = fullData.attrData?.filter { it.attrIndex == 2 }?.getOrNull(selectColorIndex)
                        if(currentConfigMap != null && selectConfig != null){
                            // Stored under the "interior" key only when both the map and the
                            // chosen entry exist; otherwise the map goes on as it came in.
                            currentConfigMap?.put("interior",selectConfig)
                        }
                        bundle.putSerializable("config_map",SerializableMap<AttrDataEntity>().apply { this.map = currentConfigMap })
                        bundle.putSerializable("full_data",dm.getSerializableExtra("full_data"))
                        intent.putExtras(bundle)
                        this@CarInteriorVrActivity.startActivityForResult(intent,1220)
                        // Calling finish here also runs the override below, so this screen returns
                        // its own result too.
                        this@CarInteriorVrActivity.finish()
                    }
                }
            }
        })

    }

    private fun initVrView() {
        viewBinding.mVrPanoramaView.run {
            // Hides the SDK's stereo, fullscreen, info and transition UI, leaving only touch and
            // fling panning.
            setStereoModeButtonEnabled(false)
            setFullscreenButtonEnabled(false)
            setInfoButtonEnabled(false)
            setTouchTrackingEnabled(true)
            setFlingingEnabled(true)
            setPureTouchTracking(true)
            setTransitionViewEnabled(false)
        }
    }

    private fun initRadioListener(){
        viewBinding.groupSeat.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId == viewBinding.btnSeatBack.id){
                currentSeat = "back"
                viewBinding.btnSeatBack.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewBinding.btnSeatFront.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }else{
                currentSeat = "front"
                viewBinding.btnSeatBack.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewBinding.btnSeatFront.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            // Changing seat keeps the current color and reloads only the image for that pair; if
            // the pair has no URL, the old image stays.
            CarConstants.interiorImageUrlMap[selectColorIndex.toString()]?.get(currentSeat)?.run {
                showCurrentVrImage(this)
            }
        }
        if(viewBinding.groupColor.childCount > 0){
            // The range includes childCount itself; getChildAt returns null at that index, and the
            // safe calls skip it.
            for(i in 0..viewBinding.groupColor.childCount){
                val view = viewBinding.groupColor.getChildAt(i)
                val enable = isBtnEnable(i)
                // A tag of "enable" marks a button for which isBtnEnable returned false; clicking
                // it shows a toast instead of selecting it.
                view?.tag = if(enable) "" else "enable"
                view?.setOnClickListener(object : OnShakeClickListener(){
                    override fun onControlClick(view : View) {
                        if(view.tag == "enable"){
                            ZZToast.showInfo("暂无库存")
                            return
                        }
                        updateSelectBtn(view)
                    }
                })
            }
        }
        if(viewBinding.groupColor.childCount > 0){
            // Clicks the first TextView child not tagged "enable", which runs updateSelectBtn and
            // sets selectColorIndex.
            for (i in 0..viewBinding.groupColor.childCount){
                val view = viewBinding.groupColor.getChildAt(i)
                if(view is TextView && view.tag != "enable"){
                    view.callOnClick()
                    // This return leaves initRadioListener entirely, so the seat check below runs
                    // only when no enabled color button was found.
                    return
                }
            }
        }
        if(currentSeat == "front") viewBinding.btnSeatFront.isChecked = true else viewBinding.btnSeatBack.isChecked = true
    }

    /**
     * Maps a button index to an interior name and asks the color config for the current exterior
     * whether that interior is allowed. For example, a blue exterior with index 1 checks
     * blue.inner.isInnerEnable with the BLACK interior value. Indexes above 2 pass an empty
     * string. It returns true when there is no exterior config, the exterior matches none of the
     * four colors, or that color's inner config is missing.
     */
    private fun isBtnEnable(index: Int): Boolean{
        val defaultMap = mutableMapOf(
            0 to InteriorName.WHITE.value,
            1 to InteriorName.BLACK.value,
            2 to InteriorName.RED.value
        )
        val carInternalConfig = CustomValue.getAll?.carColorConfig

        if(currentExteriorConfig != null){
            //蓝色外观
            if(currentExteriorConfig?.attrValue == ExteriorName.BLUE.value){
                carInternalConfig?.blue?.inner?.run {
                    return this.isInnerEnable(defaultMap[index] ?: "")
                }
            }else if(currentExteriorConfig?.attrValue == ExteriorName.BLACK.value){  //黑色外观
                carInternalConfig?.black?.inner?.run {
                    return this.isInnerEnable(defaultMap[index] ?: "")
                }
            }else if(currentExteriorConfig?.attrValue == ExteriorName.GRAY.value){  //灰色外观
                carInternalConfig?.gray?.inner?.run {
                    return this.isInnerEnable(defaultMap[index] ?: "")
                }
            }else if(currentExteriorConfig?.attrValue == ExteriorName.WHITE.value){  //白色外观
                carInternalConfig?.white?.inner?.run {
                    return this.isInnerEnable(defaultMap[index] ?: "")
                }
            }
        }
        return true
    }

    private fun updateSelectBtn(view : View){
        // Clears the selection on every child (the null at index childCount is skipped) so only
        // the clicked button stays selected.
        for (i in 0..viewBinding.groupColor.childCount){
            val btn = viewBinding.groupColor.getChildAt(i)
            btn?.isSelected = false
        }
        view.isSelected = true
        // Any view other than the two named buttons counts as index 0.
        selectColorIndex = when(view){
            viewBinding.btnBlackWhite ->{
                1
            }
            viewBinding.btnBlackRed -> {
                2
            }
            else -> {
                0
            }
        }
        CarConstants.interiorImageUrlMap[selectColorIndex.toString()]?.get(currentSeat)?.run {
            showCurrentVrImage(this)
        }
    }

    /**
     * Builds one Completable per URL in interiorImageUrlMap. The entry for the current color and
     * seat is displayed, and every other entry only goes into Glide's disk cache, so later
     * switches can load from the cache.
     */
    private fun prepareImageSource(){
        val mergeList = mutableListOf<Completable>()
        for ((kc,seatImgMap) in CarConstants.interiorImageUrlMap){
            seatImgMap.forEach { (kcs, imgUrl) ->
                if(kc == selectColorIndex.toString() && kcs == currentSeat){
                    mergeList.add(getShowImage(imgUrl))
                }else{
                    mergeList.add(getCacheImage(imgUrl))
                }
            }
        }
        // Merge completes once every source has completed; only then is the loading dialog
        // dismissed.
        Completable.merge(mergeList)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    Log.e("xxtest","onSubscribe")
                    disposableHelper.add(d)
                }

                override fun onComplete() {
                    LogUtils.e("vrDown","onComplete")
                    dismissAllDialog()
                }

                // Only logs the error, so the loading dialog is not dismissed on this path.
                override fun onError(e: Throwable) {
                    Log.e("vrDown","download error",e)
                }
            })
    }

    private fun getShowImage(url : String) : Completable{
        // Completes as soon as the Glide request is issued, not when the bitmap arrives; its own
        // subscribeOn keeps this on the main thread despite the outer io scheduler.
        return Completable.create {
            showCurrentVrImage(url)
            it.onComplete()
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun showCurrentVrImage(url : String){
        // DATA caching stores the original download, which matches what getCacheImage writes, so a
        // prefetched URL is read from disk here.
        Glide.with(viewBinding.mVrPanoramaView).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Runs on the main thread when Glide delivers the bitmap; each call replaces the
                // image in the panorama.
                viewBinding.mVrPanoramaView.loadImageFromBitmap(resource,vrOption)
            }
            override fun onLoadCleared(placeholder: Drawable?) {
                
            }
        })
    }

    private fun getCacheImage(url : String) : Completable{
        return Completable.create { e ->
            Glide.with(viewBinding.mVrPanoramaView).asFile().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).submit()
            e.onComplete()
        }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
    }

    override fun finish() {
        // Every exit, including the back button, reports the current color index under
        // "current_select".
        setResult(RESULT_OK, Intent().apply { putExtra("current_select",selectColorIndex) })
        super.finish()
    }

    override fun onPause() {
        // Rendering is paused before the base class pauses and resumed after it resumes, keeping
        // the panorama's GL work inside the visible lifetime.
        viewBinding.mVrPanoramaView.pauseRendering()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mVrPanoramaView.resumeRendering()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        // Disposes the prefetch first so no callback touches the view after shutdown.
        disposableHelper.dispose()
        viewBinding.mVrPanoramaView.shutdown()
        super.onDestroy()
    }
}
