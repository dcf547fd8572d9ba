/*
 * A dialog that lists text options in a RecyclerView under an optional title and is sized to three
 * quarters of the app screen width. title and list may be set before or after the dialog is shown.
 * Their setters store the value and update the views only once onCreate has created them, and
 * onCreate applies whatever was stored. Clicking an item dismisses the dialog, then reports the
 * item's position and text to onOperationClickListener.
 */
package cn.elbedor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.TextAdapter
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.ZZValidator

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.elbedor.R

class OperationDialog : Dialog, OnItemClickListener{

    constructor(context: Context) : super(context, R.style.Translucent_NoTitle)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    private var titleTextView : TextView? = null
    private var operationListView : RecyclerView? = null
    private var textAdapter : TextAdapter? = null

    var onOperationClickListener : OnOperationClickListener? = null

    var title:String? = null
        set(value){
            field = value
            if (titleTextView != null){
                titleTextView!!.text = value
                // An empty title hides the view.
                titleTextView!!.visibility = if (ZZValidator.isEmpty(value)){
                    View.GONE
                }else{
                    View.VISIBLE
                }
            }
        }

    var list :List<String>? = null
    set(value){
        field = value
        if (textAdapter != null){
            // The adapter gets a new mutable list built from the value, or null.
            textAdapter!!.list = list?.toMutableList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_topic_operation)
        val window = window
        if (window != null){
            val layoutParams = window.attributes
            // For example, on an app screen 1080 pixels wide the width becomes 810.
            layoutParams?.width = (ScreenUtils.getAppScreenWidth() * 0.75f).toInt()
        }
        operationListView = findViewById(R.id.operation_listView)
        titleTextView = findViewById(R.id.title_textView)
        titleTextView!!.text = title
        titleTextView!!.visibility = if (ZZValidator.isEmpty(title)){
            View.GONE
        }else{
            View.VISIBLE
        }
        textAdapter = TextAdapter()
        operationListView?.adapter = textAdapter
        val commonItemDecoration = CommonItemDecoration.createVertical(ColorUtils.getColor(R.color.divider))
        operationListView!!.addItemDecoration(commonItemDecoration)
        textAdapter?.setMOnItemClickListener(this)
        // Applies any list set before onCreate, when the setter could not yet reach the adapter.
        textAdapter!!.list = list?.toMutableList()
    }


    // Back press does not close this dialog
    override fun onBackPressed() {
    }


    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // Dismisses before notifying, so the listener runs after the dialog has started closing.
        dismiss()
        if (onOperationClickListener != null){
            // The position indexes the adapter's list, so the text passed is the clicked option's
            // own.
            onOperationClickListener!!.onOperation(position, textAdapter!!.getItem(position)!!)
        }
    }


}
