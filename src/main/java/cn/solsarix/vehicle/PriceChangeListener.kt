/*
 * Callback that gets a price change, positive when a SKU is checked and negative when it is
 * unchecked.
 */
package cn.solsarix.vehicle

interface PriceChangeListener{
    fun onPriceChange(price : Double)
}
