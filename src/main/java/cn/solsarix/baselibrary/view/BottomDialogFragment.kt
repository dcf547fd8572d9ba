/*
 * Base for bottom-sheet dialogs that a subclass fills with its own view binding and tag. The
 * binding is created in onCreateView. The sheet's backgrounds are made transparent in
 * onViewCreated before the subclass's initView runs, and onStart stretches the window to full
 * width at the bottom. show uses a commit that tolerates state loss when the host activity is not
 * resumed.
 */
package cn.solsarix.baselibrary.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import cn.solsarix.baselibrary.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomDialogFragment<VB : ViewBinding>() :
    BottomSheetDialogFragment() {
    protected lateinit var viewBinding: VB
    // Set by the subclass's constructor for show(), and again from the host when the system
    // recreates the sheet, which it does through the no-argument constructor.
    protected lateinit var act: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        act = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are not passed on, so createViewBinding must inflate the
        // layout by its own means.
        viewBinding = createViewBinding()
        return this.viewBinding.root
    }

    abstract fun createViewBinding(): VB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = this.dialog?.window
        window?.let {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The material bottom-sheet container draws its own background, so it is cleared too,
            // letting the subclass layout's shape show through.
            window.findViewById<View>(R.id.design_bottom_sheet)
                .background = ColorDrawable(Color.TRANSPARENT)
        };
        initView()
    }

    open fun initView() {

    }

    fun show() {
        val lifecycle = act.lifecycle
        val ldf = lifecycle.currentState
        val fm = act.supportFragmentManager
        val tag = buildDialogTag()
        // Any state short of RESUMED, such as STARTED or CREATED, takes the
        // commitAllowingStateLoss path.
        if (ldf != Lifecycle.State.RESUMED) {
            // 重点：当Activity进行onSaveInstanceState()时，使用supportFragmentManager进行
            // 事务操作，将会造成crash
            val ft = fm.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } else {
            super.show(fm, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        fullScreenDialog()
    }

    /**
     * 全屏显示弹窗
     */
    private fun fullScreenDialog() {
        // This runs in onStart, once the dialog window exists, and is applied again each time the
        // sheet starts.
        this.dialog?.window?.let {
            val decorView = it.decorView;
            decorView.setPadding(0, 0, 0, 0);
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            it.attributes = layoutParams;
        }
    }

    abstract fun buildDialogTag(): String

}
