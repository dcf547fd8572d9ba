/*
 * Receives the sent reply text together with the dialog's config.
 */
package cn.solsarix.find.comment

interface OnReplyClickListener {
    fun onReply(reply: String?, config: CommentConfig)
}
