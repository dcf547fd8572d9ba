/*
 * Callback giving a picked time as hour and minute strings.
 */
package cn.solsarix.baselibrary.view

interface OnTimeSelectListener {
    fun onSelect(hour: String, minute: String);
}
