/*
 * Bottom dialog that takes reply text for a comment target described by a CommentConfig.
 * show(config) must come first: it stores the config, clears the input and brings up the keyboard.
 * The send button and the keyboard's done action both call sendBtn. sendBtn either hands the text
 * straight to clickListener, or posts getParams through netController with CommentReplyApi and
 * calls clickListener only on success.
 */
package cn.solsarix.find.comment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.BottomDialog
import cn.elbedor.ui.view.EditTextWatcher
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.CommentReplyApi
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.ScoreType
import cn.solsarix.util.ScoreUtil
import com.blankj.utilcode.util.KeyboardUtils

class CommentReplyDialog(context: Context, val netController: NetController?) : BottomDialog(context, cn.solsarix.R.style.Translucent_NoTitle),
    View.OnClickListener, TextView.OnEditorActionListener {


    /**
     * Null until show(config) runs; the network path dereferences it with !!.
     */
    private var config: CommentConfig? = null
    var clickListener: OnReplyClickListener? = null
    private val cRApi: CommentReplyApi

    private var contentEdit: EditText? = null
    private var sendTextView: TextView? = null

    init {
        cRApi = CommentReplyApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, cn.solsarix.R.layout.dialog_circle_replay, null)
        this.setView(view)
        initView(view)
        setCanceledOnTouchOutside(true)
        setOnCancelListener { KeyboardUtils.hideSoftInput(contentEdit!!) }
    }

    private fun initView(view: View) {
        contentEdit = view.findViewById(R.id.bottom_reply)
        sendTextView = view.findViewById(R.id.btn_send)
        sendTextView!!.setOnClickListener(this)
        contentEdit!!.setOnEditorActionListener(this)
        contentEdit!!.hint = config?.hintText
        contentEdit!!.addTextChangedListener(object : EditTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires only when the length is exactly 500, not for longer text.
                if (s!!.length == 500) {
                    ZZToast.showInfo("评论字数最多500")
                }
            }
        })
        // The delay lets the dialog window appear before the keyboard is requested.
        contentEdit!!.postDelayed({ KeyboardUtils.showSoftInput(contentEdit!!) }, 300)
        contentEdit!!.addTextChangedListener(object : EditTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Send stays enabled only while the input is non-empty, so clearInput disables it.
                sendTextView?.isEnabled = ZZValidator.isNotEmpty(contentEdit?.text.toString())
            }
        })
    }

    fun show(config: CommentConfig) {
        this.config = config
        // Views exist only after onCreate, so on the first call this block is skipped and initView
        // reads the hint from the config that was just stored.
        contentEdit?.apply {
            hint = config.hintText
            setText("")
            postDelayed({ KeyboardUtils.showSoftInput(this) }, 300)
        }
        show()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_send) {
            sendBtn()
        }
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the done action; other actions return false so default handling
        // runs.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            sendBtn()
        } else {
            false
        }
    }

    /**
     * Always returns true, even for empty input, so the done action is consumed either way.
     */
    private fun sendBtn(): Boolean {
        val reply = contentEdit!!.text.toString()
        if (ZZValidator.isEmpty(reply)) {
            ZZToast.showInfo("请输入评论内容")
            return true

        } else {
            // Callers that handle submission themselves get the text without any request or
            // reward.
            if (config?.justNeedContent == true) {
                clickListener?.onReply(reply, config!!)
                return true
            }

            // With a null netController nothing is sent and no message is shown.
            netController?.apply {
                getData(cRApi, getParams(reply), object : OnSuccessListener {
                    override fun succeed(message: String?, data: ZZData?) {
                        ZZToast.showOk(message)
                        ScoreUtil.firstReward(ScoreType.FIRST_COMMENT)
                        clickListener?.onReply(reply, config!!)
                    }
                })
            }
            return true
        }
    }

    /**
     * Example: objectType 1, objectId 42 and repliedToUserId 7 give content, objectType "1",
     * objectId "42" and repliedToUserId "7". objectType 0 adds no replied user, but logs an
     * analytics event each time the params are built.
     */
    private fun getParams(content: String): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params["content"] = content
        params["objectType"] = config!!.objectType.toString()
        params["objectId"] = config!!.objectId.toString()
        if (config!!.objectType == 1) {
            params["repliedToUserId"] = config!!.repliedToUserId.toString()
        }
        if (config!!.objectType == 0) {
            UmengEventUtil.eventObject(StatEvent.内容评论, config!!.title ?: "", config!!.objectId ?: 0, config!!.publisherId
                    ?: 0)
        }
        return params
    }


    override fun dismiss() {
        // Calling dismiss directly does not trigger the cancel listener, so the keyboard is also
        // hidden here.
        KeyboardUtils.hideSoftInput(contentEdit!!)
        super.dismiss()
    }

    fun clearInput() {
        contentEdit?.text?.clear()
    }

}
