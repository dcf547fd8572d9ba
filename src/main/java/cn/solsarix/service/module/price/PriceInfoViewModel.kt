/*
 * Row data for one fee period: three formatted fees, its time, and whether it is current.
 */
package cn.solsarix.service.module.price

import cn.solsarix.baselibrary.base.BaseCustomViewModel

data class PriceInfoViewModel(
    val serFee: String,
    val eleFee: String,
    val total: String,
    val time: String,
    val current: Boolean
) :
    BaseCustomViewModel()
