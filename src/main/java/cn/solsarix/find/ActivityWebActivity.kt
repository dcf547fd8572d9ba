package cn.solsarix.find

import android.app.Activity
import android.content.Context
import android.content.Intent

import cn.solsarix.webview.InnerBrowser

/**
 * A web page (activity, lottery, sign-in pages) in the in-app browser with its own title bar.
 */
class ActivityWebActivity : InnerBrowser() {

    companion object {
        fun openActivity(context: Context, url: String) {
            val intent = Intent(context, ActivityWebActivity::class.java).putExtra("url", url)
            // A non-Activity context has no task to start in, so without NEW_TASK startActivity
            // throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
