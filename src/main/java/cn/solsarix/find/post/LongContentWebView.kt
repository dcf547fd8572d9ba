/*
 * Web view for long content that builds its own LongContentJavascriptInterface, listens on the
 * default EventBus only while attached to a window, and on a PublishEvent calls the script
 * callback saved by postNews.
 */
package cn.solsarix.find.post

import android.content.Context
import android.util.AttributeSet
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.event.PublishEvent
import cn.solsarix.webview.dsbridge.DWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LongContentWebView : DWebView {

    var javascriptInterface: LongContentJavascriptInterface? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getInnerJavascriptInterface(): Any {
        // Each call builds a new interface and replaces the stored one, so the callback read later
        // is from the latest instance.
        return LongContentJavascriptInterface(context, this).also {
            this.javascriptInterface = it
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onPostShareSuccess(event: PublishEvent) {
        // Clearing after the call runs the callback once per postNews; with no callback name
        // nothing runs, but the field is still reset.
        if (ZZValidator.isNotEmpty(javascriptInterface?.callback)) {
            val evaluate = String.format("%s();", javascriptInterface?.callback)
            evaluateJavascript(evaluate)
        }
        javascriptInterface?.callback = null
    }
}
