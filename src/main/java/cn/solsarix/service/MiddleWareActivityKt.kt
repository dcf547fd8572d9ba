@file:JvmName("MiddleWareActivityKt")

package cn.solsarix.service

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Extra key of the number under which a launch's callbacks wait.
 */
private const val KEY_INVOKE_COUNT = "KEY_INVOKE_COUNT"

/**
 * 中间件Activity: a blank screen that lets code without an activity start another screen for a
 * result. It runs the caller's start block with itself, hands the result to the caller's result
 * block and closes.
 */
@Route(path = "/service/middle/ware")
class MiddleWareActivity : AppCompatActivity() {
    companion object {
        private var invokeCount = 0
        private val starters = mutableMapOf<Int, (Activity) -> Unit>()
        private val results = mutableMapOf<Int, (Int, Int, Intent?) -> Unit>()

        fun launch(start: (Activity) -> Unit, onResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
            val count = invokeCount++
            starters[count] = start
            results[count] = onResult
            ARouter.getInstance()
                .build("/service/middle/ware")
                .withInt(KEY_INVOKE_COUNT, count)
                .navigation()
        }
    }

    private var count = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        count = intent.getIntExtra(KEY_INVOKE_COUNT, -1)
        // A launch runs its start block once; a recreated screen has nothing left to start.
        if (savedInstanceState != null) return
        val start = starters.remove(count)
        if (start == null) {
            results.remove(count)
            finish()
            return
        }
        start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        results.remove(count)?.invoke(requestCode, resultCode, data)
        finish()
    }
}
