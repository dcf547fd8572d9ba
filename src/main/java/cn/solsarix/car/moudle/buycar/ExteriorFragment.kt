/*
 * Shows the exterior colour and wheel choices of a car configuration and writes the chosen
 * exterior into an activity-scoped view model. When the detail result succeeds, its attributes are
 * split by attrIndex into exterior and wheel lists, the wheel row is drawn and the colour buttons
 * are rebuilt. Picking a button marks it selected, shows its 360 images and name, and stores it in
 * carConfigMap and carRequestMap. Each resume reads the selected interior from selectedLiveData
 * and rebuilds the buttons, because the interior is passed to them when the host activity reports
 * fromPreview.
 */
package cn.solsarix.car.moudle.buycar

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import cn.elbedor.zzkit.SerializableMap
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.data.CarConfigViewModel
import cn.solsarix.car.databinding.CarExteriorFragmentBinding
import cn.solsarix.car.moudle.buycar.entity.AttrDataEntity
import cn.solsarix.car.utils.CarConstants
import cn.solsarix.car.utils.CarExteriorName
import cn.solsarix.car.utils.CarViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ExteriorFragment : BasePersonalizedFragment<CarExteriorFragmentBinding>() {

    private val carConfigViewModel: CarConfigViewModel by activityViewModels()

    /**
     * Button order follows this list, and updateSelectBtn reads entry id - 1, so each button id
     * must be one more than its position here.
     */
    private var exteriorList: MutableList<AttrDataEntity>? = null
    private var hubList: MutableList<AttrDataEntity>? = null
    /**
     * Set only by updateInterior and handed to the button builder only when fromPreview is true.
     */
    private var interiorEntity: AttrDataEntity? = null
    override fun createViewBinding() = CarExteriorFragmentBinding.inflate(layoutInflater)

    override fun initData() {
        carConfigViewModel.sf5DetailLiveData.observe(this) {
            if (it is BaseResult.Success) {
                it.data?.run {
                    // attrIndex 1 gives exterior colours and 3 gives wheels; if attrData is null
                    // both lists become null and the rebuilt colour group stays empty.
                    exteriorList = attrData?.filter { it.attrIndex == 1 }?.toMutableList()
                    hubList = attrData?.filter { it.attrIndex == 3 }?.toMutableList()
                    updateView()
                }
            }
        }
    }

    private fun updateView() {
        // Each wheel overwrites the shown name and the "wheel" entry, so with two wheels the
        // second one wins; the image shown is whichever asynchronous load finishes last.
        hubList?.forEach {
            viewBinding.txtWheelName.text = it.attrName
            // The 32dp value converted to pixels is used as both width and height of the Glide
            // target.
            UIUtils.dip2px(requireContext(), 32f).run {
                Glide.with(requireContext()).asBitmap()
                    .load(
                        ImageGetUtils.getImageUrl(
                            it.iconKey
                        )
                    )
                    .into(object : CustomTarget<Bitmap>(this@run, this@run) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            viewBinding.imgWheel.setImageDrawable(
                                CarViewUtils.buildCheckedButtonBg(
                                    requireContext(),
                                    resource
                                )
                            )
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })

            }
            // Stored at once, before its icon has finished loading.
            carConfigViewModel.carConfigMap.map.put("wheel", it)
        }
        updateExteriorGroup()
    }

    fun updateSelectBtn(selectButton: View) {
        // Clearing every child first keeps exactly one colour button selected.
        for (i in 0..viewBinding.groupColor.childCount - 1) {
            val view = viewBinding.groupColor.getChildAt(i)
            view?.isSelected = false
        }
        selectButton.isSelected = true

        // If attrValue is not a known exterior name, the 360 view falls back to the blue image set
        // while the label still shows attrValue.
        exteriorList?.get(selectButton.id - 1)?.let { attrDataEntity ->
            val selectName =
                if (CarConstants.exteriorNameList.contains(attrDataEntity.attrValue)) attrDataEntity.attrValue else CarExteriorName.BLUE.value
            //放在车展示的车图片
            viewBinding.rotateView.getController().loadImageList(CarConstants.exteriorMap360[selectName], false)
            //选择的车文字信息
            viewBinding.txtExteriorName.text = attrDataEntity.attrValue
            // The exterior is stored before updateSelect runs so the view model sees the new
            // choice; a null mainKey is sent as an empty string.
            attrDataEntity.run {
                carConfigViewModel.carConfigMap.map.put("exterior", this)
                carConfigViewModel.updateSelect()
                carConfigViewModel.carRequestMap.map.put("productImageKey", mainKey ?: "")
            }
        }
    }

    private fun updateExteriorGroup() {
        // Cleared first so a rebuild on resume does not duplicate buttons.
        viewBinding.groupColor.removeAllViews()
        var fromPreview = false
        // If the host is another activity type the cast throws and fromPreview stays false.
        try {
            fromPreview = (activity as PersonalizedCarConfigActivity).fromPreview
        } catch (e: Exception) {
        }
        exteriorList?.forEachIndexed { index, attrDataEntity ->
            context?.let { ctx ->
                CarViewUtils.buildExtRadioButton(ctx, index, attrDataEntity, if (fromPreview) interiorEntity else null)
                    .also {//外饰按钮点击
                        it.setOnClickListener(object : OnShakeClickListener() {
                            override fun onControlClick(v: View) {
                                // A tag of "enable" marks a colour with no stock: the click only
                                // shows a toast and the current selection is kept.
                                if (v.tag == "enable") {
                                    ZZToast.showInfo("暂无库存")
                                    return
                                }
                                updateSelectBtn(v)
                            }
                        })
                    }.run {
                        viewBinding.groupColor.addView(this)
                    }
            }
        }

        // keep the current exterior while it is still available, else preselect the first
        // exterior that is not tagged "enable"
        if (viewBinding.groupColor.childCount > 0 && CustomValue.getAll?.carColorConfig?.isExtEnable("ALL") != false) {
            // A null colour config also passes the check above. indexOf compares by equality; when
            // the stored exterior is absent the index is -1, getChildAt returns null and the loop
            // below runs. Example: the stored exterior sits at index 2 and its button is not
            // tagged, so button 2 is reselected.
            val current = carConfigViewModel.carConfigMap.map["exterior"]
            val currentIndex = current?.let { exteriorList?.indexOf(it) } ?: -1
            viewBinding.groupColor.getChildAt(currentIndex)?.run {
                if (this is TextView && tag != "enable") {
                    updateSelectBtn(this)
                    return
                }
            }
            // Selects the first untagged button; if every button is tagged "enable", nothing is
            // selected.
            for (i in 0..viewBinding.groupColor.childCount - 1) {
                viewBinding.groupColor.getChildAt(i).run {
                    if (this is TextView && tag != "enable") {
                        updateSelectBtn(this)
                        return
                    }
                }
            }
        }
    }

    override fun onFragmentResume(isFirst: Boolean, isViewDestroyed: Boolean) {
        // Runs on every resume and does nothing while selectedLiveData has no value.
        carConfigViewModel.selectedLiveData.value?.let {
            updateInterior(it)
        }
    }

    private fun updateInterior(map: SerializableMap<AttrDataEntity>) {
        interiorEntity = map.map["interior"]
        // The interior button is shown once an interior exists and is not hidden again here.
        interiorEntity?.run {
            viewBinding.btnInterior.visibility = View.VISIBLE
        }
        UIUtils.dip2px(requireContext(), 14f).run {
            Glide.with(requireContext()).asBitmap()
                .load(ImageGetUtils.getImageUrl(interiorEntity?.iconKey))
                .into(object : CustomTarget<Bitmap>(this@run, this@run) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        viewBinding.imgInterior.setImageDrawable(CarViewUtils.buildSmallButtonBg(requireContext(), resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        // Rebuilding passes the new interior to the buttons and reruns preselection, which calls
        // updateSelect again.
        updateExteriorGroup()
    }
}
