/*
 * Wraps a TKBanner carousel and its CuteIndicator, inflated from one layout, in a frame that
 * onMeasure keeps square. Each constructor calls init. init links the indicator to page changes,
 * passes item clicks on to onClickBanner, and fills each page by loading the Banner's logo into an
 * image view. setBannerData then hands the list to the carousel, shows or hides the whole view,
 * and shows the indicator only when there is more than one item.
 */
package cn.elbedor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import com.elbedor.R
import com.github.belvirel.tkbanner.TKBanner
import com.github.belvirel.tkbanner.indicator.CuteIndicator

class BannerLayout : FrameLayout {
    /**
     * Only getLogo is read in this file; it is passed to ZZWebImage.display for each page.
     */
    interface Banner {
        fun getLogo(): String
        fun getLinked(): String
        fun getLocRes(): Int
    }

    private lateinit var banner: TKBanner
    private lateinit var indicator: CuteIndicator
    /**
     * While this is null, banner clicks are ignored.
     */
    var onClickBanner: OnBannerListener? = null
    var loopTime = 3000

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // The view is inflated without being attached, then added by addView below, after the
        // banner's layout params are set.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_zhihu_banner, this, false)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        banner = view.findViewById(R.id.banner)
        indicator = view.findViewById(R.id.indicator)
        banner.layoutParams = layoutParams
        addView(view)

        // The auto-play interval is fixed at 3000 here.
        banner.setAutoPlayInterval(3000)
        banner.setOnPageChangeListener(indicator)
        banner.setOnBannerItemClickListener(object : TKBanner.OnBannerItemClickListener<Banner> {
            override fun onBannerItemClick(tkBanner: TKBanner, item: Banner, position: Int) {
                onClickBanner?.clickBanner(position, item)
            }
        })

        val adapter = object : TKBanner.Adapter<Banner> {
            override fun fillBannerItem(
                banner: TKBanner,
                view: View,
                model: Banner,
                position: Int
            ) {
                // Any exception from finding the image view or loading the logo is dropped, which
                // leaves that page without an image.
                try {
                    ZZWebImage.display(view.findViewById<ImageView>(R.id.iv_banner_logo), model.getLogo())
                } catch (e: Exception) {
                }
            }
        }

        banner.setAdapter(adapter)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Square banner: height follows the measured width
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a measured width of 1080 becomes an exact height of 1080, whatever height
        // the parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY))
    }

    fun setBannerData(banners: List<Banner>?) {
        if (ZZValidator.isNotEmpty(banners)) {
            visibility = View.VISIBLE
            banner.setData(R.layout.item_banner_view, banners!!)

            // A single item has no other pages to mark, so the indicator is hidden.
            if (banners.size == 1) {
                indicator.visibility = View.GONE
            } else {
                indicator.visibility = View.VISIBLE
            }

            // setData must run before this, because realCount is read from the data just passed
            // in.
            indicator.setUp(banner.realCount)
        } else {
            visibility = View.GONE
        }
    }

    interface OnBannerListener {
        fun clickBanner(position: Int, banner: Banner)
    }
}
