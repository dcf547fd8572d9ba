/*
 * RecyclerView view holder that only wraps its row view and exposes it as a public property.
 */
package cn.solsarix.mine.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MyAgreementHolder(val view: View) : RecyclerView.ViewHolder(view)
