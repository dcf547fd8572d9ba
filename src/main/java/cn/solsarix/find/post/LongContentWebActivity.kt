package cn.solsarix.find.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import cn.elbedor.ui.activity.ZZBaseActivity
import cn.solsarix.R
import cn.solsarix.arouter.AppRouterPath
import cn.solsarix.databinding.ActivityWebActivityBinding

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * A long article (or other web page with its own title bar) filling the screen, with the
 * long-content bridge: publishing, profiles, comments, sharing and reporting from the page.
 */
@Route(path = AppRouterPath.PAGE_LONG_CONTENT_WEB)
class LongContentWebActivity : ZZBaseActivity() {
    lateinit var binding: ActivityWebActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_activity)
        // A missing extra becomes an empty string, so loadUrl never gets null.
        binding.longWebView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        // Back walks the page history first and leaves the screen only when there is no history
        // left.
        if (binding.longWebView.canGoBack()) binding.longWebView.goBack() else super.onBackPressed()
    }

    companion object {
        fun openActivity(context: Context, url: String) {
            val intent = Intent(context, LongContentWebActivity::class.java).putExtra("url", url)
            // A non-Activity context needs NEW_TASK, or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
