/*
 * Builds the colour-swatch buttons for a RadioGroup, plus the drawables behind them. Each button
 * is a 36dp TextView whose background is set later, when Glide finishes loading the swatch icon.
 * That background is a selected/unselected state list built from the icon. The shared CustomValue
 * colour config decides whether the button's tag marks the choice as "enable".
 */
package cn.solsarix.car.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.base.entity.ExteriorName
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.R
import cn.solsarix.car.moudle.buycar.entity.AttrDataEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object CarViewUtils {

    /**
     * Without interiorEntity, only the exterior value is checked against the config. With it, the
     * exterior/interior pair is checked together through isSingleEnable.
     */
    fun buildExtRadioButton(
        context: Context,
        index: Int,
        data: AttrDataEntity,
        interiorEntity: AttrDataEntity? = null
    ): TextView {
        val view = TextView(context)
        // Ids are offset by one, so index 0 gets id 1 and n buttons get ids 1 to n.
        view.id = index + 1
        val size = UIUtils.dip2px(context, 36f)
        val params = RadioGroup.LayoutParams(size, size)
        val margin = UIUtils.dip2px(context, 6f)
        params.marginStart = margin
        params.marginEnd = margin
        // The icon is requested at 32dp, 4dp smaller than the 36dp button, so it sits inside the
        // frame.
        val innerSize = UIUtils.dip2px(context, 32f)

        // Loading is asynchronous, so the view is returned with no background and gains one only
        // in onResourceReady. onLoadCleared is empty, so a cleared load leaves the last background
        // in place.
        Glide.with(context).asBitmap()
            .load(ImageGetUtils.getImageUrl(data.iconKey))
            .into(object : CustomTarget<Bitmap>(innerSize, innerSize) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view.background = buildButtonBg(context, resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        // Tagged "enable" when the colour combination is not available
        view.tag = if (interiorEntity == null) {
            // Only an explicit false tags the view. A missing config, or a null result, compares
            // unequal to false and yields "". A null attrValue is checked as an empty string.
            if (CustomValue.getAll?.carColorConfig?.isExtEnable(data.attrValue ?: "") == false) "enable" else ""
        } else {
            if (CustomValue.getAll?.carColorConfig?.isSingleEnable(
                    data.attrValue ?: "",
                    interiorEntity.attrValue ?: ""
                ) == false
            ) "enable" else ""
        }
        view.layoutParams = params
        return view
    }

    /**
     * Uses the same layout and icon loading as buildExtRadioButton, but availability depends on
     * the exterior colour passed in.
     */
    fun buildInnerRadioButton(
        context: Context,
        index: Int,
        data: AttrDataEntity,
        exteriorEntity: AttrDataEntity?
    ): TextView {
        val view = TextView(context)
        view.id = index + 1
        val size = UIUtils.dip2px(context, 36f)
        val params = RadioGroup.LayoutParams(size, size)
        val margin = UIUtils.dip2px(context, 6f)
        params.marginStart = margin
        params.marginEnd = margin
        val innerSize = UIUtils.dip2px(context, 32f)

        Glide.with(context).asBitmap()
            .load(ImageGetUtils.getImageUrl(data.iconKey))
            .into(object : CustomTarget<Bitmap>(innerSize, innerSize) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view.background = buildButtonBg(context, resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        // Falls back to enabled at every gap: no config, a null or unlisted exterior value, or a
        // missing colour or inner section. For example, exterior BLUE with
        // blue.inner.isInnerEnable(value) returning false gives enable = false and the tag
        // "enable".
        val enable = when (CustomValue.getAll?.carColorConfig) {
            null -> true
            else -> when (exteriorEntity?.attrValue) {
                ExteriorName.BLUE.value -> CustomValue.getAll?.carColorConfig?.blue?.inner?.isInnerEnable(
                    data.attrValue ?: ""
                ) ?: true
                ExteriorName.BLACK.value -> CustomValue.getAll?.carColorConfig?.black?.inner?.isInnerEnable(
                    data.attrValue ?: ""
                ) ?: true
                ExteriorName.GRAY.value -> CustomValue.getAll?.carColorConfig?.gray?.inner?.isInnerEnable(
                    data.attrValue ?: ""
                ) ?: true
                ExteriorName.WHITE.value -> CustomValue.getAll?.carColorConfig?.white?.inner?.isInnerEnable(
                    data.attrValue ?: ""
                ) ?: true
                else -> true
            }
        }
        view.tag = if (!enable) "enable" else ""

        view.layoutParams = params
        return view
    }


    /**
     * StateListDrawable picks the first matching entry, and the empty state set matches anything.
     * The selected entry must therefore be added first, or it would never show.
     */
    private fun buildButtonBg(context: Context, bitmap: Bitmap): Drawable {
        val res = context.resources
        val normalDrawable = (BitmapDrawable(res, bitmap))
            .apply { setBounds(0, 0, bitmap.width, bitmap.height);gravity = Gravity.CENTER }
        val bg = StateListDrawable()
        bg.addState(intArrayOf(android.R.attr.state_selected), buildCheckedButtonBg(context, bitmap))
        bg.addState(intArrayOf(), normalDrawable)
        return bg
    }

    /**
     * LayerDrawable draws entries in array order, so the car_config_radio_btn_bg frame is drawn
     * under the centred icon.
     */
    fun buildCheckedButtonBg(context: Context, bitmap: Bitmap): Drawable {
        val res = context.resources
        val selectedBgDrawable =
            ContextCompat.getDrawable(context, R.drawable.car_config_radio_btn_bg)
        val selectedDrawable = BitmapDrawable(res, bitmap).apply {
            setBounds(0, 0, bitmap.width, bitmap.height)
            gravity = Gravity.CENTER
        }
        return LayerDrawable(arrayOf(selectedBgDrawable, selectedDrawable))
    }

    /**
     * Uses the same layering as buildCheckedButtonBg, with the car_config_radio_little_btn_bg
     * frame.
     */
    fun buildSmallButtonBg(context: Context, bitmap: Bitmap): Drawable {
        val res = context.resources
        val selectedBgDrawable =
            ContextCompat.getDrawable(context, R.drawable.car_config_radio_little_btn_bg)
        val selectedDrawable = BitmapDrawable(res, bitmap).apply {
            setBounds(0, 0, bitmap.width, bitmap.height)
            gravity = Gravity.CENTER
        }
        return LayerDrawable(arrayOf(selectedBgDrawable, selectedDrawable))
    }
}
