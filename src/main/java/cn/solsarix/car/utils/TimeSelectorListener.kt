/*
 * Callback that delivers a chosen time as hour of day and minute.
 */
package cn.solsarix.car.utils

interface TimeSelectorListener {

    fun onTimeSet(hourOfDay: Int, minute: Int)
}
