/*
 * Shows the outcome of an unsubscribe (退订). openActivity packs a success flag, a paid flag and a
 * message into the Intent. initView reads them back to choose the title, show the refund notice
 * and display the message.
 */
package cn.solsarix.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.solsarix.R
import cn.solsarix.databinding.ActivityCancelResultBinding

class CancelResultActivity: ZZTitleActivity<ActivityCancelResultBinding>() {

    companion object{
        /**
         * These extra keys must match the ones read in initView.
         */
        fun openActivity(context: Context, isSuccess: Boolean, isPay: Boolean, result: String) {
            val intent = Intent(context, CancelResultActivity::class.java).apply {
                putExtra("isSuccess", isSuccess)
                putExtra("isPay", isPay)
                putExtra("result", result)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_result)
        initView()
    }

    private fun initView(){
        val intent = this.intent
        if (intent != null){
            // Missing extras default to false, so an Intent without them shows the failure title.
            val isSuccess = intent.getBooleanExtra("isSuccess", false)
            val isPay = intent.getBooleanExtra("isPay", false)
            val result = intent.getStringExtra("result")
            if (isSuccess){
                setTitleText("退订成功")
                // The refund notice is made visible only for a successful, paid cancellation;
                // otherwise it keeps its layout visibility.
                if (isPay){
                    binding.needRefundTextView.visibility = View.VISIBLE
                }
            }else{
                setTitleText("退订失败")
            }
            // A missing "result" extra leaves the text empty.
            binding.resultTextView.text = result
        }
    }

}
