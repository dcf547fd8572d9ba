/*
 * Section heading data: the title text and a flag for showing a line.
 */
package cn.solsarix.search.view

import cn.solsarix.baselibrary.base.BaseCustomViewModel

data class ItemTitleViewModel(val title: String, val showLine: Boolean) : BaseCustomViewModel()
