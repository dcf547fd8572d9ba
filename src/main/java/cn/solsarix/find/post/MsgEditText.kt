/*
 * Edit box that embeds topic and friend mentions as colored spans bound to entity objects. The add
 * methods insert display text at the cursor, wrap it in a span holding the entity, reset the whole
 * text with setText and append a space. Typing @ reports its index to atListener and hides the
 * keyboard, and addFriendSpan later removes that @ before inserting. Backspacing into a colored
 * span deletes the rest of the span text, and the list getters return only entities whose span
 * text is unchanged.
 */
package cn.solsarix.find.post

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import cn.elbedor.zzkit.ZZUtil
import cn.solsarix.R
import cn.solsarix.entity.SimpleUserEntity
import cn.solsarix.entity.TopicEntity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 包含话题和@友的 EditText
 */
class MsgEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        const val MASK_STR = "@"
    }

    var atListener: AtListener? = null

    /**
     * showText records the text as inserted, so getTopicList can tell whether the covered text was
     * edited later.
     */
    private inner class TopicSpan(
        val showText: String,
        val topic: TopicEntity,
        color: Int = ColorUtils.getColor(R.color.orange)
    ) : ForegroundColorSpan(color)

    private inner class FriendSpan(
        val showText: String,
        val friend: SimpleUserEntity,
        color: Int = ColorUtils.getColor(R.color.orange)
    ) : ForegroundColorSpan(color)

    private inner class UnSpanText(var start: Int, var end: Int, var returnText: String)

    fun addTopicSpan(topic: TopicEntity, showText: String) {
        val unSpanStr = StringBuilder()
            .append(showText)
        /**
         * With a collapsed selection the cursor ends after the inserted text, so the span starts
         * at selectionEnd minus its length; inserting 5 characters at 3 gives the range 3..8.
         */
        text?.insert(selectionStart, unSpanStr.toString())

        val textValue = text
        val spanText = SpannableString(textValue)
        val start = selectionEnd - unSpanStr.toString().length
        val end = selectionEnd
        makeSpan(spanText, UnSpanText(start, end, unSpanStr.toString()), topic)
        /**
         * The cursor goes to end, between the span text and the appended space.
         */
        setText(spanText)
        text?.append(" ")
        setSelection(end)
    }

    fun addFriendSpan(friend: SimpleUserEntity, showText: String) {
        val unSpanStr = StringBuilder()
            .append(showText)
        val delIndex = selectionStart
        var sIndex: Int = selectionStart
        // A preceding @ is deleted and insertion moves one left: with "hi @" and the cursor at 4,
        // the name goes in at 3.
        if (delIndex > 0
            && text?.get(delIndex - 1) == MASK_STR[0]
        ) {
            text?.delete(delIndex - 1, delIndex)
            sIndex--
        }
        text?.insert(sIndex, unSpanStr.toString())

        val textValue = text
        val spanText = SpannableString(textValue)
        val start = selectionEnd - unSpanStr.toString().length
        val end = selectionEnd
        makeFriendSpan(spanText, UnSpanText(start, end, unSpanStr.toString()), friend)
        setText(spanText)
        text?.append(" ")
        setSelection(end)
    }


    fun getTopicList(): List<TopicEntity> {
        val topics = text?.getSpans(0, text?.length ?: 0, TopicSpan::class.java)
        topics?.let {
            val list = ArrayList<TopicEntity>()
            for (topic in it) {
                val textValue = text.toString()
                val spanStart = text!!.getSpanStart(topic)
                val spanEnd = text!!.getSpanEnd(topic)
                val realText = textValue
                    .substring(spanStart, spanEnd)
                // A span whose covered text no longer matches, for example after typing inside it,
                // is skipped.
                if (realText == topic.showText) {
                    list.add(topic.topic)
                }
            }
            return list
        }

        return emptyList()
    }

    fun getFriendList(): List<SimpleUserEntity> {
        val friends = text?.getSpans(0, text?.length ?: 0, FriendSpan::class.java)
        friends?.let {
            val list = ArrayList<SimpleUserEntity>()
            for (friend in it) {
                val textValue = text.toString()
                val spanStart = text!!.getSpanStart(friend)
                val spanEnd = text!!.getSpanEnd(friend)
                val realText = textValue
                    .substring(spanStart, spanEnd)
                if (realText == friend.showText) {
                    list.add(friend.friend)
                }
            }
            return list
        }

        return emptyList()
    }

    private fun makeSpan(sps: Spannable, unSpanText: UnSpanText, topic: TopicEntity) {
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span.
        sps.setSpan(
            TopicSpan(unSpanText.returnText, topic),
            unSpanText.start, unSpanText.end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun makeFriendSpan(sps: Spannable, unSpanText: UnSpanText, user: SimpleUserEntity) {
        sps.setSpan(
            FriendSpan(unSpanText.returnText, user),
            unSpanText.start, unSpanText.end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        if (lengthAfter == 1
            && text[start] == MASK_STR[0]
        ) {
            atListener?.onAt(start)
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(this)
        } else if (lengthBefore == 1
            && lengthAfter == 0
        ) {
            // After a one-character deletion, the first colored span that starts before the
            // deleted index and ends at or after it is removed whole: with a span over 3..8,
            // deleting index 7 or the following space at 8 removes it, while deleting index 3 does
            // not. Any ForegroundColorSpan counts here, not only TopicSpan and FriendSpan.
            val editable: Editable = getText() ?: return
            val msList = editable.getSpans(0, editable.length, ForegroundColorSpan::class.java)
            msList?.let {
                for (mason in it) {
                    val spanStart = editable.getSpanStart(mason)
                    val spanEnd = editable.getSpanEnd(mason)
                    ZZUtil.log("spanStart: $spanStart start: $start spanEnd: $spanEnd")

                    // 判断当前是否包括需要删除的话题
                    if (spanStart + 1 <= start && spanEnd >= start) {
                        editable.delete(spanStart, spanEnd)
                        break
                    }
                }
            }
        }
    }
}
