/*
 * Shows a WebFragment below the inherited title bar. startActivity packs the title, URL, type,
 * page name and an optional listener into intent extras. onCreate reads them back, and initView
 * sets the content layout and title, then adds the fragment into web_linearLayout. Back presses go
 * to the fragment first.
 */
package cn.elbedor.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.elbedor.ui.fragment.WebFragment
import cn.elbedor.zzkit.ZZScheme

import com.elbedor.R
import com.elbedor.databinding.ActivityWebBinding

import java.io.Serializable

class ZZWebActivity : ZZTitleActivity<ActivityWebBinding>() {


    private var title: String? = null

    private var urlPath: String? = null

    private var type: String? = null

    private var listener: ZZScheme.SchemeListener? = null

    private var webFragment: WebFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras must be read before initView, which uses title, urlPath, type and listener.
        intent?.let {
            title = it.getStringExtra(EXTRA_TITLE)
            urlPath = it.getStringExtra(EXTRA_URL)
            type = it.getStringExtra(EXTRA_TYPE)
            val pageName = it.getStringExtra(EXTRA_PAGE_NAME)
            // The cast is to a nullable type, so a missing listener extra yields null rather than
            // an exception.
            listener = it.getSerializableExtra(EXTRA_LISTENER)
                    as ZZScheme.SchemeListener?
            setPageName(pageName)
        }
        initView()
    }

    override fun onBackPressed() {
        // When the fragment returns true it has consumed the press; only false falls through to
        // the default behaviour.
        if (!webFragment!!.onBackPressed()) {
            //不接受处理返回事件,则走默认的逻辑
            super.onBackPressed()
        }
    }

    private fun initView() {
        setContentView(R.layout.activity_web)
        // A missing title extra shows an empty title.
        setTitleText(title ?: "")
        webFragment = WebFragment()
        // type is always present when the activity is started through startActivity, because that
        // function supplies a default.
        webFragment!!.setUrl(urlPath, type!!)
        webFragment!!.setSchemeListener(listener)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.web_linearLayout, webFragment!!)
            commit()
        }
    }

    companion object {

        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_PAGE_NAME = "pageName"
        private const val EXTRA_LISTENER = "listener"

        /**
         * Calling this with only a context, title and urlPath sends type "url" and an empty page
         * name, and puts no listener extra.
         */
        fun startActivity(
                context: Context,
                title: String,
                urlPath: String,
                pageName: String = "",
                listener: ZZScheme.SchemeListener? = null,
                type: String = "url"
        ) {
            Intent().apply {
                setClass(context, ZZWebActivity::class.java)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, urlPath)
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_PAGE_NAME, pageName)
                listener?.let {
                    // The listener must also implement Serializable; otherwise this cast throws
                    // ClassCastException before the activity starts.
                    putExtra(EXTRA_LISTENER, it as Serializable)
                }
                context.startActivity(this)
            }
        }
    }
}
