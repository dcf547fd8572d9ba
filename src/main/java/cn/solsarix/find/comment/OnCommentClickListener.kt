/*
 * Callbacks for praising, reporting or deleting a comment, given its list position and entity.
 */
package cn.solsarix.find.comment

import cn.solsarix.entity.CommentEntity

interface OnCommentClickListener {
    fun onCommentPraiseClick(position: Int, t: CommentEntity)

    fun onReportClick(position: Int, t: CommentEntity)

    fun onDeleteClick(position: Int, t: CommentEntity)

}
