/*
 * Shows a car configuration's interior choices as a row of buttons and renders the chosen interior
 * as a panorama in a VR view. The interior entries come from the activity-scoped view model's
 * sf5DetailLiveData, and each resume rebuilds the buttons from the exterior choice in
 * selectedLiveData through updateExterior and updateView. Choosing a button stores that entry in
 * carConfigMap under "interior", calls updateSelect, and loads the image for the selected index
 * and seat from CarConstants.interiorImageUrlMap. prepareImageSource displays the current image
 * and downloads the others into Glide's disk cache, and the full-screen VR activity can return a
 * new selection through onActivityResult.
 */
package cn.solsarix.car.moudle.buycar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import cn.elbedor.zzkit.SerializableMap
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.data.CarConfigViewModel
import cn.solsarix.car.databinding.CarInteriorFragmentBinding
import cn.solsarix.car.moudle.buycar.entity.AttrDataEntity
import cn.solsarix.car.utils.CarConstants
import cn.solsarix.car.utils.CarViewUtils

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.vr.sdk.widgets.pano.VrPanoramaView

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InteriorFragment : BasePersonalizedFragment<CarInteriorFragmentBinding>() {

    /**
     * Collects the subscription handed to onSubscribe in prepareImageSource.
     */
    private val disposableHelper = CompositeDisposable()
    /**
     * Zero-based index into interiorList, and as a string the first key into interiorImageUrlMap;
     * updateSelectBtn sets it to the button id minus one, so id 3 gives interiorList[2] and key
     * "2".
     */
    private var currentSelect = 0
    /**
     * Either "front" or "back", set by the seat radio group; it is the second key into
     * interiorImageUrlMap.
     */
    private var currentSeat = "front"
    /**
     * TYPE_MONO makes the VR view treat each bitmap as one monoscopic panorama rather than a
     * stereo pair.
     */
    private val option = VrPanoramaView.Options().also {
        it.inputType = VrPanoramaView.Options.TYPE_MONO
    }
    /**
     * Stays null until sf5DetailLiveData delivers a Success; holds only entries whose attrIndex is
     * 2.
     */
    private var interiorList: MutableList<AttrDataEntity>? = null
    /**
     * Passed to buildInnerRadioButton so each interior button is built against the chosen
     * exterior.
     */
    private var exteriorEntity: AttrDataEntity? = null
    private val carConfigViewModel: CarConfigViewModel by activityViewModels()

    override fun createViewBinding(): CarInteriorFragmentBinding {
        return CarInteriorFragmentBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        initVrView()
    }

    override fun initData() {
        // Non-Success results and a null data leave the previous interiorList unchanged.
        carConfigViewModel.sf5DetailLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                it.data?.let { data ->
                    interiorList = data.attrData?.filter { entity -> entity.attrIndex == 2 }?.toMutableList()
                }
            }
        })
        // Runs without waiting for the observer, since it reads only CarConstants and the current
        // index and seat.
        prepareImageSource()
    }

    private fun updateView() {
        // Clearing first stops repeated calls, one per resume, from adding a second set of
        // buttons.
        viewBinding.groupColor.removeAllViews()
        interiorList?.forEachIndexed { index, attrDataEntity ->
            context?.let {
                viewBinding.groupColor.addView(
                    CarViewUtils.buildInnerRadioButton(it, index, attrDataEntity, exteriorEntity).apply {
                        setOnClickListener(object : OnShakeClickListener() {
                            override fun onControlClick(view: View) {
                                // A button tagged "enable" has no stock; the toast is shown and
                                // the current selection stays.
                                if (view.tag == "enable") {
                                    //无库存
                                    ZZToast.showInfo("暂无库存")
                                    return
                                }
                                updateSelectBtn(view)
                            }
                        })
                    }
                )
            }
        }
        // Keeps the current interior while it is still available, else picks the first button not
        // tagged "enable". getChildAt returns null for an index outside the children, and the
        // TextView check skips that null.
        if (viewBinding.groupColor.childCount > 0) {
            viewBinding.groupColor.let {
                // The saved entry's position in interiorList is reused as a child index; an entry
                // not in the list gives -1 and falls through to the loop.
                val current = carConfigViewModel.carConfigMap.map["interior"]?.let { c -> interiorList?.indexOf(c) } ?: -1
                val kept = it.getChildAt(current)
                if (kept is TextView && kept.tag != "enable") {
                    updateSelectBtn(kept)
                    return
                }
                for (index in 0..it.childCount) {
                    val view = it.getChildAt(index)
                    if (view is TextView && view.tag != "enable") {
                        updateSelectBtn(view)
                        break
                    }
                }
            }
        }
    }

    private fun initVrView() {
        viewBinding.vrPanoramaView.setStereoModeButtonEnabled(false)
        viewBinding.vrPanoramaView.setFullscreenButtonEnabled(false)
        viewBinding.vrPanoramaView.setInfoButtonEnabled(false)
        // Updates the bold seat label, then reloads the panorama for the current interior and new
        // seat; a missing map or URL leaves the shown image as it is.
        viewBinding.groupSeat.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == viewBinding.btnSeatBack.id) {
                currentSeat = "back"
                viewBinding.btnSeatBack.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewBinding.btnSeatFront.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else {
                currentSeat = "front"
                viewBinding.btnSeatBack.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewBinding.btnSeatFront.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            val map = CarConstants.interiorImageUrlMap[currentSelect.toString()]
            if (map != null) {
                val url: String? = map[currentSeat]
                if (url != null) {
                    showCurrentVrImage(url)
                }
            }
        }
        // Checking the front button fires the listener above, so the seat starts as "front" and
        // the image for index 0 front is requested.
        viewBinding.btnSeatFront.isChecked = true
        viewBinding.btnFullVr.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                val it = Intent(context, CarInteriorVrActivity::class.java)
                val bundle = Bundle()
                // Converts attrValueIndex to zero-based and clamps it: 3 becomes 2, while 0, a
                // negative value or a missing entry becomes 0.
                it.putExtra("selectColorIndex", (carConfigViewModel.carConfigMap.map["interior"]?.attrValueIndex?.let { index -> if (index > 0) index - 1 else 0 } ?: 0))
                it.putExtra("selectSeat", currentSeat)
                it.putExtra("from_page", 2)
                bundle.putSerializable("data_map", carConfigViewModel.carRequestMap)
                bundle.putSerializable("config_map", carConfigViewModel.carConfigMap)
                bundle.putSerializable("full_data", carConfigViewModel.sf5DetailLiveData.value?.data)
                it.putExtras(bundle)
                // Request code 225 is the one matched in onActivityResult.
                startActivityForResult(it, 225)
            }
        })
    }

    fun updateSelectBtn(view: View) {
        viewBinding.groupColor.let {
            // Clears every child first so only the given view ends up selected; the safe call
            // covers the null returned at index childCount.
            for (i in 0..it.childCount) {
                it.getChildAt(i)?.isSelected = false
            }
        }
        view.isSelected = true
        // Expects view.id - 1 to fall inside interiorList; with a null list nothing is stored, but
        // currentSelect and the image still update.
        interiorList?.get(view.id - 1)?.also {
            viewBinding.txtInteriorName.text = it.attrValue
            carConfigViewModel.carConfigMap.map["interior"] = it
            // Called after the map is written so the view model sees the new interior.
            carConfigViewModel.updateSelect()
        }
        currentSelect = view.id - 1
        CarConstants.interiorImageUrlMap[currentSelect.toString()]?.get(currentSeat)?.let {
            showCurrentVrImage(it)
        }
    }

    private fun prepareImageSource() {
        // Builds one Completable per seat URL across every interior in interiorImageUrlMap.
        val completableOfListOfCompletable = mutableListOf<Completable>()
        CarConstants.interiorImageUrlMap.forEach { (key, value) ->
            value.forEach { (seat, url) ->
                if (key == currentSelect.toString() && seat == currentSeat) {
                    completableOfListOfCompletable.add(getShowImage(url))
                } else {
                    completableOfListOfCompletable.add(getCacheImage(url))
                }
            }
        }
        // merge subscribes to all sources together, completes once each has completed, and stops
        // at the first error.
        Completable.merge(completableOfListOfCompletable)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                    LogUtils.e("vrDown", "onComplete")
                }

                override fun onError(e: Throwable) {
                    Log.e("vrDown", "download error", e)
                }

                override fun onSubscribe(d: Disposable) {
                    Log.e("xxtest", "onSubscribe")
                    // The disposable is kept in disposableHelper.
                    disposableHelper.add(d)
                }
            })
    }

    private fun getShowImage(url: String): Completable {
        // Completes as soon as the Glide request is started, not when the bitmap arrives.
        return Completable.create {
            showCurrentVrImage(url)
            it.onComplete()
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun showCurrentVrImage(url: String) {
        Glide.with(viewBinding.vrPanoramaView)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Hands the decoded bitmap to the panorama view with the mono options.
                    viewBinding.vrPanoramaView.loadImageFromBitmap(resource, option)
                }
            })
    }

    private fun getCacheImage(url: String): Completable {
        return Completable.create {
            Glide.with(viewBinding.vrPanoramaView)
                .asFile()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .submit()
            it.onComplete()
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the VR activity started with 225 changes the selection.
        if (requestCode == 225 && resultCode == Activity.RESULT_OK) {
            data?.also {
                // A missing "current_select" extra keeps the present index; the child at that
                // index is then cast to TextView and reselected, which also reloads the image.
                currentSelect = it.getIntExtra("current_select", currentSelect)
                updateSelectBtn(viewBinding.groupColor.getChildAt(currentSelect) as TextView)
            }
        }
    }

    private fun updateExterior(it: SerializableMap<AttrDataEntity>) {
        // The buttons are rebuilt here because buildInnerRadioButton takes the exterior into
        // account.
        exteriorEntity = it.map["exterior"]
        updateView()
        // The exterior button is only ever made visible here and is never hidden again.
        if (exteriorEntity != null) {
            viewBinding.btnExterior.visibility = View.VISIBLE
        }
        // A 14dp target size in pixels, used to load the exterior icon before buildSmallButtonBg
        // wraps it.
        val size = UIUtils.dip2px(requireContext(), 14f)
        Glide.with(requireContext())
            .asBitmap()
            .load(ImageGetUtils.getImageUrl(exteriorEntity?.iconKey))
            .into(object : CustomTarget<Bitmap>(size, size) {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    viewBinding.imgExterior.setImageDrawable(CarViewUtils.buildSmallButtonBg(requireContext(), resource))
                }
            })
    }

    override fun onFragmentResume(isFirst: Boolean, isViewDestroyed: Boolean) {
        // Each resume refreshes the buttons when selectedLiveData already holds a value; with no
        // value nothing changes.
        carConfigViewModel.selectedLiveData.value?.also(::updateExterior)
    }

    override fun onPause() {
        // Rendering is paused before super.onPause and resumed after super.onResume.
        viewBinding.vrPanoramaView.pauseRendering()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.vrPanoramaView.resumeRendering()
    }

    override fun onDestroy() {
        // Shuts down the panorama view's renderer before the fragment is destroyed.
        viewBinding.vrPanoramaView.shutdown()
        super.onDestroy()
    }
}
