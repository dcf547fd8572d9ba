/*
 * Shows a picker whose first wheel lists province names and whose second lists the cities of the
 * chosen province, all read through an AddressAdapter. The init block fills years with every
 * province and months with the first province's cities. loadCities rebuilds months whenever the
 * province changes, whether from setSelectedItem or from the first wheel's listener. The chosen
 * positions live in selectedYearIndex and selectedMonthIndex. makeCenterView hands these to the
 * wheels when it builds them, and onSubmit reads them back to report names and indices to the
 * listener.
 */
package cn.elbedor.ui.view

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.qqtheme.framework.picker.WheelPicker
import cn.qqtheme.framework.widget.WheelView
import com.blankj.utilcode.util.ColorUtils
import com.elbedor.R
import kotlin.annotation.AnnotationRetention

/**
 * mode decides which wheels show: YEAR_MONTH hides the third wheel, MONTH_DAY hides the first, and
 * any other value hides none.
 */
class AddressPicker @JvmOverloads constructor(
    act: FragmentActivity,
    val adapter: AddressAdapter<*>,
    @param:Mode private var mode: Int = YEAR_MONTH
) : WheelPicker(act) {

    /**
     * With SOURCE retention this marker leaves nothing at run time and does not list the allowed
     * values itself.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Mode

    /**
     * Province names in the order of getAllProvinceList, so an index here is also an index into
     * that list.
     */
    private val years: ArrayList<String>
    /**
     * City names of the current province, in the order the adapter returns them.
     */
    private val months: ArrayList<String>
    private var selectedYear: String? = null
    private var selectedMonth: String? = null

    /**
     * Text placed beside the first wheel; when it is empty, the label view is left without text.
     */
    private var yearLabel = ""
    private var monthLabel = ""
    /**
     * Index into years, written by setSelectedItem and the first wheel's listener, and read by
     * onSubmit.
     */
    private var selectedYearIndex = 0
    private var selectedMonthIndex = 0

    /**
     * Key of the province whose cities are now in months.
     */
    private var currentYearId: String? = null
    /**
     * Key of the first city in months; it keeps its old value when a new city list is empty.
     */
    private var currentMonthId: String? = null

    private var onDatePickListener: OnDatePickListener? = null

    init {
        years = ArrayList()
        months = ArrayList()
        val allProvinceList = adapter.getAllProvinceList()
        if (allProvinceList != null) {
            // The adapter must return at least one province, because the first one's key becomes
            // the default.
            currentYearId = adapter.getProvinceKey(allProvinceList[0]!!)
            for (province in allProvinceList) {
                years.add(adapter.getProvinceName(province!!))
            }

            val cityList = adapter.getCityListByProvinceKey(currentYearId!!)
            // Like the wheel listener, this tolerates an empty city list.
            if (cityList.isNotEmpty()) {
                currentMonthId = adapter.getCityKey(cityList[0]!!)
            }
            for (city in cityList) {
                months.add(adapter.getCityName(city!!))
            }
        }
        // The normal colour is used for the cancel text and unfocused items, and the focus colour
        // for focused items and the submit text.
        val normalColor = ColorUtils.getColor(R.color.black68)
        setCancelTextColor(normalColor)

        val focusColor = Color.parseColor("#4C6CE0")
        setTextColor(focusColor, normalColor)
        setDividerColor(ColorUtils.getColor(R.color.black6c))
        setSubmitTextColor(focusColor)
    }

    /**
     * Expects selectedYearIndex to lie within years.
     */
    private fun getSelectedYear(): String {
        return years[selectedYearIndex]
    }

    /**
     * A province with no cities yields an empty string, so onSubmit can still report the province
     * alone.
     */
    private fun getSelectedMonth(): String {
        return if (months.isEmpty()) {
            ""
        } else {
            months[selectedMonthIndex]
        }
    }

    /**
     * Stores the texts shown beside the first two wheels; makeCenterView reads them only when it
     * builds the view.
     */
    fun setLabel(yearLabel: String, monthLabel: String, dayLabel: String) {
        this.yearLabel = yearLabel
        this.monthLabel = monthLabel
    }

    /**
     * Replaces years with numbers written as strings, both ends included: 3 and 5 give "3", "4",
     * "5". The loop stops on equality rather than testing i <= endYear, so endYear = Int.MAX_VALUE
     * does not overflow. If startYear > endYear, years stays empty. Neither months nor the indices
     * are touched.
     */
    fun setRange(startYear: Int, endYear: Int) {
        years.clear()
        if (startYear <= endYear) {
            var i = startYear
            while (true) {
                years.add("$i")
                if (i == endYear) {
                    break
                }
                i++
            }
        }
    }

    /**
     * Returns -1 for a name that is absent; every caller clamps the result to 0, so an unknown
     * name selects the first entry.
     */
    private fun findItemIndex(items: ArrayList<String>, item: String): Int {
        return items.indexOf(item)
    }

    /**
     * Reloads months with the cities of the named province.
     */
    private fun loadCities(province: String) {
        // The name is turned back into a key, because months must be filled from
        // getCityListByProvinceKey.
        currentYearId = adapter.getProvinceByName(province)
        // The city list is rebuilt in place.
        months.clear()
        val cityList = adapter.getCityListByProvinceKey(currentYearId!!)
        // With no cities, months stays empty and currentMonthId keeps the previous key.
        if (cityList.isNotEmpty()) {
            currentMonthId = adapter.getCityKey(cityList[0]!!)
            for (city in cityList) {
                months.add(adapter.getCityName(city!!))
            }
        }
    }

    /**
     * day is ignored; months is reloaded with the cities of year, and a name not found selects
     * the first entry.
     */
    fun setSelectedItem(year: String, month: String, day: String) {
        // For example, with years ["A", "B"] and year "C", indexOf gives -1, which is clamped to
        // 0, so "A" is selected.
        selectedYearIndex = findItemIndex(years, year).coerceAtLeast(0)
        // When years is empty, index 0 does not exist, so no cities are loaded.
        if (years.isNotEmpty()) {
            loadCities(years[selectedYearIndex])
        }
        // The city is looked up only after the reload, so the index refers to the new province's
        // list.
        selectedMonthIndex = findItemIndex(months, month).coerceAtLeast(0)
    }

    /**
     * In MONTH_DAY mode the first argument is looked up among the cities and the second is
     * ignored; in any other mode this acts like the three-argument overload.
     */
    fun setSelectedItem(yearOrMonth: String, monthOrDay: String) {
        if (mode == MONTH_DAY) {
            selectedMonthIndex = findItemIndex(months, yearOrMonth).coerceAtLeast(0)
        } else {
            selectedYearIndex = findItemIndex(years, yearOrMonth).coerceAtLeast(0)
            if (years.isNotEmpty()) {
                loadCities(years[selectedYearIndex])
            }
            selectedMonthIndex = findItemIndex(months, monthOrDay).coerceAtLeast(0)
        }
    }

    fun setOnDatePickListener(listener: OnDatePickListener) {
        this.onDatePickListener = listener
    }

    protected override fun makeCenterView(): View {
        val activity: Activity = activity
        // Each wheel gets half the screen width; the label views take width on top of that.
        val screenWidthPixels: Int = activity.getResources().getDisplayMetrics().widthPixels
        val layout = LinearLayout(activity)
        layout.setOrientation(LinearLayout.HORIZONTAL)
        layout.setGravity(Gravity.CENTER)
        val yearView = WheelView(activity)
        yearView.setLayoutParams(
            LinearLayout.LayoutParams(
                screenWidthPixels / 2,
                WRAP_CONTENT
            )
        )
        yearView.setTextSize(14f)
        yearView.setTextColor(textColorNormal, textColorFocus)
        yearView.setOffset(offset)
        // Cycling is disabled, so the list does not wrap from its last entry back to its first.
        yearView.setCycleDisable(true)
        layout.addView(yearView)
        val yearLabelView = TextView(activity)
        yearLabelView.setLayoutParams(LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        yearLabelView.setTextSize(14f)
        yearLabelView.setTextColor(textColorFocus)
        if (!TextUtils.isEmpty(yearLabel)) {
            yearLabelView.setText(yearLabel)
        }
        layout.addView(yearLabelView)

        val monthView = WheelView(activity)
        monthView.setLayoutParams(
            LinearLayout.LayoutParams(
                screenWidthPixels / 2,
                WRAP_CONTENT
            )
        )
        monthView.setTextSize(14f)
        monthView.setTextColor(textColorNormal, textColorFocus)
        monthView.setOffset(offset)
        monthView.setCycleDisable(true)
        layout.addView(monthView)

        val monthLabelView = TextView(activity)
        monthLabelView.setLayoutParams(LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        monthLabelView.setTextSize(14f)
        monthLabelView.setTextColor(textColorFocus)
        if (!TextUtils.isEmpty(monthLabel)) {
            monthLabelView.setText(monthLabel)
        }
        layout.addView(monthLabelView)

        // The third wheel gets no items and no listener in this method.
        val dayView = WheelView(activity)
        dayView.setLayoutParams(
            LinearLayout.LayoutParams(
                screenWidthPixels / 2,
                WRAP_CONTENT
            )
        )
        dayView.setTextSize(14f)
        dayView.setTextColor(textColorNormal, textColorFocus)
        dayView.setOffset(offset)
        layout.addView(dayView)

        val dayLabelView = TextView(activity)
        dayLabelView.setLayoutParams(LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        dayLabelView.setTextSize(14f)
        dayLabelView.setTextColor(textColorFocus)
        layout.addView(dayLabelView)

        // Visibility alone follows the mode; all three wheels are still added to the layout.
        if (mode == YEAR_MONTH) {
            dayView.setVisibility(View.GONE)
            dayLabelView.setVisibility(View.GONE)
        } else if (mode == MONTH_DAY) {
            yearView.setVisibility(View.GONE)
            yearLabelView.setVisibility(View.GONE)
        }

        // The first wheel gets items and a listener only when it is visible.
        if (mode != MONTH_DAY) {
            if (!TextUtils.isEmpty(yearLabel)) {
                yearLabelView.setText(yearLabel)
            }
            // The wheel starts at selectedYearIndex, so a setSelectedItem call made before this
            // point shows up here.
            yearView.setItems(years, selectedYearIndex)
            yearView.setOnItemSelectListener(object : WheelView.OnItemSelectListener {
                override fun onSelected(index: Int) {
                    selectedYearIndex = index
                    // Cities must be reloaded before the second wheel is refilled, because months
                    // is rebuilt by loadCities.
                    loadCities(years[index])
                    // The second wheel is reset to its first entry, so a stale city index cannot
                    // outlive a province change.
                    selectedMonthIndex = 0
                    // The refilled months list is passed to the wheel again, starting at index 0.
                    monthView.setItems(months, selectedMonthIndex)
                }
            })
        }

        if (!TextUtils.isEmpty(monthLabel)) {
            monthLabelView.setText(monthLabel)
        }
        // The second wheel starts at selectedMonthIndex, which setSelectedItem may already have
        // moved.
        monthView.setItems(months, selectedMonthIndex)
        monthView.setOnItemSelectListener(object : WheelView.OnItemSelectListener {
            override fun onSelected(index: Int) {
                // Only the index is stored; onSubmit turns it into a name when the user confirms.
                selectedMonthIndex = index
                if (mode != MONTH_DAY) {
                }
            }
        })

        return layout
    }

    /**
     * Drops a single leading zero before parsing, so "07" gives 7; a string that is not numeric
     * makes toInt throw NumberFormatException.
     */
    private fun stringToYearMonthDay(text: String): Int {
        var text = text
        if (text.startsWith("0")) {
            text = text.substring(1)
        }
        return text.toInt()
    }

    /**
     * Nothing is reported unless a listener is set and mode is YEAR_MONTH. The listener is first
     * checked against OnProvinceCityPickListener and then against OnProvinceCityPickListener2, so
     * only one of them is called.
     */
    protected override fun onSubmit() {
        if (onDatePickListener != null) {
            val year = getSelectedYear()
            val month = getSelectedMonth()

            if (mode == YEAR_MONTH) {
                if (onDatePickListener is OnProvinceCityPickListener) {
                    (onDatePickListener as OnProvinceCityPickListener).onAddressPicked(year, month)
                } else if (onDatePickListener is OnProvinceCityPickListener2) {
                    (onDatePickListener as OnProvinceCityPickListener2).onAddressPicked(
                        year,
                        month,
                        selectedYearIndex,
                        selectedMonthIndex
                    )
                }
            }
        }
    }

    /**
     * setOnDatePickListener accepts any subtype, but onSubmit only calls the two province-and-city
     * listeners.
     */
    interface OnDatePickListener

    interface OnProvinceCityPickListener : OnDatePickListener {
        fun onAddressPicked(province: String, city: String)
    }

    /**
     * The indices follow the adapter's province and city list order, because the names were added
     * to years and months in that order.
     */
    interface OnProvinceCityPickListener2 : OnDatePickListener {
        fun onAddressPicked(
            province: String,
            city: String,
            selectYearIndex: Int,
            selectMonthIndex: Int
        )
    }

    interface OnCityAreaPickListener : OnDatePickListener {
        fun onAddressPicked(month: String, day: String)
    }

    interface OnAddressPickListener : OnDatePickListener {
        fun onAddressPicked(
            year: String,
            month: String,
            day: String
        )
    }

    /**
     * Values for mode, checked in makeCenterView, setSelectedItem and onSubmit.
     */
    companion object {
        const val YEAR_MONTH_DAY: Int = 0
        const val YEAR_MONTH: Int = 1
        const val MONTH_DAY: Int = 2
    }
}
