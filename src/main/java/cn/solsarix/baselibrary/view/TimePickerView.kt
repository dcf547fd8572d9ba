/*
 * Hosts two wheels, one for hours and one for minutes, and keeps the selected positions in
 * currentHour and currentMin. onFinishInflate builds zero-padded labels and calls setRange, which
 * loads them and attaches listeners that record each selection. setTime or initCurrentTime moves
 * both wheels. isRightTime compares the chosen time with the clock in the GMT+08:00 zone, and the
 * getters return the two digits of the chosen labels. The wheels are only looked up in
 * onFinishInflate, so the other methods work only after inflation.
 */
package cn.solsarix.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cn.solsarix.baselibrary.R
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar
import java.util.TimeZone

class TimePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private lateinit var mStart: WheelPicker
    private lateinit var mEnd: WheelPicker
    private val hours = ArrayList<String>()
    private val mins = ArrayList<String>()

    /**
     * -1 means nothing has been set or selected yet, and isRightTime returns -1 while either value
     * is still -1.
     */
    private var currentHour = -1
    private var currentMin = -1

    override fun onFinishInflate() {
        super.onFinishInflate()
        mStart = findViewById(R.id.base_wheel_start)
        mEnd = findViewById(R.id.base_wheel_end)

        // Both label lists start at zero, so a wheel position equals its value, and the first two
        // characters are always the digits; for example, 7 becomes "07时".
        for (i in 0..23){
            if (i<10){
                hours.add("0${i}时")
            }else{
                hours.add("${i}时")
            }
        }
        for (i in 0..59){
            if (i<10){
                mins.add("0${i}分")
            }else{
                mins.add("${i}分")
            }
        }
        setRange(hours,mins)
    }

    /**
     * 初始化当前时间
     */
    fun initCurrentTime(){
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)
        setTime(hours,min)

    }

    fun setTime(hours:Int,min:Int) {
        currentHour = hours
        currentMin = min
        // Positions can be used as values because both lists start at zero.
        mStart.setSelectedItemPosition(hours)
        mEnd.setSelectedItemPosition(min)
    }
    fun setRange(hours : List<String>,mins : List<String>){
        mStart.setData(hours)
        mEnd.setData(mins)
        mStart.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {

            }

            override fun onWheelSelected(position: Int) {
                currentHour = position
            }

            override fun onWheelScrollStateChanged(state: Int) {

            }
        })

        mEnd.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {

            }

            override fun onWheelSelected(position: Int) {
                currentMin = position
            }

            override fun onWheelScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Returns 1 if the chosen time is earlier than now, 2 if it is at most five minutes ahead, and
     * 3 if it is later than that. For example, at 23:57 choosing 00:01 moves to tomorrow and gives
     * 2, while choosing 01:00 stays on today and gives 1.
     */
    fun isRightTime() : Int {
        if (currentHour == -1 || currentMin==-1){
            return -1
        }
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val time = calendar.timeInMillis
        calendar.add(Calendar.MINUTE,5)
        val limitDay = calendar.get(Calendar.DAY_OF_MONTH)
        val limit = calendar.timeInMillis
        // Undoes the five-minute shift so that the time is set on the current date, keeping the
        // current seconds.
        calendar.add(Calendar.MINUTE,-5)

        calendar.set(Calendar.HOUR_OF_DAY , currentHour)
        calendar.set(Calendar.MINUTE , currentMin)

        // When now plus five minutes crosses midnight, a chosen time is moved to tomorrow only if
        // it stays within that limit. Otherwise it falls back to today.
        if (limitDay!=day){
            calendar.add(Calendar.DAY_OF_MONTH , 1)
            if (calendar.timeInMillis > limit) calendar.add(Calendar.DAY_OF_MONTH , -1)
        }

        val timeSet = calendar.timeInMillis
        if (timeSet < time){
            return 1
        }else{
            if (timeSet - time > 5 * 60 * 1000){
                return 3
            }else{
                return  2
            }
        }
    }

    fun getCurrentHours() : String {
        // Reads from the list built in onFinishInflate and takes the two digits; for example,
        // "09时" gives "09".
        return hours[currentHour].substring(0,2)
    }

    fun getCurrentMin() : String {
        return mins[currentMin].substring(0,2)

    }
}
