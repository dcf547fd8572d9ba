/*
 * Finds topic tags written as #text# and mentions written as @name plus a trailing space, then
 * styles them inside text. The regex matches are located one by one in the source, each search
 * starting after the previous match, so repeated tags map to successive occurrences. The
 * textToSpan overloads build a colored SpannableStringBuilder, a clickable SpanUtils chain for a
 * TextView, or clickable spans added in place to an existing Spannable. Clicking a topic opens
 * TopicDetailActivity with the tag text minus its hashes, while clicking a mention shows an info
 * toast. hasText reports whether any match exists.
 */
package cn.solsarix.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.R
import cn.solsarix.find.topic.TopicDetailActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils

object TopicTextUtil {

    /**
     * A topic body is 1 to 10 characters with no '#'. A mention body also excludes '#' and must
     * end in a space, and that space is part of the match and gets colored too.
     */
    private const val TOPIC_REGEX = "#([^#]{1,10})#"
    private const val FRIEND_REGEX = "(@([^#]{1,10}) )"
    /**
     * In the combined pattern, each whole match is either a topic or a mention.
     */
    private const val DEFAULT_REGEX = "($TOPIC_REGEX)|$FRIEND_REGEX"

    fun textToSpan(text: String, regex: String = DEFAULT_REGEX, color: Int = ColorUtils.getColor(R.color.orange)) : SpannableStringBuilder {
        val matches = RegexUtils.getMatches(regex, text)

        val spannable = SpannableStringBuilder(text)

        if (ZZValidator.isNotEmpty(matches)) {
            var searchFromIndex = 0
            matches.forEach {
                // Searching from the end of the previous match keeps repeats aligned; in "#a# x
                // #a#" it colors index 0 and then index 6, not index 0 twice.
                val start = text.indexOf(it, searchFromIndex)
                spannable.setSpan(ForegroundColorSpan(color), start, start + it.length
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                searchFromIndex = start + it.length
            }
        }
        return spannable
    }

    fun textToSpan(textView: TextView, text: String, regex: String = DEFAULT_REGEX, color: Int = ColorUtils.getColor(R.color.orange)) : SpanUtils {

        val matches = RegexUtils.getMatches(regex, text)
        val span = SpanUtils.with(textView)

        if (ZZValidator.isNotEmpty(matches)) {
            // start marks the first character not yet appended; text between matches goes in
            // plain, and each match goes in with a click span.
            var start = 0
            matches.forEach { match ->
                val endIndex = text.indexOf(match, start)
                span.append(text.substring(start, endIndex))
                span.append(match).setClickSpan (color, false) { v ->
                    if (RegexUtils.isMatch(TOPIC_REGEX, match)) {
                        // Drops the leading and trailing '#', so "#travel#" passes "travel".
                        TopicDetailActivity.openActivity(v.context, match.substring(1, match.length - 1))
                    }
                    if (RegexUtils.isMatch(FRIEND_REGEX, match)) {
                        // A mention click only shows a notice; it opens nothing.
                        ZZToast.showInfo("好友信息暂未开放")
                    }
                }
                start = endIndex + match.length
            }
            // Appends the text after the last match; without this, any trailing text would be
            // lost.
            span.append(text.substring(start))
        } else {
            span.append(text)
        }
        // No final build call is made here; the chain is returned to the caller as it stands.
        return span
    }

    fun hasText(text: String, regex: String = DEFAULT_REGEX) : Boolean {
        val matches = RegexUtils.getMatches(regex, text)
        return ZZValidator.isNotEmpty(matches)
    }

    fun textToSpan(text: Spannable, regex: String = DEFAULT_REGEX, color: Int = ColorUtils.getColor(R.color.orange)): Spannable {
        // Spans are set on the Spannable that was passed in, and that same object is returned.
        val matches = RegexUtils.getMatches(regex, text)

        if (ZZValidator.isNotEmpty(matches)) {
            var searchFromIndex = 0
            matches.forEach {
                val start = text.indexOf(it, searchFromIndex)
                val end = start + it.length
                text.setSpan(object : ClickableSpan() {
                    // Paints the match in the given color with no underline, in place of the
                    // default link style.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }

                    override fun onClick(view: View) {
                        if (RegexUtils.isMatch(TOPIC_REGEX, it)) {
                            TopicDetailActivity.openActivity(view.context, it.substring(1, it.length - 1))
                        }
                        if (RegexUtils.isMatch(FRIEND_REGEX, it)) {
                            ZZToast.showInfo("好友信息暂未开放")
                        }
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                searchFromIndex = end
            }
        }

        return text
    }
}
