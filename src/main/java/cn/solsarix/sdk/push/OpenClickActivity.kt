/*
 * Receives the click on an offline notification: the superclass hands the intent to onMessage,
 * which parses the JSON in the "body" extra, reports its title, text and extra to PushSdk, then
 * finishes. The blank TextView from onCreate is the screen's only content and is what onMessage
 * uses to schedule finish().
 */
package cn.solsarix.sdk.push

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.umeng.message.UmengNotifyClickActivity

import org.json.JSONObject

class OpenClickActivity : UmengNotifyClickActivity() {

    private val TAG = OpenClickActivity::class.java.simpleName

    private var mTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        xLogE("umeng offline start activity")
        mTextView = TextView(this)
        setContentView(mTextView)
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        if (intent == null) {
            xLogE("umeng offline push intent is null,is it ok?")
            return
        }
        val bundle = intent.extras
        if (bundle != null) {
            xLogE("umeng offline bundle: $bundle")
        }
        val body = intent.getStringExtra("body")
        xLogE("umeng offline body:\n $body")
        if (body == null) {
            xLogE("umeng offline push body is null,is it ok?")
            return
        }
        try {
            // Expects a body such as {"body":{"title":"Hi","text":"Sale"},"extra":"x"}, which
            // gives title "Hi", text "Sale" and extra "x"; a missing key gives an empty string.
            val jsonObject = JSONObject(body)
            val bodyJson = jsonObject.optJSONObject("body")
            val title = bodyJson.optString("title")
            val text = bodyJson.optString("text")
            val extra = jsonObject.optString("extra")
            PushSdk.onOfflineNotifyMessageOpened(title, text, extra)
        } catch (e: Exception) {
            xLogE(e)
        }

        mTextView?.postDelayed({ finish() }, 200)
    }
}
