/*
 * Callbacks for taps on a comment author's avatar or name.
 */
package cn.solsarix.find.comment

import cn.solsarix.entity.CommentEntity

interface OnVideoUmengEventListener {
    fun onClickUserHead(position: Int, t: CommentEntity)

    fun onClickUserName(position: Int, t: CommentEntity)

}
