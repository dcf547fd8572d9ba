/*
 * Finds RadioButtons at any depth by walking the view tree. It walks once after inflation to
 * attach a shared listener, and again on each check to uncheck the rest. checkedId tracks the
 * current choice, and the outside listener hears only real changes. Only buttons present at
 * onFinishInflate get the listener.
 */
package cn.elbedor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A radio group whose buttons may sit anywhere below it (inside other layouts): checking one
 * unchecks the others and tells the listener the checked id.
 */
class MixRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: MixRadioGroup, checkedId: Int)
    }

    private var listener: OnCheckedChangeListener? = null
    private var checkedId = View.NO_ID
    /**
     * Set while the other buttons are unchecked, so their change callbacks are ignored.
     */
    private var protecting = false

    private val childListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (protecting || !isChecked) return@OnCheckedChangeListener
        setChecked(button.id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun getCheckedRadioButtonId(): Int = checkedId

    fun check(id: Int) {
        // Works through the child listener: checking the button leads to setChecked. An id with no
        // matching button does nothing.
        findViewById<RadioButton>(id)?.isChecked = true
    }

    private fun setChecked(id: Int) {
        protecting = true
        radios(this).forEach { if (it.id != id) it.isChecked = false }
        protecting = false
        // Checking the already-checked id again unchecks the others but sends no callback.
        if (checkedId != id) {
            checkedId = id
            listener?.onCheckedChanged(this, id)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        radios(this).forEach {
            it.setOnCheckedChangeListener(childListener)
            // If several buttons start checked, the last one in tree order becomes checkedId. No
            // callback is sent for this starting state.
            if (it.isChecked) checkedId = it.id
        }
    }

    private fun radios(group: ViewGroup): List<RadioButton> {
        val out = ArrayList<RadioButton>()
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is RadioButton -> out.add(child)
                is ViewGroup -> out.addAll(radios(child))
            }
        }
        return out
    }
}
