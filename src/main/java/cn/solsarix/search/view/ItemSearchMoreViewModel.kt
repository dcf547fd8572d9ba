/*
 * Model for a "more" row: the position it reports when tapped, plus a white background drawable.
 */
package cn.solsarix.search.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.databinding.ObservableField

import cn.solsarix.baselibrary.base.BaseCustomViewModel

class ItemSearchMoreViewModel(val position: Int) : BaseCustomViewModel() {
    val backgroundColor = ObservableField(ColorDrawable(Color.WHITE))
}
