package cn.solsarix.car.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.solsarix.car.databinding.DialogVerifyCodeBinding

/**
 * Asks for the six-digit control password; a wrong one is reported with showError and typed again.
 */
class VerifyCodeDialog : DialogFragment() {

    private var binding: DialogVerifyCodeBinding? = null
    private var listener: VerifyCodeView.OnInputCompleteListener? = null

    fun setOnInputCompleteListener(listener: VerifyCodeView.OnInputCompleteListener) {
        this.listener = listener
        binding?.verifyCode?.setOnInputCompleteListener(listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogVerifyCodeBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.text.text = "请输入车控密码"
        binding.error.visibility = View.INVISIBLE
        binding.close.setOnClickListener { dismiss() }
        binding.verifyCode.setOnInputCompleteListener(listener)
        return binding.root
    }

    fun show(manager: FragmentManager) {
        show(manager, "verify_code")
    }

    fun showError(message: String) {
        binding?.apply {
            error.text = message
            error.visibility = View.VISIBLE
            verifyCode.clear()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
