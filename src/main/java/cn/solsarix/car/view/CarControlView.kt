/*
 * Builds a control tile by inflating a layout with an icon and a label, then filling both from XML
 * attributes when present. The icon is exposed through topView, and setText replaces the label
 * later.
 */
package cn.solsarix.car.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.solsarix.car.R

class CarControlView : FrameLayout {

    private lateinit var topImage: ImageView
    private lateinit var itemName: TextView

    val topView
        get() = topImage

    /**
     * The shorter constructors pass down to the three-argument one, so initView runs once on every
     * path.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        addView(LayoutInflater.from(context).inflate(R.layout.car_control_view_item, null, false))
        topImage = findViewById(R.id.img_top)
        itemName = findViewById(R.id.txt_fun_name)
        // Without attributes, this method sets neither icon nor label.
        attrs ?: return
        val array = context.obtainStyledAttributes(attrs, R.styleable.carControlView)
        val txt = array.getString(R.styleable.carControlView_car_fun_text)
        // Uses the find-car icon when the attribute is absent.
        val img = array.getResourceId(R.styleable.carControlView_car_fun_image, R.drawable.control_icon_find_car)
        topImage.setImageResource(img)
        itemName.text = txt
    }

    fun setText(txt: String) {
        itemName.text = txt
    }
}
