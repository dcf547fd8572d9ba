/*
 * Model with no fields, matching ItemSearchLineView's type parameter.
 */
package cn.solsarix.search.view

import cn.solsarix.baselibrary.base.BaseCustomViewModel

class ItemSearchLineViewModel() : BaseCustomViewModel()
